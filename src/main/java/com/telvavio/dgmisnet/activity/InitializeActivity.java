/*
 * Startup screen that checks connectivity and the app version before moving on to LoginActivity.
 * initView opens LoginActivity at once when there is no network or when setup throws. Otherwise
 * checkVersion posts GetAndroidAppVersion2 to the SysUser service, and onSuccess either opens
 * LoginActivity or shows an update dialog that cannot be cancelled. The callbacks share mContext,
 * which initView sets, and the loading dialog that onStart shows and onError or onFinish hides.
 * Most paths end by starting LoginActivity; the dialog's download button instead hands the version
 * data to UpdateManager.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.AppUpdateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_api.UpdateManager;
import com.telvavio.dgmisnet.utils.utils_base.ApkUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.NetWorkUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InitializeActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_initialize);
    }

    @Override
    protected void initView() {
        try {
            // mContext is set first so the catch block and the asynchronous callbacks below can
            // use it.
            mContext = this;
            // Without a network the version check is skipped entirely; the user sees a long toast
            // and goes straight to login.
            if (!NetWorkUtils.isNetworkConnected(this)) {
                ToastUtil.showLongMessage(this, getString(R.string.network_unline));
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            } else {
                //检查版本升级
                checkVersion();
            }
        } catch (Exception ex) {
            // Any exception raised while starting the check still shows its message and opens
            // LoginActivity, so startup moves on rather than stopping on this screen.
            ToastUtil.showLongMessage(mContext, ex.getMessage());
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void checkVersion() {

        // An empty parameter map is sent; the request varies only by its method name.
        HashMap<String, Object> params = new HashMap<>();
        APIUtils.okGoPost(mContext, Constant.SysUser, "GetAndroidAppVersion2", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("欢迎使用天宇物联云");
            }

            @Override
            public void onSuccess(String body) {
                // The anonymous TypeToken subclass keeps the generic type
                // JsonRootBean<AppUpdateBean> at runtime, so Gson fills data as an AppUpdateBean
                // rather than a map.
                Type dataType = new TypeToken<JsonRootBean<AppUpdateBean>>() {
                }.getType();
                final JsonRootBean<AppUpdateBean> nettyJsonRootBean = GsonUtils.fromJson(body, dataType);
                // The reply code is mapped to a flag first. Only the exact text "S1001" gives 0
                // and leads to the version comparison. Any other code goes to the default branch,
                // which toasts the server message and opens login.
                int iFlag=-1;
                String ss = nettyJsonRootBean.getCode();
                switch (ss){
                    case "S1001":
                        iFlag = 0;
                        break;
                    default:
                        iFlag = -1;
                        break;
                }
                switch (iFlag){
                    case 0:
                        final AppUpdateBean appUpdateBean = nettyJsonRootBean.getData();
                        //获取当前app version code
                        int versionCode = ApkUtils.getVersionCode(mContext);
                        // The comparison uses the integer version code, not the name. For example,
                        // a local code of 12 against a server code of 13 shows the dialog, while
                        // 13 against 13, or 14 against 13, shows the current name in a toast and
                        // opens login.
                        if(versionCode<appUpdateBean.getVerCode()) {
                            String msg = "";
                            msg += "当前版本:" + ApkUtils.getVerName(mContext) + "-" + ApkUtils.getVersionCode(mContext) + "\r\n";
                            msg += "最新版本:" + appUpdateBean.getVerName() + "-" + appUpdateBean.getVerCode() + "\r\n";
                            // The two version lines are put in front of the server's details, so
                            // the dialog shows the current and newest name-code pairs above the
                            // release notes.
                            appUpdateBean.setDetails(msg + appUpdateBean.getDetails());
                            //对话框通知用户升级程序
                            final Dialog baseDialog = new Dialog(mContext, R.style.BaseDialog);
                            baseDialog.setContentView(R.layout.appupdate_dialog_layout);
                            ((TextView)baseDialog.findViewById(R.id.tv_msg)).setText(appUpdateBean.getDetails());
                            ((TextView)baseDialog.findViewById(R.id.tv_title)).setText("版本更新【"+appUpdateBean.getVerName()+"】");
                            // btnUpdate is found by the ..._cancel id and btnCancel by the
                            // ..._commit id. As wired below, btnUpdate dismisses the dialog and
                            // moves on, and btnCancel starts the update.
                            Button btnUpdate = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                            Button btnCancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                            // When forceUpdate is 1, this button is relabelled to exit and its
                            // click calls AppManager.ExitApp. Any other value keeps the layout's
                            // label and only proceeds to login.
                            if (appUpdateBean.getForceUpdate() == 1) {
                                btnUpdate.setText("退出程序");
                            }
                            btnUpdate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    baseDialog.dismiss();
                                    if (appUpdateBean.getForceUpdate() == 1) {
                                        //如果强制更新，那退出
                                        AppManager.ExitApp(mContext);
                                    }
                                    //跳转到登录界面
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            });
                            //开始更新
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // UpdateManager receives the whole bean, including the edited
                                    // details. The dialog is dismissed only after checkUpdate
                                    // returns, and this path does not open LoginActivity.
                                    UpdateManager updateManager = new UpdateManager(mContext, appUpdateBean);
                                    updateManager.checkUpdate();
                                    baseDialog.dismiss();

                                }
                            });
                            // Neither a touch outside nor the back key closes the dialog, so the
                            // user has to press one of its two buttons.
                            baseDialog.setCanceledOnTouchOutside(false);
                            baseDialog.setCancelable(false);
                            baseDialog.show();

                        }else{
                            ToastUtil.showLongMessage(mContext,"已是最新版:"+ApkUtils.getVerName(mContext));
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, nettyJsonRootBean.getMessage());
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        break;

                }

            }

            @Override
            public void onError(String msg) {
                // A request error sends the user to login with no message. The loading dialog is
                // hidden here as well as in onFinish.
                hideLoadingDialog();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog that onStart showed.
                hideLoadingDialog();
            }


        });
    }

    @Override
    protected void loadData() {
    }

}
