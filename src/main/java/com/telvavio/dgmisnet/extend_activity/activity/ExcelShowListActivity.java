/*
 * Shows the irrigation valves from FragmentWaterNew.MainAct.listData as a two-part table: a fixed
 * left column (valve number, lock, refresh, warning) and a horizontally scrollable data area
 * (battery, temperature, humidity, error, run times, pressure and open/close buttons). Both list
 * adapters start on that shared list, and two RetrieveEvents filters can later swap a filtered
 * copy into both at once so their rows stay aligned. A device-event callback registered on MainAct
 * redraws the rows or reports connection changes; it is cleared again in onDestroy. Button clicks
 * in a row go straight to MainAct's executeValue or refreshValue.
 */
package com.telvavio.dgmisnet.extend_activity.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;
import com.telvavio.dgmisnet.clientaggregation.utils.ExpandedUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.PageUtils;
import com.telvavio.dgmisnet.clientaggregation.utils.RetrieveEvents;
import com.telvavio.dgmisnet.extend_activity.excelutils.NoscrollListView;
import com.telvavio.dgmisnet.extend_activity.excelutils.SyncHorizontalScrollView;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_common.ValveOperationType;
import com.telvavio.dgmisnet.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the table views, the two adapters and the two filters together; most of the behaviour lives
 * in the anonymous adapters built in initControl and in the shared onClick handler.
 */
public class ExcelShowListActivity extends BaseActivity {

    @BindView(R.id.lv_left)
    NoscrollListView lvLeft;
    @BindView(R.id.lv_data)
    NoscrollListView lvData;

