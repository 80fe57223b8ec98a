/*
 * Drives a four-output IO device on a sand-table demo screen: it loads the server settings and the
 * device record over HTTP, connects a device client, and lets the user query or switch outputs DO1
 * to DO4. Loading is a chain: loadData calls queryHeadConfig, its success calls queryHeadDevice,
 * and that success calls RegisterCallBack and then InitDeviceClient. Both records must arrive
 * before connecting, because InitDeviceClient reads from both. Client events reach MyHandle, which
 * routes them to the connection icon, to the register-response query, or to the reply parser. The
 * reply parser updates the cached DO states and repaints each row.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VHeadConfigConfigBean;
import com.telvavio.dgmisnet.bean.VHeadConfigConfigDeviceBean;
import com.telvavio.dgmisnet.headClientAggregation.callbackevent.DeviceEventHandler;
import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;
import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;
import com.telvavio.dgmisnet.headClientAggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.headClientAggregation.listener.SendResult;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadBase;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOControlReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchRes;
import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SandTableActivity extends BaseActivity {
    /**
     * Each DO row has a refresh icon, a toggle image and a status text; only the image and text
     * are repainted, from device replies in HandlerDOControl and HandlerDOSearch.
     */
    @BindView(R.id.icon_refresh_DO1)
    ImageView iconRefreshDO1;
    @BindView(R.id.image_DO1)
    ImageView imageDO1;
    @BindView(R.id.fStatus)
    TextView fStatus;
    @BindView(R.id.icon_refresh_DO2)
    ImageView iconRefreshDO2;
    @BindView(R.id.image_Do2)
    ImageView imageDo2;
    @BindView(R.id.fStatus_DO2)
    TextView fStatusDO2;
    @BindView(R.id.icon_refresh_DO3)
    ImageView iconRefreshDO3;
    @BindView(R.id.image_Do3)
    ImageView imageDo3;
    @BindView(R.id.fStatus_DO3)
    TextView fStatusDO3;
    @BindView(R.id.icon_refresh_DO4)
    ImageView iconRefreshDO4;
    @BindView(R.id.image_Do4)
    ImageView imageDo4;
    @BindView(R.id.fStatus_DO4)
    TextView fStatusDO4;
    @BindView(R.id.icon_image2)
    ImageView iconImage2;
    /**
     * Connection indicator: the Connected event sets it to icon_signal, and ModifyDeviceOnline
     * resets it from the device record's ConnectedState.
     */
    @BindView(R.id.server_lj)
    ImageView server_lj;

    //设备信息
    private VHeadConfigConfigDeviceBean bean = new VHeadConfigConfigDeviceBean();
    /**
     * Filled by queryHeadConfig; it supplies the server host, the per-system ports and the head
     * config id, which becomes the client's unique identifier and the key for sending commands.
     */
    private VHeadConfigConfigBean configBean = new VHeadConfigConfigBean();
    /**
     * Cached output states, all Close at start. A toggle tap sends the opposite of this value, so
     * the first tap sends Open until a reply says otherwise. Only replies change these fields;
     * sending a command does not.
     */
    private CmdEnumHead.CmdDOStatus cmdDOStatus_DO1 = CmdEnumHead.CmdDOStatus.Close;
    private CmdEnumHead.CmdDOStatus cmdDOStatus_DO2 = CmdEnumHead.CmdDOStatus.Close;
    private CmdEnumHead.CmdDOStatus cmdDOStatus_DO3 = CmdEnumHead.CmdDOStatus.Close;
    private CmdEnumHead.CmdDOStatus cmdDOStatus_DO4 = CmdEnumHead.CmdDOStatus.Close;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers the activity with AppManager before the layout is set.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_sand_table);
        mContext = this;
        mToolTitleText = "沙盘展示";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // Starts the load chain; no device traffic can happen until both HTTP queries succeed.
        queryHeadConfig();
    }

    /**
     * Turns device client events into screen updates. Events of other kinds fall through the
     * switch and are ignored.
     */
    class MyHandle extends Handler {
        /**
         * The sender of the latest event, set by the listener callback just before each message;
         * RegPackageResponse casts it to DeviceClient.
         */
        private Object object;


        public void setObject(Object object) {
            this.object = object;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Every message must carry a DeviceEventArgs; a wrong type throws inside the try
                // and is only printed.
                EventExtension.DeviceEventArgs eventArgs = (EventExtension.DeviceEventArgs) msg.obj;
                switch (eventArgs.getDeviceEvent()) {
                    case Connected:
                        server_lj.setImageResource(R.drawable.icon_signal);
                        break;
                    case RegPackageResponse:
                        // On a register-package response, a DI search is sent once for each device
                        // the sender holds.
                        DeviceClient deviceClient = (DeviceClient) this.object;
                        for (Device device : deviceClient.getDeviceConcurrentHashMap().values()) {
                            regPackageResponse(device);
                        }
                        break;
                    case ReceiveData:
                        DeviceClient deviceClientCallBack = (DeviceClient) this.object;
                        IO345GCmdHandler(eventArgs);
                        break; //接收数据
                    case ConnectedNotify:
                        DeviceNotifyHangler(eventArgs);
                        break;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    ;
    /**
     * One handler instance is shared by all events, so its object field always holds the most
     * recent sender.
     */
    MyHandle myHandle = new MyHandle();
    /**
     * Holds the device clients (in _DeviceContainer), connects them and sends commands keyed by
     * the client's unique identifier.
     */
    private DeviceClientListener deviceClientListener = new DeviceClientListener();

    private void queryHeadConfig() {
        Map<String, Object> paramarray = new HashMap<>();
        // The fixed key selects which head configuration record the server returns.
        paramarray.put("fKeyID", 100105400);
        APIUtils.okGoPost(mContext, Constant.HeadConfig, "GetModel", paramarray, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                JsonRootBean<VHeadConfigConfigBean> bean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VHeadConfigConfigBean>>() {
                }.getType());
                String code = bean.getCode();
                // Only code S1001 continues to the device query; any other code ends the chain
                // here and nothing is connected.
                switch (code) {
                    case "S1001":
                        configBean = bean.getData();
                        queryHeadDevice();
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }


    private void queryHeadDevice() {
        Map<String, Object> paramarray = new HashMap<>();
        // The fixed key selects the device record whose address, types and name drive the client
        // setup.
        paramarray.put("fKeyID", 100117200);
        APIUtils.okGoPost(mContext, Constant.HeadConfigConfigDevice, "GetModel", paramarray, new ApiCallBack() {
            @Override
            public void onSuccess(String result) {
                JsonRootBean<VHeadConfigConfigDeviceBean> bean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VHeadConfigConfigDeviceBean>>() {
                }.getType());
                String code = bean.getCode();
                switch (code) {
                    case "S1001":
                        // Assigned to the outer field by name because the local parse result is
                        // also called bean.
                        SandTableActivity.this.bean = bean.getData();
                        // RegisterCallBack runs only after both records are stored, which
                        // InitDeviceClient needs.
                        RegisterCallBack();
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void RegisterCallBack() {
        // a reply that comes back after the user has left connects nothing
        if (isDestroyed()) {
            return;
        }
        // The handler must be set before InitDeviceClient connects, so the first Connected event
        // is not missed.
        deviceClientListener.setDeviceEventHandler(new DeviceEventHandler() {
            @Override
            public void DeviceEventArgs(Object sender, EventExtension.DeviceEventArgs eventArgs) {
                // A pooled Message carries the event args; the sender is stored on the handler
                // first, because handleMessage reads it for RegPackageResponse.
                Message msg = Message.obtain();
                msg.obj = eventArgs;
                SandTableActivity.this.myHandle.setObject(sender);
                SandTableActivity.this.myHandle.handleMessage(msg);
            }
        });
        InitDeviceClient();
    }

    private void InitDeviceClient() {
        try {
            DevicePara devicePara = new DevicePara();
            devicePara.setFDeviceTypeID(bean.getFDeviceTypeID());
            devicePara.setFSystemTypeID(bean.getFSystemTypeID());
            devicePara.setFServerHost(configBean.getFServerHost());
            devicePara.setPrimaryKeyID(configBean.getFHeadConfigID());
            // The primary key as a string is the client key; SendCommand calls and the
            // DeviceNotifyHangler lookup use the same string built from the head config id.
            devicePara.setUniqueIdentifier(String.valueOf(devicePara.getPrimaryKeyID()));
            // The system type picks which configured port to connect to; values other than 1 to 4
            // leave the port unset.
            switch (devicePara.getFSystemTypeID()) {
                case 1:
                    devicePara.setFServerPort(configBean.getFServerPortIO34Fertilizer());
                    break;
                case 2:
                    devicePara.setFServerPort(configBean.getFServerPortIO34());
                    break;
                case 3:
                    devicePara.setFServerPort(configBean.getFServerPort485WFR());
                    break;
                case 4:
                    devicePara.setFServerPort(configBean.getFServerPortWeatherStation());
                    break;
            }
            deviceClientListener.AddDevice(devicePara);
            // Each client in the container gets a one-element device list built from the same
            // device record.
            for (DeviceClient deviceClient : deviceClientListener._DeviceContainer.values()) {
                //初始化头设备
                List<Device> deviceList = new ArrayList<>();
                Device device = new Device();
                device.setDeviceName(bean.getFDeviceName());
                // Addresses are stored as hex text: "1F" parses to 31; values above 7F wrap when
                // cast, e.g. "FF" gives 255 and then (byte) -1.
                device.setaCThreePhaseSlaveAddress((byte) Integer.parseInt(bean.getFACThreePhaseSlaveAddress(), 16));
                device.setaCThreePhaseEnableStatus((byte) bean.getFACThreePhaseEnableStatus());
                device.setSort((short) bean.getFSort());
                device.setDeviceAddress((byte) Integer.parseInt(bean.getFDeviceAddress(), 16));
                // Devices start marked as connected (1), until an online notice changes that.
                device.setConnectedState((byte) 1);//默认连接
                deviceList.add(device);
                deviceClientListener.InitHeadClientDevice(deviceClient.getUniqueIdentifier(), deviceList);
            }
            // Connects only if every hex field parsed; a NumberFormatException skips ConnectAll
            // and is only printed.
            deviceClientListener.ConnectAll();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared before the clients are removed, so this activity stops receiving
        // events before its connections are torn down.
        deviceClientListener.setDeviceEventHandler(null);
        deviceClientListener.RemoveAll();
        super.onDestroy();
    }

    /**
     * Answers a register-package response by sending a DI search request to the device's slave
     * address, through the client keyed by the head config id.
     */
    private void regPackageResponse(Device device) {
        try {
            //PackageResponse Type
            CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
            cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(bean.getFDeviceAddress()));
            // BuildCmdContent must run after the slave address is set and before get_CMD_Content
            // is read; the other senders follow the same order.
            cmdHeadIO34DISearchReq.BuildCmdContent();
            Log.i("tag", "regPackageResponse: 注册宝发送" + cmdHeadIO34DISearchReq.get_CMD_Content());
            deviceClientListener.SendCommand(String.valueOf(configBean.getFHeadConfigID()), cmdHeadIO34DISearchReq.get_CMD_Content(), 300);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles an online notice: logs the head client's state (or null if no client has that key),
     * then refreshes every device of every client in the notice.
     */
    private void DeviceNotifyHangler(final EventExtension.DeviceEventArgs e) {
        ConcurrentHashMap<String, DeviceClient> deviceClientConcurrentHashMap = e.getDeviceList();
        // the client map is keyed by the head config id as a string
        DeviceClient headClient = deviceClientConcurrentHashMap.get(String.valueOf(configBean.getFHeadConfigID()));
        Log.i("tag", "DeviceNotifyHangler: 设备上线通知" + (headClient == null ? null : headClient.getConnectedState()));
        Set<String> hskeys = deviceClientConcurrentHashMap.keySet();
        for (String key : hskeys) {
            DeviceClient deviceClient = deviceClientConcurrentHashMap.get(key);
            for (Device device : deviceClient.getDeviceConcurrentHashMap().values()) {
                ModifyDeviceOnline(device);//刷新设备在线状态
            }
        }
    }

    /**
     * Copies the connection state only from the device whose address matches the record; both
     * sides are cast to byte, so "FF" and an address of -1 compare equal. The icon is set on every
     * call, even with no match, from the stored state: 1 shows icon_dkjz and any other value shows
     * icon_signal.
     */
    private void ModifyDeviceOnline(Device d) {
        if (d.getDeviceAddress() == (byte) Integer.parseInt(bean.getFDeviceAddress(), 16)) {
            bean.ConnectedState = d.getConnectedState();
        }
        server_lj.setImageResource(bean.ConnectedState == 1 ? R.drawable.icon_dkjz : R.drawable.icon_signal);
    }


    @OnClick({R.id.icon_refresh_DO1, R.id.icon_refresh_DO2, R.id.icon_refresh_DO3, R.id.icon_refresh_DO4, R.id.image_DO1, R.id.image_Do2, R.id.image_Do3, R.id.image_Do4})
    public void onClick(View view) {
        // All four refresh icons send the same query, which reads all four outputs at once.
        switch (view.getId()) {
            case R.id.icon_refresh_DO1:
            case R.id.icon_refresh_DO2:
            case R.id.icon_refresh_DO3:
            case R.id.icon_refresh_DO4:
                HeadControl_IO34DOSearchReq();
                break;
            case R.id.image_DO1:
                // Toggles use the cached state, not the image; tapping twice before a reply
                // arrives sends the same command twice.
                if (cmdDOStatus_DO1 == CmdEnumHead.CmdDOStatus.Open) {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Close, CmdEnumHead.CmdDOAddress.DO1);//关闭DO1
                } else {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Open, CmdEnumHead.CmdDOAddress.DO1);//打开DO1
                }
                break;
            case R.id.image_Do2:

                if (cmdDOStatus_DO2 == CmdEnumHead.CmdDOStatus.Open) {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Close, CmdEnumHead.CmdDOAddress.DO2);//关闭DO2
                } else {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Open, CmdEnumHead.CmdDOAddress.DO2);//打开DO2
                }

                break;
            case R.id.image_Do3:

                if (cmdDOStatus_DO3 == CmdEnumHead.CmdDOStatus.Open) {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Close, CmdEnumHead.CmdDOAddress.DO3);//关闭DO3
                } else {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Open, CmdEnumHead.CmdDOAddress.DO3);//打开DO3
                }

                break;
            case R.id.image_Do4:


                if (cmdDOStatus_DO4 == CmdEnumHead.CmdDOStatus.Open) {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Close, CmdEnumHead.CmdDOAddress.DO4);//关闭DO4
                } else {
                    HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus.Open, CmdEnumHead.CmdDOAddress.DO4);//打开DO4
                }

                break;
        }
    }

    /**
     * DO状态查询
     */
    private void HeadControl_IO34DOSearchReq() {
        // Queries the state of all four outputs; the reply arrives later as function 0x01 and is
        // handled by HandlerDOSearch.
        CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
        cmdHeadIO34DOSearchReq.setSlaveAddress((byte) Integer.parseInt(bean.getFDeviceAddress(), 16));
        cmdHeadIO34DOSearchReq.BuildCmdContent();
        SendResult sendResult = deviceClientListener.SendCommand(String.valueOf(bean.getFHeadConfigID()), cmdHeadIO34DOSearchReq.get_CMD_Content(), 200);
        // A failed send only shows its tip message; the cached states stay as they were.
        if (!sendResult.isSuccess()) {
            showShortToast(sendResult.getTipMessage());
        }
    }

    /**
     * DO控制
     *
     * @param status     目标状态
     * @param _DOAddress DO地址
     */
    private void HeadControl_IO34Control_DO(CmdEnumHead.CmdDOStatus status, CmdEnumHead.CmdDOAddress _DOAddress) {
        // Builds a control frame for one output with the target state; the screen changes only
        // when the device echoes it back as function 0x05.
        CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq();
        cmdHeadIO34DOControlReq.setSlaveAddress(ConvertUtils.HEXToByte(bean.getFDeviceAddress()));
        cmdHeadIO34DOControlReq.setDOAddress(_DOAddress);//DO1 - DO4
        cmdHeadIO34DOControlReq.setCmdDOStatus(status);
        cmdHeadIO34DOControlReq.BuildCmdContent();
        SendResult result = deviceClientListener.SendCommand(String.valueOf(configBean.getFHeadConfigID()), cmdHeadIO34DOControlReq.get_CMD_Content(), 300);
        if (!result.isSuccess()) {
            showShortToast(result.getTipMessage());
        }
    }

    private void IO345GCmdHandler(EventExtension.DeviceEventArgs e) {


        // The raw reply is kept so it can be parsed again by the type that matches its function
        // number.
        String mCmdContent = e.getReceiveMessage();
        CmdHeadBase cmdHeadBase = new CmdHeadBase(e.getReceiveMessage());
        // A first parse with the base type only reads the function number, which decides the reply
        // type.
        cmdHeadBase.ParseCmdContent();
        // Function numbers other than 0x01 and 0x05 are ignored.
        switch (cmdHeadBase.getFunctionNO()) {
            case (byte) 0x01://IO34DOSearchRes
            {
                CmdHeadIO34DOSearchRes cmdHeadIO34DOSearchRes = new CmdHeadIO34DOSearchRes(mCmdContent);
                cmdHeadIO34DOSearchRes.ParseCmdContent();
                HandlerDOSearch(cmdHeadIO34DOSearchRes.CmdDOResStatus);
            }
            break;
            case (byte) 0x05://IO34DOControlRes
            {
                // The control reply is parsed with the request type and gives back the slave
                // address, output and state of the echoed command.
                CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq(mCmdContent);
                cmdHeadIO34DOControlReq.ParseCmdContent();
                HandlerDOControl(cmdHeadIO34DOControlReq.getSlaveAddress(), cmdHeadIO34DOControlReq.getDOAddress(), cmdHeadIO34DOControlReq.getCmdDOStatus());
            }
            break;
        }
    }

    /**
     * Updates only the one output named in the reply: the cached state, the image and the text. An
     * Open output shows icon_close and "开"; anything else shows icon_open and "关".
     */
    private void HandlerDOControl(byte _DeviceAddressList_0, CmdEnumHead.CmdDOAddress cmdDOAddress, CmdEnumHead.CmdDOStatus status) {
        switch (cmdDOAddress) {
            case DO1:
                if (status == CmdEnumHead.CmdDOStatus.Open) {
                    imageDO1.setImageResource(R.drawable.icon_close);
                    fStatus.setText("开");
                    cmdDOStatus_DO1 = CmdEnumHead.CmdDOStatus.Open;
                } else {
                    imageDO1.setImageResource(R.drawable.icon_open);
                    fStatus.setText("关");
                    cmdDOStatus_DO1 = CmdEnumHead.CmdDOStatus.Close;
                }
                break;
            case DO2:
                if (status == CmdEnumHead.CmdDOStatus.Open) {
                    cmdDOStatus_DO2 = CmdEnumHead.CmdDOStatus.Open;
                    imageDo2.setImageResource(R.drawable.icon_close);
                    fStatusDO2.setText("开");
                } else {
                    cmdDOStatus_DO2 = CmdEnumHead.CmdDOStatus.Close;
                    imageDo2.setImageResource(R.drawable.icon_open);
                    fStatusDO2.setText("关");
                }
                break;
            case DO3:
                if (status == CmdEnumHead.CmdDOStatus.Open) {
                    cmdDOStatus_DO3 = CmdEnumHead.CmdDOStatus.Open;
                    imageDo3.setImageResource(R.drawable.icon_close);
                    fStatusDO3.setText("开");
                } else {
                    cmdDOStatus_DO3 = CmdEnumHead.CmdDOStatus.Close;
                    imageDo3.setImageResource(R.drawable.icon_open);
                    fStatusDO3.setText("关");
                }
                break;
            case DO4:
                if (status == CmdEnumHead.CmdDOStatus.Open) {
                    cmdDOStatus_DO4 = CmdEnumHead.CmdDOStatus.Open;
                    imageDo4.setImageResource(R.drawable.icon_close);
                    fStatusDO4.setText("开");
                } else {
                    cmdDOStatus_DO4 = CmdEnumHead.CmdDOStatus.Close;
                    imageDo4.setImageResource(R.drawable.icon_open);
                    fStatusDO4.setText("关");
                }
                break;
        }
    }

    /**
     * Replaces all four cached states at once from a search reply, then repaints each text and
     * image with the same Open mapping that HandlerDOControl uses.
     */
    private void HandlerDOSearch(CmdEnumHead.CmdDOResStatus cmdDOResStatus) {
        cmdDOStatus_DO1 = cmdDOResStatus.getDO1Status();
        cmdDOStatus_DO2 = cmdDOResStatus.getDO2Status();
        cmdDOStatus_DO3 = cmdDOResStatus.getDO3Status();
        cmdDOStatus_DO4 = cmdDOResStatus.getDO4Status();
        fStatus.setText(cmdDOResStatus.getDO1Status() == CmdEnumHead.CmdDOStatus.Open ? "开" : "关");
        fStatusDO2.setText(cmdDOResStatus.getDO2Status() == CmdEnumHead.CmdDOStatus.Open ? "开" : "关");
        fStatusDO3.setText(cmdDOResStatus.getDO3Status() == CmdEnumHead.CmdDOStatus.Open ? "开" : "关");
        fStatusDO4.setText(cmdDOResStatus.getDO4Status() == CmdEnumHead.CmdDOStatus.Open ? "开" : "关");
        imageDO1.setImageResource(cmdDOResStatus.getDO1Status() == CmdEnumHead.CmdDOStatus.Open ? R.drawable.icon_close : R.drawable.icon_open);
        imageDo2.setImageResource(cmdDOResStatus.getDO2Status() == CmdEnumHead.CmdDOStatus.Open ? R.drawable.icon_close : R.drawable.icon_open);
        imageDo3.setImageResource(cmdDOResStatus.getDO3Status() == CmdEnumHead.CmdDOStatus.Open ? R.drawable.icon_close : R.drawable.icon_open);
        imageDo4.setImageResource(cmdDOResStatus.getDO4Status() == CmdEnumHead.CmdDOStatus.Open ? R.drawable.icon_close : R.drawable.icon_open);
    }
}
