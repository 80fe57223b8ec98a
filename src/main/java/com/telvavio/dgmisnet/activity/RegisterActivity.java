/*
 * Runs a company sign-up form. Each watched field is checked when it loses focus, either locally
 * or by posting its value to the server, and any problem is written into the error label beside
 * that field. These error labels are the state the checks share: validateView counts a non-empty
 * label as a failed field, so a message left by an earlier check blocks Register until a later
 * check clears it. The server code S1001 means different things per call: for company, company
 * phone and login name it means the value is already taken; for the user phone and the
 * registration code it means the value is accepted. The registration code fetched from the server
 * is cached in RegistrationCode so later checks can skip the request.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VSysConfigBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Each bound field is filled by the generated binder from activity_register. That happens after
 * setContentView in initContentView, so the fields are null before the layout is set.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_Regist_FCompany)
    EditText etRegistFCompany;
    @BindView(R.id.tv_err_fCompany)
    TextView tvErrFCompany;
    @BindView(R.id.et_Regist_FCompanyAdress)
    EditText etRegistFCompanyAdress;
    @BindView(R.id.tv_err_FCompanyAdress)
    TextView tvErrFCompanyAdress;
    @BindView(R.id.et_Regist_FPhone)
    EditText etRegistFPhone;
    @BindView(R.id.tv_err_FPhone)
    TextView tvErrFPhone;
    @BindView(R.id.et_Regist_FLoginName)
    EditText etRegistFLoginName;
    @BindView(R.id.tv_err_FLoginName)
    TextView tvErrFLoginName;
    @BindView(R.id.et_Regist_Password)
    EditText etRegistPassword;
    @BindView(R.id.et_Regist_Password2)
    EditText etRegistPassword2;
    @BindView(R.id.tv_err_fPassword)
    TextView tvErrFPassword;
    @BindView(R.id.et_RegistCode)
    EditText etRegistCode;
    @BindView(R.id.tv_err_RegistCode)
    TextView tvErrRegistCode;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_Register)
    Button btnRegister;
    @BindView(R.id.et_Regist_UserPhone)
    EditText etRegistUserPhone;
    @BindView(R.id.tv_err_user_phone)
    TextView tvErrUserPhone;

    /**
     * Declared but not read anywhere in this class; the registration-code check parses its own
     * VSysConfigBean from each response.
     */
    VSysConfigBean vSysConfigBean=new VSysConfigBean();

    //注册码
    private String RegistrationCode="";
    /**
     * Nothing loads up front; all server traffic starts from focus loss or the Register button.
     */
    @Override
    protected void loadData() {

    }

    /***
     * 渲染页面视图
     * */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The layout must contain every id bound through @BindView, because the binder requires
        // each one to be present.
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        // mContext is passed to every APIUtils.okGoPost call and every toast, so it must be set
        // before any field can trigger a check.
        mContext=this;

    }


    @OnClick({R.id.btn_close, R.id.btn_Register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_Register:
                // Registration is posted only when validateView finds no empty required field and
                // no pending error label.
                if (validateView()) {
                    Regist();
                }

                break;
        }
    }

    @OnFocusChange({R.id.et_Regist_FCompany, R.id.et_Regist_FCompanyAdress, R.id.et_Regist_FPhone,
            R.id.et_Regist_FLoginName, R.id.et_Regist_Password2, R.id.et_RegistCode, R.id.et_Regist_UserPhone})
    public void onFocusChange(View view) {
        // Focus state is read from the view itself rather than from a listener argument, so every
        // branch below runs only at the moment the field has just lost focus.
        boolean hasFocus = view.isFocused();
        switch (view.getId()) {
            case R.id.et_Regist_FCompany:
                if (!hasFocus) {
                    // An empty name gets a local message at once; a non-empty name goes to the
                    // server, whose reply either sets or clears the label.
                    if (ValidateUtils.isEmpty(etRegistFCompany.getText().toString())) {
                        tvErrFCompany.setText("公司名称不能为空");
                    } else {
                        ValidateCompany();
                    }

                }
                break;
            case R.id.et_Regist_FCompanyAdress:
                if (!hasFocus) {
                    if (ValidateUtils.isEmpty(etRegistFCompanyAdress.getText().toString())) {
                        tvErrFCompanyAdress.setText("公司地址不能为空");
                    } else {
                        tvErrFCompanyAdress.setText(null);
                    }

                }
                break;
            case R.id.et_Regist_FPhone:
                if (!hasFocus) {
                    // A number must pass the local format check before it is sent to the server to
                    // see whether it is already registered.
                    if (!ValidateUtils.isCorrectPhoneNumber(etRegistFPhone.getText().toString())) {
                        tvErrFPhone.setText("请输入正确的手机号");
                    } else {
                        //验证是否存在
                        ValidatePhone();
                    }

                }
                break;
            case R.id.et_Regist_FLoginName:
                if (!hasFocus) {
                    if (ValidateUtils.isEmpty(etRegistFLoginName.getText().toString())) {
                        tvErrFLoginName.setText("登陆名不能为空");
                    } else {
                        //验证账号是否存在
                        ValidateLoginName();
                    }

                }
                break;
            case R.id.et_Regist_Password2:
                if (!hasFocus) {
                    // Only Password2 is watched, so the match is checked when the second box loses
                    // focus. It fails if the first box is empty or the two texts differ, e.g.
                    // "abc123" vs "abc124".
                    if (ValidateUtils.isEmpty(etRegistPassword.getText().toString())
                            || !ValidateUtils.isEquals(etRegistPassword.getText().toString(), etRegistPassword2.getText().toString())) {
                        tvErrFPassword.setText("请输入6-12位密码，且保证与密码相同");
                    } else {
                        tvErrFPassword.setText(null);
                    }

                }
                break;
            case R.id.et_RegistCode:
                if (!hasFocus) {
                    if (ValidateUtils.isEmpty(etRegistCode.getText().toString())) {
                        tvErrRegistCode.setText("验证码不能为空");
                    } else {
                        //验证注册码
                        ValidateRegistCode();
                    }

                }
                break;
            case R.id.et_Regist_UserPhone:
                if (!hasFocus) {
                    // A bad format shows a local message; a well-formed number is sent to
                    // ValidateUserPhone, which decides whether the label is cleared.
                    if (!ValidateUtils.isCorrectPhoneNumber(etRegistUserPhone.getText().toString())) {
                        tvErrUserPhone.setText("手机号格式不正确");
                    } else {
                        //验证手机号
                        ValidateUserPhone();
                    }

                }
                break;
        }
    }


    /***
     * 验证公司是否存在
     * */
    private void ValidateCompany(){
        // Sends the raw company text, untrimmed, so leading or trailing spaces are part of the
        // checked name.
        Map<String,Object>map=new HashMap<>();
        map.put("FCompany",etRegistFCompany.getText().toString());
        APIUtils.okGoPost(mContext, Constant.SysCompany,
                "ValidateCompany", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<Object>jsonRootBean=GsonUtils.fromJson(message,new TypeToken<JsonRootBean<Object>>(){}.getType());
                        // S1001 here means the company name already exists; any other code clears
                        // the label. A network error leaves the label unchanged.
                        if(jsonRootBean.getCode().equals("S1001")){
                            tvErrFCompany.setText("公司名称已被占用");
                        }else {
                            tvErrFCompany.setText(null);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /***
     * 验证手机号是否存在
     * */
    private void ValidatePhone(){
        Map<String,Object>map=new HashMap<>();
        map.put("FCompanyTel",etRegistFPhone.getText().toString());
        APIUtils.okGoPost(mContext, Constant.SysUser,
                "ValidatePhone", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<Object>jsonRootBean=GsonUtils.fromJson(message,new TypeToken<JsonRootBean<Object>>(){}.getType());
                        // S1001 means the company phone is already registered; any other code
                        // clears the message set by an earlier failed check.
                        if(jsonRootBean.getCode().equals("S1001")){
                            tvErrFPhone.setText("手机号已被注册");
                        }else {
                            tvErrFPhone.setText(null);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /***
     * 验证注册码
     * */
    private void ValidateRegistCode() {
        //已取得注册码且与输入一致时无需再请求
        if (RegistrationCode != "" && RegistrationCode.equals(etRegistCode.getText().toString().trim().replace(" ", ""))) {
            // A cached code that equals the normalized input needs no request. Input " 12 34 "
            // normalizes to "1234" by trimming and removing spaces.
            tvErrRegistCode.setText(null);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The registration code is not sent for checking. Instead, the server's config value under
        // key "RegistrationCode" is fetched and compared on the client.
        map.put("fKey", "RegistrationCode");

        APIUtils.okGoPost(mContext, Constant.SysConfig,
                "GetConfigByKey", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        Log.i("tagsg", "onSuccess");
                        JsonRootBean<VSysConfigBean> jsonRootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<VSysConfigBean>>() {
                        }.getType());

                        switch (jsonRootBean.getCode()) {
                            case "S1001":
                                // The fetched value is cached, so the next check with the same
                                // input returns early without a request.
                                RegistrationCode = jsonRootBean.getData().getFValue();
                                // The same trim-and-remove-spaces normalization is used as for the
                                // cache check, so the input matches in both places.
                                if (!RegistrationCode.equals(etRegistCode.getText().toString().trim().replace(" ", ""))) {
                                    tvErrRegistCode.setText("验证码无效");
                                } else {
                                    tvErrRegistCode.setText(null);
                                }
                                break;
                            default:
                                // Any code other than S1001 marks the input invalid without
                                // updating the cached value.
                                tvErrRegistCode.setText("验证码无效");
                                break;
                        }

                    }

                    @Override
                    public void onError(String message) {
                        // A failed request also marks the code invalid, so validateView blocks
                        // registration until a later check succeeds.
                        tvErrRegistCode.setText("验证码无效");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /***
     * 验证账号是否存在
     * */
    private void ValidateLoginName() {
        Map<String, Object> map = new HashMap<>();
        // Spaces are removed before the check, but Regist later sends the login name untrimmed, so
        // the value checked and the value registered can differ.
        map.put("FLoginName", etRegistFLoginName.getText().toString().trim().replace(" ", ""));

        APIUtils.okGoPost(mContext, Constant.SysUser,
                "ValidateLoginName", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<Object>>() {
                        }.getType());
                        Log.i("", "onSuccess: " + jsonRootBean.getCode());
                        // S1001 means the login name is taken; any other code clears the label.
                        if (jsonRootBean.getCode().equals("S1001")) {
                            tvErrFLoginName.setText("登陆名已被占用");
                        } else {
                            tvErrFLoginName.setText(null);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /***
     * 验证手机号是否正确
     * */
    private void ValidateUserPhone() {
        //S1001验证通过
        Map<String, Object> map = new HashMap<>();
        // The user phone is trimmed and has spaces removed before the check, unlike the raw value
        // that Regist sends.
        map.put("UserPhone", etRegistUserPhone.getText().toString().trim().replace(" ", ""));

        APIUtils.okGoPost(mContext, Constant.SysUser,
                "ValidateUserPhone", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<Object>>() {
                        }.getType());
                        Log.i("", "onSuccess: " + jsonRootBean.getCode());
                        Log.i("huqhs ", "onSuccess: " + jsonRootBean);
                        // The sense is inverted compared with the other checks: S1001 accepts the
                        // number and clears the label, and any other code rejects it.
                        if (jsonRootBean.getCode().equals("S1001")) {
                            tvErrUserPhone.setText(null);
                        } else {
                            tvErrUserPhone.setText("无效的电话号码");
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /***
     * 验证所有里面是否还有数据存在问题
     * */
    private boolean validateView() {
        // Most failures set flag and let the loop continue, so several labels can show messages in
        // one press. Empty login name and bad passwords return at once, leaving the later fields
        // unmarked.
        boolean flag = true;
        // An empty label means no earlier check complained; only then is the raw field tested for
        // emptiness. A label that already holds a message fails the field as it is.
        if (ValidateUtils.isEmpty(tvErrFCompany.getText().toString())) {
            if (ValidateUtils.isEmpty(etRegistFCompany.getText().toString())) {
                tvErrFCompany.setText("公司名称不能为空");
                flag = false;
            }
        } else {
            flag = false;
        }
        if (ValidateUtils.isEmpty(etRegistFCompanyAdress.getText().toString())) {
            tvErrFCompanyAdress.setText("公司地址不能为空");
            flag = false;
        }

        // An empty login name returns false before the company phone, password, user phone and
        // code are examined.
        if (ValidateUtils.isEmpty(etRegistFLoginName.getText().toString())) {
            tvErrFLoginName.setText("登陆名不能为空");
            return false;
        }
        // A message left by ValidateLoginName, such as a name already taken, blocks registration
        // even though the field is not empty.
        if (!ValidateUtils.isEmpty(tvErrFLoginName.getText().toString())) {
            flag = false;
        }
        if (ValidateUtils.isEmpty(tvErrFPhone.getText().toString())) {
            if (!ValidateUtils.isCorrectPhoneNumber(etRegistFPhone.getText().toString())) {
                tvErrFPhone.setText("请输入正确的手机号");
                flag = false;
            }
        } else {
            flag = false;
        }

        // Uses the same rule as the Password2 focus check and also returns early. This is the only
        // place the password is checked if the second box never lost focus.
        if (ValidateUtils.isEmpty(etRegistPassword.getText().toString())
                || !ValidateUtils.isEquals(etRegistPassword.getText().toString(), etRegistPassword2.getText().toString())) {
            tvErrFPassword.setText("请输入6-12位密码，且保证与密码相同");
            return false;
        }
        // Only emptiness is checked here; the phone's format and server result count only through
        // the label that the focus checks set.
        if (ValidateUtils.isEmpty(tvErrUserPhone.getText().toString())) {
            if (ValidateUtils.isEmpty(etRegistUserPhone.getText().toString())) {
                tvErrUserPhone.setText("请填写正确的手机号");
                flag = false;
            }
        } else {
            flag = false;
        }


        // As with the other fields, a non-empty code label, for example from a wrong or failed
        // lookup, fails validation.
        if (ValidateUtils.isEmpty(tvErrRegistCode.getText().toString())) {
            if (ValidateUtils.isEmpty(etRegistCode.getText().toString())) {
                tvErrRegistCode.setText("验证码不能为空");
                flag = false;
            }
        } else {
            flag = false;
        }

        // True only when no branch above cleared flag or returned early.
        return flag;
    }


    /***
     * 注册请求
     * */
    private void Regist() {
        // Sends the six form values as typed, untrimmed. The registration code and the repeated
        // password are used only for checking and are not included.
        Map<String, Object> map = new HashMap<>();
        map.put("FCompany", etRegistFCompany.getText().toString());
        map.put("FCompanyAdress", etRegistFCompanyAdress.getText().toString());
        map.put("FCompanyTel", etRegistFPhone.getText().toString());
        map.put("FLoginName", etRegistFLoginName.getText().toString());
        map.put("FPassword", etRegistPassword.getText().toString());
        map.put("UserPhone", etRegistUserPhone.getText().toString());

        APIUtils.okGoPost(mContext, Constant.SysCompany,
                "Regist", map, new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<Object>>() {
                        }.getType());
                        // The server's message is always shown, whether it reports success or
                        // failure.
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        // Only S1001 closes the form; any other code leaves the input in place so
                        // the user can correct and resubmit.
                        if (jsonRootBean.getCode().equals("S1001")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Transport errors show the error text passed to the callback and keep the
                        // form open.
                        ToastUtil.showLongMessage(mContext, message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
