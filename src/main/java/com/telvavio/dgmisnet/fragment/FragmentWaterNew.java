/*
 * Shows and controls the irrigation valves of the currently selected land. It fetches the land's
 * stations and valves over HTTP, opens a DeviceClientListener connection per station, and renders
 * each valve as a list row with open, close, fine-tune and refresh buttons. Device events arrive
 * through a callback, are posted to the Handler and reach DeviceEvent; they either repaint the
 * station panels or, for received commands, patch the VBaseValveNewBean whose trimmed MAC matches
 * and redraw that row. listData, the two station lists and the offline set are shared state
 * rebuilt on each land switch. The isRegain and isCacheData pair carries valve state across a
 * reconnect, and an outer screen may register deviceEventCallback to be told of each change and to
 * receive tip messages.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.ServiceProxy.WakenSocket;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VBuisIrrigateProgrammeBean;
import com.telvavio.dgmisnet.clientaggregation.aliyunIot.CmdContentBuilder;
import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.clientaggregation.event.EventParaBuilder;
import com.telvavio.dgmisnet.clientaggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.clientaggregation.utils.DataUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.ExpandedUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.PageUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.RequestAPIUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.RetrieveEvents;
import com.telvavio.dgmisnet.collback.BaseDoubleClickListener;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.extend_activity.activity.ExcelShowListActivity;
import com.telvavio.dgmisnet.frgmentdevice.DeviceLandAdaper;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogSysCommonActivity;
import com.telvavio.dgmisnet.tool_activity.HumitureActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.KeyBoardLinstening;
import com.telvavio.dgmisnet.utils.utils_base.StringDisposeUtil;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdBase;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCmdTimeOutPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTGatewayBusyRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValueUpdateReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValveWorkingPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTBatteryQueryReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTTimedRefreshReq;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTBatteryQueryReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_common.ValveOperationType;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.view.SearchView;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 阀门Valve--界面
 */
