/*
 * Creates or edits one land record. initView reads the operate key and the land JSON from the
 * launching Intent. loadData then either fills the form straight from that JSON (add) or first
 * fetches the stored record by its ID and fills the form from the reply (edit). In both modes it
 * also loads the user list behind the owner picker popup, whose search box reloads that list on
 * every text change. Saving validates the form, asks for confirmation, copies the fields into
 * newLandBean and posts it as Insert or Update; on success the activity returns RESULT_OK and
 * finishes.
 */
package com.telvavio.dgmisnet.user_power_activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.EditInputFilter;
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

public class LandEditActivity extends BaseActivity {
    /**
     * Pattern of zero or more ASCII letters and digits, given to EditInputFilter on the land
     * number field in initControl.
     */
    public static final String LIMIT_PHONE_INPUT = "[a-zA-Z0-9]*";

    @BindView(R.id.et_FLandNo)
    EditText etFLandNo;
    /**
     * Set from the OperateKey extra; loadData and saveLand act only on Operate_ADD and
     * Operate_EDIT, so any other value skips both form filling and saving.
     */
    String operateType = "";
    /**
     * JSON of the land as received, never changed by the form and sent as jsonOldString on update;
     * in edit mode GetModel replaces it with the server's copy.
     */
    String landStr = "";
    /**
     * Working copy of the record: parsed from landStr in initView, replaced by the GetModel reply
     * in edit mode, then overwritten from the form in saveLand just before it is sent.
     */
    VBaseLandBean newLandBean = new VBaseLandBean();
    @BindView(R.id.et_FLand)
    EditText etFLand;
    @BindView(R.id.tv_FOwner)
    TextView tvFOwner;
    @BindView(R.id.et_FRemark)
    EditText etFRemark;
    @BindView(R.id.sw_AngleStatus)
    Switch swAngleStatus;
    @BindView(R.id.sw_FIsLandCode)
    Switch swFIsLandCode;
    @BindView(R.id.sw_FStatus)
    Switch swFStatus;
    @BindView(R.id.et_FOrderNO)
    EditText etFOrderNO;
    /**
     * Account type of the signed-in user, read once in initView; BuideWhere picks the base user
     * filter from it.
     */
    private int FAccountType=0;
    /**
     * Stays null until the owner popup is first opened, so search results that arrive earlier only
     * replace beanList.
     */
    CommonAdapter commonAdapter = null;
    /**
     * Users shown in the owner picker; each successful search replaces the whole list.
     */
    List<TUserInfoBean> beanList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_edit);
        mContext = this;
        mToolTitleText = "土地编辑";
    }

    @Override
    protected void initView() {

        // Both extras are read before loadData runs; landStr must hold a land JSON object in both
        // modes because edit mode still needs its FLandID to fetch the record.
        Intent intent = getIntent();
        operateType = intent.getStringExtra("OperateKey");
        landStr = intent.getStringExtra("LandBean");
        DebugUtil.debug("获取的数据" +landStr);
        this.FAccountType= UserInfoUtils.getUserInfo().getFAccountType();
        this.newLandBean = GsonUtils.GsonToBean(landStr, VBaseLandBean.class);
    }

    @Override
    protected void loadData() {
        // Add mode fills the form at once from the passed bean, while edit mode leaves it empty
        // until GetModel answers. The empty-keyword user search below runs in either case.
        switch (operateType) {
            case "Operate_ADD":
                this.initControl();
                break;
            case "Operate_EDIT":
                this.GetModel();
                break;
        }
        this.searchData("");
    }

    /**
     * 初始化控件
     */

    private void initControl() {
        // Copies newLandBean into the form; the owner ID goes into tvFOwner's tag, which saveLand
        // later parses back as an int. Each switch is on only when its stored flag equals exactly
        // 1.
        etFLandNo.setText(newLandBean.getFLandNo());
        etFLand.setText(newLandBean.getFLand());
        tvFOwner.setText(newLandBean.getFOwner());
        tvFOwner.setTag(newLandBean.getFOwnerID());
        etFRemark.setText(newLandBean.getFRemark());
        etFOrderNO.setText(String.valueOf(newLandBean.getFOrderNO()));
        swAngleStatus.setChecked(newLandBean.getFAngleStatus() == 1);
        swFIsLandCode.setChecked(newLandBean.getFIsLandCode() == 1);
        swFStatus.setChecked(newLandBean.getFStatus() == 1);
        etFLandNo.setFilters(new EditInputFilter[]{new EditInputFilter(LIMIT_PHONE_INPUT)});
    }

    /***
     * 获取数据
     */
    private void GetModel() {
        Map<String, Object> params = new HashMap<>();
        // The record is looked up by the land ID from the passed JSON.
        params.put("fKeyID", newLandBean.getFLandID());
        APIUtils.okGoPost(mContext, Constant.BaseLand, "GetModel", params, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<VBaseLandBean> rootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<VBaseLandBean>>() {
                }.getType());
                // S1001 is the only code treated as success here and in the other callbacks; any
                // other code shows the server message, and here the activity stays open with an
                // empty form.
                String code = rootBean.getCode();
                switch (code) {
                    case "S1001":
                        // Re-serialising the server copy means a later Update sends this record,
                        // not the caller's JSON, as the old version.
                        landStr = GsonUtils.GsonString(rootBean.getData());
                        newLandBean = (VBaseLandBean) rootBean.getData();
                        // runOnUiThread makes initControl touch the views on the main thread
                        // whichever thread delivers the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initControl();
                            }
                        });
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
                // A failed request closes the activity, so editing never proceeds without a loaded
                // record.
                finish();
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; the bound views must already
        // be in the content view at this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_Choice_Fowner, R.id.btn_save_land})
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view ID.
        if (view.getId() == R.id.btn_Choice_Fowner) {
            showOwerPopWindow(view);
        } else if (view.getId() == R.id.btn_save_land) {
            saveLand();
        }
    }


    /**
     * 选择土地拥有者
     */
    private void showOwerPopWindow(View view) {
        // Builds a full-screen, focusable popup listing beanList. Each row's bind button writes
        // that user's name and ID into tvFOwner and closes the popup.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_info, null);
        popView.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popView);
        popupWindow.setAnimationStyle(R.style.animTranslate);
        TextView tv_popupwindow_title = (TextView) popView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("选择土地拥有者");
        ListView lv_land_info = (ListView) popView.findViewById(R.id.lv_land_info);
        //搜索输入框
        final EditText edt_operator_name = (EditText) popView.findViewById(R.id.edt_operator_name);
        edt_operator_name.setHint("请输入用户信息");
        // A new adapter is made on each opening and replaces commonAdapter, so later search
        // results reach the list currently on screen.
        commonAdapter = new CommonAdapter<TUserInfoBean>(mContext, beanList, R.layout.ower_item) {
            @Override
            public void convert(ViewHolder holder, TUserInfoBean o, final int position) {

                holder.setText(R.id.tv_FUserName, mDatas.get(position).getFUserName());
                holder.setText(R.id.tv_FLoginName, mDatas.get(position).getFLoginName());
                holder.getView(R.id.btn_Binding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvFOwner.setText(mDatas.get(position).getFUserName());
                        // The tag holds the user ID as an object; saveLand reads it back with
                        // toString and Integer.parseInt.
                        tvFOwner.setTag(mDatas.get(position).getFUserID());
                        popupWindow.dismiss();
                    }
                });
            }
        };
        //搜索
        edt_operator_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new query with the trimmed text; clearing the box brings back
                // the list without a keyword filter.
                searchData(edt_operator_name.getText().toString().trim());
            }
        });
        lv_land_info.setAdapter(commonAdapter);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(view);

    }

    /**
     * Posts a GetList request for users, filtered by BuideWhere and sorted by FUserType ascending.
     * On success beanList is replaced and pushed to the adapter if one exists; parse errors are
     * only printed, and request errors are ignored.
     */
    private void searchData(String str) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("where", BuideWhere(str));
        params.put("sort", " FUserType ASC");
        APIUtils.okGoPost(mContext, Constant.SysUser, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                try {
                    JsonRootBean<List<TUserInfoBean>> rootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<TUserInfoBean>>>() {
                    }.getType());
                    String code = rootBean.getCode();
                    switch (code) {
                        case "S1001":
                            beanList = rootBean.getData();
                            if (commonAdapter != null) {
                                commonAdapter.setDatas(beanList);
                            }
                            break;
                        default:
                            // Clearing this list empties the picker, so it shows no stale results
                            // next to the error message.
                            beanList.clear();
                            if (commonAdapter != null) {
                                commonAdapter.setDatas(beanList);
                            }
                            ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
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

    /**
     * Builds the where text sent with GetList. Account type 1 sees every user whose FStatus is not
     * 2. Type 2 also hides users of account type 1. Type 3 sees only users of account type 3 who
     * are linked to the current user through V_Base_UserLand, are the current user, or were
     * assigned by the current user. Any other type adds no base condition.
     */
    private String BuideWhere(String str) {
        StringBuilder where = new StringBuilder();
        switch (FAccountType)
        {
            case 1:
                where.append("FStatus <>2");
                break;
            case 2:
                where.append("FAccountType <>1 AND  FStatus <>2");
                break;
            // The parenthesis opened here is closed only by the third append, so all three OR
            // terms sit under the single AND.
            case 3:
                where.append("FAccountType =3 AND  FStatus <>2 AND (FUserID IN (SELECT FUserID FROM dbo.V_Base_UserLand WHERE FUserID = "+ UserInfoUtils.getUserInfo().getFUserID() + ")");
                where.append(" OR  FUserID = " +UserInfoUtils.getUserInfo().getFUserID());
                where.append(" OR FAssignorID=" + UserInfoUtils.getUserInfo().getFUserID() + ")");
                break;
        }

        // For type 1 and keyword a'b this appends " AND (FUserName like '%a''b%'OR FLoginName like
        // '%a''b%'OR FLlinkPhone like '%a''b%')", matching the keyword in any of the three
        // columns.
        if (!ValidateUtils.isEmpty(str.trim())) {
            // 转义单引号，防止搜索内容破坏查询条件
            String keyword = str.replace("'", "''");
            where.append(" AND (FUserName like '%" + keyword + "%'");
            where.append("OR FLoginName like '%" + keyword + "%'");
            where.append("OR FLlinkPhone like '%" + keyword.trim() + "%')");
        }
        return where.toString();
    }

    private void saveLand() {
        // Stops at the first failed check; otherwise the record is written only after the user
        // confirms the dialog.
        if (!validateView()) {
            return;
        }
        DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
            @Override
            public void confirm() {
                // A single timestamp, with year, month and day followed by Chinese unit characters
                // and a 24-hour time, fills both the create and modify times when adding.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = formatter.format(curDate);
                switch (operateType) {
                    case "Operate_ADD":
                        // New records get company ID -1 and the current user as both creator and
                        // mender. Both branches blank the picture URL.
                        newLandBean.setFCompanyID(-1L);
                        newLandBean.setFLandNo(etFLandNo.getText().toString());
                        newLandBean.setFLand(etFLand.getText().toString());
                        // The owner ID comes from tvFOwner's tag, set by initControl or by the
                        // picker.
                        newLandBean.setFOwnerID(Integer.parseInt(tvFOwner.getTag().toString()));
                        newLandBean.setFOwner(tvFOwner.getText().toString());
                        newLandBean.setFStatus(swFStatus.isChecked() ? 1 : 0);
                        newLandBean.setFRemark(etFRemark.getText().toString().trim());
                        newLandBean.setFCreator(UserInfoUtils.getUserInfo().getFUserName());
                        newLandBean.setFCreateTime(str);
                        newLandBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                        newLandBean.setFModifyTime(str);
                        newLandBean.setFLandPicUrl("");
                        newLandBean.setFIsLandCode(swFIsLandCode.isChecked() ? 1 : 0);
                        newLandBean.setFAngleStatus(swAngleStatus.isChecked() ? 1 : 0);
                        // An empty order number falls back to 0, so "" gives 0 and "12" gives 12.
                        newLandBean.setFOrderNO(Integer.parseInt(ValidateUtils.isEmpty(etFOrderNO.getText().toString())?"0":etFOrderNO.getText().toString()));
                        insertLand(newLandBean);
                        break;
                    case "Operate_EDIT":
                        // Edit keeps the loaded company, creator and create time, and updates only
                        // the form fields, mender and modify time.
                        newLandBean.setFLandNo(etFLandNo.getText().toString());
                        newLandBean.setFIsLandCode(swFIsLandCode.isChecked() ? 1 : 0);
                        newLandBean.setFLand(etFLand.getText().toString());
                        newLandBean.setFOwnerID(Integer.parseInt(tvFOwner.getTag().toString()));
                        newLandBean.setFOwner(tvFOwner.getText().toString());
                        newLandBean.setFStatus(swFStatus.isChecked() ? 1 : 0);
                        newLandBean.setFRemark(etFRemark.getText().toString().trim());
                        newLandBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                        newLandBean.setFModifyTime(str);
                        newLandBean.setFOrderNO(Integer.parseInt(etFOrderNO.getText().toString()));
                        newLandBean.setFIsLandCode(swFIsLandCode.isChecked() ? 1 : 0);
                        newLandBean.setFAngleStatus(swAngleStatus.isChecked() ? 1 : 0);
                        newLandBean.setFLandPicUrl("");
                        updateLand(newLandBean);
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        }, "确定保存数据?");

    }

    /**
     * 更新土地对象
     */
    private void updateLand(VBaseLandBean newLand) {
        // Sends the edited JSON, landStr as the old JSON, the device MAC and the user ID. On S1001
        // it returns RESULT_OK to the caller and finishes; otherwise it shows the message and
        // stays open for another try.
        HashMap<String, Object> params = new HashMap<>();
        params.put("jsonNewString", GsonUtils.GsonString(newLand));
        params.put("jsonOldString", landStr);
        params.put("FMacAddres", UserInfoUtils.getMac());
        params.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.BaseLand, "Update", params, new ApiCallBack() {
            @Override
            public void onStart() {
                // The loading dialog spans from onStart to onFinish, so it closes on success and
                // failure alike.
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                String code = rootBean.getCode();
                switch (code) {
                    case "S1001":
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 插入土地对象
     */
    private void insertLand(VBaseLandBean newLand) {
        // Works like updateLand but sends one JSON with the user's FUserType, then refreshes the
        // user's cached land data before finishing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("FUserType",UserInfoUtils.getUserInfo().getFUserType());
        params.put("jsonString", GsonUtils.GsonString(newLand));
        params.put("FMacAddres", UserInfoUtils.getMac());
        params.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.BaseLand, "Insert", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                String code = rootBean.getCode();
                switch (code) {
                    case "S1001":
                        UserInfoUtils.getUsertLand(mContext,false);//添加成功之后更新缓存中的土地数据
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });

    }

    /**
     * Checks land number, land name, owner and order number in that order, and alerts only on the
     * first empty one. Only the owner text is trimmed before its check, and the remarks and
     * switches are not checked.
     */
    private boolean validateView() {
        if (ValidateUtils.isEmpty(etFLandNo.getText().toString())) {
            showAlertDialog("土地编码不能为空！！！！");
            return false;
        }

        if (ValidateUtils.isEmpty(etFLand.getText().toString())) {
            showAlertDialog("土地名称不能为空！！！！");
            return false;
        }

        if (ValidateUtils.isEmpty(tvFOwner.getText().toString().trim())) {
            showAlertDialog("请填选择土地拥有者！！！！");
            return false;
        }

        if (ValidateUtils.isEmpty(etFOrderNO.getText().toString())) {
            showAlertDialog("序号不能为空！！！！");
            return false;
        }
        return true;
    }
}
