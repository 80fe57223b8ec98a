/*
 * Edits or creates one rotational-irrigation configuration record: a land plot, a duration, a
 * standard pressure range, a status switch and a remark. The starting record (as JSON) and an
 * operation type come in the launching intent. In edit mode the current record is fetched by its
 * config ID and shown in the form. A popup lists active land plots fetched from the server and
 * narrowed by a search box; picking one fills the land field. Saving validates the form, asks for
 * confirmation, then posts Insert or Update and returns RESULT_OK to the caller on success.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationConfigBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  * 类别名称 : 轮灌配置编辑页面
 */
public class IrrigationConfigEditActivity extends BaseActivity {

    //region 变量定义
    @BindView(R.id.et_FLand)
    TextView etFLand;
    @BindView(R.id.et_FLastDuration)
    EditText etFLastDuration;
    @BindView(R.id.et_FStandardPressureFrom)
    EditText etFStandardPressureFrom;
    @BindView(R.id.et_FStandardPressureTo)
    EditText etFStandardPressureTo;
    @BindView(R.id.sw_FStatus)
    Switch swFStatus;
    @BindView(R.id.et_FRemark)
    EditText etFRemark;

    /**
     * Record being edited; it is parsed from the intent, replaced by the server copy in edit mode,
     * and written back from the form before saving.
     */
    VIrrigationIrrigationConfigBean irriBean = null;
    /**
     * Raw intent JSON, kept unchanged and sent as jsonOldString on Update, even after getModel
     * replaces irriBean.
     */
    String jsonStr = "";
    String OperateType;//操作类型

    /**
     * Plot list shown in the popup; it is replaced on every GetList response, and the select
     * button only opens the popup while it is non-empty.
     */
    List<VBaseLandBean> landBeans = new ArrayList<>();
    CommonRecycleViewAdapter<VBaseLandBean> adapter;
    private String fWhere =null;//输入的字段变量


