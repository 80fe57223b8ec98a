/*
 * Shows one valve's latest humidity and temperature readings, five of each, for one of its two
 * sides. initView parses the valve from the intent's JSON and takes the side from its device type.
 * loadData then asks the server for the newest stored record and renders it when the request
 * finishes. A device event callback registered in initContentView writes live readings into the
 * same bean and re-renders. Tapping the refresh icon sends the query command whose reply arrives
 * through that callback, and onDestroy unregisters it.
 */
package com.telvavio.dgmisnet.tool_activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VBusinessLandHumitureBean;
import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.clientaggregation.utils.PageUtils;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTQueryHumitureRes;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdHumitureResNode;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HumitureActivity extends BaseActivity {

    @BindView(R.id.tv_FValveMac)
    TextView tvFValveMac;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.tv_FHumidityText_1)
    TextView tvFHumidityText1;
    @BindView(R.id.tv_FTemperatureText_1)
    TextView tvFTemperatureText1;
    @BindView(R.id.tv_FHumidityText_2)
    TextView tvFHumidityText2;
    @BindView(R.id.tv_FTemperatureText_2)
    TextView tvFTemperatureText2;
    @BindView(R.id.tv_FHumidityText_3)
    TextView tvFHumidityText3;
    @BindView(R.id.tv_FTemperatureText_3)
    TextView tvFTemperatureText3;
    @BindView(R.id.tv_FHumidityText_4)
    TextView tvFHumidityText4;
    @BindView(R.id.tv_FTemperatureText_4)
    TextView tvFTemperatureText4;
    @BindView(R.id.tv_FHumidityText_5)
    TextView tvFHumidityText5;
    @BindView(R.id.tv_FTemperatureText_5)
    TextView tvFTemperatureText5;

    /**
     * Readings currently on screen. The server's first row replaces it whole, and device events
     * fill it field by field, so whichever arrives last is what initControl shows.
     */
    public VBusinessLandHumitureBean bean = new VBusinessLandHumitureBean();
    /**
     * Valve described by the intent extra. Its MAC labels the screen, its ID filters the server
     * query, and it is passed to the permission, refresh and send calls in onClick.
     */
    public VBaseValveNewBean valveNewBean = new VBaseValveNewBean();
    /**
     * Side selector copied from FDeviceType in initView. It starts at 1, so the left-side fields
     * are used until then.
     */
    private int location = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_humiture);
        mToolTitleText = "墒情详情";
        mContext = this;

        // The callback is stored on an object outside this activity and captures this activity's
        // views. That is why onDestroy sets it back to null.
        FragmentWaterNew.MainAct.setDeviceEventHumitureCallback(new DeviceEventCallback() {
            @Override
            public void DeviceClient_DeviceEvent(EventExtension.DeviceEventArgs deviceEventArgs) {
                // The cast assumes this callback only receives humiture query replies. A null
                // response stops with a toast and leaves the bean and views unchanged.
                CmdSTQueryHumitureRes tagCmd = (CmdSTQueryHumitureRes) deviceEventArgs.getCmdResponse();
                if(tagCmd == null) {
                    showShortToast("设备为空");
                    return;
                }
                CmdHumitureResNode cmdHumitureResNode = tagCmd.get_cmdBodyValue()
                        .getCmdHumitureResNode();

                // Left-side values go into the *_1_* fields and right-side values into *_2_*, the
                // two groups that initControl chooses between.
                bean.setFHumidity_1_1(cmdHumitureResNode.getFLeftHumidity_1());
                bean.setFHumidity_1_2(cmdHumitureResNode.getFLeftHumidity_2());
                bean.setFHumidity_1_3(cmdHumitureResNode.getFLeftHumidity_3());
                bean.setFHumidity_1_4(cmdHumitureResNode.getFLeftHumidity_4());
                bean.setFHumidity_1_5(cmdHumitureResNode.getFLeftHumidity_5());

                bean.setFTemperature_1_1(cmdHumitureResNode.getFLeftTemperature_1());
                bean.setFTemperature_1_2(cmdHumitureResNode.getFLeftTemperature_2());
                bean.setFTemperature_1_3(cmdHumitureResNode.getFLeftTemperature_3());
                bean.setFTemperature_1_4(cmdHumitureResNode.getFLeftTemperature_4());
                bean.setFTemperature_1_5(cmdHumitureResNode.getFLeftTemperature_5());

                bean.setFHumidity_2_1(cmdHumitureResNode.getFRightHumidity_1());
                bean.setFHumidity_2_2(cmdHumitureResNode.getFRightHumidity_2());
                bean.setFHumidity_2_3(cmdHumitureResNode.getFRightHumidity_3());
                bean.setFHumidity_2_4(cmdHumitureResNode.getFRightHumidity_4());
                bean.setFHumidity_2_5(cmdHumitureResNode.getFRightHumidity_5());

                bean.setFTemperature_2_1(cmdHumitureResNode.getFRightTemperature_1());
                bean.setFTemperature_2_2(cmdHumitureResNode.getFRightTemperature_2());
                bean.setFTemperature_2_3(cmdHumitureResNode.getFRightTemperature_3());
                bean.setFTemperature_2_4(cmdHumitureResNode.getFRightTemperature_4());
                bean.setFTemperature_2_5(cmdHumitureResNode.getFRightTemperature_5());

                // Puts back the idle icon that onClick swapped for the refreshing one, marking the
                // reply as received.
                imgRefresh.setImageResource(R.drawable.icon_refresh);
                initControl();

            }
        });
    }

    @Override
    protected void initView() {

        String jsonStr = getIntent().getStringExtra("valve_Model");
        // The parsed valve replaces the empty default instance. location follows its FDeviceType,
        // so a value of 2 selects the ② side.
        valveNewBean = GsonUtils.GsonToBean(jsonStr, VBaseValveNewBean.class);

        location = valveNewBean.getFDeviceType();
    }


    @Override
    protected void loadData() {
        searchData();
    }

    /**
     * Writes the selected side's ten values into the views with a % or ℃ suffix. For example, a
     * humidity of 35 shows as 35% and a temperature of 18 shows as 18℃.
     */
    private void initControl() {

        // FDeviceType 2 shows the ② side, everything else the ① side
        switch (location){
            // case 1 and default render the same way, so any FDeviceType other than 2, such as 0
            // or 3, shows the ① side from the *_1_* fields.
            case 1:
                //左侧
                tvFValveMac.setText(valveNewBean.getFValveMac() + "(①侧)");
                tvFHumidityText1.setText(String.valueOf(bean.getFHumidity_1_1()) + "%");
                tvFHumidityText2.setText(String.valueOf(bean.getFHumidity_1_2()) + "%");
                tvFHumidityText3.setText(String.valueOf(bean.getFHumidity_1_3()) + "%");
                tvFHumidityText4.setText(String.valueOf(bean.getFHumidity_1_4()) + "%");
                tvFHumidityText5.setText(String.valueOf(bean.getFHumidity_1_5()) + "%");
                tvFTemperatureText1.setText(String.valueOf(bean.getFTemperature_1_1()) + "℃");
                tvFTemperatureText2.setText(String.valueOf(bean.getFTemperature_1_2()) + "℃");
                tvFTemperatureText3.setText(String.valueOf(bean.getFTemperature_1_3()) + "℃");
                tvFTemperatureText4.setText(String.valueOf(bean.getFTemperature_1_4()) + "℃");
                tvFTemperatureText5.setText(String.valueOf(bean.getFTemperature_1_5()) + "℃");
                break;
            case 2:
                //右侧
                tvFValveMac.setText(valveNewBean.getFValveMac() + "(②侧)");
                tvFHumidityText1.setText(String.valueOf(bean.getFHumidity_2_1()) + "%");
                tvFHumidityText2.setText(String.valueOf(bean.getFHumidity_2_2()) + "%");
                tvFHumidityText3.setText(String.valueOf(bean.getFHumidity_2_3()) + "%");
                tvFHumidityText4.setText(String.valueOf(bean.getFHumidity_2_4()) + "%");
                tvFHumidityText5.setText(String.valueOf(bean.getFHumidity_2_5()) + "%");
                tvFTemperatureText1.setText(String.valueOf(bean.getFTemperature_2_1()) + "℃");
                tvFTemperatureText2.setText(String.valueOf(bean.getFTemperature_2_2()) + "℃");
                tvFTemperatureText3.setText(String.valueOf(bean.getFTemperature_2_3()) + "℃");
                tvFTemperatureText4.setText(String.valueOf(bean.getFTemperature_2_4()) + "℃");
                tvFTemperatureText5.setText(String.valueOf(bean.getFTemperature_2_5()) + "℃");
                break;
            default:
                //左侧
                tvFValveMac.setText(valveNewBean.getFValveMac() + "(①侧)");
                tvFHumidityText1.setText(String.valueOf(bean.getFHumidity_1_1()) + "%");
                tvFHumidityText2.setText(String.valueOf(bean.getFHumidity_1_2()) + "%");
                tvFHumidityText3.setText(String.valueOf(bean.getFHumidity_1_3()) + "%");
                tvFHumidityText4.setText(String.valueOf(bean.getFHumidity_1_4()) + "%");
                tvFHumidityText5.setText(String.valueOf(bean.getFHumidity_1_5()) + "%");
                tvFTemperatureText1.setText(String.valueOf(bean.getFTemperature_1_1()) + "℃");
                tvFTemperatureText2.setText(String.valueOf(bean.getFTemperature_1_2()) + "℃");
                tvFTemperatureText3.setText(String.valueOf(bean.getFTemperature_1_3()) + "℃");
                tvFTemperatureText4.setText(String.valueOf(bean.getFTemperature_1_4()) + "℃");
                tvFTemperatureText5.setText(String.valueOf(bean.getFTemperature_1_5()) + "℃");
                break;
        }
    }

    private void searchData() {
        try {
            Map<String, Object> map = new HashMap<>();
            // The filter is sent as a text expression built from the valve ID. The descending
            // FModifyTime sort puts the most recently modified record first, which is why only
            // element 0 is taken below.
            map.put("where", "FVlaveID = " + valveNewBean.getFValveID());
            map.put("sort", "FModifyTime DESC");

            APIUtils.okGoPost(mContext, Constant.BusinessLandHumiture, "GetList", map, new ApiCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String data) {
                    // The response is parsed as an envelope with a code, a message and a list of
                    // records.
                    JsonRootBean<List<VBusinessLandHumitureBean>> rootBean =
                            GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VBusinessLandHumitureBean>>>() {
                            }.getType());

                    // Only code S1001 counts as success. Any other code shows the server's message
                    // and keeps the previous bean.
                    switch (rootBean.getCode()) {
                        case "S1001":
                            //墒情
                            if (rootBean.getData() != null && !rootBean.getData().isEmpty()) {
                                bean = rootBean.getData().get(0);
                            }

                            break;
                        default:
                            ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                    }
                }

                @Override
                public void onError(String data) {
                    ToastUtil.showLongMessage(mContext, data);
                }

                @Override
                public void onFinish() {
                    // Runs after both success and error, so each request ends with one render. It
                    // uses the server row if one arrived, otherwise the bean as it stood.
                    initControl();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the refresh click handler are only filled here, after
        // super.onCreate returns. They are null before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing the shared callback stops device events from reaching this activity and its
        // views once it is gone.
        FragmentWaterNew.MainAct.setDeviceEventHumitureCallback(null);
        super.onDestroy();
    }

    @OnClick(R.id.img_refresh)
    public void onClick() {
        // Two guards, both showing PageUtils.message: the first when the valve lacks permissions,
        // the second when isRefreshValve returns true, which blocks the send.
        if(!PageUtils.HasPermissions(valveNewBean)){
            ToastUtil.showLongMessage(mContext, PageUtils.message);
            return;
        }

        if (PageUtils.isRefreshValve(valveNewBean)) {
            ToastUtil.showLongMessage(mContext, PageUtils.message);
            return;
        }

        // refresh
        imgRefresh.setImageResource(R.drawable.icon_refreshing);

        // The command goes out through the main activity's device client listener. Success only
        // means it was sent; the readings arrive later through the callback.
        SendResult result = PageUtils.RefresHumiture(FragmentWaterNew.MainAct.deviceClientListener, valveNewBean);
        if (result.isSuccess()) {
            showLongToast("命令发送成功");
        } else {
            showLongToast(result.getTipMessage());
        }
    }
}
