/*
 * Shows the live state of the devices in the signed-in user's head-setting configuration and lets
 * the user query and switch them over TCP. loadData fetches the user's configurations and selects
 * the first. retrieveCompanyDevice then fetches that configuration's device rows, processingData
 * turns them into HeadDeviceMesage rows, and IO34Address collects their addresses before
 * RegisterCallBack wires the two TCP clients and queues connect requests on MyHandle.
 * headDeviceMesages is the shared state: it is the adapter's data, the source that commands are
 * built from, and the list the packet handlers update before refreshing the adapter. Queries pass
 * through MyHandle, which spaces delayed sends apart, while control commands are sent at once.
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
import android.util.DisplayMetrics;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The selected configuration's FHeadSettingManageID decides both the row layout and how incoming
 * values are stored. Under 100102500 there is one row per configured channel. Under 100102600 and
 * 100102700 there is one row per device address. The initView(LayoutInflater, Bundle) and initData
 * overrides are the BaseFragment hooks that build the list and start the load chain.
 */
public class FragmentHeapsteadListener extends BaseFragment {
    @BindView(R.id.tv_HeadConfig_Config)
    TextView tvHeadConfigConfig;
    /**
     * Refresh button; onViewClicked starts a batch status query from it, but only for
     * configurations whose FHeadConfigID is above 2.
     */
    @BindView(R.id.btn_Herat_Refresh)
    Button btnWaterRefreshStatus;
    @BindView(R.id.rec_heart)
    RecyclerView recHeart;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Connection icon. The state callbacks of both TCP clients switch it between icon_dkjz and
     * icon_stlj, so it shows whichever client reported last.
     */
    @BindView(R.id.imag_Connent)
    ImageView imagConnent;
    /**
     * Holds the device list. loadData shows it on a successful configuration load and hides it on
     * code Q1001, toggling imgTooltip the opposite way.
     */
    @BindView(R.id.line_herat_rec)
    LinearLayout lineHeratRec;
    @BindView(R.id.img_tooltip)
    ImageView imgTooltip;
    /**
     * ButterKnife binding released in onDestroyView. Both initView and onCreateView assign it, and
     * the last value stored is the one that gets unbound.
     */
    Unbinder unbinder;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.imageView_XL)
    ImageView imageViewXL;
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;
    /**
     * Main list adapter built in initControl over headDeviceMesages. Every packet handler and
     * control path calls OnUpadteRowStatus on it after changing a row, and processingData hands it
     * the rebuilt list with setDatas.
     */
    private CommonRecycleViewAdapter commonRecycleViewAdapter;
    private static final String TAG = "FragmentHerat";
    /**
     * Activity captured in initView. Dialogs, toasts, adapters and API calls all use it, so it
     * must be set before initControl builds the adapter and before loadData posts its request.
     */
    private Context mContext;

    /**
     * Every configuration returned by loadData, in ascending FHeadSettingManageID order. The
     * bottom dialog's adapter also shows this same list.
     */
    private List<VHeadConfigUserHeadManageBean> configUserHeadManageBeanList = new ArrayList<>();
    /**
     * The configuration currently in use. Its FHeadSettingManageID selects the branch taken in
     * convert, processingData and HandlerAI_V_I_Control. Its FHeadConfigID is sent to the detail
     * API, gates batch refresh and detects a change of selection in the dialog. It starts as an
     * empty bean and is replaced once loadData succeeds.
     */
    private VHeadConfigUserHeadManageBean configUserHeadManageBean = new VHeadConfigUserHeadManageBean();
    /**
     * Raw device rows of the current configuration, as returned by GetControlDetail.
     * processingData derives headDeviceMesages from it, and its size is what the count label
     * shows.
     */
    private List<VHeadConfigDeviceConfigDetail> configDetails = new ArrayList<>();
    /**
     * Rows on screen, one HeadDeviceMesage per channel or per device depending on the layout.
     * retrieveCompanyDevice clears the list in place before each reload. The same list object is
     * given to the adapter in initControl, so clearing and appending change what the adapter sees.
     */
    private List<HeadDeviceMesage> headDeviceMesages = new ArrayList<>();

    /**
     * True only after the IO34 client reports state 10005, and false again after 10004. The 485
     * client's state never touches it. It gates the valve toggle in layout 100102600 and the
     * per-row refresh in layout 100102500.
     */
    private boolean ConnectFlag = false;
    /**
     * Adapter of the bottom configuration dialog. showHeadConfigWindow creates a new one on each
     * opening.
     */
    private CommonRecycleViewAdapter recycleViewAdapter;
    /**
     * Built during field initialization. The no-argument Handler constructor binds it to the
     * Looper of the thread that constructs the fragment, and all delayed sends and connect
     * requests run there.
     */
    MyHandle myHandle = new MyHandle();


    /**
     * Space-separated addresses of devices with type IDs 1 to 4, appended by IO34Address. The IO34
     * heartbeat sends this string as its slave address list.
     */
    private StringBuffer _DeviceAddress_IO34 = new StringBuffer();
    /**
     * Space-separated addresses of devices with type IDs 5 and 6, appended by IO34Address.
     */
    private StringBuffer _DeviceAddress_485TH = new StringBuffer();
    /**
     * Space-separated addresses of devices with type IDs 7 and 8, appended by IO34Address.
     */
    private StringBuffer _DeviceAddress_485WFR = new StringBuffer();

    /**
     * IO34 TCP client, taken from GetInstance when the fragment is constructed. It carries every
     * query and control packet sent here. RegisterCallBack attaches this fragment's callback to
     * it, and onDestroyView detaches it again.
     */
    private ClientBase tcpClientIO34Protocol = TCPClientIO34Protocol.GetInstance(getActivity());
    /**
     * 485 temperature and humidity client. Its received packets go to dataReceived_485TH; the
     * fragment only connects it and never sends through it.
     */
    private ClientBase tcpClientTH485Protocol = TCPClientTH485Protocol.GetInstance(getActivity());

    /**
     * Creates the fragment with an empty argument Bundle attached; the title and url parameters
     * are not placed in it.
     */
    public static FragmentHeapsteadListener getInstance(String title, String url) {
        FragmentHeapsteadListener fragmentHeat = new FragmentHeapsteadListener();
        Bundle b = new Bundle();
        fragmentHeat.setArguments(b);
        return fragmentHeat;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflates fragment_heart without a parent. The views are bound before initView runs, so
        // initControl can reach recHeart.
        View inflate = View.inflate(getContext(), R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView();

        return inflate;
    }

    private void initView() {
        // The context has to be stored before initControl, because the adapter constructor and its
        // LinearLayoutManager both take mContext.
        mContext = getActivity();
        initControl();
    }

    @Override
    protected void initData() {
        // Starts the chain loadData, retrieveCompanyDevice, processingData, IO34Address,
        // RegisterCallBack. Each step runs from the previous step's success callback.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are replaced with NO_EVENTS before disconnecting. This keeps the disconnect's
        // own state events and any late packets from reaching views that are about to be unbound.
        tcpClientIO34Protocol.setEventCallback(ClientBase.NO_EVENTS);
        tcpClientTH485Protocol.setEventCallback(ClientBase.NO_EVENTS);
        tcpClientIO34Protocol.DisConnect();
        tcpClientTH485Protocol.DisConnect();
        // Drops every queued handler message: paced sends still waiting under the 256 code and
        // connect requests under 10003. Without this they would fire after the view is gone.
        myHandle.removeCallbacksAndMessages(null);
        // Unbinding comes last because the steps above may still trigger callbacks that touch
        // bound views.
        unbinder.unbind();
    }

    /**
     * 加载当前用户的配置列表
     */
    private void loadData() {
        // The configuration list is requested with a where clause on the user ID. The company ID
        // is only logged.
        Log.i(TAG, "loadData: " + UserInfoUtils.getUserInfo().getFCompanyID());
        Map<String, Object> map = new HashMap<>();
        // Builds a plain text filter from the user ID, for example "FUserID= 42" for user 42.
        map.put("where", String.format("FUserID= %s", UserInfoUtils.getUserInfo().getFUserID()));
        // Ascending order decides which configuration is picked by default, since success always
        // takes element 0.
        map.put("sort", "FHeadSettingManageID ASC ");
        APIUtils.okGoPost(mContext, Constant.HeadConfigUserHeadManage, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                // The anonymous TypeToken subclass keeps the generic type JsonRootBean of List of
                // VHeadConfigUserHeadManageBean, so Gson builds the list elements as beans instead
                // of maps.
                JsonRootBean<List< VHeadConfigUserHeadManageBean>> ListUserMaterielRoot = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VHeadConfigUserHeadManageBean>>>() {
                }.getType());
                String code = ListUserMaterielRoot.getCode();
                // The response code picks the branch. S1001 stores the list and loads the first
                // configuration. Q1001 shows the server message, hides the list and shows the
                // tooltip image. Any other code only shows the message. onError and onFinish do
                // nothing, so a failed request leaves the screen as it was.
                switch (code) {
                    case "S1001":
                        configUserHeadManageBeanList = ListUserMaterielRoot.getData();
                        // Element 0 becomes the active configuration, so S1001 is expected to
                        // carry at least one entry. Its devices are requested before the list is
                        // shown.
                        configUserHeadManageBean = configUserHeadManageBeanList.get(0);
                        retrieveCompanyDevice(configUserHeadManageBean);
                        lineHeratRec.setVisibility(View.VISIBLE);
                        imgTooltip.setVisibility(View.GONE);
                        tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                        break;
                    case "Q1001":
                        ToastUtil.showShortMessage(mContext, ListUserMaterielRoot.getMessage());
                        lineHeratRec.setVisibility(View.GONE);
                        imgTooltip.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, ListUserMaterielRoot.getMessage());
                        break;
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    /**
     * Loads the device rows of one configuration. The configuration comes from the first entry in
     * loadData, or from the dialog when the user switches. On success processingData must run
     * before IO34Address, because IO34Address reads the rows that processingData builds.
     */
    private void retrieveCompanyDevice(VHeadConfigUserHeadManageBean bean) {

        Map<String, Object> map = new HashMap<>();
        map.put("fCompanyID", bean.getFCompanyID());
        map.put("fHeadConfigID", bean.getFHeadConfigID());
        // The class-name parameter is sent as a single space rather than left out.
        map.put("fHeadSettingManageClassName", " ");
        APIUtils.okGoPost(mContext, Constant.HeadConfigDeviceConfigDetail, "GetControlDetail", map, new ApiCallBack() {
            @Override
            public void onStart() {
                // Rows are cleared when the request starts. A reload therefore shows an empty list
                // until processingData refills it, and on Q1001 the adapter is given this emptied
                // list.
                headDeviceMesages.clear();
                // The loading dialog stays up until onFinish hides it.
                showLoadingDialog("查询数据……");
            }

            @Override
            public void onSuccess(String data) {
                JsonRootBean<List<VHeadConfigDeviceConfigDetail>> ListUserMaterielRoot = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VHeadConfigDeviceConfigDetail>>>() {
                }.getType());
                String code = ListUserMaterielRoot.getCode();
                switch (code) {
                    case "S1001":
                        // Replaces the detail list wholesale. processingData then appends to the
                        // already cleared headDeviceMesages.
                        configDetails = ListUserMaterielRoot.getData();
                        processingData();
                        IO34Address();
                        break;
                    case "Q1001":
                        // Q1001 here means the configuration has no devices to show. The adapter
                        // gets the emptied row list, so the previous configuration's rows
                        // disappear.
                        commonRecycleViewAdapter.setDatas(headDeviceMesages);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, ListUserMaterielRoot.getMessage());
                        break;
                }

            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the loading dialog always closes.
                hideLoadingDialog();
            }

            @Override
            public void onError(String error) {

            }
        });

    }


    private void initControl() {
        Log.i(TAG, "initControl: 初始化页面");
        // Each item's views are chosen by the active configuration, not by the row. Switching
        // configurations re-renders every row under the new layout once setDatas is called.
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<HeadDeviceMesage>(mContext, R.layout.item_heart, headDeviceMesages) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                Log.i(TAG, "convert: ");
                LinearLayout lineAO = holder.getView(R.id.line_AO);
                LinearLayout line = holder.getView(R.id.line);
                LinearLayout line2 = holder.getView(R.id.line2);
                LinearLayout line1 = holder.getView(R.id.line1);
                TextView textView1 = holder.getView(R.id.textView1);
                TextView textView2 = holder.getView(R.id.textView2);
                TextView textView3 = holder.getView(R.id.textView3);
                TextView textView4 = holder.getView(R.id.textView4);
                TextView textView5 = holder.getView(R.id.textView5);
                TextView textView6 = holder.getView(R.id.textView6);
                ImageView image_btn = holder.getView(R.id.image_btn);
                ImageView img_warning2 = holder.getView(R.id.img_warning2);
                ImageView img_refresh2 = holder.getView(R.id.img_refresh2);
                TextView headline = holder.getView(R.id.headline);

                // Three layouts are recognised. Any other FHeadSettingManageID leaves the item
                // views exactly as inflated or recycled.
                switch ((int) configUserHeadManageBean.getFHeadSettingManageID()) {
                    // Per-device layout with pressure, flow and analogue values in two lines. The
                    // headline numbers devices from 1, for example position 0 shows 1#. The DO
                    // toggle button is visible in this layout.
                    case 100102600:
                        line.setVisibility(View.GONE);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        headline.setText((position + 1) + "#");
                        textView1.setText("压力1:");
                        textView2.setText("压力2:");
                        textView3.setText("流量:");
                        textView4.setText("模拟量:");
                        holder.setText(R.id.FData1, mDatas.get(position).getFPressure1());
                        holder.setText(R.id.FData2, mDatas.get(position).getFPressure2());
                        holder.setText(R.id.FData3, mDatas.get(position).getFWaterFlowRate());
                        holder.setText(R.id.FData4, mDatas.get(position).getFanalogQuantity());
                        lineAO.setVisibility(View.GONE);
                        image_btn.setVisibility(View.VISIBLE);
                        // CmdDOStatus 0 shows icon_open and 1 shows icon_close. Any other value
                        // leaves the image as it was.
                        switch (mDatas.get(position).CmdDOStatus) {
                            case 0:
                                image_btn.setImageResource(Utils.getResourceByReflect("icon_open"));
                                break;
                            case 1:
                                image_btn.setImageResource(Utils.getResourceByReflect("icon_close"));
                                break;
                        }
                        image_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toggle works only while the IO34 client reports connected.
                                // The status is flipped before CmdControl sends, and CmdControl
                                // flips it back if the send fails. For example, status 0 becomes 1
                                // and Open is sent; a failed send restores 0.
                                if (ConnectFlag) {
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
                                            // Reached for any CmdDOStatus other than 0 or 1. A
                                            // long toast is shown and nothing is sent.
                                            ToastUtil.showLongMessage(mContext,"阀门正在开起，请稍后再试！！");
                                            break;
                                    }

                                    // Redraws at once so the flipped icon appears before any reply
                                    // arrives.
                                    commonRecycleViewAdapter.OnUpadteRowStatus();
                                } else {
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                                }

                            }
                        });
                        img_refresh2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the type 1 chooser, which lists four values.
                                click2(mDatas.get(position), 1);
                            }
                        });


                        break;
                    // Temperature and humidity layout with three pairs of readings. The headline
                    // uses the zero-based position, for example position 0 shows 设备0, and the
                    // toggle button is hidden.
                    case 100102700:
                        line.setVisibility(View.GONE);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.GONE);
                        headline.setText("设备" + position);
                        textView1.setText("温度1:");
                        textView2.setText("湿度1:");
                        textView3.setText("温度2:");
                        textView4.setText("湿度2:");
                        textView5.setText("温度3:");
                        textView6.setText("湿度3:");
                        holder.setText(R.id.FData1, mDatas.get(position).getFTemperature1());
                        holder.setText(R.id.FData2, mDatas.get(position).getFHumidity1());
                        holder.setText(R.id.FData3, mDatas.get(position).getFTemperature2());
                        holder.setText(R.id.FData4, mDatas.get(position).getFHumidity2());
                        holder.setText(R.id.FData5, mDatas.get(position).getFTemperature3());
                        holder.setText(R.id.FData6, mDatas.get(position).getFHumidity3());
                        lineAO.setVisibility(View.VISIBLE);
                        image_btn.setVisibility(View.GONE);
                        img_refresh2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the type 2 chooser, which lists three temperature and
                                // humidity pairs.
                                click2(mDatas.get(position), 2);
                            }
                        });


                        break;
                    // Per-channel layout. FDeviceTypeID selects the address prefix, the icon and
                    // how the value is shown: types 1 and 2 show DI and DO state, types 3 to 8
                    // show a numeric value.
                    case 100102500:
                        line1.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);
                        ImageView icon_image = holder.getView(R.id.icon_image);
                        TextView dataValue = holder.getView(R.id.dataValue);
                        ImageView image_buten = holder.getView(R.id.image_buten);
                        ImageView img_warning = holder.getView(R.id.img_warning);
                        ImageView img_refresh = holder.getView(R.id.img_refresh);
                        holder.setText(R.id.fHeadSettingManageCode, mDatas.get(position).getFHeadSettingManageCode());
                        holder.setText(R.id.fRemark, mDatas.get(position).getFRemark());
                        holder.setText(R.id.FControlName, mDatas.get(position).getFDeviceName());

                        // The warning icon is hidden first. Each branch below shows it again when
                        // its value is out of range.
                        img_warning.setVisibility(View.GONE);
                        switch (mDatas.get(position).getFDeviceTypeID()) {
                            //开关量输入
                            case 1:
                                holder.setText(R.id.fDeviceAddress, "DI-" + mDatas.get(position).getFDeviceAddress());
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                // Text comes from getCmdDIStatusStr. Status 0 shows it in the
                                // error colour with the warning icon, 1 in the regular colour;
                                // other values keep the colour from the previous binding.
                                dataValue.setText(mDatas.get(position).getCmdDIStatusStr());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_fx"));
                                if (mDatas.get(position).CmdDIStatus == 0) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else if (mDatas.get(position).CmdDIStatus == 1) {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            //开关量输出
                            case 2:
                                holder.setText(R.id.fDeviceAddress, "DO-" + mDatas.get(position).getFDeviceAddress());
                                // The DO icon comes from the row's configured Android resource
                                // name instead of a fixed icon.
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                dataValue.setVisibility(View.GONE);
                                image_buten.setVisibility(View.VISIBLE);
                                // Besides icon_open for 0 and icon_close for 1, any other value
                                // shows icon_opening here. The toggle below refuses to act on such
                                // a value.
                                switch (mDatas.get(position).CmdDOStatus) {
                                    case 0:
                                        image_buten.setImageResource(Utils.getResourceByReflect("icon_open"));
                                        break;
                                    case 1:
                                        image_buten.setImageResource(Utils.getResourceByReflect("icon_close"));
                                        break;
                                    default:
                                        image_buten.setImageResource(Utils.getResourceByReflect("icon_opening"));
                                        break;
                                }
                                // This toggle does not check ConnectFlag. It flips the status and
                                // relies on CmdControl to restore it when Send reports failure,
                                // and on CmdControl's success path to redraw the row.
                                image_buten.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                                                ToastUtil.showLongMessage(mContext,"阀门正在开起，请稍后再试！！");
                                                break;
                                        }

                                    }
                                });
                                break;
                            //模拟量输入V
                            case 3:
                                // Voltage channel. cmdData must hold the text of a whole number,
                                // because Integer.valueOf on anything else throws. Below 2000
                                // shows the warning colour and above 5000 the error colour. For
                                // example, 1500 is a warning, 2000 and 5000 are regular, and 5001
                                // is an error.
                                holder.setText(R.id.fDeviceAddress, "AI-V-" + mDatas.get(position).getFDeviceAddress());
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 2000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 5000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            //模拟量输入A
                            case 4:
                                // Current channel, with the same shape but narrower limits. For
                                // example, 999 is a warning, 1000 through 3000 are regular, and
                                // 3001 is an error.
                                holder.setText(R.id.fDeviceAddress, "AI-A-" + mDatas.get(position).getFDeviceAddress());
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 1000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 3000) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            // Types 5 to 8 share limits: below 100 is a warning and above 300 is
                            // an error, for example 50 is a warning and 301 an error. They differ
                            // only in the fixed icon name, and none of them sets the address text.
                            case 5:
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_trwd"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 6:
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_trsd"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 7:
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_ll"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 8:
                                image_buten.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                icon_image.setImageResource(Utils.getResourceByReflect("icon_fs"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    img_warning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    img_warning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                        }

                        // Queries just this row's device over IO34, and only while the IO34 client
                        // is connected.
                        img_refresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ConnectFlag) {
                                    SearchControlStatus(mDatas.get(position));
                                } else {
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                                }

                            }
                        });
                        break;
                }

            }
        };
        // The same recHeart keeps this adapter for the fragment's life. Later loads only swap its
        // data with setDatas.
        recHeart.setItemAnimator(new DefaultItemAnimator());
        recHeart.setLayoutManager(new LinearLayoutManager(mContext));
        recHeart.setAdapter(commonRecycleViewAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards the result; the fragment starts no activities whose results it handles.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by BaseFragment is bound again here, and this binding replaces the one
        // stored in unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The configuration row opens the bottom chooser. Refresh starts a batch query only when
     * FHeadConfigID is greater than 2. For example, an ID of 3 runs InitControlStatus, while 2
     * only shows a toast.
     */
    @OnClick({R.id.rel_Heart_Config, R.id.btn_Herat_Refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_Heart_Config:
                showHeadConfigWindow(view);
                break;
            case R.id.btn_Herat_Refresh:
                if (configUserHeadManageBean.getFHeadConfigID()>2){
                    InitControlStatus();
                }else{
                    ToastUtil.showShortMessage(mContext,"暂不支持批量刷刷新");
                }

                break;
        }
    }

    /**
     * 控制设备
     *
     * @param mesage 设备协议包体
     * @param Status 控制设备状态
     */

    private void CmdControl(HeadDeviceMesage mesage, CmdEnumHead.CmdDOStatus Status) {
        try {
            Message message = Message.obtain();
            // Only device type 2, a switch output, can be controlled. Every other type restores
            // the status flipped by the click and shows a toast naming the type.
            switch (mesage.getFDeviceTypeID()) {
                case 2:
                    Log.i(TAG, "CmdControl: " + mesage.getFSensorAddress());
                    CmdHeadIO34DOControlReq dOControlReq = new CmdHeadIO34DOControlReq();
                    // FDeviceAddress is a hex text that HEXToByte turns into the one-byte slave
                    // address of the IO34 module.
                    dOControlReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    // FSensorAddress is the one-based output channel, after surrounding spaces are
                    // trimmed. For example, "3" selects CmdDOAddress.values()[2]. Non-numeric text
                    // or an index outside the enum throws, and the catch block restores the
                    // status.
                    dOControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[Integer.valueOf(mesage.getFSensorAddress().trim()) - 1]);
                    dOControlReq.setCmdDOStatus(Status);
                    dOControlReq.BuildCmdContent();
                    // The built packet text is read back into a second request object and parsed,
                    // and that object's content is what goes out on the wire.
                    CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq(dOControlReq.get_CMD_Content());
                    cmdHeadIO34DOControlReq.ParseCmdContent();
                    // Send returns at once with a SendResult. Success redraws with the flipped
                    // status; the device's own echo later confirms it through HandleDOControl.
                    SendResult send = tcpClientIO34Protocol.Send(cmdHeadIO34DOControlReq.get_CMD_Content());
                    if (send.isSuccess()) {
                        commonRecycleViewAdapter.OnUpadteRowStatus();
                    } else {
                        // Restores the status from before the click, because the click set it to
                        // the opposite of the command. Open maps back to 0 and Close maps back to
                        // 1.
                        mesage.CmdDOStatus = Status == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;
                        showShortToast(send.getTipMessage());
                    }
                    break;
                default:
                    mesage.CmdDOStatus = Status == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;
                    ToastUtil.showShortMessage(mContext, "当前控件配置关联设备，设备类型:[" + mesage.getFDeviceTypeID() + "]异常，请联系管理员。");
                    break;
            }
        } catch (Exception ex) {
            // Any exception while building or sending also restores the pre-click status. The
            // adapter is not redrawn here, so the icon updates on the next refresh.
            mesage.CmdDOStatus = Status == CmdEnumHead.CmdDOStatus.Open ? 0 : 1;
            ex.printStackTrace();
        }
    }

    /**
     * Builds a status query for device types 1 to 4 and hands it to MyHandle. Other types fall
     * through and send nothing. handleMessage is called directly, so the code runs now on the
     * calling thread. Only a positive arg1 defers the actual send.
     */
    private void SearchControlStatus(HeadDeviceMesage mesage) {
        Message message = Message.obtain();
        try {
            switch (mesage.getFDeviceTypeID()) {
                //开关量输入查询
                case 1:
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();
                    message.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    // Code 256 with arg1 0 makes handleMessage send immediately.
                    message.what = 256;
                    message.arg1 = 0;
                    myHandle.handleMessage(message);
                    break;
                //开关量输出查询
                case 2:
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();
                    message.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    message.what = 256;
                    // arg1 500 makes MyHandle schedule the DO query 500 ms after the later of now
                    // and its last scheduled send.
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                //模拟量电压输入
                case 3:
                    CmdHeadIO34AISearchReq V_Req = new CmdHeadIO34AISearchReq();
                    V_Req.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    // Voltage channels are addressed by FSensorAddress 1 to 4, mapped to V1 to V4.
                    // Any other number leaves setAIAddress uncalled, and non-numeric text throws
                    // into the catch below.
                    switch (Integer.valueOf(mesage.getFSensorAddress())) {
                        case 1:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                    }
                    V_Req.BuildCmdContent();
                    message.obj = V_Req.get_CMD_Content();
                    message.what = 256;
                    // arg1 is not set, and a Message from obtain starts with arg1 0, so the
                    // voltage query goes out at once.
                    myHandle.handleMessage(message);
                    break;
                //模拟量电流输入
                case 4:
                    CmdHeadIO34AISearchReq A_Req = new CmdHeadIO34AISearchReq();
                    A_Req.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    // Current channels use FSensorAddress 5 to 8, mapped to I1 to I4. Other
                    // numbers leave the AI address unset.
                    switch (Integer.valueOf(mesage.getFSensorAddress())) {
                        case 5:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                    }
                    A_Req.BuildCmdContent();
                    message.obj = A_Req.get_CMD_Content();
                    message.what = 256;
                    myHandle.handleMessage(message);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Init CMD Control Status
     */
    private void InitControlStatus() {
        // Two passes keep the query count small. DI and DO rows are reduced to one per device type
        // and device address, because one DI or DO reply carries all four channels. AI rows are
        // reduced to one per device type, address and sensor address, because each AI reply
        // carries one channel.
        List<HeadDeviceMesage> DIorDO = new ArrayList<>();
        List<HeadDeviceMesage> AI_VI_SLL = new ArrayList<>();
        for (HeadDeviceMesage item : headDeviceMesages) {
            boolean flag = true;
            if (item.getFDeviceTypeID() == 1 || item.getFDeviceTypeID() == 2) {
                for (HeadDeviceMesage headDeviceMesage : DIorDO) {
                    // The inner scan does not stop at the first match, but the result is the same:
                    // any earlier entry with the same type and address marks this row as a
                    // duplicate.
                    if (headDeviceMesage.getFDeviceTypeID() == item.getFDeviceTypeID() && headDeviceMesage.getFDeviceAddress().equals(item.getFDeviceAddress())) {
                        flag = false;
                    }
                }
                if (flag) {
                    DIorDO.add(item);
                }
            }
        }
        // Every batch message carries arg1 500, so MyHandle spaces the sends 500 ms apart. For
        // example, two DO modules and three AI channels queued together with nothing pending go
        // out about 500, 1000, 1500, 2000 and 2500 ms later.
        for (HeadDeviceMesage mesage : DIorDO) {
            Message message = Message.obtain();
            switch (mesage.getFDeviceTypeID()) {
                //开关量输入查询
                case 1:
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();
                    message.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                //开关量输出查询
                case 2:
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();
                    message.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 0;
                    // The second assignment replaces the first, so the DO query is paced like the
                    // rest of the batch.
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
            }
        }


        for (HeadDeviceMesage item : headDeviceMesages) {
            boolean flag = true;
            if (item.getFDeviceTypeID() == 3 || item.getFDeviceTypeID() == 4) {
                for (HeadDeviceMesage headDeviceMesage : AI_VI_SLL) {
                    // The AI duplicate check adds the sensor address, so two channels on one
                    // module still get separate queries.
                    if (headDeviceMesage.getFDeviceTypeID() == item.getFDeviceTypeID() && headDeviceMesage.getFDeviceAddress().equals(item.getFDeviceAddress()) && headDeviceMesage.getFSensorAddress().equals(item.getFSensorAddress())) {
                        flag = false;
                    }
                }
                if (flag) {
                    AI_VI_SLL.add(item);
                }
            }
        }
        // AI queries are queued after every DI and DO query of this batch, because nextSendTime
        // only moves forward.
        for (HeadDeviceMesage mesage : AI_VI_SLL) {
            Message message = Message.obtain();
            switch (mesage.getFDeviceTypeID()) {
                //模拟量电压输入
                case 3:
                    CmdHeadIO34AISearchReq V_Req = new CmdHeadIO34AISearchReq();
                    V_Req.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    switch (Integer.valueOf(mesage.getFSensorAddress())) {
                        case 1:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4:
                            V_Req.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                    }
                    V_Req.BuildCmdContent();
                    message.obj = V_Req.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                //模拟量电流输入
                case 4:
                    CmdHeadIO34AISearchReq A_Req = new CmdHeadIO34AISearchReq();
                    A_Req.setSlaveAddress(ConvertUtils.HEXToByte(mesage.getFDeviceAddress()));
                    switch (Integer.valueOf(mesage.getFSensorAddress())) {
                        case 5:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8:
                            A_Req.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                    }
                    A_Req.BuildCmdContent();
                    message.obj = A_Req.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
            }
        }
    }

    /**
     * 服务器返回数据-IO34
     *
     * @param CmdContent 返回的数据包体
     */
    private void dataReceived_IO34(String CmdContent) {
        // The packet is parsed twice. The base parse reads only the function number, which picks
        // the concrete response class. That class then parses the same text fully and routes the
        // fields to the matching handler.
        CmdHeadBase headBase = new CmdHeadBase(CmdContent);
        headBase.ParseCmdContent();
        switch (headBase.getFunctionNO()) {
            //开关量输出查询-应答
            case (byte) 0x01:
                CmdHeadIO34DOSearchRes cmdHeadIO34DOSearchRes = new CmdHeadIO34DOSearchRes(CmdContent);
                cmdHeadIO34DOSearchRes.ParseCmdContent();
                HandleDOSearch(cmdHeadIO34DOSearchRes.getSlaveAddress(), cmdHeadIO34DOSearchRes.CmdDOResStatus);
                // A DO query reply carries all four output states, which HandleDOSearch spreads
                // over the matching rows.
                break;
            //开关量输入查询-应答
            case (byte) 0x02:
                CmdHeadIO34DISearchRes cmdHeadIO34DISearchRes = new CmdHeadIO34DISearchRes(CmdContent);
                cmdHeadIO34DISearchRes.ParseCmdContent();
                HandlerDIControl(cmdHeadIO34DISearchRes.getSlaveAddress(), cmdHeadIO34DISearchRes.CmdDIResStatus);
                break;
            //模拟量输入查询-应答
            case (byte) 0x03:
                // The AI reply class is told the packet travels from server to app before it
                // parses.
                CmdHeadIO34AISearchRes cmdHeadIO34AISearchRes = new CmdHeadIO34AISearchRes(CmdContent, CmdEnumHead.CMDType.ServerToApp);
                cmdHeadIO34AISearchRes.ParseCmdContent();
                HandlerAI_V_I_Control(cmdHeadIO34AISearchRes.getSlaveAddress(), cmdHeadIO34AISearchRes.getAIAddress(), cmdHeadIO34AISearchRes.getCmdDataValue());
                break;
            //开关量输出控制-应答
            case (byte) 0x05:
                // A control echo has the same layout as the request, so it is parsed with the
                // request class and read back through the same getters.
                CmdHeadIO34DOControlReq cmdHeadIO34DOControlRes = new CmdHeadIO34DOControlReq(CmdContent);
                cmdHeadIO34DOControlRes.ParseCmdContent();
                HandleDOControl(cmdHeadIO34DOControlRes.getSlaveAddress(), cmdHeadIO34DOControlRes.getDOAddress(), cmdHeadIO34DOControlRes.getCmdDOStatus());
                break;
            //公共报文-开关量输出查询-应答
            case (byte) 0x45:
                CmdHeadIO34DOSearchResReport cmdHeadIO34DOSearchResReport = new CmdHeadIO34DOSearchResReport(CmdContent);
                cmdHeadIO34DOSearchResReport.ParseCmdContent();
                HandleDOSearch(cmdHeadIO34DOSearchResReport.getSlaveAddress(), cmdHeadIO34DOSearchResReport.CmdDOResStatus);
                break;
            //公共报文-开关量输入查询-应答
            case (byte) 0x42:
                CmdHeadIO34DISearchResReport cmdHeadIO34DISearchResReport = new CmdHeadIO34DISearchResReport(CmdContent);
                cmdHeadIO34DISearchResReport.ParseCmdContent();
                HandlerDIControl(cmdHeadIO34DISearchResReport.getSlaveAddress(), cmdHeadIO34DISearchResReport.CmdDIResStatus);
                break;
            //公共报文-模拟量输入查询-应答
            case (byte) 0x44:
                CmdHeadIO34AISearchResReport cmdHeadIO34AISearchResReport = new CmdHeadIO34AISearchResReport(CmdContent);
                cmdHeadIO34AISearchResReport.ParseCmdContent();
                HandlerAI_V_I_Control(cmdHeadIO34AISearchResReport.getSlaveAddress(), cmdHeadIO34AISearchResReport.getAIAddress(), cmdHeadIO34AISearchResReport.getCmdDataValue());
                break;
            // Function 0x99 and any number without a case are dropped without touching the rows.
            case (byte) 0x99:
                break;
        }


    }

    /**
     * DO查询回复、DO上报：四路 DO 状态逐一处理
     */
    private void HandleDOSearch(byte SlaveAddress, CmdEnumHead.CmdDOResStatus CmdDOResStatus) {
        // Each call finds and updates at most one row and redraws the list, so one reply causes
        // four redraws.
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO1, CmdDOResStatus.getDO1Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO2, CmdDOResStatus.getDO2Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO3, CmdDOResStatus.getDO3Status());
        HandleDOControl(SlaveAddress, CmdEnumHead.CmdDOAddress.DO4, CmdDOResStatus.getDO4Status());
    }

    /**
     * 控制设备-返回处理
     *
     * @param SlaveAddress
     * @param DOAddress
     * @param cmdDOStatus
     */
    private void HandleDOControl(byte SlaveAddress, CmdEnumHead.CmdDOAddress DOAddress, CmdEnumHead.CmdDOStatus cmdDOStatus) {
        // The row's FSensorAddress must equal the one-based DO channel. For example, DO3 has
        // ordinal 2 and matches "3".
        String Address = String.valueOf((DOAddress.ordinal() + 1));
        for (HeadDeviceMesage item : headDeviceMesages) {
            // A row matches on three things: its device address equals the slave byte as rendered
            // by ExtensionMethod.ToHexString, its sensor address equals the channel, and its type
            // is 2. FDeviceAddress must therefore be stored in that same hex form.
            if (item.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress)) && item.getFSensorAddress().equals(Address) && item.getFDeviceTypeID() == 2) {
                // Open stores 1 and anything else stores 0. These are the values the toggle and
                // icons in convert use.
                if (cmdDOStatus == CmdEnumHead.CmdDOStatus.Open) {
                    item.CmdDOStatus = 1;
                } else {
                    item.CmdDOStatus = 0;
                }
                // Only the first matching row is updated.
                break;
            }
        }
        // Redraws even when no row matched.
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 刷新按钮状态
     *
     * @param SlaveAddress
     * @param status
     */
    private void HandlerDIControl(byte SlaveAddress, CmdEnumHead.CmdDIResStatus status) {
        // Unlike the DO path, this updates every DI row of the reporting module, taking each row's
        // own channel from its FSensorAddress. A non-numeric sensor address throws out of this
        // method.
        for (HeadDeviceMesage item : headDeviceMesages) {
            if (item.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress)) && item.getFDeviceTypeID() == 1) {

                switch (Integer.valueOf(item.getFSensorAddress())) {
                    case 1:
                        // Channel 1 only sets the status flag, while channels 2 to 4 also store
                        // the text Close in cmdData when closed.
                        if (status.getDI1Status() == CmdEnumHead.CmdDIStatus.Open) {
                            item.CmdDIStatus = 1;
                        } else {
                            item.CmdDIStatus = 0;
                        }
                        break;
                    case 2:
                        if (status.getDI2Status() == CmdEnumHead.CmdDIStatus.Open) {
                            item.CmdDIStatus = 1;
                        } else {
                            item.CmdDIStatus = 0;
                            item.cmdData = "Close";
                        }
                        break;
                    case 3:
                        if (status.getDI3Status() == CmdEnumHead.CmdDIStatus.Open) {
                            item.CmdDIStatus = 1;
                        } else {
                            item.CmdDIStatus = 0;
                            item.cmdData = "Close";
                        }
                        break;
                    case 4:
                        if (status.getDI4Status() == CmdEnumHead.CmdDIStatus.Open) {
                            item.CmdDIStatus = 1;
                        } else {
                            item.CmdDIStatus = 0;
                            item.cmdData = "Close";
                        }
                        break;
                }
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 回显数据
     *
     * @param SlaveAddress
     * @param AIAddress
     * @param CmdDataValue
     */
    private void HandlerAI_V_I_Control(byte SlaveAddress, CmdEnumHead.CmdAIAddress AIAddress, Object CmdDataValue) {
        List<HeadDeviceMesage> headDeviceMesageList = new ArrayList<>();
        // The reported AI channel becomes a one-based sensor address string, the enum ordinal plus
        // 1, which must equal the row's FSensorAddress.
        String FSensorAddress = String.valueOf((AIAddress.ordinal() + 1));

        // First keep only this module's analogue rows of type 3 or 4, then pick out the one for
        // the reported channel.
        for (HeadDeviceMesage mesage : headDeviceMesages) {
            if (mesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(SlaveAddress)) && (mesage.getFDeviceTypeID() == 3 || mesage.getFDeviceTypeID() == 4)) {
                headDeviceMesageList.add(mesage);
            }
        }

        for (HeadDeviceMesage mesage : headDeviceMesageList) {
            if (FSensorAddress.equals(mesage.getFSensorAddress())) {
                // What happens to the value depends on the layout. The per-channel layout stores
                // it raw in cmdData, which convert later reads back with Integer.valueOf. The
                // pressure layout routes sensor 5 to pressure 1, sensor 6 to pressure 2 and sensor
                // 8 to flow; sensor 7 and every other sensor is ignored there.
                switch ((int) configUserHeadManageBean.getFHeadSettingManageID()) {
                    case 100102500:
                        mesage.cmdData = CmdDataValue;
                        break;
                    case 100102600:
                        switch (mesage.getFSensorAddress()) {
                            case "5":
                                mesage.setFPressure1(String.valueOf(CmdDataValue));
                                break;
                            case "6":
                                mesage.setFPressure2(String.valueOf(CmdDataValue));
                                break;
                            case "8":
                                mesage.setFWaterFlowRate(String.valueOf(CmdDataValue));
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 数据回显-485TH
     *
     * @param CmdContent
     */
    private void dataReceived_485TH(String CmdContent) {
        CmdHeadBase headBase = new CmdHeadBase(CmdContent);
        headBase.ParseCmdContent();
        // Function 0x02 is read as a temperature reply and 0x04 as humidity. The type is put on
        // the response object before it is parsed. Other function numbers are dropped.
        switch (headBase.getFunctionNO()) {
            case (byte) 0x02:
            case (byte) 0x04:
                CmdHead485TemperatureHumidRes humidRes = new CmdHead485TemperatureHumidRes(CmdContent);
                humidRes.setCMDType(CmdEnumHead.CMDType.ServerToApp);
                humidRes.cmd485TemperatureHumidType = headBase.getFunctionNO() == (byte) 0x02 ? CmdEnumHead.Cmd485TemperatureHumidType.Temperature : CmdEnumHead.Cmd485TemperatureHumidType.Humid;
                humidRes.ParseCmdContent();
                Handler485TH(humidRes);
                break;
            case (byte) 0x99:
                break;
        }


    }

    /**
     * 回显温湿度数据
     *
     * @param humidRes
     */
    private void Handler485TH(CmdHead485TemperatureHumidRes humidRes) {

        // A row matches when its device address equals the slave byte in ToHexString form and its
        // FSensorAddress equals the reported 485 sensor address.
        String Sensor485Address = String.valueOf(humidRes.getSensor485Address());
        for (HeadDeviceMesage mesage : headDeviceMesages) {
            if (mesage.getFDeviceAddress().equals(ExtensionMethod.ToHexString(humidRes.getSlaveAddress())) && mesage.getFSensorAddress().equals(Sensor485Address)) {
                switch (humidRes.cmd485TemperatureHumidType) {
                    //温度
                    case Temperature:
                        // Sensor addresses 1 to 3 pick which of the row's three temperature fields
                        // receives the value. Other addresses match no case and change nothing.
                        switch (mesage.getFSensorAddress()) {
                            case "1":
                                mesage.setFTemperature1(humidRes.getCmdData());
                                break;
                            case "2":
                                mesage.setFTemperature2(humidRes.getCmdData());
                                break;
                            case "3":
                                mesage.setFTemperature3(humidRes.getCmdData());
                                break;
                        }
                        break;
                    //湿度
                    case Humid:
                        // Humidity uses the same sensor 1 to 3 mapping onto the three humidity
                        // fields.
                        switch (mesage.getFSensorAddress()) {
                            case "1":
                                mesage.setFHumidity1(humidRes.getCmdData());
                                break;
                            case "2":
                                mesage.setFHumidity2(humidRes.getCmdData());
                                break;
                            case "3":
                                mesage.setFHumidity3(humidRes.getCmdData());
                                break;
                        }
                        break;
                }
            }
        }
        // Redraws once after the whole scan, matched or not.
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 从设备配置集合中保存不同功能设备配置的地址
     */
    private void IO34Address() {
        for (HeadDeviceMesage mesage : headDeviceMesages) {
            // Each address is appended with a leading space unless the buffer text already
            // contains it. For example, rows with addresses 01, 01 and 02 give " 01 02". The type
            // ranges split IO34 devices (4 and below), 485 temperature and humidity devices (5 and
            // 6), and 485 flow devices (7 and 8).
            if (mesage.getFDeviceTypeID() <= 4 && !_DeviceAddress_IO34.toString().contains(mesage.getFDeviceAddress()))
                _DeviceAddress_IO34.append(String.format(" %s", mesage.getFDeviceAddress()));

            if (mesage.getFDeviceTypeID() >= 5 && mesage.getFDeviceTypeID() <= 6 && !_DeviceAddress_485TH.toString().contains(mesage.getFDeviceAddress()))
                _DeviceAddress_485TH.append(String.format(" %s", mesage.getFDeviceAddress()));

            if (mesage.getFDeviceTypeID() >= 7 && mesage.getFDeviceTypeID() <= 8 && !_DeviceAddress_485WFR.toString().contains(mesage.getFDeviceAddress()))
                _DeviceAddress_485WFR.append(String.format(" %s", mesage.getFDeviceAddress()));
        }
        // Callbacks and connections are set up only after the address lists exist, because the
        // first IO34 heartbeat sends _DeviceAddress_IO34.
        RegisterCallBack();
    }

    /**
     * 注册TCP客户端回调事件，获取服务器返回的数据包内容
     */
    private void RegisterCallBack() {
        // Packets from the IO34 client go to dataReceived_IO34. Its state codes drive both
        // ConnectFlag and the icon, and each heartbeat request is answered with an identity
        // packet.
        tcpClientIO34Protocol.setEventCallback(new EventCallback() {
            @Override
            public void onRecive(String msg) {
                dataReceived_IO34(msg);
            }

            @Override
            public void onTcpState(int msgWhat, ChannelFuture channelFuture) {
                switch (msgWhat) {
                    // State 10004 clears ConnectFlag, which blocks toggles and row refreshes, and
                    // shows icon_dkjz. State 10005 sets it and shows icon_stlj. Other codes are
                    // ignored.
                    case 10004:
                        ConnectFlag = false;
                        imagConnent.setImageResource(R.drawable.icon_dkjz);
                        break;
                    case 10005:
                        ConnectFlag = true;
                        imagConnent.setImageResource(R.drawable.icon_stlj);
                        break;
                }
            }

            @Override
            public void onBeatHeart() {
                IO34_BeatHeart();
            }
        });

        // The 485 callback changes only the shared icon and never ConnectFlag, and it ignores
        // heartbeat requests.
        tcpClientTH485Protocol.setEventCallback(new EventCallback() {
            @Override
            public void onRecive(String msg) {
                dataReceived_485TH(msg);
            }

            @Override
            public void onTcpState(int msgWhat, ChannelFuture channelFuture) {
                switch (msgWhat) {
                    case 10004:
                        imagConnent.setImageResource(R.drawable.icon_dkjz);
                        break;
                    case 10005:
                        imagConnent.setImageResource(R.drawable.icon_stlj);
                        break;
                }
            }

            @Override
            public void onBeatHeart() {

            }
        });

        // Queues three connect requests in order. MyHandle's 485 branch also connects the IO34
        // client, so IO34's Connect runs once for each of the three messages.
        ConnectServer(CmdEnumHead.CMDProtocolType.IO34Protocol);
        ConnectServer(CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol);
        ConnectServer(CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol);
    }

    /**
     * 根据协议类型连接TCP服务器
     */
    private void ConnectServer(CmdEnumHead.CMDProtocolType cmdprotocoltype) {
        // Each protocol becomes a code 10003 message carrying the protocol type as obj.
        // sendMessage queues it, so the connection starts later on the handler's thread, not
        // inside this call.
        switch (cmdprotocoltype) {
            case IO34Protocol:
                Message msgIO34 = Message.obtain();
                msgIO34.what = 10003;
                msgIO34.obj = CmdEnumHead.CMDProtocolType.IO34Protocol;
                myHandle.sendMessage(msgIO34);
                break;
            case TemperatureHumidit485Protocol:
                Message message485TH = Message.obtain();
                message485TH.what = 10003;
                message485TH.obj = CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol;
                myHandle.sendMessage(message485TH);
                break;
            case WaterFlowRate485Protocol:
                Message message485 = Message.obtain();
                message485.what = 10003;
                message485.obj = CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol;
                myHandle.sendMessage(message485);
                break;
        }
    }

    /**
     * IO34心跳
     */
    private void IO34_BeatHeart() {
        // Identity packet tagged with the IO34 protocol type. It carries the space-separated IO34
        // address list gathered by IO34Address.
        CmdHeadIdentityAppOld request = new CmdHeadIdentityAppOld();
        request.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
        request.setSlaveAddress_S(_DeviceAddress_IO34.toString());
        request.BuildCmdContent();
        // Sent directly, without MyHandle's pacing, each time the IO34 client asks for a
        // heartbeat.
        tcpClientIO34Protocol.Send(request.get_CMD_Content());

    }


    /**
     * 展示加热配置信息
     *
     * @param view
     */
    private void showHeadConfigWindow(View view) {
        // The chooser is rebuilt on each opening, with a new dialog and a new adapter over
        // configUserHeadManageBeanList.
        final Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog, null);
        //初始化视图
        RecyclerView recycle = root.findViewById(R.id.rec_Bottom_dialog);
        //initialization recycle view
        recycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigUserHeadManageBean>(mContext, R.layout.bottom_dialog_item, configUserHeadManageBeanList) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.textView_Type, mDatas.get(position).getFHeadSettingManageName());
                holder.getView(R.id.textView_Type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection changes compare FHeadConfigID. A different ID becomes the
                        // active configuration and its devices are reloaded. Picking an entry with
                        // the same ID only closes the dialog.
                        if (configUserHeadManageBean.getFHeadConfigID() != mDatas.get(position).getFHeadConfigID()) {
                            configUserHeadManageBean = mDatas.get(position);
                            tvHeadConfigConfig.setText(configUserHeadManageBean.getFHeadSettingManageName());
                            // The old detail rows are dropped before the reload;
                            // retrieveCompanyDevice clears the visible rows itself when its
                            // request starts.
                            configDetails.clear();
                            retrieveCompanyDevice(configUserHeadManageBean);
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
        //将布局设置给Dialog
        dialog.setContentView(root);
        recycle.setItemAnimator(new DefaultItemAnimator());
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(recycleViewAdapter);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is pinned at the bottom with no offset and sized to the full display width.
        lp.x = 0;
        lp.y = 0;
        //获取屏幕的宽
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        lp.width = d.widthPixels; //宽

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the measured height is
        // the list's natural height, which becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        // 将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    /**
     * 从加热配置中剥离出不同类型的设备存放到一个集合中
     */
    private void processingData() {
        // In the per-channel layout 100102500 every detail row becomes one list row. Every other
        // layout keeps only the first detail for each FDeviceAddress. For example, details with
        // addresses 01, 01 and 02 give three rows in the first case and two in the second.
        for (VHeadConfigDeviceConfigDetail headUserDeviceConfigDetail : configDetails) {
            if ((int) configUserHeadManageBean.getFHeadSettingManageID() == 100102500) {
                HeadDeviceMesage headDeviceMesage = new HeadDeviceMesage();
                headDeviceMesage.setFDeviceConfigDetailID(headUserDeviceConfigDetail.getFDeviceConfigDetailID());
                headDeviceMesage.setFDeviceTypeID(headUserDeviceConfigDetail.getFDeviceTypeID());
                headDeviceMesage.setFHeadSettingManageCode(headUserDeviceConfigDetail.getFHeadSettingManageCode());
                headDeviceMesage.setFRemark(headUserDeviceConfigDetail.getFRemark());
                headDeviceMesage.setFDeviceName(headUserDeviceConfigDetail.getFDeviceName());
                headDeviceMesage.setFDeviceAddress(headUserDeviceConfigDetail.getFDeviceAddress());
                headDeviceMesage.setFSensorAddress(headUserDeviceConfigDetail.getFSensorAddress());
                headDeviceMesage.setFResourcesRefNameAndroid(headUserDeviceConfigDetail.getFResourcesRefNameAndroid());
                headDeviceMesage.setFHeadConfigID(headUserDeviceConfigDetail.getFHeadConfigID());
                headDeviceMesages.add(headDeviceMesage);
            } else {
                boolean flag = false;
                if (headDeviceMesages.size() > 0) {
                    for (HeadDeviceMesage headDeviceMesage : headDeviceMesages) {
                        // Scans every row kept so far; any row with the same device address marks
                        // this detail as already represented.
                        if (headUserDeviceConfigDetail.getFDeviceAddress().equals(headDeviceMesage.getFDeviceAddress())) {
                            flag = true;
                            Log.i(TAG, "processingData: " + headDeviceMesage.getFDeviceAddress());
                        }
                    }
                }
                if (!flag) {
                    HeadDeviceMesage headDeviceMesage = new HeadDeviceMesage();
                    headDeviceMesage.setFDeviceConfigDetailID(headUserDeviceConfigDetail.getFDeviceConfigDetailID());
                    headDeviceMesage.setFDeviceTypeID(headUserDeviceConfigDetail.getFDeviceTypeID());
                    headDeviceMesage.setFHeadSettingManageCode(headUserDeviceConfigDetail.getFHeadSettingManageCode());
                    headDeviceMesage.setFRemark(headUserDeviceConfigDetail.getFRemark());
                    headDeviceMesage.setFDeviceName(headUserDeviceConfigDetail.getFDeviceName());
                    headDeviceMesage.setFDeviceAddress(headUserDeviceConfigDetail.getFDeviceAddress());
                    headDeviceMesage.setFSensorAddress(headUserDeviceConfigDetail.getFSensorAddress());
                    headDeviceMesage.setFResourcesRefNameAndroid(headUserDeviceConfigDetail.getFResourcesRefNameAndroid());
                    headDeviceMesage.setFHeadConfigID(headUserDeviceConfigDetail.getFHeadConfigID());
                    headDeviceMesages.add(headDeviceMesage);
                }

            }
        }
        tvNumber.setVisibility(View.VISIBLE);
        // The label counts detail rows, not list rows. In the example above it shows 3 even when
        // the list shows two devices.
        tvNumber.setText("数量:" + configDetails.size());
        // Hands the rebuilt list to the adapter, which redraws every row under the current layout.
        commonRecycleViewAdapter.setDatas(headDeviceMesages);
    }

    /**
     * Shows a single-choice dialog with nothing preselected. Type 1 lists four values and type 2
     * lists three. Any other type shows a dialog with only the title. Choosing an item reads its
     * label and closes the dialog.
     */
    public void click2(HeadDeviceMesage mesage,int type) {
        AlertDialog.Builder builderList = new AlertDialog.Builder(mContext);
        builderList.setTitle("请选择刷新的内容：");

        switch (type) {
            case 1:
                final String[] items0 = {"压力1", "压力2", "流量", "模拟量"};

                builderList.setSingleChoiceItems(items0, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String a = items0[which];
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                final String[] items1 = {"温湿度1", "温湿度2", "温湿度3"};
                builderList.setSingleChoiceItems(items1, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String a = items1[which];
                        dialog.dismiss();
                    }
                });
                break;
        }

        builderList.show();
    }

    /**
     * Runs connect requests (code 10003) and command sends (code 256) on the fragment's handler
     * thread. It spaces delayed sends apart using one shared scheduled time.
     */
    class MyHandle extends Handler {
        /**
         * Uptime of the latest paced send that has been scheduled, starting at 0. Each new delayed
         * send is placed arg1 ms after the later of this and the current uptime.
         */
        private long nextSendTime;

        public MyHandle() {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 10003) {
                    CmdEnumHead.CMDProtocolType selType = (CmdEnumHead.CMDProtocolType) msg.obj;
                    // Both 485 protocol types connect the 485 client on port 7102 and then the
                    // IO34 client on port 7101. The IO34 type connects only IO34.
                    switch (selType) {
                        case WaterFlowRate485Protocol:
                        case TemperatureHumidit485Protocol:
                            // 485 协议连接后同样连接 IO34 服务器
                            tcpClientTH485Protocol.Connect(Constant.deviceHost("203.0.113.2"), 7102);
                            tcpClientIO34Protocol.Connect(Constant.deviceHost("203.0.113.2"), 7101);
                            break;
                        case IO34Protocol:
                            tcpClientIO34Protocol.Connect(Constant.deviceHost("203.0.113.2"), 7101);
                            break;
                    }

                } else if (msg.what == 256) {//发送命令，arg1 为发送前等待的毫秒数
                    // A positive arg1 is a wait, not a send. For example, at uptime 10000 with
                    // nextSendTime 0, a 500 ms request is due at 10500 and a second one in the
                    // same instant at 11000. A third arriving at 12000 is due at 12500.
                    if (msg.arg1 > 0) {
                        nextSendTime = Math.max(nextSendTime, SystemClock.uptimeMillis()) + msg.arg1;
                        // sendMessageAtTime uses the uptimeMillis time base, which is why
                        // nextSendTime is computed from SystemClock.uptimeMillis. The re-posted
                        // message has arg1 0, so when it arrives it falls through to the send
                        // below instead of being delayed again.
                        sendMessageAtTime(obtainMessage(256, 0, 0, msg.obj), nextSendTime);
                        return;
                    }
                    // obj holds the packet text built by a query request, and it always goes out
                    // through the IO34 client.
                    tcpClientIO34Protocol.Send(msg.obj.toString());
                }
            } catch (Exception ex) {
                // Any failure, such as a wrong obj type or a failed send, is only printed and the
                // handler keeps running.
                ex.printStackTrace();
            }
        }
    }
}
