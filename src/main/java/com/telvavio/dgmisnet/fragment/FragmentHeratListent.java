/*
 * Builds a screen that loads the signed-in user's head configurations from the server, shows the
 * devices of one configuration as rows, and connects to those devices so their state and any
 * control commands pass through the rows. Loading is a chain of callbacks: loadData, then
 * QueryHeadConfig, then retrieveConfigDevice, then retrieveCompanyDevice, which merges the device
 * list with its detail records and then registers the event callback and connects. Device events
 * from deviceClientListener are reposted to MyHandle on the main looper, and the Handler methods
 * there update the same VHeadConfigConfigDeviceBean objects that the adapter draws. Row buttons
 * build IO34EventAgrs and send commands through HeadControl_IO34Control. Switching configuration
 * in the bottom dialog drops the clients and restarts the chain from QueryHeadConfig.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.TabActivity;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.bean.HeadDeviceMesage;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VHeadConfigConfigBean;
import com.telvavio.dgmisnet.bean.VHeadConfigConfigDeviceBean;
import com.telvavio.dgmisnet.bean.VHeadConfigDeviceConfigDetail;
import com.telvavio.dgmisnet.bean.VHeadConfigUserHeadManageBean;
import com.telvavio.dgmisnet.headClientAggregation.callbackevent.DeviceEventHandler;
import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;
import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;
import com.telvavio.dgmisnet.headClientAggregation.event.IO34EventAgrs;
import com.telvavio.dgmisnet.headClientAggregation.headutil.HeadUtil;
import com.telvavio.dgmisnet.headClientAggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.headClientAggregation.listener.SendResult;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadBase;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadHeapsteadACQueryReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadHeapsteadACQueryRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34AISearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34AISearchResReport;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchResReport;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOControlReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchResReport;
import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fragment listing the devices of the selected head configuration.
 */
public class FragmentHeratListent extends BaseFragment {
    private static final String TAG = "FragmentHerat";

