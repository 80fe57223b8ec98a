/*
 * Shows a splash screen and, after a fixed delay, either opens a privacy consent dialog or goes
 * straight to login, depending on a stored isAgree flag. initView stores the device MAC in
 * UserInfoUtils, builds the permission helper and the link-styled consent text, then posts a
 * delayed message. The handler turns that message code into the next screen. Agreeing stores the
 * flag and requests permissions, and either result of that request opens LoginActivity; declining
 * stores false and exits the app. onDestroy removes pending messages so a delayed message cannot
 * start a screen after the splash is gone.
 */
package com.telvavio.dgmisnet.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.utils.utils_base.MobileParaUtils;
import com.telvavio.dgmisnet.utils.utils_base.PrefsUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_permission.PermissionHelper;
import com.telvavio.dgmisnet.utils.utils_permission.PermissionInterface;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.example.spannabletext.ITextListener;
import com.example.spannabletext.SpannableText;

public class SplashActivity extends BaseActivity implements ITextListener, PermissionInterface {

    /**
     * Message codes read by the handler; any other code falls to the default branch and opens
     * MainActivity.
     */
    private static final int READ_TYPE = 1001;
    private static final int LOGIN_TYPE = 1002;


    /**
     * Consent text that contains both bracketed titles, which initSpannableText passes as the link
     * targets.
     */
    String content = "我们非常重视您的个人信息和隐私安全。为了更好地保障您的个人权益，在您使用我们的产品前，请您务必认真阅读并透彻理解\n" +
            "《隐私政策》《用户协议》的全部内容，在您确认充分理解、同意并接受全部条款后开始使用我们的产品和服务。\n";

    private String url1 = "https://agreement.example/DGMisApi/yhxy.html";

    private String url2 = "https://agreement.example/DGMisApi/ysxy.html";
    SpannableText spannableText = null;
    PermissionHelper mPermissionHelper;
    /**
     * A Handler built without a Looper uses the creating thread's looper, here the main thread, so
     * handleMessage can start activities and show the dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case READ_TYPE:
                    initDialog();
                    break;
                case LOGIN_TYPE:
                    Intent intent=new Intent(mContext,LoginActivity.class);
                    startActivity(intent);
                    break;
                default:
                    Intent intent1=new Intent(mContext,MainActivity.class);
                    startActivity(intent1);
                    break;
            }
        }
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        // Registered with AppManager, whose ExitApp is called when the user declines.
        AppManager.addActivity(this);

        setContentView(R.layout.splash_activity);

        // mContext is used by initView, the handler and the dialog to build intents and the
        // PermissionHelper.
        mContext = this;
    }

    @Override
    protected void initView() {
        UserInfoUtils.setMAc(MobileParaUtils.getMac(mContext));
        mPermissionHelper = new PermissionHelper(this, this);
        initSpannableText();
        // Show the privacy dialog, or go on to login, after the splash delay
        if (!PrefsUtils.getInstance().getBoolean("isAgree")) {
            // Both paths wait the same 5000 ms; only the message code differs.
            handler.sendEmptyMessageDelayed(READ_TYPE, 5000);
        } else {
            handler.sendEmptyMessageDelayed(LOGIN_TYPE, 5000);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback, so a queued READ_TYPE or
        // LOGIN_TYPE cannot fire after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取相应权限 弹框
     */
    private void initDialog() {
        // The dialog body is spannableText, so initSpannableText must have run first; initView
        // does this before posting the message.
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("隐私保护提示", true);
        builder.setPositiveButton(getString(R.string.text_sign_arrage), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //获取权限
                mPermissionHelper.requestPermissions();
                // The flag is saved right after the request starts; the permission outcome arrives
                // later through onRequestPermissionsResult and the helper.
                PrefsUtils.getInstance().putBoolean("isAgree", true);
            }
        });
        builder.setNegativeButton(getString(R.string.text_sign_out), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing false means the next launch shows the dialog again.
                PrefsUtils.getInstance().putBoolean("isAgree", false);
                AppManager.ExitApp(mContext);
            }
        });
        builder.create(spannableText).show();

    }

    private void initSpannableText() {
        // The activity is passed both as context and as ITextListener, so taps on either title
        // arrive in onClickText.
        spannableText = new SpannableText(this, this);
        spannableText.setParam(content, "《用户协议》", "《隐私政策》",
                url1, "用户协议", url2, "隐私政策");
        spannableText.setTargetStyle(R.color.blue, false);

    }

    @Override
    public void onClickText(String url, String title) {

        // Opens ReadAgreeActivity with the tapped link's url and its title for the toolbar.
        Intent intent = new Intent(mContext, ReadAgreeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("toolbar", title);
        startActivity(intent);
    }


    @Override
    public String[] getPermissions() {
        // The permissions the PermissionHelper asks for when requestPermissions is called.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,

        };
    }


    @Override
    public void requestPermissionsSuccess() {

        // Login opens on success.
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void requestPermissionsFail() {

        // Login also opens on failure, so refusing permissions does not stop the user from
        // continuing.
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // When the helper returns true it has handled the result itself; otherwise the result is
        // passed to the superclass.
        Log.i("TAG", "onRequestPermissionsResult: 回调");
        //\u8bf7\u6c42\u6743\u9650\u540e\u56de\u8c03
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //\u6743\u9650\u8bf7\u6c42\u7ed3\u679c\uff0c\u5e76\u5df2\u7ecf\u5904\u7406\u4e86\u76f8\u5173\u903b\u8f91
        } else {
            //\u9700\u8981\u8fdb\u4e00\u6b65\u5904\u7406\u7684\u903b\u8f91
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Request code handed to the PermissionHelper through PermissionInterface.
     */
    @Override
    public int getPermissionsRequestCode() {
        //\u8bbe\u7f6e\u6743\u9650\u8bf7\u6c42\u7801
        return 9999;
    }


}
