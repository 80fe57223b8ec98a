/*
 * Lets the user change the login password through three password fields and a Save button; each
 * field has an eye icon that switches how its text is shown. Save asks for confirmation, then
 * validateView checks the inputs. UpdatePassword then posts the user id with the old and new
 * passwords and finishes the screen when the server reports success. Each of the three boolean
 * flags records which state its field is in and must stay in step with that field's icon.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    //旧密码、新密码、确认密码
    private boolean showoOldPwdStatus = false, showoNewPwdStatus = false, showoNewPwdStatus2 = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;
    @BindView(R.id.iv_see1)
    ImageView ivSee1;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.iv_see2)
    ImageView ivSee2;
    @BindView(R.id.edit_Confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.iv_see3)
    ImageView ivSee3;
    @BindView(R.id.btn_Save)
    Button btnSave;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_change_password);
        mToolTitleText="修改密码";
    }
    /**
     * Fields annotated with BindView are set by ButterKnife.bind, which runs only after
     * super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
    /**
     * One handler serves all four views and tells them apart by id.
     */
    @OnClick({R.id.iv_see1, R.id.iv_see2, R.id.iv_see3, R.id.btn_Save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_see1:
                // A true flag makes this click set input type 129 with the closed-eye icon and
                // clear the flag; a false flag sets 144 with the open-eye icon and sets it, so
                // successive clicks alternate between the two states.
                if (showoOldPwdStatus) {
                    editOldPassword.setInputType(129);
                    ivSee1.setImageResource(R.drawable.icon_closeeye);
                    showoOldPwdStatus = false;
                } else {
                    editOldPassword.setInputType(144);
                    ivSee1.setImageResource(R.drawable.icon_openeye);
                    showoOldPwdStatus = true;
                }
                break;
            case R.id.iv_see2:
                if (showoNewPwdStatus) {
                    editNewPassword.setInputType(129);
                    ivSee2.setImageResource(R.drawable.icon_closeeye);
                    showoNewPwdStatus = false;
                } else {
                    editNewPassword.setInputType(144);
                    ivSee2.setImageResource(R.drawable.icon_openeye);
                    showoNewPwdStatus = true;
                }
                break;
            case R.id.iv_see3:
                if (showoNewPwdStatus2) {
                    editConfirmPassword.setInputType(129);
                    ivSee3.setImageResource(R.drawable.icon_closeeye);
                    showoNewPwdStatus2 = false;
                } else {
                    editConfirmPassword.setInputType(144);
                    ivSee3.setImageResource(R.drawable.icon_openeye);
                    showoNewPwdStatus2 = true;
                }
                break;
            case R.id.btn_Save:
                // Nothing is checked or sent until the user confirms the dialog; cancel leaves the
                // fields as they are.
                DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                    @Override
                    public void confirm() {
                        onSave();
                    }

                    @Override
                    public void cancel() {

                    }
                },"确定修改密码?");

                break;
        }
    }

    /**
     * Stops before any request is made when validation fails.
     */
    private void onSave(){
        if(!validateView()) {
            return;
        }
        UpdatePassword();
    }

    /**
     * Checks in order that the old, new and confirm fields are filled, then that new equals
     * confirm, all on trimmed text. It stops at the first failure, moves focus to the field to fix
     * and shows a long toast, so at most one message appears per click.
     */
    private boolean validateView(){
        if(ValidateUtils.isEmpty(editOldPassword.getText().toString().trim()))
        {
            editOldPassword.requestFocus(); //获取焦点
            ToastUtil.showLongMessage(mContext,"请输入登录密码");;
            return false;
        }
        if(ValidateUtils.isEmpty(editNewPassword.getText().toString().trim()))
        {
            editNewPassword.requestFocus(); //获取焦点
            ToastUtil.showLongMessage(mContext,"请输入新密码");;
            return false;
        }
        if(ValidateUtils.isEmpty(editConfirmPassword.getText().toString().trim()))
        {
            editConfirmPassword.requestFocus(); //获取焦点
            ToastUtil.showLongMessage(mContext,"请输入确认密码");;
            return false;
        }
        // Both sides are trimmed before comparing, so a trailing space in one field alone does not
        // count.
        if(!ValidateUtils.isEquals(editNewPassword.getText().toString().trim(),editConfirmPassword.getText().toString().trim()))
        {
            editConfirmPassword.requestFocus(); //获取焦点
            ToastUtil.showLongMessage(mContext,"确认密码与新密码不一致，请重新输入确认密码");;
            return false;
        }
        return true;
    }

    /**
     * The confirm field is only checked locally; the request carries the user id from
     * UserInfoUtils and the trimmed old and new passwords.
     */
    private void UpdatePassword(){
        Map map=new HashMap();
        map.put("fUserID",UserInfoUtils.getUserInfo().getFUserID());
        map.put("fOldPassword",editOldPassword.getText().toString().trim());
        map.put("fNewPassword",editNewPassword.getText().toString().trim());
        APIUtils.okGoPost(mContext,Constant.SysUser,"UpdatePassword",map,new ApiCallBack(){
            @Override
            public void onStart() {

            }
            @Override
            public void onFinish() {

            }
            @Override
            public void onSuccess(String t) {

                // The body is parsed as a JsonRootBean whose code decides the outcome: S1001 shows
                // a success toast and closes the screen, and any other code shows the failure
                // toast with the server's message appended.
                JsonRootBean<Object> objData = GsonUtils.fromJson(t,new TypeToken<JsonRootBean<Object>>(){}.getType());
                switch (objData.getCode())
                {
                    case "S1001":
                        showShortToast("修改密码成功");
                        finish();
                        break;
                    default:
                        showShortToast("修改密码失败"+objData.getMessage());
                        break;
                }
            }
            @Override
            public void onError(String msg) {
                // Errors reported through the callback show the same failure prefix followed by
                // msg.
                showShortToast("修改密码失败"+msg);
            }
        });
    }
}