    /**
     * The returned fragment carries an empty argument bundle, so each instance starts the same way
     * and takes its data from the server requests started by initData.
     */
    public static FragmentHeratListent getInstance(String systemTypeName, String systemTypeItems) {
        FragmentHeratListent fragment = new FragmentHeratListent();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Context mContext;
    /**
     * Server model of the selected head configuration. InitDeviceClient reads the server host, the
     * ports and the head config ID from it, so it must be filled by QueryHeadConfig before any
     * client is created.
     */
    private VHeadConfigConfigBean configBean = new VHeadConfigConfigBean();
    /**
     * Every head configuration the user may pick from. loadData fills it, and the bottom dialog
     * lists it.
     */
    private List<VHeadConfigUserHeadManageBean> configUserHeadManageBeanList = new ArrayList<>();
    /**
     * The configuration now shown. Its FHeadSettingManageID chooses the row layout, and its
     * FHeadConfigID is both the key for later queries and the client key used by most send calls.
     */
    private VHeadConfigUserHeadManageBean configUserHeadManageBean = new VHeadConfigUserHeadManageBean();
    /**
     * Per-sensor detail records of the current configuration. HeadUtil.getProcessDateList merges
     * them into deviceBeans.
     */
    private List<VHeadConfigDeviceConfigDetail> configDetails = new ArrayList<>();
    /**
     * Rows of the list. The event handlers look up and change these objects in place, so the
     * adapter must hold this same list for their changes to show.
     */
    private List<VHeadConfigConfigDeviceBean> deviceBeans = new ArrayList<>();
    private CommonRecycleViewAdapter commonRecycleViewAdapter;
    private boolean ConnectFlag = false;

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to this inflated view, and initControl then reads
        // recHeart, so binding has to come first.
        View view = View.inflate(getContext(), R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // The activity is stored as mContext because every request, toast and dialog below uses
        // it.
        mContext = getActivity();
        initControl();
    }

    @Override
    protected void initData() {
        // Starts the request chain. Its result reaches the views only through asynchronous
        // callbacks.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Clients are dropped first so that no new events are posted to the handler once the view
        // is going away.
        deviceClientListener.RemoveAll();
        // A null token clears every pending message and Runnable of this handler. That includes
        // the delayed DO reset and the delayed AC query, which would otherwise run against views
        // that have been unbound.
        myHandle.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Unbinding happens after super.onDestroyView so that the base class still sees bound
        // views during its own teardown.
        unbinder.unbind();
    }

    /**
     * Request head configuration list for current user and update UI widgets.
     */
    private void loadData() {
        // Only logs the company ID. The query below filters by user ID.
        Log.i(TAG, "loadData: "+ UserInfoUtils.getUserInfo().getFCompanyID());
        Map<String, Object> map = new HashMap<>();
        // The server receives this raw where clause: only this user's configurations, leaving out
        // system type 4.
        map.put("where",String.format("FUserID= %s  AND FSystemTypeID != 4",UserInfoUtils.getUserInfo().getFUserID()));
        // Ascending FHeadSettingManageID decides which configuration is at index 0, and that entry
        // is taken as the default.
        map.put("sort","FHeadSettingManageID ASC ");

        APIUtils.okGoPost(mContext, Constant.HeadConfigUserHeadManage, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String error) {

            }

            // The response is read as a JsonRootBean whose data is a list. The code string chooses
            // between success, the empty case and an error.
            @Override
            public void onSuccess(String responseJson) {
                Type jsonType = new TypeToken<JsonRootBean<List<VHeadConfigUserHeadManageBean>>>() {
                }.getType();
                JsonRootBean jsonRootBean = GsonUtils.fromJson(responseJson, jsonType);
                switch (jsonRootBean.getCode()) {
                    // On S1001 the list becomes visible and the chain goes on. On Q1001 the list
                    // is hidden and the tooltip image is shown. Any other code only shows the
                    // server's message.
                    case "S1001":
                        configUserHeadManageBeanList = (List<VHeadConfigUserHeadManageBean>) jsonRootBean.getData();
                        // The first entry after the ascending sort is used, so the smallest
                        // FHeadSettingManageID is shown when the screen opens.
                        configUserHeadManageBean = configUserHeadManageBeanList.get(0); //Default Main
                        lineHeratRec.setVisibility(View.VISIBLE);
                        imgTooltip.setVisibility(View.GONE);
                        // The next link of the chain. Its callback goes on to
                        // retrieveConfigDevice.
                        QueryHeadConfig(configUserHeadManageBean.getFHeadConfigID());
                        tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                        break;
                    case "Q1001":
                        ToastUtil.showShortMessage(mContext,jsonRootBean.getMessage());
                        lineHeratRec.setVisibility(View.GONE);
                        imgTooltip.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                }
            }
        });
    }

    /**
     * POST network request.(HeadConfig)
     *
     * @param headConfigID VHeadConfigConfigBean Primary key
     * */
    private void QueryHeadConfig(long headConfigID) {
        // fKeyID is the primary key that GetModel looks up.
        Map<String, Object> map = new HashMap<>();
        map.put("fKeyID", headConfigID);

        APIUtils.okGoPost(mContext, Constant.HeadConfig, "GetModel", map, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String responseJson) {
                Type jsonType = new TypeToken<JsonRootBean<VHeadConfigConfigBean>>() {
                }.getType();
                JsonRootBean jsonRootBean = GsonUtils.fromJson(responseJson, jsonType);
                // Only S1001 goes on to fetch devices. Q1001 stores what came back and stops,
                // which leaves the device list as it was.
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        configBean = (VHeadConfigConfigBean) jsonRootBean.getData();
                        Log.i(TAG, "QueryHeadConfig: "+configBean.toString()+"responseJson:"+responseJson);
                        // Passes the selected configuration, not configBean. The next queries
                        // filter on that configuration's FHeadConfigID and FCompanyID.
                        retrieveConfigDevice(configUserHeadManageBean);
                        break;
                    case "Q1001":
                        configBean = (VHeadConfigConfigBean) jsonRootBean.getData();
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                }
            }
        });
    }


    private void retrieveConfigDevice(VHeadConfigUserHeadManageBean configUserHeadManageBean) {
        Map<String, Object> map = new HashMap<>();
        // Only devices with FStatus 1 belonging to this configuration are listed, in FSort order,
        // so the row order follows FSort.
        map.put("where", String.format(" FHeadConfigID= %s AND FStatus=1 ", configUserHeadManageBean.getFHeadConfigID()));
        map.put("sort", " FSort ASC ");

        APIUtils.okGoPost(this.mContext, Constant.HeadConfigConfigDevice, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String responseJson) {
                Type jsonType = new TypeToken<JsonRootBean<List<VHeadConfigConfigDeviceBean>>>() {
                }.getType();
                JsonRootBean jsonRootBean = GsonUtils.fromJson(responseJson, jsonType);
                switch (jsonRootBean.getCode()) {
                    // deviceBeans is replaced, but the adapter still holds the previous list until
                    // retrieveCompanyDevice calls setDatas.
                    case "S1001":
                        deviceBeans = (List<VHeadConfigConfigDeviceBean>) jsonRootBean.getData();
                        retrieveCompanyDevice(configUserHeadManageBean);
                        break;
                    // With no devices the adapter gets a new empty list, so rows from a previously
                    // selected configuration are cleared.
                    case "Q1001":
                        deviceBeans = new ArrayList<>();
                        commonRecycleViewAdapter.setDatas(deviceBeans);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                }
            }
        });
    }


    private void retrieveCompanyDevice(VHeadConfigUserHeadManageBean configUserHeadManageBean) {
        Map<String, Object> map = new HashMap<>();
        // Company and head config IDs come from the selected configuration. The class-name
        // parameter is sent as a single space.
        map.put("fCompanyID", configUserHeadManageBean.getFCompanyID());
        map.put("fHeadConfigID", configUserHeadManageBean.getFHeadConfigID());
        map.put("fHeadSettingManageClassName", " ");
        APIUtils.okGoPost(this.mContext, Constant.HeadConfigDeviceConfigDetail, "GetControlDetail", map, new ApiCallBack() {
            @Override
            public void onStart() {
                // The loading dialog wraps only this last request of the chain. onFinish hides it
                // again.
                showLoadingDialog("查询数据……");
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(String responseJson) {
                Type jsonType = new TypeToken<JsonRootBean<List<VHeadConfigDeviceConfigDetail>>>() {
                }.getType();
                JsonRootBean jsonRootBean = GsonUtils.fromJson(responseJson, jsonType);

                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // The detail records are kept in configDetails so they can be cleared when
                        // the configuration changes.
                        configDetails = (List<VHeadConfigDeviceConfigDetail>) jsonRootBean.getData();
                        // HeadUtil.getProcessDateList joins the details onto the device rows,
                        // which fills each row's HhashMap with entries such as DI1, DI2, DO1 and
                        // DO2. The row layout and the click handlers read those entries.
                        deviceBeans = (List<VHeadConfigConfigDeviceBean>)HeadUtil.getProcessDateList(deviceBeans, configDetails);

                        // Connection starts only after the merge, so when events arrive the
                        // handlers find the rows by address in the merged list.
                        RegisterCallBack();
                        // Hands the merged list to the adapter. From here on the adapter and the
                        // handlers work on the same row objects.
                        commonRecycleViewAdapter.setDatas(deviceBeans);
                        break;
                    // Q1001 for details still shows the device rows, but it does not register
                    // callbacks or connect.
                    case "Q1001":
                        commonRecycleViewAdapter.setDatas(deviceBeans);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                }

            }
        });
    }

    /**
     * Handler bound to the main looper. Device events and delayed commands all run through it, so
     * they change rows and views on the UI thread.
     */
    MyHandle myHandle = new MyHandle();
    private StringBuffer _DeviceAddress_IO34 = new StringBuffer();
    private StringBuffer _DeviceAddress_485TH = new StringBuffer();
    private StringBuffer _DeviceAddress_485WFR = new StringBuffer();

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rec_heart)
    RecyclerView recHeart;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;
    @BindView(R.id.imag_Connent)
    ImageView imagConnent;

    @BindView(R.id.tv_HeadConfig_Config)
    TextView tvHeadConfigConfig;

    @BindView(R.id.imageView_XL)
    ImageView imageViewXL;
    @BindView(R.id.btn_Herat_Refresh)
    Button btnWaterRefreshStatus;
    /**
     * Set by ButterKnife.bind in initView and in onCreateView. onDestroyView releases it.
     */
    Unbinder unbinder;

    @BindView(R.id.img_tooltip)
    ImageView imgTooltip;
    @BindView(R.id.line_herat_rec)
    LinearLayout lineHeratRec;

    /**
     * Tapping the configuration header opens the bottom picker. The refresh button only shows a
     * message, and only when the current FHeadConfigID is 2 or less.
     */
    @OnClick({R.id.rel_Heart_Config, R.id.btn_Herat_Refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_Heart_Config:
                //Show Head ConfigurationView
                showHeadConfigWindow(view);
                break;
            case R.id.btn_Herat_Refresh:
                if (configUserHeadManageBean.getFHeadConfigID() <= 2){
                    ToastUtil.showShortMessage(mContext,"暂不支持批量刷刷新");
                }
                break;
        }
    }

    private void CmdControl(HeadDeviceMesage mesage, CmdEnumHead.CmdDOStatus status) {
        try {
            Message.obtain();
            if (mesage.getFDeviceTypeID() != 2) {
                ToastUtil.showShortMessage(mContext, "当前控件配置关联设备，设备类型:[" + mesage.getFDeviceTypeID() + "]异常，请联系管理员。");
            } else {
                Log.i(TAG, "CmdControl: " + mesage.getFSensorAddress());
                CmdHeadIO34DOControlReq doControlReq = new CmdHeadIO34DOControlReq();
                doControlReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                doControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[Integer.valueOf(mesage.getFSensorAddress().trim()) - 1]);
                doControlReq.setCmdDOStatus(status);
                doControlReq.BuildCmdContent();
                new CmdHeadIO34DOControlReq(doControlReq.get_CMD_Content()).ParseCmdContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes device events to the handler and starts the device clients.
     */
    private void RegisterCallBack() {
        // The handler only wraps the sender and the event into a Message. All the work runs in
        // MyHandle.handleMessage on the main looper.
        deviceClientListener.setDeviceEventHandler(new DeviceEventHandler() {
            @Override
            public void DeviceEventArgs(Object sender, EventExtension.DeviceEventArgs eventArgs) {
                // Message.obtain reuses pooled messages instead of allocating one for each device
                // event.
                Message message = Message.obtain();
                // handleMessage expects exactly this two-element array: the sender at index 0 and
                // the DeviceEventArgs at index 1.
                message.obj = new Object[]{sender, eventArgs};
                myHandle.sendMessage(message);
            }
        });
        // The callback is installed before InitDeviceClient connects, so the first registration
        // and connection events are not missed.
        InitDeviceClient();
    }

    class Ther extends Thread {
    }


    /**
     * Receives the events posted by RegisterCallBack and dispatches them by event type to the
     * row-updating methods of the fragment.
     */
    class MyHandle extends Handler {
        private Object object;

        /**
         * The main looper is passed explicitly, so handleMessage runs on the UI thread whichever
         * thread sends the message.
         */
        public MyHandle() {
            super(Looper.getMainLooper());
        }

        public void setObject(Object object) {
            this.object = object;
        }

        /**
         * A message whose obj is not the expected pair, or any other failure while handling, is
         * caught below and only printed.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Index 0 is the sender. For registration and data events it is the DeviceClient
                // that raised the event.
                Object[] pair = (Object[]) msg.obj;
                object = pair[0];
                EventExtension.DeviceEventArgs eventArgs = (EventExtension.DeviceEventArgs) pair[1];
                // The event kind decides how the rows are updated. Registration and connection
                // events refresh every row afterwards, while data events refresh through the
                // command handlers.
                switch (eventArgs.getDeviceEvent()) {
                    case RegPackageResponse://Registration pack response
                        DeviceClient deviceModel = (DeviceClient) object;
                        // Each device the client holds is matched to a row, and for online rows
                        // its first data refresh is triggered.
                        for (Device device : deviceModel.getDeviceConcurrentHashMap().values()) {
                            regPackageResponse(device);
                        }
                        // A single row-status refresh runs after all the devices of the client
                        // have been applied.
                        commonRecycleViewAdapter.OnUpadteRowStatus();
                        break;
                    // The notification carries every client. Online state is copied to matching
                    // rows for each of them.
                    case ConnectedNotify:
                        DeviceNotifyHangler(eventArgs);
                        commonRecycleViewAdapter.OnUpadteRowStatus();
                        break;
                    // The payload is routed by the sender's device type. Type 2 is dropped, and
                    // type 1 and all other types are parsed as IO34 commands.
                    case ReceiveData://Receiving data notifications
                        DeviceClient deviceClient = (DeviceClient) object;
                        switch (deviceClient.getFDeviceTypeID()) {
                            case 1:
                                IO345GCmdHandler(eventArgs);
                                break;
                            case 2:
                                break;
                            default:
                                IO345GCmdHandler(eventArgs);
                                break;
                        }
                        break;
                    // Only the connection icon in the header changes. The rows keep their own
                    // ConnectedState.
                    case DisConnected:
                        Log.i(TAG, "handleMessage: Connecting");
                        imagConnent.setImageResource(R.drawable.icon_net_disconnected);
                        break;
                    case Connected:
                        Log.i(TAG, "handleMessage: DisConnected");
                        imagConnent.setImageResource(R.drawable.icon_net_connected);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Walks every client and every device in the notification, so one notification can update
         * rows that belong to several collectors.
         */
        private void DeviceNotifyHangler(EventExtension.DeviceEventArgs msg) {
            ConcurrentHashMap<String, DeviceClient> deviceList = msg.getDeviceList();
            for (String key : deviceList.keySet()) {//Supports multiple data collectors
                DeviceClient deviceModel = deviceList.get(key);
                for (Device device : deviceModel.getDeviceConcurrentHashMap().values()) {
                    ModifyDeviceOnline(device);
                }
            }
        }

        /**
         * Modify the device online status
         *
         * @param device
         */
        private void ModifyDeviceOnline(Device device) {
            // Rows are compared by their address taken as hex, then cut to a byte. For example,
            // "0A" becomes 10 and matches a device whose address is 10.
            for (VHeadConfigConfigDeviceBean item : deviceBeans) {
                // Integer.parseInt throws on a non-hex address, and handleMessage then catches it,
                // so the rest of that notification is skipped.
                if (device.getDeviceAddress() == (byte) Integer.parseInt(item.getFDeviceAddress(), 16)) {
                    item.ConnectedState = device.getConnectedState();
                    break;
                }
            }
        }
    }

    /**
     * Builds the row adapter over deviceBeans and attaches it to recHeart. The adapter is made
     * here, before any data exists, because the request callbacks call setDatas on it.
     */
    private void initControl() {
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigConfigDeviceBean>
                (mContext, R.layout.item_heart, deviceBeans) {
            @Override
            public void convert(final BaseViewHolder holder, final int position) {
                // model is final because the click listeners below capture it. They change this
                // row object directly.
                final VHeadConfigConfigDeviceBean model = mDatas.get(position);
                LinearLayout LineAO = holder.getView(R.id.line_AO);
                LinearLayout LineOne = holder.getView(R.id.line);
                LinearLayout LineTwo = holder.getView(R.id.line2);
                LinearLayout LineThree = holder.getView(R.id.line1);
                LinearLayout LineTest = holder.getView(R.id.test1);

                TextView tv_text1 = holder.getView(R.id.textView1);
                TextView tv_text2 = holder.getView(R.id.textView2);
                TextView tv_text3 = holder.getView(R.id.textView3);
                TextView tv_text4 = holder.getView(R.id.textView4);
                TextView tv_text5 = holder.getView(R.id.textView5);
                TextView tv_text6 = holder.getView(R.id.textView6);
                ImageView img_Btn = holder.getView(R.id.image_btn);
                ImageView img_war = holder.getView(R.id.img_warning2);
                ImageView img_Refragh = holder.getView(R.id.img_refresh2);
                TextView tVhead = holder.getView(R.id.headline);
                // The row layout follows the selected configuration's FHeadSettingManageID, cast
                // to int. Only the two values below change any views, and any other value leaves
                // the row as it was inflated.
                switch ((int) configUserHeadManageBean.getFHeadSettingManageID()) {
                    // The generic layout: it shows the main line and fills in code, remark and
                    // device name.
                    case 100102500:
                        LineThree.setVisibility(View.GONE);
                        LineOne.setVisibility(View.VISIBLE);
                        LineTest.setVisibility(View.GONE);
                        ImageView imgView = holder.getView(R.id.icon_image);
                        TextView tvData = holder.getView(R.id.dataValue);
                        ImageView imgBtn = holder.getView(R.id.image_buten);
                        ImageView imgWar = holder.getView(R.id.img_warning);
                        ImageView imgRef = holder.getView(R.id.img_refresh);
                        holder.setText(R.id.fHeadSettingManageCode, mDatas.get(position).getFHeadSettingManageCode());
                        holder.setText(R.id.fRemark, mDatas.get(position).getFRemark());
                        holder.setText(R.id.FControlName, mDatas.get(position).getFDeviceName());
                        break;
                    // The IO layout: only the test block is visible, with status, AC readings and
                    // DO/DI controls.
                    case 100102600: //IO
                        LineThree.setVisibility(View.GONE);
                        LineTwo.setVisibility(View.GONE);
                        LineOne.setVisibility(View.GONE);
                        LineAO.setVisibility(View.GONE);
                        LineTest.setVisibility(View.VISIBLE);

                        ImageView img_Record = holder.getView(R.id.img_Record);
                        ImageView img_Start_switch_AC = holder.getView(R.id.img_sbRefresh_AC);//AC voltage and current refresh
                        ImageView img_DI1_Open = holder.getView(R.id.img_DO1_Open);
                        ImageView img_DI2_Close = holder.getView(R.id.img_DO2_Close);
                        ImageView img_DI1_Status = holder.getView(R.id.img_DI1_Open);
                        ImageView img_DI2_Status = holder.getView(R.id.img_DI2_Close);
                        ImageView img_DoAndDi_Refresh = holder.getView(R.id.img_Refresh_DODIAI);

                        TextView tv_stop = holder.getView(R.id.tv_stop);
                        TextView tv_start = holder.getView(R.id.tv_start);
                        TextView tv_offline = holder.getView(R.id.tv_Online);

                        //Device status refresh.
                        holder.setText(R.id.tv_Online, model.ConnectedState == 0 ? "在线" : "离线");
                        // ConnectedState 0 means online and is drawn in the regular color. Any
                        // other value, including the 1 that InitDeviceClient sets at start, means
                        // offline.
                        tv_offline.setTextColor(model.ConnectedState == 0 ? mContext.getResources().getColor(R.color.color_Reglar) : mContext.getResources().getColor(R.color.color_Error));

                        //Device attribute of IO type
                        holder.setText(R.id.tv_FDeviceName, model.getFDeviceName()); //The name of device.
                        holder.setText(R.id.tvDeviceAddressHex, String.format("设备【%s】", model.getFDeviceAddress())); //Manage Device address.
                        holder.setText(R.id.tv_FControlTypeName, String.format("设备【%s】", model.getFControlTypeName())); //Control device mode.
                        //Information Prompts.
                        holder.setText(R.id.tv_CtrlTipMessage, model.CtrTipMessage);
                        holder.setText(R.id.tv_TipMessage, model.TipMessage);
                        //The status display of the three-phase electrical alternating current on the device.
                        holder.setText(R.id.tv_Voltage_A, model.VoltageA);
                        holder.setText(R.id.tv_AC_Current_A, model.CurrentA);
                        holder.setText(R.id.tv_AC_Voltage_B, model.VoltageB);
                        holder.setText(R.id.tv_AC_Current_B, model.CurrentB);
                        holder.setText(R.id.tv_AC_Voltage_C, model.VoltageC);
                        holder.setText(R.id.tv_AC_Current_C, model.CurrentC);


                        // Any control type other than 2 uses separate start and stop buttons. Type
                        // 2 uses one toggle button, so the stop button is hidden, but it still
                        // takes up its space because it is INVISIBLE.
                        if (model.getFControlTypeID() != 2) {
                            tv_stop.setVisibility(View.VISIBLE);
                            tv_start.setText("启动");
                            tv_stop.setText("停止");
                            img_DI2_Close.setVisibility(View.VISIBLE);
                        } else {
                            tv_stop.setVisibility(View.INVISIBLE);
                            tv_start.setText("启/停");
                            img_DI2_Close.setVisibility(View.INVISIBLE);
                        }

                        //DI1 / DI2 run status
                        img_DI1_Status.setImageResource(model.HhashMap.get("DI1").AI_DeviceValue_ActualValue == 0 ? R.drawable.icon_stop_red_32 : R.drawable.icon_run_green_32);
                        // As with DI1, an ActualValue of 0 shows the red stop icon and any other
                        // value shows green. HhashMap must hold DI1 and DI2 for every IO row,
                        // because a missing entry makes get return null and binding the row then
                        // throws.
                        img_DI2_Status.setImageResource(model.HhashMap.get("DI2").AI_DeviceValue_ActualValue == 0 ? R.drawable.icon_stop_red_32 : R.drawable.icon_run_green_32);
                        //DO1 control
                        img_DI1_Open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commands are sent only when UserInfoUtils.EnableSendCmd allows
                                // it. Otherwise a toast says that guest mode cannot control
                                // devices.
                                if (UserInfoUtils.EnableSendCmd()) {
                                    VHeadConfigDeviceConfigDetail modelDI1 = model.HhashMap.get("DI1");
                                    long CurrentTime = System.currentTimeMillis();
                                    int intervalSecond = HeadUtil.Interval(CurrentTime, model.RefreshTime);
                                    boolean EnableTipWindow = false;

                                    String TipMessage = "";
                                    // The control type decides which guard blocks the command. A
                                    // blocked command shows a toast instead of the confirmation
                                    // dialog.
                                    switch (model.getFControlTypeID()) {
                                        // Separate start and stop: starting is refused while DI1
                                        // already reads 1, and also while the cooldown since
                                        // RefreshTime has not run out.
                                        case 1:
                                            if (modelDI1.AI_DeviceValue_ActualValue == 1) {
                                                EnableTipWindow = true;
                                                TipMessage = String.format("【%s】已开启，请勿重复开启", modelDI1.getFDeviceName());
                                            } else {
                                                // The remaining wait shown is FControlWaitInterval
                                                // minus the elapsed interval. For example, a wait of
                                                // 10 and an elapsed 3 gives 7.
                                                if (intervalSecond < model.getFControlWaitInterval()) {
                                                    EnableTipWindow = true;
                                                    TipMessage = String.format("【%s】 后开启【%s】", model.getFControlWaitInterval() - intervalSecond, model.getFDeviceName());
                                                }
                                            }
                                            break;
                                        // Toggle mode has no state guard, only the cooldown. The
                                        // wording depends on DI1: 0 means the toggle will start
                                        // the device, and anything else means it will stop it.
                                        case 2:
                                            if (intervalSecond < model.getFControlWaitInterval()) {
                                                EnableTipWindow = true;
                                                TipMessage = String.format("【%s】 秒后%s【%s】", model.getFControlWaitInterval() - intervalSecond, modelDI1.AI_DeviceValue_ActualValue == 0 ? "开启" : "停用", model.getFDeviceName());
                                            }
                                            break;
                                    }
                                    if (EnableTipWindow) {
                                        showLongToast(TipMessage);
                                    } else {
                                        // The confirmation has the same start or stop wording,
                                        // chosen by DI1.
                                        String message = String.format("请确认是否%s【%s】", modelDI1.AI_DeviceValue_ActualValue == 0 ? "开启" : "停用", model.getFDeviceName(), model.getFDeviceName());
                                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                        builder.setTitle(mContext.getString(R.string.tips));
                                        builder.setMessage(message);
                                        builder.setPositiveButton(getString(R.string.confirm),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Setting RefreshTime on confirm starts the cooldown
                                                        // that the guards above check on the next tap.
                                                        model.RefreshTime = System.currentTimeMillis();
                                                        // DO1 drives the start output. Its CmdDOStatus, not
                                                        // this button, decides in HeadControl_IO34Control
                                                        // whether Open or Close is sent.
                                                        VHeadConfigDeviceConfigDetail detail = model.HhashMap.get("DO1");
                                                        IO34EventAgrs agrs = new IO34EventAgrs();
                                                        agrs.ConfigDeviceModel = model;
                                                        // OperateType 1 selects DO control. The device
                                                        // address is the row's hex address cut to a byte.
                                                        agrs.DeviceAddress = (byte) Integer.parseInt(mDatas.get(position).getFDeviceAddress(), 16);//Device Address
                                                        agrs.OperateType = 1;
                                                        HeadControl_IO34Control(agrs, detail);
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.setNegativeButton(getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                } else {
                                    showShortToast("游客模式不能控制");
                                }
                            }
                        });
                        //DO2 stop control
                        img_DI2_Close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stop button only shows for control types other than 2, so it
                                // always follows the separate start and stop rules.
                                if (UserInfoUtils.EnableSendCmd()) {
                                    long CurrentTime = System.currentTimeMillis();
                                    int intervalSecond = HeadUtil.Interval(CurrentTime, model.RefreshTime);
                                    boolean EnableTipWindow = false;
                                    String TipMessage = "";

                                    // A DI2 value of 1 is taken to mean the device is already
                                    // stopped, so the command is refused.
                                    double DEV_Index = model.HhashMap.get("DI2").AI_DeviceValue_ActualValue;
                                    if (DEV_Index == 1) {//DI2 set means already stopped
                                        EnableTipWindow = true;
                                        TipMessage = String.format("【%s】已停止", model.getFDeviceName());
                                    } else {
                                        if (intervalSecond < model.getFControlWaitInterval()) {
                                            EnableTipWindow = true;
                                            TipMessage = String.format("【%s】 秒后停用【%s】", model.getFControlWaitInterval() - intervalSecond, model.getFDeviceName());
                                        }
                                    }
                                    if (EnableTipWindow) {
                                        showLongToast(TipMessage);
                                    } else {
                                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                        builder.setTitle(mContext.getString(R.string.tips));
                                        builder.setMessage("请确认是停用【" + model.getFDeviceName() + "】");

                                        builder.setPositiveButton(getString(R.string.confirm),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming stop also restarts the cooldown. The
                                                        // command then goes out on DO2.
                                                        model.RefreshTime = System.currentTimeMillis();
                                                        VHeadConfigDeviceConfigDetail detail = model.HhashMap.get("DO2");
                                                        IO34EventAgrs agrs = new IO34EventAgrs();
                                                        agrs.ConfigDeviceModel = mDatas.get(position);
                                                        agrs.DeviceAddress = (byte) Integer.parseInt(mDatas.get(position).getFDeviceAddress(), 16);//Device Address
                                                        agrs.OperateType = 1;
                                                        HeadControl_IO34Control(agrs, detail);
                                                    }
                                                });

                                        builder.setNegativeButton(getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                } else {
                                    showShortToast("游客模式不能控制");
                                }
                            }
                        });
                        // Queries DO and DI state at once, with no cooldown. OperateType 2 needs
                        // no detail record, so null is passed.
                        img_DoAndDi_Refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserInfoUtils.EnableSendCmd()) {
                                    IO34EventAgrs agrs = new IO34EventAgrs();
                                    agrs.ConfigDeviceModel = mDatas.get(position);
                                    agrs.DeviceAddress = (byte) Integer.parseInt(model.getFDeviceAddress(), 16);//Device Address
                                    agrs.OperateType = 2;
                                    HeadControl_IO34Control(agrs, null);
                                } else {
                                    showShortToast("游客模式不允许刷新");
                                }
                            }
                        });
                        // Asks for three-phase AC voltage and current. OperateType 3 uses the
                        // row's device address and its AC slave address.
                        img_Start_switch_AC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserInfoUtils.EnableSendCmd()) {
                                    IO34EventAgrs agrs = new IO34EventAgrs();
                                    agrs.ConfigDeviceModel = mDatas.get(position);
                                    agrs.DeviceAddress = (byte) Integer.parseInt(model.getFDeviceAddress(), 16);//Device Address
                                    agrs.OperateType = 3;
                                    HeadControl_IO34Control(agrs, null);
                                } else {
                                    showShortToast("游客模式不允许刷新");
                                }
                            }
                        });
                        // Opens TabActivity for this row. The row's primary key and head config ID
                        // go along as extras.
                        img_Record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserInfoUtils.EnableSendCmd()) {
                                    Intent intent = new Intent(mContext, TabActivity.class);
                                    Binder binder = new Binder();
                                    intent.putExtra("FPrimaryKeyID", model.getFPrimaryKeyID());
                                    intent.putExtra("FHeadConfigID", model.getFHeadConfigID());
                                    startActivity(intent);
                                } else {
                                    showShortToast("游客模式不允许刷新");
                                }
                            }
                        });
                        break;

                }

            }
        };

        // recHeart is a vertical linear list with default item animations.
        recHeart.setItemAnimator(new DefaultItemAnimator());
        recHeart.setLayoutManager(new LinearLayoutManager(mContext));
        recHeart.setAdapter(commonRecycleViewAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    private CommonRecycleViewAdapter recycleViewAdapter;

    /**
     * Shows the configurations in a full-width dialog at the bottom. Choosing a different one
     * swaps the current configuration and reloads its devices.
     */
    private void showHeadConfigWindow(View view) {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        final LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog, null);
        RecyclerView dialog_Rec = (RecyclerView) root.findViewById(R.id.rec_Bottom_dialog);
        // The dialog adapter reads configUserHeadManageBeanList as it was when the dialog opened.
        recycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigUserHeadManageBean>(mContext, R.layout.bottom_dialog_item, configUserHeadManageBeanList) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.textView_Type, mDatas.get(position).getFHeadSettingManageName());
                holder.getView(R.id.textView_Type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing reloads when the configuration already shown is chosen again.
                        // The dialog just closes.
                        if (configUserHeadManageBean.getFHeadConfigID() != mDatas.get(position).getFHeadConfigID()){
                            configUserHeadManageBean = mDatas.get(position);
                            // The old clients are removed before the reload, and InitDeviceClient
                            // adds the new ones once the chain reaches retrieveCompanyDevice.
                            deviceClientListener.RemoveAll();
                            tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                            //重新查询
                            configDetails.clear();
                            // The reload starts at QueryHeadConfig, since the configuration list
                            // itself has not changed.
                            QueryHeadConfig(configUserHeadManageBean.getFHeadConfigID());
                        }
                        // The dialog closes after every tap, whether or not a reload started.
                        mCameraDialog.dismiss();
                    }
                });
            }

        };
        mCameraDialog.setContentView(root);
        dialog_Rec.setItemAnimator(new DefaultItemAnimator());
        dialog_Rec.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_Rec.setAdapter(recycleViewAdapter);


        // The window sits at the bottom with no offset and takes the full screen width.
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;

        lp.width = this.getResources().getDisplayMetrics().widthPixels;

        // Measuring with an unspecified spec gives the content's natural height, and the window
        // height is set to that height.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();

        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }

    /**
     * Device client collection
     */
    private DeviceClientListener deviceClientListener = new DeviceClientListener();

    /**
     * Creates one DevicePara per row, then gives each client in the container a Device list built
     * from the rows, then connects. It needs configBean and the merged deviceBeans to be ready.
     */
    private void InitDeviceClient() {
        try {
            for (VHeadConfigConfigDeviceBean item : deviceBeans) {
                DevicePara para = new DevicePara();
                para.setFDeviceTypeID(item.getFDeviceTypeID());//Device Classification
                para.setFSystemTypeID(item.getFSystemTypeID());//System Classification
                // Every para uses the host of configBean and its head config ID. The port depends
                // on the system type below.
                para.setFServerHost(configBean.getFServerHost());
                para.setPrimaryKeyID(configBean.getFHeadConfigID());
                // The unique identifier is the head config ID as text. SendCommand and
                // InitHeadClientDevice later use it as the key for the client.
                para.setUniqueIdentifier(String.valueOf(para.getPrimaryKeyID()));
                // System types 1 to 4 each choose their own port field from configBean. Any other
                // type leaves the port as DevicePara has it.
                switch (para.getFSystemTypeID()) {
                    case 1:
                        para.setFServerPort(configBean.getFServerPortIO34Fertilizer());
                        break;
                    case 2:
                        para.setFServerPort(configBean.getFServerPortIO34());
                        break;
                    case 3:
                        para.setFServerPort(configBean.getFServerPort485WFR());
                        break;
                    case 4:
                        para.setFServerPort(configBean.getFServerPortWeatherStation());
                        break;
                }
                // Paras are added one row at a time. The DeviceClient objects come back from
                // _DeviceContainer in the loop below.
                deviceClientListener.AddDevice(para);
            }

            //Initialization parameters.
            for (DeviceClient item : deviceClientListener._DeviceContainer.values()) {
                // Each client receives a Device for every row, not only for rows of its own type
                // or system.
                List<Device> deviceList = new ArrayList<>();
                for (VHeadConfigConfigDeviceBean dataItem : deviceBeans) {
                    try {
                        Device device = new Device();
                        device.setDeviceName(dataItem.getFDeviceName());
                        // Addresses are stored in the database as hex text. For example, "1F"
                        // becomes 31 before the cast to byte.
                        device.setaCThreePhaseSlaveAddress((byte) Integer.parseInt(dataItem.getFACThreePhaseSlaveAddress(), 16));
                        device.setaCThreePhaseEnableStatus((byte) dataItem.getFACThreePhaseEnableStatus());
                        device.setSort((short)dataItem.getFSort());
                        // This byte is what events and feedback are later matched against, through
                        // the parseInt comparisons and the hex-string comparisons in the handlers.
                        device.setDeviceAddress((byte) Integer.parseInt(dataItem.getFDeviceAddress(), 16));
                        // Every device starts offline (1). It becomes online only when a
                        // registration or connection event sets ConnectedState to 0.
                        device.setConnectedState((byte) 1);
                        deviceList.add(device);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showShortToast(String.format("设备【%s】地址格式错误", dataItem.getFDeviceName()));
                    }
                }
                // Each client gets its Device list through its unique identifier. ConnectAll then
                // starts every client in the container.
                deviceClientListener.InitHeadClientDevice(item.getUniqueIdentifier(), deviceList);
            }
            //Start devices
            deviceClientListener.ConnectAll();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends an IO34 command: 1 DO control, 2 DO/DI query, 3 AC query.
     */
    private void HeadControl_IO34Control(IO34EventAgrs agrs, VHeadConfigDeviceConfigDetail model) {
        // The result of each send is checked right away, and a failure only shows a toast with the
        // listener's message.
        SendResult sendResult;
        switch (agrs.OperateType) {
            // DO control: the slave address, the DO output and the direction all come from the
            // detail record passed in, not from agrs.
            case 1://DO
                CmdHeadIO34DOControlReq doControlReq = new CmdHeadIO34DOControlReq();
                doControlReq.setSlaveAddress(ConvertUtils.HEXToByte(model.getFDeviceAddress()));
                // The sensor address is 1-based text: "1" selects CmdDOAddress.values()[0]. Any
                // value outside the enum's range throws.
                doControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[Integer.valueOf(model.getFSensorAddress().trim()) - 1]);
                // CmdDOStatus holds the next command. 0 sends Close and 1 sends Open, because the
                // feedback handlers store the opposite of the state last reported.
                switch (model.CmdDOStatus) {
                    case 0:
                        doControlReq.setCmdDOStatus(CmdEnumHead.CmdDOStatus.Close);
                        break;
                    case 1:
                        doControlReq.setCmdDOStatus(CmdEnumHead.CmdDOStatus.Open);
                        break;
                    // Any other value is taken to mean the output is busy. A toast shows the value
                    // and nothing is sent.
                    default:
                        showLongToast(String.format("当前控件正在工作中，请稍等。CmdDOStatus:[%s]", model.CmdDOStatus));
                        return;
                }
                doControlReq.BuildCmdContent();
                String doControlReqCmd = doControlReq.get_CMD_Content();
                // The client is looked up by the head config ID as text, the same key
                // InitDeviceClient gave it.
                sendResult = deviceClientListener.SendCommand(String.valueOf(configBean.getFHeadConfigID()), doControlReqCmd, 300);
                if (!sendResult.isSuccess())
                    showShortToast(sendResult.getTipMessage());
                break;
            // Two separate requests, DO then DI, go to the same slave. If the first one fails it
            // is reported, and the second is still sent.
            case 2://DO DI 刷新
                CmdHeadIO34DOSearchReq doSearchReq = new CmdHeadIO34DOSearchReq();
                doSearchReq.setSlaveAddress((byte) Integer.parseInt(agrs.ConfigDeviceModel.getFDeviceAddress(), 16));
                doSearchReq.BuildCmdContent();
                // The key here comes from the selected configuration, not from configBean as in
                // the DO control case.
                sendResult = deviceClientListener.SendCommand(String.valueOf(configUserHeadManageBean.getFHeadConfigID()), doSearchReq.get_CMD_Content(), 200);
                if (!sendResult.isSuccess())
                    showShortToast(sendResult.getTipMessage());

                CmdHeadIO34DISearchReq diSearchReq = new CmdHeadIO34DISearchReq();
                diSearchReq.setSlaveAddress((byte) Integer.parseInt(agrs.ConfigDeviceModel.getFDeviceAddress(), 16));
                diSearchReq.BuildCmdContent();
                sendResult = deviceClientListener.SendCommand(String.valueOf(configUserHeadManageBean.getFHeadConfigID()), diSearchReq.get_CMD_Content(), 200);
                if (!sendResult.isSuccess())
                    showShortToast(sendResult.getTipMessage());
                break;
            // The AC query goes to the device and names the three-phase meter's own slave address,
            // both read from hex text in the row.
            case 3://AC voltage and current query
                CmdHeadHeapsteadACQueryReq headACQueryReq = new CmdHeadHeapsteadACQueryReq();
                headACQueryReq.setSlaveAddress((byte) Integer.parseInt(agrs.ConfigDeviceModel.getFDeviceAddress(),16));
                headACQueryReq.setACSlaveAddress((byte) Integer.parseInt(agrs.ConfigDeviceModel.getFACThreePhaseSlaveAddress(),16));
                headACQueryReq.BuildCmdContent();
                sendResult = deviceClientListener.SendCommand(String.valueOf(configUserHeadManageBean.getFHeadConfigID()),headACQueryReq.get_CMD_Content(),200);
                if (!sendResult.isSuccess())
                    showShortToast(sendResult.getTipMessage());
                break;
        }
    }

    /**
     * Reads the function number from the common header, then parses the message again with the
     * class for that function and passes the result to the matching Handler method.
     */
    private void IO345GCmdHandler(EventExtension.DeviceEventArgs eventArgs) {
        String msg = eventArgs.getReceiveMessage();
        // A first parse with the base type is needed only to read the function number. The full
        // parse happens below.
        CmdHeadBase headBase = new CmdHeadBase(eventArgs.getReceiveMessage());
        headBase.ParseCmdContent();
        // Query responses and unsolicited reports for the same data share one handler: 1 and 69 go
        // to DO, 2 and 66 go to DI, 3 and 68 go to AI.
        switch (headBase.getFunctionNO()) {
            case 1://DO query response
                CmdHeadIO34DOSearchRes doSearchRes = new CmdHeadIO34DOSearchRes(msg);
                doSearchRes.ParseCmdContent();
                HandlerDOSearch(doSearchRes.getSlaveAddress(), doSearchRes.CmdDOResStatus);
                break;
            case 2://DI query response
                CmdHeadIO34DISearchRes diSearchRes = new CmdHeadIO34DISearchRes(msg);
                diSearchRes.ParseCmdContent();
                HandlerDIControl(diSearchRes.getSlaveAddress(), diSearchRes.CmdDIResStatus);
                break;
            case 3://AI query response
                CmdHeadIO34AISearchRes aiSearchRes = new CmdHeadIO34AISearchRes(msg, CmdEnumHead.CMDType.ServerToApp);
                aiSearchRes.ParseCmdContent();
                HandlerAI_V_I_Control(aiSearchRes.getSlaveAddress(), aiSearchRes.getAIAddress(), aiSearchRes.getCmdDataValue());
                break;
            case 5://DO control feedback
                CmdHeadIO34DOControlReq controlReq = new CmdHeadIO34DOControlReq(msg);
                controlReq.ParseCmdContent();
                HandlerDOControl(controlReq.getSlaveAddress(),controlReq.getDOAddress(),controlReq.getCmdDOStatus());
                break;
            case 66://DI report
                CmdHeadIO34DISearchResReport diSearchResReport = new CmdHeadIO34DISearchResReport(msg);
                diSearchResReport.ParseCmdContent();
                HandlerDIControl(diSearchResReport.getSlaveAddress(), diSearchResReport.CmdDIResStatus);
                break;
            case 68://AI report
                CmdHeadIO34AISearchResReport aiSearchResReport = new CmdHeadIO34AISearchResReport(msg);
                aiSearchResReport.ParseCmdContent();
                HandlerAI_V_I_Control(aiSearchResReport.getSlaveAddress(), aiSearchResReport.getAIAddress(), aiSearchResReport.getCmdDataValue());
                break;
            case 69://DO report
                CmdHeadIO34DOSearchResReport doSearchResReport = new CmdHeadIO34DOSearchResReport(msg);
                doSearchResReport.ParseCmdContent();
                HandlerDOSearch(doSearchResReport.getSlaveAddress(), doSearchResReport.CmdDOResStatus);
                break;
            // The AC response is the one class built from the raw bytes, not from the message
            // string. Its slave address comes from the base header.
            case -14: //AC query response
                CmdHeadHeapsteadACQueryRes headACQueryRes = new CmdHeadHeapsteadACQueryRes(eventArgs.getByteArray());
                headACQueryRes.ParseCmdContent();
                HandlerSlaveDeviceCmd(headBase.getSlaveAddress(), headACQueryRes);
                break;
            // This function number is accepted and ignored.
            case -103:
                break;
        }
    }

    /**
     * Handles DO control feedback and resets the DO where configured.
     *
     * @param slaveAddress
     * @param status
     */
    private void HandlerDOControl(byte slaveAddress, CmdEnumHead.CmdDOAddress doAddress, CmdEnumHead.CmdDOStatus status) {
        // Applies DO control feedback to the matching row. On a row with control type 1 it may
        // also schedule an automatic Close for outputs set to reset.
        try {
            // The DO enum ordinal is turned back into the 1-based sensor address text. For
            // example, an ordinal of 1 gives "2".
            String sensorAddress = String.valueOf((doAddress.ordinal() + 1));
            for (VHeadConfigConfigDeviceBean dMO5GModel : deviceBeans) {
                // Rows are matched by comparing strings, so FDeviceAddress has to be written
                // exactly as ExtensionMethod.ToHexString writes the byte.
                if (dMO5GModel.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddress))) {
                    dMO5GModel.TipMessage = HeadUtil.TipMessage("DO控制反馈");
                    for (String key : dMO5GModel.HhashMap.keySet()) {
                        VHeadConfigDeviceConfigDetail item = dMO5GModel.HhashMap.get(key);
                        // Only DO records (device type 2) at the reported output take the new
                        // state.
                        if (item.getFSensorAddress().equals(sensorAddress) && item.getFDeviceTypeID() == 2) {
                            // An output reported Open stores 0, so the next control sends Close.
                            // An output reported Close stores 1, so the next control sends Open.
                            item.CmdDOStatus = status == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;
                        }
                        //Reset and execute the second command if it is an IO type.
                        switch (dMO5GModel.getFControlTypeID()) {
                            // Automatic reset applies only to control type 1, with separate start
                            // and stop.
                            case 1:
                                // This test runs on every record of the row, not only the one
                                // matched above. Any record with FResetDO 1 and CmdDOStatus 0
                                // (last reported open) schedules a Close.
                                if (item.getFResetDO() == 1 && item.CmdDOStatus==0) { //Enable automatic reset do status.
                                    // the close goes out once the reset interval has passed, without holding up the main thread
                                    myHandle.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                CmdHeadIO34DOControlReq doControlReq = new CmdHeadIO34DOControlReq();
                                                // The delayed Close reads the address and sensor of
                                                // the record when it runs. postDelayed takes
                                                // FDelayResetDOInterval in milliseconds.
                                                doControlReq.setSlaveAddress(ConvertUtils.HEXToByte(item.getFDeviceAddress()));
                                                doControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[Integer.valueOf(item.getFSensorAddress().trim()) - 1]);
                                                doControlReq.setCmdDOStatus(CmdEnumHead.CmdDOStatus.Close);
                                                doControlReq.BuildCmdContent();
                                                // The reset command is sent with 0 as the last
                                                // argument, where the user-started commands pass 300
                                                // or 200.
                                                SendResult sendResult = deviceClientListener.SendCommand(String.valueOf(configUserHeadManageBean.getFHeadConfigID()), doControlReq.get_CMD_Content(), 0);
                                                if (!sendResult.isSuccess())
                                                    showShortToast(sendResult.getTipMessage());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, item.getFDelayResetDOInterval());
                                    break;
                                }
                                break;
                        }
                    }
                    // Only the first row with a matching address is updated.
                    break;
                }
            }
            // The refresh redraws the tip message set above. CmdDOStatus itself is not shown in
            // any row.
            commonRecycleViewAdapter.OnUpadteRowStatus();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * DO query feedback: the next command of each DO is the opposite of its state, as in HandlerDOControl.
     */
    private void HandlerDOSearch(byte slaveAddress, CmdEnumHead.CmdDOResStatus status) {
        // The four DO states are put in sensor order, so the 1-based sensor address minus one
        // picks the state. For example, sensor "3" reads DO3.
        CmdEnumHead.CmdDOStatus[] doStatus = {status.getDO1Status(), status.getDO2Status(), status.getDO3Status(), status.getDO4Status()};
        for (VHeadConfigConfigDeviceBean dMO5GModel : deviceBeans) {
            if (dMO5GModel.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddress))) {
                for (VHeadConfigDeviceConfigDetail item : dMO5GModel.HhashMap.values()) {
                    // Only DO records are updated. A DO sensor address outside 1 to 4 goes past
                    // the end of the array and throws.
                    if (item.getFDeviceTypeID() == 2) {
                        // The same inversion as in HandlerDOControl: Open stores 0, so the next
                        // command is Close.
                        item.CmdDOStatus = doStatus[Integer.valueOf(item.getFSensorAddress().trim()) - 1] == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;
                    }
                }
                // No list refresh follows, since the rows do not show the stored CmdDOStatus.
                break;
            }
        }
    }

    /**
     * DI status change.
     *
     * @param slaveAddress
     * @param status
     */
    private void HandlerDIControl(byte slaveAddress, CmdEnumHead.CmdDIResStatus status) {
        // Copies the four DI inputs onto the DI records of the first row whose address string
        // matches, then redraws the list.
        for (VHeadConfigConfigDeviceBean dMO5GModel : deviceBeans) {
            if (dMO5GModel.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddress))) {
                dMO5GModel.TipMessage = HeadUtil.TipMessage("DI刷新反馈");
                for (String key : dMO5GModel.HhashMap.keySet()) {
                    VHeadConfigDeviceConfigDetail item = dMO5GModel.HhashMap.get(key);
                    // Only records of device type 1 are DI inputs. Their sensor address, 1 to 4,
                    // picks which DI state applies.
                    if (item.getFDeviceTypeID() == 1) {
                        // parseInt has no trim here, unlike the DO paths, so the sensor address
                        // must have no spaces around it.
                        switch (Integer.parseInt(item.getFSensorAddress())) {
                            case 1:
                                // Open is stored as 1 and any other state as 0, in both the
                                // original and the actual value. The row icons and the start and
                                // stop guards read the actual value.
                                if (status.getDI1Status() == CmdEnumHead.CmdDIStatus.Open) {
                                    item.AI_DeviceValue_OriginalValue = 1;
                                    item.AI_DeviceValue_ActualValue = 1;
                                } else {
                                    item.AI_DeviceValue_OriginalValue = 0;
                                    item.AI_DeviceValue_ActualValue = 0;
                                }
                                break;
                            case 2:
                                if (status.getDI2Status() == CmdEnumHead.CmdDIStatus.Open) {
                                    item.AI_DeviceValue_OriginalValue = 1;
                                    item.AI_DeviceValue_ActualValue = 1;
                                } else {
                                    item.AI_DeviceValue_OriginalValue = 0;
                                    item.AI_DeviceValue_ActualValue = 0;
                                }
                                break;
                            case 3:
                                if (status.getDI3Status() == CmdEnumHead.CmdDIStatus.Open) {
                                    item.AI_DeviceValue_OriginalValue = 1;
                                    item.AI_DeviceValue_ActualValue = 1;
                                } else {
                                    item.AI_DeviceValue_OriginalValue = 0;
                                    item.AI_DeviceValue_ActualValue = 0;
                                }
                                break;
                            case 4:
                                if (status.getDI4Status() == CmdEnumHead.CmdDIStatus.Open) {
                                    item.AI_DeviceValue_OriginalValue = 1;
                                    item.AI_DeviceValue_ActualValue = 1;
                                } else {
                                    item.AI_DeviceValue_OriginalValue = 0;
                                    item.AI_DeviceValue_ActualValue = 0;
                                }
                                break;
                        }
                    }
                }
                break;
            }
        }
        // Redraws the DI status icons and the DI tip message of the updated row.
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * AI value feedback; finds the matching device and refreshes the list.
     */
    private void HandlerAI_V_I_Control(byte slaveAddress, CmdEnumHead.CmdAIAddress aiAddress, Object dataValue) {
        // The AI enum ordinal is turned into the 1-based sensor address text, as in the DO
        // feedback handler.
        String sensorAddress = String.valueOf((aiAddress.ordinal() + 1));
        for (VHeadConfigConfigDeviceBean dMO5GModel : deviceBeans) {
            // The row matches when its address ends with the hex form of the slave address, a
            // looser test than the equals used by the DO and DI handlers.
            if (dMO5GModel.getFDeviceAddress().endsWith(ExtensionMethod.ToHexString(slaveAddress))) {
                for (String key : dMO5GModel.HhashMap.keySet()) {
                    VHeadConfigDeviceConfigDetail item = dMO5GModel.HhashMap.get(key);
                    if (item.getFDeviceTypeID() == 3) {

                    } else if (item.getFDeviceTypeID() == 5) {

                    }
                }
                break;
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * Updates AC voltage and current values from a query response.
     *
     * @param slaveAddress
     * @param responseMessage
     */
    private void HandlerSlaveDeviceCmd(byte slaveAddress, CmdHeadHeapsteadACQueryRes responseMessage) {
        // Copies the three voltages and three currents of the AC reading, as strings, onto the
        // first row whose hex address matches as a byte.
        for (VHeadConfigConfigDeviceBean device : deviceBeans) {
            // The comparison uses the byte value, as ModifyDeviceOnline does. For example, a row
            // address of "0A" matches slave address 10.
            if (slaveAddress == (byte) Integer.parseInt(device.getFDeviceAddress(), 16)) {
                // The six values are the AC fields shown in the row. Other fields of the row stay
                // as they are.
                device.VoltageA = String.valueOf(responseMessage.getACResult().getAC_Voltage_A());
                device.VoltageB = String.valueOf(responseMessage.getACResult().getAC_Voltage_B());
                device.VoltageC = String.valueOf(responseMessage.getACResult().getAC_Voltage_C());
                device.CurrentA = String.valueOf(responseMessage.getACResult().getAC_Current_A());
                device.CurrentB = String.valueOf(responseMessage.getACResult().getAC_Current_B());
                device.CurrentC = String.valueOf(responseMessage.getACResult().getAC_Current_C());
                device.TipMessage = HeadUtil.TipMessage("交流电信息反馈");
                break;
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }


    /**
     * Registration feedback
     *
     * @param device
     */
    private void regPackageResponse(Device device) {
        // Updates the online state of the row that matches a registered device. On the first
        // registration while online, it also asks for fresh DO, DI and AC data.
        for (VHeadConfigConfigDeviceBean item : deviceBeans) {
            StringBuffer heartDeviceAddress = new StringBuffer();
            // Matching uses the row's hex address as a byte, the same conversion InitDeviceClient
            // used to build the Device.
            if (device.getDeviceAddress() == (byte) Integer.parseInt(item.getFDeviceAddress(), 16)) {
                item.ConnectedState = device.getConnectedState();
                // A device that is not online (state other than 0) gets an offline tip and
                // triggers no queries.
                if (item.ConnectedState != 0) {
                    item.TipMessage = "设备离线，请检查配电箱。";
                    // return leaves the whole method, so no further rows are checked for this
                    // device.
                    return;
                }

                // EnableFirstRefresh allows the first refresh. Once it is false, later
                // registrations only update the tip.
                if (!item.EnableFirstRefresh) {
                    item.TipMessage = HeadUtil.TipMessage("首次初始化数据完成");
                    return;
                }
                //Refresh data
                IO34EventAgrs agrs = new IO34EventAgrs();
                // No DeviceAddress is set here, since cases 2 and 3 of HeadControl_IO34Control
                // read the address from ConfigDeviceModel.
                agrs.ConfigDeviceModel = item;
                // OperateType 2 sends the DO query and then the DI query right away.
                agrs.OperateType = 2;
                HeadControl_IO34Control(agrs, null);
                // The AC query is final because the delayed Runnable captures it. Running it
                // through myHandle means onDestroyView can cancel it.
                final IO34EventAgrs agrs1 = new IO34EventAgrs();
                agrs1.ConfigDeviceModel = item;
                agrs1.OperateType = 3;
                // the AC query goes out 300 ms later, without holding up the main thread
                myHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HeadControl_IO34Control(agrs1, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
                // The tip records that the first initialization was sent. The data itself comes
                // back later through IO345GCmdHandler.
                item.TipMessage = HeadUtil.TipMessage("设备上线首次初始化");
                // Clearing the flag makes a later registration of the same device take the early
                // return above instead of querying again.
                item.EnableFirstRefresh = false;
            }
        }
    }

}