    @BindView(R.id.data_horizontal)
    SyncHorizontalScrollView dataHorizontal;
    @BindView(R.id.lin_header_content)
    LinearLayout linHeaderContent;
    @BindView(R.id.lin_data_content)
    LinearLayout linDataContent;
    @BindView(R.id.header_horizontal)
    SyncHorizontalScrollView headerHorizontal;
    @BindView(R.id.btn_qieping)
    TextView btnQieping;
    @BindView(R.id.scroll_content)
    ScrollView scrollContent;
    @BindView(R.id.lin_year_title)
    LinearLayout linYearTitle;
    @BindView(R.id.lin_Tuning)
    LinearLayout linTuning;
    @BindView(R.id.tv_Online)
    TextView tvOnline;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_screen)
    CheckBox tvScreen;
    @BindView(R.id.tv_data)
    TextView tvData;
    /**
     * Found again with findViewById in initControl rather than taken from the bound lvLeft and
     * lvData fields; the adapters are attached to these references.
     */
    private NoscrollListView mLeft;
    private NoscrollListView mData;

    /**
     * Header and data scroll views that initControl pairs with each other so the column titles
     * move with the data columns.
     */
    private SyncHorizontalScrollView mDataHorizontal;
    private SyncHorizontalScrollView mHeaderHorizontal;

    /**
     * Both adapters are built over the same list and always receive the same filtered list, so row
     * N on the left always describes the same valve as row N on the right.
     */
    private CommonAdapter<VBaseValveNewBean> mLeftAdapter;
    private CommonAdapter<VBaseValveNewBean> mDataAdapter;
    private int flag = 1;
    /**
     * Filter run by the two count labels; reads operationType in its matchItem.
     */
    private RetrieveEvents retrieveEvents_offValve = null;
    /**
     * Filter run by the screen checkbox; reads tvScreen's checked state in its matchItem.
     */
    private RetrieveEvents retrieveEvents = null;
    //筛选条件
    private int operationType = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Sets the layout and title, then registers the device callback; MainAct keeps only this
        // one callback until onDestroy hands it null.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_excel_show_list);
        mToolTitleText = "浇灌列表";
        FragmentWaterNew.MainAct.setDeviceEventCallback(new DeviceEventCallback() {
            @Override
            public void DeviceClient_DeviceEvent(EventExtension.DeviceEventArgs e) {
                // A null event is used as a plain data-changed signal: both adapters redraw from
                // their current lists and the offline count label is recomputed from the full
                // listData, not from the filtered rows.
                if (e == null) {
                    mLeftAdapter.notifyDataSetChanged();
                    mDataAdapter.notifyDataSetChanged();
                    ExpandedUtils.setValveOffLinCount(tvOff, FragmentWaterNew.MainAct.listData);
                    return;
                }
                switch (e.getDeviceEvent()) {
                    case ConnectedNotify:
                        // 先判断有没有弹窗
                        if (builder == null) {
                            // The builder field doubles as a guard, so repeated connect notices
                            // while a dialog is open are dropped instead of stacking dialogs.
                            builder = new CustomDialog.Builder(mContext);
                            builder.setMessage(e.getReceiveMessage());
                            builder.setPositiveButton(mContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Only the confirm button clears the guard; until it runs,
                                    // later ConnectedNotify events show nothing.
                                    builder = null;
                                }
                            });
                            builder.createAlertDialog().show();
                        }
                        break;
                    case DisConnected:
                        // A lost connection gets a short toast rather than a dialog; event types
                        // other than these two are ignored.
                        showShortToast(e.getReceiveMessage());

                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds the adapters first through initControl, because the filters created below push their
     * results into mLeftAdapter and mDataAdapter.
     */
    @Override
    protected void initView() {

        mContext = this;
        initControl();
        //就是为了判断屏幕方向
        Configuration configuration = getResources().getConfiguration();
        // The button label names the orientation the user can switch to, so portrait shows the
        // landscape label and vice versa; any other orientation value leaves the label unchanged.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                String VERTICAL = "横屏显示";
                btnQieping.setText(VERTICAL);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                String HORIZONTAL = "竖屏显示";
                btnQieping.setText(HORIZONTAL);
                break;
        }

        // Raw generic type, so getData and update here take an untyped List.
        retrieveEvents = new RetrieveEvents<VBaseValveNewBean>(mContext);
        //使用retrieveEvents对象
        retrieveEvents.setSearchView(new RetrieveEvents.SearchWay<VBaseValveNewBean>() {
            @Override
            public List getData() {
                // Every run starts from the full shared list, so this filter and the offValve
                // filter never stack: whichever ran last decides what the table shows.
                return FragmentWaterNew.MainAct.listData;
            }

            @Override
            public boolean matchItem(VBaseValveNewBean item) {
                if (tvScreen.isChecked()) {
                    // Type 1 valves stay unless their status is 10 or 90; type 2 valves stay
                    // unless it is 10, 40 or 90; any other valve type is always dropped. For
                    // example a type 2 valve at status 40 is hidden while a type 1 valve at status
                    // 40 stays.
                    return (item.getFValveTypeID() == 1 && item.getFValveCtrlStatus() != 10 && item.getFValveCtrlStatus() != 90) || (item.getFValveTypeID() == 2 && item.getFValveCtrlStatus() != 10 && item.getFValveCtrlStatus() != 40 && item.getFValveCtrlStatus() != 90);
                } else {//不过滤
                    return true;
                }
            }

            @Override
            public void update(List data) {
                // Both adapters get the same list so left and right rows keep matching.
                mLeftAdapter.setDatas(data);
                mDataAdapter.setDatas(data);
            }
        });

        // Second filter over the same source list, selected by operationType instead of the
        // checkbox.
        retrieveEvents_offValve = new RetrieveEvents<VBaseValveNewBean>(mContext);
        retrieveEvents_offValve.setSearchView(new RetrieveEvents.SearchWay<VBaseValveNewBean>() {
            @Override
            public List<VBaseValveNewBean> getData() {
                return FragmentWaterNew.MainAct.listData;
            }

            @Override
            public boolean matchItem(VBaseValveNewBean item) {
                // Tests only bit 0 of the error-code byte: a byte of 3 (binary 11) gives 1 and is
                // kept, a byte of 2 (binary 10) gives 0 and is dropped.
                if (operationType == 2) return (item.getFErrorCodeByte() & 1) == 1;
                return true;
            }

            @Override
            public void update(List<VBaseValveNewBean> data) {
                // Same row-alignment rule as the checkbox filter: the two adapters always receive
                // one list.
                mLeftAdapter.setDatas(data);
                mDataAdapter.setDatas(data);
            }
        });

    }

    /**
     * The total is read once here, so the label keeps showing the size the list had when the
     * screen was built.
     */
    private void initControl() {
        int count = FragmentWaterNew.MainAct.listData.size();
        tvOnline.setText("总数:" + count);
        // The tuning header is hidden when the default land's angle status is 0; each data row
        // applies the same test to its own tuning cells so header and columns stay aligned.
        if (UserInfoUtils.getDefaultLandinfo().getFAngleStatus() == 0) {
            linTuning.setVisibility(View.GONE);
        } else {
            linTuning.setVisibility(View.VISIBLE);
        }
        mLeft = (NoscrollListView) findViewById(R.id.lv_left);
        mData = (NoscrollListView) findViewById(R.id.lv_data);
        mDataHorizontal = (SyncHorizontalScrollView) findViewById(R.id.data_horizontal);
        mHeaderHorizontal = (SyncHorizontalScrollView) findViewById(R.id.header_horizontal);
        // Each scroll view is handed the other as its partner, linking the header's horizontal
        // scrolling to the data area's.
        mDataHorizontal.setScrollView(mHeaderHorizontal);
        mHeaderHorizontal.setScrollView(mDataHorizontal);

        // Left column adapter: one row per valve with refresh, lock, number and warning controls.
        mLeftAdapter = new CommonAdapter<VBaseValveNewBean>(mContext, FragmentWaterNew.MainAct.listData, R.layout.item_left) {
            @Override
            public void convert(ViewHolder holder, final VBaseValveNewBean item, final int position) {

                int refresh = item.getFRefreshStatus();
                ImageView imgRefresh = (ImageView) holder.getView(R.id.image_refresh);
                // Refresh status 0 shows the idle icon; any other value shows the refreshing icon.
                imgRefresh.setImageResource(refresh == 0 ? R.drawable.icon_refresh : R.drawable.icon_refreshing);
                int fEquipmentPermissions = item.getFEquipmentPermissions();
                // Permission value 0 shows the closed lock; every other value shows the open lock.
                if (fEquipmentPermissions == 0) {
                    holder.setImageResource(R.id.img_lock, R.drawable.icon_lock_close);
                } else holder.setImageResource(R.id.img_lock, R.drawable.icon_lock_open);
                //设置fValveNo
                holder.setText(R.id.tv_water_item_FValveNo, mDatas.get(position).getFValveNo());
                imgRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes both the valve and its row position so MainAct can act on the
                        // right entry.
                        FragmentWaterNew.MainAct.refreshValue(item, position);
                    }
                });
                ImageView img_fIsWarningImage = (ImageView) holder.getView(R.id.img_fIsWarningImage);
                img_fIsWarningImage.setImageResource(PageUtils.getImageError(item));
                img_fIsWarningImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The warning icon is always clickable, but the error text is only toasted
                        // when the valve's warning flag is 1.
                        if (item.getFIsWarning() == 1) {
                            ExcelShowListActivity.this.showShortToast(item.getFErrorCode());
                        }
                    }
                });
            }


        };
        mLeft.setAdapter(mLeftAdapter);
        // Data area adapter: one row per valve with readings and the control buttons whose look
        // and actions depend on valve type and control status.
        mDataAdapter = new CommonAdapter<VBaseValveNewBean>(mContext, FragmentWaterNew.MainAct.listData, R.layout.item_data) {
            @Override
            public void convert(ViewHolder holder, final VBaseValveNewBean item, final int position) {
                final VBaseValveNewBean model = mDatas.get(position);
                // A charging state of 1 wraps the charge percentage in the charging label; any
                // other state shows the bare percentage. The value is narrowed to int before
                // display.
                if (model.getFChargingState() == 1) {
                    int t = (int) model.getFElectricQuantity();
                    holder.setText(R.id.tv_water_item_FElectricQuantity, "充电中(" + t + "%)");
                } else {
                    int t = (int) model.getFElectricQuantity();
                    holder.setText(R.id.tv_water_item_FElectricQuantity, t + "%");
                }
                holder.setText(R.id.tv_FBatteryTemperature, "" + mDatas.get(position).getFBatteryTemperature());
                holder.setText(R.id.tv_water_item_FValveDirection, mDatas.get(position).getFValveCustomerNo());
                // Humidity and temperature are only shown when an attached device exists and its
                // device type is 0 or 1; all other cases show the dash placeholder.
                if (mDatas.get(position).getFIsExistDevice() == 1) {
                    holder.setText(R.id.tv_FHumidityText, mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFHumidityText() : "——");
                    holder.setText(R.id.tv_FTemperatureText, mDatas.get(position).getFDeviceType() == 0 || mDatas.get(position).getFDeviceType() == 1 ? mDatas.get(position).getFTemperatureText() : "——");
                } else {
                    holder.setText(R.id.tv_FHumidityText, "——");
                    holder.setText(R.id.tv_FTemperatureText, "——");
                }
                holder.setText(R.id.tv_FErrorCodeText, model.getFErrorCode());
                holder.setText(R.id.FRightRunningTimeText, mDatas.get(position).getFRightRunningTimeText());
                holder.setText(R.id.FLeftRunningTimeText, mDatas.get(position).getFLeftRunningTimeText());
                TextView tv_water_item_FPressureLeft = (TextView) holder.getView(R.id.tv_water_item_FPressureLeft);
                TextView tv_water_item_FPressureRight = (TextView) holder.getView(R.id.tv_water_item_FPressureRight);
                final Button btn_FPressureUp = (Button) holder.getView(R.id.btn_FPressureUp);
                final Button btn_FPressureDown = (Button) holder.getView(R.id.btn_FPressureDown);
                // Pressure up/down buttons, grouped so setBtnList can restyle them together.
                List<Button> listBtn = new ArrayList<>();
                listBtn.add(btn_FPressureUp);
                listBtn.add(btn_FPressureDown);
                // Every button is reset to its default look before the status switch below, so if
                // a row view is reused it does not keep another valve's highlighted button.
                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorGray), mContext.getResources().getColor(R.color.colorGray));
                List<Button> listBtn1 = new ArrayList<>();
                Button btn_water_FOpenStatus = (Button) holder.getView(R.id.btn_water_FOpenStatus);
                btn_water_FOpenStatus.setText(R.string.full_open);
                listBtn1.add(btn_water_FOpenStatus);
                Button btn_water_FCloseStatus = (Button) holder.getView(R.id.btn_water_FCloseStatus);
                // Type 1 valves get the full-close label and all others the plain close label; the
                // type 1 branch below sets it again.
                btn_water_FCloseStatus.setText(mDatas.get(position).getFValveTypeID() == 1 ? R.string.full_close : R.string.close);
                listBtn1.add(btn_water_FCloseStatus);
                Button btn_water_FOpenStatus1 = (Button) holder.getView(R.id.btn_water_FOpenStatus1);
                btn_water_FOpenStatus1.setText(R.string.left_open);
                listBtn1.add(btn_water_FOpenStatus1);
                Button btn_water_FOpenStatus2 = (Button) holder.getView(R.id.btn_water_FOpenStatus2);
                btn_water_FOpenStatus2.setText(R.string.right_open);
                listBtn1.add(btn_water_FOpenStatus2);
                // The four open/close buttons start in the initial colours; the switch then
                // highlights at most one of them.
                PageUtils.setBtnList(listBtn1, mContext.getResources().getColor(R.color.color_initial), mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.color_initial));
                tv_water_item_FPressureLeft.setText("" + mDatas.get(position).getFPressureLeft());
                tv_water_item_FPressureRight.setText("" + mDatas.get(position).getFPressureRight());

                // Logs the user's parameter setting each time a row is bound.
                Log.i("rag", "convert: 参数方式" + UserInfoUtils.getUserLanfConfig().getFParameter_1());
                LinearLayout lin_Tuning = (LinearLayout) holder.getView(R.id.lin_Tuning);
                // Same land setting as the header check in initControl, keeping each row's tuning
                // cells in step with the header.
                if (UserInfoUtils.getDefaultLandinfo().getFAngleStatus() == 0) {
                    lin_Tuning.setVisibility(View.GONE);
                } else {
                    lin_Tuning.setVisibility(View.VISIBLE);
                }

                // 判断阀门的类型
                switch (model.getFValveTypeID()) {
                    // Type 1 status codes map onto buttons as follows: 10/11 close button, 20/21
                    // right-open button, 30/31 full-open button, 40/41 left-open button. Codes
                    // ending in 0 use the settled close or open colour and those ending in 1 the
                    // opening colours, and the highlighted button takes the valve's status text.
                    case 1:
                        btn_water_FOpenStatus.setVisibility(View.VISIBLE);
                        btn_water_FCloseStatus.setText(R.string.full_close);
                        int fValveCtrlStatusKT = model.getFValveCtrlStatus();
                        switch (fValveCtrlStatusKT) {
                            case 10:
                                // 全关
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 11:
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 20:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 21:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 30:
                                btn_water_FOpenStatus.setText(mDatas.get(position).getFOpenStatusText());
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                break;
                            case 31:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FOpenStatus.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 40:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 41:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            // Status 90 and any unlisted status put both button groups back to
                            // their default look.
                            case 90:
                                PageUtils.setBtnList(listBtn1, mContext.getResources().getColor(R.color.color_initial), mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.color_initial));
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorGray), mContext.getResources().getColor(R.color.colorGray));
                                break;
                            default:
                                PageUtils.setBtnList(listBtn1, mContext.getResources().getColor(R.color.color_initial), mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.color_initial));
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorGray), mContext.getResources().getColor(R.color.colorGray));
                                break;
                        }
                        break;
                    // Type 2 valves have no full-open action, so that button shows "--" and its
                    // click handler below ignores type 2.
                    case 2:
                        btn_water_FOpenStatus.setText("--");
                        // Type 2 mapping: 10/11 close, 20/21 right-open, 30/31 left-open, 40/41
                        // close button in the close colour. Pressure buttons are live only in the
                        // settled 20 and 30 states and are disabled and drawn red in 11, 21 and
                        // 31. This switch has no default, so other codes keep the reset look.
                        int fValveCtrlStatus = model.getFValveCtrlStatus();
                        switch (fValveCtrlStatus) {
                            case 10:
                                // 全关
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            case 11:
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                btn_FPressureUp.setEnabled(false);
                                btn_FPressureDown.setEnabled(false);
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorRed), mContext.getResources().getColor(R.color.colorRed));
                                break;
                            case 20:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                //当前左右位
                                int rId = model.getFRangeID();
                                // Range id 0 greys out and disables only the up button; down is
                                // always enabled in this state.
                                if (rId == 0) {
                                    PageUtils.setBtnBack(mContext, btn_FPressureUp, getResources().getColor(R.color.colorGray), getResources().getColor(R.color.text_btn_color));
                                    btn_FPressureUp.setEnabled(false);
                                } else {
                                    btn_FPressureUp.setEnabled(true);
                                    PageUtils.setBtnBack(mContext, btn_FPressureUp, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                }
                                btn_FPressureDown.setEnabled(true);
                                PageUtils.setBtnBack(mContext, btn_FPressureDown, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                break;
                            case 21:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus2, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FOpenStatus2.setText(mDatas.get(position).getFOpenStatusText());
                                btn_FPressureUp.setEnabled(false);
                                btn_FPressureDown.setEnabled(false);
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorRed), mContext.getResources().getColor(R.color.colorRed));
                                break;
                            case 30:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                //当前左右位
                                rId = model.getFRangeID();
                                // Same range rule as status 20: id 0 blocks raising, lowering
                                // stays available.
                                if (rId == 0) {
                                    PageUtils.setBtnBack(mContext, btn_FPressureUp, getResources().getColor(R.color.colorGray), getResources().getColor(R.color.text_btn_color));
                                    btn_FPressureUp.setEnabled(false);
                                } else {
                                    btn_FPressureUp.setEnabled(true);
                                    PageUtils.setBtnBack(mContext, btn_FPressureUp, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                }
                                btn_FPressureDown.setEnabled(true);
                                PageUtils.setBtnBack(mContext, btn_FPressureDown, getResources().getColor(R.color.color_Open), getResources().getColor(R.color.text_btn_color));
                                break;
                            case 31:
                                PageUtils.setBtnBack(mContext, btn_water_FOpenStatus1, getResources().getColor(R.color.Color_Opening), getResources().getColor(R.color.textColor_Opening));
                                btn_water_FOpenStatus1.setText(mDatas.get(position).getFOpenStatusText());
                                btn_FPressureUp.setEnabled(false);
                                btn_FPressureDown.setEnabled(false);
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorRed), mContext.getResources().getColor(R.color.colorRed));
                                break;
                            case 40:
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                // Status 40 shows a fixed full-close label instead of the valve's
                                // status text, unlike status 41.
                                btn_water_FCloseStatus.setText("全关");
                                break;
                            case 41:
                                PageUtils.setBtnBack(mContext, btn_water_FCloseStatus, getResources().getColor(R.color.color_Close), getResources().getColor(R.color.text_btn_color));
                                btn_water_FCloseStatus.setText(mDatas.get(position).getFOpenStatusText());
                                break;
                            // Status 90 returns both groups to their default look, matching what
                            // the checkbox filter treats as a hidden state.
                            case 90:
                                PageUtils.setBtnList(listBtn1, mContext.getResources().getColor(R.color.color_initial), mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.color_initial));
                                PageUtils.setBtnList(listBtn, mContext.getResources().getColor(R.color.text_btn_color), mContext.getResources().getColor(R.color.colorGray), mContext.getResources().getColor(R.color.colorGray));
                                break;
                        }
                        break;
                }
                // Sends operation code 1 only for type 1 valves; for other types the click does
                // nothing.
                btn_water_FOpenStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getFValveTypeID() == 1) {
                            FragmentWaterNew.MainAct.executeValue(model, 1, position);
                        }
                    }
                });
                // Right-open sends operation code 3 for every valve type.
                btn_water_FOpenStatus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentWaterNew.MainAct.executeValue(model, 3, position);
                    }

                });
                // Close sends operation code 0 for every valve type.
                btn_water_FCloseStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentWaterNew.MainAct.executeValue(model, 0, position);
                    }
                });
                // Left-open sends code 2 for type 1 valves but code 1 otherwise, so a type 2
                // valve's left-open uses the same code as a type 1 valve's full-open.
                btn_water_FOpenStatus1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getFValveTypeID() == 1) {
                            FragmentWaterNew.MainAct.executeValue(model, 2, position);
                        } else {
                            FragmentWaterNew.MainAct.executeValue(model, 1, position);
                        }
                    }
                });
                // Lowering is routed by the current status: 20 turns the right side down, 30 the
                // left side; any other status sends nothing.
                btn_FPressureDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (model.getFValveCtrlStatus()) {
                            case 20:
                                FragmentWaterNew.MainAct.executeValue(model, ValveOperationType.Turn_Right_Down);
                                break;
                            case 30:
                                FragmentWaterNew.MainAct.executeValue(model, ValveOperationType.Turn_Left_Down);
                                break;
                        }
                    }
                });
                // Raising follows the same status routing as lowering: 20 right up, 30 left up,
                // otherwise nothing.
                btn_FPressureUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (model.getFValveCtrlStatus()) {
                            case 20:
                                FragmentWaterNew.MainAct.executeValue(model, ValveOperationType.Turn_Right_Up);
                                break;
                            case 30:
                                FragmentWaterNew.MainAct.executeValue(model, ValveOperationType.Turn_Left_Up);
                                break;
                        }
                    }
                });
            }
        };
        mData.setAdapter(mDataAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler here; it needs the
        // content view to be set already so the ids resolve.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops MainAct's device events from reaching this activity after it
        // is destroyed.
        FragmentWaterNew.MainAct.setDeviceEventCallback(null);
    }

    /**
     * One handler serves the orientation button, both count labels and the screen checkbox.
     */
    @OnClick({R.id.tv_screen, R.id.tv_Online, R.id.tv_off, R.id.btn_qieping})
    public void onClick(View v) {
        final int viewId = v.getId();
        switch (viewId) {
            case R.id.btn_qieping:
                Configuration configuration = getResources().getConfiguration();
                // Landscape requests portrait and portrait requests landscape; any other
                // orientation value requests nothing.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏下设置为 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //竖屏下设置为 横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.tv_Online://在线
                if (retrieveEvents_offValve != null) {
                    // Mode 1 lets every valve through, so this restores the full list.
                    operationType = 1;
                    retrieveEvents_offValve.SearchWhere();
                    // setChecked does not fire the click binding, so this only clears the box to
                    // show the checkbox filter is no longer applied; it does not re-run it.
                    tvScreen.setChecked(false);
                }
                break;
            case R.id.tv_off://离线
                if (retrieveEvents_offValve != null) {
                    // Mode 2 narrows the table to valves with bit 0 of the error-code byte set,
                    // starting again from the full list.
                    operationType = 2;
                    retrieveEvents_offValve.SearchWhere();
                    tvScreen.setChecked(false);
                }
                break;
            case R.id.tv_screen://过滤非常规水阀
                if (retrieveEvents != null) {
                    // A CheckBox toggles its checked state before the click reaches this handler,
                    // so matchItem already sees the new value: checking hides the states listed in
                    // matchItem, unchecking shows every valve.
                    retrieveEvents.SearchWhere();
                }
                break;
        }
    }

    /**
     * Builder of the connection dialog currently shown; non-null exactly while that dialog's
     * confirm button has not been pressed, which is what blocks a second dialog.
     */
    CustomDialog.Builder builder;
}