public class FragmentWaterNew extends BaseFragment {
    /**
     * Static handle to the instance whose initView ran most recently; QueryBuisIrrigateProgramme
     * and timer() pass it, together with mContext, to DataUtils.QueryValveRunRecord. A second
     * instance overwrites it, so it names whichever fragment bound its views last.
     */
    public static FragmentWaterNew MainAct;
    private static final String TAG = "FragmentWaterNew";
    /**
     * Kept as a field so the positive and negative button handlers created inside
     * showSingleAlertDialog can dismiss the same dialog once builder.create() has assigned it.
     */
    private AlertDialog alertDialog2; //级别调节


    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rec_water_list)
    RecyclerView recyclerView;
    /**
     * Holds the ButterKnife binding made in initView on the inflated layout; unbinder1 holds the
     * second binding that onCreateView makes on the view returned by the base class.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_Online)
    TextView tvOnline;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_screen)
    CheckBox tvScreen;
    @BindView(R.id.etView)
    View etView;
    /**
     * Chooses the rule in retrieveEvents_offValve: 1 keeps every valve, 2 keeps only valves whose
     * FErrorCodeByte has its lowest bit set, the bit the row renderer treats as offline. The
     * tv_Online and tv_off clicks write it just before SearchWhere runs, so the new value is in
     * place when matchItem is called.
     */
    private int operationType = 1;  //1.全部阀门 2.离线阀门

    /**
     * Two independent filters over listData: retrieveEvents follows the tvScreen check box and
     * retrieveEvents_offValve follows operationType. Each pushes its result straight into
     * recycleViewAdapter, so whichever ran last decides which rows are shown.
     */
    private RetrieveEvents retrieveEvents = null; //阀门状态筛选
    private RetrieveEvents retrieveEvents_offValve = null; //离线阀门搜索

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin)
    LinearLayout lin;
    private CommonRecycleViewAdapter recycleViewAdapter;
    private Context mContext;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;

    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.img_side)
    ImageView imgSide;

    //通讯端口
    @BindView(R.id.station_1)
    LinearLayout station1;
    @BindView(R.id.station_2)
    LinearLayout station2;
    @BindView(R.id.station_3)
    LinearLayout station3;
    @BindView(R.id.station_4)
    LinearLayout station4;
    @BindView(R.id.tv_base_FStationNo1)
    TextView tvBaseFStationNo1;

    @BindView(R.id.icon_net_connected1)
    ImageView iconNetConnected1;
    @BindView(R.id.img_nosignal1)
    ImageView imgNosignal1;
    @BindView(R.id.img_Update_station1)
    ImageView imgUpdateStation1;
    @BindView(R.id.icon_net_connected2)
    ImageView iconNetConnected2;
    @BindView(R.id.icon_net_connected3)
    ImageView iconNetConnected3;
    @BindView(R.id.icon_net_connected4)
    ImageView iconNetConnected4;
    @BindView(R.id.tv_base_FStationNo2)
    TextView tvBaseFStationNo2;
    @BindView(R.id.img_nosignal2)
    ImageView imgNosignal2;
    @BindView(R.id.img_nosignal3)
    ImageView imgNosignal3;
    @BindView(R.id.img_nosignal4)
    ImageView imgNosignal4;
    @BindView(R.id.img_Update_station2)
    ImageView imgUpdateStation2;
    @BindView(R.id.img_Update_station3)
    ImageView imgUpdateStation3;
    @BindView(R.id.img_Update_station4)
    ImageView imgUpdateStation4;
    @BindView(R.id.tv_base_FStationNo3)
    TextView tvBaseFStationNo3;
    @BindView(R.id.tv_base_FStationNo4)
    TextView tvBaseFStationNo4;
    @BindView(R.id.img_off_line)
    ImageView imgOffLine;
    @BindView(R.id.tv_off_line)
    TextView tvOffLine;
    @BindView(R.id.re_off_line)
    RelativeLayout reOffLine;

    @BindView(R.id.ln_prower1)
    LinearLayout lnPrower1;
    @BindView(R.id.tv_FBatteryVoltage1)
    TextView tvFBatteryVoltage1;
    @BindView(R.id.tv_FBatteryPower1)
    TextView tvFBatteryPower1;
    @BindView(R.id.ln_prower2)
    LinearLayout lnPrower2;
    @BindView(R.id.tv_FBatteryVoltage2)
    TextView tvFBatteryVoltage2;
    @BindView(R.id.tv_FBatteryPower2)
    TextView tvFBatteryPower2;
    @BindView(R.id.ln_prower3)
    LinearLayout lnPrower3;
    @BindView(R.id.ln_prower4)
    LinearLayout lnPrower4;
    @BindView(R.id.tv_FBatteryPower3)
    TextView tvFBatteryPower3;
    @BindView(R.id.tv_FBatteryPower4)
    TextView tvFBatteryPower4;
    @BindView(R.id.tv_FBatteryVoltage3)
    TextView tvFBatteryVoltage3;
    @BindView(R.id.tv_FBatteryVoltage4)
    TextView tvFBatteryVoltage4;
    @BindView(R.id.tv_signal1)
    TextView tvSignal1;
    @BindView(R.id.tv_signal2)
    TextView tvSignal2;
    @BindView(R.id.tv_signal3)
    TextView tvSignal3;
    @BindView(R.id.tv_signal4)
    TextView tvSignal4;
    @BindView(R.id.ln_Signal1)
    LinearLayout lnSignal1;
    @BindView(R.id.ln_Signal2)
    LinearLayout lnSignal2;
    @BindView(R.id.ln_Signal3)
    LinearLayout lnSignal3;
    @BindView(R.id.ln_Signal4)
    LinearLayout lnSignal4;


    /**
     * Adapter for the land list in the left drawer; it is built with eventCallBack, so tapping a
     * land arrives there as state 1. onResume refills it from UserInfoUtils.
     */
    private DeviceLandAdaper.LandAdaper landAdaper = null;
    private List<VBaseLandBean> vBaseLandBeans = new ArrayList<>();


    /**
     * Valve rows of the current land. A successful QueryLandValveAndShape replaces the reference
     * rather than refilling the old list, and the search view, both filters, the command handlers
     * and resetValve all read this field at call time, so they follow the new list. Device pushes
     * are matched to valves by comparing trimmed FValveMac values.
     */
    public List<VBaseValveNewBean> listData = new ArrayList<>();

    /**
     * Holds one device client per station; GetDevice and _DeviceContainer.get are both keyed by
     * the station's unique code, the same string stored in DevicePara.getUniqueStationCode. Its
     * event callback is set in initView and forwards every event to the Handler.
     */
    public DeviceClientListener deviceClientListener = new DeviceClientListener(); //通讯端口

    /**
     * _list_Device holds the raw station rows from QueryDevice; _List_DevicePara holds the
     * connection parameters built from them in InitDeviceClient, in the same order, and its first
     * four entries fill station panels 1 to 4.
     */
    List<VBaseStationBean> _list_Device = new ArrayList<>();
    public List<DevicePara> _List_DevicePara = new ArrayList<>();

    /**
     * Station codes reported as not online by ConnectedNotify events for protocol type 1. Being a
     * set, a repeated notice for one station adds it once; it is cleared on a land switch and
     * rendered by showOffLineInfo.
     */
    private Set<String> listOffline = new HashSet<>();

    /**
     * Optional listener owned by an outer screen. It is called with null after local valve changes
     * to ask for a redraw, and from ShowTigs with a ConnectedNotify argument carrying a tip text;
     * while it is null, ShowTigs uses its own dialog instead.
     */
    private DeviceEventCallback deviceEventCallback = null; //Valvefragment

    /**
     * Starts at -1 and nothing in this class assigns it again; both PageUtils.OpenValue overloads
     * receive it unchanged with each valve command.
     */
    private byte fPressureWarningValueByte = -1;//压力报警预警值

    /**
     * Receives the untouched event arguments of command 19 from CmdHandler; set through
     * setDeviceEventHumitureCallback.
     */
    private DeviceEventCallback deviceEventHumitureCallback = null; //湿度界面
    /**
     * First irrigation programme returned for the land, or null when the query returns none; its
     * ID is what QueryValveRunRecord is asked for, both right after the valve query and from the
     * periodic task in timer().
     */
    private VBuisIrrigateProgrammeBean _IrrigateProgramme = null;
    /**
     * Created only by timer(); it is built as a daemon Timer, so it does not keep the process
     * alive by itself.
     */
    private Timer timer; //定时器

    /**
     * 阀门状态失败重试机制
     * 1、内存缓存VBaseValveNewBean数据，用于重新获取时，重新加载数据到缓存中
     * 2、标记重试状态
     */
    private boolean isRegain = false; //标记重试状态

    /**
     * Reconnect recovery: a DisConnected event sets isRegain; when a station panel later paints
     * connected state 1 with isRegain set, it turns on isCacheData and re-queries the valves.
     * While isCacheData is on, each valve named by a -37 or -42 to -45 push is stored here by MAC,
     * and InitValveStatusFirstLoad copies range, control type, control status, refresh status and
     * revolve angle from these entries over the fresh server rows, then empties the map and clears
     * the flag.
     */
    private Map<String, VBaseValveNewBean> valveNewBeanMap = new HashMap<>(); //数据缓存容器


    // 当前地块
    private VBaseLandBean landBean = new VBaseLandBean();

    /**
     * True between onResume and onPause. While false, the keyboard listener leaves focus alone and
     * the station-offline toast in DeviceNotifyHangler is passed isInform as false through
     * showShortToast's second argument.
     */
    boolean isInform = true;
    /**
     * 重新获取阀门状态时，缓存VBaseValveNewBean
     */
    public boolean isCacheData = false;

    /**
     * 加载数据，点击地块
     */
    private EventCallBack eventCallBack = new EventCallBack() {

        /**
         * 切换地块，重新加载信息
         *
         * @param obj
         * @param state
         */
        @Override
        public void Event(Object obj, int state) {
            // State 1 is a land tapped in the drawer; state 2 is the call back from
            // RequestAPIUtils.getLandConfigData, started below with this same object once the new
            // land's configuration has been loaded.
            switch (state) {
                case 1:
                    // 点击地块
                    VBaseLandBean temlVBaseLandBean = (VBaseLandBean) obj;
                    // Tapping the land already shown does nothing, so its connections and lists
                    // are not torn down and rebuilt.
                    if (landBean.getFLandID() == temlVBaseLandBean.getFLandID()) {
                        return;
                    }
                    // Old station connections are dropped before landBean changes; the panels and
                    // queries that follow are all keyed on the new default land.
                    deviceClientListener.RemoveAll();
                    landBean = temlVBaseLandBean; //切换地块
                    UserInfoUtils.setDefaultLandinfo(temlVBaseLandBean); //设置默认地块
                    // The offline notice belongs to the previous land's stations, so both the set
                    // and its banner are reset here.
                    listOffline.clear();
                    reOffLine.setVisibility(View.GONE);
                    // Passes eventCallBack itself, so the reload continues in the state 2 branch
                    // below.
                    RequestAPIUtils.getLandConfigData(mContext, temlVBaseLandBean.getFLandID(), eventCallBack); //切换地块-重新加载信息
                    break;
                case 2:
                    // 获取地块配置信息
                    _List_DevicePara.clear();
                    // Clearing _List_DevicePara first makes initControl_Station hide the whole
                    // station bar; it comes back when QueryDevice, started from initData, rebuilds
                    // the list and calls InitDeviceClient. The count is reset to zero and the
                    // offline-count view hidden until the new valve list arrives.
                    initControl_Station();
                    tvOnline.setText("数量:" + "0");
                    tvOff.setVisibility(View.GONE);
                    initData();
                    drawerLayout.closeDrawers(); //关闭Left
                    break;
            }
        }
    };

    /**
     * 点击通讯端口：在线时刷新电量，心跳状态时发送心跳包，其余状态重新连接
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the DevicePara that station1 to station4 attach to their panel, so the
            // listener finds the station code without knowing which slot was tapped; the client is
            // looked up by that code on each tap, so its current state decides the action.
            DevicePara devicePara = (DevicePara) v.getTag();
            switch (deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).getConnectedState()) {
                case 0:
                    StationPower(devicePara.getUniqueStationCode());
                    break;
                case 1:
                    onBeatHeartSend(devicePara.getUniqueStationCode());
                    break;
                default:
                    deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).Connect();
                    break;
            }
        }
    };

    /**
     * Only mapNumber is kept, under the key "landID" that initView reads back to pick the default
     * land.
     */
    public static FragmentWaterNew getInstance(long mapNumber, String param2) {
        FragmentWaterNew fragmentMainPressureReduction_two = new FragmentWaterNew();
        Bundle bundle = new Bundle();
        bundle.putLong("landID", mapNumber);
        fragmentMainPressureReduction_two.setArguments(bundle);
        return fragmentMainPressureReduction_two;
    }


    @Override
    protected View initView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_valve_water, null);
        // Binding here fills every @BindView field before initView() below touches searchView,
        // recyclerView and the station panels.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true); // 在这里标记,onCreateOptionsMenu()才有效
        //打开时指定的地块设为默认地块
        long landID = getArguments() == null ? 0 : getArguments().getLong("landID");
        // Each land is checked and each match overwrites landBean, so with duplicate IDs the last
        // one wins; with no arguments landID is 0, and when nothing matches landBean stays the
        // empty default and the stored default land is left as it was.
        for (VBaseLandBean land : UserInfoUtils.getLandList()) {
            if (land.getFLandID() == landID) {
                landBean = land;
                UserInfoUtils.setDefaultLandinfo(land);
            }
        }

        // Device events are not handled where they arrive: each is wrapped in a Message and posted
        // to handler, so DeviceEvent and all view updates run on the Handler's Looper thread, one
        // event at a time in the order they were posted.
        deviceClientListener.setDeviceEventCallback(new DeviceEventCallback() {
            @Override
            public void DeviceClient_DeviceEvent(EventExtension.DeviceEventArgs deviceEventArgs) {
                Message message = Message.obtain();
                message.obj = deviceEventArgs;
                handler.sendMessage(message);
            }
        });
        //建立初始化表格视图
        initView();

        return view;
    }


    @Override
    protected void initData() {
        try {
            // The title and both queries use UserInfoUtils' default land, which initView and the
            // drawer handler set beforehand; the two requests run independently of each other, and
            // any exception here is printed and swallowed.
            tvTitle.setText(UserInfoUtils.getDefaultLandinfo().getFLand());
            //查询地块下的通讯设备
            QueryDevice();
            //查询地块下的阀门
            QueryLandValveAndShape();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    private void initView() {
        // The keyboard callback moves focus to etView while isInform is true, taking focus away
        // from the search field; a NullPointerException from this setup is printed and the rest of
        // initView still runs.
        try {
            //判断虚拟键盘的隐藏和显示
            KeyBoardLinstening.keyboardListening(getActivity(), new EventCallBack() {
                @Override
                public void Event(Object obj, int state) {
                    if (isInform) {
                        etView.requestFocus(); //关闭输入框
                    }
                }
            });

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }

        try {


            // mContext must be set here, before the RetrieveEvents objects and the adapters below
            // are constructed with it.
            MainAct = this;
            mContext = getActivity();
            // The search view asks getData for listData on each search, so it sees the list
            // current at that moment; its result goes straight into the adapter and replaces
            // whatever filter result was shown.
            searchView.setmSearch(new SearchView.SearchWay<VBaseValveNewBean>() {

                @Override
                public List getData() {
                    return listData;
                }

                @Override
                public boolean matchItem(VBaseValveNewBean item, String i) {
                    // Only the MAC is compared against the input after
                    // StringDisposeUtil.disposeStr; valve number, customer number and error code
                    // are matched against the raw text, and the checks stop at the first field
                    // that matches.
                    return item.getFValveMac().contains(StringDisposeUtil.disposeStr(i)) ||
                            item.getFValveNo().contains(i) || item.getFValveCustomerNo().contains(i) ||
                            item.getFErrorCode().contains(i);
                }

                @Override
                public void update(List list) {
                    recycleViewAdapter.setDatas(list);
                }
            });

            retrieveEvents = new RetrieveEvents<VBaseValveNewBean>(mContext);
            retrieveEvents.setSearchView(new RetrieveEvents.SearchWay<VBaseValveNewBean>() {
                @Override
                public List getData() {
                    return listData;
                }

                @Override
                public boolean matchItem(VBaseValveNewBean Item) {
                    // With the check box ticked, Y valves (type 1) stay unless their control
                    // status is 10 or 90, and L valves (type 2) stay unless it is 10, 40 or 90;
                    // any other type is dropped. Unticked, every valve passes.
                    if (tvScreen.isChecked()) {
                        return (Item.getFValveTypeID() == 1 && Item.getFValveCtrlStatus() != 10 && Item.getFValveCtrlStatus() != 90) ||
                                (Item.getFValveTypeID() == 2 && Item.getFValveCtrlStatus() != 10 &&
                                        Item.getFValveCtrlStatus() != 40 && Item.getFValveCtrlStatus() != 90);
                    } else {
                        return true;
                    }
                }

                @Override
                public void update(List list) {
                    recycleViewAdapter.setDatas(list);
                }
            });

            retrieveEvents_offValve = new RetrieveEvents<VBaseValveNewBean>(mContext);
            retrieveEvents_offValve.setSearchView(new RetrieveEvents.SearchWay<VBaseValveNewBean>() {
                @Override
                public List<VBaseValveNewBean> getData() {
                    return listData;
                }

                @Override
                public boolean matchItem(VBaseValveNewBean Item) {
                    // operationType 2 keeps rows whose error byte is odd, for example 3 & 0x01 = 1
                    // is kept and 2 & 0x01 = 0 is dropped; any other operationType keeps all rows.
                    if (operationType == 2) {
                        return (Item.getFErrorCodeByte() & 0x01) == 1;
                    } else {
                        return true;
                    }

                }

                @Override
                public void update(List<VBaseValveNewBean> list) {
                    recycleViewAdapter.setDatas(list);
                }
            });

            //地块Land初始化
            incontrol_Land();

            //阀门Valve初始化
            initControl_Valve();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地块初始化
     */
    private void incontrol_Land() {
        // The drawer shows the list returned by UserInfoUtils.getLandList, and the size of this
        // same field is what onViewClicked checks before opening the drawer.
        vBaseLandBeans = UserInfoUtils.getLandList();
        landAdaper = new DeviceLandAdaper.LandAdaper(mContext, R.layout.hotel_land_item, vBaseLandBeans, eventCallBack, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeft.setLayoutManager(linearLayoutManager);
        recyclerViewLeft.setAdapter(landAdaper);
    }

    /**
     * 1、通讯设备，更新通讯通道状态
     * 2、通讯通道和通讯设备都是一一对应，封装成一个流程，简化方法操作
     */
    private void initControl_Station() {
        // With no stations the whole bar lin is hidden; otherwise all four panels are hidden first
        // and then one is shown per entry, so a panel left from a land with more stations does not
        // linger. Entries past the fourth get no panel.
        if (_List_DevicePara.size() <= 0) {
            lin.setVisibility(View.GONE);
            return;
        }
        lin.setVisibility(View.VISIBLE);
        station1.setVisibility(View.GONE);
        station2.setVisibility(View.GONE);
        station3.setVisibility(View.GONE);
        station4.setVisibility(View.GONE);
        for (int i = 0; i < _List_DevicePara.size(); i++) {
            if (i == 0) {
                station1.setVisibility(View.VISIBLE);
                station1(_List_DevicePara.get(0));

            } else if (i == 1) {
                station2.setVisibility(View.VISIBLE);
                station2(_List_DevicePara.get(1));
            } else if (i == 2) {
                station3.setVisibility(View.VISIBLE);
                station3(_List_DevicePara.get(2));
            } else if (i == 3) {
                station4.setVisibility(View.VISIBLE);
                station4(_List_DevicePara.get(3));
            }
        }
    }

    /**
     * Paints slot 1 from the live client state held by deviceClientListener rather than from
     * DevicePara; station2 to station4 repeat the same steps for their own views. InitDeviceClient
     * registers the list with AddDeviceList before it calls initControl_Station, which is what
     * lets these lookups by station code find a client.
     */
    private void station1(DevicePara devicePara) {
        switch (deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).getConnectedState()) {
            //设备处于离线状态
            case 99:
                iconNetConnected1.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal1.setImageResource(R.drawable.icon_sign_0); //网络
                break;
            //设备处于在线状态
            case 0:
                iconNetConnected1.setImageResource(R.drawable.icon_net_connected);
                imgNosignal1.setImageResource(R.drawable.icon_signal); //信号
                byte signalStrength = deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getSignalStrength(); //信号强弱
                // Signal is mapped to icons: 21 to 23 icon_sign_2, 24 to 26 icon_sign_3, 27 to 29
                // icon_sign_4, 30 to 31 icon_sign_5; 20 or less and 99 show icon_sign_1, and other
                // values above 31 keep the icon_signal set just above. For example 25 selects
                // icon_sign_3 and the text reads "(25)".
                if (signalStrength > 20 && signalStrength != 99) {
                    if (signalStrength >= 21 && signalStrength <= 23) {
                        imgNosignal1.setImageResource(R.drawable.icon_sign_2); //信号
                    } else if (signalStrength >= 24 && signalStrength <= 26) {
                        imgNosignal1.setImageResource(R.drawable.icon_sign_3); //信号
                    } else if (signalStrength >= 27 && signalStrength <= 29) {
                        imgNosignal1.setImageResource(R.drawable.icon_sign_4); //信号
                    } else if (signalStrength >= 30 && signalStrength <= 31) {
                        imgNosignal1.setImageResource(R.drawable.icon_sign_5); //信号
                    } else if (signalStrength < 15) {
                        imgNosignal1.setImageResource(R.drawable.icon_sign_1); //信号
                    }
                } else {
                    imgNosignal1.setImageResource(R.drawable.icon_sign_1); //信号
                }
                tvSignal1.setText("(" + signalStrength + ")");
                break;
            case 1:
                iconNetConnected1.setImageResource(R.drawable.icon_net_connected);
                imgNosignal1.setImageResource(R.drawable.icon_sign_0); //网络
                // In state 1 the valves on this station get their control status restored to
                // FValveBeforeStatus and their refreshing mark cleared through resetValve, so rows
                // shown with a pending status return to the saved earlier status.
                resetValve(devicePara.getUniqueStationCode());

                /**
                 * 重新连接时，重新获取一次阀门的最新状态
                 */
                if (isRegain) {
                    // Only the first panel painted in state 1 after a disconnect starts the
                    // re-query, because isRegain is cleared right after; isCacheData is set before
                    // the query so pushes arriving meanwhile are cached and reapplied when the new
                    // list loads.
                    isCacheData = true;
                    QueryLandValveAndShape();
                    isRegain = false;//标记成功
                }
                break;
            default:
                iconNetConnected1.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal1.setImageResource(R.drawable.icon_sign_0); //网络
                break;
        }
        // A battery value of 0 hides the battery row; the percentage text is still written, so the
        // hidden view holds "0%".
        if (deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() == 0) {
            lnPrower1.setVisibility(View.GONE);
        } else {
            lnPrower1.setVisibility(View.VISIBLE);
        }

        tvFBatteryPower1.setText(deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() + "%");
        // Tag and click listener are reassigned on each repaint, so a tap on the panel resolves to
        // the DevicePara now occupying this slot.
        station1.setTag(devicePara);
        tvBaseFStationNo1.setText(devicePara.getUniqueStationCode());
        station1.setOnClickListener(listener);
    }

    /**
     * Same painting as station1 for the second panel; tag and station number are set both before
     * and after the state switch.
     */
    private void station2(DevicePara devicePara) {
        station2.setTag(devicePara);
        tvBaseFStationNo2.setText(devicePara.getUniqueStationCode());
        switch (deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).getConnectedState()) {
            //设备处于离线状态
            case 99:
                iconNetConnected2.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal2.setImageResource(R.drawable.icon_sign_0); //网络
                break;
            //设备处于在线状态
            case 0:
                iconNetConnected2.setImageResource(R.drawable.icon_net_connected);
                imgNosignal2.setImageResource(R.drawable.icon_signal); //信号
                byte signalStrength = deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getSignalStrength(); //信号强弱
                if (signalStrength > 20 && signalStrength != 99) {
                    if (signalStrength >= 21 && signalStrength <= 23) {
                        imgNosignal2.setImageResource(R.drawable.icon_sign_2); //信号
                    } else if (signalStrength >= 24 && signalStrength <= 26) {
                        imgNosignal2.setImageResource(R.drawable.icon_sign_3); //信号
                    } else if (signalStrength >= 27 && signalStrength <= 29) {
                        imgNosignal2.setImageResource(R.drawable.icon_sign_4); //信号
                    } else if (signalStrength >= 30 && signalStrength <= 31) {
                        imgNosignal2.setImageResource(R.drawable.icon_sign_5); //信号
                    } else if (signalStrength < 15) {
                        imgNosignal2.setImageResource(R.drawable.icon_sign_1); //信号
                    }
                } else {
                    imgNosignal2.setImageResource(R.drawable.icon_sign_1); //信号
                }
                tvSignal2.setText("(" + signalStrength + ")");
                break;
            case 1:
                iconNetConnected2.setImageResource(R.drawable.icon_net_connected);
                imgNosignal2.setImageResource(R.drawable.icon_sign_0); //网络
                resetValve(devicePara.getUniqueStationCode());

                /**
                 * 重新连接时，重新获取一次阀门的最新状态
                 */
                if (isRegain) {
                    isCacheData = true;
                    QueryLandValveAndShape();
                    isRegain = false;//标记成功
                }
                break;
            default:
                iconNetConnected2.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal2.setImageResource(R.drawable.icon_sign_0); //网络
                break;
        }
        if (deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() == 0) {
            lnPrower2.setVisibility(View.GONE);
        } else {
            lnPrower2.setVisibility(View.VISIBLE);
        }
        tvFBatteryPower2.setText(deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() + "%");
        station2.setTag(devicePara);
        tvBaseFStationNo2.setText(devicePara.getUniqueStationCode());
        station2.setOnClickListener(listener);
    }

    /**
     * Same painting as station1 for the third panel.
     */
    private void station3(DevicePara devicePara) {
        station3.setTag(devicePara);
        tvBaseFStationNo3.setText(devicePara.getUniqueStationCode());
        switch (deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).getConnectedState()) {
            //设备处于离线状态
            case 99:
                iconNetConnected3.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal3.setImageResource(R.drawable.icon_sign_0); //网络
                break;
            //设备处于在线状态
            case 0:
                iconNetConnected3.setImageResource(R.drawable.icon_net_connected);
                imgNosignal3.setImageResource(R.drawable.icon_signal); //信号
                byte signalStrength = deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getSignalStrength(); //信号强弱
                if (signalStrength > 20 && signalStrength != 99) {
                    if (signalStrength >= 21 && signalStrength <= 23) {
                        imgNosignal3.setImageResource(R.drawable.icon_sign_2); //信号
                    } else if (signalStrength >= 24 && signalStrength <= 26) {
                        imgNosignal3.setImageResource(R.drawable.icon_sign_3); //信号
                    } else if (signalStrength >= 27 && signalStrength <= 29) {
                        imgNosignal3.setImageResource(R.drawable.icon_sign_4); //信号
                    } else if (signalStrength >= 30 && signalStrength <= 31) {
                        imgNosignal3.setImageResource(R.drawable.icon_sign_5); //信号
                    } else if (signalStrength < 15) {
                        imgNosignal3.setImageResource(R.drawable.icon_sign_1); //信号
                    }
                } else {
                    imgNosignal3.setImageResource(R.drawable.icon_sign_1); //信号
                }
                tvSignal3.setText("(" + signalStrength + ")");
                break;
            case 1:
                iconNetConnected3.setImageResource(R.drawable.icon_net_connected);
                imgNosignal3.setImageResource(R.drawable.icon_sign_0); //网络
                resetValve(devicePara.getUniqueStationCode());

                /**
                 * 重新连接时，重新获取一次阀门的最新状态
                 */
                if (isRegain) {
                    isCacheData = true;
                    QueryLandValveAndShape();
                    isRegain = false;//标记成功
                }
                break;
            default:
                iconNetConnected3.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal3.setImageResource(R.drawable.icon_sign_0); //网络
                break;
        }
        if (deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() == 0) {
            lnPrower3.setVisibility(View.GONE);
        } else {
            lnPrower3.setVisibility(View.VISIBLE);
        }
        tvFBatteryPower3.setText(deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() + "%");
        station3.setTag(devicePara);
        tvBaseFStationNo3.setText(devicePara.getUniqueStationCode());
        station3.setOnClickListener(listener);
    }

    /**
     * Same painting as station1 for the fourth panel.
     */
    private void station4(DevicePara devicePara) {
        tvBaseFStationNo4.setText(devicePara.getUniqueStationCode());
        switch (deviceClientListener.GetDevice(devicePara.getUniqueStationCode()).getConnectedState()) {
            //设备处于离线状态
            case 99:
                iconNetConnected4.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal4.setImageResource(R.drawable.icon_sign_0); //网络
                break;
            //设备处于在线状态
            case 0:
                iconNetConnected4.setImageResource(R.drawable.icon_net_connected);
                imgNosignal4.setImageResource(R.drawable.icon_signal); //信号
                byte signalStrength = deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getSignalStrength(); //信号强弱
                if (signalStrength > 20 && signalStrength != 99) {
                    if (signalStrength >= 21 && signalStrength <= 23) {
                        imgNosignal4.setImageResource(R.drawable.icon_sign_2); //信号
                    } else if (signalStrength >= 24 && signalStrength <= 26) {
                        imgNosignal4.setImageResource(R.drawable.icon_sign_3); //信号
                    } else if (signalStrength >= 27 && signalStrength <= 29) {
                        imgNosignal4.setImageResource(R.drawable.icon_sign_4); //信号
                    } else if (signalStrength >= 30 && signalStrength <= 31) {
                        imgNosignal4.setImageResource(R.drawable.icon_sign_5); //信号
                    } else if (signalStrength < 15) {
                        imgNosignal4.setImageResource(R.drawable.icon_sign_1); //信号
                    }
                } else {
                    imgNosignal4.setImageResource(R.drawable.icon_sign_1); //信号
                }
                tvSignal4.setText("(" + signalStrength + ")");
                break;
            case 1:
                iconNetConnected4.setImageResource(R.drawable.icon_net_connected);
                imgNosignal4.setImageResource(R.drawable.icon_sign_0); //网络
                resetValve(devicePara.getUniqueStationCode());

                /**
                 * 重新连接时，重新获取一次阀门的最新状态
                 */
                if (isRegain) {
                    isCacheData = true;
                    QueryLandValveAndShape();
                    isRegain = false;//标记成功
                }
                break;
            default:
                iconNetConnected4.setImageResource(R.drawable.icon_net_disconnected);
                imgNosignal4.setImageResource(R.drawable.icon_sign_0); //网络
                break;
        }
        if (deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() == 0) {
            lnPrower4.setVisibility(View.GONE);
        } else {
            lnPrower4.setVisibility(View.VISIBLE);
        }
        tvFBatteryPower4.setText(deviceClientListener._DeviceContainer.get(devicePara.getUniqueStationCode()).getBatteryValue() + "%");
        station4.setTag(devicePara);
        tvBaseFStationNo4.setText(devicePara.getUniqueStationCode());
        station4.setOnClickListener(listener);

    }

    /**
     * 阀门显示Valve
     */
    private void initControl_Valve() {
        // Builds the single row adapter over listData. convert rebinds everything for a row
        // because RecyclerView reuses row views, which is why visibility, colour and text of each
        // view are reset before being set for the current valve.
        try {


            recycleViewAdapter = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.item_valve_water_new, listData) {

                @Override
                public void convert(BaseViewHolder holder, int position) {

                    // The bean remembers its row index so code holding only the bean, such as
                    // CmdHandler and the fine-tune executeValue, can call OnUpadteItemStatus for
                    // that row; the index is refreshed each time the row is bound.
                    mDatas.get(position).position = position; //阀门指针索引
                    final VBaseValveNewBean model = mDatas.get(position); //数据源model
                    // The group is the valve number up to and including the first hyphen, e.g.
                    // "B-07" gives "B-"; a number without a hyphen gives indexOf -1, so
                    // substring(0, 0) is empty and the header reads just "组阀门".
                    String group = mDatas.get(position).getFValveNo().substring(0, mDatas.get(position).getFValveNo().indexOf("-") + 1); //单个Valvefragment数量/分组
                    holder.setText(R.id.tv_water_item_FLeftRunningTimeText, mDatas.get(position).getFLeftRunningTimeText()); //百分比-开度
                    holder.setText(R.id.tv_water_item_FRightRunningTimeText, mDatas.get(position).getFRightRunningTimeText()); //百分比-闭合
                    holder.setText(R.id.tv_sticky_header_view, group + "组阀门");
                    holder.setText(R.id.tv_FValveMac, mDatas.get(position).getFValveMac());
                    holder.setText(R.id.tv_water_item_FValveNo, mDatas.get(position).getFValveNo());
                    holder.setText(R.id.tv_water_item_FValveDirection, "私印:" + mDatas.get(position).getFVirtualValveMac());

                    TextView tv_water_item_FPressureLeft = (TextView) holder.getView(R.id.tv_water_item_FPressureLeft); //① 压力
                    TextView tv_water_item_FPressureRight = (TextView) holder.getView(R.id.tv_water_item_FPressureRight); //② 压力

                    // Version 5 rows show raw ADC readings for temperature, both pressures and
                    // battery, with the battery text at size 11; other versions show °C, pressures
                    // through df and the battery percentage cast to int, so 87.6 shows as 87%.
                    if (model.getFVersionCode() == 5) {
                        holder.setText(R.id.tv_FBatteryTemperature, "温度(ADC):" + mDatas.get(position).getFADCBatteryTemperature()); //温度
                        tv_water_item_FPressureLeft.setText("①压(ADC):" + mDatas.get(position).getFADCPressureLeft()); //压力
                        tv_water_item_FPressureRight.setText("②压(ADC):" + mDatas.get(position).getFADCPressureRight()); //压力
                        TextView tv_water_item_FElectricQuantity = (TextView) holder.getView(R.id.tv_water_item_FElectricQuantity); //电量
                        tv_water_item_FElectricQuantity.setTextSize(11);
                        holder.setText(R.id.tv_water_item_FElectricQuantity, "" + (mDatas.get(position).getFChargingState() == 1 ?
                                "充电中ADC(" + mDatas.get(position).getFADCBatteryPower() : "未充电ADC(" + mDatas.get(position).getFADCBatteryPower()) + ")"); //电量

                    } else {
                        holder.setText(R.id.tv_FBatteryTemperature, "温度:" + mDatas.get(position).getFBatteryTemperature() + "℃"); //温度
                        // df prints two decimals with at least one integer digit, so a pressure of
                        // 0.5 shows as "①压:0.50".
                        tv_water_item_FPressureLeft.setText("①压:" + df.format(mDatas.get(position).getFPressureLeft())); //压力
                        tv_water_item_FPressureRight.setText("②压:" + df.format(mDatas.get(position).getFPressureRight())); //压力
                        holder.setText(R.id.tv_water_item_FElectricQuantity, "" + (mDatas.get(position).getFChargingState() == 1 ?
                                "充电中(" + (int) mDatas.get(position).getFElectricQuantity() + "%)" : "未充电(" + (int) mDatas.get(position).getFElectricQuantity() + "%)")); //电量
                    }

                    //L型阀门微调按钮
                    Button btn_Turn_On_Left_Up = (Button) holder.getView(R.id.btn_Turn_On_Left_Up);
                    Button btn_Turn_On_Left_Down = (Button) holder.getView(R.id.btn_Turn_On_Left_Down);
                    Button btn_Turn_On_Right_Up = (Button) holder.getView(R.id.btn_Turn_On_Right_Up);
                    Button btn_Turn_On_Right_Down = (Button) holder.getView(R.id.btn_Turn_On_Right_Down);

                    // All four fine-tune buttons start hidden; only the L-valve branches for
                    // statuses 20, 21, 30 and 31 may show a pair of them again.
                    btn_Turn_On_Left_Up.setVisibility(View.GONE);
                    btn_Turn_On_Left_Down.setVisibility(View.GONE);
                    btn_Turn_On_Right_Up.setVisibility(View.GONE);
                    btn_Turn_On_Right_Down.setVisibility(View.GONE);

                    ImageView image_qg = (ImageView) holder.getView(R.id.image_qg); //阀门图片和状态显示
                    //锁权

                    holder.setImageResource(R.id.img_lock, model.getFEquipmentPermissions() == 0 ? R.drawable.icon_lock_close : R.drawable.icon_lock_open);

                    //桥接

                    RelativeLayout rec_bridge = (RelativeLayout) holder.getView(R.id.rec_bridge);
                    TextView tv_FBridgeConnectCurrentValve = (TextView) holder.getView(R.id.tv_FBridgeConnectCurrentValve);
                    rec_bridge.setVisibility(View.GONE);
                    // The bridge box appears only when FBridgeConnectCurrentValve is neither
                    // "00-00-00-00" nor empty; the same test in CmdHandler sets FControlMode and
                    // FRefreshMode, which executeValue and refreshValue consult before clearing
                    // this field.
                    if (!ValidateUtils.isEquals(model.getFBridgeConnectCurrentValve(), "00-00-00-00") && !ValidateUtils.isEmpty(model.getFBridgeConnectCurrentValve())) {
                        rec_bridge.setVisibility(View.VISIBLE);
                        holder.setImageResource(R.id.img_bridge, R.drawable.icon_bridge);
                        tv_FBridgeConnectCurrentValve.setText(model.getFBridgeConnectCurrentValve());
                    } else {
                        rec_bridge.setVisibility(View.GONE);
                    }

                    ImageView alarm = (ImageView) holder.getView(R.id.alarm); //告警图标
                    // Alarm, error and offline icons are reset here and turned back on only by the
                    // fault section near the end of convert.
                    alarm.setVisibility(View.INVISIBLE);

                    ImageView img_error = (ImageView) holder.getView(R.id.img_error); //故障图片信息
                    ImageView img_off_line = (ImageView) holder.getView(R.id.img_off_line); //离线图片信息
                    img_error.setVisibility(View.GONE);
                    img_off_line.setVisibility(View.GONE);
                    ImageView refresh = (ImageView) holder.getView(R.id.refresh);

                    // FRefreshStatus 1 is set by refreshValue after a refresh command went out and
                    // is set back to 0 by the command replies, so this icon marks a refresh still
                    // waiting for its answer.
                    refresh.setImageResource(model.getFRefreshStatus() == 1 ? R.drawable.icon_refreshing : R.drawable.icon_refresh); //刷新
                    TextView tv_xq1 = (TextView) holder.getView(R.id.tv_xq1); //气象站显示/湿度和温度/2
                    TextView tv_xq2 = (TextView) holder.getView(R.id.tv_xq2); //气象站显示/湿度和温度/2
                    ImageView img_sq = (ImageView) holder.getView(R.id.img_sq); //气象站显示
                    //气象站显示
                    TextView tv_water_item_FTemperatureText = (TextView) holder.getView(R.id.tv_water_item_FTemperatureText);
                    TextView tv_water_item_FHumidityText = (TextView) holder.getView(R.id.tv_water_item_FHumidityText);
                    TextView tv_water_item_FTemperatureRightText = (TextView) holder.getView(R.id.tv_water_item_FTemperatureRightText);
                    TextView tv_water_item_FHumidityRightText = (TextView) holder.getView(R.id.tv_water_item_FHumidityRightText);


                    // FDeviceType decides which sensor side has data: 0 both sides, 1 only side ①,
                    // 2 only side ②; a side without data shows "——" whatever text is stored.
                    holder.setText(R.id.tv_water_item_FTemperatureText, "①地温:" +
                            (mDatas.get(position).getFDeviceType() == 0 ||
                                    mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFTemperatureText() + "℃" : "——")); //地温
                    holder.setText(R.id.tv_water_item_FHumidityText, "①墒情:" +
                            (mDatas.get(position).getFDeviceType() == 0 ||
                                    mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFHumidityText() + "%" : "——")); //墒情
                    holder.setText(R.id.tv_water_item_FTemperatureRightText, "②地温:" +
                            (mDatas.get(position).getFDeviceType() == 0 ||
                                    mDatas.get(position).getFDeviceType() == 2 ? mDatas.get(position).getFTemperatureRightText() + "℃" : "——")); //地温
                    holder.setText(R.id.tv_water_item_FHumidityRightText, "②墒情:" +
                            (mDatas.get(position).getFDeviceType() == 0 ||
                                    mDatas.get(position).getFDeviceType() == 2 ? mDatas.get(position).getFHumidityRightText() + "%" : "——")); //墒情

                    //默认都不显示
                    tv_xq1.setVisibility(View.GONE);
                    // FIsExistDevice decides visibility: 1 shows only the weather-station icon, 2
                    // shows the four soil readings, and 0 or any other value leaves all of them
                    // hidden.
                    tv_xq2.setVisibility(View.GONE);
                    img_sq.setVisibility(View.GONE);
                    tv_water_item_FTemperatureText.setVisibility(View.GONE);
                    tv_water_item_FHumidityText.setVisibility(View.GONE);
                    tv_water_item_FTemperatureRightText.setVisibility(View.GONE);
                    tv_water_item_FHumidityRightText.setVisibility(View.GONE);
                    img_sq.setVisibility(View.GONE);
                    switch (mDatas.get(position).getFIsExistDevice()) {
                        case 0:
                            tv_water_item_FTemperatureText.setVisibility(View.GONE);
                            tv_water_item_FHumidityText.setVisibility(View.GONE);
                            tv_water_item_FTemperatureRightText.setVisibility(View.GONE);
                            tv_water_item_FHumidityRightText.setVisibility(View.GONE);
                            img_sq.setVisibility(View.GONE);
                            break;
                        case 1:
                            img_sq.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tv_water_item_FTemperatureText.setVisibility(View.VISIBLE);
                            tv_water_item_FHumidityText.setVisibility(View.VISIBLE);
                            tv_water_item_FTemperatureRightText.setVisibility(View.VISIBLE);
                            tv_water_item_FHumidityRightText.setVisibility(View.VISIBLE);
                            break;
                    }

                    TextView tv_error = (TextView) holder.getView(R.id.tv_error);
                    LinearLayout li_err = (LinearLayout) holder.getView(R.id.li_err);
                    li_err.setVisibility(View.GONE);
                    // Eight buttons are collected so PageUtils.setBtnList can style them as one
                    // set; it is called before the status branches below, which then recolour one
                    // button each through setBtnBack.
                    List<Button> list = new ArrayList<>();
                    list.add(btn_Turn_On_Left_Up);
                    list.add(btn_Turn_On_Left_Down);
                    list.add(btn_Turn_On_Right_Up);
                    list.add(btn_Turn_On_Right_Down);
                    //不同类型阀门使用的按钮数不同，但是禁用启用是相同的
                    Button btn_water_FOpenStatus = (Button) holder.getView(R.id.btn_water_FOpenStatus);
                    btn_water_FOpenStatus.setText(R.string.full_open);
                    list.add(btn_water_FOpenStatus);
                    Button btn_water_FCloseStatus = (Button) holder.getView(R.id.btn_water_FCloseStatus);
                    // Y valves label the close button full_close and other types close; the Y
                    // branch below sets full_close again.
                    btn_water_FCloseStatus.setText(mDatas.get(position).getFValveTypeID() == 1 ? R.string.full_close : R.string.close);
                    list.add(btn_water_FCloseStatus);
                    Button btn_water_FOpenStatus1 = (Button) holder.getView(R.id.btn_water_FOpenStatus1);
                    btn_water_FOpenStatus1.setText(R.string.left_open);
                    list.add(btn_water_FOpenStatus1);
                    Button btn_water_FOpenStatus2 = (Button) holder.getView(R.id.btn_water_FOpenStatus2);
                    btn_water_FOpenStatus2.setText(R.string.right_open);
                    list.add(btn_water_FOpenStatus2);
                    PageUtils.setBtnList(mContext, list);

                    // The weather-station icon opens HumitureActivity with the row's valve
                    // serialized to JSON under "valve_Model"; this fragment forwards command 19 to
                    // deviceEventHumitureCallback for that screen.
                    img_sq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, HumitureActivity.class);
                            intent.putExtra("valve_Model", GsonUtils.GsonString(model));
                            startActivity(intent);
                        }
                    });

                    // Only type 1 (Y) and type 2 (L) get status-specific images and button
                    // colours; other types keep the defaults set above.
                    switch (model.getFValveTypeID()) {
                        case 1: //Y型阀门
                            /* 重复操作只保留在线状态 **/
                            btn_water_FOpenStatus.setVisibility(View.VISIBLE);
                            btn_water_FCloseStatus.setText(R.string.full_close);
                            // For Y valves each status lights one button: 10/11 the close button,
                            // 20/21 open2, 30/31 the full-open button, 40/41 open1. The x0 code
                            // uses the plain open or close colour, the x1 code the Color_Opening
                            // pair, and the lit button's text becomes FOpenStatusText; 90 and
                            // unknown statuses only show icon_wz.
                            switch (model.getFValveCtrlStatus()) {
                                case 10:
                                    /**
                                     * 关阀处理
                                     */
                                    model.getFIsWarning(); //Debug Model
                                    image_qg.setImageResource(R.drawable.icon_close_t);
                                    /* 全关 **/
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 11:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_close_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 20:
                                    /**
                                     * Y型阀门
                                     */
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_02open_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 21:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_02open_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());

                                    break;
                                case 30:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_open_t);
                                    btn_water_FOpenStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                    break;
                                case 31:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_open_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FOpenStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 40:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_01open_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 41:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_01open_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 90:
                                    image_qg.setImageResource(R.drawable.icon_wz);
                                    break;
                                default:
                                    image_qg.setImageResource(R.drawable.icon_wz);
                                    break;
                            }

                            break;
                        case 2: //L型阀门
                            /* Valve为L型阀时，左右控制 **/
                            /* L型阀,Y型阀不仅是方向的变化**/
                            btn_water_FOpenStatus.setVisibility(View.GONE);

                            // L valves hide the full-open button; 10/11 light close with the 360
                            // image, 20/21 light open2, 30/31 light open1, and 40/41 light close
                            // with the 270 or 360 image.
                            switch (model.getFValveCtrlStatus()) {
                                case 10: //关
                                    /**
                                     * L型阀门
                                     */
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_360_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 11: //关
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_360_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 20:
                                    /* 02阀门开启 **/
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_02open_lv);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                    //加入微调显示处理
                                    if (UserInfoUtils.getDefaultLandinfo().getFAngleStatus() == 1) {
                                        // With the land's FAngleStatus at 1, status 20 offers the
                                        // right fine-tune pair; at FRangeID 0 the up button is
                                        // greyed and disabled and the image switches to
                                        // icon_02open_l, otherwise up is enabled. Down is enabled
                                        // either way.
                                        btn_Turn_On_Right_Up.setVisibility(View.VISIBLE);
                                        btn_Turn_On_Right_Down.setVisibility(View.VISIBLE);
                                        if (model.getFRangeID() == 0) {
                                            model.getFIsWarning();
                                            image_qg.setImageResource(R.drawable.icon_02open_l);
                                            PageUtils.setBtnBack(mContext, btn_Turn_On_Right_Up, getResources().getColor(R.color.colorGray), getResources().getColor(R.color.text_btn_color));
                                            btn_Turn_On_Right_Up.setEnabled(false);
                                        } else {
                                            btn_Turn_On_Right_Up.setEnabled(true);
                                        }
                                        btn_Turn_On_Right_Down.setEnabled(true);
                                    }
                                    break;
                                // Under status 21 both right fine-tune buttons are shown but
                                // disabled whatever FAngleStatus is, so no adjustment can be sent
                                // while the move reported by the status is under way.
                                case 21:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_02opening_l);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                    btn_Turn_On_Right_Up.setVisibility(View.VISIBLE);
                                    btn_Turn_On_Right_Down.setVisibility(View.VISIBLE);
                                    //开关正在执行任务中
                                    btn_Turn_On_Right_Up.setEnabled(false);
                                    btn_Turn_On_Right_Down.setEnabled(false);
                                    break;
                                // Mirror of status 20 for the left side: FAngleStatus 1 shows the
                                // left pair, and FRangeID 0 greys and disables left up and
                                // switches to icon_01open_l.
                                case 30:
                                    /* 01阀门开启 **/
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_01open_lv);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                    if (UserInfoUtils.getDefaultLandinfo().getFAngleStatus() == 1) {
                                        btn_Turn_On_Left_Up.setVisibility(View.VISIBLE);
                                        btn_Turn_On_Left_Down.setVisibility(View.VISIBLE);
                                        if (model.getFRangeID() == 0) {
                                            model.getFIsWarning();
                                            image_qg.setImageResource(R.drawable.icon_01open_l);
                                            PageUtils.setBtnBack(mContext, btn_Turn_On_Left_Up, getResources().getColor(R.color.colorGray), getResources().getColor(R.color.text_btn_color));
                                            btn_Turn_On_Left_Up.setEnabled(false);
                                        } else {
                                            btn_Turn_On_Left_Up.setEnabled(true);
                                        }
                                        btn_Turn_On_Left_Down.setEnabled(true);
                                    }
                                    break;
                                case 31:
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_01opening_l);
                                    PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                    btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                    btn_Turn_On_Left_Up.setVisibility(View.VISIBLE);
                                    btn_Turn_On_Left_Down.setVisibility(View.VISIBLE);
                                    //开关正在执行任务中
                                    btn_Turn_On_Left_Up.setEnabled(false);
                                    btn_Turn_On_Left_Down.setEnabled(false);
                                    break;
                                // 40 shows icon_270_t and 41 shows icon_360_t, both with the plain
                                // close colours rather than the Color_Opening pair.
                                case 40: //关
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_270_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 41: //关
                                    model.getFIsWarning();
                                    image_qg.setImageResource(R.drawable.icon_360_t);
                                    PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                    btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                    break;
                                case 90:
                                    image_qg.setImageResource(R.drawable.icon_wz);
                                    break;
                                default:
                                    image_qg.setImageResource(R.drawable.icon_wz);
                                    break;
                            }
                            break;
                    }

                    /************************************* 故障和离线处理 ***************************************/
                    /* 硬件抽风FErrorCode为空就是0无响应，或者真没有异常，只能通过显示时间来确定 **/
                    if (model.getFErrorCode().equals("")) {
                        // An empty FErrorCode counts as no warning and any text sets FIsWarning to
                        // 1, so the stored flag is recomputed from the text each time the row is
                        // bound.
                        model.setFIsWarning(0);
                        model.setFErrorCode("");
                    } else {
                        model.setFIsWarning(1);
                    }

                    // Only with a non-empty error text: the lowest bit of FErrorCodeByte hides the
                    // fine-tune buttons, swaps the image to icon_lxwz and reapplies setBtnList to
                    // all eight buttons, replacing the status colour set above; any byte above 1
                    // also shows the error icon. Byte 3 shows both marks, byte 2 only the error
                    // mark, byte 1 only offline.
                    if (model.getFIsWarning() == 1) {
                        alarm.setVisibility(View.VISIBLE);
                        li_err.setVisibility(View.VISIBLE);
                        tv_error.setText(model.getFErrorCode());
                        //FErrorCodeByte
                        // 判断第一个值:最低的一位为1，离线处理。
                        if ((model.getFErrorCodeByte() & 0x01) == 1) {
                            /* 离线不进行操作 **/
                            img_off_line.setVisibility(View.VISIBLE);
                            img_off_line.setImageResource(R.drawable.icon_valve_offline);
                            btn_Turn_On_Left_Up.setVisibility(View.INVISIBLE);
                            btn_Turn_On_Left_Down.setVisibility(View.INVISIBLE);
                            btn_Turn_On_Right_Up.setVisibility(View.INVISIBLE);
                            btn_Turn_On_Right_Down.setVisibility(View.INVISIBLE);
                            //图片显示处理
                            image_qg.setImageResource(R.drawable.icon_lxwz);
                            PageUtils.setBtnList(mContext, list);
                        }
                        /* 超过1就代表出错 **/
                        if (model.getFErrorCodeByte() > 1) {
                            img_error.setVisibility(View.VISIBLE);
                            img_error.setImageResource(R.drawable.icon_valve_warning_1);
                        }
                    }

                    // Tapping the alarm icon shows the valve's error text as a toast.
                    alarm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showShortToast(model.getFErrorCode());
                        }
                    });
                    // The refresh button hands over the row position captured at bind time along
                    // with the bean.
                    refresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshValue(model, position);
                        }
                    });

                    /*************************************************Valve操作 ***********************************************************/
                    btn_water_FOpenStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The full-open button acts only for Y valves, sending value 1; for L
                            // valves it is hidden above.
                            switch (model.getFValveTypeID()) {
                                case 1:
                                    executeValue(model, 1, position);
                                    break;
                            }
                        }
                    });
                    btn_water_FCloseStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close sends value 0 for any valve type, which executeValue turns
                            // into a 360° command with status 11.
                            executeValue(model, 0, position);
                        }
                    });
                    btn_water_FOpenStatus1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Open1 sends value 2 for Y valves and value 1 for types 2 and 3; in
                            // executeValue value 2 means 270° and value 1 means 180°.
                            switch (model.getFValveTypeID()) {
                                case 1: //Y 型阀门要设置为 2 方向100%
                                    executeValue(model, 2, position);
                                    break;
                                case 2: //L 型阀门方向 01,270
                                case 3:
                                    executeValue(model, 1, position);
                                    break;
                            }
                        }
                    });
                    // The four fine-tune buttons go to the two-argument executeValue, which works
                    // out direction and range itself and refuses valves that are not type 2.
                    btn_Turn_On_Left_Down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            /** L型阀门微调 左**/
                            executeValue(model, ValveOperationType.Turn_Left_Down);
                        }
                    });
                    btn_Turn_On_Left_Up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            executeValue(model, ValveOperationType.Turn_Left_Up);
                        }
                    });
                    btn_Turn_On_Right_Up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            executeValue(model, ValveOperationType.Turn_Right_Up);
                        }
                    });
                    btn_Turn_On_Right_Down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            executeValue(model, ValveOperationType.Turn_Right_Down);
                        }
                    });
                    btn_water_FOpenStatus2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Open2 sends value 3, which executeValue turns into a 90° command
                            // with status 21.
                            executeValue(model, 3, position);
                        }
                    });

                    // A double tap vibrates for 300 ms and opens LogSysCommonActivity with this
                    // row's valve serialized to JSON under "param1".
                    holder.getItemView().setOnClickListener(new BaseDoubleClickListener() {
                        @Override
                        public void onDoubleClick(View v) {
                            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(new long[]{0, 300}, -1);
                            Intent intent = new Intent(mContext, LogSysCommonActivity.class);
                            intent.putExtra("param1", GsonUtils.GsonString(mDatas.get(position)));
                            startActivity(intent);
                        }
                    });

                    // The group header shows on the first row and wherever the group prefix
                    // differs from the previous row's, so each group gets one header only when its
                    // rows are adjacent; e.g. "A-1", "A-2", "B-1" shows headers on rows 0 and 2.
                    if (position == 0) {
                        holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                    } else {
                        if (group.equals(mDatas.get(position - 1).getFValveNo().substring(0, mDatas.get(position - 1).getFValveNo().indexOf("-") + 1))) {
                            holder.getView(R.id.tv_sticky_header_view).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                        }

                    }
                }
            };

            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(recycleViewAdapter);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Instance fields are initialised when the fragment is constructed, so df is ready before any
     * row is bound even though it is declared after initControl_Valve.
     */
    DecimalFormat df = new DecimalFormat("#0.00");


    /**
     * 级别调节
     *
     * @param view
     */
    public void showSingleAlertDialog(View view) {
        // Offers seven fixed levels with the first one preselected; both buttons dismiss the
        // dialog through alertDialog2.
        final String[] items = {"10", "11", "12", "13", "14", "15", "16"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("级别调节");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog2.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog2.dismiss();
            }
        });
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**************************************************** 1.01.获取地块的设备和阀门列表 ***********************************************************/
    public void QueryLandValveAndShape() {
        // fEquipmentPositionID is sent as -1; user and land come from UserInfoUtils, so the query
        // follows whichever land is the default at call time.
        HashMap<String, Object> maps = new HashMap<>(); //参数
        maps.put("fUserID", UserInfoUtils.getUserInfo().getFUserID());
        maps.put("fLandID", UserInfoUtils.getDefaultLandinfo().getFLandID());
        maps.put("fEquipmentPositionID", -1);

        try {
            APIUtils.okGoPost(mContext, Constant.BaseValve, "QueryUserMasterSlave", maps, new ApiCallBack() {
                @Override
                public void onStart() {
                    //数据加载中
                    showLoadingDialog("数据加载中，请稍等......");
                }

                @Override
                public void onSuccess(String strResultJson) {
                    try {
                        // Only "S1001" counts as success; a body that fails to parse is caught
                        // below as JsonSyntaxException and reported as a toast.
                        JsonRootBean<List<VBaseValveNewBean>> loginroot = GsonUtils.fromJson(strResultJson, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                        }.getType());
                        String code = loginroot.getCode(); //接口返回的状态码
                        switch (code) {
                            case "S1001":
                                //请求数据成功
                                listData.clear();
                                //加载地块内的阀门信息
                                listData = loginroot.getData();
                                // InitValveStatusFirstLoad runs before setDatas because the rows
                                // read the warning, error and sensor texts it derives, and it also
                                // consumes the reconnect cache; the irrigation programme query
                                // starts only after a successful load.
                                InitValveStatusFirstLoad(); //阀门正反转/方向
                                recycleViewAdapter.setDatas(listData);
                                QueryBuisIrrigateProgramme();
                                tvOnline.setText("总数:" + listData.size()); //总阀门数量
                                break;
                            default:
                                // Any other code empties the list shown, so a failed load does not
                                // leave the previous land's valves on screen.
                                listData.clear();
                                recycleViewAdapter.setDatas(listData);
                                ToastUtil.showLongMessage(mContext, "没有查寻到数据，请联系管理员");
                                break;
                        }
                    } catch (JsonSyntaxException exception) {
                        showShortToast("数据类型错误，请联系管理员");
                    }
                }

                @Override
                public void onFinish() {
                    //数据加载完毕
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg) {
                }
            });
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
    }

    /********************************************************** 查询地块下的设备信息 **********************************************************/
    private void InitDeviceClient() {
        // Rebuilt from scratch on each call; a station without FConnectNo gets no DevicePara and
        // no connection, and hides the offline banner.
        _List_DevicePara.clear();
        for (VBaseStationBean item : _list_Device) {
            if (ValidateUtils.isEmpty(item.getFConnectNo())) {
                reOffLine.setVisibility(View.GONE);
                continue;
            }
            DevicePara devicePara = new DevicePara();
            devicePara.setFStationID(item.getFStationID());
            devicePara.setUniqueStationCode(item.getFConnectNo());
            devicePara.setFProtocolTypeID(item.getFProtocolTypeID());
            devicePara.setFDataTypeID(item.getFDataTypeID());
            devicePara.setFProductKey(item.getFProductKey());
            devicePara.setFBatteryValue(item.getFBatteryValue());
            devicePara.setFSIMOperator(item.getFSIMOperator());
            devicePara.setFVoltageFactor(item.getFVoltageFactor());
            // Work mode 1 uses FServerHost and FServerPort, mode 2 uses the Dev pair; for any
            // other mode host and port are left as DevicePara holds them by default.
            switch (item.getFWorkMode()) {
                case 1:
                    devicePara.setFServerHost(item.getFServerHost());
                    devicePara.setFServerPort(item.getFServerPort());
                    break;
                case 2:
                    devicePara.setFServerHost(item.getFServerHostDev());
                    devicePara.setFServerPort(item.getFServerPortDev());
                    break;
            }

            devicePara.setFMQHost(item.getFMQHost());
            devicePara.setFMQPort(item.getFMQPort());
            devicePara.setFMQUserName(item.getFMQUserName());
            devicePara.setFMQPassword(item.getFMQPassword());
            devicePara.setfVersionCode((byte) item.getFVersionCode());
            devicePara.setFBatteryVoltage(item.getFBatteryVoltage());
            devicePara.setFSignalStrength(item.getFSignalStrength());
            devicePara.setFBatteryPowerLower(item.getFBatteryPowerLower());
            devicePara.setFBatteryPowerUpper(item.getFBatteryPowerUpper());
            _List_DevicePara.add(devicePara);
        }
        // The list is registered before ConnectAll and before initControl_Station, which reads
        // each station's client through GetDevice and _DeviceContainer.
        deviceClientListener.AddDeviceList(_List_DevicePara, mContext); //添加接口内容
        deviceClientListener.ConnectAll();//连接设备
        initControl_Station(); //设备更新显示状态
    }


    //查询地块下的通讯设备
    private void QueryDevice() {
        //查询接口参数
        String where = String.format("FStatus =1 AND  FLandID = %s", UserInfoUtils.getDefaultLandinfo().getFLandID());
        // The land ID is embedded with String.format, so land 12 gives "FStatus =1 AND  FLandID =
        // 12"; sorting by FStationID fixes which station occupies which panel slot.
        Map<String, Object> prams = new HashMap<>();
        prams.put("where", where);
        prams.put("sort", "FStationID ASC");
        // Only "S1001" leads to InitDeviceClient and the station bar; other codes hide the bar and
        // show a toast.
        APIUtils.okGoPost(mContext, Constant.BaseStation, "GetList", prams, new ApiCallBack() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String strResultJson) {
                JsonRootBean<List<VBaseStationBean>> loginroot = GsonUtils.fromJson(strResultJson, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {

                }.getType());
                String code = loginroot.getCode(); //接口返回的状态码
                switch (code) {
                    case "S1001":
                        //请求数据成功
                        _list_Device.clear();
                        _list_Device = loginroot.getData();
                        //取得端口列表
                        lin.setVisibility(View.VISIBLE);
                        InitDeviceClient(); // 主要处理设备连接
                        break;
                    default:
                        lin.setVisibility(View.GONE);
                        ToastUtil.showLongMessage(mContext, "没有查寻到数据，请联系管理员");
                        break;
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /********************************************************** 页面初始化 **********************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife again on the view that BaseFragment.onCreateView returns and keeps
        // that binding in unbinder1.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /********************************************************* 阀门 *******************************************************/
    //手动控制Valve电机
    public void executeValue(VBaseValveNewBean vBaseValveNewBean, int value, int position) {
        // Manual open or close. value picks the target: 0 gives 360° with status 11, 1 gives 180°
        // with 31, 2 gives 270° with 41, 3 gives 90° with 21. The PageUtils permission and
        // isOpenValve checks come first, and a refusal shows PageUtils.message without sending.
        try {
            //分析权限和设置Page显示
            if (!PageUtils.HasPermissions(vBaseValveNewBean)) {
                ShowTigs(PageUtils.message);
                return;
            }
            if (PageUtils.isOpenValve(vBaseValveNewBean)) {
                ShowTigs(PageUtils.message);
                return;
            }
            //手动打开Valve判断
            int values = value;
            // values maps the request to a direction code so a repeat press sends nothing: 0
            // becomes 1, 1 becomes 3, 2 becomes 4, 3 becomes 2. For example open1 on a Y valve
            // passes 2, which gives 4, and nothing is sent when FValveDirection is already 4.
            if (value == 0) {
                values++;
            } else if (value == 1 || value == 2) {
                values += 2;
            } else {
                values -= 1;
            }
            if (values == vBaseValveNewBean.getFValveDirection()) {
                return;
            }

            /**************************** 按下按钮，先更新按钮状态，通过接口CMD返回后再修改成空心 **********************************/
            int CtrlStatuss = 10;
            // The switch covers only values 0 to 3; any other value would keep these defaults of
            // 360° and status 10.
            int agress = 360;
            switch (value) {
                case 0:
                    CtrlStatuss = 11;
                    break;
                case 1:
                    agress = 180;
                    CtrlStatuss = 31;
                    break;
                case 2:
                    agress = 270;
                    CtrlStatuss = 41;
                    break;
                case 3:
                    agress = 90;
                    CtrlStatuss = 21;
                    break;
            }
            // The model changes only after a successful send: control status and FOriginalAngle,
            // FRevolveAngle and FValveAngleCurrentLarge all take the commanded values, and the row
            // keeps showing them, e.g. status 41 after a 270° command, until a device reply
            // overwrites them.
            SendResult sendResult = PageUtils.OpenValue(deviceClientListener, (short) agress, vBaseValveNewBean, fPressureWarningValueByte);
            if (sendResult.isSuccess()) {
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(new long[]{0, 300}, -1);
                vBaseValveNewBean.setFValveCtrlStatus(CtrlStatuss);
                vBaseValveNewBean.setFOriginalAngle(agress);
                vBaseValveNewBean.setFRevolveAngle(agress);
                vBaseValveNewBean.setFValveAngleCurrentLarge(agress);
                //清空桥接
                if (vBaseValveNewBean.getFControlMode() == 0) {
                    // In control mode 0 the bridge field is cleared so the bridge box disappears;
                    // mode 1 is set by CmdHandler when a push names a bridge valve.
                    vBaseValveNewBean.setFBridgeConnectCurrentValve("");
                }
                // Redraws the row at the position captured at bind time, then asks the outer
                // screen to refresh.
                recycleViewAdapter.OnUpadteItemStatus(position);
                if (deviceEventCallback != null) {
                    deviceEventCallback.DeviceClient_DeviceEvent(null); //更新Activity界面
                }
            } else {
                ShowTigs(sendResult.getTipMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //L型阀门微调控制
    public void executeValue(VBaseValveNewBean vBaseValveNewBean, ValveOperationType valveOperationType) {
        //分析权限和设置Page显示
        if (!PageUtils.HasPermissions(vBaseValveNewBean)) {
            // Fine-tune checks run in this order: permission, type 2 only, then isOpenValve; each
            // refusal shows a tip and returns without sending anything.
            ShowTigs(PageUtils.message);
            return;
        }
        if (vBaseValveNewBean.getFValveTypeID() != 2) {
            ShowTigs("不是L型球心阀门，不能使用微调控制。");
            return;
        }

        if (PageUtils.isOpenValve(vBaseValveNewBean)) {
            ShowTigs(PageUtils.message);
            return;
        }
        //手动打开Valve判断
        int turnDirection = 0;
        // turnDirection is 0 or 1. With FRangeID 2 it depends only on the current large angle, 90
        // giving 0 and anything else 1; otherwise Turn_Left_Down and Turn_Right_Up give 1 and
        // Turn_Left_Up and Turn_Right_Down give 0.
        if (vBaseValveNewBean.getFRangeID() == 2) {
            //当前阀门角度为90时，执行反方向
            turnDirection = vBaseValveNewBean.getFValveAngleCurrentLarge() == 90 ? 0 : 1;
        } else {
            switch (valveOperationType) {

                case Turn_Left_Down:
                case Turn_Right_Up:
                    turnDirection = 1;
                    break;
                case Turn_Left_Up:
                case Turn_Right_Down:
                    turnDirection = 0;
                    break;
            }
        }
        byte turnSednods = (byte) vBaseValveNewBean.getFTurnSednods();
        /**************************** 按下按钮，先更新按钮状态，通过接口CMD返回后再修改成空心 **********************************/

        if (vBaseValveNewBean.getFRangeID() == 0) {
            // A range of 0 is replaced in the model by the side's own range before the command is
            // built: status 20 takes FRightRangeID, 30 takes FLeftRangeID, other statuses keep 0.
            // The write stays in the bean after this call.
            switch (vBaseValveNewBean.getFValveCtrlStatus()) {
                case 20:
                    vBaseValveNewBean.setFRangeID(vBaseValveNewBean.getFRightRangeID());//得到右阀门的正确范围创建LoRa数据包
                    break;
                case 30:
                    vBaseValveNewBean.setFRangeID(vBaseValveNewBean.getFLeftRangeID());//得到左阀门的正确范围创建LoRa数据包
                    break;
            }
        }
        int CtrlStatuss = 31;
        // Status to show after sending: range 1, or range 2 at 90°, gives 21 through the
        // fall-through; range 2 at any other angle and range 3 keep 31; anything else gives 10.
        // For example range 2 at 180° gives 31.
        switch ((byte) vBaseValveNewBean.getFRangeID()) {
            case 2:
                if (vBaseValveNewBean.getFValveAngleCurrentLarge() != 90) {
                    break;
                }
                // 角度为90时与1相同
            case 1:
                CtrlStatuss = 21;
                break;
            case 3:
                break;
            default:
                CtrlStatuss = 10;
                break;
        }

        // The station's version code is read from the device container through the valve's
        // FConnectNo; only versions 3 to 6 get the model update below.
        byte _VersionCode = deviceClientListener._DeviceContainer.get(vBaseValveNewBean.getFConnectNo()).getDeviceParaValue().getfVersionCode();
        /* L型阀门发送指令格式不一样 **/
        SendResult sendResult = PageUtils.OpenValue(deviceClientListener, vBaseValveNewBean, (byte) vBaseValveNewBean.getFRangeID(), (byte) turnDirection, turnSednods, fPressureWarningValueByte);
        if (sendResult.isSuccess()) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(new long[]{0, 300}, -1);
            //需要更新显示
            switch (_VersionCode) {
                // For these versions the row shows CtrlStatuss with control type 2 until a reply
                // arrives; the FRangeID write stores the range narrowed to a byte.
                case 3:
                case 4:
                case 5:
                case 6:
                    vBaseValveNewBean.setFValveCtrlStatus(CtrlStatuss);
                    vBaseValveNewBean.setFControlTypeID(2);
                    vBaseValveNewBean.setFRangeID((byte) vBaseValveNewBean.getFRangeID());
                    break;
            }
            if (deviceEventCallback != null) {
                deviceEventCallback.DeviceClient_DeviceEvent(null); //更新Activity界面
            }
            // Uses the position stored on the bean by convert, since this overload is not given
            // one.
            recycleViewAdapter.OnUpadteItemStatus(vBaseValveNewBean.position);
        } else {
            ShowTigs(sendResult.getTipMessage());
        }
    }


    //单个阀门刷新
    public void refreshValue(VBaseValveNewBean vBaseValveNewBean, int position) {
        try {
            if (!PageUtils.HasPermissions(vBaseValveNewBean)) {
                ShowTigs(PageUtils.message);
                return;
            }

            // A refresh is refused when the permission check fails or PageUtils.isRefreshValve
            // returns true, with PageUtils.message shown as the tip.
            if (PageUtils.isRefreshValve(vBaseValveNewBean)) {
                ShowTigs(PageUtils.message);
                return;
            }
            // After a successful send FRefreshStatus 1 switches the row to the refreshing icon;
            // the replies handled in CmdHandler set it back to 0.
            SendResult sendResult = PageUtils.RefreshValve(deviceClientListener, vBaseValveNewBean);
            if (sendResult.isSuccess()) {
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(new long[]{0, 300}, -1);
                //更新Valve MOdel
                vBaseValveNewBean.setFRefreshStatus(1);
                //清空桥接关联阀门数据
                if (vBaseValveNewBean.getFRefreshMode() == 0) {
                    // With refresh mode 0 the bridge field is cleared; refresh mode 1 comes from a
                    // push that named a bridge valve.
                    vBaseValveNewBean.setFBridgeConnectCurrentValve("");
                }
                recycleViewAdapter.OnUpadteItemStatus(position);
                if (deviceEventCallback != null) {
                    deviceEventCallback.DeviceClient_DeviceEvent(null);
                }
            } else {
                ShowTigs(sendResult.getTipMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /******************************************************** 监听Event事件 ****************************************************/
    private void DeviceEvent(EventExtension.DeviceEventArgs args) {
        // Dispatches on the event kind. Connected, DisConnected and Error are all answered with a
        // heartbeat to that station, and DisConnected also arms the reconnect re-query. Any
        // exception is printed and its message shown as a toast, so one bad event does not break
        // handling of the next.
        try {
            switch (args.getDeviceEvent()) {
                case Connected: //已连接
                    //首次连接，发送心跳包
                    DeviceConnectHangler(args); //连接操作
                    break;
                case DisConnected: //已断开连接
                    //标记重新连接后需要重新获取阀门状态
                    isRegain = true;
                    // isRegain is set before the heartbeat, so the flag is in place when the
                    // station later reports state 1 and its panel is repainted.
                    DeviceConnectHangler(args);
                    break;
                case ConnectedNotify: //已通知
                    DeviceNotifyHangler(args);
                    break;
                case ReceiveData: //接收的数据
                    CmdHandler(args);
                    break;
                case Error: //发生错误
                    DeviceConnectHangler(args);
                    break;
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            showShortToast(nullPointerException.getMessage());
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            arrayIndexOutOfBoundsException.printStackTrace();
            showShortToast(arrayIndexOutOfBoundsException.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(e.getMessage());
        }
    }


    /**
     * 指令处理
     *
     * @param args
     */
    private void CmdHandler(EventExtension.DeviceEventArgs args) {
        // Events without a parsed command are ignored. Each handled case finds the valve by
        // comparing trimmed MACs in listData; when none matches, the method returns at once and
        // the outer callback at the end is not called.
        if (args.getCmdResponse() == null) {
            return;
        }
        switch (((CmdBase) args.getCmdResponse()).getCmd_RequestMessageID()) {
            // A control reply (18) carries the same node type as a refresh reply and is parsed the
            // same way, with 17 passed as the command id.
            case 18: //阀门控制返回码
                CmdPTCtrlValveRes ctrlValveRes = (CmdPTCtrlValveRes) args.getCmdResponse();
                CmdPTRefreshValveResNode ptCtrlValveResNode = ctrlValveRes.get_cmdBodyValue().getParaValue(); //阀门数据
                VBaseValveNewBean value_2 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(ctrlValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        value_2 = item;
                        break;
                    }
                }
                if (value_2 == null) {
                    return;
                }
                ParseCmdNode((byte) 17, value_2, ptCtrlValveResNode);
                recycleViewAdapter.OnUpadteItemStatus(value_2.position);
                break;
            case 17: //阀门刷新返回码
                CmdPTRefreshValveRes cmdRefresh = (CmdPTRefreshValveRes) args.getCmdResponse();
                CmdPTRefreshValveResNode ptRefreshValveResNode = cmdRefresh.get_cmdBodyValue().getParaValue();
                VBaseValveNewBean value_8 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(cmdRefresh.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        value_8 = item;
                        break;
                    }
                }
                if (value_8 == null) {
                    return;
                }
                ParseCmdNode((byte) 17, value_8, ptRefreshValveResNode);
                recycleViewAdapter.OnUpadteItemStatus(value_8.position);
                break;
            // A timeout push (-36) is parsed from its JSON before being read; it sets error byte
            // and text, and for working modes 1 and 2 also control type, range and direction.
            // Refresh, log and interval markers are cleared and the warning flag follows whether
            // the error text is empty.
            case -36: //指令超时
                CmdPTCmdTimeOutPushRes cmdPTCmdTimeOutPushRes = (CmdPTCmdTimeOutPushRes) args.getCmdResponse(); //阀门参数返回
                cmdPTCmdTimeOutPushRes.ParseCmdContent(); //先解析json字符串，然后通过CmdBodyValue读取内容
                //查询界面修改阀门状态都是这个值
                VBaseValveNewBean valveBean = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        valveBean = item;
                        break;
                    }
                }
                if (valveBean == null) {
                    return;
                }
                valveBean.setFErrorCodeByte(CMDUtils.BCDToInt10(cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getFErrorCodeByte()));
                valveBean.setFErrorCode(cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getFErrorCodeText());
                switch (cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getWorkingMode()) {
                    case 1:
                    case 2:
                        valveBean.setFControlTypeID(cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getFControlTypeID());
                        valveBean.setFRangeID(cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getFRangeID());
                        valveBean = ParseValveDirection(valveBean, cmdPTCmdTimeOutPushRes.get_cmdBodyValue().getValveAngle());
                        break;
                }
                valveBean.setFRefreshStatus(0);
                valveBean.setFQueryLogStatus(0);
                valveBean.setIntervalTimer_Ctr(0);
                /* 硬件抽风FErrorCode为空就是0无响应，或者真没有异常，只能通过显示时间来确定 **/
                if (valveBean.getFErrorCode().equals("")) {
                    valveBean.setFIsWarning(0);
                    valveBean.setFErrorCode("");
                } else {
                    valveBean.setFIsWarning(1);
                }
                recycleViewAdapter.OnUpadteItemStatus(valveBean.position);
                break;
            // A gateway-busy push (-35) clears the refresh status and copies the control type;
            // range and angle are copied only for working mode 1, and the push's remark is shown
            // as a tip.
            case -35: //网关忙返回码
                CmdPTGatewayBusyRes cmdPTGatewayBusyRes = (CmdPTGatewayBusyRes) args.getCmdResponse(); //阀门参数返回
                cmdPTGatewayBusyRes.ParseCmdContent(); //先解析json字符串，然后通过CmdBodyValue读取内容
                //查询界面修改阀门状态都是这个值
                VBaseValveNewBean valveNewBean_11 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(cmdPTGatewayBusyRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        valveNewBean_11 = item;
                        break;
                    }
                }
                if (valveNewBean_11 == null) {
                    return;
                }
                valveNewBean_11.setFRefreshStatus(0);
                valveNewBean_11.setFControlTypeID(cmdPTGatewayBusyRes.get_cmdBodyValue().getFControlTypeID());

                //只处理执行中消息
                if (cmdPTGatewayBusyRes.get_cmdBodyValue().getWorkingMode() == 1) {
                    valveNewBean_11.setFRangeID(cmdPTGatewayBusyRes.get_cmdBodyValue().getFRangeID());
                    valveNewBean_11 = ParseValveDirection(valveNewBean_11, cmdPTGatewayBusyRes.get_cmdBodyValue().getValveAngle());
                }

                valveNewBean_11.setFRefreshStatus(0);
                valveNewBean_11.setFQueryLogStatus(0);
                valveNewBean_11.setIntervalTimer_Ctr(0);
                ShowTigs(cmdPTGatewayBusyRes.get_CMD_Remark());
                recycleViewAdapter.OnUpadteItemStatus(valveNewBean_11.position);
                break;
            // The full status push (-41) overwrites control type, range, error text and byte and
            // the direction, then clears the refresh, log and interval markers.
            case -41: //阀门工作状态推送，先解析内容再更新阀门状态
                CmdPTValveWorkingPushRes workingPushRes = (CmdPTValveWorkingPushRes) args.getCmdResponse();
                workingPushRes.ParseCmdContent();
                VBaseValveNewBean value_6 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(workingPushRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        value_6 = item;
                        break;
                    }
                }
                if (value_6 == null) {
                    return;
                }
                value_6.setFControlTypeID(workingPushRes.get_cmdBodyValue().getFControlTypeID());
                value_6.setFRangeID(workingPushRes.get_cmdBodyValue().getFRangeID());
                value_6.setFErrorCode(workingPushRes.get_cmdBodyValue().getFErrorCodeText());
                value_6.setFErrorCodeByte(CMDUtils.BCDToInt10(workingPushRes.get_cmdBodyValue().getFErrorCodeByte()));
                value_6 = ParseValveDirection(value_6, workingPushRes.get_cmdBodyValue().getValveAngle());
                value_6.setFRefreshStatus(0);
                value_6.setFQueryLogStatus(0);
                value_6.setIntervalTimer_Ctr(0);
                recycleViewAdapter.OnUpadteItemStatus(value_6.position);
                break;
            case -45:
            case -44:
            case -43:
            case -42:
            // For these pushes a bridge valve other than "00-00-00-00" or empty switches the valve
            // to control and refresh mode 1, which keeps executeValue and refreshValue from
            // clearing the bridge field; otherwise both modes go back to 0.
            case -37: //阀门工作正常执行指令推送
                CmdPTValveWorkingPushRes cmdPTValveWorkingPushRes = (CmdPTValveWorkingPushRes) args.getCmdResponse();
                //更新显示
                VBaseValveNewBean value_7 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        value_7 = item;
                        break;
                    }
                }
                if (value_7 == null) {
                    return;
                }
                //判断桥接是否开启
                DebugUtil.debug("桥接ID" + cmdPTValveWorkingPushRes.get_cmdBodyValue().getBridgeValve());
                if (!ValidateUtils.isEquals(cmdPTValveWorkingPushRes.get_cmdBodyValue().getBridgeValve(), "00-00-00-00") && !ValidateUtils.isEmpty(cmdPTValveWorkingPushRes.get_cmdBodyValue().getBridgeValve())) {
                    value_7.setFRefreshMode(1);
                    value_7.setFControlMode(1);
                } else {
                    value_7.setFRefreshMode(0);
                    value_7.setFControlMode(0);
                }
                value_7.setFBridgeConnectCurrentValve(cmdPTValveWorkingPushRes.get_cmdBodyValue().getBridgeValve()); //获取桥接阀门数据
                // Mode 1 takes control type and range and applies the angle through
                // ParseValveDirectionPush; mode 2 restores FValveBeforeStatus and sets the refresh
                // mark; mode 3 sets the log status; mode 4 clears the refresh status; other modes
                // change nothing further.
                switch (cmdPTValveWorkingPushRes.get_cmdBodyValue().getWorkingMode()) { //工作模式 1.阀门执行中 2.阀门执行完毕 3.阀门正常自检完毕 4.阀门断电
                    case 1:
                        value_7.setFControlTypeID(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFControlTypeID());
                        value_7.setFRangeID(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFRangeID());
                        value_7.setFRefreshStatus(0);
                        value_7 = ParseValveDirectionPush(value_7, cmdPTValveWorkingPushRes.get_cmdBodyValue().getValveAngle());
                        break;
                    case 2:
                        value_7.setFValveCtrlStatus(value_7.getFValveBeforeStatus()); //恢复文字
                        value_7.setFRefreshStatus(1);   //执行命令在结束后继续执行一次刷新命令
                        break;
                    case 3:
                        value_7.setFQueryLogStatus(1);
                        break;
                    case 4:
                        value_7.setFRefreshStatus(0);
                    default:
                        break;
                }
                recycleViewAdapter.OnUpadteItemStatus(value_7.position);
                //缓存容器，清空后不再加载
                if (isCacheData) {
                    // Only while a reconnect re-query is pending; the stored bean is later copied
                    // over the fresh server row for the same MAC by InitValveStatusFirstLoad.
                    valveNewBeanMap.put(value_7.getFValveMac(), value_7);
                }
                break;
            /*********************************************** 阀门状态定时更新 ***********************************************/
            case 22:// 定时更新消息推送,阀门状态返回信息，更新值UI
                // A periodic status push (22) updates the matching valve through the same
                // ParseCmdNode path as refresh and control replies.
                CmdSTTimedRefreshReq cmdTimedRefreshReq = (CmdSTTimedRefreshReq) args.getCmdResponse();
                CmdPTRefreshValveResNode valveResNode = cmdTimedRefreshReq.get_cmdBodyValue().getParaValue();
                /************************************ 解析CMD指令数据 ********************************************/
                //查询界面修改阀门状态都是这个值
                VBaseValveNewBean valveModel_15 = null;
                for (VBaseValveNewBean item : listData) {
                    if (item.getFValveMac().trim().equals(cmdTimedRefreshReq.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        valveModel_15 = item;
                        break;
                    }
                }
                if (valveModel_15 == null) {
                    return;
                }
                ParseCmdNode((byte) 22, valveModel_15, valveResNode);
                recycleViewAdapter.OnUpadteItemStatus(valveModel_15.position);
                break;
            // Command 19 is passed on untouched to the humiture screen when one has registered.
            case 19: //湿度界面逻辑
                if (deviceEventHumitureCallback != null) {
                    deviceEventHumitureCallback.DeviceClient_DeviceEvent(args); //更新湿度界面的值
                }
                break;
            default:
                break;
        }

        /******************************* 回调界联动效果 **********************************/
        if (deviceEventCallback != null) {
            // Reached after each case that did not return early, unknown commands included, so the
            // outer screen redraws after every such command.
            deviceEventCallback.DeviceClient_DeviceEvent(null);
        }
    }


    /**
     * 解析阀门状态节点数据，更新阀门对象
     *
     * @param valveModel            阀门对象
     * @param ptRefreshValveResNode 接口返回参数
     */
    private void ParseCmdNode(byte CmdId, VBaseValveNewBean valveModel, CmdPTRefreshValveResNode ptRefreshValveResNode) {
        /*************** 不限制消息来源，统一操作 ******************/
        valveModel.setIntervalTimer_Ctr(0);
        // Whatever command the node came from, the interval timer, refresh status and serial
        // number are cleared first, so the row leaves its refreshing state.
        valveModel.setFRefreshStatus(0);
        valveModel.setSerialNumber(0);
        // Error byte and text come from the node through CMDUtils.BCDToInt10 and getFErrorCode; an
        // empty text means no warning, the same rule convert applies.
        valveModel.setFErrorCodeByte(CMDUtils.BCDToInt10(ptRefreshValveResNode.getFErrorCodeByte()));
        valveModel.setFErrorCode(ptRefreshValveResNode.getFErrorCode()); //错误信息
        /* 硬件抽风FErrorCode为空就是0无响应，或者真没有异常，只能通过显示时间来确定 **/
        if (valveModel.getFErrorCode().equals("")) {
            valveModel.setFIsWarning(0);
            valveModel.setFErrorCode("");
        } else {
            valveModel.setFIsWarning(1);
        }
        // ADC readings, battery temperature and battery status are copied; the battery status byte
        // serves both as FBatteryTemp and as FElectricQuantity, the percentage convert shows, and
        // charging sets both FBatteryStatus and FChargingState to 1.
        valveModel.setFADCBatteryPower(ptRefreshValveResNode.getFADCBatteryPower_ActualValue());
        valveModel.setFADCPressureRight(ptRefreshValveResNode.getFADCPressureRight_ActualValue());
        valveModel.setFADCPressureLeft(ptRefreshValveResNode.getFADCPressureLeft_ActualValue());
        valveModel.setFADCTemperatureLeft(ptRefreshValveResNode.getFADCTemperatureLeft_ActualValue());
        valveModel.setFBatteryTemperature(ptRefreshValveResNode.getFBatteryTemperatureByte());
        valveModel.setFBatteryTemp((short) ptRefreshValveResNode.getFBatteryStatusByte());
        valveModel.setFElectricQuantity(ptRefreshValveResNode.getFBatteryStatusByte());
        valveModel.setFBatteryStatus(ptRefreshValveResNode.isFIsCharging() ? 1 : 0);
        valveModel.setFChargingState(ptRefreshValveResNode.isFIsCharging() ? 1 : 0);
        //压力值
        valveModel = PageUtils.ParseValvePressure(valveModel, ptRefreshValveResNode.getFLeftPressure(), ptRefreshValveResNode.getFRightPressure());
        /****************************** 开度值主要来源于指令角度，这里更改显示的值 ***********************************/
        valveModel.setFRangeID(ptRefreshValveResNode.getFRangeID());
        valveModel.setFControlTypeID(ptRefreshValveResNode.getFControlTypeID());
        // Range and control type are written before the angle goes through ParseValveDirection,
        // and the returned bean replaces the local reference.
        valveModel = ParseValveDirection(valveModel, ptRefreshValveResNode.getFValveAngle()); //转换阀门正转和反转
        /*************************************** 解析湿度和温度参数 *****************************************/
        if (valveModel.getFIsExistDevice() == 1) {
            // Sensor values and texts are refilled only when FIsExistDevice is 1: type 0 fills
            // both sides, 1 the left, 2 the right, and unused sides read "----"; without a sensor
            // every text becomes "----".
            switch (valveModel.getFDeviceType()) {
                case 0:
                    valveModel.setFHumidity(ptRefreshValveResNode.getFLeftHumidityByte());
                    valveModel.setFHumidityText(String.valueOf(valveModel.getFHumidity()));
                    valveModel.setFTemperature(ptRefreshValveResNode.getFLeftTemperature());
                    valveModel.setFTemperatureText(String.valueOf(valveModel.getFTemperature()));
                    valveModel.setFHumidityRight((short) ptRefreshValveResNode.getFRightHumidityByte());
                    valveModel.setFHumidityRightText(String.valueOf(valveModel.getFHumidityRight()));
                    valveModel.setFTemperatureRight(ptRefreshValveResNode.getFRightTemperature());
                    valveModel.setFTemperatureRightText(String.valueOf(valveModel.getFTemperatureRight()));
                    break;
                case 1:
                    valveModel.setFHumidity(ptRefreshValveResNode.getFLeftHumidityByte());
                    valveModel.setFHumidityText(String.valueOf(valveModel.getFHumidity()));
                    valveModel.setFTemperature(ptRefreshValveResNode.getFLeftTemperature());
                    valveModel.setFTemperatureText(String.valueOf(valveModel.getFTemperature()));
                    valveModel.setFHumidityRightText("----");
                    valveModel.setFTemperatureRightText("----");
                    break;
                case 2:
                    valveModel.setFHumidityText("----");
                    valveModel.setFTemperatureText("----");
                    valveModel.setFHumidityRight((short) ptRefreshValveResNode.getFRightHumidityByte());
                    valveModel.setFHumidityRightText(String.valueOf(valveModel.getFHumidityRight()));
                    valveModel.setFTemperatureRight(ptRefreshValveResNode.getFRightTemperature());
                    valveModel.setFTemperatureRightText(String.valueOf(valveModel.getFTemperatureRight()));
                    break;
            }

        } else {
            valveModel.setFHumidityRightText("----");
            valveModel.setFTemperatureRightText("----");
            valveModel.setFHumidityText("----");
            valveModel.setFTemperatureText("----");
        }
    }


    /**
     * 更新Valve正转还是逆转
     *
     * @param valveModel     Valve对象
     * @param FValveAngleInt Valve角度值
     */
    private VBaseValveNewBean ParseValveDirection(VBaseValveNewBean valveModel, short FValveAngleInt) {

        //回显之前的角度值，只有L型阀门两次角度是不一样的
        valveModel.setFOriginalAngle(valveModel.getFRevolveAngle() == 360 ? 0 : valveModel.getFRevolveAngle());
        //进行开关阀的统计
        ExpandedUtils.setValveOffLinCount(tvOff, listData);
        // Before handing the angle to PageUtils.ParseValveAngle_Receive, the previous
        // FRevolveAngle is kept as FOriginalAngle with 360 stored as 0, so 270 stays 270 and 360
        // becomes 0; ExpandedUtils.setValveOffLinCount then runs over listData with tvOff before
        // the new angle is applied. Callers replace their reference with the returned bean.
        return PageUtils.ParseValveAngle_Receive(valveModel, FValveAngleInt);
    }


    /**
     * 更新Valve正转还是逆转
     *
     * @param valveModel     Valve对象
     * @param FValveAngleInt Valve角度值
     */
    private VBaseValveNewBean ParseValveDirectionPush(VBaseValveNewBean valveModel, short FValveAngleInt) {

        //回显之前的角度值，只有L型阀门两次角度是不一样的
        valveModel.setFOriginalAngle(valveModel.getFRevolveAngle() == 360 ? 0 : valveModel.getFRevolveAngle());
        // Keeps the previous angle the same way as ParseValveDirection but applies the angle
        // through ParseValveAngle_Send and does not run the tvOff count.
        return PageUtils.ParseValveAngle_Send(valveModel, FValveAngleInt);
    }


    /********************************************************************* 设备事件 *******************************************************************************/
    private void DeviceNotifyHangler(EventExtension.DeviceEventArgs args) {
        // The DeviceClient is looked up in the event's own device map by the station code, and its
        // state is read once for the switch below.
        DeviceClient deviceClient = (DeviceClient) args.getDeviceList().get(args.getDeivceParaValue().getUniqueStationCode());
        int connectedState = deviceClient.getConnectedState();
        if (args.getDeivceParaValue().getFProtocolTypeID() == 1) { //去除LoRa服务的信息反馈
            // Only protocol type 1 stations change the offline set: state 0 removes the code,
            // state 1 shows "<code>离线" subject to isInform and adds it, and any other state adds
            // it without a toast. The panels are repainted after the if for each notice, whatever
            // the protocol.
            switch (connectedState) {
                case 0: //在线
                    if (listOffline.contains(args.getDeivceParaValue().getUniqueStationCode())) {
                        listOffline.remove(args.getDeivceParaValue().getUniqueStationCode());
                    }
                    showOffLineInfo();
                    break;
                case 1: //离线
                    showShortToast(args.getDeivceParaValue().getUniqueStationCode() + "离线", isInform);
                    listOffline.add(args.getDeivceParaValue().getUniqueStationCode());
                    showOffLineInfo();
                    break;
                default:
                    listOffline.add(args.getDeivceParaValue().getUniqueStationCode());
                    showOffLineInfo();
                    break;
            }
        }
        /** 通知信息，更新当前的设备状态 **/
        initControl_Station(); //更新通讯端口的设备信息
    }


    private void DeviceConnectHangler(EventExtension.DeviceEventArgs args) {
        // Each connect, disconnect or error event is answered with a heartbeat to the station that
        // raised it.
        onBeatHeartSend(args.getDeivceParaValue().getUniqueStationCode()); //发送心跳包
    }

    /**
     * 发送心跳包
     *
     * @param uniqueStationCode
     */
    private void onBeatHeartSend(String uniqueStationCode) {
        // Steps run in this order: station code, message number 20 and body, BuildCmdContent,
        // ParseCmdJsonContent, then get_CMD_Content and getCmd_ContentJson feed
        // CmdContentBuilder.Build, and the resulting map is sent to that station through
        // deviceClientListener.
        CmdSTHeartBeatReq cmdHeartBeat = new CmdSTHeartBeatReq();
        cmdHeartBeat.set_StationUniqueCode(uniqueStationCode.trim());
        cmdHeartBeat.setCmd_RequestMessageNo((byte) 20);
        CmdHeartBeatPara cmdHeartBeatPara = new CmdHeartBeatPara((byte) 90);
        cmdHeartBeat.SetCmdBodyValue(cmdHeartBeatPara);
        cmdHeartBeat.BuildCmdContent();
        cmdHeartBeat.ParseCmdJsonContent();
        CmdContentBuilder builder = new CmdContentBuilder();
        Map<String, String> maps = builder.Build(cmdHeartBeat.get_CMD_Content(), cmdHeartBeat.getCmd_ContentJson());
        deviceClientListener.SendMessage(uniqueStationCode, maps); //发送心跳包
    }

    /**
     * Created when the fragment is constructed, so handleMessage runs on the Looper of the
     * constructing thread; each message carries one DeviceEventArgs from the device callback set
     * in initView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventExtension.DeviceEventArgs args = (EventExtension.DeviceEventArgs) msg.obj;
            DeviceEvent(args);
        }
    };


    @Override
    public void onDestroyView() {
        // Releases the lock held through WakenSocket when the view is destroyed; station clients
        // are removed later, in onDestroy.
        super.onDestroyView();
        //释放锁
        WakenSocket.releaseWakeLock();
    }

    /**
     * 初始化阀门显示信息
     * 文字表示优先:异常/离线优先,开关其次.
     */
    private void InitValveStatusFirstLoad() {
        // Runs over the freshly loaded listData before it reaches the adapter. When a reconnect
        // cache is pending, the cached values for the same MAC override the server row first.
        for (VBaseValveNewBean valve : listData) {

            /**
             * 重新获取阀门状态时，更新旧的VBaseValveNewBean到最新的VBaseValveNewBean中
             */
            if (isCacheData && valveNewBeanMap.containsKey(valve.getFValveMac())){
                VBaseValveNewBean vBaseValveNewBean = valveNewBeanMap.get(valve.getFValveMac());
                valve.setFRangeID(vBaseValveNewBean.getFRangeID());
                valve.setFControlTypeID(vBaseValveNewBean.getFControlTypeID());
                valve.setFValveCtrlStatus(vBaseValveNewBean.getFValveCtrlStatus());
                valve.setFRefreshStatus(vBaseValveNewBean.getFRefreshStatus());
                valve.setFRevolveAngle(vBaseValveNewBean.getFRevolveAngle());
            }
            // The warning state is rebuilt from CMDUtils.ErrorCode on the stored byte: a non-empty
            // text sets warning 1 and becomes both error code and warning text, an empty one
            // clears all three.
            valve.setSerialNumber(0);
            //错误状态
            String _Error = CMDUtils.ErrorCode(valve.getFErrorCodeByte());
            if (!_Error.isEmpty()) {
                valve.setFIsWarning(1);
                valve.setFErrorCode(_Error);
                valve.setFIsWarningText(_Error);
            } else {
                valve.setFIsWarning(0);
                valve.setFErrorCode("");
                valve.setFIsWarningText("");
            }

            //阀门状态正逆旋
            valve = ParseValveDirection(valve, (short) valve.getFRevolveAngle());
            //版本号获取
            ExpandedUtils.getFVersionCode(valve, _list_Device);
            // Direction and version code are set first; the sensor texts then follow the same
            // rules as in ParseCmdNode.
            if (valve.getFIsExistDevice() == 1) {
                switch (valve.getFDeviceType()) {
                    case 0:
                        valve.setFHumidityText(String.valueOf(valve.getFHumidity()));
                        valve.setFTemperatureText(String.valueOf(valve.getFTemperature()));
                        valve.setFHumidityRightText(String.valueOf(valve.getFHumidityRight()));
                        valve.setFTemperatureRightText(String.valueOf(valve.getFTemperatureRight()));
                        break;
                    case 1:
                        valve.setFHumidityText(String.valueOf(valve.getFHumidity()));
                        valve.setFTemperatureText(String.valueOf(valve.getFTemperature()));
                        valve.setFHumidityRightText("----");
                        valve.setFTemperatureRightText("----");
                        break;
                    case 2:
                        valve.setFHumidityText("----");
                        valve.setFTemperatureText("----");
                        valve.setFHumidityRightText(String.valueOf(valve.getFHumidityRight()));
                        valve.setFTemperatureRightText(String.valueOf(valve.getFTemperatureRight()));
                        break;
                }
            } else {
                valve.setFHumidityRightText("----");
                valve.setFTemperatureRightText("----");
                valve.setFHumidityText("----");
                valve.setFTemperatureText("----");
            }
        }

        // The cache serves one load: after this pass it is emptied and isCacheData turned off, so
        // later pushes are no longer stored.
        if (isCacheData){
            isCacheData = false;
            valveNewBeanMap.clear();
        }
    }

    /**
     * 更新离线信息显示
     */
    private void showOffLineInfo() {
        // An empty set hides the banner; otherwise the codes are joined with "、" and the trailing
        // separator is cut, so {"S1", "S2"} becomes "S1、S2离线". HashSet order is not fixed, so the
        // codes may appear in any order.
        if (listOffline.size() <= 0) {
            reOffLine.setVisibility(View.GONE);
        } else {
            reOffLine.setVisibility(View.VISIBLE);
            StringBuffer stringBuffer = new StringBuffer();
            for (String item : listOffline) {
                stringBuffer.append(item + "、");
            }
            tvOffLine.setText("" + stringBuffer.toString().trim().substring(0, stringBuffer.toString().length() - 1) + "离线");
        }
    }


    //侧滑栏事件处理
    @OnClick({R.id.tv_Online, R.id.tv_off, R.id.tv_screen, R.id.img_side})
    public void onViewClicked(View view) {
        // Handles the four views bound with @OnClick above the list and the drawer button.
        switch (view.getId()) {
            case R.id.tv_Online: //全部
                if (retrieveEvents_offValve == null) {
                    return;
                }
                // Choosing all or offline sets operationType before filtering and unticks
                // tvScreen, since the new result replaces whatever the screen filter had shown.
                operationType = 1;
                retrieveEvents_offValve.SearchWhere();
                tvScreen.setChecked(false);
                break;
            case R.id.tv_off: //离线
                if (retrieveEvents_offValve == null) {
                    return;
                }
                operationType = 2;
                retrieveEvents_offValve.SearchWhere();
                tvScreen.setChecked(false);
                break;

            case R.id.tv_screen:
                if (retrieveEvents == null) {
                    return;
                }
                // A CheckBox toggles its checked state before the click is delivered, so the
                // filter runs with the new tick state.
                retrieveEvents.SearchWhere();
                break;
            case R.id.img_side: //选择下一个区域 显示Drawlayout
                // The drawer opens only when at least one land is loaded.
                if (vBaseLandBeans.size() == 0) {
                    showShortToast("暂无数据");
                    return;
                }
                drawerLayout.openDrawer(Gravity.START);
                break;
            default:
                break;
        }
    }


    /**
     * 注册一个状态发送通知器
     */
    public DeviceEventCallback getDeviceEventCallback() {
        return deviceEventCallback;
    }

    /**
     * Registering replaces any earlier listener; passing null sends later tips back to ShowTigs'
     * own dialog.
     */
    public void setDeviceEventCallback(DeviceEventCallback deviceEventCallback) {
        this.deviceEventCallback = deviceEventCallback;
    }

    /**
     * 刷新Valve接口
     */
    public void RefreshInterface() {
        // Redraws every row and notifies the outer screen, for callers that changed valve beans
        // directly.
        recycleViewAdapter.notifyDataSetChanged();
        if (deviceEventCallback != null) {
            deviceEventCallback.DeviceClient_DeviceEvent(null);
        }
    }

    /**
     * 查询数据库，阀门喷灌方案数据
     */
    private void QueryBuisIrrigateProgramme() {
        try {
            // The land ID is concatenated into the where clause, so land 12 gives "FStatus = 1 AND
            // FLandID= 12", and the sort is left empty.
            Map<String, Object> prams = new HashMap<>();
            prams.put("where", "FStatus = 1 AND FLandID= " + UserInfoUtils.getDefaultLandinfo().getFLandID());
            prams.put("sort", "");
            APIUtils.okGoPost(mContext, Constant.BuisIrrigateProgramme, "GetList", prams, new ApiCallBack() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String strResultJson) {
                    JsonRootBean<List<VBuisIrrigateProgrammeBean>> loginroot = GsonUtils.fromJson(strResultJson, new TypeToken<JsonRootBean<List<VBuisIrrigateProgrammeBean>>>() {

                    }.getType());
                    String code = loginroot.getCode(); //接口返回的状态码
                    switch (code) {
                        case "S1001":
                            //请求数据成功
                            List<VBuisIrrigateProgrammeBean> landshareValvesViewModels = loginroot.getData();
                            // Only the first programme in the result is used; a null or empty list
                            // sets _IrrigateProgramme to null and no run record is queried.
                            _IrrigateProgramme = (landshareValvesViewModels != null && !landshareValvesViewModels.isEmpty()) ? landshareValvesViewModels.get(0) : null;
                            if (_IrrigateProgramme != null) {
                                //查询阀门执行日志表
                                DataUtils.QueryValveRunRecord(MainAct, mContext, _IrrigateProgramme.getFIrrigateProgrammeID()); //更新显示
                            }

                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(String msg) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 定时更新获取数据库接口,主要更新阀门执行日志
     */
    private void timer() {
        // Daemon timer whose first run comes 60 s after the call and then every 60 s; the task
        // runs on the Timer's own thread and does nothing while _IrrigateProgramme is null.
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (_IrrigateProgramme != null) {
                    //查询阀门执行日志表
                    DataUtils.QueryValveRunRecord(MainAct, mContext, _IrrigateProgramme.getFIrrigateProgrammeID()); //更新显示
                }
            }
        }, 60000, 60000); //1分钟更新一次
    }

    /**
     * 湿度界面的回调登录
     *
     * @param deviceEventHumitureCallback
     */
    public void setDeviceEventHumitureCallback(DeviceEventCallback deviceEventHumitureCallback) {
        this.deviceEventHumitureCallback = deviceEventHumitureCallback;
    }

    /**
     * Non-null while the tip dialog built by ShowTigs is open; its confirm button sets it back to
     * null.
     */
    CustomDialog.Builder builder;

    /**
     * 显示提示信息，通知外部Activity控制显示
     *
     * @param tips 提示信息
     */
    private void ShowTigs(String tips) {
        // With an outer listener the tip is wrapped as a ConnectedNotify event and handed over;
        // without one a CustomDialog shows it.
        if (deviceEventCallback != null) {
            EventExtension.DeviceEventArgs args = new EventParaBuilder().BuilderPara(EventExtension.DeviceEventType.ConnectedNotify, null, tips);
            deviceEventCallback.DeviceClient_DeviceEvent(args);
        } else {
            //内嵌的对话弹窗
            if (builder == null) {
                // A dialog is built only when builder is null, so tips arriving while one is open
                // are dropped until its confirm button resets builder.
                builder = new CustomDialog.Builder(mContext);
                builder.setMessage(tips);
                builder.setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        builder = null;
                    }
                });
                builder.createAlertDialog().show();
            }
        }

    }


    /**
     * 处理Valve状态更新
     *
     * @param stationCode
     */
    private void resetValve(String stationCode) {

        // Each valve wired to the given station gets FValveBeforeStatus back and its refresh mark
        // cleared; valves on other stations are untouched.
        for (VBaseValveNewBean item : listData) {
            if (item.getFConnectNo().equals(stationCode)) {
                item.setFValveCtrlStatus(item.getFValveBeforeStatus());
                item.setFRefreshStatus(0);
            }
        }
        recycleViewAdapter.notifyDataSetChanged();
        if (deviceEventCallback != null) {
            deviceEventCallback.DeviceClient_DeviceEvent(null);
        }
    }


    /**
     * 更新通讯模组的传感器节点
     *
     * @param stationNo
     */
    public void UpdatNode(String stationNo) {
        // Builds the node-update request for one station and sends it; the toast reports whether
        // sending succeeded, not a reply from the station.
        CmdPTValueUpdateReq cmdPTValueUpdateReq = new CmdPTValueUpdateReq();
        cmdPTValueUpdateReq.set_StationUniqueCode(stationNo);
        cmdPTValueUpdateReq.BuildCmdContent();
        //外部构造CMD 命令
        CmdContentBuilder builder = new CmdContentBuilder();
        Map<String, String> maps = builder.Build(cmdPTValueUpdateReq.get_CMD_Content(), cmdPTValueUpdateReq.getCmd_ContentJson());
        SendResult sendResult = deviceClientListener.SendMessage(stationNo, maps); //发送数据
        if (sendResult.isSuccess()) {
            showShortToast("更新节点成功");
        } else {
            showShortToast("更新节点失败," + sendResult.getTipMessage());
        }
    }


    /**
     * 查看通道电量
     *
     * @param stationNo 设备编号
     */
    public void StationPower(String stationNo) {
        // Battery query with body value 2 and message number 1; as in UpdatNode, the toast
        // reflects only whether the send succeeded.
        CmdSTBatteryQueryReqPara cmdSTBatteryQueryReqPara = new CmdSTBatteryQueryReqPara((byte) 2);
        CmdSTBatteryQueryReq cmdSTBatteryQueryReq = new CmdSTBatteryQueryReq();
        cmdSTBatteryQueryReq.set_StationUniqueCode(stationNo);
        cmdSTBatteryQueryReq.setCmd_RequestMessageNo((byte) 1);
        cmdSTBatteryQueryReq.SetCmdBodyValue(cmdSTBatteryQueryReqPara);
        cmdSTBatteryQueryReq.BuildCmdContent();
        //外部构造CMD 命令
        CmdContentBuilder builder = new CmdContentBuilder();
        Map<String, String> maps = builder.Build(cmdSTBatteryQueryReq.get_CMD_Content(), cmdSTBatteryQueryReq.getCmd_ContentJson());

        SendResult sendResult = deviceClientListener.SendMessage(stationNo, maps); //发送数据
        if (sendResult.isSuccess()) {
            showShortToast("电量刷新成功");
        } else {
            showShortToast("电量刷新失败");
        }
    }


    @Override
    public void onDestroy() {
        try {
            // Removes every station client before the base teardown; an exception here is printed.
            deviceClientListener.RemoveAll();
            super.onDestroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /********************************* ToolBarMenu *****************************/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps the menu from holding items twice when it is rebuilt; item 1001 is
        // added only when the warning-push config's FIsManageBridg is 1.
        menu.clear(); //清除所有item，然后重新添加一遍
        if (UserInfoUtils.getWarningPushConfig().getFIsManageBridg() == 1) {
            menu.add(4, 1001, 4, "自动关联桥接");
        }
        inflater.inflate(R.menu.menu_warter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1001:
                //桥接接口
                SetAutoBridge();
                break;
            case R.id.menu_station_setting:
                // Sends station settings to each station in turn; each failed send shows its own
                // tip and the loop goes on to the next station.
                for (DevicePara para : _List_DevicePara) {
                    SendResult sendResult = PageUtils.StationSetting(para.getUniqueStationCode(), deviceClientListener);
                    if (!sendResult.isSuccess()) {
                        showShortToast(sendResult.getTipMessage());
                    }
                }
                break;
            case R.id.menu_listshow:
                Intent intent = new Intent(mContext, ExcelShowListActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.menu_updatenode: //更新感应器
                // Re-queries the valves, then sends a node update to each station with a 500 ms
                // pause before each one on the calling thread; with three stations the handler
                // waits about 1.5 s before returning.
                QueryLandValveAndShape(); //更新阀门状态
                for (DevicePara para : _List_DevicePara) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    UpdatNode(para.getUniqueStationCode());
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 自动关联桥接阀门
     */
    private void SetAutoBridge() {
        // Asks the server to link bridge valves for the current default land under the key
        // "FLandID"; only "S1001" is reported as success.
        HashMap<String, Object> paramsLogin = new HashMap<>();
        paramsLogin.put("FLandID", UserInfoUtils.getDefaultLandinfo().getFLandID());
        APIUtils.okGoPost(mContext, Constant.BaseLand, "SetSetBridgeConnectValve", paramsLogin, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中……");
            }

            @Override
            public void onSuccess(String strResultJson) {
                JsonRootBean<Object> loginroot = GsonUtils.fromJson(strResultJson, new TypeToken<JsonRootBean<Object>>() {

                }.getType());
                String code = loginroot.getCode(); //接口返回的状态码
                switch (code) {
                    case "S1001":
                        showShortToast("桥接关联成功");
                        break;
                    default:
                        showShortToast("桥接关联失败，请联系管理员");
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLongMessage(mContext, msg);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, offline toasts are passed isInform as false and the keyboard listener
        // stops moving focus.
        isInform = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return the land list is read again and pushed into the drawer adapter, so changes to
        // the lands made while away appear in the drawer.
        isInform = true;
        vBaseLandBeans = UserInfoUtils.getLandList();
        landAdaper.setDatas(vBaseLandBeans);
        UserInfoUtils.getLandList();
    }
}
