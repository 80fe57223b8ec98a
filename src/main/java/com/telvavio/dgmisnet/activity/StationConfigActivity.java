/*
 * Shows and edits the reporting configuration of one base station, chosen by the "FStationID"
 * extra. initView fetches the newest config record for that station, and its success callback
 * stores the record and a JSON snapshot of it, then fills the form through initControl on the UI
 * thread. The save button asks for confirmation, copies the form back into the same record object
 * and posts the untouched snapshot together with the edited JSON. A version code is picked from a
 * drop-down popup built over the station version list.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseStationConfigBean;
import com.telvavio.dgmisnet.bean.VBaseStationVersionBean;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationConfigActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_FWorkingRefreshInterval)
    EditText etFWorkingRefreshInterval;
    @BindView(R.id.sw_FAutoReportEnvironData)
    Switch swFAutoReportEnvironData;
    @BindView(R.id.et_FNonWorkingRefreshInterval)
    EditText etFNonWorkingRefreshInterval;
    @BindView(R.id.sw_FNonWorkingAutoReportFlag)
    Switch swFNonWorkingAutoReportFlag;
    @BindView(R.id.ed_TurnSendods)
    EditText edTurnSendods;
    @BindView(R.id.rd_Work_Mode)
    RadioGroup rdWorkMode;
    @BindView(R.id.station_Save_btn)
    Button stationSaveBtn;
    @BindView(R.id.tv_FVersionCode)
    TextView tvFVersionCode;
    @BindView(R.id.et_FBatteryPowerLower)
    EditText etFBatteryPowerLower;
    @BindView(R.id.et_FBatteryPowerUpper)
    EditText etFBatteryPowerUpper;
    /**
     * Stays null until a config record has loaded, and onClick uses that null as its "not ready"
     * signal.
     */
    SpinerPopWindow<VBaseStationVersionBean> spinerPopWindow;
    /**
     * Station versions are read once, when the activity instance is created, and feed both the
     * adapter and the popup.
     */
    List<VBaseStationVersionBean> list = UserInfoUtils.getStationVersion();
    /**
     * jsonBean holds the config as loaded; because configBeanNew is later edited in place, this
     * string is the only copy of the original values that is sent as "jsonOldString".
     */
    private String operateType, jsonBean = null;
    VBaseStationConfigBean configBeanNew = null;
    CommonRecycleViewAdapter commonRecycleViewAdapter = null;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_station_config);
        mToolTitleText = "基站配置";
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        operateType = intent.getStringExtra("OperateKey");
        // If the extra is absent, the station ID defaults to 0 and the query asks for "FStationID
        // =0".
        getStationConfig(intent.getLongExtra("FStationID", 0));
    }

    /**
     * Must run only after configBeanNew is set, because it reads every form value from it; each
     * row click stores the version name as the label's text and the version code as its tag.
     */
    private void initControl() {
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<VBaseStationVersionBean>(mContext, R.layout.spiner_item_layout, list) {
            @Override
            public void convert(final BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_item, mDatas.get(position).getFVersionCodeName());
                // Each row bind switches the label's arrow to the "up" icon, matching the open
                // popup.
                setTextImage(R.drawable.icon_up);
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spinerPopWindow.dismiss();
                        tvFVersionCode.setText(mDatas.get(position).getFVersionCodeName());
                        // The tag, not the displayed name, is what the save path parses as the
                        // integer version code.
                        tvFVersionCode.setTag(mDatas.get(position).getFVersionCode());
                        setTextImage(R.drawable.icon_down);
                    }
                });
            }
        };
        spinerPopWindow = new SpinerPopWindow<>(mContext, list, commonRecycleViewAdapter);
        spinerPopWindow.setOnDismissListener(dismissListener);
        etFWorkingRefreshInterval.setText(configBeanNew.getFWorkingRefreshInterval() + "");
        swFAutoReportEnvironData.setChecked(configBeanNew.getFAutoReportEnvironData() == 1);
        etFNonWorkingRefreshInterval.setText(configBeanNew.getFNonWorkingRefreshInterval() + "");
        swFNonWorkingAutoReportFlag.setChecked(configBeanNew.getFNonWorkingAutoReportFlag() == 1);
        edTurnSendods.setText(configBeanNew.getFTurnSednods() + "");
        // FWorkMode is 1-based against the radio group's children, so mode 2 selects child index
        // 1.
        RadioButton radioButton = (RadioButton) rdWorkMode.getChildAt(configBeanNew.getFWorkMode() - 1);
        radioButton.setChecked(true);
        tvFVersionCode.setText(configBeanNew.getFVersionCodeName());
        // Seeds the tag with the stored code so that saving without opening the popup sends the
        // original version back.
        tvFVersionCode.setTag(configBeanNew.getFVersionCode());
        etFBatteryPowerLower.setText(configBeanNew.getFBatteryPowerLower() + "");
        etFBatteryPowerUpper.setText(configBeanNew.getFBatteryPowerUpper() + "");
    }

    /**
     * Builds a filter string such as "FStationID =15" and sorts by creation time newest-first, so
     * element 0 of the result is the most recent config.
     */
    private void getStationConfig(long stationID) {
        Map<String, Object> map = new HashMap<>();
        map.put("where", "FStationID =" + stationID);
        map.put("sort", "FCreateTime DESC");
        APIUtils.okGoPost(mContext, Constant.BaseStationConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VBaseStationConfigBean>>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        List<VBaseStationConfigBean> configList = (List<VBaseStationConfigBean>) rootBean.getData();
                        // An empty or missing list leaves configBeanNew null, so the form is never
                        // filled and both clickable views do nothing.
                        if (configList == null || configList.isEmpty()) {
                            break;
                        }
                        configBeanNew = configList.get(0);
                        // The snapshot is taken before any edit, giving the "old" half of the
                        // update request.
                        jsonBean = GsonUtils.GsonString(configBeanNew);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initControl();
                            }
                        });
                        break;
                    // "Q1001" and any other code are ignored, so the form stays empty.
                    case "Q1001":
                        break;
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.showLongMessage(mContext, response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers that route to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.station_Save_btn, R.id.tv_FVersionCode})
    public void onClick(View view) {
        // Blocks saving and opening the picker until a config has loaded and initControl has built
        // the popup.
        if (spinerPopWindow == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.station_Save_btn:
                DialogUtils.ShowTowTipDialog(mContext, new DialogHandleCallBack() {
                    @Override
                    public void confirm() {
                        // The checked button's tag is parsed as the work mode, so each radio
                        // button's tag must hold an integer string.
                        for (int i = 0; i < rdWorkMode.getChildCount(); i++) {
                            RadioButton radioButton = (RadioButton) rdWorkMode.getChildAt(i);
                            if (radioButton.isChecked()) {
                                configBeanNew.setFWorkMode(Integer.parseInt(radioButton.getTag().toString()));
                            }
                        }
                        configBeanNew.setFAutoReportEnvironData(swFAutoReportEnvironData.isChecked() ? 1 : 0);
                        configBeanNew.setFNonWorkingAutoReportFlag(swFNonWorkingAutoReportFlag.isChecked() ? 1 : 0);
                        // A blank or non-numeric field throws here, shows a toast and returns
                        // before onSave, so nothing is sent.
                        try {
                        configBeanNew.setFWorkingRefreshInterval(Integer.parseInt(etFWorkingRefreshInterval.getText().toString()));
                        configBeanNew.setFNonWorkingRefreshInterval(Integer.parseInt(etFNonWorkingRefreshInterval.getText().toString()));
                        configBeanNew.setFTurnSednods(Integer.parseInt(edTurnSendods.getText().toString()));
                        configBeanNew.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                        configBeanNew.setFVersionCode(Integer.parseInt(tvFVersionCode.getTag().toString()));
                        // The battery limits are parsed as doubles, unlike the other numeric
                        // fields, so input such as 3.7 is accepted.
                        configBeanNew.setFBatteryPowerLower(Double.parseDouble(etFBatteryPowerLower.getText().toString()));
                        configBeanNew.setFBatteryPowerUpper(Double.parseDouble(etFBatteryPowerUpper.getText().toString()));
                        } catch (NumberFormatException e) {
                            ToastUtil.showShortMessage(mContext, "请输入有效数字");
                            return;
                        }
                        onSave();
                    }

                    @Override
                    public void cancel() {

                    }
                }, "确定保存数据?");
                break;
            case R.id.tv_FVersionCode:
                // Sizes the popup to the label's current width so the list lines up under it.
                spinerPopWindow.setWidth(tvFVersionCode.getWidth());
                spinerPopWindow.showAsDropDown(tvFVersionCode);
                setTextImage(R.drawable.icon_up);
                break;
        }
    }

    /**
     * Sends the original snapshot and the edited record as two JSON strings in a single "Update"
     * call.
     */
    private void onSave() {
        Map<String, Object> map = new HashMap<>();
        map.put("jsonOldString", jsonBean);
        map.put("jsonNewString", GsonUtils.GsonString(configBeanNew));
        Log.i("configBeanNew", "configBeanNew: " + GsonUtils.GsonString(configBeanNew));
        Log.i("configBean", "configBean: " + jsonBean);
        APIUtils.okGoPost(mContext, Constant.BaseStationConfig, "Update", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<VBaseStationBean>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        // On success, it returns result code 2 with the station's connection
                        // number in the "Connect" extra, then closes the screen.
                        Intent intent = new Intent();
                        intent.putExtra("Connect", configBeanNew.getFConnectNo());
                        setResult(2, intent);
                        finish();
                        ToastUtil.showShortMessage(mContext, rootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.showLongMessage(mContext, response);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Restores the "down" arrow however the popup closes, whether by a row click or by touching
     * outside it.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(R.drawable.icon_down);
        }
    };

    private void setTextImage(int res) {
        Drawable nav_up = getResources().getDrawable(res);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
        // the drawable's minimum size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvFVersionCode.setCompoundDrawables(null, null, nav_up, null);
    }
}