    /**
     * Built once in inttLandPopWindow; it is dismissed when a plot is picked and reopened by
     * showPorWin.
     */
    PopupWindow popupWindow =null;
    //endregion

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // mToolTitleText holds the toolbar title text for this screen.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_irrigation_config_edit);
        mToolTitleText="轮灌配置编辑";
    }

    @Override
    protected void initView() {

        try{
            // Extras read here: "OperateKey" selects "Operate_ADD" or "Operate_EDIT", and
            // "irriBean" carries the record JSON.
            Intent intent =this.getIntent();
            OperateType=intent.getStringExtra("OperateKey");
            jsonStr =intent.getStringExtra("irriBean");
            irriBean = GsonUtils.GsonToBean(jsonStr,VIrrigationIrrigationConfigBean.class);
            // The list callback writes into adapter, which inttLandPopWindow creates on the next
            // line.
            getLand();
            inttLandPopWindow();
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected void loadData() {

        // With no record from the intent nothing is loaded, so add mode also needs an "irriBean"
        // extra.
        if(irriBean==null)return;

        switch (OperateType) {
            case "Operate_EDIT":
                getModel();
                break;
            case "Operate_ADD":
                etFLand.setText(null);
                etFLastDuration.setText(null);
                etFStandardPressureFrom.setText(null);
                etFStandardPressureTo.setText(null);
                // New records start with the status switch on, which saves as FStatus 1.
                swFStatus.setChecked(true);
                break;
        }
    }

    //region 获取轮灌配置
    private void getModel(){
        Map<String,Object> params = new HashMap<>();
        // The server looks the record up by its config ID, so the form shows the stored values
        // rather than the intent copy.
        params.put("fKeyID",irriBean.getFConfigID());
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationConfig,"GetModel",params, new ApiCallBack() {
            @Override
            public void onSuccess(String res) {
                JsonRootBean<VIrrigationIrrigationConfigBean> infoBean =
                        GsonUtils.fromJson(res, new TypeToken<JsonRootBean<VIrrigationIrrigationConfigBean>>() {}.getType());
                // "S1001" is the success code here; any other code, or a missing record, shows the
                // server message and closes the screen.
                if (!"S1001".equals(infoBean.getCode()) || infoBean.getData() == null) {
                    ToastUtil.showLongMessage(mContext, infoBean.getMessage());
                    finish();
                    return;
                }
                irriBean =infoBean.getData();
                //显示数据
                etFLand.setText(irriBean.getFLand());
                // The tag holds the plot ID that saveIrriLand parses; the text only shows the plot
                // name.
                etFLand.setTag(irriBean.getFLandID());
                etFLastDuration.setText(irriBean.getFLastDuration()+"");
                etFStandardPressureFrom.setText(irriBean.getFStandardPressureFrom()+"");
                etFStandardPressureTo.setText(irriBean.getFStandardPressureTo()+"");
                // Status 1 turns the switch on; any other value turns it off.
                swFStatus.setChecked(irriBean.getFStatus()==1?true:false);
                etFRemark.setText(irriBean.getFRemark());
            }
            @Override
            public void onError(String res) {
                ToastUtil.showLongMessage(mContext, res);
                finish();
            }
            @Override
            public void onStart() {
            }
            @Override
            public void onFinish() {
            }
        });
    }
    //endregion

    //region  获取地块信息，绑定数据
    private void getLand(){
        Map<String,Object> params = new HashMap<>();
        params.put("where",fWhereBuild());//查询条件
        params.put("sort","FLandID ASC");//排序
        APIUtils.okGoPost(mContext, Constant.BaseLand,"GetList",params, new ApiCallBack() {
            @Override
            public void onSuccess(String res) {
                JsonRootBean<List<VBaseLandBean>> infoBean =
                        GsonUtils.fromJson(res, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {}.getType());
                switch (infoBean.getCode()){
                    case "S1001":
                        // Each successful response replaces the list and rebinds the adapter, so
                        // every search shows only the newest result.
                        landBeans =infoBean.getData();
                        adapter.setDatas(landBeans);
                        break;
                    default:
                        // On a non-success code the list is cleared, which also keeps the select
                        // button from opening the popup.
                        landBeans =new ArrayList<>();
                        adapter.setDatas(landBeans);
                        ToastUtil.showLongMessage(mContext,infoBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String res) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }
    //endregion

    //region  创建查询条件
    private String fWhereBuild(){
        StringBuffer sb = new StringBuffer();
        // Account types below 3 see all active plots; other accounts see only plots they own.
        // Example: account type 3, user ID 42, search text A'B gives "FLandID>0 AND FStatus=1 AND
        // FOwnerID=42 AND Fland LIKE '%A''B%'".
        if(UserInfoUtils.getUserInfo().getFAccountType()<3){
            sb.append("FLandID>0 AND FStatus=1");
        }else{
            sb.append("FLandID>0 AND FStatus=1 AND FOwnerID="+UserInfoUtils.getUserInfo().getFUserID());
        }
        // An empty search text adds no name filter, so clearing the box lists every plot allowed
        // above.
        if(!ValidateUtils.isEmpty(fWhere)){
            // 单引号转义，防止输入破坏查询条件
            sb.append(" AND Fland LIKE '%"+fWhere.replace("'", "''")+"%'");
        }
        return sb.toString();
    }

    //endregion

    //region 初始化地块
    private void inttLandPopWindow() {
        //绑定布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_land, null);
        // The popup is MATCH_PARENT both ways and focusable, so it covers the screen and takes key
        // input for the search box.
        contentView.setBackgroundColor(Color.WHITE);
        //绑定弹出层
        popupWindow = new PopupWindow(contentView,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        popupWindow.setContentView(contentView);
        //设置窗口弹出或隐藏的动画
        popupWindow.setAnimationStyle(R.style.animTranslate);

        ///弹出Title
        TextView tv_popupwindow_title =contentView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("地块选择");

        //初始化选择
        RecyclerView recyclerView =contentView.findViewById(R.id.rec_view);
        final EditText editOperator = (EditText) contentView.findViewById(R.id.edt_operator_name);
        editOperator.setHint("请输入土地信息");
        editOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit of the search text sends a new GetList request with the updated
                // filter.
                fWhere =editOperator.getText().toString();
                getLand();
            }
        });
        // The adapter starts on the current landBeans list and is handed each new list through
        // setDatas.
        adapter = new CommonRecycleViewAdapter<VBaseLandBean>(mContext, R.layout.select_land_item,landBeans) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_FLand,mDatas.get(position).getFLand());
                holder.setText(R.id.tv_FOwner,mDatas.get(position).getFOwner());

                holder.getView(R.id.btn_Binding).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Picking a plot closes the popup and sets the land field's tag (ID) and
                        // text (name) together, as getModel does in edit mode.
                        popupWindow.dismiss();
                        etFLand.setTag(mDatas.get(position).getFLandID());
                        etFLand.setText(mDatas.get(position).getFLand());
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }
    private void showPorWin(View contentView) {
        // The popup is shown anchored to the clicked button.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(contentView);
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to views of this window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_Select, R.id.btn_save_land})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Select://选择地块
                // Does nothing while the plot list is empty, for example before the first GetList
                // response or after a failed one.
                if(landBeans.size()>0){       showPorWin(view);       }
                break;
            case R.id.btn_save_land://保存数据
                // Validation runs before the confirmation dialog, so saveIrriLand only runs on a
                // form that passed validateView.
                if (validateView()) {
                    DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                        @Override
                        public void confirm() {
                            saveIrriLand();
                        }

                        @Override
                        public void cancel() {
                        }
                    }, "确定保存数据?");
                }
                break;

        }
    }


    //region 保存数据
    private void saveIrriLand(){
        // Form values are copied into irriBean before it is serialised, so the sent JSON holds the
        // edited fields.
        irriBean.setFRemark(etFRemark.getText().toString());
        irriBean.setFStatus(swFStatus.isChecked()?1:0);
        // The plot ID comes from the tag set by the popup or by getModel, not from the displayed
        // name.
        irriBean.setFLandID(Integer.parseInt(etFLand.getTag().toString()));
        irriBean.setFLastDuration(Integer.parseInt(etFLastDuration.getText().toString()));
        irriBean.setFStandardPressureFrom(Double.parseDouble(etFStandardPressureFrom.getText().toString()));
        // validateView accepts only 1 to 9 digits for this field (at most 999999999), so the value
        // fits an int.
        irriBean.setFStandardPressureTo(Integer.parseInt(etFStandardPressureTo.getText().toString()));

        String method = "";
        Map<String, Object> params = new HashMap<>();
        switch (OperateType){
            // Insert sends the record with creator and mender set to the current user name, plus
            // user ID, user type and MAC.
            case "Operate_ADD":
                irriBean.setFCreator(UserInfoUtils.getUserInfo().getFUserName());
                irriBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());

                method = "Insert";
                params.put("jsonString", GsonUtils.GsonString(irriBean));
                params.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
                params.put("FUserType", UserInfoUtils.getUserInfo().getFUserType());
                params.put("FMacAddres", UserInfoUtils.getMac());
                break;
            // Update sends the intent JSON as the old state and the form state as the new one,
            // sets only the mender, and leaves user type out.
            case "Operate_EDIT":
                irriBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                method = "Update";
                params.put("jsonOldString",jsonStr);
                params.put("jsonNewString", GsonUtils.GsonString(irriBean));
                params.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
                params.put("FMacAddres", UserInfoUtils.getMac());
                break;
        }
        APIUtils.okGoPost(mContext, Constant.IrrigationIrrigationConfig,method,params, new ApiCallBack() {
            @Override
            public void onSuccess(String res) {
                JsonRootBean<Object> infoBean = GsonUtils.fromJson(res, new TypeToken<JsonRootBean<Object>>() {}.getType());
                switch (infoBean.getCode()){
                    case "S1001":

                        // Returns the launching intent with RESULT_OK so the caller can tell the
                        // record was saved.
                        Intent intent =getIntent();
                        setResult(RESULT_OK,intent);
                        finish();

                        showShortToast("保存成功");
                        break;
                    default:
                        // On a non-success code the screen stays open with the form intact, so the
                        // user can try again.
                        showShortToast("数据保存出错，请联系管理员");
                        break;
                }
            }
            @Override
            public void onError(String res) {
                ToastUtil.showLongMessage(mContext, res);
            }
            @Override
            public void onStart() {
            }
            @Override
            public void onFinish() {
            }
        });

    }
    //endregion

    //region 验证输入
    private boolean validateView(){
        // Checks run in form order; the first empty field takes focus and shows its message, and
        // no later field is checked.
        if (ValidateUtils.isEmpty(etFLand.getText().toString())) {
            etFLand.requestFocus();
            ToastUtil.showLongMessage(mContext, "请选择土地");
            return false;
        }
        if (ValidateUtils.isEmpty(etFLastDuration.getText().toString().trim())) {
            etFLastDuration.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入时长");
            return false;
        }
        if (ValidateUtils.isEmpty(etFStandardPressureFrom.getText().toString().trim())) {
            etFStandardPressureFrom.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入标准开始压力");
            return false;
        }

        if (ValidateUtils.isEmpty(etFStandardPressureTo.getText().toString().trim())) {
            etFStandardPressureTo.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入标准结束压力");
            return false;
        }
        // Only 1 to 9 digits pass, so "12.5", "-3" or a 10-digit value is rejected with the
        // integer message.
        if (!etFStandardPressureTo.getText().toString().matches("\\d{1,9}")) {
            etFStandardPressureTo.requestFocus();
            ToastUtil.showLongMessage(mContext, "标准结束压力请输入整数");
            return false;
        }
        return true;
    }
    //endregion



}
