/*
 * Login screen that restores the last name and password from preferences, then asks the server for
 * the current app version. It either offers an update dialog or, when the remember flag is set,
 * logs in on its own. A login posts name, password and device MAC. Success stores the user info,
 * starts several follow-up loads and saves the account. Tapping the name field opens a dropdown of
 * saved accounts, filtered by the typed text. The login button is disabled on each submit and
 * re-enabled on a validation failure, a non-success code or an error.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.ServiceProxy.WakenSocket;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.AccountLoginBean;
import com.telvavio.dgmisnet.bean.AppUpdateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_api.UpdateManager;
import com.telvavio.dgmisnet.utils.utils_base.ApkUtils;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.NetWorkUtils;
import com.telvavio.dgmisnet.utils.utils_base.PrefsUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_extension.UserInfoExtension;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_FLoginName)
    EditText etFLoginName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_Password)
    EditText etPassword;
    /**
     * True while the password is shown as plain text. The iv_see click flips it together with the
     * input type and the eye icon.
     */
    private boolean showPwdStatus = false;
    /**
     * Saved accounts from UserInfoExtension, loaded in initSpw. The dropdown adapter is created
     * over this list, and the name filter reads it as its source.
     */
    private List<AccountLoginBean> accountLoginBeans = new ArrayList<>();
    /**
     * Filtered subset of accountLoginBeans, rebuilt on every edit of the name field and then set
     * as the adapter's data.
     */
    private List<AccountLoginBean> screenList = new ArrayList<>();
    CommonRecycleViewAdapter commonRecycleViewAdapter = null;
    private SpinerPopWindow<AccountLoginBean> spinerPopWindow=null;
    /**
     * Network state sampled once in loadData. Only the update dialog's cancel button reads it,
     * before it tries an automatic login.
     */
    boolean networkFlag;
    /**
     * Resets the arrow on the name field to the down icon whenever the dropdown closes, including
     * after a tap outside it.
     */
    private PopupWindow.OnDismissListener dismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.icon_down);
        }
    };
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_login_new);
    }

    @Override
    protected void initView() {
        mContext = this;
        initSpw();
    }

    @Override
    protected void loadData() {
        try {
            // The fields are cleared and then refilled with the values the login button saved
            // under FLoginName and FPassWord.
            etFLoginName.getText().clear();
            etPassword.getText().clear();
            etFLoginName.setText(PrefsUtils.getInstance().getString("FLoginName"));
            etPassword.setText(PrefsUtils.getInstance().getString("FPassWord"));
            networkFlag = NetWorkUtils.isNetworkConnected(mContext);
            // checkVersion may itself call loginSystem when the app is current and the remember
            // flag is set, so opening this screen can log in without a tap.
            checkVersion();
            APIUtils.initSystemConfig(mContext);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtil.showLongMessage(mContext, e.getMessage());
        }
    }
    private void initSpw(){
        // Every edit of the name field rebuilds screenList from the saved accounts and pushes it
        // to the dropdown adapter.
        etFLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                screenList.clear();
                if ("".equals(editable)) {
                    screenList.addAll(accountLoginBeans);
                } else {
                    // Keeps accounts whose name contains the typed text anywhere, so "ad" keeps
                    // both "admin" and "road". An empty field matches every account, because any
                    // string contains the empty sequence.
                    for (AccountLoginBean item : accountLoginBeans) {
                        if (item.getAccount().contains(editable)) {
                            screenList.add(item);
                        }
                    }
                }
                commonRecycleViewAdapter.setDatas(screenList);
                commonRecycleViewAdapter.notifyDataSetChanged();
            }
        });
        accountLoginBeans= UserInfoExtension.getAccountInfo();
        // Only the count is logged, the saved accounts carry passwords
        DebugUtil.debug("数据类型" + (accountLoginBeans == null ? 0 : accountLoginBeans.size()));
        // Each row shows an account name. Tapping it fills the password and name, closes the
        // dropdown and resets the arrow. Setting the name also fires the watcher above, so the
        // list narrows to entries containing that name.
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<AccountLoginBean>(mContext, R.layout.spiner_item_layout, accountLoginBeans) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_item, mDatas.get(position).getAccount());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etPassword.setText(mDatas.get(position).getPassword());
                        etFLoginName.setText(mDatas.get(position).getAccount());
                        spinerPopWindow.dismiss();
                        setTextImage(R.drawable.icon_down);
                    }
                });
            }
        };
        spinerPopWindow=new SpinerPopWindow<>(mContext,accountLoginBeans,commonRecycleViewAdapter);
        spinerPopWindow.setOnDismissListener(dismissListener);
        spinerPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        spinerPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Non-focusable, so the name field keeps focus and the keyboard while the dropdown is
        // open, and typing goes on filtering the list.
        spinerPopWindow.setFocusable(false);
        spinerPopWindow.setTouchable(true);
        //点击空白处时，隐藏掉pop窗口
        spinerPopWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        spinerPopWindow.setOutsideTouchable(true);
    }
    @OnClick({R.id.et_FLoginName, R.id.iv_clear, R.id.iv_see, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_FLoginName:
                // The dropdown takes the name field's current width and opens just below it, and
                // the arrow switches to the up icon.
                spinerPopWindow.setWidth(etFLoginName.getWidth());
                spinerPopWindow.showAsDropDown(etFLoginName);
                setTextImage(R.drawable.icon_up);
                break;
            case R.id.iv_clear:
                etFLoginName.setText("");
                break;
            case R.id.iv_see:
                // Hiding sets the text class with the password variation. Showing sets the
                // visible-password variation alone, which displays the characters.
                if (showPwdStatus) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSee.setImageResource(R.drawable.icon_closeeye);
                    showPwdStatus = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivSee.setImageResource(R.drawable.icon_openeye);
                    showPwdStatus = true;
                }
                break;
            case R.id.btn_login:
                String FLoginName = etFLoginName.getText().toString();
                String FPassWord = etPassword.getText().toString();
                // Name, password and the remember flag are saved before validation, so even a
                // rejected attempt sets up the refill and the automatic login on the next launch.
                PrefsUtils.getInstance().putString("FLoginName", FLoginName);
                PrefsUtils.getInstance().putString("FPassWord", FPassWord);
                PrefsUtils.getInstance().putBoolean("RememberLoginNameCBoxStatus", true);
                // Disabling the button blocks a second submit while a login is in flight;
                // loginSystem restores it on its failure paths.
                btnLogin.setEnabled(false);
                btnLogin.setText("登陆中...");
                loginSystem();
                break;
            default:
                break;
        }
    }

    /**
     * 验证是否为空
     */
    private boolean validateView() {
        String loginName = etFLoginName.getText().toString();
        String loginPwd = etPassword.getText().toString();
        // Checks the name before the password and focuses the first empty field, so a form with
        // both empty only reports the name.
        if (ValidateUtils.isEmpty(loginName)) {
            etFLoginName.requestFocus();
            ToastUtil.showShortMessage(mContext, getString(R.string.tips_login_text));
            return false;
        }
        if (ValidateUtils.isEmpty(loginPwd)) {
            etPassword.requestFocus();
            ToastUtil.showShortMessage(mContext, getString(R.string.tips_login_password));
            return false;
        }
        return true;
    }

    private void loginSystem() {
        // A validation failure restores the button text and enabled state here, because the click
        // handler disabled the button before calling.
        if (!validateView()) {
            btnLogin.setText("登录");
            btnLogin.setEnabled(true);
            return;
        }
        String loginName = etFLoginName.getText().toString();
        String loginPwd = etPassword.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("loginPassword", loginPwd);
        // The device MAC from UserInfoUtils is sent along with the credentials.
        params.put("FMacAddress", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.SysUser, "LoginApp", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("系统登陆中");
            }

            @Override
            public void onSuccess(String responseData) {
                Log.i("responseJson", "onSuccess: " + responseData);
                JsonRootBean<TUserInfoBean> entityBean = GsonUtils.fromJson(responseData, new TypeToken<JsonRootBean<TUserInfoBean>>() {
                }.getType());
                switch (entityBean.getCode()) {
                    case "S1001":
                        //设置用户信息保存的单例
                        UserInfoUtils.setUserInfo(entityBean.getData());
                        HashMap<String, Object> params = new HashMap<>();
                        // The filter is built by concatenation, so user ID 42 gives the where
                        // string "FUserID =42". The same form of clause is used for the
                        // land-config query below.
                        params.put("where", "FUserID =" + entityBean.getData().getFUserID());
                        params.put("sort", "FUserID ASC");
                        UserInfoUtils.getUserPush(mContext, params);
                        //获取系统公司的基本信息
                        HashMap<String, Object> params2 = new HashMap<>();
                        params2.put("fKeyID", entityBean.getData().getFCompanyID());
                        UserInfoUtils.getDefaultSysCompany(mContext, params2);
                        //获取系统配置压力值
                        UserInfoUtils.getSysConfig(mContext, "FStandardPressure_Min");
                        UserInfoUtils.getSysConfig(mContext, "FStandardPressure_Max");
                        //获取系统的界面配置默认项
                        HashMap<String, Object> params3 = new HashMap<>();
                        params3.put("where", "FUserID =" + entityBean.getData().getFUserID());
                        params3.put("sort", "FUserID ASC");
                        UserInfoUtils.getUserLandConfigData(mContext, params3);
                        UserInfoUtils.getStationVersion(mContext);
                        UserInfoUtils.getUsertLand(mContext, true);
                        //本地记录所登录过的账户信息
                        AccountLoginBean bean = new AccountLoginBean(etFLoginName.getText().toString(), etPassword.getText().toString());
                        UserInfoExtension.setAccountInfo(bean);
                        break;
                    // Any other code shows the server's message and restores the button for
                    // another attempt.
                    default:
                        ToastUtil.showLongMessage(mContext, entityBean.getMessage());
                        btnLogin.setText("登录");
                        btnLogin.setEnabled(true);
                        break;
                }
            }

            @Override
            public void onError(String responseData) {
                // The error text is shown as it is, and the button is restored for another
                // attempt.
                ToastUtil.showLongMessage(mContext, responseData);
                btnLogin.setText("登录");
                btnLogin.setEnabled(true);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down exits the whole app through AppManager and releases the socket wake
        // lock. Returning true consumes the event, so the default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            AppManager.ExitApp(mContext);
            WakenSocket.releaseWakeLock();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @OnClick(R.id.tv_register)
    public void onitemClick(View view) {
        Log.i("tag", "onitemClick: 点击注册");
        startActivity(new Intent(mContext, RegisterActivity.class));
    }

    private void setTextImage(int resID) {
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first. The icon is drawn at the right end of the name field.
        Drawable drawable = getResources().getDrawable(resID);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        etFLoginName.setCompoundDrawables(null, null, drawable, null);
    }

    public void checkVersion() {
        HashMap<String, Object> params = new HashMap<>();
        // Posts with no parameters; the reply carries the latest version code, version name,
        // details and force-update flag.
        APIUtils.okGoPost(mContext, Constant.SysUser, "GetAndroidAppVersion2", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("欢迎使用示例云平台");
            }

            @Override
            public void onSuccess(String responseData) {
                JsonRootBean<AppUpdateBean> entityBean = GsonUtils.fromJson(responseData, new TypeToken<JsonRootBean<AppUpdateBean>>() {
                }.getType());
                switch (entityBean.getCode()) {
                    case "S1001":
                        final AppUpdateBean appUpdateBean = entityBean.getData();
                        // Compares the installed version code with the server's, and equal or
                        // newer counts as current. For example, installed 12 against server 12
                        // passes, while 11 against 12 opens the update dialog.
                        if (ApkUtils.getVersionCode(mContext) >= appUpdateBean.getVerCode()) {
                            ToastUtil.showLongMessage(mContext, "已是最新版:" + ApkUtils.getVerName(mContext));
                            // An up-to-date app logs in automatically when the remember flag, set
                            // by any earlier login click, is true.
                            if (PrefsUtils.getInstance().getBoolean("RememberLoginNameCBoxStatus")) {
                                loginSystem();
                            }
                        } else {
                            // The message puts the current and latest name-code pairs before the
                            // server's details, e.g. "当前版本:1.2-12" and "最新版本:1.3-13" on two lines.
                            // It is then written back into the bean.
                            String msg = "当前版本:" + ApkUtils.getVerName(mContext) + "-" + ApkUtils.getVersionCode(mContext) + "\r\n";
                            msg += "最新版本:" + appUpdateBean.getVerName() + "-" + appUpdateBean.getVerCode() + "\r\n";
                            msg += appUpdateBean.getDetails();
                            appUpdateBean.setDetails(msg);
                            final Dialog dialog = new Dialog(mContext, R.style.BaseDialog);
                            dialog.setContentView(R.layout.appupdate_dialog_layout);
                            ((TextView) dialog.findViewById(R.id.tv_msg)).setText(appUpdateBean.getDetails());
                            ((TextView) dialog.findViewById(R.id.tv_title)).setText("版本更新【" + appUpdateBean.getVerName() + "】");
                            Button noBtn = (Button) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                            Button yesBtn = (Button) dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                            // A force-update flag of 1 relabels the cancel button to exit the
                            // program.
                            if (appUpdateBean.getForceUpdate() == 1) {
                                noBtn.setText("退出程序");
                            }
                            noBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel closes the dialog and exits the app when the update
                                    // is forced. It then logs in automatically when the remember
                                    // flag is set and the network was up at load time.
                                    dialog.dismiss();
                                    if (appUpdateBean.getForceUpdate() == 1) {
                                        AppManager.ExitApp(mContext);
                                    }
                                    if (PrefsUtils.getInstance().getBoolean("RememberLoginNameCBoxStatus") && networkFlag) {
                                        loginSystem();
                                    }
                                }
                            });
                            yesBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm passes the bean, with the extended details, to
                                    // UpdateManager and then closes the dialog.
                                    UpdateManager updateManager = new UpdateManager(mContext, appUpdateBean);
                                    updateManager.checkUpdate();
                                    dialog.dismiss();
                                }
                            });
                            // The dialog ignores outside taps and the back key, so the user must
                            // choose one of its two buttons.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, entityBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String responseData) {
                // A failed version check hides the loading dialog and shows the error text. No
                // automatic login follows on this path.
                hideLoadingDialog();
                ToastUtil.showLongMessage(mContext, responseData);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
}
