/*
 * Shows the valves of the user's default land plot as a list, keeps them in step with live
 * messages from their base stations, and lets the user control them singly or in bulk. initData
 * asks the server for the stations and then the valves. QueryDevice feeds InitDeviceClient, which
 * registers each station with deviceClientListener and connects it. Device events come back
 * through handler on the handler's looper, go to DeviceEvent, and there update the shared
 * VBaseValveNewBean objects in listData, found by valve MAC, before the matching row is redrawn.
 * Button handlers send commands through PageUtils and, once a send succeeds, set the bean's
 * in-progress state ahead of the device's reply. listCheck holds the multi-selection, listOffline
 * holds the offline stations, and onDestroyView undoes the setup.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.ServiceProxy.WakenSocket;
import com.telvavio.dgmisnet.activity.LogRecordActivity;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.SmallAngleControlModel;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.clientaggregation.aliyunIot.CmdContentBuilder;
import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension.DeviceEventArgs;
import com.telvavio.dgmisnet.clientaggregation.listener.DeviceClientListener;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.clientaggregation.utils.PageUtils;
import com.telvavio.dgmisnet.extend_activity.activity.ExcelShowListActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdBase;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCtrlValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTRefreshValveRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValueUpdateReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTValveWorkingPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdPTCmdTimeOutPushRes;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTTimedRefreshReq;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_common.ValveOperationType;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.view.SearchView;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentWaterNew_Test extends BaseFragment {
    private static final String TAG = "FragmentWaterNew_Test";//标记
    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroyView only
     * while it still points at this fragment, so a newer instance is never wiped by an older one
     * being destroyed.
     */
    public  static FragmentWaterNew_Test MainAct;
    private Context mContext;//上下文内容

    @BindView(R.id.rec_water_list)
    RecyclerView recyclerView;//阀门列表

    /**
     * Row adapter over listData, built in initControl. Every redraw goes through its
     * OnUpadteItemStatus, OnUpadteRowStatus or setDatas, so it must exist before any device event
     * or button handler runs.
     */
    private CommonRecycleViewAdapter recycleViewAdapter;//设备控阀列表

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;//APP页面布局控件
    @BindView(R.id.tv_titleMain)
    TextView tvTitleMain;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.btn_valve_open_water)
    Button btnOpenWater;
    @BindView(R.id.img_off_line)
    ImageView imgOffLine;
    @BindView(R.id.progesss_value)
    TextView progesssValue;
    @BindView(R.id.re_off_line)
    RelativeLayout reOffLine;//基站离线提示
    @BindView(R.id.relaPro)
    RelativeLayout relaPro;
    @BindView(R.id.textclock)
    TextClock textclock;
    @BindView(R.id.tv_off_line)
    TextView tvOffLine;//离线基站文本

    //region 控阀参数对象
    public List<SmallAngleControlModel> smallAngeList = new ArrayList<>(); // 小角度参数对象
    //endregion

    //region 阀门参数对象
    public List<VBaseValveNewBean> listData = new ArrayList<>();// 全部阀门数据
    //endregion

    //region 设备实体类
    public DeviceClientListener deviceClientListener = new DeviceClientListener();//聚合包的附属类
    /**
     * Station rows from the last successful QueryDevice call. The whole list is replaced on each
     * success and is read only by InitDeviceClient.
     */
    List<VBaseStationBean> _list_Device = new ArrayList<>();//基站列表
    /**
     * Connection parameters built from _list_Device for stations that have a connect number. The
     * same list goes to deviceClientListener.AddDeviceList and backs the station popup, so both
     * always show the same set.
     */
    List<DevicePara> _List_DevicePara = new ArrayList<>();
    /**
     * Codes of stations last reported offline. A set keeps a station that is reported offline
     * twice from being listed twice in the banner.
     */
    private Set<String> listOffline = new HashSet<>();
    //endregion

    //阀门参数
    private List<VBaseValveNewBean> listCheck = new ArrayList<>();

    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.check_All)
    CheckBox checkAll;//全选阀门按钮
    /**
     * Gives the SearchView its source list, its match rule and a way to push filtered results into
     * the row adapter.
     */
    SearchView.SearchWay<VBaseValveNewBean> searchWay = null;//查询的阀门列表
    /**
     * Optional outside listener. After a state change it is called with a null argument as a plain
     * "something changed" signal, not with the event itself.
     */
    private DeviceEventCallback deviceEventCallback=null;
    private double FStandardPressure_Min = 60.0;
    private double FStandardPressure_Max = 60.0;

    public static FragmentWaterNew_Test getInstance(String title, String url) {
        FragmentWaterNew_Test fragmentWater_new = new FragmentWaterNew_Test();
        Bundle bundle = new Bundle();
        fragmentWater_new.setArguments(bundle);

        return fragmentWater_new;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // 加载menu文件到布局
        inflater.inflate(R.menu.menu_main, menu);
        Log.i(TAG, "onCreateOptionsMenu: 加载成功");
    }

    // 点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showShortToast("xianhis ");
        return super.onOptionsItemSelected(item);
    }

    //region 初始化加载

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Set before binding so that outside code reaching MainAct during setup already sees this
        // instance.
        MainAct =this;
        View v_main = View.inflate(getContext(), R.layout.fragment_valve_water_test, null);
        unbinder = ButterKnife.bind(this, v_main);
        // Device callbacks may come on a thread that is not the UI thread, so each event is
        // wrapped in a Message and replayed through handler rather than touching views directly.
        deviceClientListener.setDeviceEventCallback(new DeviceEventCallback() {
            @Override
            public void DeviceClient_DeviceEvent(DeviceEventArgs value) {//设备事件转到主线程处理
                // Message.obtain reuses a pooled Message. The DeviceEventArgs rides in obj and is
                // cast back in handleMessage.
                Message message=Message.obtain();
                message.obj=value;
                handler.sendMessage(message);
            }
        });
        // Built before initView() runs because initView hands it to searchView right away.
        // Building it later would leave the search box with no data source.
        searchWay = new SearchView.SearchWay<VBaseValveNewBean>() {//回调查询到的阀门信息
            @Override
            public List getData() {
                return listData;
            }

            @Override
            public boolean matchItem(VBaseValveNewBean bean, String keyword) {
                // Matches on the keyword as a substring of the MAC, the valve number or the
                // customer number. A null value in any of these fields would throw here, so the
                // bean fields are expected to be non-null.
                return (bean.getFValveMac().contains(keyword) || bean.getFValveNo().contains(keyword) || bean.getFValveCustomerNo().contains(keyword));
            }

            @Override
            public void update(List newList) {
                // Filtered results replace the adapter data only. listData keeps every valve, so
                // clearing the search can restore the full list from getData.
                recycleViewAdapter.setDatas(newList);
            }
        };
        // Runs after ButterKnife.bind because initView reads the bound searchView, checkAll and
        // recyclerView fields.
        initView();
        return v_main;
    }

    @Override
    protected void initData() {
        // The two queries run asynchronously and in parallel, so the valve list may arrive before
        // or after the stations connect. Device messages for valves not yet loaded are dropped by
        // CmdHandler's MAC lookup.
        try {
            QueryDevice();//查询基站
            QueryLandValveAndShape();//初始化阀门
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindView(R.id.flt_btn)
    FloatingActionButton fltBtn;
    @BindView(R.id.searchView)
    SearchView searchView;//查询界面

    private void initView() {
        // The host activity is used as the context for toasts, dialogs, vibration and network
        // calls for the rest of the fragment's life.
        mContext = super.getActivity();
        Log.i(TAG, "resultList: searchWay ==null" + (searchWay == null));
        // The SearchView must receive searchWay before the user types, or it has nowhere to read
        // valves from.
        searchView.setmSearch(searchWay);
        Log.i(TAG, "resultList: searchView.getSearchWay() ==null" + (searchView.getSearchWay() == null));
        initControl();//初始化控阀操作界面
        // Toggling the header checkbox selects or clears every loaded valve, not just the rows
        // shown by a search filter.
        checkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckAll(isChecked);
            }
        });
    }

    /**
     * Keeps listCheck and each bean's isCheck flag in step. When checking, contains() stops a
     * valve that was already picked by a row click from being added twice. When unchecking, every
     * loaded valve leaves listCheck.
     */
    private void setCheckAll(boolean check) {
        if (check) {
            for (VBaseValveNewBean data : listData) {
                if (!listCheck.contains(data)) {
                    listCheck.add(data);
                }
                data.isCheck = check;
            }
        } else {
            for (VBaseValveNewBean data : listData) {
                data.isCheck = check;
                listCheck.remove(data);
            }
        }
        // One full redraw after the loop, rather than one per row, so every checkbox shows the new
        // state at once.
        recycleViewAdapter.OnUpadteRowStatus();
    }

    /**
     * Binds each row from its bean and wires all row buttons. Because rows are recycled, every
     * view whose look depends on state is reset here before the state-specific switch styles it.
     */
    private void initControl() {//初始化阀门列表
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.item_valve_water_test, listData) {

            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Stores the row index on the bean. Device-message handlers and the fine-tune path
                // use this index to redraw only that row, so it is only valid once the row has
                // been bound.
                mDatas.get(position).position=position;//记录索引
                // 取阀门号中"-"之前的组号
                String str = mDatas.get(position).getFValveNo().substring(0, mDatas.get(position).getFValveNo().indexOf("-") + 1);
                //设置阀门组
                holder.setText(R.id.tv_sticky_header_view, str + "组阀门");
                //设置电池温度显示
                holder.setText(R.id.tv_FBatteryTemperature,"温度:" + mDatas.get(position).getFBatteryTemperature() + "℃");
                //设置阀门mac地址
                holder.setText(R.id.tv_FValveMac, mDatas.get(position).getFValveMac());
                //设置阀门唯一序号
                holder.setText(R.id.tv_water_item_FValveNo, mDatas.get(position).getFValveNo());
                //设置阀门编号
                holder.setText(R.id.tv_water_item_FValveDirection, "编码:" + mDatas.get(position).getFValveCustomerNo());
                //设置阀门电量百份比  充电中(90%)    90%
                holder.setText(R.id.tv_water_item_FElectricQuantity, "电量:" + (mDatas.get(position).getFChargingState() == 1 ? "充电中(" + (int) mDatas.get(position).getFElectricQuantity() + "%)" : (int) mDatas.get(position).getFElectricQuantity() + "%"));
                // Pressure display depends on a user setting: "1" shows a coloured level word, "2"
                // shows raw kPa values, "3" shows both. Any other value leaves these TextViews as
                // they were left by the row previously bound to this holder.
                TextView FPressureLeft = holder.getView(R.id.tv_water_item_FPressureLeft);
                TextView FPressureRight = holder.getView(R.id.tv_water_item_FPressureRight);
                //设置压力显示
                switch (UserInfoUtils.getUserLanfConfig().getFParameter_1()) {
                    // An empty level text is shown as "低". For example, an empty left level gives
                    // "①压:低".
                    case "1"://显示文本（高中低）
                        String str1 = "①压:" + (ValidateUtils.isEmpty(mDatas.get(position).getFPressureLeftText()) ? "低" : mDatas.get(position).getFPressureLeftText());
                        SpannableString ss = new SpannableString(str1);
                        // The span covers index 3 to 4, the single level character after the
                        // three-character prefix "①压:". In "①压:高" that is "高". The ClickableSpan
                        // is used only for its updateDrawState hook to colour that character.
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                            }
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // "高" takes the error colour and "中" the regular colour. Any other
                                // text, including the "低" default, keeps the default text colour,
                                // and the underline is removed in every case.
                                switch (ValidateUtils.isEmpty(mDatas.get(position).getFPressureLeftText()) ? "低" : mDatas.get(position).getFPressureLeftText()) {
                                    case "高":
                                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_Error));
                                        ds.setUnderlineText(false);
                                        break;
                                    case "中":
                                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_Reglar));
                                        ds.setUnderlineText(false);
                                        break;
                                    default:
                                      ds.setUnderlineText(false);
                                        break;
                                }
                            }
                        }, 3, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        FPressureLeft.setText(ss);
                        // LinkMovementMethod lets the TextView dispatch to the ClickableSpan. Here
                        // onClick is empty, so nothing happens on a tap.
                        FPressureLeft.setMovementMethod(LinkMovementMethod.getInstance());
                        String str2 = "②压:" + (ValidateUtils.isEmpty(mDatas.get(position).getFPressureRightText()) ? "低" : mDatas.get(position).getFPressureRightText());
                        SpannableString ss2 = new SpannableString(str2);
                        ss2.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                switch (ValidateUtils.isEmpty(mDatas.get(position).getFPressureRightText()) ? "低" : mDatas.get(position).getFPressureRightText()) {
                                    case "高":
                                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_Error));
                                        ds.setUnderlineText(false);
                                        break;
                                    case "中":
                                        ds.setColor(ContextCompat.getColor(mContext, R.color.color_Reglar));
                                        ds.setUnderlineText(false);
                                        break;
                                    default:
                                       ds.setUnderlineText(false);
                                        break;                                }
                            }
                        }, 3, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        FPressureRight.setText(ss2);
                        FPressureRight.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    // Raw values come straight from the bean with a fixed kPa label and no level
                    // word.
                    case "2"://显示数字
                        FPressureLeft.setText("①压(kpa):" + mDatas.get(position).getFPressureLeft());
                        FPressureRight.setText("②压(kpa):" + mDatas.get(position).getFPressureRight());
                        break;
                    // Shows the number followed by the level text in brackets. An empty level text
                    // gives "()" here, because this branch has no "低" fallback.
                    case "3"://显示全部
                        FPressureLeft.setText("①压:" + mDatas.get(position).getFPressureLeft() + "(" + mDatas.get(position).getFPressureLeftText() + ")");
                        FPressureRight.setText("②压:" + mDatas.get(position).getFPressureRight() + "(" + mDatas.get(position).getFPressureRightText() + ")");
                        break;
                }
                // Device type picks which sensor side is shown: 0 shows both sides, 1 shows only
                // side ①, 2 shows only side ②. Any other type shows dashes on both sides.
                holder.setText(R.id.tv_water_item_FTemperatureText, "①温:" + ((mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1) ? mDatas.get(position).getFTemperatureText() + "℃" : "——"));
                holder.setText(R.id.tv_water_item_FHumidityText, "①湿:" + ((mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1) ? mDatas.get(position).getFHumidityText() + "%" : "——"));
                holder.setText(R.id.tv_water_item_FTemperatureRightText, "②温:" + ((mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 2) ? mDatas.get(position).getFTemperatureRightText() + "℃" : "——"));
                holder.setText(R.id.tv_water_item_FHumidityRightText, "②湿:" + ((mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 2) ? mDatas.get(position).getFHumidityRightText() + "%" : "——"));
                //Checkbox选中
                CheckBox cb = (CheckBox) holder.getView(R.id.item_cb);
                // The checkbox only reflects the bean. Selection is changed through the row click
                // listener further down, which keeps isCheck and listCheck in step.
                cb.setChecked(mDatas.get(position).isCheck);
                //region 微小角度动作按钮
                Button Turn_On_Left_Up = holder.getView(R.id.btn_Turn_On_Left_Up);
                Button Turn_On_Left_Down = holder.getView(R.id.btn_Turn_On_Left_Down);
                Button Turn_On_Right_Up = holder.getView(R.id.btn_Turn_On_Right_Up);
                Button Turn_On_Right_Down = holder.getView(R.id.btn_Turn_On_Right_Down);
                // All four fine-tune buttons start hidden. Only the type-2 valve states 20, 21, 30
                // and 31 below make a pair visible again, so a recycled row never shows stale
                // buttons.
                Turn_On_Left_Up.setVisibility(View.GONE);
                Turn_On_Left_Down.setVisibility(View.GONE);
                Turn_On_Right_Up.setVisibility(View.GONE);
                Turn_On_Right_Down.setVisibility(View.GONE);
                //endregion

                //定义item的组件
                ImageView img = holder.getView(R.id.img_log_record);//查看日志按钮
                ImageView img_qg = holder.getView(R.id.image_qg);//阀门状态图标
                ImageView img_refresh = holder.getView(R.id.refresh);//刷新阀门状态按钮
                // A refresh status of 0 shows the idle icon, and any other value shows the
                // in-progress icon. refreshValue sets it to 1, and ParseCmdNode or a
                // working-mode-1 push sets it back to 0.
                img_refresh.setImageResource(mDatas.get(position).getFRefreshStatus() == 0 ? R.drawable.icon_refresh : R.drawable.icon_refreshing);//设置刷新阀门状态
                ImageView img_alarm = holder.getView(R.id.alarm);//阀门报警按钮
                // The alarm icon, the error and offline icons, and the warning line all start
                // hidden and are shown again only if the error text below is non-empty.
                img_alarm.setVisibility(View.INVISIBLE);//初始阀门状态时不可见
                ImageView img_error = holder.getView(R.id.img_error);//阀门错误提示
                ImageView imgLost = holder.getView(R.id.img_off_line);//阀门断线提示
                img_error.setVisibility(View.GONE);//阀门出错按钮不可见
                imgLost.setVisibility(View.GONE);//断线按钮不可见
                TextView tvError = holder.getView(R.id.tv_error);//文本warning
                LinearLayout liError=holder.getView(R.id.li_err);
                liError.setVisibility(View.GONE);//线性布局，里面是文本warning
                // Gathers every control button so PageUtils.setBtnList can give all of them a base
                // style before one of them is highlighted for the current valve state.
                List<Button> listBtn = new ArrayList<>();
                listBtn.add(Turn_On_Left_Up);
                listBtn.add(Turn_On_Left_Down);
                listBtn.add(Turn_On_Right_Up);
                listBtn.add(Turn_On_Right_Down);
                //选择阀门全开,全关。左开，右开操作文本
                Button btnOpen_Full = holder.getView(R.id.btn_water_FOpenStatus);
                btnOpen_Full.setText(R.string.full_open);
                listBtn.add(btnOpen_Full);
                Button btnClose_Full = holder.getView(R.id.btn_water_FCloseStatus);
                // Type 1 valves label this button as full close and all other types as plain
                // close. The type-1 branch below sets the same label again.
                btnClose_Full.setText(mDatas.get(position).getFValveTypeID() == 1 ? R.string.full_close : R.string.close);
                listBtn.add(btnClose_Full);
                Button btnOpen_Left = holder.getView(R.id.btn_water_FOpenStatus1);
                btnOpen_Left.setText(R.string.left_open);
                listBtn.add(btnOpen_Left);
                Button btnOpen_Right = holder.getView(R.id.btn_water_FOpenStatus2);
                btnOpen_Right.setText(R.string.right_open);
                listBtn.add(btnOpen_Right);
                // Must run before the status switch. Otherwise the base styling would overwrite
                // the highlight set by PageUtils.setBtnBack.
                PageUtils.setBtnList(mContext,listBtn);
                VBaseValveNewBean model = mDatas.get(position);
                // The stored error code is replaced by PageUtils.ErrorCode's result for the user's
                // language settings, so the bean afterwards holds the converted text rather than
                // the raw value.
                model.setFErrorCode(PageUtils.ErrorCode(UserInfoUtils.getUserLanfConfig(),
                        mDatas.get(position).getFErrorCode()));
                // An empty converted code clears the warning flag and a non-empty one sets it. The
                // flag is therefore rebuilt on each bind and not kept from the server.
                if (model.getFErrorCode().equals("")) {
                    model.setFIsWarning(0);
                    model.setFErrorCode("");
                } else {
                    model.setFIsWarning(1);
                }
                if (model.getFIsWarning() == 1) {
                    img_alarm.setVisibility(View.VISIBLE);
                    liError.setVisibility(View.VISIBLE);
                    tvError.setText(model.getFErrorCode());
                    // The offline icon depends on a substring of the converted error text, so it
                    // only works when that text contains the phrase in exactly this form.
                    if (model.getFErrorCode().contains("水阀离线")) {
                        imgLost.setVisibility(View.VISIBLE);
                        imgLost.setImageResource(R.drawable.icon_valve_offline);
                    }
                    // Error text longer than four characters also shows the warning icon. Shorter
                    // non-empty text shows only the alarm icon and the warning line.
                    if (model.getFErrorCode().length() > 4) {
                        img_error.setVisibility(View.VISIBLE);
                        img_error.setImageResource(R.drawable.icon_valve_warning_1);
                    }
                }
                // Only valve types 1 and 2 get state styling. Rows of any other type keep the base
                // button styles and whatever status image the recycled holder last had.
                switch (model.getFValveTypeID()) {//阀门的型号，2是L型阀门
                    case 1:
                        //阀门全开
                        btnOpen_Full.setVisibility(View.VISIBLE);
                        btnClose_Full.setText(R.string.full_close);//阀门全关

                        // For type 1, states 10 and 11 highlight the close button, 20 and 21 the
                        // right-open button, 30 and 31 full open, and 40 and 41 left open. Each
                        // even code uses the settled colour and each odd code uses the in-progress
                        // colour.
                        switch (model.getFValveCtrlStatus()) {//判断阀门的状态
                            case 10:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_close_t);//阀门全关设为关闭
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.color_Close),
                                        getResources().getColor(R.color.text_btn_color));//阀门关闭样式
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());//阀门关闭
                                break;
                            case 11:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_close_t);
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.Color_Opening),//阀门关闭中样式
                                        getResources().getColor(R.color.textColor_Opening));//按钮字体颜色
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());//阀门关闭中
                                break;
                            // The highlighted button's label is replaced by the server's status
                            // text, so the button shows the current state rather than the action.
                            case 20:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_02open_t);
                                PageUtils.setBtnBack(mContext, btnOpen_Right,
                                        getResources().getColor(R.color.color_Open),//阀门开启样式
                                        getResources().getColor(R.color.text_btn_color));//按钮字体颜色
                                btnOpen_Right.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 21:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_02open_t);
                                PageUtils.setBtnBack(mContext, btnOpen_Right,
                                        getResources().getColor(R.color.Color_Opening),//阀门开启中样式
                                        getResources().getColor(R.color.textColor_Opening));//按钮字体颜色
                                btnOpen_Right.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 30:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_open_t);
                                btnOpen_Full.setText(mDatas.get(position).getFOpenStatusText());
                                PageUtils.setBtnBack(mContext, btnOpen_Full,
                                        getResources().getColor(R.color.color_Open),//阀门开启样式
                                        getResources().getColor(R.color.text_btn_color));
                                break;
                            case 31:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_open_t);
                                PageUtils.setBtnBack(mContext, btnOpen_Full,
                                        getResources().getColor(R.color.Color_Opening),//阀门开启中样式
                                        getResources().getColor(R.color.textColor_Opening));
                                btnOpen_Full.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 40:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_01open_t);
                                PageUtils.setBtnBack(mContext, btnOpen_Left,
                                        getResources().getColor(R.color.color_Open),//阀门开启样式
                                        getResources().getColor(R.color.text_btn_color));
                                btnOpen_Left.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 41:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_01open_t);
                                PageUtils.setBtnBack(mContext, btnOpen_Left,
                                        getResources().getColor(R.color.Color_Opening),//阀门开启中样式
                                        getResources().getColor(R.color.textColor_Opening));
                                btnOpen_Left.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                        }
                        break;
                    // Type 2 has no full-open action, so that button is hidden. States 20/30 show
                    // a settled right/left open with its fine-tune pair, 21/31 show the same pair
                    // disabled while moving, and 40/41 highlight the close button.
                    case 2:
                        btnOpen_Full.setVisibility(View.GONE);
                        switch (model.getFValveCtrlStatus()) {//阀门控制状态（Off（10）：关，Closing(11)，：关闭中，Open（20）：右开， Openning（21）：右开中， FullOpen（30）：左开， FullOpenning（31）：左开中,
                                                     //HalfOpen（40）：1/2开，HalfOpenning（41）：1/2开中）
                            case 10:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_360_t);
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.color_Close),// 阀门关闭样式
                                        getResources().getColor(R.color.text_btn_color));
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());//阀门关闭
                                break;
                            case 11:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_360_t);
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.Color_Opening),// 阀门关闭中样式
                                        getResources().getColor(R.color.textColor_Opening));
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());//阀门关闭中
                                break;
                            case 20:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_02open_lv);
                                PageUtils.setBtnBack(mContext, btnOpen_Right,
                                        getResources().getColor(R.color.color_Open),//阀门开启样式
                                        getResources().getColor(R.color.text_btn_color));
                                btnOpen_Right.setText(mDatas.get(position).getFOpenStatusText());

                                // The right fine-tune pair appears only while the valve sits in
                                // the right-open state. The left pair likewise appears only in the
                                // left-open states.
                                Turn_On_Right_Up.setVisibility(View.VISIBLE);
                                Turn_On_Right_Down.setVisibility(View.VISIBLE);

                                // A range ID of 0 greys out and disables the "up" button and swaps
                                // the status image, while "down" stays enabled. Any other range ID
                                // enables both.
                                if (model.getFRangeID() == 0) {
                                    mDatas.get(position).getFIsWarning();
                                    img_qg.setImageResource(R.drawable.icon_02open_l);
                                    PageUtils.setBtnBack(mContext, Turn_On_Right_Up,//按钮背景变灰色
                                            getResources().getColor(R.color.colorGray),
                                            getResources().getColor(R.color.text_btn_color));
                                    Turn_On_Right_Up.setEnabled(false);
                                } else {
                                    Turn_On_Right_Up.setEnabled(true);
                                }
                                Turn_On_Right_Down.setEnabled(true);
                                break;
                            case 21:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_02opening_l);
                                PageUtils.setBtnBack(mContext, btnOpen_Right,
                                        getResources().getColor(R.color.Color_Opening),//阀门开启中样式
                                        getResources().getColor(R.color.textColor_Opening));
                                btnOpen_Right.setText(mDatas.get(position).getFOpenStatusText());//阀门开启中

                                Turn_On_Right_Up.setVisibility(View.VISIBLE);
                                Turn_On_Right_Down.setVisibility(View.VISIBLE);

                                // While the valve is still moving, the fine-tune buttons are shown
                                // but disabled, so no second fine-tune command can be sent until a
                                // settled state arrives.
                                Turn_On_Right_Up.setEnabled(false);
                                Turn_On_Right_Down.setEnabled(false);
                                break;
                            case 30:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_01open_lv);
                                PageUtils.setBtnBack(mContext, btnOpen_Left,
                                        getResources().getColor(R.color.color_Open),//阀门开启样式
                                        getResources().getColor(R.color.text_btn_color));
                                btnOpen_Left.setText(mDatas.get(position).getFOpenStatusText());//阀门开启

                                Turn_On_Left_Up.setVisibility(View.VISIBLE);
                                Turn_On_Left_Down.setVisibility(View.VISIBLE);
                                // Same rule as the right side: with range ID 0, "up" is greyed out
                                // and disabled and "down" stays usable.
                                if (model.getFRangeID() == 0) {
                                    mDatas.get(position).getFIsWarning();
                                    img_qg.setImageResource(R.drawable.icon_01open_l);
                                    PageUtils.setBtnBack(mContext, Turn_On_Left_Up,//按钮背景变灰色
                                            getResources().getColor(R.color.colorGray),
                                            getResources().getColor(R.color.text_btn_color));
                                    Turn_On_Left_Up.setEnabled(false);
                                } else {
                                    Turn_On_Left_Up.setEnabled(true);
                                }
                                Turn_On_Left_Down.setEnabled(true);
                                break;
                            case 31:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_01opening_l);
                                PageUtils.setBtnBack(mContext, btnOpen_Left,
                                        getResources().getColor(R.color.Color_Opening),//阀门开启中样式
                                        getResources().getColor(R.color.textColor_Opening));
                                btnOpen_Left.setText(mDatas.get(position).getFOpenStatusText());//阀门开启中

                                Turn_On_Left_Up.setVisibility(View.VISIBLE);
                                Turn_On_Left_Down.setVisibility(View.VISIBLE);

                                Turn_On_Left_Up.setEnabled(false);
                                Turn_On_Left_Down.setEnabled(false);
                                break;
                            // For type 2, states 40 and 41 only style the close button with the
                            // closed colour. The fine-tune buttons stay hidden.
                            case 40:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_270_t);
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.color_Close),//阀门关闭样式
                                        getResources().getColor(R.color.text_btn_color));
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 41:
                                mDatas.get(position).getFIsWarning();
                                img_qg.setImageResource(R.drawable.icon_360_t);
                                PageUtils.setBtnBack(mContext, btnClose_Full,
                                        getResources().getColor(R.color.color_Close),
                                        getResources().getColor(R.color.text_btn_color));
                                btnClose_Full.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                        }
                }
                // The toast shows the converted error text stored on the bean during this bind.
                img_alarm.setOnClickListener(new View.OnClickListener() {//阀门报警点击事件
                    @Override
                    public void onClick(View v) {
                        showShortToast(model.getFErrorCode());
                    }
                });

                img.setOnClickListener(new View.OnClickListener() {//查看日志按钮事件
                    @Override
                    public void onClick(View v) {
                        // The pattern {0, 300} waits 0 ms and then vibrates for 300 ms. A repeat
                        // index of -1 plays it once.
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        long[] pattern = {0, 300};               // OFF/ON /ms
                        vibrator.vibrate(pattern, -1);
                        Intent intent = new Intent(mContext, LogRecordActivity.class);
                        // The whole bean is passed to the log screen as a Gson string in the
                        // "VBaseValveNewBean" extra, so the receiver must parse it back with the
                        // same bean type.
                        intent.putExtra("VBaseValveNewBean", GsonUtils.GsonString(mDatas.get(position)));//获取阀门信息转换成Gson对象
                        startActivity(intent);
                    }
                });
                //刷新阀门状态
                img_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the bean and position captured at bind time. refreshValue redraws
                        // this row once the send succeeds.
                        refreshValue(model, position);
                    }
                });

                //全开实现
                btnOpen_Full.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full open sends operation 1 only for type 1 valves. For types 2, 3 and 4
                        // the click does nothing.
                        switch (model.getFValveTypeID()) {
                            case 1:
                                executeValue(model, 1, position);
                                break;
                            case 2:
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                    }
                });
                //全关设置
                btnClose_Full.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close is sent as operation 0 for every valve type. executeValue still
                        // skips it when the valve already faces the closed direction.
                        executeValue(model, 0, position);
                    }
                });
                //左开状态设置
                btnOpen_Left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button means different things by type: type 1 sends operation 2
                        // (left open), types 2 and 3 send operation 1, and type 4 does nothing.
                        switch (model.getFValveTypeID()) {
                            case 1:
                                executeValue(model, 2, position);
                                break;
                            case 2:
                            case 3:
                                executeValue(model, 1, position);
                                break;
                            case 4:
                                break;
                        }
                    }
                });

                //右开状态设置
                btnOpen_Right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Right open is always operation 3, whatever the valve type.
                        executeValue(model, 3, position);
                    }
                });
                //左微调
                Turn_On_Left_Down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These four handlers call the ValveOperationType overload, which rejects
                        // any valve that is not type 2 before sending.
                        executeValue(model, ValveOperationType.Turn_Left_Down);
                    }
                });
                //左微调
                Turn_On_Left_Up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeValue(model, ValveOperationType.Turn_Left_Up);
                    }
                });
                //右微调
                Turn_On_Right_Up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeValue(model, ValveOperationType.Turn_Right_Up);
                    }
                });
                //右微调
                Turn_On_Right_Down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeValue(model, ValveOperationType.Turn_Right_Down);
                    }
                });
                /*选中按钮设置*/
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles selection by hand: unselecting removes the bean from listCheck,
                        // and selecting appends it. Only this row is redrawn, not the whole list.
                        if (model.isCheck) {
                            model.isCheck = false;
                            listCheck.remove(model);
                        } else {
                            model.isCheck = true;
                            listCheck.add(model);
                        }
                        recycleViewAdapter.OnUpadteItemStatus(position);
                    }
                });
                //region 传入阀门组显示阀门组全称
                if (position == 0) {
                    // The first row always shows its group header. Later rows show it only when
                    // their group prefix differs from the previous row's, which relies on the list
                    // being sorted by group as requested in QueryLandValveAndShape.
                    holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                } else {
                    // The prefix is everything up to and including the first "-". For example,
                    // "3-05" gives "3-". A valve number with no "-" gives an empty prefix, so such
                    // rows share one header.
                    if (str.equals(mDatas.get(position - 1).getFValveNo().substring(0, mDatas.get(position - 1).getFValveNo().indexOf("-") + 1))) {
                        holder.getView(R.id.tv_sticky_header_view).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_sticky_header_view).setVisibility(View.VISIBLE);
                    }
                }
                //endregion
            }
        };
        // The adapter is attached once. Later loads swap its data through setDatas instead of
        // creating a new adapter.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recycleViewAdapter);
    }

    //初始化控阀列表
    private void QueryLandValveAndShape() {
        // Asks the BaseValve service's GetList for the current land plot's active valves. On
        // success it replaces listData and listCheck and redraws the list.
        Map<String, Object> params = new HashMap<>();
        // In screen mode, valves whose rotation angle is 0 or 360 are left out. For example, a
        // valve at 180 is listed but one at 360 is not.
        String where = isScreen ? String.format("FStatus = 1 AND FLandID=%s AND FRevolveAngle!=0 AND FRevolveAngle !=360", UserInfoUtils.getDefaultLandinfo().getFLandID()) :
                String.format("FStatus = 1 AND FLandID=%s", UserInfoUtils.getDefaultLandinfo().getFLandID());
        params.put("where", where);//查询的条件
        // The group-then-number sort is what lets the sticky group header in convert compare each
        // row only with the row before it.
        params.put("sort", " FValveGroup ASC,FValveGroupNo ASC");      //排序字段
        try {
            APIUtils.okGoPost(
                   mContext,
                    Constant.BaseValve,
                    "GetList",
                    params,
                    new ApiCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String data) {
                            // The JSON is parsed into a root object whose generic payload is the
                            // valve list. The TypeToken keeps the generic type, which Gson would
                            // otherwise lose.
                            JsonRootBean<List<VBaseValveNewBean>> root
                                    = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                            }.getType());
                            switch (root.getCode()) {
                                // "S1001" is the only code treated as success. Any other code
                                // shows the server's message instead.
                                case "S1001":
                                    tvScreen.setText(isScreen ? "工作阀门" : "全部阀门");
                                    listData.clear();
                                    listCheck.clear();
                                    // listData now refers to the server's new list. listCheck was
                                    // emptied just before, so no selection survives a reload.
                                    listData = root.getData();
                                    // Derived fields have to be filled in before setDatas triggers
                                    // binding, because convert reads the warning state and the
                                    // sensor texts.
                                    InitValveStatusFirstLoad();
                                    recycleViewAdapter.setDatas(listData);
                                    break;
                                default:
                                    // A failed load flips isScreen, so the header label and any
                                    // later query use the opposite filter.
                                    isScreen = !isScreen;
                                    ToastUtil.showLongMessage(mContext, root.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onError(String data) {
                        }

                        @Override
                        public void onFinish() {
                        }
                    }
            );

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in per-valve display state after a server load: it resets the serial number, derives
     * the warning from the error byte, sets the original angle from the rotation angle, and writes
     * the sensor texts that the row layout shows.
     */
    private void InitValveStatusFirstLoad() {
        for (VBaseValveNewBean model : listData) {
            // The serial number is set to 0 for every freshly loaded valve, as ParseCmdNode also
            // does on each device update.
            model.setSerialNumber(0);
            //region 返回Warning
            String errorcode = CMDUtils.ErrorCode(model.getFErrorCodeByte());
            if (!errorcode.isEmpty()) {
                model.setFIsWarning(1);
                model.setFErrorCode(errorcode);
                model.setFIsWarningText(errorcode);
            } else {
                model.setFIsWarning(0);
                model.setFErrorCode("");
                model.setFIsWarningText("");
            }
            //endregion

            //region 阀门角度处理
            short valveAngle = (short) model.getFRevolveAngle();
            StringBuffer buffer = new StringBuffer();
            buffer.append("阀门角度：" + valveAngle);
            // Angle parsing runs first because it returns the bean whose device fields the sensor
            // branch then reads.
            VBaseValveNewBean tmp = ParseValveDirection(model, valveAngle);
            // Valves with an attached sensor device show the readings the server already holds.
            // Side ① and side ② are chosen by device type just as in convert, and a missing device
            // gets dashes on every field.
            if (tmp.getFIsExistDevice() == 1) {
                switch (tmp.getFDeviceType()) {
                    case 0:
                        tmp.setFHumidityText(String.valueOf(tmp.getFHumidity()));
                        tmp.setFTemperatureText(String.valueOf(tmp.getFTemperature()));
                        tmp.setFHumidityRightText(String.valueOf(tmp.getFHumidityRight()));
                        tmp.setFTemperatureRightText(String.valueOf(tmp.getFTemperatureRight()));
                        break;
                    case 1:
                        tmp.setFHumidityText(String.valueOf(tmp.getFHumidity()));
                        tmp.setFTemperatureText(String.valueOf(tmp.getFTemperature()));
                        tmp.setFHumidityRightText("----");
                        tmp.setFTemperatureRightText("----");
                        break;
                    case 2:
                        tmp.setFHumidityText("----");
                        tmp.setFTemperatureText("----");
                        tmp.setFHumidityRightText(String.valueOf(tmp.getFHumidityRight()));
                        tmp.setFTemperatureRightText(String.valueOf(tmp.getFTemperatureRight()));
                        break;
                }
            } else {
                tmp.setFHumidityRightText("----");
                tmp.setFTemperatureRightText("----");
                tmp.setFHumidityText("----");
                tmp.setFTemperatureText("----");
            }
            //endregion
        }
    }
    //endregion
    //触发执行事件（全开，全关）
    public void executeValue(VBaseValveNewBean baseValveBean, int opt, int position) {
        try {
            //opt=0时是关，1是全开，2是左开，3是右开
            int dict_value = opt == 0 ? opt + 1 : (opt == 1 || opt == 2) ? opt + 2 : opt - 1;
            // Asking for the direction the valve already faces returns silently, with no command,
            // vibration or toast.
            if (dict_value == baseValveBean.getFValveDirection()) {//已是目标方向时不操作阀门
                return;
            }
            // PageUtils.isOpenValve decides whether the valve may be operated now. A true result
            // stops the operation and shows the reason held in PageUtils.message.
            if (PageUtils.isOpenValve(baseValveBean)) {//阀门不可操作时提示
                ToastUtil.showLongMessage(mContext, PageUtils.message);
                return;
            }
            // Each operation picks the in-progress state and the target angle: close gives 11 and
            // 360, full open 31 and 180, left open 41 and 270, right open 21 and 90. Any other opt
            // keeps 10 and 360.
            int iValveState = 10;
            int iValveRange = 360;
            switch (opt) {// 关: 0 , 全开: 1 ,左开: 2  ,右开: 3
                case 0:
                    iValveState = 11;
                    iValveRange = 360;
                    break;
                case 1:
                    iValveState = 31;
                    iValveRange = 180;
                    break;
                case 2:
                    iValveState = 41;
                    iValveRange = 270;
                    break;
                case 3:
                    iValveState = 21;
                    iValveRange = 90;
                    break;
            }

            // Only the target angle and the bean go to PageUtils.OpenValue. The direction code
            // worked out above is used only for the early-exit check.
            SendResult sendResult = PageUtils.OpenValue(this.deviceClientListener, (short) iValveRange, baseValveBean, (byte) -1);//发送命令
            if (sendResult.isSuccess()) {
                //发送震动
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                long[] pattern = {0, 300};               // OFF/ON /ms
                vibrator.vibrate(pattern, -1);
                // The local state moves to the in-progress code and the new angle as soon as the
                // send succeeds. A later device push or refresh reply overwrites these values with
                // what the valve reports.
                baseValveBean.setFValveCtrlStatus(iValveState);
                //存储旋转角度
                baseValveBean.setFOriginalAngle(iValveRange);
                baseValveBean.setFRevolveAngle(iValveRange);
                recycleViewAdapter.OnUpadteItemStatus(position);
                // The outside listener is told about the change with a null argument.
                if(deviceEventCallback!=null)
                {
                    deviceEventCallback.DeviceClient_DeviceEvent(null);
                }
            } else {
                showShortToast(sendResult.getTipMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region 触发微调开关
    //触发微调执行事件
    public void executeValue(VBaseValveNewBean baseValveBean, ValveOperationType opt) {
        // Fine-tune is only allowed for valve type 2. Any other type gets a toast and no command.
        if (baseValveBean.getFValveTypeID() != 2) {
            showShortToast("不是L型球心阀门，不能使用微调控制。");
            return;
        }
        if (PageUtils.isOpenValve(baseValveBean)) {
            ToastUtil.showLongMessage(mContext, PageUtils.message);
            return;
        }
        // Left-down and right-up send command type 1. Left-up and right-down keep type 0.
        int CommandType = 0;
        switch (opt) {
            case Turn_Left_Down:
            case Turn_Right_Up:
                CommandType = 1;
                break;
        }
        // The turn duration is the valve's FTurnSednods value cast to a byte, so values above 127
        // wrap to negative numbers.
        byte turnSeconds = (byte) baseValveBean.getFTurnSednods();
        Log.i(TAG, "executeValue: turnSeconds=" + turnSeconds);

        // A range ID of 0 is replaced by the stored right or left range ID when the state is 20 or
        // 30. This changes the bean itself, so the replacement stays for later calls.
        if (baseValveBean.getFRangeID() == 0) {
            switch (baseValveBean.getFValveCtrlStatus()) {//阀门控制状态：20右开，30左开
                case 20:
                    baseValveBean.setFRangeID(baseValveBean.getFRightRangeID());
                    break;
                case 30:
                    baseValveBean.setFRangeID(baseValveBean.getFLeftRangeID());
                    break;
            }
        }
        // The range ID picks the state set after success: 1 gives 21, 3 gives 31, and any other
        // value keeps 10.
        byte RangeID = (byte) baseValveBean.getFRangeID();
        int ctrlValue = 10;
        switch (RangeID) {//区间编号
            case 1:
                ctrlValue = 21;
                break;
            case 3:
                ctrlValue = 31;
                break;
        }
        // The station is looked up in _DeviceContainer by the valve's connect number. A valve
        // whose station is not registered there will fail at this lookup.
        byte fVersionCode = this.deviceClientListener._DeviceContainer.get(baseValveBean.getFConnectNo()).getDeviceParaValue().getfVersionCode();
        // The -1 byte is passed along with the range, command type and turn seconds exactly as the
        // full open/close path does.
        SendResult sendResult = PageUtils.OpenValue(this.deviceClientListener, baseValveBean, (byte) RangeID, (byte) CommandType, turnSeconds, (byte) -1);//控阀
        if (sendResult.isSuccess()) {
            //发送震动
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {0, 300};               // OFF/ON /ms
            vibrator.vibrate(pattern, -1);
            // The local state is only updated for stations whose version code is 3. For other
            // versions the row keeps its old state until the device reports back.
            if (fVersionCode == 3) {
                baseValveBean.setFValveCtrlStatus(ctrlValue);
                baseValveBean.setFControlTypeID(2);
                baseValveBean.setFRangeID(RangeID);
                recycleViewAdapter.OnUpadteItemStatus(baseValveBean.position);
            }
            if(deviceEventCallback!=null)
            {
                deviceEventCallback.DeviceClient_DeviceEvent(null);
            }
        } else {
            showShortToast(sendResult.getTipMessage());
        }
    }
    //endregion

    //region  刷新阀门状态
    public void refreshValue(VBaseValveNewBean baseValveBean, int position) {
        try {
            // A true result from PageUtils.isRefreshValve blocks the refresh and shows
            // PageUtils.message.
            if (PageUtils.isRefreshValve(baseValveBean)) {
                ToastUtil.showLongMessage(mContext, PageUtils.message);
                return;
            } else {
                SendResult sendResult = PageUtils.RefreshValve(this.deviceClientListener, baseValveBean);
                if (sendResult.isSuccess()) {
                    //发送震动
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    long[] pattern = {0, 300};               // OFF/ON /ms
                    vibrator.vibrate(pattern, -1);
                    // Marks the row as refreshing so it shows the busy icon. A refresh reply
                    // handled by ParseCmdNode, or a working-mode-1 push, sets this back to 0.
                    baseValveBean.setFRefreshStatus(1);
                    recycleViewAdapter.OnUpadteItemStatus(position);
                } else {
                    showShortToast(sendResult.getTipMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast is safe only because the callback in initView is the only code that posts
            // to this handler, and it always puts a DeviceEventArgs in obj.
            DeviceEventArgs deviceevent = (DeviceEventArgs) msg.obj;
            DeviceEvent(deviceevent);
        }
    };
    /**
     * Sorts device events by kind. Error, connect and disconnect go to a handler that does
     * nothing, notify events update the offline banner, and received data goes to CmdHandler.
     */
    private void DeviceEvent(DeviceEventArgs e) {
        switch (e.getDeviceEvent()) {
            case Error:
            case Connected:
            case DisConnected:
                DeviceConnectHangler(e);
                break;
            case ConnectedNotify:
                DeviceNotifyHangler(e);
                break;
            case ReceiveData:
                CmdHandler(e);
                break;
        }
    }

    //region 处理消息包回包


    private void DeviceConnectHangler(DeviceEventArgs e) {

    }

    //接收指令之后的处理事件
    private void CmdHandler(DeviceEventArgs e) {
        // Events without a parsed response are ignored, so a bad packet never reaches the casts
        // below.
        if (e.getCmdResponse() == null) return;
        // Message IDs are signed bytes, so IDs of 0x80 and above appear as negative case values.
        byte commandID = ((CmdBase) e.getCmdResponse()).getCmd_RequestMessageID();
        switch (commandID) {
            // A timeout push resets the valve to closed and idle: refresh and log flags cleared,
            // control type 1, range 0, state 10. The body must be parsed with ParseCmdContent
            // before the valve code can be read.
            case -36: {//0xDC 阀门状态复位为关
                CmdPTCmdTimeOutPushRes resetRes = (CmdPTCmdTimeOutPushRes) e.getCmdResponse();
                resetRes.ParseCmdContent();
                VBaseValveNewBean resetBean = null;
                // Every case finds its bean by comparing the trimmed MAC with the trimmed unique
                // code in the message. A valve that is not in listData makes the whole method
                // return early.
                for (VBaseValveNewBean x : listData) {
                    if (x.getFValveMac().trim().equals(resetRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        resetBean = x;
                        break;
                    }
                }
                // Returning here also skips the station-list refresh and the outside callback at
                // the end of the method.
                if (resetBean == null) return;
                resetBean.setFRefreshStatus(0);
                resetBean.setFQueryLogStatus(0);
                resetBean.setFControlTypeID(1);
                resetBean.setFRangeID(0);
                // This case redraws through notifyItemChanged directly, while the other cases use
                // the adapter's OnUpadteItemStatus.
                resetBean.setFValveCtrlStatus(10);
                recycleViewAdapter.notifyItemChanged(resetBean.position);
                break;
            }
            // A scheduled refresh carries the same node type as a refresh reply, so it goes
            // through the same ParseCmdNode update.
            case 22: {//0x16 定时刷新
                CmdSTTimedRefreshReq cmdSTTimedRefreshReq = (CmdSTTimedRefreshReq) e.getCmdResponse();
                CmdPTRefreshValveResNode rValve = cmdSTTimedRefreshReq.get_cmdBodyValue().getParaValue();
                VBaseValveNewBean item = null;
                for (VBaseValveNewBean x : listData) {
                    if (x.getFValveMac().trim().equals(cmdSTTimedRefreshReq.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        item = x;
                        break;
                    }
                }
                if (item == null) return;
                ParseCmdNode((byte) 22, item, rValve);
                recycleViewAdapter.OnUpadteItemStatus(item.position);
                break;
            }
            // These four IDs are the working-state push. Its working mode decides which flag on
            // the bean is changed.
            case -45:
            case -44:
            case -43:
            case -42: {//阀门工作状态推送
                CmdPTValveWorkingPushRes cmdPTValveWorkingPushRes = (CmdPTValveWorkingPushRes) e.getCmdResponse();
                VBaseValveNewBean baseValveBean = null;
                for (VBaseValveNewBean x : listData) {
                    if (x.getFValveMac().trim().equals(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFValveUniqueCode().trim())) {
                        baseValveBean = x;
                        break;
                    }
                }
                if (baseValveBean == null) return;
                // Mode 1 is the final result of a control: it copies the control type and range,
                // clears refreshing, and re-derives the angle. Mode 2 marks the valve as
                // refreshing, mode 3 marks a log query in progress, and other modes change nothing
                // before the redraw.
                switch (cmdPTValveWorkingPushRes.get_cmdBodyValue().getWorkingMode()) {
                    case 1://阀门操作返回结果处理
                        baseValveBean.setFControlTypeID(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFControlTypeID());
                        baseValveBean.setFRangeID(cmdPTValveWorkingPushRes.get_cmdBodyValue().getFRangeID());
                        baseValveBean.setFRefreshStatus(0);
                        // The push uses the Send variant of the angle parser, while refresh and
                        // control replies use the Receive variant.
                        baseValveBean = ParseValveDirectionPush(baseValveBean, cmdPTValveWorkingPushRes.get_cmdBodyValue().getValveAngle());
                        break;
                    case 2:// 状态刷新
                        baseValveBean.setFRefreshStatus(1);
                        break;
                    case 3://日志查询
                        baseValveBean.setFQueryLogStatus(1);
                        break;
                    default:
                        break;
                }
                recycleViewAdapter.OnUpadteItemStatus(baseValveBean.position);
                break;
            }
            // The refresh reply is the answer to the command sent by refreshValue. ParseCmdNode
            // clears the refreshing flag that refreshValue set.
            case 17: {//0x11 阀门运行数据刷新
                CmdPTRefreshValveRes cmdPTRefreshValveRes = (CmdPTRefreshValveRes) e.getCmdResponse();
                CmdPTRefreshValveResNode paraValue = cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue();
                VBaseValveNewBean item1 = null;
                for (VBaseValveNewBean x : listData) {
                    if (x.getFValveMac().trim().equals(cmdPTRefreshValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        item1 = x;
                        break;
                    }
                }
                if (item1 == null) return;
                //阀门状态刷新
                ParseCmdNode((byte) 17, item1, paraValue);
                recycleViewAdapter.OnUpadteItemStatus(item1.position);
                break;
            }
            // The control reply carries the same node type and is handled with the refresh ID, so
            // the row shows the valve's reported state in place of the in-progress state set by
            // executeValue.
            case 18: {//0x12 执行控阀返回
                CmdPTCtrlValveRes cmdPTCtrlValveRes = (CmdPTCtrlValveRes) e.getCmdResponse();
                CmdPTRefreshValveResNode valveResNode = cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue();
                VBaseValveNewBean ctrl_bean = null;
                for (VBaseValveNewBean x : listData) {
                    if (x.getFValveMac().trim().equals(cmdPTCtrlValveRes.get_cmdBodyValue().getParaValue().getFValveUniqueCode().trim())) {
                        ctrl_bean = x;
                        break;
                    }
                }
                if (ctrl_bean == null) return;
                ParseCmdNode((byte) 17, ctrl_bean, valveResNode);
                recycleViewAdapter.OnUpadteItemStatus(ctrl_bean.position);
                break;
            }
        }
        // The station popup adapter exists only after the popup has been opened once. Until then
        // there is no station list to redraw.
        if (commonAdapter_Valve != null) {
            commonAdapter_Valve.notifyDataSetChanged();
        }
        // After any handled message, the outside listener is told with a null argument. This is
        // the same signal the control methods send.
        if(deviceEventCallback!=null)
        {
            deviceEventCallback.DeviceClient_DeviceEvent(null);
        }
    }

    /**
     * Copies one device report onto a bean: the error code and warning flag, battery and charging
     * values, pressures, range, control type, angle, then sensor readings by device type. It
     * clears the refresh flag and resets the serial number first. The commandID argument is not
     * read here.
     */
    private void ParseCmdNode(byte commandID, VBaseValveNewBean item, CmdPTRefreshValveResNode rValve) {
        item.setFRefreshStatus(0);
        item.setSerialNumber(0);
        // The raw error code from the device is stored as is. An empty code clears the warning,
        // and convert converts the stored code again on the next bind.
        item.setFErrorCode(rValve.getFErrorCode());
        if (item.getFErrorCode().equals("")) {
            item.setFIsWarning(0);
            item.setFErrorCode("");
        } else {
            item.setFIsWarning(1);
        }
        // Battery temperature comes from its own byte. The battery-status byte fills both
        // FBatteryTemp and FElectricQuantity, and the charging flag fills both FBatteryStatus and
        // FChargingState as 1 or 0.
        item.setFBatteryTemperature(rValve.getFBatteryTemperatureByte());
        item.setFBatteryTemp((short) rValve.getFBatteryStatusByte());
        item.setFElectricQuantity(rValve.getFBatteryStatusByte());
        item.setFBatteryStatus(rValve.isFIsCharging() ? (byte) 1 : (byte) 0);
        item.setFChargingState(rValve.isFIsCharging() ? (byte) 1 : (byte) 0);
        // PageUtils.ParseValvePressure returns the bean to keep using, so the result is assigned
        // back to item before the remaining fields are set.
        item = PageUtils.ParseValvePressure(item, rValve.getFLeftPressure(), rValve.getFRightPressure());
        item.setFRangeID(rValve.getFRangeID());
        item.setFControlTypeID(rValve.getFControlTypeID());
        // The angle is parsed after range and control type are set, and the returned bean supplies
        // the device fields for the sensor branch.
        VBaseValveNewBean tmp = ParseValveDirection(item, rValve.getFValveAngle());
        // The sensor rules match InitValveStatusFirstLoad, except that fresh readings from the
        // node are stored before their texts are built. Device type 0 updates both sides, 1 only
        // side ①, 2 only side ②.
        if (tmp.getFIsExistDevice() == 1) {
            switch (tmp.getFDeviceType()) {
                case 0:
                    tmp.setFHumidity(rValve.getFLeftHumidityByte());
                    tmp.setFHumidityText(String.valueOf(tmp.getFHumidity()));
                    tmp.setFTemperature(rValve.getFLeftTemperature());
                    tmp.setFTemperatureText(String.valueOf(tmp.getFTemperature()));
                    tmp.setFHumidityRight((short) rValve.getFRightHumidityByte());
                    tmp.setFHumidityRightText(String.valueOf(tmp.getFHumidityRight()));
                    tmp.setFTemperatureRight(rValve.getFRightTemperature());
                    tmp.setFTemperatureRightText(String.valueOf(tmp.getFTemperatureRight()));
                    break;
                case 1:
                    tmp.setFHumidity(rValve.getFLeftHumidityByte());
                    tmp.setFHumidityText(String.valueOf(tmp.getFHumidity()));
                    tmp.setFTemperature(rValve.getFLeftTemperature());
                    tmp.setFTemperatureText(String.valueOf(tmp.getFTemperature()));
                    tmp.setFHumidityRightText("----");
                    tmp.setFTemperatureRightText("----");
                    break;
                case 2:
                    tmp.setFHumidityText("----");
                    tmp.setFTemperatureText("----");
                    tmp.setFHumidityRight((short) rValve.getFRightHumidityByte());
                    tmp.setFHumidityRightText(String.valueOf(tmp.getFHumidityRight()));
                    tmp.setFTemperatureRight(rValve.getFRightTemperature());
                    tmp.setFTemperatureRightText(String.valueOf(tmp.getFTemperatureRight()));
                    break;
            }
        } else {
            tmp.setFHumidityRightText("----");
            tmp.setFTemperatureRightText("----");
            tmp.setFHumidityText("----");
            tmp.setFTemperatureText("----");
        }
    }
    //endregion

    private VBaseValveNewBean ParseValveDirection(VBaseValveNewBean baseValveBean, short FangleDirection) {
        // Before parsing the received angle, the current rotation angle becomes the original
        // angle, with 360 stored as 0. For example, a valve at 360 gets an original angle of 0,
        // and one at 90 keeps 90.
        baseValveBean.setFOriginalAngle(baseValveBean.getFRevolveAngle() == 360 ? 0 : baseValveBean.getFRevolveAngle());
        return PageUtils.ParseValveAngle_Receive(baseValveBean, FangleDirection);
    }

    //推送控阀阀门角度
    private VBaseValveNewBean ParseValveDirectionPush(VBaseValveNewBean baseValveBean, short FangleDirection) {
        // Same original-angle step as ParseValveDirection, but the new angle is parsed with
        // PageUtils.ParseValveAngle_Send for pushed control results.
        baseValveBean.setFOriginalAngle(baseValveBean.getFRevolveAngle() == 360 ? 0 : baseValveBean.getFRevolveAngle());
        return PageUtils.ParseValveAngle_Send(baseValveBean, FangleDirection);
    }

    private void DeviceNotifyHangler(DeviceEventArgs e) {
        // The station's connected state is read from the event's device list, keyed by the station
        // code in the event parameters.
        int state = ((DeviceClient) e.getDeviceList().get(e.getDeivceParaValue().getUniqueStationCode())).getConnectedState();
        // Only protocol type 1 stations change the offline set. State 0 removes the station and
        // shows an online toast, state 1 adds it with an offline toast, and state 99 adds it with
        // no toast.
        if (e.getDeivceParaValue().getFProtocolTypeID() == 1) {
            switch (state) {
                case 0:
                    ToastUtil.showShortMessage(mContext, e.getDeivceParaValue().getUniqueStationCode() + "在线");
                    if (listOffline.contains(e.getDeivceParaValue().getUniqueStationCode())) {
                        listOffline.remove(e.getDeivceParaValue().getUniqueStationCode());
                    }
                    showOffLineInfo();
                    break;
                case 1:
                    ToastUtil.showShortMessage(mContext, e.getDeivceParaValue().getUniqueStationCode() + "离线");
                    listOffline.add(e.getDeivceParaValue().getUniqueStationCode());
                    showOffLineInfo();
                    break;
                // State 99 is treated as offline for the banner, matching the popup, which shows a
                // disconnected network icon for it.
                case 99:
                    listOffline.add(e.getDeivceParaValue().getUniqueStationCode());
                    showOffLineInfo();
                    break;
                default:
                    break;
            }
        }
        // Any notify event also redraws the station popup list if it has been opened, so the
        // online/offline labels follow the new state.
        if (commonAdapter_Valve != null) {
            commonAdapter_Valve.notifyDataSetChanged();
        }
    }

    //显示离线基站
    private void showOffLineInfo() {
        // With no offline stations the banner is hidden. Otherwise it lists the codes joined by
        // "、" followed by "离线".
        if (listOffline.size() <= 0) {
            reOffLine.setVisibility(View.GONE);
        } else {
            reOffLine.setVisibility(View.VISIBLE);
            // Each code gets a trailing "、", and the last character is then cut off. For example,
            // A and B give "A、B、", which becomes "A、B" and then "A、B离线". The order follows HashSet
            // iteration.
            StringBuffer buffer = new StringBuffer();
            for (String code : listOffline) {
                buffer.append(code + "、");
            }
            //去掉末尾的分隔符
            tvOffLine.setText(buffer.toString().trim().substring(0, buffer.toString().length() - 1) + "离线");
        }
    }

    //发送心跳
    private void onBeatHeartSend(String uniqueCode) {
        // Builds and sends a heartbeat to one station. The body is built before the JSON form is
        // parsed, and CmdContentBuilder.Build then merges the binary content and its JSON into the
        // map that SendMessage expects.
        CmdSTHeartBeatReq stHeartBeatReq = new CmdSTHeartBeatReq();
        stHeartBeatReq.set_StationUniqueCode(uniqueCode.trim());
        // The message number is fixed at 0x14 and the heartbeat parameter is fixed at 90 for every
        // station.
        stHeartBeatReq.setCmd_RequestMessageNo((byte) 0x14);
        CmdHeartBeatPara cmdHeartBeatPara =new CmdHeartBeatPara((byte) 90);
        stHeartBeatReq.SetCmdBodyValue(cmdHeartBeatPara);
        stHeartBeatReq.BuildCmdContent();
        stHeartBeatReq.ParseCmdJsonContent();
        CmdContentBuilder cb=new CmdContentBuilder();
        Map<String, String> st = CmdContentBuilder.Build(stHeartBeatReq.get_CMD_Content(), stHeartBeatReq.getCmd_ContentJson());
        deviceClientListener.SendMessage(uniqueCode, st);
    }

    /**
     * When true, the valve query keeps only valves whose angle is neither 0 nor 360, and the
     * header reads "工作阀门" instead of "全部阀门".
     */
    private boolean isScreen = false;

    @OnClick({2131230889, 2131231350, 2131231380, 2131231026, 2131231684})
    public void onViewClicked(View view) {
        // Only the screen label and the floating button are acted on. The screen label opens the
        // spreadsheet list activity and returns, and any other bound view falls through with no
        // action.
        switch (view.getId()) {
            case R.id.tv_screen:
                Intent intent = new Intent(mContext, ExcelShowListActivity.class);
                mContext.startActivity(intent);
                return;
            //连接基站
            case R.id.flt_btn:
                // The station popup opens only after InitDeviceClient has registered at least one
                // station.
                if (deviceClientListener._DeviceContainer.size() > 0)
                {
                    showStationPopWindow(view);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the root view returned by the base class a second time and keeps the binding in
        // unbinder1, which onDestroyView releases alongside unbinder.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * unbinder comes from initView's bind and unbinder1 from onCreateView's bind. Both are
     * released in onDestroyView.
     */
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Station list adapter, created the first time the popup opens. Device handlers redraw it when
     * it is not null.
     */
    CommonAdapter commonAdapter_Valve = null;
    PopupWindow popupWindow = null;

    /*基站列表弹窗*/
    private void showStationPopWindow(View view) {
        // The floating button works as a toggle: if a popup exists it is dismissed and forgotten,
        // and the next click builds a fresh one.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            View v_stationInfo = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
            v_stationInfo.setBackgroundColor(Color.WHITE);

            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width and content height. Passing true makes the window focusable at creation,
            // which setFocusable(false) changes before the window is shown.
            popupWindow = new PopupWindow(v_stationInfo, w, h, true);
            popupWindow.setContentView(v_stationInfo);
            popupWindow.setAnimationStyle(R.style.animTranslate);
            LinearLayout lin_search = v_stationInfo.findViewById(R.id.lin_search);
            lin_search.setVisibility(View.GONE);

            TextView tv_popupwindow_title = v_stationInfo.findViewById(R.id.tv_popupwindow_title);
            tv_popupwindow_title.setText("基站列表");

            ListView lv_water_info = v_stationInfo.findViewById(R.id.lv_land_info);
            // One row per registered station, from _List_DevicePara. Each bind asks
            // deviceClientListener for the live connected state rather than using a stored value.
            commonAdapter_Valve = new CommonAdapter<DevicePara>(mContext, _List_DevicePara, R.layout.view_station_state_new) {
                @SuppressLint("ResourceAsColor")
                @Override
                public void convert(ViewHolder holder, DevicePara value, int position) {
                    // GetDevice must know every station in _List_DevicePara. That holds as long as
                    // both come from the same AddDeviceList call.
                    int state = deviceClientListener.GetDevice(mDatas.get(position).getUniqueStationCode()).getConnectedState();
                    holder.setText(R.id.tv_base_FStationNo, mDatas.get(position).getUniqueStationCode());
                    TextView tv_FState = holder.getView(R.id.tv_FState);
                    tv_FState.setText(state == 0 ? "在线" : "离线");
                    // State 0 shows "在线" in green. Any other state shows "离线" in red, including
                    // states that the icon switch below does not handle.
                    tv_FState.setTextColor(Color.parseColor(state == 0 ? "#11CA9B" : "#ffce3d3a"));
                    ImageView icon_net_connected = holder.getView(R.id.icon_net_connected);
                    ImageView img_connect = holder.getView(R.id.img_connect);
                    ImageView img_nosignal = holder.getView(R.id.img_nosignal);
                    TextView tv_ValveUpdateReq = holder.getView(R.id.tv_ValveUpdateReq);
                    holder.setText(R.id.text_FSIMOperator, mDatas.get(position).getFSIMOperator());
                    TextView tv_signal = holder.getView(R.id.tv_signal);
                    img_connect.setVisibility(View.VISIBLE);
                    img_nosignal.setVisibility(View.VISIBLE);
                    // Protocol type 1 picks icons by state: 0 is connected and shows the signal
                    // strength from _DeviceContainer, 1 is disconnected, 99 also swaps the network
                    // icon. Protocol type 2 hides the connect and signal icons.
                    switch (mDatas.get(position).getFProtocolTypeID()) {//根据协议类型区别显示
                        case 1:
                            switch (state) {
                                case 0:
                                    icon_net_connected.setImageResource(R.drawable.icon_net_connected);
                                    img_connect.setImageResource(R.drawable.icon_connect_new);
                                    img_nosignal.setImageResource(R.drawable.icon_signal);
                                    // The signal strength is cast to int and shown in brackets,
                                    // for example "(23)".
                                    tv_signal.setText(("(" + (int) deviceClientListener._DeviceContainer.get(mDatas.get(position).getUniqueStationCode()).getSignalStrength()) + ")");
                                    break;
                                case 1:
                                    icon_net_connected.setImageResource(R.drawable.icon_net_connected);
                                    img_connect.setImageResource(R.drawable.icon_disconnect);
                                    img_nosignal.setImageResource(R.drawable.icon_nosignal);
                                    tv_signal.setText("(0)");
                                    break;
                                case 99:
                                    icon_net_connected.setImageResource(R.drawable.icon_net_disconnected);
                                    img_connect.setImageResource(R.drawable.icon_disconnect);
                                    img_nosignal.setImageResource(R.drawable.icon_nosignal);
                                    tv_signal.setText("(0)");
                                    break;
                            }
                            break;
                        case 2:
                            img_connect.setVisibility(View.GONE);
                            img_nosignal.setVisibility(View.GONE);
                            break;
                    }

                    // The captured state decides the click: 1 or 99 reconnects the station, 0
                    // sends a heartbeat, and anything else does nothing. Because state is read at
                    // bind time, a change is only seen after the list is redrawn.
                    img_connect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (state) {
                                case 1: //未连接
                                case 99:
                                    deviceClientListener.GetDevice(mDatas.get(position).getUniqueStationCode()).Connect();
                                    return;
                                case 0://已连接
                                    onBeatHeartSend(mDatas.get(position).getUniqueStationCode());
                                    return;
                                default://其他状态
                                    return;
                            }
                        }
                    });
                    img_nosignal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same idea as the connect icon, but with no ignored case: state 0
                            // sends a heartbeat and every other state tries to reconnect.
                            if (state == 0) {
                                onBeatHeartSend(mDatas.get(position).getUniqueStationCode());
                            } else {
                                deviceClientListener.GetDevice(mDatas.get(position).getUniqueStationCode()).Connect();
                            }
                        }
                    });
                    tv_ValveUpdateReq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the station a valve-update request built the same way as the
                            // heartbeat, except that the JSON form is not parsed separately first.
                            CmdPTValueUpdateReq cmdPTValueUpdateReq = new CmdPTValueUpdateReq();
                            cmdPTValueUpdateReq.set_StationUniqueCode(mDatas.get(position).getUniqueStationCode());
                            cmdPTValueUpdateReq.BuildCmdContent();
                            CmdContentBuilder cb=new CmdContentBuilder();
                            Map<String, String> st = CmdContentBuilder.Build(cmdPTValueUpdateReq.get_CMD_Content(), cmdPTValueUpdateReq.getCmd_ContentJson());
                            SendResult sendResult = deviceClientListener.SendMessage(mDatas.get(position).getUniqueStationCode(), st);
                            if (sendResult.isSuccess()) {
                                showShortToast("更新节点成功");
                                // A successful send reloads the valve list right away. The reload
                                // does not wait for any reply from the station.
                                QueryLandValveAndShape();
                            } else {
                                showShortToast("更新节点失败");
                            }
                        }
                    });
                }
            };
            lv_water_info.setAdapter(commonAdapter_Valve);
            // Turning focus off after construction leaves views outside the popup clickable while
            // it is shown.
            popupWindow.setFocusable(false);//设置非PopupWindow可点击
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            popupWindow.showAsDropDown(view);
        }
    }

    //查询基站
    private void QueryDevice() {
        //Load devices based on parameters
        String where = String.format("FLandID = %s", UserInfoUtils.getDefaultLandinfo().getFLandID());
        //Params
        Map<String, Object> params = new HashMap<>();
        params.put("where", where);//查询条件
        params.put("sort", "FStationID ASC");               //排序字段
        // Asks the BaseStation service's GetList for the current land plot's stations, sorted by
        // station ID, and connects them through InitDeviceClient on success.
        APIUtils.okGoPost(
                mContext,
                Constant.BaseStation,
                "GetList",
                params,
                new ApiCallBack() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        JsonRootBean<List<VBaseStationBean>> root = GsonUtils.fromJson(
                                data,
                                new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                                }.getType()
                        );
                        // Only "S1001" triggers the connect step. Any other code shows the server
                        // message and leaves the earlier station list as it was.
                        switch (root.getCode()) {
                            case "S1001":
                                // The old list is cleared and then replaced by the server's list.
                                // InitDeviceClient reads the new one.
                                _list_Device.clear();
                                _list_Device = root.getData();
                                InitDeviceClient();//连接基站
                                break;
                            default:
                                ToastUtil.showLongMessage(mContext, root.getMessage());//提示未找到数据
                                break;
                        }
                    }

                    @Override
                    public void onError(String data) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Rebuilds _List_DevicePara from scratch and hands it to the listener, then connects every
     * station. A station with an empty connect number is skipped and hides the offline banner.
     */
    private void InitDeviceClient() {
        _List_DevicePara.clear();
        for (VBaseStationBean item : _list_Device) {
            // A station without a connect number cannot be addressed by code, so it gets no
            // DevicePara and never appears in the popup or the offline set.
            if (ValidateUtils.isEmpty(item.getFConnectNo()))
            {
                reOffLine.setVisibility(View.GONE);
                continue;
            }
            DevicePara devicePara = new DevicePara();
            devicePara.setFStationID(item.getFStationID());
            devicePara.setUniqueStationCode(item.getFConnectNo());
            devicePara.setFProtocolTypeID(item.getFProtocolTypeID());
            devicePara.setFDataTypeID(item.getFDataTypeID());
            devicePara.setFProductKey(item.getFProductKey());
            // Work mode 2 uses the station's alternate FServerHostDev and FServerPortDev endpoint.
            // Every other mode uses the normal server host and port.
            if (item.getFWorkMode() != 2) {
                devicePara.setFServerHost(item.getFServerHost());//服务器
                devicePara.setFServerPort(item.getFServerPort());//服务器端口
            } else {
                devicePara.setFServerHost(item.getFServerHostDev());//服务器
                devicePara.setFServerPort(item.getFServerPortDev());//服务器端口
            }


            devicePara.setFMQHost(item.getFMQHost());//主机
            devicePara.setFMQPort(item.getFMQPort());//端口
            devicePara.setFMQUserName(item.getFMQUserName());//用户名
            devicePara.setFMQPassword(item.getFMQPassword());//密码
            // The version code is stored as a byte. Fine-tune control later reads it back from
            // _DeviceContainer, and only version 3 updates the row state before the device
            // replies.
            devicePara.setfVersionCode((byte) item.getFVersionCode());
            devicePara.setFSIMOperator(item.getFSIMOperator());
            devicePara.setFBatteryValue(item.getFBatteryValue());
            devicePara.setFVoltageFactor(item.getFVoltageFactor());
            devicePara.setFBatteryVoltage(item.getFBatteryVoltage());
            devicePara.setFSignalStrength(item.getFSignalStrength());
            devicePara.setFBatteryPowerLower(item.getFBatteryPowerLower());
            devicePara.setFBatteryPowerUpper(item.getFBatteryPowerUpper());
            _List_DevicePara.add(devicePara);
        }
        // The device list must be registered before ConnectAll. Later lookups by station code,
        // through GetDevice and _DeviceContainer, depend on this registration.
        deviceClientListener.AddDeviceList(_List_DevicePara, mContext);
        deviceClientListener.ConnectAll();
    }

    @OnClick({R.id.btn_depressurization, R.id.btn_boost, R.id.btn_control_Angle})
    public void onClick(View view) {
        // Bulk actions for every selected valve. Lowering and raising pressure send one fine-turn
        // to all selected valves, using the first selected valve's state and range, and the angle
        // button sends one preset angle to all of them.
        switch (view.getId()) {
            case R.id.btn_depressurization://远程降压
                // Nothing is sent with an empty selection.
                if (listCheck.size() <= 0) {
                    showShortToast("请选择要控制的阀门");
                    return;
                }
                // The first selected valve decides the direction, range, speed and target station
                // for the whole batch, so mixed selections all follow it.
                VBaseValveNewBean baseValveBean = listCheck.get(0);
                byte grideID = 0;
                // For lowering pressure, state 20 gives direction 1 and state 30 gives direction
                // 0. Any other state returns with no message. Raising pressure below uses the
                // opposite mapping.
                switch (baseValveBean.getFValveCtrlStatus()) {
                    case 20:
                        grideID = 1;
                        break;
                    case 30:
                        grideID = 0;
                        break;
                    default:
                        return;
                }
                int target = 10;
                // A range ID of 0 is replaced by the stored right or left range for states 20 or
                // 30, which changes the first selected bean itself.
                if (baseValveBean.getFRangeID() == 0) {
                    switch (baseValveBean.getFValveCtrlStatus()) {//阀门控制状态：20右开，30左开
                        case 20:
                            baseValveBean.setFRangeID(baseValveBean.getFRightRangeID());
                            break;
                        case 30:
                            baseValveBean.setFRangeID(baseValveBean.getFLeftRangeID());
                            break;
                    }
                }
                // Range 1 gives the in-progress state 21 and range 3 gives 31. Any other range
                // leaves state 10, which is then written to every selected valve.
                if ((byte) baseValveBean.getFRangeID() == 1) {
                    target = 21;
                } else if ((byte) baseValveBean.getFRangeID() == 3) {
                    target = 31;
                }
                // The turn duration from FTurnSednods is passed as the speed argument, cast to a
                // byte.
                byte Speed = (byte) baseValveBean.getFTurnSednods();
                // The batch goes only to the first valve's station (its connect number), even if
                // selected valves belong to other stations.
                SendResult so = PageUtils.OpenValueList(
                        this.deviceClientListener,
                        baseValveBean.getFConnectNo(),
                        listCheck,
                        (byte) baseValveBean.getFRangeID(),
                        grideID,
                        Speed);
                // On success every selected valve takes the same state, control type 2 and the
                // first valve's range ID, and then the whole list is redrawn.
                if (so.isSuccess()) {
                    for (VBaseValveNewBean item : listCheck) {
                        item.setFValveCtrlStatus(target);
                        item.setFControlTypeID(2);
                        item.setFRangeID((byte) baseValveBean.getFRangeID());
                    }
                    recycleViewAdapter.OnUpadteRowStatus();
                } else {
                    showShortToast(so.getTipMessage());
                }
                break;
            case R.id.btn_boost://远程升压
                if (listCheck.size() <= 0) {
                    showShortToast("请选择要控制的阀门");
                    return;
                }
                // Raising pressure reuses the same locals and the same flow as lowering pressure,
                // with the direction bytes swapped.
                baseValveBean = listCheck.get(0);
                grideID = 0;
                // For raising pressure, state 20 gives direction 0 and state 30 gives direction 1.
                // Other states return silently.
                switch (baseValveBean.getFValveCtrlStatus()) {
                    case 20:
                        grideID = 0;
                        break;
                    case 30:
                        grideID = 1;
                        break;
                    default:
                        return;
                }
                target = 10;
                if (baseValveBean.getFRangeID() == 0) {
                    switch (baseValveBean.getFValveCtrlStatus()) {//阀门控制状态：20右开，30左开
                        case 20:
                            baseValveBean.setFRangeID(baseValveBean.getFRightRangeID());
                            break;
                        case 30:
                            baseValveBean.setFRangeID(baseValveBean.getFLeftRangeID());
                            break;
                    }
                }
                if ((byte) baseValveBean.getFRangeID() == 1) {
                    target = 21;
                } else if ((byte) baseValveBean.getFRangeID() == 3) {
                    target = 31;
                }
                Speed = (byte) baseValveBean.getFTurnSednods();
                so = PageUtils.OpenValueList(this.deviceClientListener,
                        baseValveBean.getFConnectNo(),
                        listCheck,
                        (byte) baseValveBean.getFRangeID(),
                        grideID,
                        Speed
                );
                if (so.isSuccess()) {
                    for (VBaseValveNewBean item : listCheck) {
                        item.setFValveCtrlStatus(target);
                        item.setFControlTypeID(2);
                        item.setFRangeID((byte) baseValveBean.getFRangeID());
                    }
                    recycleViewAdapter.OnUpadteRowStatus();
                } else {
                    showShortToast(so.getTipMessage());
                }
                break;
            case R.id.btn_control_Angle://小角度控阀
                if (listCheck.size() <= 0) {
                    showShortToast("请选择要控制的阀门");
                    return;
                }
                // 选择类型
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("请选择您喜欢的课程");
                // The angle choices map to states the same way as executeValue: 90 to 21, 270 to
                // 41, 180 to 31, 360 to 11.
                final String[] items = new String[]{"90", "270", "180", "360"};
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        int mStatus = 10;
                        int ValveRange = 0;
                        // The switch works on the label text, so changing an entry in items
                        // without changing its case would leave the defaults of state 10 and angle
                        // 0.
                        switch (items[which]) {
                            case "90":
                                mStatus = 21;
                                ValveRange = 90;
                                break;
                            case "270":
                                mStatus = 41;
                                ValveRange = 270;
                                break;
                            case "180":
                                mStatus = 31;
                                ValveRange = 180;
                                break;
                            case "360":
                                mStatus = 11;
                                ValveRange = 360;
                                break;
                        }
                        // The chosen angle goes to the first selected valve's station, together
                        // with the whole selection.
                        SendResult sendResult = PageUtils.OpenValueList(deviceClientListener, (short) ValveRange, listCheck.get(0).getFConnectNo(), listCheck);
                        if (sendResult.isSuccess()) {
                            // On success each selected valve gets the in-progress state and has
                            // both its original angle and rotation angle set to the chosen value.
                            for (VBaseValveNewBean item : listCheck) {
                                item.setFValveCtrlStatus(mStatus);
                                item.setFOriginalAngle(ValveRange);
                                item.setFRevolveAngle(ValveRange);
                            }
                            recycleViewAdapter.OnUpadteRowStatus();
                        } else {
                            showShortToast(sendResult.getTipMessage());
                        }
                        // The dialog closes on any choice, whether or not the send succeeded.
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the wake lock held through WakenSocket once the view is gone.
        WakenSocket.releaseWakeLock();
        // A no-op callback replaces the one that posts to handler, so late device events cannot
        // post messages to a destroyed view.
        deviceClientListener.setDeviceEventCallback(new DeviceEventCallback() {
            @Override
            public void DeviceClient_DeviceEvent(DeviceEventArgs value) {
            }
        });
        // Removes all registered stations from the listener. A new view starts from QueryDevice
        // again.
        deviceClientListener.RemoveAll();
        // Drops any device events already queued but not yet handled, so they never touch unbound
        // views.
        handler.removeCallbacksAndMessages(null);
        // Only clears the static handle if it still points at this instance, so a newer fragment
        // keeps its reference.
        if (MainAct == this) {
            MainAct = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (unbinder1 != null) {
            unbinder1.unbind();
        }
    }

    /**
     * Returns the outside listener that control methods and CmdHandler call with a null argument
     * after a change. It may be null.
     */
    public DeviceEventCallback getDeviceEventCallback() {
        return deviceEventCallback;
    }

    /**
     * Installs the outside listener. Passing null stops the notifications, since every call site
     * checks for null first.
     */
    public void setDeviceEventCallback(DeviceEventCallback deviceEventCallback) {
        this.deviceEventCallback = deviceEventCallback;
    }
}
