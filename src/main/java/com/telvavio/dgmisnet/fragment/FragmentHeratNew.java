/*
 * Shows the current user's device-control configuration as a list of device rows and keeps those
 * rows in step with two TCP links to field controllers. loadData fetches the user's configurations
 * and makes the first one current. retrieveCompanyDevice then fetches that configuration's
 * details, processingData turns them into HeadDeviceMesage rows, and IO34Address gathers device
 * addresses before RegisterCallBack wires the receive callbacks and queues the connections.
 * Replies and unsolicited reports arrive through dataReceived_IO34 and dataReceived_485TH, whose
 * handlers change the matching rows in headDeviceMesages in place and then ask the adapter to
 * redraw. Outgoing queries go through MyHandle, which spaces delayed sends apart, while DO
 * commands go straight to the IO34 client; the current configuration's settings ID decides how
 * rows are built, drawn and updated.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.HeadDeviceMesage;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VHeadConfigDeviceConfigDetail;
import com.telvavio.dgmisnet.bean.VHeadConfigUserHeadManageBean;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.tcp_util.clientbase.ClientBase;
import com.telvavio.dgmisnet.tcp_util.clientcallback.EventCallback;
import com.telvavio.dgmisnet.tcp_util.clienthead.TCPClientIO34Protocol;
import com.telvavio.dgmisnet.tcp_util.clienthead.TCPClientTH485Protocol;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.Utils;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHead485TemperatureHumidRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadBase;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34AISearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34AISearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34AISearchResReport;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DISearchResReport;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOControlReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIO34DOSearchResReport;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadIdentityAppOld;
import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;
import com.google.gson.reflect.TypeToken;

import io.netty.channel.ChannelFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state declared below is shared by the HTTP callbacks, the TCP callbacks, the list adapter
 * and MyHandle, so any change to a field's meaning has to be checked against all four paths.
 */
public class FragmentHeratNew extends BaseFragment {

    private static final String TAG = "FragmentHerat";

