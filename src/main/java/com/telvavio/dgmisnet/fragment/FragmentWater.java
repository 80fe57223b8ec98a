/*
 * Shows the irrigation valves of the user's default land in a list and lets the user refresh or
 * turn each valve over a TCP link that TcpService runs. The valve list comes from an HTTP call in
 * loadData. Commands and heartbeats are built as command strings and handed to the service by
 * startService in sendData, while replies come back through a bound-service callback that posts
 * them into handler. handler dispatches everything: it tracks the server link (IsConn), starts the
 * one-minute heartbeat thread, and passes received frames to dataReceived, which updates the
 * matching VBaseValveNewBean rows and redraws the adapter. Each valve action first fetches a
 * serial number from the server, and replies are matched back to rows by valve MAC and that
 * serial; control stays blocked until the base station reports a link and the first refresh-all
 * round has counted in every valve.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.ServiceProxy.WakenSocket;
import com.telvavio.dgmisnet.activity.ValveWaterActivity;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.tcp_util.clientcallback.ReceiveCallback;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdBase;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTSocketStatusRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValveWorkingPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTTimedRefreshReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTUniversalRes;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdBasePara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTRefreshValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_common.Enum_PTResponse;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STResponse;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentWater extends BaseFragment {
    private static final String TAG = ValveWaterActivity.class.getSimpleName();
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;
    @BindView(R.id.rec_water_list)
    RecyclerView recyclerView;
    @BindView(R.id.server_lj)
    ImageView imageView;
    @BindView(R.id.station_lj)
    ImageView imageStatioin;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btn_valve_open_water)
    Button btnOpenWater;
    private Context mContext;
    @BindView(R.id.bar)
    ProgressBar bar;
    private CommonRecycleViewAdapter recycleViewAdapter;
    Unbinder unbinder, unbinder1;
    @BindView(R.id.relaPro)
    RelativeLayout relaPro;
    private Socket socket;
    /**
     * Toast text that ValveRefresh shows when the base station has no link.
     */
    private String message = "服务连接异常";
    private InputStream inputStream = null;
    private PrintStream output;
    /**
     * Rows shown by the adapter. loadData replaces this list as a whole, and every reply handler
     * changes it in place, finding rows by FValveMac.
     */
    private List<VBaseValveNewBean> listData = new ArrayList<>();
    /**
     * Cached heartbeat frame built by getHeartBeat. It is sent once after loading, on manual taps
     * and on initSocket, and every minute by the heartbeat thread.
     */
    private String herat = "";
    /**
     * releaseSocket cancels this timer and sets it to null, so its null check turns later calls
     * into no-ops.
     */
    private Timer timer = new Timer();
    /**
     * True while the base station reports a link to the server (-46 Success). getCommand and
     * ValveRefresh refuse to send while it is false.
     */
    private boolean ConnectFlag = false;
    /**
     * True between the service's connect-success (10005) and disconnect (10008) messages. It is
     * volatile because the heartbeat thread polls it to decide whether to keep sending.
     */
    private volatile boolean IsConn = false;
    /**
     * Identifies the one live heartbeat thread. A running loop exits once this field no longer
     * refers to it, which is how a newer sendBreadth or onDestroyView stops an older thread.
     */
    private volatile Thread heartBeatThread;

    private String ConnectFlagMessage = "与服务器建立连接异常，请检查网络连接";
    /**
     * True when the next base-station Success should start a refresh-all. It is cleared once that
     * refresh starts and set again when the station drops, so each reconnect refreshes exactly
     * once.
     */
    private boolean InitConnectRefreshFlag = true;
    /**
     * showProgross clears this when a refresh-all starts and ON_PROGRESS_EDN sets it again.
     * getCommand refuses all control while it is false.
     */
    private boolean isInitOK = false; //表示初始化是否完毕
    /**
     * MACs still awaiting a reply in the current refresh-all round. InitData removes each one as
     * its reply arrives.
     */
    private List<String> InitDatas = new ArrayList<>();
    private TimerTask task;
    /**
     * max is the number of MACs pending when a refresh-all starts, and status counts the replies
     * received so far. ON_PROGRESS_BAR displays both, and status reaching max ends the round.
     */
    private int max = 0;
    private int status = 0;
    /**
     * Created in OnBind and kept so that onDestroyView can unbind the service and then drop it.
     */
    private ServiceConnection conn = null;
    /**
     * What-codes for messages this fragment posts to itself. The other codes in handleMessage are
     * the what values TcpService passes through the receive callback.
     */
    private final int ON_SEND_DATE = 1009;
    private final int ON_PROGRESS_BAR = 1010;
    private final int ON_PROGRESS_EDN = 1011;
    /**
     * Bound to the looper of the thread that constructs the fragment. The service callback, the
     * command builders and InitData all post here, so view updates and row changes from those
     * paths run on that one thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Ends a refresh-all round: it hides the progress overlay and lets getCommand
                // accept control.
                case ON_PROGRESS_EDN: {
                    relaPro.setVisibility(View.GONE);
                    isInitOK = true;
                    break;
                }
                // Sends a built command frame through the service, then redraws the rows so that
                // the optimistic statuses set by getCommand, ValveRefresh or RefreshStationNodes
                // show at once.
                case ON_SEND_DATE: {
                    Log.i(TAG, "handleMessage: " + msg.obj.toString());
                    sendData("TcpOperateType_Watering", msg.obj.toString());
                    recycleViewAdapter.OnUpadteRowStatus();
                    break;
                }
                // Shows the counters that InitData keeps, e.g. "12" refreshed and "5" returned.
                case ON_PROGRESS_BAR:
                    bar.setProgress(status);
                    progesssValue.setText(String.format("刷新个数为 %s 个，已返回%s个", max, status));
                    break;
                // Server link lost: cancels the timers, resets each row to its last settled
                // direction with RecoverData, and clears IsConn, which ends the heartbeat loop at
                // its next check.
                case 10008: { //与服务器的连接断开
                    imageView.setImageResource(R.drawable.icon_dkjz);
                    imageStatioin.setImageResource(R.drawable.icon_noconnect);
                    releaseSocket();

                    RecoverData();//恢复阀门状态
                    IsConn = false;
                    break;
                }
                // Starts a new heartbeat thread. Any earlier one exits after its current sleep,
                // because heartBeatThread now refers to the new thread.
                case 10005: { //连接服务器成功
                    ToastUtil.showShortMessage(mContext, "连接成功！！");
                    imageView.setImageResource(R.drawable.icon_stlj);
                    IsConn = true;
                    sendBreadth();
                    break;
                }
                // Trims the frame string before parsing, then routes it by its message id in
                // dataReceived.
                case 1007: { //接收到数据
                    String data = msg.obj.toString().trim();
                    Log.i(TAG, "handleMessage: " + data);
                    dataReceived(data);
                    break;
                }
                case 10006: { //连接超时
                    ToastUtil.showShortMessage(mContext, "连接超时，请重新连接");
                    break;
                }
            }
        }
    };

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static FragmentWater getInstance(String dgmis, String qq) {
        FragmentWater fragmentWater = new FragmentWater();
        Bundle bundle = new Bundle();
        fragmentWater.setArguments(bundle);
        return fragmentWater;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_valve_water, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        OnBind();
        return view;
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        mContext = getActivity();
        initControl();
    }

    private void initControl() {
        // Adapter over listData. convert fills one row each time a holder is bound, so every view
        // state (visibility, colors, listeners) is set afresh on a reused holder.
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.item_valve_water, listData) {

            @Override
            public void convert(BaseViewHolder holder, final int position) {
                // The group key is the valve number up to and including the first '-', e.g. "A-03"
                // gives "A-". With no '-', indexOf returns -1 and the key is empty.
                final String StickyItem = mDatas.get(position).getFValveNo().substring(0, mDatas.get(position).getFValveNo().indexOf("-") + 1);
                holder.setText(R.id.tv_sticky_header_view, StickyItem + "组阀门");
                holder.setText(R.id.tv_water_item_FValveDirection, mDatas.get(position).getFValveNo());
                holder.setText(R.id.tv_water_item_FValveNo, mDatas.get(position).getFValveCustomerNo());
                // Uses the charging label when FBatteryStatus is 1 and appends FBatteryTemp
                // followed by a percent sign.
                holder.setText(R.id.tv_water_item_FElectricQuantity, (mDatas.get(position).getFBatteryStatus() == 1 ? "充电中(" : "文充电(") + mDatas.get(position).getFBatteryTemp() + "%)");
                holder.setText(R.id.tv_water_item_FPressureLeft, "①压:" + mDatas.get(position).getFPressureLeft() + "kpa");
                holder.setText(R.id.tv_water_item_FPressureRight, "②压:" + mDatas.get(position).getFPressureRight() + "kpa");
                // Device type 0 shows temperature and humidity for both sides, 1 only for side ①
                // and 2 only for side ②. The side that is not shown gets a dash.
                holder.setText(R.id.tv_water_item_FTemperatureText, ("①温:") + (mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFTemperatureText() + "℃" : "——"));
                holder.setText(R.id.tv_water_item_FHumidityText, ("①湿:") + (mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFHumidityText() + "%" : "——"));
                holder.setText(R.id.tv_water_item_FTemperatureRightText, ("②温:") + (mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 2 ? mDatas.get(position).getFTemperatureRightText() + "℃" : "——"));
                holder.setText(R.id.tv_water_item_FHumidityRightText, ("②湿:") + (mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 2 ? mDatas.get(position).getFHumidityRightText() + "%" : "——"));
                // An empty watering time is shown as 00:00:00.
                holder.setText(R.id.tv_water_item_FWateringTimeLeft, ("①时长:") + (mDatas.get(position).getFWateringTimeLeft().isEmpty() ? "00:00:00" : mDatas.get(position).getFWateringTimeLeft()));
                holder.setText(R.id.tv_water_item_FWateringTimeRight, ("②时长:") + (mDatas.get(position).getFWateringTimeRight().isEmpty() ? "00:00:00" : mDatas.get(position).getFWateringTimeRight()));
                final ImageView bt = holder.getView(R.id.refresh);
                // Shows the refreshing icon whenever FRefreshStatus is non-zero.
                bt.setImageResource(mDatas.get(position).getFRefreshStatus() == 0 ? R.drawable.icon_refresh : R.drawable.icon_refreshing);
                ImageView alarm = holder.getView(R.id.alarm);
                // Warning views are hidden here and shown again below only when FIsWarning is 1,
                // so a reused row never keeps a previous valve's alarm.
                alarm.setVisibility(View.GONE);
                TextView errorCode = holder.getView(R.id.tv_error);
                LinearLayout liErr = holder.getView(R.id.li_err);
                liErr.setVisibility(View.GONE);
                errorCode.setVisibility(View.GONE);
                List<Button> btns = new ArrayList<>();
                final Button btnOpen = holder.getView(R.id.btn_water_FOpenStatus);
                btnOpen.setText(R.string.full_open);
                btns.add(btnOpen);
                final Button btnClose = holder.getView(R.id.btn_water_FCloseStatus);
                btnClose.setText(R.string.full_close);
                btns.add(btnClose);
                final Button btnOpenRiver = holder.getView(R.id.btn_water_FOpenStatusToLeft);
                btnOpenRiver.setText(R.string.left_open);
                btns.add(btnOpenRiver);
                final Button btnOpenLeft = holder.getView(R.id.btn_water_FOpenStatusToRight);
                btnOpenLeft.setText(R.string.right_open);
                btns.add(btnOpenLeft);
                // Resets all four buttons to the neutral outline style before at most one of them
                // is highlighted below; this is needed because holders are reused.
                setBtnList(btns);
                // The click listeners below capture this bean, so each acts on the row bound at
                // this position.
                final VBaseValveNewBean model = mDatas.get(position);
                if (model.getFIsWarning() == 1) {
                    alarm.setVisibility(View.VISIBLE);
                    errorCode.setVisibility(View.VISIBLE);
                    liErr.setVisibility(View.VISIBLE);
                    errorCode.setText(model.getFErrorCode());
                }
                // Highlights at most one button, and only when FIsAngle is 0. Branches are tested
                // in order, so FOpenStatus 0, 1 or 2 wins over the per-side statuses. A side
                // closing (3) next to a closed or closing side lights the close button in the
                // in-progress colors. Status values follow RecoverData's comments: 0 closed, 1
                // open, 2 opening, 3 closing.
                if (model != null) {
                    if (model.getFIsAngle() == 0) {
                        if (model.getFOpenStatus() == 0) {
                            setBtnBack(btnClose, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                            btnClose.setText(mDatas.get(position).getFOpenStatusText());
                        } else if (model.getFOpenStatus() == 1) {
                            btnOpen.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpen, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                        } else if (model.getFOpenStatus() == 2 && (model.getFOpenStatusLeft() == 2 && model.getFOpenStatusRight() == 2)) {
                            btnOpen.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpen, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                        } else if ((model.getFOpenStatusLeft() == 0 && model.getFOpenStatusRight() == 3) || (model.getFOpenStatusLeft() == 3 && model.getFOpenStatusRight() == 0) || model.getFOpenStatusLeft() == 3 && model.getFOpenStatusRight() == 3) {
                            btnClose.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnClose, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                        } else if (model.getFOpenStatusLeft() == 1) {
                            btnOpenRiver.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpenRiver, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                        } else if (model.getFOpenStatusLeft() == 2) {
                            btnOpenRiver.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpenRiver, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                        } else if (model.getFOpenStatusRight() == 1) {
                            btnOpenLeft.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpenLeft, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                        } else if (model.getFOpenStatusRight() == 2) {
                            btnOpenLeft.setText(mDatas.get(position).getFOpenStatusText());
                            setBtnBack(btnOpenLeft, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                        }
                    }
                }
                alarm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortMessage(mContext, model.getFErrorCode());
                    }
                });
                // Every tap first asks the server for a serial number. GetSerialNumber's third
                // argument picks the action (1 refresh this valve, 2 control). The second argument
                // is the control type passed on to getCommand: 0 close all, 1 open all, 2 open
                // left, 3 open right.
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSerialNumber(model, 0, 1);
                    }
                });

                //全开
                btnOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSerialNumber(model, 1, 2);
                    }
                });
                //全关
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSerialNumber(model, 0, 2);
                    }
                });
                //左开
                btnOpenRiver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSerialNumber(model, 2, 2);
                    }
                });
                //右开
                btnOpenLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GetSerialNumber(model, 3, 2);
                    }
                });
                // The header shows only on the first row of each run of equal group keys. One
                // header per group therefore needs the rows of a group to be adjacent; loadData
                // sorts them by FOrderNo.
                if (position == 0) {
                    // 第1个数据的组名总是显示
                    holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                } else {
                    if (StickyItem.equals(mDatas.get(position - 1).getFValveNo().substring(0, mDatas.get(position - 1).getFValveNo().indexOf("-") + 1))) {     // 当前组名与上一个组名相同时，就隐藏当前组名
                        holder.getView(R.id.tv_sticky_header_view).setVisibility(View.GONE);
                    } else {    // 当前组名与上一个组名不相同时，就显示当前组名
                        holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recycleViewAdapter);

    }

    @Override
    protected void initData() {
        // BaseFragment hook. Fetching the valve list also leads to the first heartbeat once the
        // request finishes.
        loadData();
    }


    @Override
    public void onDestroyView() {
        // Clears heartBeatThread before the interrupt, so the woken thread fails its identity
        // check and leaves the loop instead of sending again. The service is then unbound and the
        // wake lock from OnBind released, before the views are unbound last.
        Thread beat = heartBeatThread;
        heartBeatThread = null;
        if (beat != null) beat.interrupt();
        releaseSocket();
        if (conn != null) {
            mContext.unbindService(conn);
            conn = null;
        }
        WakenSocket.releaseWakeLock();
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadData() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Asks only for active valves (FStatus=1) of the default land. With no default land, the
        // filter uses id -1.
        paramsMap.put("where", "FLandID=" + (UserInfoUtils.getDefaultLandinfo() == null ? -1L : UserInfoUtils.getDefaultLandinfo().getFLandID()) + " AND FStatus=1");
        paramsMap.put("sort", "FOrderNo ASC");
        APIUtils.okGoPost(mContext, Constant.BaseValve, "GetList", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("加载数据中……");

            }

            @Override
            public void onSuccess(String response) {
                // Code S1001 counts as success; any other code shows the server's message in a
                // toast.
                JsonRootBean<List<VBaseValveNewBean>> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                }.getType());
                String code = rootBean.getCode();
                List<VBaseValveNewBean> list = rootBean.getData();
                switch (code) {
                    case "S1001":
                        listData.clear();
                        // Replaces listData rather than filling it, so all later row lookups in
                        // the reply handlers walk the returned list. The adapter is pointed at the
                        // same list.
                        listData = list;
                        recycleViewAdapter.setDatas(listData);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;

                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
                getHeartBeat();//发送心跳
                sendData("TcpOperateType_Watering", herat);
                if (IsConn) sendBreadth();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showLongMessage(mContext, e);
            }
        });

    }

    /**
     * Highlight style: a pill-shaped fill with a border of the same color, bold text and the given
     * text color.
     */
    private void setBtnBack(Button btn, int color, int txtColor) {
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(color);
        myGrad.setStroke(3, color);
        myGrad.setCornerRadius(50);
        btn.setBackground(myGrad);
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btn.setTextColor(txtColor);
    }

    /**
     * Neutral style: background in text_btn_color, with border and text in color_initial.
     */
    private void setBtnList(List<Button> list) {
        for (Button btn : list) {
            GradientDrawable myGrad = new GradientDrawable();
            myGrad.setColor(getResources().getColor(R.color.text_btn_color));
            myGrad.setStroke(3, getResources().getColor(R.color.color_initial));
            myGrad.setCornerRadius(50);
            btn.setBackground(myGrad);
            btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btn.setTextColor(getResources().getColor(R.color.color_initial));
        }
    }


    /**
     * The server icon resends the heartbeat only while IsConn is false (see initSocket). The
     * station icon always resends it.
     */
    @OnClick({R.id.server_lj, R.id.station_lj, R.id.btn_valve_open_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //连接服务器
            case R.id.server_lj:
                initSocket();
                break;
            case R.id.station_lj:
                Log.i(TAG, "onViewClicked: " + "手动发送心跳");
                sendData("TcpOperateType_Watering", herat);
                break;
            case R.id.btn_valve_open_water:
                break;
        }
    }


    /**
     * Resends the cached heartbeat through TcpService while the server link is down, and does
     * nothing when IsConn is true.
     */
    private void initSocket() {
        Log.i(TAG, "initSocket: " + IsConn);
        if (!IsConn) {//尚未连接服务器
            sendData("TcpOperateType_Watering", herat);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Undoes optimistic statuses after a link loss. It clears serial and refresh flags, sets the
     * pending direction to -1, and rebuilds side statuses from the last settled FValveDirection,
     * e.g. direction 2 gives left 0 and right 1. Direction 1 and unknown values close everything;
     * 2 to 4 leave FOpenStatus as it was. If anything throws, the exception is printed and the
     * redraw is skipped.
     */
    private void RecoverData() {
        try {
            for (VBaseValveNewBean item : listData) {
                item.setSerialNumber(0);
                item.setFRefreshStatus(0);
                item.setFWaitingValveDirection(-1);
                if (item.getFValveDirection() == 1) {
                    item.setFOpenStatus(0);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusLeft(0);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusRight(0);              //开启状态：0关闭  1开启 2开启中 3关闭中
                } else if (item.getFValveDirection() == 2) {
                    item.setFOpenStatusLeft(0);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusRight(1);
                } else if (item.getFValveDirection() == 3) {
                    item.setFOpenStatusLeft(1);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusRight(1);
                } else if (item.getFValveDirection() == 4) {
                    item.setFOpenStatusLeft(1);//开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusRight(0);
                } else {
                    item.setFOpenStatus(0);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusLeft(0);               //开启状态：0关闭  1开启 2开启中 3关闭中
                    item.setFOpenStatusRight(0);              //开启状态：0关闭  1开启 2开启中 3关闭中
                }

            }
            recycleViewAdapter.OnUpadteRowStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 释放 Socket
     */
    private void releaseSocket() {
        // Cancels the timer task and the Timer and drops both. The null checks make repeated calls
        // no-ops.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }


    /**
     * 命令执行及状态判断
     */
    private void getCommand(VBaseValveNewBean item, int type, int serialNumber) {
        try {
            //当基站数据尚未初始化完毕，用户是不能控制任何一个阀门的
            if (!isInitOK) {
                ToastUtil.showLongMessage(mContext, "初始话未完成，请稍后在试！！！");
                return;
            }

            if (item.getFRefreshStatus() == 1) {  //判断该阀门是否正在刷新
                ToastUtil.showLongMessage(mContext, "阀门刷新中，请等待!!!");
                return;
            }
            // Given the single-digit status values used here, the search is true for FOpenStatus 2
            // or 3 (opening or closing) or for FAngleOpenStatus 1 or 2. FOpenStatus 0 and 1 are
            // not found.
            if (("2,3".indexOf(String.valueOf(item.getFOpenStatus()))) > -1 || ("1,2".indexOf(String.valueOf(item.getFAngleOpenStatus())) > -1)) {
                ToastUtil.showLongMessage(mContext, "阀门进程执行中，请等待!!!");
                return;
            }
            Log.i(TAG, "getCommand: " + item.getFErrorCode());
            // Looks for the offline text or the not-initialised text anywhere in FErrorCode, then
            // picks the matching toast.
            if (item.getFErrorCode().indexOf("离线") > -1 || item.getFErrorCode().indexOf("未初始化完成") > -1) {//判断该阀门状态
                ToastUtil.showLongMessage(mContext, item.getFErrorCode().indexOf("离线") > -1 ? "水阀离线请刷新重试" : "水阀未初始化完成，稍后再试!!!");
                return;
            }
            //判断当前选择的阀门朝向用户所选择状态不一样
            int getValveDirection = type == 0 ? type + 1 : (type == 1 || type == 2) ? type + 2 : type - 1;
            Log.i(TAG, "getCommand: " + item.getFValveDirection());
            if (getValveDirection == item.getFValveDirection()) {
                ToastUtil.showLongMessage(mContext, "不能控制阀门!!");
                return;
            }
            if (!ConnectFlag) {
                ToastUtil.showLongMessage(mContext, ConnectFlagMessage);
                return;
            }
            Log.i(TAG, "getCommand: ");

            // Each type has a target angle whose reply decodes back to its direction through
            // angle/90%4+1: 360→1, 180→3, 270→4, 90→2. An open command goes ahead only when the
            // side statuses show the valve is not already that way or the valve is warning.
            // Otherwise it returns without a toast.
            short angel = 360;
            switch (type) { //0 全关 1 全开 2 左开 3 右开
                case 0: //0关闭3关闭中
                    angel = 360;
                    item.setFOpenStatusRight(3);
                    item.setFOpenStatusLeft(3);
                    break;
                case 1:
                    if (!(item.getFOpenStatus() == 1) || item.getFIsWarning() == 1) {
                        item.setFOpenStatusLeft(2);
                        item.setFOpenStatusRight(2);
                        angel = 180;
                    } else return;
                    break;
                case 2:
                    if (item.getFOpenStatusLeft() == 0 || item.getFOpenStatusRight() == 1 || item.getFIsWarning() == 1) {
                        item.setFOpenStatusLeft(2);
                        item.setFOpenStatusRight(0);
                        angel = 270;
                    } else return;
                    break;
                case 3:
                    if (item.getFOpenStatusRight() == 0 || item.getFOpenStatusLeft() == 1 || item.getFIsWarning() == 1) {
                        item.setFOpenStatusLeft(0);
                        item.setFOpenStatusRight(2);
                        angel = 90;
                    } else return;

                    break;
                default:
                    ToastUtil.showLongMessage(mContext, type + "不正确");
                    return;
            }
            // Stores the serial on the row so that the control reply (18) can be matched to it.
            // Clearing the refresh flag keeps the row from showing as refreshing.
            item.setSerialNumber(serialNumber);
            item.setFRefreshStatus(0);
            String content = getCmdContent(item.getFValveMac(), angel, item.getSerialNumber());
            Message message = Message.obtain();
            message.what = ON_SEND_DATE;
            message.obj = content;
            message.arg1 = 1;
            handler.sendMessage(message);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param item 刷新
     */
    private void ValveRefresh(VBaseValveNewBean item, byte serialNumber) {
        if (!ConnectFlag) {
            ToastUtil.showLongMessage(mContext, message);
            return;
        }
        if (("2,3".indexOf(String.valueOf(item.getFOpenStatus()))) > -1 || ("1,2".indexOf(String.valueOf(item.getFAngleOpenStatus())) > -1)) {
            ToastUtil.showLongMessage(mContext, "阀门进程执行中，请等待");
            return;
        }
        if (item.getFRefreshStatus() == 0) {
            item.setFRefreshStatus(1);
            item.setSerialNumber(serialNumber);
            // Needs a default land, since the station code is that land's FConnectNo.
            String content = RefreshStationNode(UserInfoUtils.getDefaultLandinfo().getFConnectNo(), item.getFValveMac().trim(), item.getSerialNumber());
            Message message = Message.obtain();
            message.what = ON_SEND_DATE;
            message.arg1 = 1;
            message.obj = content;
            handler.sendMessage(message);
            recycleViewAdapter.OnUpadteRowStatus();
        }
    }


    /**
     * 接收到后台返回的数据
     *
     * @param cmdContent
     */
    private void dataReceived(String cmdContent) {
        // An empty CmdBase subclass only parses the common header to read the request message id,
        // which picks the case below. Each case then parses the full content again with its own
        // command class.
        CmdBase<CmdBasePara> cmdBase = new CmdBase<CmdBasePara>(cmdContent) {
            @Override
            protected void BuildCmdTitle() {

            }

            @Override
            protected void BuildCmdBody() {

            }
        };
        cmdBase.ParseCmdContent();
        // The id is a signed byte, so the push codes appear here as negative numbers.
        byte code = cmdBase.getCmd_RequestMessageID();

        switch (code) {
            case 1: //通用响应指令
                CmdSTUniversalRes cmdSTUniversalRes = new CmdSTUniversalRes(cmdContent);
                cmdSTUniversalRes.ParseCmdContent();
                // A universal response for a control or refresh clears the serial of only the
                // first row holding the echoed serial, so later frames with that serial no longer
                // match that row.
                if (cmdSTUniversalRes.get_cmdBodyValue().getResult() == Enum_STResponse.ControlValve || cmdSTUniversalRes.get_cmdBodyValue().getResult() == Enum_STResponse.RefreshValve) {
                    for (VBaseValveNewBean row : listData) {
                        if (row.getSerialNumber() == cmdSTUniversalRes.get_cmdBodyValue().getCmd_ResponseMessageNo()) {
                            row.setSerialNumber(0);
                            break;
                        }
                    }
                }
                break;
            case 22:  //定时刷新上报
                CmdSTTimedRefreshReq ValveCtrlRefreshReq = new CmdSTTimedRefreshReq(cmdContent);
                ValveCtrlRefreshReq.ParseCmdContent();
                upadeAutoRefreshData(ValveCtrlRefreshReq);
                break;

            //水阀控制回复
            case 18:
                CmdPTCtrlValveRes cmdPTCtrlValveRes = new CmdPTCtrlValveRes((byte) 1, cmdContent);
                cmdPTCtrlValveRes.ParseCmdContent();
                updateData(cmdPTCtrlValveRes);
                break;

            //水阀刷新回复
            case 17:
                CmdPTRefreshValveRes cmdPTRefreshValveRes = new CmdPTRefreshValveRes((byte) 1, cmdContent);
                cmdPTRefreshValveRes.ParseCmdContent();
                upadeRefreshData(cmdPTRefreshValveRes);
                break;
            //阀门角度推送（已分配序列号的阀门）
            case -45: {
                CmdPTValveWorkingPushRes valveAnglePush = new CmdPTValveWorkingPushRes(cmdContent);
                valveAnglePush.ParseCmdContent();
                VBaseValveNewBean item4 = new VBaseValveNewBean();
                for (VBaseValveNewBean valve : listData) {
                    if (valve.getFValveMac().trim().equals(valveAnglePush.get_cmdBodyValue().getFValveUniqueCode().trim()) && valve.getSerialNumber() != 0) {
                        item4 = valve;
                        break;
                    }
                }
                if (item4 == null) return;
                item4.setSerialNumber(valveAnglePush.getCmd_ResponseMessageNo());
                short angle4 = valveAnglePush.get_cmdBodyValue().getValveAngle() == 360 ? 0 : valveAnglePush.get_cmdBodyValue().getValveAngle();
                item4.setFOriginalAngle(angle4);
                item4.setFRevolveAngle(angle4);
                // Only exact quarter turns set in-progress side statuses: 0 or 360 means both
                // closing, 90 right opening, 180 both opening, 270 left opening. The pending
                // direction is the quarter count plus one, e.g. 270 → 3 → 4 and 360 → 4%4 = 0 → 1.
                if (valveAnglePush.get_cmdBodyValue().getValveAngle() % 90 == 0) {
                    int direction4 = valveAnglePush.get_cmdBodyValue().getValveAngle() / 90 % 4;
                    switch (direction4) {
                        case 0:
                            item4.setFOpenStatusRight(3);
                            item4.setFOpenStatusLeft(3);
                            break;
                        case 1:
                            item4.setFOpenStatusRight(2);
                            item4.setFOpenStatusLeft(0);
                            break;
                        case 2:
                            item4.setFOpenStatusRight(2);
                            item4.setFOpenStatusLeft(2);
                            break;
                        case 3:
                            item4.setFOpenStatusRight(0);
                            item4.setFOpenStatusLeft(2);
                            break;
                        default:
                            break;
                    }
                    item4.setFWaitingValveDirection(direction4 + 1);
                }
                item4.setFRefreshStatus(0);
                recycleViewAdapter.OnUpadteRowStatus();
                break;
            }
            //阀门角度推送（未分配序列号的阀门）
            case -44: {
                CmdPTValveWorkingPushRes valveAnglePush2 = new CmdPTValveWorkingPushRes(cmdContent);
                valveAnglePush2.ParseCmdContent();
                VBaseValveNewBean item5 = new VBaseValveNewBean();
                for (VBaseValveNewBean valve : listData) {
                    if (valve.getFValveMac().trim().equals(valveAnglePush2.get_cmdBodyValue().getFValveUniqueCode().trim()) && valve.getSerialNumber() == 0) {
                        item5 = valve;
                        break;
                    }
                }
                if (item5 == null) return;
                item5.setSerialNumber(valveAnglePush2.getCmd_ResponseMessageNo());
                short angle5 = valveAnglePush2.get_cmdBodyValue().getValveAngle() == 360 ? 0 : valveAnglePush2.get_cmdBodyValue().getValveAngle();
                item5.setFOriginalAngle(angle5);
                item5.setFRevolveAngle(angle5);
                if (valveAnglePush2.get_cmdBodyValue().getValveAngle() % 90 == 0) {
                    int direction5 = valveAnglePush2.get_cmdBodyValue().getValveAngle() / 90 % 4;
                    switch (direction5) {
                        case 0:
                            item5.setFOpenStatusRight(3);
                            item5.setFOpenStatusLeft(3);
                            break;
                        case 1:
                            item5.setFOpenStatusRight(2);
                            item5.setFOpenStatusLeft(0);
                            break;
                        case 2:
                            item5.setFOpenStatusRight(2);
                            item5.setFOpenStatusLeft(2);
                            break;
                        case 3:
                            item5.setFOpenStatusRight(0);
                            item5.setFOpenStatusLeft(2);
                            break;
                        default:
                            break;
                    }
                    item5.setFWaitingValveDirection(direction5 + 1);
                }
                item5.setFRefreshStatus(0);
                recycleViewAdapter.OnUpadteRowStatus();
                break;
            }
            //阀门刷新推送
            case -43:
                CmdPTValveWorkingPushRes valveRefreshPush = new CmdPTValveWorkingPushRes(cmdContent);
                Log.i(TAG, "dataReceived: " + cmdContent);
                valveRefreshPush.ParseCmdContent();
                VBaseValveNewBean itme = new VBaseValveNewBean();
                for (VBaseValveNewBean valve : listData) {
                    Log.i(TAG, "upadeRefreshData: " + String.format("阀门的ID:%s, 接收到的ID:%s,阀门的序列号：%s,接收到的序列号：%s", valve.getFValveMac(), valveRefreshPush.get_cmdBodyValue().getFValveUniqueCode(), valve.getSerialNumber(), valveRefreshPush.get_cmdBodyValue().getCmd_ResponseMessageNo()));
                    if (valve.getFValveMac().equals(valveRefreshPush.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        Log.i(TAG, "dataReceived:接受到D5的命令");
                        itme = valve;
                        break;
                    }
                }
                if (itme == null) return;
                itme.setSerialNumber(valveRefreshPush.getCmd_ResponseMessageNo());
                itme.setFRefreshStatus(1);
                recycleViewAdapter.OnUpadteRowStatus();
                break;

            //阀门控制推送
            case -42:
                CmdPTValveWorkingPushRes valveWorkingPush = new CmdPTValveWorkingPushRes(cmdContent);
                valveWorkingPush.ParseCmdContent();
                VBaseValveNewBean item2 = new VBaseValveNewBean();
                for (VBaseValveNewBean valve : listData) {

                    if (valve.getFValveMac().equals(valveWorkingPush.get_cmdBodyValue().getFValveUniqueCode().trim()) && valve.getSerialNumber() == 0) {
                        Log.i(TAG, "dataReceived:接受到D6的命令");
                        item2 = valve;
                        break;
                    }

                }
                if (item2 == null) return;
                item2.setSerialNumber(valveWorkingPush.getCmd_ResponseMessageNo());
                item2.setFRefreshStatus(1);
                Log.i(TAG, "dataReceived: 更改valveD6的数据：" + item2.getFValveMac());
                recycleViewAdapter.OnUpadteRowStatus();
                break;

            //阀门命令超时推送
            case -36:
                CmdPTValveWorkingPushRes valveWorkingPush2 = new CmdPTValveWorkingPushRes(cmdContent);
                valveWorkingPush2.ParseCmdContent();
                VBaseValveNewBean item3 = new VBaseValveNewBean();
                for (VBaseValveNewBean valve : listData) {
                    if (valve.getFValveMac().trim().equals(valveWorkingPush2.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        Log.i(TAG, "dataReceived:接受到D7的命令");
                        item3 = valve;
                        break;
                    }

                }
                if (!isInitOK) InitData(item3.getFValveMac());
                item3.setFOpenStatus(0);
                item3.setFRefreshStatus(0);
                item3.setSerialNumber(0);
                item3.setFOpenStatusLeft(0);
                item3.setFOpenStatusRight(0);
                item3.setFIsAngle(0);
                item3.setFOriginalAngle(1);
                item3.setFRevolveAngle(0);
                item3.setFValveDirection(1);
                item3.setFIsWarning(1);
                item3.setFErrorCode("命令超时，请重新刷新！！！");
                recycleViewAdapter.OnUpadteRowStatus();

                break;

            //基站连接状态
            case -46:
                CmdPTSocketStatusRes cmdPTSocketStatusRes = new CmdPTSocketStatusRes(cmdContent);
                cmdPTSocketStatusRes.ParseCmdContent();
                Log.i(TAG, "基站状态dataReceived: " + cmdPTSocketStatusRes.get_cmdBodyValue().getResult() + "接受的数据" + cmdContent);
                // Success sets ConnectFlag and, on the first Success since start or since the last
                // drop, starts a refresh-all with a fresh serial. Failure clears ConnectFlag and
                // hides the overlay. If a refresh-all had been started, it also restores rows with
                // RecoverData and re-arms the refresh.
                if (cmdPTSocketStatusRes.get_cmdBodyValue().getResult() == Enum_PTResponse.Success) { //基站与服务器建立连接
                    ConnectFlag = true;
                    imageStatioin.setImageResource(R.drawable.icon_connect);
                    if (InitConnectRefreshFlag && ConnectFlag) {
                        GetSerialNumber(null, 0, 0);
                        InitConnectRefreshFlag = false;
                    }
                } else if (cmdPTSocketStatusRes.get_cmdBodyValue().getResult() == Enum_PTResponse.Failure) {//基站与服务器断开连接
                    ConnectFlag = false;
                    relaPro.setVisibility(View.GONE);
                    Log.i(TAG, "dataReceived: 基站断开连接");
                    imageStatioin.setImageResource(R.drawable.icon_noconnect);
                    if (!InitConnectRefreshFlag) {
                        RecoverData();//恢复阀门数据
                        InitConnectRefreshFlag = true;
                    }
                }
                break;

        }


    }


    /**
     * @param cmdPTCtrlValveRes 阀门控制的返回值
     */
    private void updateData(CmdPTCtrlValveRes cmdPTCtrlValveRes) {
        // Applies a control reply (18) to the row with the same trimmed MAC and the echoed serial.
        // The angle becomes a direction through angle/90%4+1, e.g. 270 → 3+1 = 4 (left open) and
        // 360 → 4%4+1 = 1 (closed). Serial, refresh flag and pending direction are cleared, 360 is
        // stored as 0, and an empty error code clears the warning. During a refresh-all round the
        // reply is counted before the row changes.
        VBaseValveNewBean item = new VBaseValveNewBean();
        for (VBaseValveNewBean valve : listData) {
            if (valve.getFValveMac().trim().equals(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim()) && valve.getSerialNumber() == cmdPTCtrlValveRes.get_cmdBodyValue().getCmd_ResponseMessageNo()) {
                item = valve;
                break;
            }
        }
        if (item == null) return;
        if (!isInitOK) InitData(item.getFValveMac());
        int disposition = (cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() / 90) % 4 + 1;
        item.setFRefreshStatus(0);
        item.setSerialNumber(0);
        item.setFValveDirection(disposition);
        item.setFWaitingValveDirection(0);
        item.setFOriginalAngle(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveAngle());
        item.setFRevolveAngle(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveAngle());
        item.setFPressureLeft(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFLeftPressure());
        item.setFPressureRight(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFRightPressure());
        item.setFErrorCode(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFErrorCode());
        if (item.getFErrorCode().equals("")) {
            item.setFIsWarning(0);
        } else {
            item.setFIsWarning(1);
        }
        switch (item.getFValveDirection()) {
            case 1:   //全关
                item.setFOpenStatusRight(0);
                item.setFOpenStatusLeft(0);
                item.setFOpenStatus(0);
                break;
            case 2:  //右开
                item.setFOpenStatusRight(1);
                item.setFOpenStatusLeft(0);
                item.setFOpenStatus(0);
                break;
            case 3:  //全开
                item.setFOpenStatusRight(1);
                item.setFOpenStatusLeft(1);
                break;
            case 4://左开
                item.setFOpenStatusRight(0);
                item.setFOpenStatusLeft(1);
                item.setFOpenStatus(0);
                break;
            default:
                break;

        }
        // Copies battery percent, charging flag and each side's humidity and temperature straight
        // from the reply.
        item.setFBatteryTemp((short) cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFBatteryStatusByte());
        item.setFBatteryStatus(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().isFIsCharging() ? 1 : 0);
        item.setFHumidity(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFLeftHumidity());
        item.setFTemperature(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFLeftTemperature());
        item.setFHumidityRight(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFRightHumidity());
        item.setFTemperatureRight(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFRightTemperature());
        recycleViewAdapter.OnUpadteRowStatus();


    }

    /**
     * @param cmdPTRefreshValveRes 阀门刷新的返回值
     */
    private void upadeRefreshData(CmdPTRefreshValveRes cmdPTRefreshValveRes) {
        VBaseValveNewBean itme = new VBaseValveNewBean();
        for (VBaseValveNewBean valve : listData) {
            Log.i(TAG, "upadeRefreshData: " + String.format("阀门的ID:%s, 接收到的ID:%s,阀门的序列号：%s,接收到的序列号：%s", valve.getFValveMac(), cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode(), valve.getSerialNumber(), cmdPTRefreshValveRes.get_cmdBodyValue().getCmd_ResponseMessageNo()));
            if (valve.getFValveMac().trim().equals(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim()) && valve.getSerialNumber() == cmdPTRefreshValveRes.get_cmdBodyValue().getCmd_ResponseMessageNo()) {
                itme = valve;
                break;
            }
        }
        if (itme == null) return;
        int disposition = (cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() / 90) % 4 + 1;
        itme.setFRefreshStatus(0);
        itme.setSerialNumber(0);
        itme.setFValveDirection(disposition);
        itme.setFWaitingValveDirection(0);//设置阀门待执行状态为 空
        itme.setFOriginalAngle(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveAngle());
        itme.setFRevolveAngle(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveAngle());
        itme.setFPressureLeft(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFLeftPressure());
        itme.setFPressureRight(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFRightPressure());
        itme.setFErrorCode(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFErrorCode());
        if (itme.getFErrorCode().equals("")) {
            itme.setFIsWarning(0);
        } else {
            itme.setFIsWarning(1);
        }
        switch (itme.getFValveDirection()) {
            case 1:   //全关
                itme.setFOpenStatusRight(0);
                itme.setFOpenStatusLeft(0);
                itme.setFOpenStatus(0);
                break;
            case 2:  //右开
                itme.setFOpenStatusRight(1);
                itme.setFOpenStatusLeft(0);
                itme.setFOpenStatus(0);
                break;
            case 3:  //全开
                itme.setFOpenStatusRight(1);
                itme.setFOpenStatusLeft(1);
                break;
            case 4://左开
                itme.setFOpenStatusRight(0);
                itme.setFOpenStatusLeft(1);
                itme.setFOpenStatus(0);
                break;
            default:
                break;

        }
        itme.setFBatteryTemp((short) cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFBatteryStatusByte());           //电池状态/温度
        itme.setFBatteryStatus(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().isFIsCharging() ? 1 : 0);               //电池状态 0:未充电 1:充电中
        itme.setFHumidity(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFLeftHumidityByte());
        itme.setFTemperature(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFLeftTemperature());
        itme.setFHumidityRight((short) cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFRightHumidityByte());
        itme.setFTemperatureRight(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFRightTemperature());
        recycleViewAdapter.OnUpadteRowStatus();
        if (!isInitOK) InitData(itme.getFValveMac());

    }

    /**
     * Periodic report (22) from the station. It is matched by trimmed MAC only, with no serial
     * check, and decoded like a refresh reply. It does not count toward refresh-all progress. If
     * anything throws, the exception is printed and the row keeps whatever was set before the
     * throw.
     */
    private void upadeAutoRefreshData(CmdSTTimedRefreshReq ValveCtrlRefreshReq) {
        VBaseValveNewBean itme = new VBaseValveNewBean();
        try {
            for (VBaseValveNewBean valve : listData) {
                if (valve.getFValveMac().trim().equals(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                    itme = valve;
                    break;
                }
            }
            if (itme == null) return;

            int disposition = (ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveAngle() / 90) % 4 + 1;
            itme.setFRefreshStatus(0);
            itme.setSerialNumber(0);
            itme.setFValveDirection(disposition);
            itme.setFWaitingValveDirection(0);//设置阀门待执行状态为 空
            itme.setFOriginalAngle(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveAngle());
            itme.setFRevolveAngle(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveAngle() == 360 ? 0 : (int) ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFValveAngle());
            itme.setFPressureLeft(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFLeftPressure());
            itme.setFPressureRight(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFRightPressure());
            itme.setFErrorCode(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFErrorCode());
            if (itme.getFErrorCode().equals("")) {
                itme.setFIsWarning(0);
            } else {
                itme.setFIsWarning(1);
            }
            switch (itme.getFValveDirection()) {
                case 1:   //全关
                    itme.setFOpenStatusRight(0);
                    itme.setFOpenStatusLeft(0);
                    itme.setFOpenStatus(0);
                    break;
                case 2:  //右开
                    itme.setFOpenStatusRight(1);
                    itme.setFOpenStatusLeft(0);
                    itme.setFOpenStatus(0);
                    break;
                case 3:  //全开
                    itme.setFOpenStatusRight(1);
                    itme.setFOpenStatusLeft(1);
                    break;
                case 4://左开
                    itme.setFOpenStatusRight(0);
                    itme.setFOpenStatusLeft(1);
                    itme.setFOpenStatus(0);
                    break;
                default:
                    break;
            }
            itme.setFBatteryTemp((short) ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFBatteryStatusByte());
            itme.setFBatteryStatus(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().isFIsCharging() ? 1 : 0);
            itme.setFHumidity(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFLeftHumidityByte());
            itme.setFTemperature(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFLeftTemperature());
            itme.setFHumidityRight((short) ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFRightHumidityByte());
            itme.setFTemperatureRight(ValveCtrlRefreshReq.get_cmdBodyValue().getParaValue().getFRightTemperature());
            recycleViewAdapter.OnUpadteRowStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one control frame for a single valve from the default land's station code, the serial
     * and the target angle, and returns the frame string for handler to send.
     */
    private String getCmdContent(String FValveMac, short angle, int serialNumber) {
        List<CmdPTRefreshValveResNode> list = new ArrayList<>();
        CmdPTRefreshValveResNode node = new CmdPTRefreshValveResNode();
        node.setFValveUniqueCode(FValveMac);
        list.add(node);
        CmdPTCtrlValveReq cmdPTCtrlValveReq = new CmdPTCtrlValveReq();
        cmdPTCtrlValveReq.set_StationUniqueCode(UserInfoUtils.getDefaultLandinfo().getFConnectNo().trim());
        // A serial from GetSerialNumber already fits a byte, so this cast leaves it unchanged.
        cmdPTCtrlValveReq.setCmd_RequestMessageNo((byte) serialNumber);
        cmdPTCtrlValveReq.SetCmdBodyValue(new CmdPTCtrlValveReqPara(angle, list));
        cmdPTCtrlValveReq.BuildCmdContent();
        String content = cmdPTCtrlValveReq.get_CMD_Content();
        CmdPTCtrlValveReq model = new CmdPTCtrlValveReq(content);
        model.ParseCmdContent();
        return content;
    }

    /**
     * Builds the heartbeat frame for the default land's station and caches it in herat. With no
     * default land it returns, and herat keeps its previous value.
     */
    private void getHeartBeat() {
        if (UserInfoUtils.getDefaultLandinfo() == null) return;
        CmdSTHeartBeatReq cmdSTHeartBeatReq = new CmdSTHeartBeatReq();
        cmdSTHeartBeatReq.set_StationUniqueCode(UserInfoUtils.getDefaultLandinfo().getFConnectNo().trim());
        cmdSTHeartBeatReq.setCmd_RequestMessageNo((byte) 20);
        cmdSTHeartBeatReq.SetCmdBodyValue(new CmdHeartBeatPara((byte) 90));
        cmdSTHeartBeatReq.BuildCmdContent();
        String content = cmdSTHeartBeatReq.get_CMD_Content();
        CmdSTHeartBeatReq heartbeatReq = new CmdSTHeartBeatReq(content);
        heartbeatReq.ParseCmdContent();
        herat = content;
    }

    /**
     * Starts a thread that sends herat through TcpService once a minute (60000 ms). It keeps going
     * while IsConn is true and heartBeatThread still refers to it. An interrupt during the sleep
     * is caught, and the loop condition then decides whether to go on. herat is read on each pass,
     * so a rebuilt frame is picked up.
     */
    private void sendBreadth() {
        if (herat == null) {
            return;
        } else {
            Thread beat = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (IsConn && heartBeatThread == Thread.currentThread()) {
                        try {
                            sendData("TcpOperateType_Watering", herat);
                            Thread.sleep(60000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            heartBeatThread = beat;
            beat.start();

        }
    }

    /**
     * Starts a refresh-all round: appends the MACs to InitDatas, sets max to its size and status
     * to 0, and shows the overlay, which also clears isInitOK. It then posts one refresh frame
     * listing every valve. E.g. with 12 valves max is 12, and the 12th reply InitData counts ends
     * the round. MACs left over from an unfinished round stay in InitDatas and are counted in max.
     */
    private void RefreshStationNodes(String FStationUniqueCode, List<String> FValveUniqueCodes, int serialNumber) {
        try {
            InitDatas.addAll(FValveUniqueCodes);
            List<CmdPTRefreshValveResNode> list = new ArrayList<>();
            for (String mac : FValveUniqueCodes) {
                CmdPTRefreshValveResNode node = new CmdPTRefreshValveResNode();
                node.setFValveUniqueCode(mac);
                list.add(node);
            }
            max = InitDatas.size();
            status = 0;
            showProgross();
            CmdPTRefreshValveReq cmdPTRefreshValveReq = new CmdPTRefreshValveReq();
            cmdPTRefreshValveReq.set_StationUniqueCode(FStationUniqueCode.trim());
            cmdPTRefreshValveReq.setCmd_RequestMessageNo((byte) serialNumber);
            cmdPTRefreshValveReq.SetCmdBodyValue(new CmdPTRefreshValveReqPara(list));
            cmdPTRefreshValveReq.BuildCmdContent();
            String content = cmdPTRefreshValveReq.get_CMD_Content();
            Message message = Message.obtain();
            message.what = ON_SEND_DATE;
            message.obj = content;
            message.arg1 = 1;
            handler.sendMessage(message);
            recycleViewAdapter.OnUpadteRowStatus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a refresh frame naming one valve and returns it; ValveRefresh posts it.
     */
    private String RefreshStationNode(String FStationUniqueCode, String FValveUniqueCode, int serialNumber) {
        List<CmdPTRefreshValveResNode> list = new ArrayList<>();
        CmdPTRefreshValveResNode node = new CmdPTRefreshValveResNode();
        node.setFValveUniqueCode(FValveUniqueCode);
        list.add(node);
        CmdPTRefreshValveReq cmdPTRefreshValveReq = new CmdPTRefreshValveReq();
        cmdPTRefreshValveReq.set_StationUniqueCode(FStationUniqueCode.trim());
        cmdPTRefreshValveReq.setCmd_RequestMessageNo((byte) serialNumber);
        cmdPTRefreshValveReq.SetCmdBodyValue(new CmdPTRefreshValveReqPara(list));
        cmdPTRefreshValveReq.BuildCmdContent();
        String content = cmdPTRefreshValveReq.get_CMD_Content();

        return content;
    }

    /**
     * Asks the server for the next serial of the default land's station, then runs the action that
     * type picks: 0 refresh every valve, 1 refresh valve, 2 control valve, with index as the
     * control type. Only type 0 passes a null valve. A non-S1001 code or an error shows a toast,
     * and nothing is sent.
     */
    private void GetSerialNumber(VBaseValveNewBean valve, int index, int type) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("StationID", UserInfoUtils.getDefaultLandinfo().getFConnectNo());
        APIUtils.okGoPost(mContext, Constant.BaseStation, "GetSerialNumber", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                String code = rootBean.getCode();
                switch (code) {
                    case "S1001":
                        // data is typed Object, so Gson yields a Double and toString gives e.g.
                        // "5.0". Parsing, then int, then byte gives 5, and values past 127 wrap,
                        // e.g. 200 becomes -56.
                        byte serialNumber = (byte) (int) Double.parseDouble(rootBean.getData().toString());
                        switch (type) {
                            case 0:  //全部刷新
                                List<String> list = new ArrayList<>();
                                String id = UserInfoUtils.getDefaultLandinfo().getFConnectNo();
                                // Every row gets the same serial and the refreshing flag before
                                // the frame is sent, so the refresh replies (17), matched by MAC
                                // and serial, can find each row.
                                for (VBaseValveNewBean valve : listData) {
                                    valve.setSerialNumber(serialNumber);
                                    valve.setFRefreshStatus(1);
                                    list.add(valve.getFValveMac());
                                }
                                RefreshStationNodes(id, list, serialNumber);
                                break;
                            case 1://单个阀门刷新
                                ValveRefresh(valve, serialNumber);
                                break;
                            case 2://控制阀门
                                getCommand(valve, index, serialNumber);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
            }
        });

    }

    /**
     * Text beside the progress bar, written by showProgross and ON_PROGRESS_BAR in the same
     * format.
     */
    @BindView(R.id.progesss_value)
    TextView progesssValue;

    /**
     * Shows the overlay with the bar at status out of max, and clears isInitOK, which blocks
     * getCommand until ON_PROGRESS_EDN.
     */
    private void showProgross() {
        relaPro.setVisibility(View.VISIBLE);
        bar.setProgress(status);
        bar.setMax(max);
        progesssValue.setText(String.format("刷新个数为 %s 个，已返回%s个", max, status));
        isInitOK = false;
    }

    /**
     * Counts at most one reply per pending MAC. A MAC not in InitDatas, whether a repeat or not
     * part of the round, changes nothing. Progress and the end of the round go through handler
     * messages, and status >= max ends the round, e.g. the 12th of 12.
     */
    private void InitData(String mac) {
        if (InitDatas.contains(mac)) {
            status++;
            InitDatas.remove(mac);
            handler.sendEmptyMessage(ON_PROGRESS_BAR);
            if (status >= max) {
                handler.sendEmptyMessage(ON_PROGRESS_EDN);
            }
        }
    }

    /**
     * Binds TcpService, creating it if needed, and forwards every received (what, data) pair to
     * handler unchanged. The service's what values are therefore the codes in handleMessage. The
     * wake lock acquired here is released in onDestroyView.
     */
    private void OnBind() {
        final Intent it = new Intent(mContext, TcpService.class);
        conn = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                TcpService tcpService = ((TcpService.Binder) service).getService();
                tcpService.setReceiveCallback(new ReceiveCallback() {
                    @Override
                    public void onRecvie(int what, String dataString) {
                        Message message = Message.obtain();
                        message.obj = dataString;
                        message.what = what;
                        handler.sendMessage(message);
                    }
                });
            }
        };
        mContext.bindService(it, conn, Context.BIND_AUTO_CREATE);
        WakenSocket.acquireWakeLock(mContext);
    }

    /**
     * 启动Service发送数据
     *
     * @param tcpOperateType
     * @param data
     */
    private synchronized void sendData(String tcpOperateType, String data) {
        Intent it = new Intent(mContext, TcpService.class);
        it.putExtra("TcpOperateType", tcpOperateType);
        it.putExtra("data", data);
        it.putExtra("TcpOperateType_Status", "TcpOperateType_SendData");
        mContext.startService(it);
    }
}
