/*
 * Lets an operator create a user account or edit an existing one, depending on the "OperateKey"
 * extra ("Operate_ADD" or "Operate_EDIT"), with a TUserInfoBean passed as JSON in the
 * "TUserInfoBean" extra. In edit mode the stored record is first fetched from the SysUser service
 * and loaded into the form. That copy, kept in tUserInfoBean, is the baseline for the uniqueness
 * checks and is sent as the old record with an update. Login name and phone are checked against
 * the server whenever their fields lose focus, and the resulting error labels, together with local
 * checks, decide whether saving may go ahead. Saving asks for confirmation, copies the form into
 * the bean held as the user-name field's tag, posts it as an insert or an update, and returns
 * RESULT_OK to the caller on success.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysUserAddActivity extends BaseActivity {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_add_user_FLoginName)
    EditText etFLoginName;
    @BindView(R.id.tv_err_user_FLoginName)
    TextView tvErrUserFLoginName;
    @BindView(R.id.et_add_user_FUserName)
    EditText etFUserName;
    @BindView(R.id.tv_err_user_FUserName)
    TextView tvErrUserFUserName;
    @BindView(R.id.et_add_user_FPhone)
    EditText etFPhone;
    @BindView(R.id.tv_err_user_FPhone)
    TextView tvErrUserFPhone;
    @BindView(R.id.et_add_user_FRemark)
    EditText etFRemark;
    /**
     * Focus is only ever a target for requestFocus: moving focus onto it makes whichever watched
     * input had focus lose it, so that input's OnFocusChange check runs before the popup opens or
     * the form is saved.
     */
    @BindView(R.id.Focus)
    EditText Focus;
    @BindView(R.id.tv_User_Type)
    TextView tvUserType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.li_userType)
    LinearLayout liUserType;
    @BindView(R.id.sw_status)
    Switch swStatus;
    @BindView(R.id.Sys_User_Save)
    Button SysUserSave;
    @BindView(R.id.etadd_user_password)
    EditText etaddUserPassword;
    @BindView(R.id.tv_err_user_password)
    TextView tvErrUserPassword;
    /**
     * Holds "Operate_ADD" or "Operate_EDIT" from the intent; initControl, the save handler and the
     * focus checks all branch on it, and any other value leaves the form unfilled and makes save
     * do nothing after confirmation.
     */
    private String operateType;
    private SpinerPopWindow<TUserInfoBean> spinerPopWindow = null;
    CommonRecycleViewAdapter commonRecycleViewAdapter = null;
    /**
     * Account types the current user may assign, filled once in initView; the same list backs both
     * the adapter and the popup.
     */
    List<TUserInfoBean> list = new ArrayList<>();
    /**
     * Bean decoded from the intent; it is also stored as the user-name field's tag, so the save
     * handler edits and sends this same object.
     */
    TUserInfoBean tUserInfoBeanEdit ;
    /**
     * Server copy of the edited user from GetModel; it is null until that call succeeds, so
     * edit-mode focus checks are skipped before then, and Update sends it as the old record.
     */
    private TUserInfoBean tUserInfoBean;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers the activity with AppManager and stores the screen title in the inherited
        // mToolTitleText.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_sys_user_add);
        mToolTitleText = "人员编辑";
    }

    @Override
    protected void initView() {
        mContext = this;
        // Options depend on the logged-in account type: 1 offers types 1, 2 and 3, 2 offers 2 and
        // 3, and 3 offers only 3; any other value leaves the list empty and the popup shows no
        // rows. For example, a type 2 user can create salespeople or customer accounts but not
        // super admins.
        switch (UserInfoUtils.getUserInfo().getFAccountType()){
            case 1:
                list.add(new TUserInfoBean(1, "超管"));
                list.add(new TUserInfoBean(2, "业务员"));
                list.add(new TUserInfoBean(3, "客户账号"));
                break;
            case 2:
                list.add(new TUserInfoBean(2, "业务员"));
                list.add(new TUserInfoBean(3, "客户账号"));
                break;
            case 3:
                list.add(new TUserInfoBean(3, "客户账号"));
                break;
        }

        commonRecycleViewAdapter = new CommonRecycleViewAdapter<TUserInfoBean>(mContext, R.layout.spiner_item_layout, list) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                // Each row shows the type name; tapping it closes the popup and writes both the
                // name and the numeric type, as the tag, to tvUserType, which is where
                // validateView and the save handler read the chosen type.
                holder.setText(R.id.tv_item, mDatas.get(position).getFAccountTypeName());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spinerPopWindow.dismiss();
                        tvUserType.setText(mDatas.get(position).getFAccountTypeName());
                        tvUserType.setTag(mDatas.get(position).getFAccountType());
                        setTextImage(R.drawable.icon_down);
                    }
                });
            }
        };
        spinerPopWindow = new SpinerPopWindow<>(mContext, list, commonRecycleViewAdapter);
        // dismissListener is an instance field initialised during construction, so it is already
        // set here; it resets the arrow icon however the popup closes, including a tap outside it.
        spinerPopWindow.setOnDismissListener(dismissListener);

        // initControl runs last because it needs the bound views and may overwrite tvUserType with
        // a preset type.
        initControl();

    }
    private void initControl(){
        Intent intent = getIntent();
        operateType = intent.getStringExtra("OperateKey");
        // The JSON extra is decoded into a fresh bean; putting it on etFUserName as a tag is how
        // the confirmation callback later finds the object to fill in.
        tUserInfoBeanEdit = GsonUtils.GsonToBean(intent.getStringExtra("TUserInfoBean") , TUserInfoBean.class);
        etFUserName.setTag(tUserInfoBeanEdit);

        // For a new user the text fields are emptied and the status switch turned on; a positive
        // account type in the template preselects that type, while zero or less leaves tvUserType
        // without a tag so the user must pick one.
        if (operateType.equals("Operate_ADD")){
            etFLoginName.setText(null);
            etFUserName.setText(null);
            etFRemark.setText(null);
            etFPhone.setText(null);
            swStatus.setChecked(true);
            //模板预设的账户类型（如客户账户）
            if (tUserInfoBeanEdit.getFAccountType() > 0) {
                tvUserType.setTag(tUserInfoBeanEdit.getFAccountType());
                tvUserType.setText(tUserInfoBeanEdit.getFAccountTypeName());
            }

        }
        // Edit mode loads the stored record by ID; the form stays as laid out until the response
        // arrives.
        if (operateType.equals("Operate_EDIT")){
            GetModel(tUserInfoBeanEdit.getFUserID());
        }

    }

    /*获取人员基本信息*/
    private void GetModel(long fUserID) {
        // Fetches one user by fKeyID. On success the parsed data replaces tUserInfoBean and fills
        // the form, the password field, the status switch (on only when FStatus is 1) and the type
        // label; on error the message is shown and the screen closes, so editing never proceeds
        // without a baseline record.
        Map<String,Object> param = new HashMap<>();
        param.put("fKeyID" , fUserID);
        APIUtils.okGoPost(mContext, Constant.SysUser, "GetModel", param, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String Result) {
                final JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<TUserInfoBean>>(){}.getType());
                tUserInfoBean = (TUserInfoBean) rootBean.getData();
                // Widget writes are wrapped in runOnUiThread so they happen on the UI thread
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etFLoginName.setText(tUserInfoBean.getFLoginName());
                        etFUserName.setText(tUserInfoBean.getFUserName());
                        etFPhone.setText(tUserInfoBean.getFTelephone());
                        etFRemark.setText(tUserInfoBean.getFRemark());
                        etaddUserPassword.setText(tUserInfoBean.getFPasswordEdit());
                        swStatus.setChecked(tUserInfoBean.getFStatus()==1?true:false);
                        tvUserType.setTag(tUserInfoBean.getFAccountType());
                        tvUserType.setText(tUserInfoBean.getFAccountTypeName());
                    }
                });
            }

            @Override
            public void onError(final String Err) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLongMessage(mContext , Err);
                        finish();
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds after super.onCreate returns; only from then are the @BindView fields
        // and the click and focus handlers wired to the layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_User_Type,R.id.Sys_User_Save,R.id.sw_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_User_Type:
                // Taking focus away from the inputs fires their focus-loss checks; the popup is
                // then sized to the label width and opened below it with the arrow pointing up.
                Focus.requestFocus();
                spinerPopWindow.setWidth(tvUserType.getWidth());
                spinerPopWindow.showAsDropDown(tvUserType);
                setTextImage(R.drawable.icon_up);
                break;

            case R.id.Sys_User_Save:
                Focus.requestFocus();
                // Local checks run first; the confirmation dialog appears only when the form
                // passes.
                if (!validateView()) {
                    return;
                }

                DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack(){

                    @Override
                    public void confirm() {
                        // This is the same object as tUserInfoBeanEdit, because initControl set it
                        // as the tag, so the setters below modify the bean decoded from the
                        // intent.
                        TUserInfoBean tUserInfo =(TUserInfoBean) etFUserName.getTag() ;
                        switch (operateType){
                            case "Operate_ADD":
                                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                Date date = new Date(System.currentTimeMillis());
                                // The creator name is read before setFUserName overwrites it,
                                // because tUserInfo and tUserInfoBeanEdit are one object; read
                                // afterwards it would return the newly typed name.
                                String creatorName = tUserInfoBeanEdit.getFUserName();

                                tUserInfo.setFCompanyID(tUserInfoBeanEdit.getFCompanyID());
                                // The tag holds the numeric type set by the popup, GetModel or
                                // initControl; converting through toString and parseInt turns, for
                                // example, a tag of 3 into 3. validateView has already rejected a
                                // null tag.
                                tUserInfo.setFAccountType(Integer.parseInt(tvUserType.getTag().toString()));
                                tUserInfo.setFTelephone(etFPhone.getText().toString().trim());
                                tUserInfo.setFUserName(etFUserName.getText().toString().trim());
                                tUserInfo.setFLoginName(etFLoginName.getText().toString().trim());
                                tUserInfo.setFStatus( swStatus.isChecked()?1:0);
                                tUserInfo.setFRemark(etFRemark.getText().toString().trim());
                                tUserInfo.setFCreator(creatorName);
                                // Creator and mender are the same name, and both times are
                                // formatted from one Date, so the creation and modification
                                // timestamps are identical strings.
                                tUserInfo.setFCreateTime(format.format(date));
                                tUserInfo.setFMender(creatorName);
                                tUserInfo.setFModifyTime(format.format(date));
                                tUserInfo.setFPasswordEdit(etaddUserPassword.getText().toString().trim());
                                // FAssignorID records the logged-in user's ID.
                                tUserInfo.setFAssignorID(UserInfoUtils.getUserInfo().getFUserID());
                                InsertUser(tUserInfo);
                                break;
                            case "Operate_EDIT":
                                // Edit keeps the IDs and other fields of the intent bean, replaces
                                // only the form-backed values, and always sets FUserType to 2
                                // before sending.
                                tUserInfo.setFTelephone(etFPhone.getText().toString().trim());
                                tUserInfo.setFUserName(etFUserName.getText().toString().trim());
                                tUserInfo.setFAccountType(Integer.parseInt(tvUserType.getTag().toString()));
                                tUserInfo.setFLoginName(etFLoginName.getText().toString().trim());
                                tUserInfo.setFStatus( swStatus.isChecked()?1:0);
                                tUserInfo.setFRemark(etFRemark.getText().toString().trim());
                                tUserInfo.setFPasswordEdit(etaddUserPassword.getText().toString().trim());
                                tUserInfo.setFUserType(2);
                                Update(tUserInfo);
                                break;

                        }


                    }

                    @Override
                    public void cancel() {

                    }
                },"确定保存数据?");





                break;
            case R.id.sw_status:
                // Tapping the switch only moves focus, which triggers any pending field check.
                Focus.requestFocus();
                break;
        }
    }

    /*新增人员方法*/
    private void InsertUser(TUserInfoBean tuser) {
        // Sends the new user as JSON alongside the logged-in user's type and ID and the device MAC
        // from UserInfoUtils.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("FUserType" , UserInfoUtils.getUserInfo().getFUserType());
        maps.put("jsonString" , GsonUtils.GsonString(tuser));
        maps.put("FMacAddres" , UserInfoUtils.getMac());
        maps.put("FUserID" , UserInfoUtils.getUserInfo().getFUserID());

        APIUtils.okGoPost(mContext, Constant.SysUser, "InsertUser", maps, new ApiCallBack() {
            @Override
            public void onStart() {
                // The loading dialog opened here is closed in onFinish.
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<Object>>(){}.getType());
                // Code "S1001" means saved: the caller gets RESULT_OK with the original intent and
                // the screen closes; any other code keeps the form open and shows the server
                // message.
                switch (rootBean.getCode()){
                    case "S1001":
                        Intent intent = getIntent();
                        setResult(RESULT_OK , intent);
                        finish();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext , rootBean.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String Err) {
                ToastUtil.showLongMessage(mContext, Err);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    /*人员修改*/
    private void Update(TUserInfoBean tUserInfoBeanNew) {
        // Posts both the server copy from GetModel and the edited bean as JSON, so the server
        // receives old and new values together with the logged-in user's ID and the device MAC.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("jsonOldString" , GsonUtils.GsonString(tUserInfoBean));
        maps.put("jsonNewString" , GsonUtils.GsonString(tUserInfoBeanNew));
        maps.put("FMacAddres" , UserInfoUtils.getMac());
        maps.put("FUserID" , UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext , Constant.SysUser , "Update" , maps , new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<Object>>(){}.getType());
                switch (rootBean.getCode()){
                    case "S1001":
                        // After a successful update the cached logged-in user is rewritten only
                        // when its ID matches the edited one, so editing someone else leaves the
                        // local session untouched.
                        TUserInfoBean tUserInfoBeanGlo = (TUserInfoBean) UserInfoUtils.getUserInfo();
                        //只有修改的是当前登录用户时才同步本地的类型
                        if (tUserInfoBeanGlo.getFUserID() == tUserInfoBeanNew.getFUserID()) {
                            tUserInfoBeanGlo.setFUserType(tUserInfoBeanNew.getFUserType());
                            tUserInfoBeanGlo.setFAccountType(tUserInfoBeanNew.getFAccountType());
                            UserInfoUtils.setUserInfo(tUserInfoBeanGlo);
                        }
                        Intent intent = getIntent();
                        setResult(RESULT_OK , intent);
                        finish();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext , rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String Err) {
                ToastUtil.showLongMessage(mContext, Err);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @OnFocusChange({R.id.et_add_user_FLoginName, R.id.et_add_user_FPhone})
    public void OnFocusChange(View view) {

        switch (view.getId()) {

            case R.id.et_add_user_FLoginName:

                // Checks run only when a field loses focus, not while typing.
                if (!view.isFocused()) {

                    // An empty login name is reported locally without a server call; for a
                    // non-empty one the server reply sets or clears the message, so the previous
                    // message stays until that reply arrives.
                    if (ValidateUtils.isEmpty(etFLoginName.getText().toString())) {

                        tvErrUserFLoginName.setText("登录名不能为空");

                    } else {

                        if (operateType.equals("Operate_ADD")){
                            ValidateLoginName(etFLoginName.getText().toString());
                        }else if (tUserInfoBean != null) {
                            ValidateLoginNameUpdate(etFLoginName.getText().toString(),tUserInfoBean.getFLoginName());
                        }

                    }

                }

                break;

            case R.id.et_add_user_FPhone:
                if (!view.isFocused()) {
                    // A badly formatted phone gets a local message and no server call; a
                    // well-formed one is checked by the server, against the loaded record's phone
                    // in edit mode.
                    if (!ValidateUtils.isCorrectPhoneNumber(etFPhone.getText().toString())) {
                        tvErrUserFPhone.setText("请输入正确的手机号");
                    } else {

                        if (operateType.equals("Operate_ADD")){
                            ValidatePhone(etFPhone.getText().toString().trim());
                        }else if (tUserInfoBean != null) {
                            ValidatePhoneUpdate(etFPhone.getText().toString().trim(),tUserInfoBean.getFTelephone());
                        }




                    }
                }

                break;
        }
    }

    /*验证登录名是否被注册*/
    private void ValidateLoginName(final String FLoginName){
        // Asks whether the login name is already registered: "S1001" means taken and shows a
        // message suggesting the name with "001" appended, so "abc" becomes "abc001"; any other
        // code clears the label. On a network error the label keeps whatever it showed before.
        Map<String , Object> param = new HashMap<>();
        param.put("FLoginName" , FLoginName);
        APIUtils.okGoPost(mContext, Constant.SysUser, "ValidateLoginName", param, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<List<TUserInfoBean>>>(){}.getType());
                switch (rootBean.getCode()){
                    case "S1001":
                        tvErrUserFLoginName.setText("登陆账号已被注册，请重新输入。可尝试如:" + FLoginName+"001");
                        break;
                    default:
                        tvErrUserFLoginName.setText((null));
                        break;
                }

            }

            @Override
            public void onError(String Err) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /*新增验证手机号是否被占用*/
    private void ValidatePhone(String FCompanyTel) {
        // Same pattern for the phone number: "S1001" means taken and sets the message, while
        // "Q1001" and every other code clear the label; a network error leaves it unchanged.
        Map<String , Object> param = new HashMap<>();

        param.put("FCompanyTel" , FCompanyTel);
        APIUtils.okGoPost(mContext , Constant.SysUser , "ValidatePhone" , param , new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<Object>>(){}.getType());
                DebugUtil.debug("状态吗:" + rootBean.getCode());
                switch (rootBean.getCode()){
                    case "S1001":
                        tvErrUserFPhone.setText("该手机号码已被注册");
                        break;
                    case "Q1001":
                        tvErrUserFPhone.setText((null));
                        break;

                    default:
                        tvErrUserFPhone.setText(null);
                        break;
                }
            }

            @Override
            public void onError(String Err) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*修改验证登录名是否被注册*/
    private void ValidateLoginNameUpdate(final String FLoginName,String FLoginNameOld){
        // Edit-mode login check that sends the loaded record's login name alongside the typed one;
        // response codes are handled as in ValidateLoginName.
        Map<String , Object> param = new HashMap<>();
        param.put("FLoginName" , FLoginName);
        param.put("FLoginNameOld" , FLoginNameOld);
        APIUtils.okGoPost(mContext, Constant.SysUser, "ValidateLoginNameUpdate", param, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<Object>>(){}.getType());
                switch (rootBean.getCode()){
                    case "S1001":
                        tvErrUserFLoginName.setText("登陆账号已被注册，请重新输入。可尝试如:" + FLoginName+"001");
                        break;
                    default:
                        tvErrUserFLoginName.setText((null));
                        break;
                }

            }

            @Override
            public void onError(String Err) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*修改验证手机号是否被占用*/
    private void ValidatePhoneUpdate(String FCompanyTel,String FCompanyTelOld) {
        // Edit-mode phone check that sends the loaded record's phone alongside the typed one;
        // "S1001" sets the taken message and any other code clears the label.
        Map<String , Object> param = new HashMap<>();

        param.put("FCompanyTel" , FCompanyTel);
        param.put("FCompanyTelOld" , FCompanyTelOld);
        APIUtils.okGoPost(mContext , Constant.SysUser , "ValidatePhoneUpdate" , param , new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String Result) {
                JsonRootBean rootBean = (JsonRootBean) GsonUtils.fromJson(Result , new TypeToken<JsonRootBean<Object>>(){}.getType());
                DebugUtil.debug("状态吗:" + rootBean.getCode());
                switch (rootBean.getCode()){
                    case "S1001":
                        tvErrUserFPhone.setText("该手机号码已被注册");
                        break;
                    default:
                        tvErrUserFPhone.setText((null));
                        break;
                }
            }

            @Override
            public void onError(String Err) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 验证界面
     *
     * @return boolean
     */
    private boolean validateView() {

        // Every check runs without stopping early, so each error label and the toast reflect the
        // whole form in one pass; bool collects the local result.
        boolean bool = true;

        if (ValidateUtils.isEmpty(etFUserName.getText().toString())) {

            tvErrUserFUserName.setText("用户名不能为空");
            bool = false;

        } else {

            // Only the user-name label is cleared here; the login-name and phone labels are
            // cleared only by the focus-loss checks and their server replies.
            tvErrUserFUserName.setText(null);
        }
        if (ValidateUtils.isEmpty(etFLoginName.getText().toString())) {
            tvErrUserFLoginName.setText("登录名不能为空");
            bool = false;
        }
        if (!ValidateUtils.isMobileOrPhone(etFPhone.getText().toString())) {
            tvErrUserFPhone.setText("请输入正确的手机号");
            bool = false;
        }
        if (ValidateUtils.isEmpty(etaddUserPassword.getText().toString())) {

            tvErrUserPassword.setText("请输入密码");
            bool = false;

        }
        // No tag means no account type was picked in the popup or preset by initControl or
        // GetModel.
        if (tvUserType.getTag() == null) {
            ToastUtil.showLongMessage(mContext , "请选择账户类型");
            bool = false;
        }

        // Any non-empty error label blocks saving even when the current text passes the local
        // checks, so a "taken" reply from the server keeps the form from being saved until a later
        // check clears it.
        if (!ValidateUtils.isEmpty(tvErrUserFUserName.getText().toString()) ||
                !ValidateUtils.isEmpty(tvErrUserFLoginName.getText().toString()) ||
                !ValidateUtils.isEmpty(tvErrUserFPhone.getText().toString())) {

            return false;
        }

        return bool;
    }

    private void setTextImage(int resId) {
        // Bounds must be set explicitly because setCompoundDrawables draws the drawable at its
        // current bounds; here they use its minimum size, and it is placed at the right of
        // tvUserType.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvUserType.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Resets the arrow to point down whenever the popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.icon_down);
        }
    };

}
