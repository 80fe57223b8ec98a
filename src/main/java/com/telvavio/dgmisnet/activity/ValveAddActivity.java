/*
 * Edits or creates one valve record from a form. initControl parses the "OperateKey" extra and a
 * JSON valve bean from the launching intent, then either fills the form from the bean (edit) or
 * resets it to defaults (add). loadData then posts three requests through APIUtils.okGoPost: the
 * land's stations, candidate bridge valves and unbound predefined valves. The results fill shared
 * lists that back a spinner and two popups. Four text watchers rebuild the read-only customer
 * number, and saving runs confirm dialog, then OnSave (validation and copying fields into the
 * bean), then saveValve, which posts the bean as JSON and finishes with result code 1 or 2.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VSysPredefineValveBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.EditInputFilter;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.StringDisposeUtil;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher itself so one instance can be registered on the land code, group, group
 * number and pile detail fields, all of which feed afterTextChanged.
 */
public class ValveAddActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.et_FValveGroup)
    EditText etFValveGroup;
    @BindView(R.id.sp_valve_FStationNo)
    Spinner spFStation;
    @BindView(R.id.et_FValveGroupNo)
    EditText etFValveGroupNo;
    @BindView(R.id.tv_FValveCustomerNo)
    TextView tvFValveCustomerNo;
    @BindView(R.id.et_FValveMac)
    TextView etFValveMac;
    @BindView(R.id.et_FRemark)
    EditText etFRemark;
    @BindView(R.id.et_FVirtualValveMac)
    EditText etFVirtualValveMac;
    @BindView(R.id.tv_FValvePileDetailNo)
    TextView tvFValvePileDetailNo;
    @BindView(R.id.sw_FISBridgeConnect)
    Switch swFISBridgeConnect;
    @BindView(R.id.radio_BridgeConnectMode)
    RadioGroup radioBridgeConnectMode;
    @BindView(R.id.sw_FStatus)
    Switch swFStatus;
    /**
     * Station rows for the spinner; getStationInfo replaces this reference on success and
     * setSpinnerItemSelectedByValue scans it, so it must hold the same data the adapter shows.
     */
    List<VBaseStationBean> list = new ArrayList<>();
    @BindView(R.id.et_FLandCode)
    EditText etFLandCode;
    @BindView(R.id.lin_isLandCode)
    LinearLayout linIsLandCode;

    CommonAdapter myAdadpter;
    /**
     * Station chosen in the spinner; stays null until a selection event or an edit-mode match, and
     * OnSave refuses to save while it is null.
     */
    private VBaseStationBean vBaseStationBean;
    private Intent intent;
    /**
     * Either "Operate_EDIT" or "Operate_ADD"; it picks how the form is filled and which result
     * code saveValve returns. Any other value matches neither switch branch, so the form keeps its
     * layout defaults.
     */
    private String operateType;
    /**
     * Bean parsed from the intent; initControl stores this same object as etFValveGroup's tag, so
     * OnSave's vBaseValveNewBean and this field refer to one instance.
     */
    VBaseValveNewBean valveNewBean;
    CommonAdapter commonAdapter;
    CommonAdapter commonAdapter_SysPredefine_Valve;
    private List<VSysPredefineValveBean> valveBeanList = new ArrayList<>();
    private List<VBaseValveNewBean> beanList = new ArrayList<>();
    /**
     * Snapshot of the MAC at open time; saveValve compares it with the final MAC text to choose
     * the result code.
     */
    private String FValveMac = "";
    /**
     * Snapshot of the status at open time, compared in saveValve with the saved status.
     */
    private int Status = 0;
    private String FVirtualUniqueIdentification = "";
    /**
     * Valve big type written to FValveBigTypeID on save; starts at 1, is loaded from the bean in
     * edit mode and is overwritten whenever a type is chosen in the predefined-valve search.
     */
    private int ValveBigType = 1;
    /**
     * Pattern of letters and digits only, applied to the land code field as an input filter.
     */
    public static final String LIMIT_PHONE_INPUT = "[a-zA-Z0-9]*";


    @BindView(R.id.sw_Angle)
    Switch swAngle;
    @BindView(R.id.isGone)
    LinearLayout isGone;
    @BindView(R.id.bridg_Valve1)
    TextView bridgValve1;
    @BindView(R.id.bridg_Valve2)
    TextView bridgValve2;
    @BindView(R.id.bridg_Valve3)
    TextView bridgValve3;
    @BindView(R.id.bridg_Valve4)
    TextView bridgValve4;
    @BindView(R.id.bridg_Valve_current)
    TextView bridgValveCurrent;
    @BindView(R.id.radio_FValveType)
    RadioGroup radioFValveType;
    @BindView(R.id.radio_FIsExistDeviceGroup)
    RadioGroup radioFIsExistDeviceGroup;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_save_land)
    Button btnSaveLand;
    @BindView(R.id.auto)
    RadioButton auto;
    @BindView(R.id.manual)
    RadioButton manual;
    /**
     * Drop-down of pile detail numbers built in initSpw; it must exist before the pile detail
     * field is tapped.
     */
    private SpinerPopWindow<Integer> spinerPopWindow = null;
    CommonRecycleViewAdapter commonRecycleViewAdapter = null;
    /**
     * Valve-type listener: the tag of the newly checked button decides the angle switch, "2"
     * turning it on and any other tag turning it off. Because it is registered before initControl
     * checks a valve type, it can override the angle state just loaded from the bean.
     */
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // RadioGroup reports -1 when the selection is cleared; there is no button to read
            // then.
            if (i == -1) {
                return;
            }
            RadioButton childAt = (RadioButton) findViewById(i);
            if (childAt.getTag().equals("2")) {
                swAngle.setChecked(true);
            } else {
                swAngle.setChecked(false);
            }
        }
    };


    /**
     * Registers the activity with AppManager, inflates the layout and sets the toolbar title
     * ("valve edit").
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_valve_add);
        mToolTitleText = "阀门编辑";

    }

    /**
     * Shows the land-code row only when the default land has FIsLandCode 1. Any exception thrown
     * during setup, including from initControl, ends up as a long toast instead of crashing the
     * screen.
     */
    @Override
    protected void initView() {
        mContext = this;
        try {
            VBaseLandBean baseLandBean = UserInfoUtils.getDefaultLandinfo();
            if (baseLandBean.getFIsLandCode() == 1) {
                linIsLandCode.setVisibility(View.VISIBLE);
            } else {
                linIsLandCode.setVisibility(View.GONE);
            }
            initControl();
        } catch (Exception e) {
            ToastUtil.showLongMessage(mContext, e.getMessage());
        }
    }

    /**
     * Order matters: initSpw runs first so the pile-detail popup exists, and the text watchers are
     * added before the fields are filled. Every setText below therefore fires afterTextChanged,
     * and the customer number shown at the end is the recomputed one, not the stored one.
     */
    private void initControl() {
        initSpw();
        etFValveGroupNo.addTextChangedListener(this);
        etFValveGroup.addTextChangedListener(this);
        etFLandCode.addTextChangedListener(this);
        // The land code accepts only letters and digits, which keeps hyphens out of the segments
        // joined into the customer number.
        etFLandCode.setFilters(new EditInputFilter[]{new EditInputFilter(LIMIT_PHONE_INPUT)});
        tvFValvePileDetailNo.addTextChangedListener(this);
        // Registered before the switch, so checking a valve type below can reset the angle switch.
        radioFValveType.setOnCheckedChangeListener(checkedChangeListener);
        intent = getIntent();
        operateType = intent.getStringExtra("OperateKey");
        // If the extra does not parse into a bean, the dereference below throws, and initView's
        // catch turns that into a toast.
        valveNewBean = GsonUtils.GsonToBean(intent.getStringExtra("valveNewBean"), VBaseValveNewBean.class);
        FValveMac = valveNewBean.getFValveMac();
        Status = valveNewBean.getFStatus();
        etFValveGroup.setTag(valveNewBean);
        switch (operateType) {
            case "Operate_EDIT":
                ValveBigType = valveNewBean.getFValveBigTypeID();
                swFStatus.setChecked(valveNewBean.getFStatus() == 1);
                ((RadioButton) radioFIsExistDeviceGroup.getChildAt(valveNewBean.getFIsExistDevice() < 0 ? 0 : valveNewBean.getFIsExistDevice())).setChecked(true);
                etFValveGroup.setText(valveNewBean.getFValveGroup());
                etFValveGroupNo.setText(valveNewBean.getFValveGroupNo());
                // This stored value is replaced as soon as the land code or pile detail setText
                // below fires the watcher.
                tvFValveCustomerNo.setText(valveNewBean.getFValveCustomerNo());
                etFValveMac.setText(valveNewBean.getFValveMac());
                etFRemark.setText(valveNewBean.getFRemark());
                etFLandCode.setText(valveNewBean.getFLandCode());
                // A pile detail of 0 is shown as blank, matching the blank 0 entry of the
                // pile-detail drop-down; OnSave maps blank back to 0.
                tvFValvePileDetailNo.setText(valveNewBean.getFValvePileDetailNo() == 0 ? "" : valveNewBean.getFValvePileDetailNo() + "");
                bridgValve1.setText(valveNewBean.getFBridgeConnectValve1());
                bridgValve2.setText(valveNewBean.getFBridgeConnectValve2());
                bridgValve3.setText(valveNewBean.getFBridgeConnectValve3());
                bridgValve4.setText(valveNewBean.getFBridgeConnectValve4());
                bridgValveCurrent.setText(valveNewBean.getFBridgeConnectCurrentValve());
                swFISBridgeConnect.setChecked(valveNewBean.getFIsBridgeConnect() == 1);
                etFVirtualValveMac.setText(valveNewBean.getFVirtualValveMac());
                // Mode 0 and mode 1 (auto) both check child 0, and mode 2 (manual) checks child 1.
                // The mode listener is attached only after this switch, so checking here leaves
                // the bean's mode untouched.
                RadioButton bridgeConnectMode = (RadioButton) radioBridgeConnectMode.getChildAt(valveNewBean.getFBridgeConnectMode() == 0 ? 0 : valveNewBean.getFBridgeConnectMode() - 1);
                bridgeConnectMode.setChecked(true);
                // Can be overwritten two lines below if checking the valve type changes the
                // selection and fires the type listener.
                swAngle.setChecked(valveNewBean.getFAngleStatus() == 1);
                ((RadioButton) radioGroup.getChildAt(valveNewBean.getFDeviceType() >= 0 ? valveNewBean.getFDeviceType() : 0)).setChecked(true);
                ((RadioButton) radioFValveType.getChildAt(valveNewBean.getFValveTypeID() - 1)).setChecked(true);
                break;
            case "Operate_ADD":
                // New valves start in auto bridge mode (1), which blocks bridge-valve selection
                // until manual is chosen.
                valveNewBean.setFBridgeConnectMode(1);
                RadioButton bridgeConnectMode1 = (RadioButton) radioFIsExistDeviceGroup.getChildAt(0);
                bridgeConnectMode1.setChecked(true);
                etFValveGroup.setText(valveNewBean.getFValveGroup());
                etFValveGroupNo.setText(valveNewBean.getFValveGroupNo());
                // Angle and status start on, though the valve-type check below may reset the angle
                // through its listener.
                swAngle.setChecked(true);
                swFStatus.setChecked(true);
                tvFValveCustomerNo.setText("");
                etFValveMac.setText("");
                etFRemark.setText("");
                etFValveGroupNo.setText("");
                etFValveGroup.setText("");
                etFLandCode.setText("");
                etFVirtualValveMac.setText("");
                tvFValvePileDetailNo.setText("");
                swFISBridgeConnect.setChecked(true);
                RadioButton childAt = (RadioButton) radioBridgeConnectMode.getChildAt(0);
                childAt.setChecked(true);
                // New valves default to the second valve type, which saves as FValveTypeID 2.
                RadioButton childAt1 = (RadioButton) radioFValveType.getChildAt(1);
                ((RadioButton) radioGroup.getChildAt((valveNewBean.getFDeviceType()))).setChecked(true);
                childAt1.setChecked(true);
                break;
        }
        // Spinner adapter over the station list, showing each station's connect number; it starts
        // with the empty list and receives data through setDatas when getStationInfo succeeds.
        myAdadpter = new CommonAdapter<VBaseStationBean>(mContext, list, R.layout.item_spinner_station) {
            @Override
            public void convert(ViewHolder holder, final VBaseStationBean vBaseStationBean, int position) {
                holder.setText(R.id.tv_FConnectNo, vBaseStationBean.getFConnectNo());
            }
        };
        spFStation.setAdapter(myAdadpter);
        // Each spinner selection records the chosen station, which OnSave and saveValve read.
        spFStation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                vBaseStationBean = (VBaseStationBean) myAdadpter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Translates the auto and manual buttons into bridge modes 1 and 2 on the bean; the bridge
        // popup and BridgeValveInfo test the bean's mode, not the buttons.
        radioBridgeConnectMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == auto.getId()) {
                    valveNewBean.setFBridgeConnectMode(1);
                } else if (i == manual.getId()) {
                    valveNewBean.setFBridgeConnectMode(2);
                }

            }
        });
    }


    /**
     * Starts three independent requests at once; each one shows and hides its own loading dialog
     * through its callbacks. Empty arguments select the default filters, and BridgeValveInfo
     * returns early with a toast if bridging is off.
     */
    @Override
    protected void loadData() {
        getStationInfo();
        BridgeValveInfo("");
        sysPredefineValveInfo("");
    }

    private void getStationInfo() {
        Map<String, Object> params = new HashMap<>();
        // Filters stations by the land id carried in the intent bean, not by the default land used
        // in saveValve.
        params.put("where", String.format("FStationID > 0 AND FLandID =%s", valveNewBean.getFLandID()));
        params.put("sort", " FStationID ASC ");
        APIUtils.okGoPost(mContext, Constant.BaseStation, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseStationBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // Replaces the field reference rather than copying into it, so the adapter
                        // is handed the new list through setDatas.
                        list = jsonRootBean.getData();
                        if (myAdadpter != null)
                            myAdadpter.setDatas(list);
                        // Only edit mode restores the valve's station; add mode relies on whatever
                        // the spinner selects.
                        if (operateType.equals("Operate_EDIT"))
                            setSpinnerItemSelectedByValue(valveNewBean.getFConnectNo());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            // Request failures are ignored here, leaving the spinner empty with no message.
            @Override
            public void onError(String result) {
            }

            @Override
            public void onFinish() {

            }
        });


    }

    //专门做了一个方法来根据值确定下拉框当前选项
    public void setSpinnerItemSelectedByValue(String value) {
        Log.i("value", "setSpinnerItemSelectedByValue: " + value);
        for (int i = 0, l = list.size(); i < l; i++) {
            if (value.equals(list.get(i).getFConnectNo())) {
                spFStation.setSelection(i, true);
                vBaseStationBean = list.get(i);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Validation comes first, then the station check, then fields are copied into the tagged bean
     * (the same object as valveNewBean) and the bean is posted by saveValve.
     */
    public void OnSave() {
        if (!validateView()) {
            return;
        }
        if (vBaseStationBean == null) {
            ToastUtil.showLongMessage(mContext, "请选择站点");
            return;
        }
        VBaseValveNewBean vBaseValveNewBean = (VBaseValveNewBean) etFValveGroup.getTag();
        vBaseValveNewBean.setFLandID(valveNewBean.getFLandID());
        vBaseValveNewBean.setFStationID(vBaseStationBean.getFStationID());
        vBaseValveNewBean.setFStatus(swFStatus.isChecked() ? 1 : 0);
        vBaseValveNewBean.setFValveGroup(etFValveGroup.getText().toString().trim());
        vBaseValveNewBean.setFValveGroupNo(etFValveGroupNo.getText().toString().trim());
        // Order number and valve number both join group and group number with a hyphen; for
        // example group "3" and number "12" give "3-12".
        vBaseValveNewBean.setFOrderNo(etFValveGroup.getText().toString().trim() + "-" + etFValveGroupNo.getText().toString().trim());
        vBaseValveNewBean.setFValveNo(etFValveGroup.getText().toString().trim() + "-" + etFValveGroupNo.getText().toString().trim());
        vBaseValveNewBean.setFValveCustomerNo(tvFValveCustomerNo.getText().toString().trim());
        vBaseValveNewBean.setFValveMac(etFValveMac.getText().toString().trim());
        vBaseValveNewBean.setFAngleStatus(swAngle.isChecked() ? 1 : 0);
        vBaseValveNewBean.setFValveBigTypeID(ValveBigType);
        vBaseValveNewBean.setFBridgeConnectValve1(bridgValve1.getText().toString());
        vBaseValveNewBean.setFBridgeConnectValve2(bridgValve2.getText().toString());
        vBaseValveNewBean.setFBridgeConnectValve3(bridgValve3.getText().toString());
        vBaseValveNewBean.setFBridgeConnectValve4(bridgValve4.getText().toString());
        vBaseValveNewBean.setFIsBridgeConnect(swFISBridgeConnect.isChecked() ? 1 : 0);
        // Unlike the neighbouring fields, the land code is stored without trimming.
        vBaseValveNewBean.setFLandCode(etFLandCode.getText().toString());
        // Because valveNewBean is the same object as vBaseValveNewBean, this replaces the
        // group-based value set above, so FValveNo is sent as the customer number.
        valveNewBean.setFValveNo(tvFValveCustomerNo.getText().toString().trim());
        vBaseValveNewBean.setFVirtualValveMac(etFVirtualValveMac.getText().toString().trim());
        // A blank pile detail saves as 0; otherwise the text, one of 1 to 3 from the drop-down, is
        // parsed as an integer.
        valveNewBean.setFValvePileDetailNo(ValidateUtils.isEmpty(tvFValvePileDetailNo.getText().toString()) ? 0 : Integer.parseInt(tvFValvePileDetailNo.getText().toString()));
        // Stores the index of the checked button. If none is checked, the bean keeps the value it
        // was loaded with.
        for (int i = 0; i < radioFIsExistDeviceGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioFIsExistDeviceGroup.getChildAt(i);
            if (radioButton.isChecked()) {
                vBaseValveNewBean.setFIsExistDevice(i);
                break;
            }
        }
        for (int i = 0, l = radioGroup.getChildCount(); i < l; i++) {
            RadioButton spBtn = (RadioButton) radioGroup.getChildAt(i);
            if (spBtn.isChecked()) {
                vBaseValveNewBean.setFDeviceType(i);
                break;
            }
        }
        // Converts the 0-based child index back to the 1-based FValveTypeID.
        for (int i = 0; i < radioFValveType.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioFValveType.getChildAt(i);
            if (radioButton.isChecked()) {
                vBaseValveNewBean.setFValveTypeID(i + 1);
                break;
            }
        }
        vBaseValveNewBean.setFRemark(etFRemark.getText().toString());
        saveValve(vBaseValveNewBean);

    }

    /**
     * Posts the bean as JSON together with the user, company and land ids taken from the stored
     * user and default land info. On "S1001" it sets the activity result, toasts the server
     * message and finishes; any other code keeps the form open with the message.
     */
    private void saveValve(VBaseValveNewBean valveBeanList) {
        try {
            TUserInfoBean userInfoBean = UserInfoUtils.getUserInfo();
            VBaseLandBean baseLandBean = UserInfoUtils.getDefaultLandinfo();
            Map<String, Object> params = new HashMap<>();
            params.put("fUserID", userInfoBean.getFUserID());
            params.put("fCompanyID", baseLandBean.getFCompanyID());
            params.put("fLandID", baseLandBean.getFLandID());
            params.put("jsonString", GsonUtils.GsonString(valveBeanList));
            DebugUtil.debug("jsonString:" + GsonUtils.GsonString(valveBeanList));
            APIUtils.okGoPost(mContext, Constant.BaseValve, "SaveValve", params, new ApiCallBack() {
                @Override
                public void onStart() {
                    showLoadingDialog("保存阀门位置……");
                }

                @Override
                public void onSuccess(String result) {
                    JsonRootBean<VBaseValveNewBean> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VBaseValveNewBean>>() {
                    }.getType());
                    switch (jsonRootBean.getCode()) {
                        case "S1001":
                            Intent intent = new Intent();
                            // The caller receives the chosen station's connect number under
                            // "Connect".
                            intent.putExtra("Connect", vBaseStationBean.getFConnectNo());
                            switch (operateType) {
                                case "Operate_ADD":
                                    ValveAddActivity.this.setResult(2, intent);
                                    break;
                                case "Operate_EDIT":
                                    // Edit returns code 1 only when both the status and the MAC
                                    // are unchanged from the snapshots taken at open; for example
                                    // a status change from 1 to 0 returns 2, as every add does.
                                    if (Status == valveBeanList.getFStatus() && FValveMac.equals(etFValveMac.getText().toString()))
                                        ValveAddActivity.this.setResult(1, intent);
                                    else
                                        ValveAddActivity.this.setResult(2, intent);
                                    break;
                            }
                            ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                            finish();
                            break;
                        default:
                            ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String result) {
                    ToastUtil.showLongMessage(mContext, result);
                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (NullPointerException npex) {
            npex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Checks group, group number, customer number and MAC in that order. The first empty one gets
     * focus and a toast (serial number; number in X-X form such as 1-1; custom code such as A1;
     * binding info such as 00-00-00-00). Only emptiness is tested, not format.
     */
    private boolean validateView() {
        if (ValidateUtils.isEmpty(etFValveGroup.getText().toString())) {
            etFValveGroup.requestFocus();
            ToastUtil.showLongMessage(mContext, "请填写阀门序列号");
            return false;
        }
        if (ValidateUtils.isEmpty(etFValveGroupNo.getText().toString().trim())) {
            etFValveGroupNo.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入阀门编号，固定格式[X-X]例:1-1");
            return false;
        }
        if (ValidateUtils.isEmpty(tvFValveCustomerNo.getText().toString().trim())) {
            tvFValveCustomerNo.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入自定义编码例:A1");
            return false;
        }
        if (ValidateUtils.isEmpty(etFValveMac.getText().toString().trim())) {
            etFValveMac.requestFocus();
            ToastUtil.showLongMessage(mContext, "请输入绑定信息,如:00-00-00-00");
            return false;
        }
        return true;

    }

    /**
     * With an empty argument it applies the default filter: active predefined valves whose
     * identifier is not already used as the MAC of a valve with FStatus below 2. A non-empty
     * argument replaces that filter entirely. It asks for page 1 with a page size of 70.
     */
    private void sysPredefineValveInfo(String where) {
        try {
            StringBuffer where1 = new StringBuffer();

            if (where.equals("")) {
                where1.append("FStatus =1");
                where1.append(" AND FUniqueIdentification  NOT IN  (SELECT FValveMac FROM dbo.T_Base_Valve WHERE FStatus <2) ");
            } else {
                where1.append(where);
            }

            String where2 = where1.toString();

            Map<String, Object> params = new HashMap<>();
            params.put("where", where2);
            params.put("sort", "FUniqueIdentification ASC");
            params.put("pageNumber", 1);
            params.put("pageSize", 70);
            APIUtils.okGoPost(mContext, Constant.SysPredefineValve, "GetListPage", params, new ApiCallBack() {
                @Override
                public void onStart() {
                    showLoadingDialog("查询预定义水阀……");
                }

                @Override
                public void onSuccess(String result) {
                    JsonRootBean<List<VSysPredefineValveBean>> rootBeanModel = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VSysPredefineValveBean>>>() {
                    }.getType());
                    switch (rootBeanModel.getCode()) {
                        case "S1001":
                            // The list is cleared and refilled in place, so an adapter built later
                            // in the popup over valveBeanList still sees the latest rows.
                            valveBeanList.clear();
                            List<VSysPredefineValveBean> tranSysLandList = rootBeanModel.getData();
                            valveBeanList.addAll(tranSysLandList);
                            if (commonAdapter_SysPredefine_Valve != null)
                                commonAdapter_SysPredefine_Valve.setDatas(valveBeanList);
                            break;
                        // "Q1001" is handled as an empty result: the list is cleared without a
                        // toast.
                        case "Q1001":
                            valveBeanList.clear();
                            if (commonAdapter_SysPredefine_Valve != null)
                                commonAdapter_SysPredefine_Valve.setDatas(valveBeanList);
                            break;
                        default:
                            ToastUtil.showLongMessage(mContext, rootBeanModel.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String result) {

                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (JsonSyntaxException jsex) {
            jsex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 显示未管理水阀列表
     *
     * @param view
     */
    private void showSysPredefineValvePopWindow(View view) {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        layout.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(layout, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setContentView(layout);
        popupWindow.setAnimationStyle(R.style.animTranslate);
        TextView titleBar = layout.findViewById(R.id.tv_popupwindow_title);
        titleBar.setText("选择绑定阀门");
        ListView listView = layout.findViewById(R.id.lv_land_info);
        final EditText editOperator = layout.findViewById(R.id.edt_operator_name);
        editOperator.setHint("请输入阀门绑定信息");
        Button btnSearch = layout.findViewById(R.id.btn_search);
        // This local group belongs to the popup and shadows the activity's radioGroup field; the
        // search reads this one.
        RadioGroup radioGroup = layout.findViewById(R.id.radio_group);
        final CheckBox checkAll = layout.findViewById(R.id.check_All);
        final RadioGroup radioGroupType = layout.findViewById(R.id.radio_group_Type);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer where = new StringBuffer();
                // "Check all" drops the active-status condition but keeps the exclusion of
                // identifiers already bound.
                if (checkAll.isChecked()) {
                    where.append("1=1");
                } else {
                    where.append("FStatus =1");
                }
                where.append(" AND FUniqueIdentification NOT IN  (SELECT FValveMac FROM dbo.T_Base_Valve WHERE FStatus <2) ");
                // The first search-type button matches the virtual identifier with single quotes
                // doubled; otherwise the real identifier is matched after StringDisposeUtil
                // processing.
                if (((RadioButton) radioGroup.getChildAt(0)).isChecked()) {
                    where.append(" AND FVirtualUniqueIdentification like'%" + editOperator.getText().toString().trim().replace("'", "''") + "%'");
                } else {
                    where.append(" AND FUniqueIdentification like '%" + StringDisposeUtil.disposeStr(editOperator.getText().toString().trim()) + "%'");
                }
                // A checked type sets the activity's ValveBigType from the button tag as well as
                // filtering by it, so picking a type here changes what OnSave saves.
                for (int i = 0; i < radioGroupType.getChildCount(); i++) {
                    RadioButton spBtn = (RadioButton) radioGroupType.getChildAt(i);
                    if (spBtn.isChecked()) {
                        ValveBigType = Integer.parseInt(spBtn.getTag().toString());
                        where.append(" AND FValveBigTypeID =" + ValveBigType);
                    }
                }
                sysPredefineValveInfo(where.toString().trim());
            }
        });

        // Each row shows the predefined valve's identifiers; binding dismisses the popup before
        // filling the form.
        commonAdapter_SysPredefine_Valve = new CommonAdapter<VSysPredefineValveBean>(mContext, valveBeanList, R.layout.item_popup_syspredefine_valve) {
            @Override
            public void convert(ViewHolder holder, final VSysPredefineValveBean eslLandsBean, int position) {
                holder.setText(R.id.tv_FUniqueIdentification, "" + eslLandsBean.getFUniqueIdentification());
                holder.setText(R.id.tv_FVirtualUniqueIdentification, "" + eslLandsBean.getFVirtualUniqueIdentification());
                holder.getView(R.id.btn_Binding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        etFValveMac.setText(eslLandsBean.getFUniqueIdentification());
                        etFVirtualValveMac.setText(eslLandsBean.getFVirtualUniqueIdentification());
                    }
                });
            }
        };

        listView.setAdapter(commonAdapter_SysPredefine_Valve);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(view);

    }

    /**
     * Asks for confirmation ("save data?") and runs OnSave only on confirm; cancel does nothing.
     */
    public void onClickedSave() {
        try {
            DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                @Override
                public void confirm() {
                    OnSave();
                }

                @Override
                public void cancel() {


                }
            }, "确定保存数据?");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Dispatches the bound buttons: the bind button opens the predefined-valve popup, save asks
     * for confirmation, and explain shows the coding rules. The pile detail field opens its
     * drop-down, and each bridge button opens the bridge popup aimed at its own text view.
     */
    @OnClick({R.id.brn_bind_bridg_Valve1, R.id.brn_bind_bridg_Valve2, R.id.brn_bind_bridg_Valve3, R.id.brn_bind_bridg_Valve4, R.id.brn_bind, R.id.btn_save_land, R.id.tv_FValvePileDetailNo, R.id.explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brn_bind:
                showSysPredefineValvePopWindow(view);
                break;
            case R.id.btn_save_land:
                onClickedSave();
                break;
            case R.id.explain:
                explain();
                break;
            //显示一个单选弹框
            case R.id.tv_FValvePileDetailNo:
                // The drop-down takes the field's width and the arrow flips up; dismissListener
                // flips it back down.
                spinerPopWindow.setWidth(tvFValvePileDetailNo.getWidth());
                spinerPopWindow.showAsDropDown(tvFValvePileDetailNo);
                setTextImage(R.drawable.icon_up);
                break;
            case R.id.brn_bind_bridg_Valve1:
                showBridgeValvePopWindow(view, bridgValve1);
                break;
            case R.id.brn_bind_bridg_Valve2:
                showBridgeValvePopWindow(view, bridgValve2);
                break;
            case R.id.brn_bind_bridg_Valve3:
                showBridgeValvePopWindow(view, bridgValve3);
                break;
            case R.id.brn_bind_bridg_Valve4:
                showBridgeValvePopWindow(view, bridgValve4);
                break;
        }
    }

    /**
     * Opens only when bridging is switched on and the bean's mode is manual (2). The popup lists
     * valves from beanList and writes the chosen valve's MAC into the bridge text view that was
     * passed in. Its type and extra sections are hidden, since only the text search applies here.
     */
    private void showBridgeValvePopWindow(View view, TextView bridgView) {
        if (!swFISBridgeConnect.isChecked()) {
            showShortToast("当前未启用桥联请启用桥联后选择！");
            return;
        }
        if (valveNewBean.getFBridgeConnectMode() == 1) {
            showShortToast("当前操控方式为自动，手动时可选择！");
            return;
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        layout.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(layout, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setContentView(layout);
        popupWindow.setAnimationStyle(R.style.animTranslate);
        TextView titleBar = layout.findViewById(R.id.tv_popupwindow_title);
        titleBar.setText("选择绑定阀门");
        ListView listView = layout.findViewById(R.id.lv_land_info);
        final EditText editOperator = layout.findViewById(R.id.edt_operator_name);
        editOperator.setHint("请输入阀门绑定信息");
        LinearLayout valve_Type = layout.findViewById(R.id.valve_Type);
        valve_Type.setVisibility(View.GONE);
        LinearLayout gone = layout.findViewById(R.id.isGone);
        gone.setVisibility(View.GONE);
        Button btnSearch = layout.findViewById(R.id.btn_search);
        commonAdapter = new CommonAdapter<VBaseValveNewBean>(mContext, beanList, R.layout.item_popup_syspredefine_valve) {
            @Override
            public void convert(ViewHolder holder, final VBaseValveNewBean vBaseValveNewBean, int position) {
                holder.setText(R.id.tv_FUniqueIdentification, "" + vBaseValveNewBean.getFValveMac());
                // Reuses the predefined-valve row layout, with a fixed label in the number column
                // and the valve number in the identifier column.
                holder.setText(R.id.tv_FValveNo, "出水装");
                holder.setText(R.id.tv_FVirtualUniqueIdentification, "" + vBaseValveNewBean.getFValveNo());
                holder.getView(R.id.btn_Binding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        bridgView.setText(vBaseValveNewBean.getFValveMac());
                    }
                });
            }
        };

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the typed text against MAC or customer number with single quotes
                // doubled. The clause is wrapped in parentheses because BridgeValveInfo adds it
                // after "AND".
                StringBuffer where = new StringBuffer()
                        .append("( FValveMac LIKE '%" + editOperator.getText().toString().trim().replace("'", "''") + "%' OR ")
                        .append("FValveCustomerNo LIKE'%" + editOperator.getText().toString().trim().replace("'", "''") + "%')");
                BridgeValveInfo(where.toString());
            }
        });
        listView.setAdapter(commonAdapter);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(view);

    }

    /**
     * Loads bridge candidates: active valves with a positive id in the default land, excluding the
     * bean's four current bridge MACs, plus any extra clause. It stops only when bridging is off;
     * auto mode just shows a toast and the query still runs.
     */
    private void BridgeValveInfo(String where) {
        try {

            if (!swFISBridgeConnect.isChecked()) {
                showShortToast("请启动桥连模式！！");
                return;
            }
            if (valveNewBean.getFBridgeConnectMode() == 1) {
                showShortToast("操作模式请设置为手动");
            }
            // Joins the bean's bridge values, not the text views, with trailing commas, for
            // example "A,B,C,D,". A null value becomes the text "null", and MACs picked in this
            // session are excluded only after they have been saved into the bean.
            StringBuffer excludeID = new StringBuffer()
                    .append(valveNewBean.getFBridgeConnectValve1() + ",")
                    .append(valveNewBean.getFBridgeConnectValve2() + ",")
                    .append(valveNewBean.getFBridgeConnectValve3() + ",")
                    .append(valveNewBean.getFBridgeConnectValve4() + ",");
            StringBuffer where1 = new StringBuffer();

            where1.append(String.format("FValveID >0  AND FLandID=%s AND FStatus=1 ", UserInfoUtils.getDefaultLandinfo().getFLandID()));
            where1.append(String.format("AND FValveMac NOT IN ( SELECT ID FROM dbo.F_Sys_SplitString_String('%s') ) ", excludeID.toString()));

            // A blank argument adds nothing, which is what loadData's initial call relies on.
            if (where.trim().length() > 0) {
                where1.append("AND " + where);
            }

            Map<String, Object> params = new HashMap<>();
            params.put("where", where1.toString());
            params.put("sort", "FValveGroup,FValveGroupNo ASC");
            APIUtils.okGoPost(mContext, Constant.BaseValve, "GetList", params, new ApiCallBack() {
                @Override
                public void onStart() {
                    showLoadingDialog("查询预定义水阀……");
                }

                @Override
                public void onSuccess(String result) {
                    // Parsing errors inside the callback are caught here, because the outer try
                    // only covers building and sending the request.
                    try {
                        JsonRootBean<List<VBaseValveNewBean>> rootBeanModel = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                        }.getType());
                        switch (rootBeanModel.getCode()) {
                            case "S1001":
                                beanList.clear();
                                List<VBaseValveNewBean> tranSysLandList = rootBeanModel.getData();
                                beanList.addAll(tranSysLandList);
                                if (commonAdapter != null)
                                    commonAdapter.setDatas(beanList);
                                break;
                            case "Q1001":
                                beanList.clear();
                                if (commonAdapter != null)
                                    commonAdapter.setDatas(beanList);
                                break;
                            default:
                                ToastUtil.showLongMessage(mContext, rootBeanModel.getMessage());
                                break;
                        }
                    } catch (JsonSyntaxException e1) {
                        e1.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                @Override
                public void onError(String result) {

                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Rebuilds the customer number from land code, group, group number and pile detail, skipping
     * blank parts and joining the rest with hyphens; the edited field itself is not used. For
     * example "L", "3", "12", "2" gives "L-3-12-2", and the trailing hyphen is cut by substring.
     * With all four blank the result is "".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        StringBuffer fValveCustomerNo = new StringBuffer();
        fValveCustomerNo.append(ValidateUtils.isEmpty(etFLandCode.getText().toString().trim()) ? "" : etFLandCode.getText().toString().trim() + "-");
        fValveCustomerNo.append(ValidateUtils.isEmpty(etFValveGroup.getText().toString().trim()) ? "" : etFValveGroup.getText().toString().trim() + "-");
        fValveCustomerNo.append(ValidateUtils.isEmpty(etFValveGroupNo.getText().toString().trim()) ? "" : etFValveGroupNo.getText().toString().trim() + "-");
        fValveCustomerNo.append(ValidateUtils.isEmpty(tvFValvePileDetailNo.getText().toString().trim()) ? "" : tvFValvePileDetailNo.getText().toString().trim() + "-");
        if (ValidateUtils.isEmpty(fValveCustomerNo.toString())) {
            tvFValveCustomerNo.setText("");
        } else {
            String s = fValveCustomerNo.toString();
            tvFValveCustomerNo.setText(s.substring(0, s.length() - 1));
        }
    }

    /**
     * Fills the pile-detail drop-down with 0 to 3, where 0 is shown blank to mean no pile detail.
     * Choosing a row sets the field's text, which fires the watcher and updates the customer
     * number. The local list shadows the station list field.
     */
    private void initSpw() {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<Integer>(mContext, R.layout.spiner_item_layout, list) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                final TextView tv = (TextView) holder.getView(R.id.tv_item);
                if (list.get(position) == 0) {
                    tv.setText("");
                } else {
                    tv.setText("" + list.get(position));
                }
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spinerPopWindow.dismiss();
                        tvFValvePileDetailNo.setText(tv.getText());

                    }
                });
            }
        };
        spinerPopWindow = new SpinerPopWindow<Integer>(mContext, list, commonRecycleViewAdapter);
        spinerPopWindow.setOnDismissListener(dismissListener);
    }

    /**
     * Restores the down arrow whenever the pile-detail drop-down closes, however it was dismissed.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.icon_down);
        }
    };

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first.
     */
    private void setTextImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFValvePileDetailNo.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Shows the coding rule that afterTextChanged follows: branch pipe, outlet pile and multi-port
     * codes joined by hyphens, prefixed by the land code when one is configured, with the
     * multi-port code optional.
     */
    private void explain() {
        StringBuffer condition = new StringBuffer();
        condition.append("如果土地编码没有配置\n")
                .append("阀门编码：【为支干管编码-出地桩编码-出地桩多口编码】\n")
                .append("如果土地编码有配置\n")
                .append("阀门编码：【土地编码-支干管编码-出地桩编码-出地桩多口编码】\n")
                .append("注：【出地桩多口编码选填】\n");
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage(condition.toString());
        builder.setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.createAlertDialog().show();
    }


}
