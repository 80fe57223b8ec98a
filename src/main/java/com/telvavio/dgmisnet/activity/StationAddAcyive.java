/*
 * Runs the screen for adding or editing one base station record. initControl reads "OperateKey"
 * and a JSON station from the launching intent. In edit mode it fetches the current record by
 * station ID, keeps its JSON in oldEntity and fills the form. The bind button opens a full-screen
 * popup listing active predefined stations not yet used as a connect number. Picking one fills the
 * connect and station number fields. Save asks for confirmation, writes the form plus fixed
 * defaults into newEntity, and posts Insert or Update depending on operateType.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VSysPredefineStationBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationAddAcyive extends BaseActivity {
    @BindView(R.id.et_add_station_FStationNo)
    EditText etAddStationFStationNo;
    @BindView(R.id.et_add_station_FConnectNo)
    TextView etAddStationFConnectNo;
    @BindView(R.id.sw_station_status)
    Switch swStationStatus;
    @BindView(R.id.station_Save_btn)
    Button stationSaveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_add_station_FRemark)
    EditText etAddStationFRemark;
    /**
     * Holds the "OperateKey" extra. Only "Operate_ADD" and "Operate_EDIT" are acted on; any other
     * value leaves the form blank and makes a confirmed save send nothing.
     */
    private String operateType;//操作类型
    /**
     * JSON of the record as GetModel returned it in edit mode, sent as jsonOldString by Update;
     * stays "" in add mode or if the fetch does not succeed.
     */
    private String oldEntity = "";//旧实体
    /**
     * Replaced from the intent in initControl, then by the server copy in edit mode; Save writes
     * the form values into whichever object it holds then.
     */
    private VBaseStationBean newEntity = new VBaseStationBean();//新实体
    /**
     * Stays null until the popup is first opened; each opening builds a new adapter.
     */
    private CommonAdapter<VSysPredefineStationBean> commonAdapter = null;
    /**
     * Latest predefined-station search result; each successful search replaces the whole list
     * rather than appending.
     */
    private List<VSysPredefineStationBean> beanList = new ArrayList<>();
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_station_add_acyive);
        mToolTitleText = "基站编辑";
    }

    @Override
    protected void initView() {
        // Set before initControl because the edit-mode fetch and every later API call and toast
        // pass mContext.
        mContext=this;
        initControl();
    }

    @Override
    protected void loadData() {

    }
    private void initControl(){
        // In add mode the intent's bean is the base object that Save fills; in edit mode only its
        // station ID is used, for the fetch.
        Intent intent = getIntent();
        operateType = intent.getStringExtra("OperateKey");
        newEntity = GsonUtils.GsonToBean(intent.getStringExtra("VBaseStationBean"), VBaseStationBean.class);
        // A switch on a null String throws NullPointerException, so callers must always supply the
        // "OperateKey" extra.
        switch (operateType) {
            case "Operate_ADD":
                etAddStationFStationNo.setText(null);
                etAddStationFConnectNo.setText(null);
                etAddStationFRemark.setText(null);
                // New stations start with the switch on, which Save turns into FStatus 1.
                swStationStatus.setChecked(true);
                break;
            case "Operate_EDIT":
                // The edit form stays empty until the GetModel response arrives.
                getStationBean();
                break;
        }
    }
    //编辑时初始化数据
    private void initView_Edit(){
        etAddStationFStationNo.setText(newEntity.getFStationNo());
        etAddStationFConnectNo.setText(newEntity.getFConnectNo());
        etAddStationFRemark.setText(newEntity.getFRemark());
        // Only FStatus 1 shows the switch on; 0 or any other value shows it off.
        swStationStatus.setChecked(newEntity.getFStatus() == 1 ? true : false);
    }
    private void getStationBean(){
        Map<String,Object> map=new HashMap<>();
        map.put("fKeyID",newEntity.getFStationID());
        APIUtils.okGoPost(mContext, Constant.BaseStation, "GetModel", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                JsonRootBean<VBaseStationBean> rootBean = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<VBaseStationBean>>() {
                }.getType());
                // "S1001" is the only code this class treats as success.
                switch (rootBean.getCode()) {
                    case "S1001":
                        // oldEntity is serialized before newEntity is replaced, so Update can
                        // later send both the fetched and the edited version.
                        oldEntity = GsonUtils.GsonString(rootBean.getData());
                        newEntity = rootBean.getData();
                        // The form fill is posted to the main thread, since views may only be
                        // changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView_Edit();
                            }
                        });
                        break;
                    default:
                        // A non-success code only shows the message. The screen stays open with
                        // empty fields and oldEntity "".
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String data) {
                ToastUtil.showLongMessage(mContext, data);
                // A failed request closes the screen instead of leaving an edit form with no
                // fetched record.
                finish();
            }
        });
    }

    @OnClick({R.id.station_Save_btn,R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                showSysPredefineValvePopWindow(view);
                break;
            case R.id.station_Save_btn:
                // Nothing is read from the form until the user confirms; cancel leaves newEntity
                // unchanged.
                DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                    @Override
                    public void confirm() {
                        //向实体赋值
                        newEntity.setFStationNo(etAddStationFStationNo.getText().toString());
                        newEntity.setFConnectNo(etAddStationFConnectNo.getText().toString());
                        // These fixed values are written on every save and replace whatever the
                        // fetched record held for them: COM port, product key ID, data type and
                        // protocol type.
                        newEntity.setFCOM("COM1");
                        newEntity.setFRemark(etAddStationFRemark.getText().toString());
                        // The device secret is copied from the connect number just set, so the two
                        // are always equal after a save.
                        newEntity.setFDeviceSecret(newEntity.getFConnectNo());
                        newEntity.setFProductKeyID(100100300L);
                        newEntity.setFDataTypeID(1);
                        newEntity.setFProtocolTypeID(1);
                        // Switch on gives FStatus 1, off gives 0.
                        newEntity.setFStatus(swStationStatus.isChecked() ? 1 : 0);
                        //切换操作
                        switch (operateType) {
                            case "Operate_ADD":
                                Insert(newEntity);
                                break;
                            case "Operate_EDIT":
                                Update(newEntity);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }, "确定保存数据?");
                break;
        }
    }

    private void showSysPredefineValvePopWindow(final View view) {
        // The first listing asks for predefined stations with FStatus 1 whose
        // FUniqueIdentification does not already appear as an FConnectNo in T_Base_Station; the
        // empty "" pieces add nothing to the text.
        searchData("FStatus =1 " + "" + " AND FUniqueIdentification NOT IN" +
                "" + " (SELECT FConnectNo FROM dbo.T_Base_Station)");
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        popupView.setBackgroundColor(Color.WHITE);//设置布局背景色为白色
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);//popupWindow设为全屏，则偏移已设置无用
        popupWindow.setContentView(popupView);
        popupWindow.setAnimationStyle(R.style.animTranslate);

        TextView tv_popupwindow_title =  popupView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("选择绑定基站");
        ListView listView = popupView.findViewById(R.id.lv_land_info);
        final EditText editOperator = popupView.findViewById(R.id.edt_operator_name);
        editOperator.setHint("请输入基站编码");
        Button button = popupView.findViewById(R.id.btn_search);
        RadioGroup radioGroup =  popupView.findViewById(R.id.radio_group);
        CheckBox cbAll = popupView.findViewById(R.id.check_All);
        // Hides popup sections this screen does not use.
        popupView.findViewById(R.id.isGone).setVisibility(View.GONE);
        popupView.findViewById(R.id.valve_Type).setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each search rebuilds the same base filter and adds a LIKE on the trimmed input.
                // For example, input " AB " gives "... LIKE '%AB%'", while empty input gives '%%',
                // which keeps every row of the base filter.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("FStatus =1" + "");
                // single quotes are doubled so the input stays inside the LIKE literal
                stringBuffer.append(" AND FUniqueIdentification NOT IN " +
                        "" + " (SELECT FConnectNo FROM dbo.T_Base_Station) " + " " + "AND FUniqueIdentification LIKE '%" + editOperator.getText().toString().trim().replace("'", "''") + "%'");
                searchData(stringBuffer.toString());
            }
        });
        // The adapter starts from the current beanList; searchData later swaps in new results
        // through setDatas.
        commonAdapter = new CommonAdapter<VSysPredefineStationBean>(mContext, beanList, R.layout.item_popup_syspredefine_station) {
            @Override
            public void convert(ViewHolder holder, VSysPredefineStationBean bean, final int position) {
                // Rows read the adapter's mDatas at the given position, so they follow whatever
                // list setDatas last supplied.
                holder.setText(R.id.tv_FUniqueIdentification, mDatas.get(position).getFUniqueIdentification());
                Button button=(Button) holder.getView(R.id.btn_Binding);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Binding closes the popup and puts the chosen identifier into both the
                        // connect number and the station number fields.
                        popupWindow.dismiss();
                        etAddStationFConnectNo.setText(mDatas.get(position).getFUniqueIdentification());
                        etAddStationFStationNo.setText(mDatas.get(position).getFUniqueIdentification());
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//指定popupWindow的位置
        popupWindow.showAsDropDown(view);
    }

    private void searchData(String where) {
        //搜索
        HashMap<String, Object> param = new HashMap<>();
        // Only the first page of up to 100 rows, sorted by FUniqueIdentification ascending, is
        // requested, so further matches are never listed.
        param.put("where", where);
        param.put("sort", "FUniqueIdentification ASC");
        param.put("pageNumber",1);
        param.put("pageSize", 100);

        APIUtils.okGoPost(mContext, Constant.SysPredefineStation, "GetList", param, new ApiCallBack() {
            @Override
            public void onStart() {
                // The loading dialog opened here is closed in onFinish, which the success and
                // error paths share.
                showLoadingDialog("数据加载中……");
            }

            @Override
            public void onSuccess(String data) {
                Log.i("12343",  "onSuccess: "+ data );
                JsonRootBean<List<VSysPredefineStationBean>> rootBean = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VSysPredefineStationBean>>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        beanList = rootBean.getData();
                        // The null check covers a response that arrives while no adapter exists
                        // yet; beanList is still updated, so the next adapter built starts from
                        // it.
                        if (null != commonAdapter) {
                            commonAdapter.setDatas(beanList);
                        }
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String data) {
                ToastUtil.showLongMessage(mContext, data);
            }
        });
    }

    //新增
    private void Insert(VBaseStationBean model) {
        HashMap<String, Object> param = new HashMap<>();
        // Insert sends the same serialized model under both jsonNewString and jsonString, plus
        // this device's MAC and the logged-in user's ID.
        param.put("jsonNewString", GsonUtils.GsonString(model));
        param.put("jsonString", GsonUtils.GsonString(model));
        param.put("FMacAddres", UserInfoUtils.getMac());
        param.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.BaseStation, "Insert", param, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存基站……");
            }

            @Override
            public void onSuccess(String data) {
                JsonRootBean<VBaseStationBean> rootBean = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<VBaseStationBean>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        // On success the screen closes and the server's message is shown; any
                        // other code keeps the form open for another try.
                        finish();
                        ToastUtil.showShortMessage(mContext, rootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String data) {
                ToastUtil.showLongMessage(mContext, data);
            }
        });
    }

    //更新
    private void Update(VBaseStationBean model) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("jsonNewString", GsonUtils.GsonString(model));
        // Pairs the edited record with the one fetched at load time; in edit mode after a failed
        // fetch this is "".
        param.put("jsonOldString", oldEntity);
        param.put("FMacAddres", UserInfoUtils.getMac());
        param.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.BaseStation, "Update", param, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存基站……");
            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed with Object data, since only its code and message are
                // used.
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        finish();
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String data) {
                ToastUtil.showLongMessage(mContext, data);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's inflated views.
        ButterKnife.bind(this);
    }
}