    @BindView(R.id.img_tooltip)
    ImageView imgTooltip;
    @BindView(R.id.imag_Connent)//连接成功标识。。
            ImageView imagConnent;
    @BindView(R.id.tv_number)//设备数量
            TextView tvNumber;
    @BindView(R.id.tv_titleMain)//Title名称
            TextView tvTitleMain;
    @BindView(R.id.btn_Herat_Refresh)
    Button btnWaterRefreshStatus;//刷新所有状态
    @BindView(R.id.imageView_XL)
    ImageView imageViewXL;
    @BindView(R.id.rec_heart)
    RecyclerView recHeart;//设备列表
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.line_herat_rec)
    LinearLayout lineHeratRec;
    @BindView(R.id.tv_HeadConfig_Config)//当前配置名称
            TextView tvHeadConfigConfig;
    /**
     * Set in initView and set again in onCreateView; onDestroyView releases whichever binding was
     * stored last.
     */
    Unbinder unbinder;
    /**
     * Main list adapter, built in initControl on headDeviceMesages. Every status handler below
     * ends by calling its OnUpadteRowStatus, so initControl must have run before any HTTP or TCP
     * callback can arrive.
     */
    private CommonRecycleViewAdapter commonRecycleViewAdapter;
    /**
     * Rebuilt each time the configuration picker opens, over configUserHeadManageBeanList.
     */
    private CommonRecycleViewAdapter recycleViewAdapter;
    private Context mContext;
    /**
     * Every configuration returned by GetList for the logged-in user; it feeds the picker dialog
     * in showHeadConfigWindow.
     */
    private List<VHeadConfigUserHeadManageBean> configUserHeadManageBeanList = new ArrayList<>();
    /**
     * Current configuration. Its FHeadSettingManageID selects the row layout in convert, the
     * row-building rule in processingData and the update rule in HandlerAI_V_I_Control; its
     * FHeadConfigID gates bulk refresh and is the key compared when switching configurations.
     */
    private VHeadConfigUserHeadManageBean configUserHeadManageBean = new VHeadConfigUserHeadManageBean();
    /**
     * Raw detail records of the current configuration; processingData turns them into rows, and
     * tvNumber shows how many there are.
     */
    private List<VHeadConfigDeviceConfigDetail> configDetails = new ArrayList<>();
    /**
     * Rows shown by the main adapter. The list is emptied when each detail request starts, filled
     * by processingData, and its entries are changed in place by the TCP handlers.
     */
    private List<HeadDeviceMesage> headDeviceMesages = new ArrayList<>();//状态栏
    /**
     * Follows the IO34 link only: its 10005 state sets it and 10004 clears it. The 485 link
     * changes the shared icon but never this flag.
     */
    private boolean ConnectFlag = false;//在线标记

    /**
     * Used two ways: as a queue for connect requests and delayed sends, and through direct
     * handleMessage calls as a synchronous sender.
     */
    MyHandle myHandle = new MyHandle();
    /**
     * IO34 client: carries DI, DO and AI queries, DO control commands and the heartbeat identity,
     * and delivers their replies to dataReceived_IO34.
     */
    private ClientBase tcpClientIO34Protocol = TCPClientIO34Protocol.GetInstance(getActivity());
    /**
     * 485 client: this class reads from it through dataReceived_485TH and connects or disconnects
     * it, but sends nothing on it.
     */
    private ClientBase tcpClientTH485Protocol = TCPClientTH485Protocol.GetInstance(getActivity());

    /**
     * Space-separated device addresses of rows with types 1 to 4, filled by IO34Address and sent
     * with each IO34 heartbeat.
     */
    private StringBuffer _DeviceAddress_IO34 = new StringBuffer();
    /**
     * Space-separated device addresses of rows with types 5 and 6, filled by IO34Address.
     */
    private StringBuffer _DeviceAddress_485TH = new StringBuffer();
    /**
     * Space-separated device addresses of rows with types 7 and 8, filled by IO34Address.
     */
    private StringBuffer _DeviceAddress_485WFR = new StringBuffer();

    /**
     * Creates the fragment with an empty argument bundle; neither parameter is stored.
     */
    public static FragmentHeratNew getInstance(String param1, String param2) {
        FragmentHeratNew fragment = new FragmentHeratNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflates without a parent and binds the views before initView runs, because initControl
        // attaches its adapter to the bound recHeart.
        View view = View.inflate(getContext(), R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // mContext must be set before initControl, since the adapter, every toast, every dialog
        // and every request below use it.
        mContext = getActivity();
        initControl();
    }


    @Override
    protected void initData() {
        // Starts the load chain: configurations first, then their details, then the TCP
        // connections.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are replaced with NO_EVENTS before disconnecting, so the handlers that touch
        // views and ConnectFlag are no longer registered when the connections close.
        tcpClientIO34Protocol.setEventCallback(ClientBase.NO_EVENTS);
        tcpClientTH485Protocol.setEventCallback(ClientBase.NO_EVENTS);
        tcpClientIO34Protocol.DisConnect();
        tcpClientTH485Protocol.DisConnect();
        // Drops queued connect requests and delayed sends so none of them run after the views are
        // gone.
        myHandle.removeCallbacksAndMessages(null);
        // Unbound last, after nothing left in this class can reach the bound views.
        unbinder.unbind();
    }


    /**
     * 动态加载控制板配置
     */
    private void loadData() {
        // Builds the request for the current user's configurations; on success the first entry
        // becomes current and its details are requested next.
        Log.i(TAG, "loadData: "+ UserInfoUtils.getUserInfo().getFCompanyID());
        Map<String, Object> paramsMap = new HashMap();
        // The where clause filters by the logged-in user's ID, and the request asks for ascending
        // FHeadSettingManageID order; index 0 of the result becomes the current configuration.
        paramsMap.put("where", String.format("FUserID= %s", UserInfoUtils.getUserInfo().getFUserID()));
        paramsMap.put("sort", "FHeadSettingManageID ASC ");
        // Only onSuccess does work here; onStart, onError and onFinish are left empty.
        APIUtils.okGoPost(mContext, Constant.HeadConfigUserHeadManage, "GetList", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // The anonymous TypeToken subclass keeps the generic list type so Gson can build
                // the data as a list of configuration beans.
                JsonRootBean<List<VHeadConfigUserHeadManageBean>> bean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VHeadConfigUserHeadManageBean>>>() {
                }.getType());
                // S1001 is handled as success and Q1001 as no configuration; any other code only
                // shows the server's message.
                switch (bean.getCode()) {
                    case "S1001":
                        configUserHeadManageBeanList = bean.getData();
                        // The current configuration is set before retrieveCompanyDevice is called,
                        // because processingData and the adapter read it while building and
                        // drawing rows.
                        configUserHeadManageBean = configUserHeadManageBeanList.get(0);
                        retrieveCompanyDevice(configUserHeadManageBean);
                        lineHeratRec.setVisibility(View.VISIBLE);
                        imgTooltip.setVisibility(View.GONE);
                        tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                        break;
                    case "Q1001":// 没有相关配置信息!
                        ToastUtil.showShortMessage(mContext, bean.getMessage());
                        // With no configuration, the list is hidden and the tooltip image is shown
                        // in its place.
                        lineHeratRec.setVisibility(View.GONE);
                        imgTooltip.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 根据控制板配置信息查询设备集合
     */
    private void retrieveCompanyDevice(VHeadConfigUserHeadManageBean configUserHeadManageBean) {
        // Requests the device details of one configuration by company ID and config ID.
        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("fCompanyID", configUserHeadManageBean.getFCompanyID());
        paramsMap.put("fHeadConfigID", configUserHeadManageBean.getFHeadConfigID());
        paramsMap.put("fHeadSettingManageClassName", " ");
        APIUtils.okGoPost(mContext, Constant.HeadConfigDeviceConfigDetail, "GetControlDetail", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                // Rows are emptied as the request starts, so a configuration switch never mixes
                // old and new rows; the adapter was built on this same list.
                headDeviceMesages.clear();
                showLoadingDialog("查询数据……");
            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VHeadConfigDeviceConfigDetail>> bean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VHeadConfigDeviceConfigDetail>>>() {
                }.getType());
                switch (bean.getCode()) {
                    case "S1001":
                        // Order matters: processingData must fill headDeviceMesages before
                        // IO34Address scans it for device addresses.
                        configDetails = bean.getData();
                        processingData();//增到状态栏
                        IO34Address();//收集设备地址并连接服务器
                        break;
                    case "Q1001":// 没有相关配置信息!
                        // No details: the adapter gets the list emptied in onStart, so the screen
                        // shows no rows.
                        commonRecycleViewAdapter.setDatas(headDeviceMesages);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }


            @Override
            public void onFinish() {
                // Closes the loading dialog opened in onStart.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 布局初始化
     */
    private void initControl() {
        Log.i(TAG, "initControl: 初始化页面");
        // convert draws each row from the current configuration's settings ID, read at bind time,
        // so switching configurations changes the layout on the next redraw.
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<HeadDeviceMesage>(mContext, R.layout.item_heart, headDeviceMesages) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                Log.i(TAG, "convert: ");
                LinearLayout lineAo = holder.getView(R.id.line_AO);
                LinearLayout line = holder.getView(R.id.line);
                LinearLayout Lines2 = holder.getView(R.id.line2);
                LinearLayout Lines1 = holder.getView(R.id.line1);
                TextView textView1 = holder.getView(R.id.textView1);
                TextView textView2 = holder.getView(R.id.textView2);
                TextView textView3 = holder.getView(R.id.textView3);
                TextView textView4 = holder.getView(R.id.textView4);
                TextView textView5 = holder.getView(R.id.textView5);
                TextView textView6 = holder.getView(R.id.textView6);
                ImageView imageBtn = holder.getView(R.id.image_btn);
                ImageView imgWarning2 = holder.getView(R.id.img_warning2);
                ImageView imgRefresh2 = holder.getView(R.id.img_refresh2);
                TextView textHeadLine = holder.getView(R.id.headline);

                // 100102500 gives one row per sensor with type-specific value and controls;
                // 100102600 gives one row per device address with four data fields and a DO
                // toggle; any other ID leaves the row as inflated.
                switch ((int) configUserHeadManageBean.getFHeadSettingManageID()) {
                    case 100102500:
                        Lines1.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                        ImageView icon_image = holder.getView(R.id.icon_image);
                        TextView textView_dataValue = holder.getView(R.id.dataValue);
                        ImageView imageButen = holder.getView(R.id.image_buten);
                        ImageView img_warning = holder.getView(R.id.img_warning);
                        ImageView img_refresh = holder.getView(R.id.img_refresh);

                        holder.setText(R.id.fHeadSettingManageCode, mDatas.get(position).getFHeadSettingManageCode());
                        holder.setText(R.id.fRemark, mDatas.get(position).getFRemark());//备注
                        holder.setText(R.id.FControlName, mDatas.get(position).getFDeviceName());//控件名称
                        // The warning icon starts hidden for every row and is shown only by the
                        // branches below that flag a value.
                        img_warning.setVisibility(View.GONE);

                        // Device types drawn here: 1 DI, 2 DO, 3 AI voltage, 4 AI current, and 5
                        // to 8 the 485 kinds; any other type leaves the value and button as the
                        // recycled view had them.
                        switch (mDatas.get(position).getFDeviceTypeID()) {
                            case 1://DI
                                holder.setText(R.id.fDeviceAddress, "DI-" + mDatas.get(position).getFDeviceAddress());//设备地址
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).getCmdDIStatusStr());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_fx"));
                                // CmdDIStatus 0 shows the warning icon and the error color, 1 the
                                // normal color; any other value keeps the color from the recycled
                                // view.
                                if (mDatas.get(position).CmdDIStatus == 0) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else if (mDatas.get(position).CmdDIStatus == 1) {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }


                                break;
                            case 2://DO
                                holder.setText(R.id.fDeviceAddress, "DO-" + mDatas.get(position).getFDeviceAddress());
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                textView_dataValue.setVisibility(View.GONE);//DO 没有数值
                                imageButen.setVisibility(View.VISIBLE);
                                // CmdDOStatus 1 means the output was reported open (see
                                // HandleDOControl), so the button then shows the close icon; 0
                                // shows the open icon; any other value shows the in-progress icon.
                                switch (mDatas.get(position).CmdDOStatus) {
                                    case 0:
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_open"));
                                        break;
                                    case 1:
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_close"));
                                        break;
                                    default:
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_opening"));
                                        break;
                                }
                                imageButen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Status is flipped before sending so the row redraws at
                                        // once, and CmdControl restores the old value if the
                                        // command is not sent. Example: status 0 becomes 1 and an
                                        // Open command goes out; status 1 becomes 0 and a Close
                                        // command goes out.
                                        switch (mDatas.get(position).CmdDOStatus) {
                                            case 0:
                                                mDatas.get(position).CmdDOStatus = 1;
                                                CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Open);
                                                break;
                                            case 1:
                                                mDatas.get(position).CmdDOStatus = 0;
                                                CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Close);
                                                break;
                                            default:
                                                ToastUtil.showLongMessage(mContext, "阀门正在开起，请稍后再试！！");
                                                break;
                                        }
                                    }
                                });

                                break;
                            case 3://AIV

                                holder.setText(R.id.fDeviceAddress, "AI-V-" + mDatas.get(position).getFDeviceAddress());
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                // AI voltage bands: below 2000 uses the warning color, above 5000
                                // the error color, otherwise normal. Example: cmdData 1500 shows
                                // the warning icon in the warning color. cmdData must read as an
                                // integer, since Integer.valueOf throws NumberFormatException
                                // otherwise.
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 2000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 5000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 4://AIA
                                holder.setText(R.id.fDeviceAddress, "AI-A-" + mDatas.get(position).getFDeviceAddress());
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                // AI current bands: below 1000 uses the warning color, above 3000
                                // the error color. Example: cmdData 3200 shows the warning icon in
                                // the error color, while 2000 shows normal.
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 1000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 3000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }

                                break;
                            case 5://485TH

                                // Types 5 to 8 set no address text, and all four use the same
                                // bands: below 100 warning, above 300 error.
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_trwd"));
                                // Example: cmdData 250 is inside 100 to 300, so the warning icon
                                // stays hidden and the normal color is used.
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }

                                break;
                            case 6://485HUMID
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_trsd"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }

                                break;
                            case 7://485流量
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_ll"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 8://485FS
                                imageButen.setVisibility(View.GONE);
                                textView_dataValue.setVisibility(View.VISIBLE);
                                textView_dataValue.setText(mDatas.get(position).cmdData.toString());//数据
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_fs"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    textView_dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            default:
                                break;
                        }
                        // A single refresh needs the IO34 link; it queries only this row's device
                        // and, for AI rows, its sensor.
                        img_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ConnectFlag) {
                                    SearchControlStatus(mDatas.get(position));
                                } else
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                            }
                        });
                        break;
                    case 100102600:
                        line.setVisibility(View.GONE);
                        Lines1.setVisibility(View.VISIBLE);
                        Lines2.setVisibility(View.VISIBLE);
                        // Rows are numbered from 1, so position 0 shows 1#.
                        textHeadLine.setText(position+1+"#");
                        textView1.setText("压力1:");
                        textView2.setText("压力2:");
                        textView3.setText("流量:");
                        textView4.setText("模拟量:");
                        // Values come from the row's string fields, which HandlerAI_V_I_Control
                        // fills as AI replies arrive.
                        holder.setText(R.id.FData1,mDatas.get(position).getFPressure1());//数据1
                        holder.setText(R.id.FData2,mDatas.get(position).getFPressure2());
                        holder.setText(R.id.FData3,mDatas.get(position).getFWaterFlowRate());
                        holder.setText(R.id.FData4,mDatas.get(position).getFanalogQuantity());

                        lineAo.setVisibility(View.GONE);
                        imageBtn.setVisibility(View.VISIBLE);//默认开启
                        // Only 0 and 1 set an icon here; any other status keeps whatever icon the
                        // recycled view showed.
                        switch (mDatas.get(position).CmdDOStatus) {
                            case 0:
                                imageBtn.setImageResource(Utils.getResourceByReflect("icon_open"));
                                break;
                            case 1:
                                imageBtn.setImageResource(Utils.getResourceByReflect("icon_close"));
                                break;
                        }
                        imageBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ConnectFlag) {
                                    // Same optimistic toggle as the per-sensor layout, but gated
                                    // by ConnectFlag and followed by an immediate redraw of the
                                    // list.
                                    switch (mDatas.get(position).CmdDOStatus) {
                                        case 0:
                                            mDatas.get(position).CmdDOStatus = 1;
                                            CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Open);
                                            break;
                                        case 1:
                                            mDatas.get(position).CmdDOStatus = 0;
                                            CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Close);
                                            break;
                                        default:
                                            ToastUtil.showLongMessage(mContext, "阀门正在开起，请稍后再试！！");
                                            break;
                                    }
                                    commonRecycleViewAdapter.OnUpadteRowStatus();
                                } else
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                            }
                        });
                        imgRefresh2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//刷新事件
                                // Opens the refresh picker with the four panel fields.
                                click2(mDatas.get(position), 1);
                            }
                        });


                        break;
                    default:
                        break;
                }
            }
        };


        recHeart.setItemAnimator(new DefaultItemAnimator());
        recHeart.setLayoutManager(new LinearLayoutManager(mContext));
        recHeart.setAdapter(commonRecycleViewAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds again on the view returned by the base class, replacing whatever unbinder was stored
     * before.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    /**
     * Handles the configuration selector and the refresh-all button.
     */
    @OnClick({R.id.rel_Heart_Config, R.id.btn_Herat_Refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_Heart_Config:
                showHeadConfigWindow(view);
                break;
            case R.id.btn_Herat_Refresh:
                // Bulk refresh runs only when the current FHeadConfigID is above 2; otherwise a
                // toast says batch refresh is not supported.
                if (configUserHeadManageBean.getFHeadConfigID() > 2)
                    InitControlStatus();//刷新所有状态
                else
                    ToastUtil.showShortMessage(mContext, "暂不支持批量刷刷新");
                break;
            default:
                break;
        }
    }

    /**
     * 发送IO34 DO控制指令
     */
    private void CmdControl(HeadDeviceMesage _Message, CmdEnumHead.CmdDOStatus CmdDOStatus) {
        // Sends an IO34 DO control command for a row; the click handler has already flipped
        // CmdDOStatus before calling this.
        try {
            Message msg = Message.obtain();
            // Only DO rows (type 2) build and send a command; any other type only shows a toast
            // naming the type.
            switch (_Message.getFDeviceTypeID()) {
                case 2://DO io34
                    Log.i(TAG, "CmdControl: " + _Message.getFSensorAddress());
                    CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq();
                    // The row's device address is a hex string converted into the slave address
                    // byte.
                    cmdHeadIO34DOControlReq.setSlaveAddress(ConvertUtils.HEXToByte(_Message.getFDeviceAddress()));
                    // The sensor address is one-based and indexes CmdDOAddress.values(); for
                    // example " 3 " trims to 3 and selects values()[2]. A value outside the enum's
                    // range throws and is caught below.
                    cmdHeadIO34DOControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[(Integer.valueOf(_Message.getFSensorAddress().trim()) - 1)]);
                    cmdHeadIO34DOControlReq.setCmdDOStatus(CmdDOStatus);
                    cmdHeadIO34DOControlReq.BuildCmdContent();

                    // The built content is parsed back through a fresh request object, and that
                    // object's content is what gets sent.
                    cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq(cmdHeadIO34DOControlReq.get_CMD_Content());
                    cmdHeadIO34DOControlReq.ParseCmdContent();

                    // Sent directly on the IO34 client, not through MyHandle, so no spacing is
                    // applied to control commands.
                    SendResult sendResult = tcpClientIO34Protocol.Send(cmdHeadIO34DOControlReq.get_CMD_Content());
                    if (sendResult.isSuccess()) {//界面动态刷新
                        commonRecycleViewAdapter.OnUpadteRowStatus();
                        // Only a successful send returns here; every other path, including a
                        // caught exception or a non-DO row, falls through to the restore line
                        // below.
                        return;
                    } else {
                        showShortToast(sendResult.getTipMessage());
                    }
                    break;
                default:
                    ToastUtil.showShortMessage(mContext, "当前控件配置关联设备，设备类型:[" + _Message.getFDeviceTypeID() + "]异常，请联系管理员。");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Undoes the optimistic flip made by the click handler: an Open request came from status
        // 0, so 0 is put back, and a Close request came from 1, so 1 is put back.
        _Message.CmdDOStatus = CmdDOStatus == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;//未发出：恢复点击前的状态

    }

    /**
     * Two message kinds: 10003 carries a CMDProtocolType and opens connections, and 256 carries
     * command content for the IO34 client with arg1 as a delay in milliseconds.
     */
    class MyHandle extends Handler {
        /**
         * Uptime at which the last delayed send is scheduled; starting each new delay from here
         * keeps delayed sends at least arg1 apart.
         */
        private long nextSendTime;

        public MyHandle() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 10003) {
                    CmdEnumHead.CMDProtocolType cmdProtocolType = (CmdEnumHead.CMDProtocolType) msg.obj;
                    // The two 485 types open the 485 link on port 7102 and then leave the switch
                    // to open IO34 on port 7101 as well; IO34Protocol opens only IO34; any other
                    // type returns before connecting. With the three ConnectServer calls in
                    // RegisterCallBack, the IO34 Connect is requested three times.
                    switch (cmdProtocolType) {
                        case TemperatureHumidit485Protocol:
                        case WaterFlowRate485Protocol:
                            tcpClientTH485Protocol.Connect(Constant.deviceHost("203.0.113.151"), 7102);
                            break;
                        case IO34Protocol:
                            break;
                        default:
                            return;
                    }
                    // IO34 连接在以上两种情况下都会建立
                    tcpClientIO34Protocol.Connect(Constant.deviceHost("203.0.113.151"), 7101);
                } else if (msg.what == 256) {//发送命令，arg1 为发送前等待的毫秒数
                    if (msg.arg1 > 0) {
                        // Example: with nextSendTime 0 and uptime 1000, arg1 500 schedules the
                        // send at 1500; a second request at uptime 1010 schedules at max(1500,
                        // 1010) + 500 = 2000, so the two sends go out 500 ms apart.
                        nextSendTime = Math.max(nextSendTime, SystemClock.uptimeMillis()) + msg.arg1;
                        // Re-posted with arg1 0, so when it fires the same handler sends it at
                        // once instead of delaying again.
                        sendMessageAtTime(obtainMessage(256, 0, 0, msg.obj), nextSendTime);
                        return;
                    }
                    // Sends on the calling thread, so callers that invoke handleMessage directly
                    // with arg1 0 send synchronously.
                    tcpClientIO34Protocol.Send(msg.obj.toString());
                }
            } catch (Exception e) {
                // A failed connect or send is only printed; nothing is retried.
                e.printStackTrace();
            }
        }
    }

    /**
     * 单个状态查询
     */
    private void SearchControlStatus(HeadDeviceMesage mDatas) {
        // The message is filled here and passed to handleMessage directly, not posted: arg1 0
        // sends at once, while arg1 above 0 queues a delayed copy.
        Message msg = Message.obtain();
        try {
            switch (mDatas.getFDeviceTypeID()) {
                case 1://DI
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mDatas.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    msg.what = 256;
                    // DI queries are sent immediately.
                    msg.arg1 = 0;
                    myHandle.handleMessage(msg);
                    break;
                case 2://DO
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mDatas.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    msg.what = 256;
                    // DO queries are queued 500 ms after any send already scheduled.
                    msg.arg1 = 500;
                    myHandle.handleMessage(msg);
                    break;
                case 3://AIV
                    CmdHeadIO34AISearchReq CmdAIVSearchReq = new CmdHeadIO34AISearchReq();
                    CmdAIVSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mDatas.getFDeviceAddress()));
                    // Voltage inputs use sensor addresses 1 to 4, mapped to V1 to V4; any other
                    // value leaves the AI address unset before building. Integer.valueOf throws on
                    // a non-numeric address, which is caught below.
                    switch (Integer.valueOf(mDatas.getFSensorAddress())) {
                        case 1:
                            CmdAIVSearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2:
                            CmdAIVSearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3:
                            CmdAIVSearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4:
                            CmdAIVSearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                        default:
                            break;
                    }
                    CmdAIVSearchReq.BuildCmdContent();
                    msg.obj = CmdAIVSearchReq.get_CMD_Content();
                    // arg1 keeps the 0 it has from Message.obtain, so AI queries are sent
                    // immediately.
                    msg.what = 256;
                    myHandle.handleMessage(msg);
                    break;
                case 4://AIA
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mDatas.getFDeviceAddress()));
                    // Current inputs use sensor addresses 5 to 8, mapped to I1 to I4; any other
                    // value leaves the AI address unset.
                    switch (Integer.valueOf(mDatas.getFSensorAddress())) {
                        case 5:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                        default:
                            break;
                    }
                    cmdHeadIO34AISearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34AISearchReq.get_CMD_Content();
                    msg.what = 256;
                    myHandle.handleMessage(msg);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新所有状态
     */
    private void InitControlStatus() {
        // DI and DO queries cover a whole device, so there is one request per type and device
        // address; AI queries are per input, so their key also includes the sensor address.
        List<HeadDeviceMesage> DIDODeviceRequests = new ArrayList<>();
        List<HeadDeviceMesage> AIControlRequests = new ArrayList<>();
        //DI DO寻址集合 去重
        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
            if (headDeviceMesage.getFDeviceTypeID() == 1 || headDeviceMesage.getFDeviceTypeID() == 2) {
                // Example: a DI row at 01 sensor 1, a DI row at 01 sensor 2 and a DO row at 01
                // give two requests, DI 01 and DO 01.
                boolean flag = true;
                for (HeadDeviceMesage _Message : DIDODeviceRequests) {
                    if (_Message.getFDeviceTypeID() == headDeviceMesage.getFDeviceTypeID() && _Message.getFDeviceAddress().equals(headDeviceMesage.getFDeviceAddress())) {
                        flag = false;
                    }
                }
                if (flag) {
                    DIDODeviceRequests.add(headDeviceMesage);
                }
            }
        }
        for (HeadDeviceMesage headDeviceMesage : DIDODeviceRequests) {
            Message msg = Message.obtain();
            switch (headDeviceMesage.getFDeviceTypeID()) {
                case 1://DI
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(headDeviceMesage.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    // Each request passes arg1 500, so MyHandle queues them 500 ms apart, after
                    // any send already scheduled.
                    msg.what = 256;
                    msg.arg1 = 500;
                    myHandle.handleMessage(msg);
                    break;
                case 2://DO
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(headDeviceMesage.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    msg.what = 256;
                    msg.arg1 = 0;
                    msg.arg1 = 500;
                    myHandle.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }

        //AI寻址集合  去重
        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
            if (headDeviceMesage.getFDeviceTypeID() == 3 || headDeviceMesage.getFDeviceTypeID() == 4) {
                boolean flag = true;
                for (HeadDeviceMesage _Message : AIControlRequests) {
                    // Example: two AI voltage rows at 01 with sensors 1 and 2 stay separate
                    // requests; a third row at 01 with sensor 1 is dropped as a duplicate.
                    if (_Message.getFDeviceTypeID() == headDeviceMesage.getFDeviceTypeID() && _Message.getFDeviceAddress().equals(headDeviceMesage.getFDeviceAddress())
                            && _Message.getFSensorAddress().equals(headDeviceMesage.getFSensorAddress())) {
                        flag = false;
                    }
                }
                if (flag) {
                    AIControlRequests.add(headDeviceMesage);
                }
            }
        }
        for (HeadDeviceMesage headDeviceMesage : AIControlRequests) {
            Message msg = Message.obtain();
            switch (headDeviceMesage.getFDeviceTypeID()) {
                case 3://AIV
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(headDeviceMesage.getFDeviceAddress()));
                    switch (Integer.valueOf(headDeviceMesage.getFSensorAddress())) {
                        case 1:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4:
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                        default:
                            break;
                    }
                    cmdHeadIO34AISearchReq.BuildCmdContent();
                    msg.obj = cmdHeadIO34AISearchReq.get_CMD_Content();
                    msg.what = 256;
                    msg.arg1 = 500;
                    myHandle.handleMessage(msg);
                    break;
                case 4:
                    CmdHeadIO34AISearchReq CmdAIAReq = new CmdHeadIO34AISearchReq();
                    CmdAIAReq.setSlaveAddress(ConvertUtils.HEXToByte(headDeviceMesage.getFDeviceAddress()));
                    switch (Integer.valueOf(headDeviceMesage.getFSensorAddress())) {
                        case 5:
                            CmdAIAReq.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6:
                            CmdAIAReq.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7:
                            CmdAIAReq.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8:
                            CmdAIAReq.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                        default:
                            break;
                    }
                    CmdAIAReq.BuildCmdContent();
                    msg.obj = CmdAIAReq.get_CMD_Content();
                    msg.what = 256;
                    msg.arg1 = 500;
                    myHandle.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * IO34 数据接收解析
     */
    private void dataReceived_IO34(String data) {
        // The base header is parsed only to read the function number; the type-specific class then
        // parses the same content again.
        CmdHeadBase cmdHeadBase = new CmdHeadBase(data);
        cmdHeadBase.ParseCmdContent();
        switch (cmdHeadBase.getFunctionNO()) {
            // Query replies and unsolicited reports share handlers: 1 and 69 carry four DO states,
            // 2 and 66 four DI states, and 3 and 68 one AI value; 5 is a DO control command seen
            // on the link.
            case 1://DO查询
                CmdHeadIO34DOSearchRes CmdHeadIO34DOSearchRes = new CmdHeadIO34DOSearchRes(data);
                CmdHeadIO34DOSearchRes.ParseCmdContent();
                HandleDOSearch(CmdHeadIO34DOSearchRes.getSlaveAddress(), CmdHeadIO34DOSearchRes.CmdDOResStatus);
                break;
            case 2://DI查询
                CmdHeadIO34DISearchRes cmdHeadIO34DISearchRes = new CmdHeadIO34DISearchRes(data);
                cmdHeadIO34DISearchRes.ParseCmdContent();
                HandlerDIControl(cmdHeadIO34DISearchRes.getSlaveAddress(), cmdHeadIO34DISearchRes.CmdDIResStatus);
                break;
            case 66://DI上报
                CmdHeadIO34DISearchResReport cmdHeadIO34DISearchResReport = new CmdHeadIO34DISearchResReport(data);
                cmdHeadIO34DISearchResReport.ParseCmdContent();
                HandlerDIControl(cmdHeadIO34DISearchResReport.getSlaveAddress(), cmdHeadIO34DISearchResReport.CmdDIResStatus);

                break;
            case 69://DO上报
                CmdHeadIO34DOSearchResReport cmdHeadIO34DOSearchResReport = new CmdHeadIO34DOSearchResReport(data);
                cmdHeadIO34DOSearchResReport.ParseCmdContent();
                HandleDOSearch(cmdHeadIO34DOSearchResReport.getSlaveAddress(), cmdHeadIO34DOSearchResReport.CmdDOResStatus);
                break;
            case 5://IO34外部控制  解析
                CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq(data);
                cmdHeadIO34DOControlReq.ParseCmdContent();
                HandleDOControl(cmdHeadIO34DOControlReq.getSlaveAddress(), cmdHeadIO34DOControlReq.getDOAddress(), cmdHeadIO34DOControlReq.getCmdDOStatus());
                break;
            case 3://AI查询
                // AI query replies are parsed with the ServerToApp direction.
                CmdHeadIO34AISearchRes cmdHeadIO34AISearchRes = new CmdHeadIO34AISearchRes(data, CmdEnumHead.CMDType.ServerToApp);
                cmdHeadIO34AISearchRes.ParseCmdContent();
                HandlerAI_V_I_Control(cmdHeadIO34AISearchRes.getSlaveAddress(), cmdHeadIO34AISearchRes.getAIAddress(), cmdHeadIO34AISearchRes.getCmdDataValue());
                break;
            case 68://AI上报
                CmdHeadIO34AISearchResReport cmdHeadIO34AISearchResReport = new CmdHeadIO34AISearchResReport(data);
                cmdHeadIO34AISearchResReport.ParseCmdContent();
                HandlerAI_V_I_Control(cmdHeadIO34AISearchResReport.getSlaveAddress(), cmdHeadIO34AISearchResReport.getAIAddress(), cmdHeadIO34AISearchResReport.getCmdDataValue());

                break;
            default:
                break;
        }
    }

    /**
     * DO查询回复、DO上报：四路 DO 状态逐一处理
     */
    private void HandleDOSearch(byte SlaveAddress, CmdEnumHead.CmdDOResStatus CmdDOResStatus) {
        // DO1 to DO4 each update their own row, so the adapter is asked to redraw four times for
        // one reply.
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO1, CmdDOResStatus.getDO1Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO2, CmdDOResStatus.getDO2Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO3, CmdDOResStatus.getDO3Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO4, CmdDOResStatus.getDO4Status());
    }

    /**
     * DO状态处理，只更新第一个匹配的设备
     */
    private void HandleDOControl(byte SlaveAddress, CmdEnumHead.CmdDOAddress CmdDOAddress, CmdEnumHead.CmdDOStatus CmdDOStatus) {


        // Ordinal plus one is the reverse of the values()[sensor - 1] lookup in CmdControl, so a
        // sensor address sends and receives through the same enum constant.
        String _SensorAddress = String.valueOf(CmdDOAddress.ordinal() + 1);

        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
            // The row address must equal ExtensionMethod.ToHexString of the slave byte, the
            // reverse of the HEXToByte conversion used when sending; only type 2 rows match.
            if (headDeviceMesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress)) && headDeviceMesage.getFSensorAddress().equals(_SensorAddress)
                    && headDeviceMesage.getFDeviceTypeID() == 2) {//DO控制

                // Open is stored as 1 and anything else as 0, the encoding that the adapter icons
                // and CmdControl's restore rely on.
                if (CmdDOStatus == CmdEnumHead.CmdDOStatus.Open) {
                    headDeviceMesage.CmdDOStatus = 1;
                } else
                    headDeviceMesage.CmdDOStatus = 0;

                // Stops at the first match, so a second DO row for the same device and output
                // keeps its old state.
                break;
            }
        }
        // Redraws even when no row matched.
        commonRecycleViewAdapter.OnUpadteRowStatus();//刷新状态
    }

    /**
     * DI信号处理
     */
    private void HandlerDIControl(byte SlaveAddress, CmdEnumHead.CmdDIResStatus CmdDIResStatus) {
        // Unlike DO, every DI row at the device is updated, each from the channel named by its own
        // sensor address; sensors outside 1 to 4 are left alone.
        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {

            if (headDeviceMesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress)) && headDeviceMesage.getFDeviceTypeID() == 1) {
                switch (Integer.valueOf(headDeviceMesage.getFSensorAddress())) {
                    case 1:
                        if (CmdDIResStatus.getDI1Status() == CmdEnumHead.CmdDIStatus.Open) {
                            headDeviceMesage.CmdDIStatus = 1;

                        } else {
                            headDeviceMesage.CmdDIStatus = 0;
                        }
                        break;
                    case 2:
                        if (CmdDIResStatus.getDI2Status() == CmdEnumHead.CmdDIStatus.Open) {
                            headDeviceMesage.CmdDIStatus = 1;

                        } else {
                            headDeviceMesage.CmdDIStatus = 0;
                            // A closed input on channels 2 to 4 also sets cmdData to "Close";
                            // channel 1 changes only CmdDIStatus.
                            headDeviceMesage.cmdData = "Close";
                        }
                        break;
                    case 3:
                        if (CmdDIResStatus.getDI3Status() == CmdEnumHead.CmdDIStatus.Open) {
                            headDeviceMesage.CmdDIStatus = 1;

                        } else {
                            headDeviceMesage.CmdDIStatus = 0;
                            headDeviceMesage.cmdData = "Close";
                        }
                        break;
                    case 4:
                        if (CmdDIResStatus.getDI4Status() == CmdEnumHead.CmdDIStatus.Open) {
                            headDeviceMesage.CmdDIStatus = 1;

                        } else {
                            headDeviceMesage.CmdDIStatus = 0;
                            headDeviceMesage.cmdData = "Close";
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();//刷新状态
    }

    private void HandlerAI_V_I_Control(byte SlaveAddress, CmdEnumHead.CmdAIAddress CmdAIAddress, Object CmdDataValue) {
        // Candidate rows at the reporting device are collected first and updated in a second pass.
        List<HeadDeviceMesage> AIControlRequests = new ArrayList<>();
        // Row sensor addresses are compared with the AI address ordinal plus one.
        String _SensorAddress = String.valueOf(CmdAIAddress.ordinal() + 1);
        // In this layout each device has one row holding the first detail for its address, and
        // every AI input of that device reports into this row.
        boolean panel = (int) configUserHeadManageBean.getFHeadSettingManageID() == 100102600;//每台设备一行（只留第一条明细），该设备各路 AI 都归这一行


        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {

            // In the 100102600 layout the type test is bypassed, since processingData kept only
            // the first detail per address, whatever its type.
            if (headDeviceMesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress))
                    && (headDeviceMesage.getFDeviceTypeID() == 3 || headDeviceMesage.getFDeviceTypeID() == 4 || panel)) {
                AIControlRequests.add(headDeviceMesage);
            }
        }

        for (HeadDeviceMesage headDeviceMesage : AIControlRequests) {
            // panel also bypasses the sensor test, so every row at the device takes the value; the
            // sensor string below picks the field it lands in.
            if (_SensorAddress.equals(headDeviceMesage.getFSensorAddress()) || panel) {
                switch ((int) configUserHeadManageBean.getFHeadSettingManageID()) {
                    case 100102500:
                        headDeviceMesage.cmdData = CmdDataValue;
                        break;
                    case 100102600:
                        // Example: a reply whose AI address ordinal is 4 gives "5" and updates
                        // pressure 1; "6" updates pressure 2, "8" the water flow, and any other
                        // value changes nothing.
                        switch (_SensorAddress) {//AI转换为对应数据
                            case "5":
                                headDeviceMesage.setFPressure1(String.valueOf(CmdDataValue));
                                break;
                            case "6":
                                headDeviceMesage.setFPressure2(String.valueOf(CmdDataValue));
                                break;
                            case "8":
                                headDeviceMesage.setFWaterFlowRate(String.valueOf(CmdDataValue));
                                break;
                            default:
                                break;
                        }

                        break;
                    default:
                        break;
                }

            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();//刷新状态
    }

    /**
     * 485 数据接收解析
     */
    private void dataReceived_485TH(String data) {
        // Same two-step parse as the IO34 path; only function 2 is handled.
        CmdHeadBase cmdHeadBase = new CmdHeadBase(data);
        cmdHeadBase.ParseCmdContent();
        switch (cmdHeadBase.getFunctionNO()) {
            case 2://485 查询指令
                CmdHead485TemperatureHumidRes cmdHead485TemperatureHumidRes = new CmdHead485TemperatureHumidRes(data);
                cmdHead485TemperatureHumidRes.setCMDType(CmdEnumHead.CMDType.ServerToApp);
                // Parsed as the temperature kind with the ServerToApp direction; both are set
                // before ParseCmdContent runs.
                cmdHead485TemperatureHumidRes.cmd485TemperatureHumidType = CmdEnumHead.Cmd485TemperatureHumidType.Temperature;
                cmdHead485TemperatureHumidRes.ParseCmdContent();
                Handler485TH(cmdHead485TemperatureHumidRes);
                break;

            default:
                break;
        }
    }

    /**
     * 485 温湿度处理
     */
    private void Handler485TH(CmdHead485TemperatureHumidRes cmdHead485TemperatureHumidRes) {
        // Rows must match both the slave address and the 485 sensor address taken from the reply.
        String _SensorAddress = String.valueOf(cmdHead485TemperatureHumidRes.getSensor485Address());
        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
            if (headDeviceMesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(cmdHead485TemperatureHumidRes.getSlaveAddress()))
                    && headDeviceMesage.getFSensorAddress().equals(_SensorAddress)) {
                switch (headDeviceMesage.getFDeviceTypeID()) {
                    case 5://485TH
                        // Sensors 1 to 3 map to the three temperature fields for type 5 and to the
                        // three humidity fields for type 6; other sensors change nothing.
                        switch (headDeviceMesage.getFSensorAddress()) {
                            case "1":
                                headDeviceMesage.setFTemperature1(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            case "2":
                                headDeviceMesage.setFTemperature2(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            case "3":
                                headDeviceMesage.setFTemperature3(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            default:
                                break;
                        }
                        break;
                    case 6://485H
                        switch (headDeviceMesage.getFSensorAddress()) {
                            case "1":
                                headDeviceMesage.setFHumidity1(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            case "2":
                                headDeviceMesage.setFHumidity2(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            case "3":
                                headDeviceMesage.setFHumidity3(cmdHead485TemperatureHumidRes.getCmdData());
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();//刷新状态

    }

    /**
     * Each type group gets a space-separated list built with " %s"; for example rows at 01 (DI),
     * 01 (DO) and 02 (AI voltage) give " 01 02" in the IO34 buffer. Duplicates are skipped by a
     * substring test on the text built so far, and the buffers are only appended to here.
     */
    private void IO34Address() {
        for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
            if (headDeviceMesage.getFDeviceTypeID() <= 4) {
                if (!_DeviceAddress_IO34.toString().contains(headDeviceMesage.getFDeviceAddress()))//去重
                    _DeviceAddress_IO34.append(String.format(" %s", headDeviceMesage.getFDeviceAddress()));
            }
            if (headDeviceMesage.getFDeviceTypeID() >= 5 && headDeviceMesage.getFDeviceTypeID() <= 6) {
                if (!_DeviceAddress_485TH.toString().contains(headDeviceMesage.getFDeviceAddress()))
                    _DeviceAddress_485TH.append(String.format(" %s", headDeviceMesage.getFDeviceAddress()));
            }
            if (headDeviceMesage.getFDeviceTypeID() >= 7 && headDeviceMesage.getFDeviceTypeID() <= 8) {
                if (!_DeviceAddress_485WFR.toString().contains(headDeviceMesage.getFDeviceAddress()))
                    _DeviceAddress_485WFR.append(String.format(" %s", headDeviceMesage.getFDeviceAddress()));
            }
        }
        // Connections are requested only after the addresses are collected, since each IO34
        // heartbeat sends the IO34 list.
        RegisterCallBack();
    }

    private void RegisterCallBack() {
        // IO34 callbacks: received data goes to dataReceived_IO34, state changes drive ConnectFlag
        // and the link icon, and each heartbeat event sends the identity command.
        tcpClientIO34Protocol.setEventCallback(new EventCallback() {
            @Override
            public void onRecive(String data) {
                dataReceived_IO34(data);
            }

            @Override
            public void onTcpState(int state, ChannelFuture channelFuture) {
                switch (state) {
                    case 10004://连接断开
                        ConnectFlag = false;
                        imagConnent.setImageResource(R.drawable.icon_dkjz);
                        break;
                    case 10005://连接成功
                        ConnectFlag = true;
                        imagConnent.setImageResource(R.drawable.icon_stlj);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBeatHeart() {
                IO34_BeatHeart();
            }
        });
        // The 485 callbacks only parse data and change the shared link icon; the heartbeat does
        // nothing.
        tcpClientTH485Protocol.setEventCallback(new EventCallback() {
            @Override
            public void onRecive(String data) {
                dataReceived_485TH(data);
            }

            @Override
            public void onTcpState(int state, ChannelFuture channelFuture) {
                switch (state) {
                    case 10004://连接断开
                        imagConnent.setImageResource(R.drawable.icon_dkjz);
                        break;
                    case 10005://连接成功
                        imagConnent.setImageResource(R.drawable.icon_stlj);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBeatHeart() {
            }
        });
        // Each call posts a 10003 message, so the connects run later on MyHandle's queue, after
        // this method has returned.
        ConnectServer(CmdEnumHead.CMDProtocolType.IO34Protocol);
        ConnectServer(CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol);
        ConnectServer(CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol);
    }

    /**
     * Posts rather than calling handleMessage, so connecting is deferred to the handler's queue,
     * and onDestroyView can remove requests still pending.
     */
    private void ConnectServer(CmdEnumHead.CMDProtocolType cmdProtocolType) {
        switch (cmdProtocolType) {
            case IO34Protocol:
                Message msg = Message.obtain();
                msg.what = 10003;
                msg.obj = CmdEnumHead.CMDProtocolType.IO34Protocol;
                myHandle.sendMessage(msg);
                break;
            case WaterFlowRate485Protocol:
                Message msg2 = Message.obtain();
                msg2.what = 10003;
                msg2.obj = CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol;
                myHandle.sendMessage(msg2);
                break;
            case TemperatureHumidit485Protocol:
                Message msg1 = Message.obtain();
                msg1.what = 10003;
                msg1.obj = CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol;
                myHandle.sendMessage(msg1);
                break;
            default:break;
        }
    }

    private void IO34_BeatHeart() {
        // Identity command carrying the IO34 protocol type and the IO34 address list, sent
        // straight on the IO34 client each time that client reports a heartbeat.
        CmdHeadIdentityAppOld cmdHeadIdentityReport = new CmdHeadIdentityAppOld();
        cmdHeadIdentityReport.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
        cmdHeadIdentityReport.setSlaveAddress_S(_DeviceAddress_IO34.toString());
        cmdHeadIdentityReport.BuildCmdContent();
        tcpClientIO34Protocol.Send(cmdHeadIdentityReport.get_CMD_Content());

    }

    /**
     * 配置表选择
     */
    private void showHeadConfigWindow(View view) {

        // Bottom dialog listing every loaded configuration for the user to pick from.
        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog, null);
        RecyclerView bottomdialog = root.findViewById(R.id.rec_Bottom_dialog);
        // Tapping an entry with a different FHeadConfigID makes it current, updates the label,
        // clears configDetails and reloads rows; tapping the current one just closes the dialog.
        recycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigUserHeadManageBean>(mContext, R.layout.bottom_dialog_item, configUserHeadManageBeanList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.textView_Type, mDatas.get(position).getFHeadSettingManageName());
                holder.getView(R.id.textView_Type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (configUserHeadManageBean.getFHeadConfigID() != mDatas.get(position).getFHeadConfigID()) {
                            configUserHeadManageBean = mDatas.get(position);
                            tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                            configDetails.clear();
                            retrieveCompanyDevice(configUserHeadManageBean);//刷新数据源
                        }
                        mCameraDialog.dismiss();
                    }

                });
            }
        };
        mCameraDialog.setContentView(root);
        bottomdialog.setItemAnimator(new DefaultItemAnimator());
        bottomdialog.setLayoutManager(new LinearLayoutManager(mContext));
        bottomdialog.setAdapter(recycleViewAdapter);
        Window dialogWindow = mCameraDialog.getWindow();
        // Anchored to the bottom of the screen with no offset.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;//设置Dialog距离底部的距离
        // The dialog spans the full screen width.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) uses an unspecified size spec, so the height becomes the content's natural
        // height.
        root.measure(0,0);
        lp.height = root.getMeasuredHeight();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }

    /**
     * 数据处理
     */
    private void processingData() {
        for (VHeadConfigDeviceConfigDetail configDetail : configDetails) {
            // Any layout other than 100102500 keeps one row per device address, and the first
            // detail seen for an address wins. Example: details at 01 sensor 5, 01 sensor 6 and 02
            // sensor 5 give two rows, 01 and 02.
            if ((int) configUserHeadManageBean.getFHeadSettingManageID() != 100102500) {
                boolean IsExit = false;
                if (headDeviceMesages.size() > 0) {
                    for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
                        // The scan does not stop at the first match; it only sets IsExit.
                        if (configDetail.getFDeviceAddress().equals(headDeviceMesage.getFDeviceAddress())) {
                            IsExit = true;
                            Log.i(TAG, "processingData: " + headDeviceMesage.getFDeviceAddress());
                        }
                    }
                }//同一设备地址只添加一次
                if (!IsExit) {
                    HeadDeviceMesage headDeviceMesage = new HeadDeviceMesage();
                    headDeviceMesage.setFDeviceConfigDetailID(configDetail.getFDeviceConfigDetailID());
                    headDeviceMesage.setFDeviceTypeID(configDetail.getFDeviceTypeID());
                    headDeviceMesage.setFHeadSettingManageCode(configDetail.getFHeadSettingManageCode());
                    headDeviceMesage.setFRemark(configDetail.getFRemark());
                    headDeviceMesage.setFDeviceName(configDetail.getFDeviceName());
                    headDeviceMesage.setFDeviceAddress(configDetail.getFDeviceAddress());
                    headDeviceMesage.setFSensorAddress(configDetail.getFSensorAddress());
                    headDeviceMesage.setFResourcesRefNameAndroid(configDetail.getFResourcesRefNameAndroid());
                    headDeviceMesage.setFHeadConfigID(configDetail.getFHeadConfigID());
                    headDeviceMesages.add(headDeviceMesage);
                }
            } else {
                //固定配置：每条明细直接添加
                HeadDeviceMesage headDeviceMesage = new HeadDeviceMesage();
                headDeviceMesage.setFDeviceConfigDetailID(configDetail.getFDeviceConfigDetailID());
                headDeviceMesage.setFDeviceTypeID(configDetail.getFDeviceTypeID());
                headDeviceMesage.setFHeadSettingManageCode(configDetail.getFHeadSettingManageCode());
                headDeviceMesage.setFRemark(configDetail.getFRemark());
                headDeviceMesage.setFDeviceName(configDetail.getFDeviceName());
                headDeviceMesage.setFDeviceAddress(configDetail.getFDeviceAddress());
                headDeviceMesage.setFSensorAddress(configDetail.getFSensorAddress());
                headDeviceMesage.setFResourcesRefNameAndroid(configDetail.getFResourcesRefNameAndroid());
                headDeviceMesage.setFHeadConfigID(configDetail.getFHeadConfigID());
                headDeviceMesages.add(headDeviceMesage);
            }

        }

        tvNumber.setVisibility(View.VISIBLE);
        // Counts detail records, not rows, so in the one-row-per-device layout the number can
        // exceed the rows shown.
        tvNumber.setText("数量:" + configDetails.size());
        // Rows go to the adapter only after all of them have been added.
        commonRecycleViewAdapter.setDatas(headDeviceMesages);
    }

    /**
     * type 1 lists the four panel fields, type 2 the three temperature-humidity channels, and any
     * other type shows the dialog with only its title.
     */
    public void click2(HeadDeviceMesage headDeviceMesage, int type) {
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(mContext);
        singleChoiceDialog.setTitle("请选择刷新的内容：");
        switch (type) {
            case 1:
                final String[] items = new String[]{"压力1", "压力2", "流量", "模拟量"};
                singleChoiceDialog.setSingleChoiceItems(items, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen label is read and the dialog closes.
                                String name = items[which];
                                dialog.dismiss();
                            }
                        });
                break;
            case 2:
                final String[] items2 = new String[]{"温湿度1", "温湿度2", "温湿度3"};

                singleChoiceDialog.setSingleChoiceItems(items2, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = items2[which];
                                dialog.dismiss();
                            }
                        });
                break;

            default:
                break;
        }
        singleChoiceDialog.show();
    }
}
