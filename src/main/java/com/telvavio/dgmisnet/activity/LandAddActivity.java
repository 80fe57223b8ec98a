/*
 * Creates a new owner with one land record, or edits an existing pair, and then sends the user on
 * to the map screen for the saved land. In edit mode, loadData fetches the owner and then the land
 * with GetModel posts and fills the form from the results. Each fetched bean is kept in a field
 * and later updated in place. On save, the required fields are checked and a new bean with ID -99
 * is made for any record not loaded. The form text is copied into both beans, which are posted as
 * JSON strings along with the current user's ID. On success the map screen opens with the returned
 * land and this activity is finished through AppManager.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VSysCompanyBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LandAddActivity extends BaseActivity {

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
    @BindView(R.id.btn_save_land)
    Button btnSaveLand;

    /**
     * Stays null until the owner GetModel call returns code S1001. At save time a null here makes
     * saveCompanyInfo build a fresh owner with ID -99. A loaded bean keeps its server fields, and
     * only the form-backed ones are overwritten.
     */
    VSysCompanyBean vSysCompanyBean=null;
    /**
     * Stays null until the land GetModel call succeeds, so it works the same way as
     * vSysCompanyBean. A fresh land also gets its picture URL set before saving.
     */
    VBaseLandBean vBaseLandBean=null;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_FCompanyAdress)
    EditText etFCompanyAdress;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers with AppManager, which the save success handler later uses to finish this
        // screen.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_add);
        mToolTitleText = "新增庄园主";
    }

    @Override
    protected void initView() {
        mContext = this;
        initControl();
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData(){
        //如果是新增，直接退出
        Intent intent = getIntent();
        // Callers must always pass an OperateKey string extra, because equals is called on it
        // directly. Any value other than Operate_ADD is handled as edit mode.
        if(  intent.getStringExtra("OperateKey").equals("Operate_ADD")  ) return;
        //如果是编辑
        long  fCompanyID = intent.getLongExtra("fCompanyID",-99L);
        long  fLandID = intent.getLongExtra("fLandID",-99L);
        HashMap<String,Object> hashMapSysCompany = new HashMap<>();
        hashMapSysCompany.put("fKeyID",fCompanyID);
        // The land request below is issued right after this call, without waiting for this
        // callback. Each callback shows and hides its own loading dialog.
        APIUtils.okGoPost(mContext, Constant.SysCompany, "GetModel", hashMapSysCompany, new ApiCallBack() {
            @Override
            public void onStart() {
            showLoadingDialog("获取庄园主……");
            }

            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the generic type so Gson can build the nested data as a
                // VSysCompanyBean. S1001 is handled as success, and any other code toasts the
                // server message but keeps the screen open.
                JsonRootBean<VSysCompanyBean> jsonRootBean = GsonUtils.fromJson(response,new TypeToken<JsonRootBean<VSysCompanyBean>>(){}.getType());
                String code = jsonRootBean.getCode();
                switch (code){
                    case "S1001":
                        vSysCompanyBean = jsonRootBean.getData();
                        // The fetched bean is attached to the owner number field as its tag.
                        etFCompanyNo.setTag(vSysCompanyBean);
                        etFCompanyNo.setText(vSysCompanyBean.getFCompanyNo());
                        etFCompany.setText(vSysCompanyBean.getFCompany());
                        etFCompanyTel.setText(vSysCompanyBean.getFCompanyTel());
                        etFCompanyAdress.setText(vSysCompanyBean.getFCompanyAdress());

                        break;
                    default:
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.showLongMessage(mContext,"获取庄园主失败");
                // A transport failure closes the screen, whereas a non-success code in onSuccess
                // only shows a toast.
                finish();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });

        HashMap<String,Object> hashMapBaseLand = new HashMap<>();
        hashMapSysCompany.put("fKeyID",fLandID);
        APIUtils.okGoPost(mContext, Constant.BaseLand, "GetModel", hashMapSysCompany, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("获取庄园主土地……");
            }

            @Override
            public void onSuccess(String response) {
                // Parsed the same way as the owner response. On S1001 the land number, name and
                // remark fields are filled from the bean.
                JsonRootBean<VBaseLandBean> jsonRootBean = GsonUtils.fromJson(response,new TypeToken<JsonRootBean<VBaseLandBean>>(){}.getType());
                String code = jsonRootBean.getCode();
                switch (code){
                    case "S1001":
                        vBaseLandBean = jsonRootBean.getData();
                        etFLandNo.setTag(vBaseLandBean);
                        etFLandNo.setText(vBaseLandBean.getFLandNo());
                        etFLand.setText(vBaseLandBean.getFLand());
                        etFRemark.setText(vBaseLandBean.getFRemark());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.showLongMessage(mContext,"获取庄园主土地失败");
                finish();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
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

    @OnClick(R.id.btn_save_land)
    public void onClick() {
        // The save button is wired to this method by the view binding class, through a debouncing
        // listener.
        saveCompanyInfo();
    }

    /**
     * Checks five required fields in a fixed order and stops at the first empty one: it focuses
     * that field, toasts, and returns false. For example, with the number filled but the name
     * empty, it focuses the name field and never checks the phone. Remark and address are
     * optional.
     */
    private boolean  validateView(){
        if(ValidateUtils.isEmpty(etFCompanyNo.getText().toString())){
            etFCompanyNo.requestFocus();
            ToastUtil.showLongMessage(mContext,"请填写庄园主编号");
            return false;
        }
        if(ValidateUtils.isEmpty(etFCompany.getText().toString())){
            etFCompany.requestFocus();
            ToastUtil.showLongMessage(mContext,"请填写庄园主名称");
            return false;
        }
        if(ValidateUtils.isEmpty(etFCompanyTel.getText().toString())){
            etFCompanyTel.requestFocus();
            ToastUtil.showLongMessage(mContext,"请填写庄园主电话");
            return false;
        }
        if(ValidateUtils.isEmpty(etFLandNo.getText().toString())){
            etFLandNo.requestFocus();
            ToastUtil.showLongMessage(mContext,"请填写土地编号");
            return false;
        }
        if(ValidateUtils.isEmpty(etFLand.getText().toString())){
            etFLand.requestFocus();
            ToastUtil.showLongMessage(mContext,"请填写土地名称");
            return false;
        }
        return true;
    }

    private void saveCompanyInfo(){
        // Nothing is sent or changed when validation fails.
        if(!validateView())
            return;
        // Null here means add mode or an owner fetch that did not succeed. ID -99 marks the owner
        // as a new record for the save call.
        if(vSysCompanyBean==null) {
            vSysCompanyBean = new VSysCompanyBean();
            vSysCompanyBean.setFCompanyID(-99L);
        }
        // A land record not loaded is built the same way, also with ID -99.
        if(vBaseLandBean==null) {
            vBaseLandBean = new VBaseLandBean();
            vBaseLandBean.setFLandID(-99L);
            vBaseLandBean.setFLandPicUrl("  ");
        }
        // The user info supplies the fUserID sent with the save request.
        TUserInfoBean userInfoBean = UserInfoUtils.getUserInfo();
        String fCompanyNo = etFCompanyNo.getText().toString();
        String fCompany = etFCompany.getText().toString();
        String fCompanyTel = etFCompanyTel.getText().toString();
        String fLandNo = etFLandNo.getText().toString();
        String fLand = etFLand.getText().toString();
        String fRemark = etFRemark.getText().toString();
        String fCompanyAdress = etFCompanyAdress.getText().toString();
        // Form values overwrite the bean fields. In edit mode every other field of the loaded bean
        // is sent back unchanged.
        vSysCompanyBean.setFCompanyNo(fCompanyNo);
        vSysCompanyBean.setFCompany(fCompany);
        vSysCompanyBean.setFCompanyTel(fCompanyTel);
        vSysCompanyBean.setFCompanyAdress(fCompanyAdress);
        vBaseLandBean.setFRemark(fRemark);
        vBaseLandBean.setFLandNo(fLandNo);
        vBaseLandBean.setFLand(fLand);

        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("fUserID",userInfoBean.getFUserID());
        // Both beans are sent as JSON strings under their own keys, not as nested objects.
        hashMap.put("jsonSysCompanyString", GsonUtils.GsonString(vSysCompanyBean));
        hashMap.put("jsonBaseLandString", GsonUtils.GsonString(vBaseLandBean));
        APIUtils.okGoPost(mContext, Constant.SysCompany, "SaveCompanyLandForMobile", hashMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存庄园主信息……");
            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<VBaseLandBean> jsonRootBean = GsonUtils.fromJson(response,new TypeToken<JsonRootBean<VBaseLandBean>>(){}.getType());
                String code = jsonRootBean.getCode();
                switch (code){
                    case "S1001":
                        // This local shadows the field and holds the land returned by the save
                        // call. Its IDs are what the map screen receives.
                        VBaseLandBean vBaseLandBean = jsonRootBean.getData();
                        Intent intent = new Intent(mContext,LandAMapSettingActivity.class);
                        intent.putExtra("fCompanyID",vBaseLandBean.getFCompanyID());
                        intent.putExtra("fLandID",vBaseLandBean.getFLandID());
                        // Besides the two IDs, the full returned land is also passed as JSON under
                        // v_land_json.
                        intent.putExtra("v_land_json",GsonUtils.GsonString(vBaseLandBean));
                        startActivity(intent);
                        // Finished only after startActivity has been called.
                        AppManager.finishCurrentActivity();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String response) {
                // A failed save only toasts, leaving the form and its input in place for another
                // try.
                ToastUtil.showLongMessage(mContext,"保存庄园主信息失败");
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * Called from initView. It has no body.
     */
    private void initControl(){

    }

}
