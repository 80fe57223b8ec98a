/*
 * Shows paged log records for one valve, which arrives as JSON in the launching intent, and lets
 * the user filter them by time range, bus type and command type. Loading is a strict chain: bus
 * types are fetched, then command types, then initParam builds the filter groups and preselects
 * IDs, and only then is the first page of records queried. Refresh, load-more and filter
 * confirmation all share pageIndex and isLoadMore, which queryData's callbacks read to decide
 * whether a page replaces or extends the list. The chart menu hands the currently loaded records
 * to another screen.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.FiltrateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VLogBusTypeBean;
import com.telvavio.dgmisnet.bean.VLogCmdTypeBean;
import com.telvavio.dgmisnet.bean.VLogRecordBean;
import com.telvavio.dgmisnet.systemlog.LogLineChartActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.view.FlowPopWindow;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogRecordActivity extends BaseActivity {
    @BindView(R.id.rc_value_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Adapter created in initControl; the convert override binds one VLogRecordBean per row.
     */
    CommonRecycleViewAdapter<VLogRecordBean> recycleViewAdapter;
    /**
     * Holds every record loaded so far, refilled or extended alongside the adapter, so the chart
     * screen receives the same rows the list shows.
     */
    private List<VLogRecordBean> listData = new ArrayList<>();
    /**
     * Set to null when the bus-type request returns a non-success code, so initParam checks for
     * null before reading it.
     */
    List<VLogBusTypeBean> logBusTypeBeans = new ArrayList<VLogBusTypeBean>();
    /**
     * Left non-null by the shown code: a null payload on success is replaced by an empty list, and
     * a failure keeps the previous value.
     */
    List<VLogCmdTypeBean> logCmdTypeBeans = new ArrayList<VLogCmdTypeBean>();
    /**
     * Filter groups built once in initParam and passed to each popup; the confirm handler reads
     * the selection flags back from these same objects.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * Feeds the FBusTypeID IN clause; when empty, buildSqlWhere adds no bus-type condition.
     */
    private List<Integer> list_BusTypeID = new ArrayList<>();
    /**
     * Feeds the FCmdMessageID IN clause; when empty, no command condition is added.
     */
    private List<Integer> list_CmdMessageID = new ArrayList<>();
    /**
     * Replaced in initView by the bean parsed from the intent; its valve MAC scopes every record
     * query.
     */
    private VBaseValveNewBean entity = new VBaseValveNewBean();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sx)
    View sx;
    private FlowPopWindow flowPopWindow;
    /**
     * Tells queryData's callbacks whether the current request is a refresh (replace the list) or a
     * next page (append, and step pageIndex back on failure).
     */
    private boolean isLoadMore = false;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_log_record);
        mToolTitleText = "日志查询";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_screen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_screen:
                // A new popup is built on every tap, seeded with the current time range so it
                // shows the last confirmed values.
                flowPopWindow = new FlowPopWindow(this, dictList, initStartDateTime, initEndDateTime);
                flowPopWindow.showAsDropDown(sx);
                flowPopWindow.setOnConfirmClickListener(new FlowPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String startTime, String endTime) {
                        initStartDateTime = startTime;
                        initEndDateTime = endTime;
                        StringBuilder stringBuilder = new StringBuilder();
                        // Both ID lists are rebuilt from scratch; without clearing, IDs from the
                        // initial defaults or an earlier confirmation would stay in the IN
                        // clauses.
                        list_BusTypeID.clear();
                        list_CmdMessageID.clear();
                        for (FiltrateBean dicData : dictList) {
                            List<FiltrateBean.Children> children = dicData.getChildren();
                            for (int i = 0; i < children.size(); i++) {
                                FiltrateBean.Children sizer = children.get(i);
                                if (sizer.isSelected()) {
                                    stringBuilder.append(dicData.getTypeName() + ":" + sizer.getValue() + "," + sizer.getId() + "," + dicData.getSizerType() + ";");
                                    // Group types 1001 and 1002 match the sizer types set in
                                    // initParam; a selected child in any other group type adds no
                                    // condition.
                                    switch (dicData.getSizerType()) {
                                        case 1001:
                                            list_BusTypeID.add(sizer.getId());
                                            break;
                                        case 1002:
                                            list_CmdMessageID.add(sizer.getId());
                                            break;
                                    }
                                }
                            }
                        }
                        // A new filter restarts at page one in replace mode, and load-more is
                        // re-enabled in case an earlier empty page had disabled it.
                        pageIndex = 1;
                        isLoadMore = false;
                        smartLayout.setLoadmoreFinished(false);
                        queryData();
                    }
                });

                break;
            case R.id.menu_polyline:
                Intent intent = new Intent(mContext, LogLineChartActivity.class);
                // The chart gets the loaded records as a JSON string plus a title built from the
                // entity's connect number and valve MAC.
                intent.putExtra("deviceType",2);
                intent.putExtra("vLogRecordBeans",GsonUtils.GsonString(listData));
                intent.putExtra("chartName",String.format("基站【%s】-阀门【%s】",entity.getFConnectNo(),entity.getFValveMac()));
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        this.mContext = this;
        // The time range must exist before any query; entity is parsed afterwards, which works
        // because the adapter and listeners do not read it.
        getCurrentTime();
        initControl();
        entity = GsonUtils.GsonToBean(getIntent().getStringExtra("VBaseValveNewBean"), VBaseValveNewBean.class);
    }

    @Override
    protected void loadData() {
        // Starts the request chain; each request's onFinish starts the next one, ending with the
        // first record query.
        getLogBusType();
    }

    private void initControl() {
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        recycleViewAdapter = new CommonRecycleViewAdapter<VLogRecordBean>(mContext, R.layout.content_log_record, listData) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_FSignalStrength, "(" + mDatas.get(position).getFSignalStrength() + ")");
                holder.setText(R.id.FErrorCode, mDatas.get(position).getFErrorCodeText());
                holder.setText(R.id.FCmdTraceIdentifier, mDatas.get(position).getFCmdTraceIdentifier());
                // Drops the last four characters of the log time, so a value ending in ".123" is
                // shown without it; the value must have at least four characters.
                holder.setText(R.id.FLogTime, mDatas.get(position).getFLogTime().substring(0,mDatas.get(position).getFLogTime().length()-4));
                holder.setText(R.id.FCmdType, mDatas.get(position).getFCmdType());
                holder.setText(R.id.FStationUniqueCode, mDatas.get(position).getFStationUniqueCode());
                holder.setText(R.id.FValveUniqueCode, mDatas.get(position).getFValveUniqueCode());
                holder.setText(R.id.FBusType, mDatas.get(position).getFBusType());
                holder.setText(R.id.FBatteryPower, mDatas.get(position).getFChargingStateName() + "(" + mDatas.get(position).getFBatteryPower() + ")");
                holder.setText(R.id.tv_FBatteryVoltage, mDatas.get(position).getFBatteryVoltage() + "V");
                holder.setText(R.id.FBatteryTemperature, String.valueOf(mDatas.get(position).getFBatteryTemperature()));
                holder.setText(R.id.FPressure_1, String.valueOf(mDatas.get(position).getFPressure_1()));
                holder.setText(R.id.FPressure_2, String.valueOf(mDatas.get(position).getFPressure_2()));
                holder.setText(R.id.FTemperature_1, String.valueOf(mDatas.get(position).getFTemperature_1()));
                holder.setText(R.id.FTemperature_2, String.valueOf(mDatas.get(position).getFTemperature_2()));
                holder.setText(R.id.FHumidity_1, String.valueOf(mDatas.get(position).getFHumidity_1()));
                holder.setText(R.id.FHumidity_2, String.valueOf(mDatas.get(position).getFHumidity_2()));

                // Opens the detail screen with this row's record serialized to JSON.
                holder.getView(R.id.tv_rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,LogRecordContextActivity.class);
                        intent.putExtra("vLogRecordBean", GsonUtils.GsonString(mDatas.get(position)));
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks views up in the window's decor view, so binding only finds
        // them once the content view has been set.
        ButterKnife.bind(this);
    }

    private String initStartDateTime = "";
    private String initEndDateTime = "";
    /**
     * One-based page number; load-more increments it before querying, and a failed load-more
     * decrements it so the same page is retried.
     */
    private int pageIndex = 1;

    private void getCurrentTime() {
        // Both ends use minute precision; the start is derived from the formatted end through
        // getDate with an offset of -30.
        initEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

        initStartDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getDate(initEndDateTime, -30));

    }

    /**
     * Example: MAC AB12 with bus IDs [3, 5] and no command IDs gives "1=1 AND FModuleTypeID = 1001
     * AND FValveUniqueCode = 'AB12' AND FCreateLogTime BETWEEN '<start>' ANd '<end>' AND
     * FBusTypeID IN(3, 5) ". The trailing spaces keep each appended clause separate.
     */
    private String buildSqlWhere() {
        StringBuffer where = new StringBuffer();
        where.append("1=1 AND FModuleTypeID = 1001 ");
        // Single quotes are doubled so values cannot break out of the SQL string literals
        where.append(String.format("  AND FValveUniqueCode = '%s' ", String.valueOf(entity.getFValveMac()).replace("'", "''")));
        where.append(String.format("AND FCreateLogTime BETWEEN '%s' ANd '%s' ", String.valueOf(initStartDateTime).replace("'", "''"), String.valueOf(initEndDateTime).replace("'", "''")));
        // Arrays.toString gives "[a, b]"; the brackets are stripped for the IN list
        if (list_BusTypeID.size() > 0) {
            // For IDs 3 and 5 this yields "[3, 5]", and the substring leaves "3, 5".
            String temArr = Arrays.toString(list_BusTypeID.toArray());
            where.append(String.format("AND FBusTypeID IN(%s) ", temArr.substring(1, temArr.length() - 1)));
        }

        if (list_CmdMessageID.size() > 0) {
            String temArr = Arrays.toString(list_CmdMessageID.toArray());
            where.append(String.format("AND FCmdMessageID IN(%s)", temArr.substring(1, temArr.length() - 1)));
        }

        return where.toString();
    }

    /**
     * Requests one page of up to 100 records, newest log time first, using the current filters and
     * pageIndex.
     */
    private void queryData() {
        String where = buildSqlWhere();
        Map<String, Object> params = new HashMap<>();
        params.put("where", where);
        params.put("sort", "FCreateLogTime DESC ");
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 100);

        APIUtils.okGoPost(mContext, Constant.LogRecord, "GetListPage", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("日志查询，请等待。。。");
            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<List<VLogRecordBean>> result = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VLogRecordBean>>>() {
                }.getType());
                switch (result.getCode()) {
                    case "S1001":
                        List<VLogRecordBean> dataList = result.getData();
                        // An empty or null page marks load-more finished, so the footer stops
                        // asking for more; null is swapped for an empty list so the addAll calls
                        // below need no check.
                        if (dataList == null || dataList.size() <= 0) {
                            smartLayout.setLoadmoreFinished(true);
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                        }
                        // On refresh, listData is refilled while the adapter receives the page
                        // list itself, so the two are kept in step by hand.
                        if (!isLoadMore) {
                            listData.clear();
                            listData.addAll(dataList);
                            recycleViewAdapter.setDatas(dataList);
                            smartLayout.finishRefresh();
                        } else {
                            listData.addAll(dataList);
                            recycleViewAdapter.addAll(dataList);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    default:
                        // On a non-success code, a refresh empties the list, while a load-more
                        // keeps the rows already shown and steps pageIndex back.
                        if (!isLoadMore) {
                            listData.clear();
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            pageIndex--;
                            smartLayout.finishLoadmore();
                        }
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String err) {
                // A transport error leaves the list untouched; only the spinner is stopped and,
                // for load-more, the page counter is rolled back.
                if (!isLoadMore) {
                    smartLayout.finishRefresh();
                } else {
                    pageIndex--;
                    smartLayout.finishLoadmore();
                }
                ToastUtil.showLongMessage(mContext, err);
            }

            @Override
            public void onFinish() {
                // The loading dialog opened in onStart is closed here for every outcome that
                // reaches onFinish.
                hideLoadingDialog();
            }
        });
    }

    private void getLogBusType() {
        Map<String, Object> params = new HashMap<>();
        // Requests every bus type, ordered by FSort.
        params.put("where", " 1=1 ");
        params.put("sort", " FSort ASC ");
        APIUtils.okGoPost(mContext, Constant.LogBusType, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<List<VLogBusTypeBean>> result = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VLogBusTypeBean>>>() {
                }.getType());
                switch (result.getCode()) {
                    case "S1001":
                        logBusTypeBeans = result.getData();
                        break;
                    default:
                        logBusTypeBeans = null;
                        break;
                }
            }

            @Override
            public void onError(String err) {

            }

            @Override
            public void onFinish() {
                // Starting the command-type request from onFinish rather than onSuccess keeps the
                // two lookups strictly one after the other.
                getLogCmdType();
            }
        });
    }

    private void getLogCmdType() {
        Map<String, Object> params = new HashMap<>();
        // Only command types that are enabled for querying, active, and belong to module type 1001
        // are requested.
        params.put("where", "  1=1 AND FEnableQuery=1 AND FStatus=1 AND FModuleTypeID=1001");
        params.put("sort", " FSort ASC ");
        APIUtils.okGoPost(mContext, Constant.LogCmdType, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<List<VLogCmdTypeBean>> result = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VLogCmdTypeBean>>>() {
                }.getType());
                switch (result.getCode()) {
                    case "S1001":
                        logCmdTypeBeans = result.getData();
                        if (logCmdTypeBeans == null) {
                            logCmdTypeBeans = new ArrayList<VLogCmdTypeBean>();
                        }
                        Log.i("logCmdTypeBeans", "onSuccess: " + logCmdTypeBeans.size() + ":" + response);
                        break;
                    default:
                        // A failure leaves logCmdTypeBeans as it was, which on the first load is
                        // the initial empty list.
                        Log.i("logCmdTypeBeans 0", "onSuccess: " + logCmdTypeBeans.size() + ":" + response);
                        break;
                }
            }

            @Override
            public void onError(String err) {

            }

            @Override
            public void onFinish() {
                initParam();

            }
        });

    }

    /**
     * Builds the filter groups and the default ID lists, then runs the first query. Every bus type
     * starts selected and has its ID added, while a command type is selected only when
     * FCheckedStatus is 1; for statuses 1, 0, 1 two command IDs are added. A list that is null or
     * empty adds no group at all.
     */
    private void initParam() {
        if (logBusTypeBeans != null && logBusTypeBeans.size() > 0) {
            FiltrateBean dicData = new FiltrateBean();
            List<FiltrateBean.Children> children = new ArrayList<>();
            dicData.setTypeName("命令类型");
            dicData.setSizerType(1001);
            for (VLogBusTypeBean item : logBusTypeBeans) {
                FiltrateBean.Children sizerData = new FiltrateBean.Children();
                // The bus-type ID is narrowed to int because the filter child and list_BusTypeID
                // both hold ints.
                sizerData.setId((int) item.getFBusTypeID());
                sizerData.setValue(item.toString());
                sizerData.setSelected(true);
                children.add(sizerData);
                list_BusTypeID.add((int) item.getFBusTypeID());
            }
            dicData.setChildren(children);
            dictList.add(dicData);
        }
        if (logCmdTypeBeans.size() > 0) {
            List<FiltrateBean.Children> children = new ArrayList<>();
            FiltrateBean dicData = new FiltrateBean();
            dicData.setTypeName("通信命令");
            dicData.setSizerType(1002);
            for (VLogCmdTypeBean item : logCmdTypeBeans) {
                FiltrateBean.Children sizerData = new FiltrateBean.Children();
                sizerData.setId(item.getFCmdMessageID());
                // The chip label is the bean's toString output.
                sizerData.setValue(item.toString());
                if (item.getFCheckedStatus() == 1) {
                    sizerData.setSelected(true);
                    list_CmdMessageID.add(item.getFCmdMessageID());
                } else {
                    sizerData.setSelected(false);
                }
                children.add(sizerData);
            }
            dicData.setChildren(children);
            dictList.add(dicData);
        }
        queryData();
    }

    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh returns to page one in replace mode and re-enables load-more.
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            queryData();
        }
    }

    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // Load-more moves to the next page in append mode; queryData's callbacks undo the
            // increment if the request fails.
            isLoadMore = true;
            pageIndex++;
            queryData();
        }
    }
}
