/*
 * Shows the current user's default company and land records, lets the user edit them once a
 * permission check passes, and posts the edits to the server. All fields start disabled. The
 * toolbar item runs the permission check. If it passes, the check sets flag, enables the fields
 * and reveals the save button. Pressing save asks for confirmation, then runs validateView, copies
 * the fields into the beans and sends the POST, in that order. A success response offers to clear
 * the stored user and open the login screen.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VSysCompanyBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.collback.PermissionCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_permission.PermissionskUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class LandManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_FCompanyNo)
    EditText etFCompanyNo;
    @BindView(R.id.et_FCompany)
    EditText etFCompany;
    @BindView(R.id.et_FCompanyTel)
    EditText etFCompanyTel;
    @BindView(R.id.et_FLandNo)
    EditText etFLandNo;
    @BindView(R.id.et_FLand)
    EditText etFLand;
    @BindView(R.id.et_FRemark)
    EditText etFRemark;
    @BindView(R.id.et_FCompanyAdress)
    EditText etFCompanyAdress;
    @BindView(R.id.btn_save_land)
    Button btnSaveLand;

    /**
     * These hold the company and land records loaded in initData. saveCompanyInfo writes the
     * edited text back into these same objects, so any bean properties that have no field on
     * screen keep their loaded values in the JSON sent.
     */
    VSysCompanyBean vSysCompanyBean = null;
    VBaseLandBean vBaseLandBean = null;
    /**
     * Edit-mode switch read by setEditEnable. It starts false, and only the permission callback
     * sets it, to true; nothing in this class sets it back to false.
     */
    boolean flag = false;
    @BindView(R.id.sw_Angle)
    Switch swAngle;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item with the save ID is relabelled as an edit action here. Selecting it enters edit
        // mode rather than saving; saving is done by the separate button.
        getMenuInflater().inflate(R.menu.menu_land_save,menu);
        menu.findItem(R.id.menu_action_save).setTitle("编辑");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_action_save) {

            // Permission is checked against the default land's ID and the answer arrives through
            // the callback. Edit mode starts only inside HasPermissions, and a refusal just shows
            // the returned message in a dialog.
            PermissionskUtils.HasDataEditPermissions(mContext,UserInfoUtils.getDefaultLandinfo().getFLandID(), new PermissionCallBack() {
                @Override
                public void HasPermissions() {
                    flag=true;
                    setEditEnable();
                    btnSaveLand.setVisibility(View.VISIBLE);
                }
                @Override
                public void NoHasPermissions(String msg) {
                    DialogUtils.showOneTigDialog(mContext,msg);
                }
            });
        }
        // The base class is called for every item, including the one handled above, so it still
        // sees the selection.
        return super.onOptionsItemSelected(item);
    }
    /**
     * 初始化Activity参数
     *
     * @param savedInstanceState
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_manage);
        this.mToolTitleText = "庄园主管理";
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView() {
        // setEditEnable runs while flag is still false, so every input and the switch start
        // disabled.
        mContext = this;
        initControl();
        setEditEnable();
    }

    /** 装载数据 */
    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        vSysCompanyBean = new VSysCompanyBean();
        vSysCompanyBean=UserInfoUtils.getDefaultSysCompanyinfo();
        // The loaded beans are also attached to the number fields as view tags.
        etFCompanyNo.setTag(vSysCompanyBean);
        etFCompanyNo.setText(vSysCompanyBean.getFCompanyNo());
        etFCompany.setText(vSysCompanyBean.getFCompany());
        etFCompanyTel.setText(vSysCompanyBean.getFCompanyTel());
        etFCompanyAdress.setText(vSysCompanyBean.getFCompanyAdress());

        vBaseLandBean = new VBaseLandBean();
        vBaseLandBean=UserInfoUtils.getDefaultLandinfo();
        etFLandNo.setTag(vBaseLandBean);
        etFLandNo.setText(vBaseLandBean.getFLandNo());
        etFLand.setText(vBaseLandBean.getFLand());
        etFRemark.setText(vBaseLandBean.getFRemark());
        // The switch is on only when the stored status equals 1. Any other value, such as 0, shows
        // it off.
        swAngle.setChecked(vBaseLandBean.getFAngleStatus()==1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initControl() {
    }


    /**
     * Checks five required fields in a fixed order and stops at the first empty one, focusing it
     * and showing a toast. Address and remark are never checked. Example: number filled but name
     * empty gives focus to the name field and returns false, so the save is skipped.
     */
    private boolean validateView() {
        if (ValidateUtils.isEmpty(etFCompanyNo.getText().toString())) {
            etFCompanyNo.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写庄园主编号");
            return false;
        }
        if (ValidateUtils.isEmpty(etFCompany.getText().toString())) {
            etFCompany.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写庄园主名称");
            return false;
        }
        if (ValidateUtils.isEmpty(etFCompanyTel.getText().toString())) {
            etFCompanyTel.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写庄园主电话");
            return false;
        }
        if (ValidateUtils.isEmpty(etFLandNo.getText().toString())) {
            etFLandNo.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写土地编号");
            return false;
        }
        if (ValidateUtils.isEmpty(etFLand.getText().toString())) {
            etFLand.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写土地名称");
            return false;
        }

        return true;
    }

    /**
     * Applies flag to all seven text inputs and the switch together. The save button's visibility
     * is handled separately, in the menu callback.
     */
    private void  setEditEnable(){
        etFCompanyNo.setEnabled(flag);
        etFCompany.setEnabled(flag);
        etFCompanyTel.setEnabled(flag);
        etFCompanyAdress.setEnabled(flag);
        etFLandNo.setEnabled(flag);
        etFLand.setEnabled(flag);
        swAngle.setEnabled(flag);
        etFRemark.setEnabled(flag);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, which runs after the superclass
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 注意：butterKnife OnClick 不能声明private,否则无法运行
     */
    @OnClick({R.id.btn_save_land})
    public void onViewClicked() {
        // Saving happens only on confirm. Cancel does nothing, so edit mode and the typed values
        // stay in place.
        DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
            @Override
            public void confirm() {
                saveCompanyInfo();
            }
            @Override
            public void cancel() {

            }
        }, "确定保存庄园主信息?");

    }
    /**
     * Validation runs after the user confirms, and an invalid form returns before any bean is
     * changed or any request is sent.
     */
    private void saveCompanyInfo() {
        if (!validateView()) {
            return;
        }

        // If either bean is missing, a new one is created with ID -99. The land bean also gets a
        // blank picture URL, so its JSON still carries that value.
        if (vSysCompanyBean == null) {
            vSysCompanyBean = new VSysCompanyBean();
            vSysCompanyBean.setFCompanyID(-99L);
        }
        if (vBaseLandBean == null) {
            vBaseLandBean = new VBaseLandBean();
            vBaseLandBean.setFLandID(-99L);
            vBaseLandBean.setFLandPicUrl("  ");
        }
        // The user ID from getUserInfo is sent under both key sets below.
        TUserInfoBean tUserInfoBean = UserInfoUtils.getUserInfo();
        String fCompanyNo = etFCompanyNo.getText().toString();
        String fCompany = etFCompany.getText().toString();
        String fCompanyTel = etFCompanyTel.getText().toString();
        String fLandNo = etFLandNo.getText().toString();
        String fLand = etFLand.getText().toString();
        String fRemark = etFRemark.getText().toString();
        String fCompanyAdress = etFCompanyAdress.getText().toString();

        vSysCompanyBean.setFCompanyNo(fCompanyNo);
        vSysCompanyBean.setFCompany(fCompany);
        vSysCompanyBean.setFCompanyTel(fCompanyTel);
        vSysCompanyBean.setFCompanyAdress(fCompanyAdress);
        // The remark field shows the land's remark, so it is saved into the land bean.
        vBaseLandBean.setFRemark(fRemark);
        vBaseLandBean.setFLandNo(fLandNo);
        vBaseLandBean.setFLand(fLand);
        // Checked stores 1 and unchecked stores 0, matching how initData reads the status.
        vBaseLandBean.setFAngleStatus(swAngle.isChecked()?1:0);
        // The user ID and both JSON strings go in twice: once under the fUserID and json...String
        // keys, and again under FUserID, Company and Land. Removing either set changes what the
        // server receives.
        Map<String , Object> mapRequest = new HashMap<String, Object>();
        mapRequest.put("fUserID",tUserInfoBean.getFUserID());
        mapRequest.put("jsonSysCompanyString", GsonUtils.GsonString(vSysCompanyBean));
        mapRequest.put("jsonBaseLandString",GsonUtils.GsonString(vBaseLandBean));
        mapRequest.put("FUserID", tUserInfoBean.getFUserID());
        mapRequest.put("Company", GsonUtils.GsonString(vSysCompanyBean));
        mapRequest.put("Land",GsonUtils.GsonString(vBaseLandBean));

        // The callback brackets the request with a loading dialog, shown in onStart and hidden in
        // onFinish. Network errors reach the user only as a toast.
        APIUtils.okGoPost(mContext,Constant.SysCompany ,"SetComPanyLandSettingInfo", mapRequest, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存庄园主信息……");
            }
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showLongMessage(mContext, errorMsg);
            }

            @Override
            public void onSuccess(String results) {
                // The response body is parsed into JsonRootBean, and its code string decides the
                // outcome.
                JsonRootBean rootBean= GsonUtils.fromJson(results,new TypeToken<JsonRootBean<Object>>(){}.getType());
                switch (rootBean.getCode()){
                    // S1001 is the only code treated as success. Answering yes clears the stored
                    // user info and opens LoginActivity; answering no only dismisses the dialog
                    // and leaves the edited values on screen.
                    case "S1001":
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        builder.setMessage("庄园主修改成功，是否重新登录系统？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserInfoUtils.clearUserInfo();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("否",
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                        break;
                    // Any other code shows the message carried in the response.
                    default:
                        ToastUtil.showLongMessage(mContext,rootBean.getMessage());
                        break;
                }
            }

        });
    }
}
