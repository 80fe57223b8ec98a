/*
 * Shows the devices of one head configuration, picked from a server list, and lets the user read
 * and switch them over a TCP link run by TcpService. loadData fetches the configurations and takes
 * the first one. retrieveCompanyDevice then fetches that configuration's device rows into
 * configDetails, which the RecyclerView adapter renders, and sends the distinct device addresses
 * to the service as an identity command. Outgoing commands and incoming frames both pass through
 * MyHandle: code 256 sends a frame, optionally spaced by arg1 milliseconds; 512 parses a reply in
 * dataReceived and updates the matching rows; 1 and 514 track the connection. configDetails is the
 * shared state that rendering, replies, refresh and configuration switching all read and change.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VHeadConfigConfig;
import com.telvavio.dgmisnet.bean.VHeadConfigDeviceConfigDetail;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.tcp_util.clientcallback.ReceiveCallback;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.Utils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * loadData's callbacks write to bound views and use the adapter built in initControl, so
 * initView(inflater, state) has to have run before initData calls loadData.
 */
public class FragmentHerat extends BaseFragment {

    private static final String TAG = "FragmentHerat";

    @BindView(R.id.btn_Herat_Refresh)
    Button btnWaterRefreshStatus;
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;
    @BindView(R.id.tv_HeadConfig_Config)
    TextView tvHeadConfigConfig;
    @BindView(R.id.imag_Connent)
    ImageView imagConnent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.line_herat_rec)
    LinearLayout lineHeratRec;
    @BindView(R.id.imageView_XL)
    ImageView imageViewXL;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.img_tooltip)
    ImageView imgTooltip;
    /**
     * Adapter for the bottom dialog's configuration list; showHeadConfigWindow builds a new one
     * each time the dialog opens.
     */
    private CommonRecycleViewAdapter recycleViewAdapter;
    @BindView(R.id.rec_heart)
    RecyclerView recHeart;
    /**
     * Every configuration from the last successful GetList call; the bottom dialog lists these.
     */
    private List<VHeadConfigConfig> configConfigs = new ArrayList<>();
    /**
     * Main list adapter built over configDetails; every handler that changes a row calls
     * OnUpadteRowStatus on it so the change is redrawn.
     */
    private CommonRecycleViewAdapter commonRecycleViewAdapter;
    /**
     * The selected configuration. It starts as a new empty object, so onViewClicked and convert
     * can read it before loadData has returned.
     */
    private VHeadConfigConfig configConfig = new VHeadConfigConfig();
    private Context mContext;
    /**
     * Rows of the selected configuration. Handlers find a row by matching FDeviceAddress (hex text
     * of the slave byte) and FSensorAddress (channel number as text), then write CmdDOStatus,
     * CmdDIStatus or cmdData on it.
     */
    private List<VHeadConfigDeviceConfigDetail> configDetails = new ArrayList<>();
    /**
     * Set true by handler code 1 and false by 514; while false, the DO toggle and the single-row
     * refresh only show a toast.
     */
    private boolean ConnectFlag = false;//连接状态
    /**
     * Every outgoing command (what 256) and every received frame (what 512) passes through this
     * handler; spaced sends are re-posted to it at a later uptime.
     */
    MyHandle myHandle = new MyHandle();
    /**
     * Space-joined, sorted device addresses built by IO34Address and sent by IO34_BeatHeart.
     */
    private String _DeviceAddress_IO34;


    /**
     * Creates the fragment with an empty argument Bundle; nothing from title or param2 is put into
     * it.
     */
    public static FragmentHerat getInstance(String title, String param2) {
        FragmentHerat fragment = new FragmentHerat();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned in both initView and onCreateView; onDestroyView releases whichever binding was
     * assigned last.
     */
    Unbinder unbinder;

    /**
     * Inflates fragment_heart without a parent, binds the views, then builds the list adapter and
     * binds the TCP service through initView().
     */
    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * mContext has to be set first, because initControl passes it to the adapter and onBind uses
     * it to bind the service.
     */
    private void initView() {
        mContext = getActivity();
        initControl();
        onBind();
    }

    @Override
    protected void initData() {
        // Starts the chain loadData → retrieveCompanyDevice → IO34Address → IO34_BeatHeart.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // The service is unbound once and conn is set to null, so a second pass through this
        // method does not try to unbind it again.
        if (conn != null) {
            mContext.unbindService(conn);
            conn = null;
        }
        // Drops queued messages, including 256 sends delayed to nextSendTime, so none runs after
        // the views below are unbound.
        myHandle.removeCallbacksAndMessages(null);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests every head configuration of the user's company, sorted by FHeadSettingManageID
     * ascending, and selects the first.
     */
    private void loadData() {
        Map<String, Object> para = new HashMap<>();
        // The filter is plain text; for example, a company ID of 12 gives "FCompanyID=12".
        para.put("where", String.format("FCompanyID=%s", UserInfoUtils.getUserInfo().getFCompanyID()));
        para.put("sort", "FHeadSettingManageID ASC ");
        APIUtils.okGoPost(mContext, Constant.HeadConfig, "GetList", para, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                JsonRootBean jsonRootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<List<VHeadConfigConfig>>>() {
                }.getType());
                // S1001 carries data and shows the list; Q1001 shows the message and swaps the
                // list for the tooltip image; any other code only shows the message.
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        configConfigs = (List<VHeadConfigConfig>) jsonRootBean.getData();
                        // The first configuration becomes the selection; an empty data list would
                        // make get(0) throw IndexOutOfBoundsException.
                        configConfig = configConfigs.get(0);
                        retrieveCompanyDevice(configConfig);
                        lineHeratRec.setVisibility(View.VISIBLE);
                        imgTooltip.setVisibility(View.GONE);
                        tvHeadConfigConfig.setText(configConfig.getFHeadSettingManageName());
                        break;
                    case "Q1001":
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                        lineHeratRec.setVisibility(View.GONE);
                        imgTooltip.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Loads the device rows for one configuration of the user's company and shows a loading dialog
     * while the request runs.
     */
    private void retrieveCompanyDevice(VHeadConfigConfig vHeadConfigConfig) {
        Map<String, Object> para = new HashMap<>();
        para.put("fCompanyID", UserInfoUtils.getUserInfo().getFCompanyID());
        para.put("fHeadConfigID", vHeadConfigConfig.getFHeadConfigID());
        // The class-name filter is sent as a single space, not as an empty value.
        para.put("fHeadSettingManageClassName", " ");
        APIUtils.okGoPost(mContext, Constant.HeadConfigDeviceConfigDetail, "GetControlDetail", para, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("查询数据……");
            }

            @Override
            public void onSuccess(String s) {
                JsonRootBean jsonRootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<List<VHeadConfigDeviceConfigDetail>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // configDetails is replaced by the new list and the adapter is given the
                        // same list, so the handlers and the adapter keep working on one shared
                        // list.
                        configDetails = (List<VHeadConfigDeviceConfigDetail>) jsonRootBean.getData();
                        tvNumber.setVisibility(View.VISIBLE);
                        // The counter shows the row count; for example, 6 rows give "数量:6".
                        tvNumber.setText("数量:" + configDetails.size());
                        commonRecycleViewAdapter.setDatas(configDetails);
                        // Runs after the rows are stored, so the identity command carries the
                        // addresses of the new rows.
                        IO34Address();
                        break;
                    case "Q1001":
                        // Q1001 keeps the current configDetails, which is empty right after a
                        // configuration switch cleared it.
                        commonRecycleViewAdapter.setDatas(configDetails);
                        break;
                    default:
                        ToastUtil.showShortMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onFinish() {
                // Pairs with showLoadingDialog in onStart, so the dialog closes whether the
                // request succeeds or fails.
                hideLoadingDialog();
            }
        });

    }


    /**
     * Builds the main adapter over configDetails. convert chooses a row layout by the selected
     * configuration's FHeadSettingManageID and wires the per-row buttons.
     */
    private void initControl() {
        Log.i(TAG, "initControl: 初始化页面");
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigDeviceConfigDetail>(mContext, R.layout.item_heart, configDetails) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                Log.i(TAG, "convert: ");
                LinearLayout lineAO = (LinearLayout) holder.getView(R.id.line_AO);
                LinearLayout line = (LinearLayout) holder.getView(R.id.line);
                LinearLayout line2 = (LinearLayout) holder.getView(R.id.line2);
                LinearLayout line1 = (LinearLayout) holder.getView(R.id.line1);

                TextView textView1 = (TextView) holder.getView(R.id.textView1);
                TextView textView2 = (TextView) holder.getView(R.id.textView2);
                TextView textView3 = (TextView) holder.getView(R.id.textView3);
                TextView textView4 = (TextView) holder.getView(R.id.textView4);
                TextView textView5 = (TextView) holder.getView(R.id.textView5);
                TextView textView6 = (TextView) holder.getView(R.id.textView6);

                ImageView imageBtn = (ImageView) holder.getView(R.id.image_btn);
                ImageView imgWarning2 = (ImageView) holder.getView(R.id.img_warning2);
                ImageView imgRefresh2 = (ImageView) holder.getView(R.id.img_refresh2);
                TextView headline = (TextView) holder.getView(R.id.headline);

                // Only three FHeadSettingManageID values are handled; for any other value, convert
                // leaves the row views as they were inflated or recycled.
                switch ((int) configConfig.getFHeadSettingManageID()) {
                    // 100102500: one device per row, showing code, remark, name and address; the
                    // inner switch on FDeviceTypeID sets the value text, icon and warning state.
                    case 100102500:
                        line1.setVisibility(View.GONE);
                        line.setVisibility(View.VISIBLE);

                        ImageView iconImage = (ImageView) holder.getView(R.id.icon_image);
                        TextView dataValue = (TextView) holder.getView(R.id.dataValue);
                        ImageView imageButen = (ImageView) holder.getView(R.id.image_buten);
                        ImageView imgWarning = (ImageView) holder.getView(R.id.img_warning);
                        ImageView imgRefresh = (ImageView) holder.getView(R.id.img_refresh);


                        holder.setText(R.id.fHeadSettingManageCode, mDatas.get(position).getFHeadSettingManageCode());
                        holder.setText(R.id.fRemark, mDatas.get(position).getFRemark());
                        holder.setText(R.id.FControlName, mDatas.get(position).getFDeviceName());
                        // The warning icon is hidden first and each type case shows it again only
                        // for an out-of-range value, so a recycled holder does not keep an old
                        // warning.
                        imgWarning.setVisibility(View.GONE);
                        switch (mDatas.get(position).getFDeviceTypeID()) {
                            // DI rows: address shown as "DI-" plus FDeviceAddress. CmdDIStatus 0
                            // shows the warning in the error color and 1 the regular color; any
                            // other value leaves the text color unchanged.
                            case 1://DI-NO/NC
                                holder.setText(R.id.fDeviceAddress, "DI-" + mDatas.get(position).getFDeviceAddress());
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).getCmdDIStatusStr());
                                iconImage.setImageResource(Utils.getResourceByReflect("icon_fx"));
                                if (mDatas.get(position).CmdDIStatus == 0) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else if (mDatas.get(position).CmdDIStatus == 1) {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 2://DO
                                holder.setText(R.id.fDeviceAddress, "DO-" + mDatas.get(position).getFDeviceAddress());
                                // The icon is found by resource name from FResourcesRefNameAndroid
                                // through Utils.getResourceByReflect.
                                iconImage.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));//转换图标

                                dataValue.setVisibility(View.GONE);
                                imageButen.setVisibility(View.VISIBLE);

                                // The icon shows the next action: status 0 shows icon_open, 1
                                // shows icon_close, and any other value, such as the 99 set by a
                                // click, shows icon_opening.
                                switch (mDatas.get(position).CmdDOStatus) {
                                    case 0://关闭
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_open"));
                                        break;
                                    case 1://开启
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_close"));
                                        break;
                                    default://正在开启/关闭
                                        imageButen.setImageResource(Utils.getResourceByReflect("icon_opening"));
                                        break;
                                }
                                // The listener reads mDatas.get(position) when clicked, so it acts
                                // on whatever row data sits at that position at click time.
                                imageButen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (ConnectFlag) {
                                            // From 0, the row is marked 99 and Open is sent; it
                                            // shows icon_opening until HandleDOControl writes 1 or
                                            // 0 from a server frame. From 1, the row is set to 0
                                            // at once and Close is sent. Any other value only
                                            // shows a toast.
                                            switch (mDatas.get(position).CmdDOStatus) {
                                                case 0://关闭
                                                    mDatas.get(position).CmdDOStatus = 99;//开启中
                                                    CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Open);//开启
                                                    break;
                                                case 1://开启
                                                    mDatas.get(position).CmdDOStatus = 0;
                                                    CmdControl(mDatas.get(position), CmdEnumHead.CmdDOStatus.Close);//关闭
                                                    break;
                                                default://正在开启/关闭
                                                    ToastUtil.showLongMessage(mContext, "阀门正在开起，请稍后再试！！");
                                                    break;
                                            }
                                            // Redraws the rows so the status just set is shown
                                            // before any reply arrives.
                                            commonRecycleViewAdapter.OnUpadteRowStatus();
                                        } else {
                                            ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                                        }

                                    }
                                });
                                break;
                            // AI-V rows: the parsed value is below 2000 → warning color, above
                            // 5000 → error color, otherwise regular. For example, 1500 is a
                            // warning, 6000 an error, and 2000 or 5000 count as regular.
                            case 3://AI-V
                                holder.setText(R.id.fDeviceAddress, "AI-V-" + mDatas.get(position).getFDeviceAddress());
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));//转换图标
                                // cmdData must hold integer text here: Integer.valueOf throws
                                // NumberFormatException for text such as "12.5", and a null
                                // cmdData throws NullPointerException at toString.
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 2000) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 5000) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            // AI-A rows use limits 1000 and 3000: for example, 800 is a warning,
                            // 3200 an error and 2000 regular.
                            case 4://AI-A
                                holder.setText(R.id.fDeviceAddress, "AI-A-" + mDatas.get(position).getFDeviceAddress());
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect(mDatas.get(position).getFResourcesRefNameAndroid()));//转换图标
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 1000) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 3000) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            // Types 5 to 8 share the limits 100 and 300 and differ only in their
                            // fixed icon name; these cases set no fDeviceAddress text.
                            case 5://TR-WD
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect("icon_trwd"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 6://TR-SD
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect("icon_trsd"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 7://LL
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect("icon_ll"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            case 8://FS
                                imageButen.setVisibility(View.GONE);
                                dataValue.setVisibility(View.VISIBLE);
                                dataValue.setText(mDatas.get(position).cmdData.toString());
                                iconImage.setImageResource(Utils.getResourceByReflect("icon_fs"));
                                if (Integer.valueOf(mDatas.get(position).cmdData.toString()) < 100) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Warning));
                                } else if (Integer.valueOf(mDatas.get(position).cmdData.toString()) > 300) {
                                    imgWarning.setVisibility(View.VISIBLE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Error));
                                } else {
                                    imgWarning.setVisibility(View.GONE);
                                    dataValue.setTextColor(mContext.getResources().getColor(R.color.color_Reglar));
                                }
                                break;
                            // Other device types show only the code, remark and name set above.
                            default:
                                break;
                        }
                        // While connected, queries just this row's device once through
                        // SearchControlStatus; otherwise shows a toast.
                        imgRefresh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ConnectFlag) {
                                    {
                                        SearchControlStatus(mDatas.get(position));
                                    }
                                } else

                                {
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                                }

                            }
                        });

                        break;
                    // 100102600: multi-value rows labelled pressure 1, pressure 2, flow and
                    // analog, with the AO line hidden and the on/off button shown.
                    case 100102600:
                        line.setVisibility(View.GONE);
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        // The headline is one-based: position 0 shows "1#".
                        headline.setText(position + 1 + "#");
                        textView1.setText("压力1:");
                        textView2.setText("压力2:");
                        textView3.setText("流量:");
                        textView4.setText("模拟量:");
                        lineAO.setVisibility(View.GONE);
                        imageBtn.setVisibility(View.VISIBLE);
                        // Only statuses 0 and 1 set an icon; other values leave the button image
                        // as it was.
                        switch (mDatas.get(position).CmdDOStatus) {
                            case 0://关闭
                                imageBtn.setImageResource(Utils.getResourceByReflect("icon_open"));
                                break;
                            case 1://开启
                                imageBtn.setImageResource(Utils.getResourceByReflect("icon_close"));
                                break;
                            default:
                                break;
                        }
                        // This toggle only flips CmdDOStatus between 0 and 1 in memory and
                        // redraws; unlike the 100102500 branch, it builds and sends no command.
                        imageBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ConnectFlag) {
                                    switch (mDatas.get(position).CmdDOStatus) {
                                        case 0:
                                            mDatas.get(position).CmdDOStatus = 1;
                                            break;
                                        case 1:
                                            mDatas.get(position).CmdDOStatus = 0;
                                            break;
                                        default:
                                            ToastUtil.showLongMessage(mContext, "阀门正在开起，请稍后再试！！");
                                            break;
                                    }
                                    commonRecycleViewAdapter.OnUpadteRowStatus();
                                } else {
                                    ToastUtil.showShortMessage(mContext, "与服务器连接断开，请稍后重试。。。。");
                                }
                            }
                        });
                        // Opens the refresh choice dialog with the pressure/flow/analog list (type
                        // 1).
                        imgRefresh2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                click2(mDatas.get(position), 1);
                            }
                        });
                        break;
                    // 100102700: temperature/humidity rows with the AO line shown and no on/off
                    // button; the headline is zero-based, so position 0 shows "设备0".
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
                        lineAO.setVisibility(View.VISIBLE);
                        imageBtn.setVisibility(View.GONE);
                        // Opens the refresh choice dialog with the temperature/humidity list (type
                        // 2).
                        imgRefresh2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                click2(mDatas.get(position), 2);
                            }
                        });
                        break;
                }
            }
        };
        recHeart.setItemAnimator(new DefaultItemAnimator());
        recHeart.setLayoutManager(new LinearLayoutManager(mContext));
        // The same adapter object stays attached for the fragment's life; later changes arrive
        // through setDatas and OnUpadteRowStatus.
        recHeart.setAdapter(commonRecycleViewAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle saveInstanceState) {
        // ButterKnife is bound again to the view returned by the base class, and unbinder is
        // replaced with this binding.
        View view = super.onCreateView(inflater, viewGroup, saveInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btn_Herat_Refresh, R.id.rel_Heart_Config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Herat_Refresh:
                // Configuration IDs 1 and 2 are the placeholder lists built in
                // showHeadConfigWindow, so bulk refresh runs only for IDs above 2; for example, ID
                // 3 calls InitControlStatus.
                if (configConfig.getFHeadConfigID() <= 2) {
                    ToastUtil.showShortMessage(mContext, "暂不支持批量刷刷新");
                } else {
                    InitControlStatus();
                }
                break;
            case R.id.rel_Heart_Config:
                // Opens the bottom dialog from which the user picks another configuration.
                showHeadConfigWindow(view);
                break;
            default:
                break;
        }
    }


    /**
     * 控件控制
     *
     * @param vHeadConfigDeviceConfigDetail
     * @param cmdDOStatus
     */
    private void CmdControl(VHeadConfigDeviceConfigDetail vHeadConfigDeviceConfigDetail, CmdEnumHead.CmdDOStatus cmdDOStatus) {
        // Builds a DO control frame for a type-2 row and sends it at once through the handler.
        // Rows of any other type only get a toast naming their type, and nothing is sent.
        try {
            Message message = Message.obtain();
            if (vHeadConfigDeviceConfigDetail.getFDeviceTypeID() != 2) {
                ToastUtil.showShortMessage(mContext, "当前控件配置关联设备，设备类型:[" + vHeadConfigDeviceConfigDetail.getFDeviceTypeID() + "]异常，请联系管理员。");
                return;
            }
            CmdHeadIO34DOControlReq cmdHeadIO34DOControlReq = new CmdHeadIO34DOControlReq();
            // The slave byte comes from the hex text in FDeviceAddress. The DO channel is picked
            // by index, so FSensorAddress "1" gives values()[0] and "4" gives values()[3];
            // non-numeric or out-of-range text throws and the catch below stops the send.
            cmdHeadIO34DOControlReq.setSlaveAddress(ConvertUtils.HEXToByte(vHeadConfigDeviceConfigDetail.getFDeviceAddress()));
            cmdHeadIO34DOControlReq.setDOAddress(CmdEnumHead.CmdDOAddress.values()[Integer.valueOf(vHeadConfigDeviceConfigDetail.getFSensorAddress())-1]);
            cmdHeadIO34DOControlReq.setCmdDOStatus(cmdDOStatus);
            cmdHeadIO34DOControlReq.BuildCmdContent();


            // The frame is parsed back into a second object only to log its readable remark next
            // to the raw content.
            CmdHeadIO34DOControlReq req = new CmdHeadIO34DOControlReq(cmdHeadIO34DOControlReq.get_CMD_Content());
            req.ParseCmdContent();

            Log.i(TAG, "CmdControl: 数据："+cmdHeadIO34DOControlReq.get_CMD_Content() +"数据解析："+req.getCmd_Remark());
            // arg1 stays 0 from Message.obtain, so MyHandle sends this frame immediately instead
            // of spacing it.
            message.what = 256;
            message.obj = cmdHeadIO34DOControlReq.get_CMD_Content();
            // handleMessage is called directly, so the send runs on the calling thread right away
            // instead of going through the message queue.
            myHandle.handleMessage(message);
        } catch (Exception e) {
            // On an exception the row keeps the status set by the click, for example 99, until a
            // server frame updates it.
            e.printStackTrace();
        }

    }

    /**
     * 查询一次
     * @param vHeadConfigDeviceConfigDetail
     */
    private void SearchControlStatus(VHeadConfigDeviceConfigDetail vHeadConfigDeviceConfigDetail) {
        // Sends one status query for a single row, chosen by its device type. DI and AI-V queries
        // go out at once, while DO queries are spaced by 500 ms.
        Message message = Message.obtain();
        try {
            switch (vHeadConfigDeviceConfigDetail.getFDeviceTypeID()) {
                // DI: arg1 0, so the query is sent immediately; the reply carries all four DI
                // channels of the slave.
                case 1://DI
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(vHeadConfigDeviceConfigDetail.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();

                    message.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 0;
                    myHandle.handleMessage(message);
                    break;
                // DO: arg1 500, so the query leaves at least 500 ms after the previous spaced send
                // (see MyHandle).
                case 2://DO
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(vHeadConfigDeviceConfigDetail.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();

                    message.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                case 3://AI-V
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(vHeadConfigDeviceConfigDetail.getFDeviceAddress()));
                    // Sensor addresses 1–4 map to V1–V4; any other number leaves the AI address
                    // unset before the frame is built.
                    switch (Integer.valueOf(vHeadConfigDeviceConfigDetail.getFSensorAddress())) {
                        case 1://V1
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2://V2
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3://V3
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4://V4
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                    }
                    cmdHeadIO34AISearchReq.BuildCmdContent();

                    // No arg1 is set here, so the AI-V query is sent immediately.
                    message.obj = cmdHeadIO34AISearchReq.get_CMD_Content();
                    message.what = 256;
                    myHandle.handleMessage(message);
                    break;
                case 4://AI-A
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq1 = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq1.setSlaveAddress(ConvertUtils.HEXToByte(vHeadConfigDeviceConfigDetail.getFDeviceAddress()));
                    // For current inputs, sensor addresses 5–8 map to I1–I4.
                    switch (Integer.valueOf(vHeadConfigDeviceConfigDetail.getFSensorAddress())) {
                        case 5://I1
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6://I2
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7://I3
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8://I4
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                    }
                    cmdHeadIO34AISearchReq1.BuildCmdContent();

                    message.obj = cmdHeadIO34AISearchReq1.get_CMD_Content();
                    message.what = 256;
                    myHandle.handleMessage(message);
                // The AI-A case has no break and falls into default, which only breaks.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 初始化设备状态
     */
    private void InitControlStatus() {
        // Queues a status query for every device in configDetails. There is one query per distinct
        // DI/DO slave, because a reply carries all four channels, and one per distinct AI channel.
        // Every query has arg1 500, so MyHandle sends them 500 ms apart.
        List<VHeadConfigDeviceConfigDetail> H_List = new ArrayList<>();
        List<VHeadConfigDeviceConfigDetail> H_List1 = new ArrayList<>();

        //******************************************开关动作|继电器***********************************************************************
        for (VHeadConfigDeviceConfigDetail forI : configDetails) {
            // DI/DO rows are de-duplicated by type and address: DO rows on slave "01" with sensors
            // 1 and 3 give a single DO query for "01".
            if (forI.getFDeviceTypeID() == 1 || forI.getFDeviceTypeID() == 2) {//类型一致
                boolean flag = true;//默认没一样
                for (VHeadConfigDeviceConfigDetail forH : H_List) {
                    if (forH.getFDeviceTypeID() == forI.getFDeviceTypeID() && forH.getFDeviceAddress().equals(forI.getFDeviceAddress())) {//存在
                        flag = false;
                    }
                }
                if (flag) {//没有相同的
                    H_List.add(forI);
                }
            }
        }
        // With arg1 500, n queries queued at uptime T leave at T+500, T+1000 and so on; the DO
        // case sets arg1 twice, and the final value 500 is the one used.
        for (VHeadConfigDeviceConfigDetail forJ : H_List) {
            Message message = Message.obtain();
            switch (forJ.getFDeviceTypeID()) {
                case 1://DI
                    CmdHeadIO34DISearchReq cmdHeadIO34DISearchReq = new CmdHeadIO34DISearchReq();
                    cmdHeadIO34DISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(forJ.getFDeviceAddress()));
                    cmdHeadIO34DISearchReq.BuildCmdContent();

                    message.obj = cmdHeadIO34DISearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                case 2://DO
                    CmdHeadIO34DOSearchReq cmdHeadIO34DOSearchReq = new CmdHeadIO34DOSearchReq();
                    cmdHeadIO34DOSearchReq.setSlaveAddress(ConvertUtils.HEXToByte(forJ.getFDeviceAddress()));
                    cmdHeadIO34DOSearchReq.BuildCmdContent();

                    message.obj = cmdHeadIO34DOSearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 0;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                default:
                    break;
            }
        }
//******************************************数值类|模拟量***********************************************************************
        for (VHeadConfigDeviceConfigDetail forI : configDetails) {
            // AI rows are de-duplicated by type, address and sensor, because each AI query names
            // one channel: AI-V sensors 1 and 2 on slave "02" give two queries.
            if (forI.getFDeviceTypeID() == 3 || forI.getFDeviceTypeID() == 4) {//AI
                boolean flag = true;//默认没一样
                for (VHeadConfigDeviceConfigDetail forH : H_List1) {
                    if (forH.getFDeviceTypeID() == forI.getFDeviceTypeID() && forH.getFDeviceAddress().equals(forI.getFDeviceAddress()) && forH.getFSensorAddress().equals(forI.getFSensorAddress())) {//存在
                        flag = false;
                    }
                }
                if (flag) {//没有相同的
                    H_List1.add(forI);
                }
            }
        }
        // These AI queries are queued after all DI/DO queries, so they follow them in the same 500
        // ms spacing.
        for (VHeadConfigDeviceConfigDetail forJ : H_List1) {
            Message message = Message.obtain();
            switch (forJ.getFDeviceTypeID()) {
                case 3://AI-V
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq.setSlaveAddress(ConvertUtils.HEXToByte(forJ.getFDeviceAddress()));
                    switch (Integer.valueOf(forJ.getFSensorAddress())) {
                        case 1://V1
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V1);
                            break;
                        case 2://V2
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V2);
                            break;
                        case 3://V3
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V3);
                            break;
                        case 4://V4
                            cmdHeadIO34AISearchReq.setAIAddress(CmdEnumHead.CmdAIAddress.V4);
                            break;
                    }
                    cmdHeadIO34AISearchReq.BuildCmdContent();

                    message.obj = cmdHeadIO34AISearchReq.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                    break;
                case 4://AI-A
                    CmdHeadIO34AISearchReq cmdHeadIO34AISearchReq1 = new CmdHeadIO34AISearchReq();
                    cmdHeadIO34AISearchReq1.setSlaveAddress(ConvertUtils.HEXToByte(forJ.getFDeviceAddress()));
                    switch (Integer.valueOf(forJ.getFSensorAddress())) {
                        case 5://I1
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I1);
                            break;
                        case 6://I2
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I2);
                            break;
                        case 7://I3
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I3);
                            break;
                        case 8://I4
                            cmdHeadIO34AISearchReq1.setAIAddress(CmdEnumHead.CmdAIAddress.I4);
                            break;
                    }
                    cmdHeadIO34AISearchReq1.BuildCmdContent();

                    message.obj = cmdHeadIO34AISearchReq1.get_CMD_Content();
                    message.what = 256;
                    message.arg1 = 500;
                    myHandle.handleMessage(message);
                // The AI-A case falls into default, which only breaks.
                default:
                    break;
            }
        }


    }


    /**
     * 接收数据(服务器)
     *
     * @param cmdStr
     */
    private void dataReceived(String cmdStr) {

        // The header is parsed first only to read the function number; the full text is then
        // parsed again by the frame class that matches that number.
        CmdHeadBase cmdHeadBase = new CmdHeadBase(cmdStr);
        cmdHeadBase.ParseCmdContent();
        switch (cmdHeadBase.getFunctionNO()) {
            // 0x01 is a DO query reply and 0x45 a DO report; both carry four DO states and go
            // through HandleDOSearch.
            case 0x01:
                CmdHeadIO34DOSearchRes cmdHeadSearchRes = new CmdHeadIO34DOSearchRes(cmdStr);
                cmdHeadSearchRes.ParseCmdContent();
                HandleDOSearch(cmdHeadSearchRes.getSlaveAddress(), cmdHeadSearchRes.CmdDOResStatus);
                break;
            // 0x42 is a DI report and 0x02 a DI query reply; both update the DI rows of the slave
            // through HandlerDIControl.
            case 0x42:
                CmdHeadIO34DISearchResReport cmdheadSearchReport = new CmdHeadIO34DISearchResReport(cmdStr);
                cmdheadSearchReport.ParseCmdContent();
                HandlerDIControl(cmdheadSearchReport.getSlaveAddress(), cmdheadSearchReport.CmdDIResStatus);
                break;
            case 0x45:
                CmdHeadIO34DOSearchResReport cmdHeadIO34DOSearchResReport = new CmdHeadIO34DOSearchResReport(cmdStr);
                cmdHeadIO34DOSearchResReport.ParseCmdContent();
                HandleDOSearch(cmdHeadIO34DOSearchResReport.getSlaveAddress(), cmdHeadIO34DOSearchResReport.CmdDOResStatus);
                break;
            case 0x02:
                CmdHeadIO34DISearchRes cmdHeadIO34DISearchRes = new CmdHeadIO34DISearchRes(cmdStr);
                cmdHeadIO34DISearchRes.ParseCmdContent();
                HandlerDIControl(cmdHeadIO34DISearchRes.getSlaveAddress(), cmdHeadIO34DISearchRes.CmdDIResStatus);
                break;
            // 0x05 carries a single DO channel and state, so only that row is updated, which
            // clears a pending 99 set by a click.
            case 0x05:
                CmdHeadIO34DOControlReq cmdHeadIO34DOControl = new CmdHeadIO34DOControlReq(cmdStr);
                cmdHeadIO34DOControl.ParseCmdContent();
                Log.i(TAG, "dataReceived: 数据："+cmdStr +"数据解析："+cmdHeadIO34DOControl.getCmd_Remark());
                HandleDOControl(cmdHeadIO34DOControl.getSlaveAddress(), cmdHeadIO34DOControl.getDOAddress(), cmdHeadIO34DOControl.getCmdDOStatus());
                break;
            case 0x03:
                // 0x03 is parsed as a server-to-app AI reply and 0x44 as an AI report; both store
                // the raw value on the matching rows.
                CmdHeadIO34AISearchRes cmdHeadAISearchRes = new CmdHeadIO34AISearchRes(cmdStr, CmdEnumHead.CMDType.ServerToApp);
                cmdHeadAISearchRes.ParseCmdContent();
                Log.i(TAG, "AI模拟量dataReceived: " + cmdStr);
                HandlerAI_V_I_Control(cmdHeadAISearchRes.getSlaveAddress(), cmdHeadAISearchRes.getAIAddress(), cmdHeadAISearchRes.getCmdDataValue());
                break;
            case 0x44:
                CmdHeadIO34AISearchResReport cmdHeadIO34AISearchResReport = new CmdHeadIO34AISearchResReport(cmdStr);
                cmdHeadIO34AISearchResReport.ParseCmdContent();
                HandlerAI_V_I_Control(cmdHeadIO34AISearchResReport.getSlaveAddress(), cmdHeadIO34AISearchResReport.getAIAddress(), cmdHeadIO34AISearchResReport.getCmdDataValue());
                break;
            // An identity reply is only logged and posts what 273, a code MyHandle's switch has no
            // case for.
            case (byte)0x99:
                Log.i(TAG, "dataReceived身份: " + cmdStr);
                myHandle.sendEmptyMessage(273);
                break;
            default:
                break;
        }
        CmdHeadIO34DOControlReq entity = new CmdHeadIO34DOControlReq(cmdStr);
        entity.ParseCmdContent();


    }

    /**
     * DO查询回复、DO上报：四路 DO 状态逐一处理
     */
    private void HandleDOSearch(byte slaveAddress, CmdEnumHead.CmdDOResStatus doResStatus) {
        // Applies the four channel states in order DO1 to DO4; each call redraws the list, so one
        // report causes four redraws.
        HandleDOControl(slaveAddress, CmdEnumHead.CmdDOAddress.DO1, doResStatus.getDO1Status());
        HandleDOControl(slaveAddress, CmdEnumHead.CmdDOAddress.DO2, doResStatus.getDO2Status());
        HandleDOControl(slaveAddress, CmdEnumHead.CmdDOAddress.DO3, doResStatus.getDO3Status());
        HandleDOControl(slaveAddress, CmdEnumHead.CmdDOAddress.DO4, doResStatus.getDO4Status());
    }

    /**
     * 控件控制|关闭|开启
     * (DO)
     *
     * @param slaveAddress
     * @param doAddress
     * @param cmdDOStatus
     */
    private void HandleDOControl(byte slaveAddress, CmdEnumHead.CmdDOAddress doAddress, CmdEnumHead.CmdDOStatus cmdDOStatus) {

        // The channel becomes one-based text to match FSensorAddress, so DO3 gives "3". The slave
        // byte is compared through ExtensionMethod.ToHexString, so FDeviceAddress has to hold the
        // same hex text form.
        String doAddressStr = String.valueOf(doAddress.ordinal() + 1);
        for (VHeadConfigDeviceConfigDetail forI : configDetails) {
            if (forI.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddress)) && forI.getFSensorAddress().equals(doAddressStr)) {//相同地址
                // Only the first type-2 row that matches is updated (break); matching rows of
                // other types are skipped and the search goes on.
                if (forI.getFDeviceTypeID() == 2) {
                    // Open writes 1 and every other state writes 0, so any reply for the channel
                    // ends a pending 99.
                    if (cmdDOStatus == CmdEnumHead.CmdDOStatus.Open) {
                        forI.CmdDOStatus = 1;//开启
                    } else {
                        forI.CmdDOStatus = 0;//关闭
                    }
                    break;
                }

            }
        }
        // The list is redrawn even when no row matched.
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 控件控制|正常/异常
     * (DI)
     *
     * @param slaveAddress
     * @param CmdDIResStatus
     */
    private void HandlerDIControl(byte slaveAddress, CmdEnumHead.CmdDIResStatus CmdDIResStatus) {
        // Every DI row on the slave is updated (no break), each from the channel named by its own
        // FSensorAddress. Sensor numbers outside 1–4 are ignored, and non-numeric text throws
        // NumberFormatException into MyHandle's catch.
        for (VHeadConfigDeviceConfigDetail forI : configDetails) {
            if (forI.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddress)) && forI.getFDeviceTypeID() == 1) {//相同地址
                switch (Integer.valueOf(forI.getFSensorAddress())) {
                    case 1://DI1
                        // A non-open state sets CmdDIStatus 0 on every channel; channels 2–4 also
                        // write "Close" into cmdData, while channel 1 leaves cmdData as it was.
                        if (CmdDIResStatus.getDI1Status() == CmdEnumHead.CmdDIStatus.Open) {
                            forI.CmdDIStatus = 1;
                        } else {
                            forI.CmdDIStatus = 0;//关闭
                        }
                        break;
                    case 2://DI2
                        if (CmdDIResStatus.getDI2Status() == CmdEnumHead.CmdDIStatus.Open) {
                            forI.CmdDIStatus = 1;
                        } else {
                            forI.CmdDIStatus = 0;//关闭
                            forI.cmdData = "Close";
                        }
                        break;
                    case 3://DI3
                        if (CmdDIResStatus.getDI3Status() == CmdEnumHead.CmdDIStatus.Open) {
                            forI.CmdDIStatus = 1;
                        } else {
                            forI.CmdDIStatus = 0;//关闭
                            forI.cmdData = "Close";
                        }
                        break;
                    case 4://DI4
                        if (CmdDIResStatus.getDI4Status() == CmdEnumHead.CmdDIStatus.Open) {
                            forI.CmdDIStatus = 1;
                        } else {
                            forI.CmdDIStatus = 0;//关闭
                            forI.cmdData = "Close";
                        }
                        break;
                }
            }
        }
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * 模拟量|电压
     *
     * @param slaveAddressByte
     * @param aiAddress
     * @param cmdDataValue
     */
    private void HandlerAI_V_I_Control(byte slaveAddressByte, CmdEnumHead.CmdAIAddress aiAddress, Object cmdDataValue) {
        // First collects the AI rows of the slave, then updates those whose FSensorAddress equals
        // the channel's ordinal plus one; for example, an ordinal of 4 matches sensor "5".
        List<VHeadConfigDeviceConfigDetail> H_List = new ArrayList<>();
        String AIAddressStr = String.valueOf(aiAddress.ordinal() + 1);
        for (VHeadConfigDeviceConfigDetail forI : configDetails) {
            if (forI.getFDeviceAddress().equals(ExtensionMethod.ToHexString(slaveAddressByte)) && (forI.getFDeviceTypeID() == 3 || forI.getFDeviceTypeID() == 4)) {//相同地址
                H_List.add(forI);
            }
        }
        for (VHeadConfigDeviceConfigDetail forI : H_List) {
            if (!AIAddressStr.equals(forI.getFSensorAddress())) {
                continue;
            }
            switch (forI.getFDeviceTypeID()) {
                case 3://AI-V

                    // The raw value object is stored as it is; convert later parses its toString
                    // as an integer for the thresholds.
                    forI.cmdData = cmdDataValue;

                    break;
                case 4://AI-I
                    forI.cmdData = cmdDataValue;

                    break;
            }
        }

        // Redraws so the new values and their warning colors show.
        commonRecycleViewAdapter.OnUpadteRowStatus();
    }


    /**
     * Collects the addresses of rows with type 4 or lower into a TreeSet, which removes duplicates
     * and sorts as text: rows "0A", "02", "02" give "02 0A".
     */
    private void IO34Address() {
        Set<String> set = new TreeSet<>();
        for (VHeadConfigDeviceConfigDetail detail : configDetails){
            if (detail.getFDeviceTypeID() <= 4){//符合IO类型
                set.add(detail.getFDeviceAddress());
            }
        }
        _DeviceAddress_IO34 = TextUtils.join(" ", set);
        // The identity command is sent only after the address string is rebuilt.
        IO34_BeatHeart();
    }

    private void IO34_BeatHeart() {
        // Builds an identity command for the IO34 protocol that carries the address string, and
        // asks TcpService to send it with status TcpOperateType_SendData.
        CmdHeadIdentityAppOld cmdHeadIdentityApp = new CmdHeadIdentityAppOld();
        cmdHeadIdentityApp.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
        cmdHeadIdentityApp.setSlaveAddress_S(_DeviceAddress_IO34);
        cmdHeadIdentityApp.BuildCmdContent();
        sendData("TcpOperateType_IO34", cmdHeadIdentityApp.get_CMD_Content(), "TcpOperateType_SendData");
    }

    /**
     * Shows the configuration list as a full-width bottom dialog; picking a different
     * configuration rebuilds the rows and asks the service to drop both TCP links.
     */
    private void showHeadConfigWindow(View view) {

        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);//显示dialog的方法
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog, null);
        RecyclerView recCamera = root.findViewById(R.id.rec_Bottom_dialog);

        recycleViewAdapter = new CommonRecycleViewAdapter<VHeadConfigConfig>(mContext, R.layout.bottom_dialog_item, configConfigs) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.textView_Type, mDatas.get(position).getFHeadSettingManageName());
                holder.getView(R.id.textView_Type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking the configuration already selected only dismisses the dialog.
                        if (configConfig.getFHeadConfigID() != mDatas.get(position).getFHeadConfigID()) {//选择的不一样
                            configConfig = mDatas.get(position);
                            tvHeadConfigConfig.setText(configConfig.getFHeadSettingManageName());//数据切换
                            // The list is cleared in place, so the adapter, which holds the same
                            // list, sees the change.
                            configDetails.clear();
                            // ID 1 gets 15 blank rows and ID 2 gets 2 blank rows with CmdDIStatus
                            // 0; other IDs are loaded from the server, which also updates the
                            // counter on success.
                            switch ((int) configConfig.getFHeadConfigID()) {
                                case 1:
                                    for (int i = 0; i < 15; i++) {
                                        VHeadConfigDeviceConfigDetail detail = new VHeadConfigDeviceConfigDetail();
                                        configDetails.add(detail);
                                    }
                                    commonRecycleViewAdapter.setDatas(configDetails);
                                    tvNumber.setVisibility(View.VISIBLE);
                                    tvNumber.setText("数量:" + configDetails.size());
                                    break;
                                case 2:
                                    for (int i = 0; i < 2; i++) {
                                        VHeadConfigDeviceConfigDetail detail = new VHeadConfigDeviceConfigDetail();
                                        detail.CmdDIStatus = 0;
                                        configDetails.add(detail);
                                    }
                                    commonRecycleViewAdapter.setDatas(configDetails);
                                    tvNumber.setVisibility(View.VISIBLE);
                                    tvNumber.setText("数量:" + configDetails.size());
                                    break;
                                default:
                                    retrieveCompanyDevice(configConfig);
                                    break;
                            }
                            // Both TCP operation types are asked to disconnect after a switch; a
                            // new identity command is sent only when retrieveCompanyDevice
                            // succeeds and reaches IO34Address.
                            sendData("TcpOperateType_TemperatureHumidit485", null, "TcpOperateType_DisConnect");
                            sendData("TcpOperateType_IO34", null, "TcpOperateType_DisConnect");
                        }
                        mCameraDialog.dismiss();
                    }
                });
            }
        };
        mCameraDialog.setContentView(root);
        recCamera.setItemAnimator(new DefaultItemAnimator());
        recCamera.setLayoutManager(new LinearLayoutManager(mContext));
        recCamera.setAdapter(recycleViewAdapter);


        // Places the dialog at the bottom at full screen width. measure(0, 0) uses an UNSPECIFIED
        // spec of size 0, so the height is the content's natural height.
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        dialogWindow.setAttributes(lp);
        mCameraDialog.show();//显示对话框

    }

    /**
     * 启动服务
     */

    private ServiceConnection conn = null;

    /**
     * Binds TcpService with BIND_AUTO_CREATE. Once connected, it registers a receive callback that
     * turns each (code, text) from the service into a message with what = code and obj = text, so
     * codes 1, 514 and 512 reach the matching handler cases.
     */
    private void onBind() {
        Intent intent = new Intent(mContext, TcpService.class);
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                TcpService tcpServe = ((TcpService.Binder) iBinder).getService();
                //接收首部数据回传
                tcpServe.setReceiveHeratCallback(new ReceiveCallback() {
                    @Override
                    public void onRecvie(int i, String cmdstr) {
                        Log.i(TAG, "onRecvie: 接收首部的数据" + cmdstr);
                        Message message = Message.obtain();
                        message.obj = cmdstr;
                        message.what = i;
                        // handleMessage is called directly, so each received frame is processed on
                        // the thread that runs the callback instead of going through the queue.
                        myHandle.handleMessage(message);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        // conn is stored in a field so onDestroyView can unbind this same connection.
        mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }

    /**
     * Each call starts TcpService with three extras: the operation type, the data (null for
     * disconnect requests) and the status that tells the service what to do.
     */
    private void sendData(String tcpOperateType, String data, String tcpOperateType_status) {
        Intent intent = new Intent(mContext, TcpService.class);
        intent.putExtra("TcpOperateType", tcpOperateType);
        intent.putExtra("data", data);
        intent.putExtra("TcpOperateType_Status", tcpOperateType_status);
        mContext.startService(intent);
    }


    /**
     * Shows a single-choice dialog; type 1 lists pressure, flow and analog, and type 2 lists the
     * three temperature/humidity pairs. Choosing an item only dismisses the dialog, and any other
     * type shows just the title.
     */
    public void click2(VHeadConfigDeviceConfigDetail vHeadConfigDeviceConfigDetail, int tpye) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择刷新的内容：");
        String[] array1 = {"压力1", "压力2", "流量", "模拟量"};
        String[] array2 = {"温湿度1", "温湿度2", "温湿度3"};
        switch (tpye) {
            case 1:
                builder.setSingleChoiceItems(array1, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        CharSequence str = array1[which];
                        dialog.dismiss();
                    }
                });
                break;

            case 2:
                builder.setSingleChoiceItems(array2, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        CharSequence str = array2[which];
                        dialog.dismiss();
                    }
                });
                break;

        }

        builder.show();
    }


    /**
     * Runs the fragment's TCP traffic: connection state changes, command sends with optional
     * spacing, and parsing of received frames.
     */
    class MyHandle extends Handler {
        /**
         * Uptime in milliseconds of the last spaced send; it starts at 0 and only moves forward.
         */
        private long nextSendTime;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 1://连接成功
                        ToastUtil.showShortMessage(mContext, "连接成功！！");
                        // The connection icon and ConnectFlag change together, so the icon shows
                        // whether DO clicks will be sent.
                        ConnectFlag = true;
                        imagConnent.setImageResource(R.drawable.icon_stlj);

                        break;
                    case 514://连接断开
                        ConnectFlag = false;
                        imagConnent.setImageResource(R.drawable.icon_dkjz);
                        break;
                    case 256://发送命令
                        if (msg.arg1 > 0) {
                            // A spaced command is scheduled at max(previous slot, now) plus arg1
                            // and re-posted with arg1 0, so it sends on arrival. Three 500 ms
                            // commands queued at uptime 10000 leave at 10500, 11000 and 11500; a
                            // fourth queued at 12000 leaves at 12500.
                            nextSendTime = Math.max(nextSendTime, SystemClock.uptimeMillis()) + msg.arg1;
                            sendMessageAtTime(obtainMessage(256, 0, 0, msg.obj), nextSendTime);
                            break;
                        }
                        // Every command goes out under the IO34 operation type, then the rows are
                        // redrawn so pending states show.
                        sendData("TcpOperateType_IO34", msg.obj.toString(), "TcpOperateType_SendData");
                        Log.i(TAG, "handleMessage: 发送数据"+msg.obj.toString());
                        commonRecycleViewAdapter.OnUpadteRowStatus();
                        break;
                    case 512://接收数据
                        // Received text is parsed and applied to the rows in dataReceived.
                        dataReceived(msg.obj.toString());
                        break;
                }
            } catch (Exception ex) {
                // Exceptions from any case, such as a frame that fails to parse, are printed and
                // swallowed, so later messages are still handled.
                ex.printStackTrace();
            }
        }
    }
}
