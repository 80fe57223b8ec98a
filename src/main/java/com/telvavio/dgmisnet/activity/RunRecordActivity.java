/*
 * Shows a device's run records in two tabs, using the two IDs read from the launching intent's
 * extras. The first tab is a layout inflated into the TabHost; its text views are filled from the
 * first record returned by a GetList request for records whose FRunStatus is not 2. The second
 * tab's content is an intent that starts FragmentDemo with the same two IDs. The paging path works
 * as follows: the refresh and load-more listeners set pageIndex and isLoadMore, then call
 * LoadRunRecordHistory. That method posts GetListPage for records with FRunStatus 2 and either
 * replaces or appends the adapter's data, based on isLoadMore.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.base.VHeadConfigConfigDeviceRunRecordBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.fragment.FragmentDemo;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RunRecordActivity extends BaseActivity {

    long fHeadConfigID;
    long fDevicePrimaryKeyID;

    TextView tvFDeviceName;
    TextView tvFRunStatusName;
    TextView tvFRunDate;
    TextView tvFRunningTimeText;
    TextView tv_FStartTime;
    TextView tv_FEndTime;

    @BindView(R.id.tabhost)
    TabHost tabhost;
    // 历史运行
    RecyclerView recyclerView;
    CommonRecycleViewAdapter<VHeadConfigConfigDeviceRunRecordBean> viewAdapter;
    /**
     * Starts as an empty bean, so bindData has an object to read even when a response carried no
     * rows.
     */
    VHeadConfigConfigDeviceRunRecordBean entityBean = new VHeadConfigConfigDeviceRunRecordBean();
    /**
     * The list the history adapter is constructed with; a refresh later points this field at the
     * newest first page.
     */
    List<VHeadConfigConfigDeviceRunRecordBean> dataRecors = new ArrayList<>();

    SmartRefreshLayout smartLayout;
    /**
     * One-based page number sent as pageNumber; a refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int pageIndex = 1;// 页码
    /**
     * Read inside the async GetListPage callback, so it must be set before the request is sent.
     */
    private boolean isLoadMore = false;// 标志是否是加载更多

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_run_record);
        mToolTitleText = "日志查询";
        // mContext is the context later passed to the API calls and the history adapter.
        mContext = this;
    }

    @Override
    protected void initView() {
        Intent inputIntent = getIntent();
        // getExtras() must not be null here, and Bundle.getLong returns 0 when a key is absent, so
        // a missing ID turns into 0 in the where clauses.
        fHeadConfigID = inputIntent.getExtras().getLong("FHeadConfigID");
        fDevicePrimaryKeyID = inputIntent.getExtras().getLong("FPrimaryKeyID");
        // 初始化TabHost；"历史运行"以 Intent 为内容，需要 LocalActivityManager
        LocalActivityManager activityManager = new LocalActivityManager(this, false);
        // The manager has to be created and resumed before setup(activityManager); TabHost throws
        // IllegalStateException when a tab whose content is an Intent is added without it.
        activityManager.dispatchCreate(null);
        activityManager.dispatchResume();
        tabhost.setup(activityManager);
        // 添加两个选项卡
        LayoutInflater.from(this).inflate(R.layout.run_record_current, tabhost.getTabContentView());

        Intent intent = new Intent();
        intent.setClass(mContext, FragmentDemo.class);
        intent.putExtra("FHeadConfigID", fHeadConfigID);
        intent.putExtra("FPrimaryKeyID", fDevicePrimaryKeyID);

        tabhost.addTab(tabhost.newTabSpec("RunRecordHistory").setIndicator("当前运行").setContent(R.id.lin_recordcurrent));
        tabhost.addTab(tabhost.newTabSpec("record").setIndicator("历史运行").setContent(intent));

        // Must run after the inflate above, because the text views it looks up live in that
        // layout.
        initRunRecordCurrent();
    }

    @Override
    protected void loadData() {
        LoadRunRecordCurrent();
    }

    private void initRunRecordHistory() {
        // getCurrentView returns the selected tab's view, so which tab is showing decides where
        // rec_view is searched for.
        recyclerView = (RecyclerView) tabhost.getCurrentView().findViewById(R.id.rec_view);
        viewAdapter = new CommonRecycleViewAdapter<VHeadConfigConfigDeviceRunRecordBean>(mContext, R.layout.run_record, dataRecors) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                VHeadConfigConfigDeviceRunRecordBean item = this.mDatas.get(position);
                holder.setText(R.id.tv_FRunStatusName, item.getFRunStatusName());
                holder.setText(R.id.tv_FDeviceName, item.getFDeviceName());
                holder.setText(R.id.tv_FDeviceAddress, item.getFDeviceAddress());
                holder.setText(R.id.tv_FRunningTimeText, item.getFRunningTimeText());
                holder.setText(R.id.tv_FRunDate, item.getFRunDate());
                holder.setText(R.id.tv_FStartTime, item.getFStartTime());
                holder.setText(R.id.tv_FEndTime, item.getFEndTime());
                holder.setText(R.id.tv_FRemark, item.getFRemark());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(viewAdapter);
    }

    private void initRunRecordCurrent() {
        tvFDeviceName = (TextView) tabhost.getTabContentView().findViewById(R.id.tv_FDeviceName);
        tvFRunStatusName = (TextView) tabhost.getTabContentView().findViewById(R.id.tv_FRunStatusName);
        tvFRunDate = (TextView) tabhost.getTabContentView().findViewById(R.id.tv_FRunDate);
        tvFRunningTimeText = (TextView) tabhost.getTabContentView().findViewById(R.id.tv__FRunningTimeText);
        tv_FStartTime = (TextView) tabhost.getTabContentView().findViewById(R.id.tv_FStartTime);
        tv_FEndTime = (TextView) tabhost.getTabContentView().findViewById(R.id.tv_FEndTime);
    }

    /**
     * The where clause formats the two longs with %s, e.g. IDs 5 and 12 give "... FHeadConfigID =
     * 5 And FDevicePrimaryKeyID = 12". FRunStatus<>2 here and FRunStatus=2 in the history request
     * split records between the two tabs.
     */
    private void LoadRunRecordCurrent() {
        //请求后台数据
        Map<String, Object> maps = new ArrayMap<>();
        maps.put("where", String.format(" FStatus=1 AND FRunStatus<>2 AND FHeadConfigID = %s And FDevicePrimaryKeyID = %s", this.fHeadConfigID, this.fDevicePrimaryKeyID));
        // Ascending order by date then start time, so the record shown is the earliest matching
        // one.
        maps.put("sort", " FRunDate,FStartTime ASC ");

        String url = Constant.HeadConfigConfigDeviceRunRecord;
        APIUtils.okGoPost(mContext, url, "GetList", maps, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                Type jsonType = new TypeToken<JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>>>() {
                }.getType();
                JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>> resourceResult = GsonUtils.fromJson(result, jsonType);
                Log.i("tag", "onSuccess: " + resourceResult.getCode() + ":" + resourceResult.getData());
                // Only code S1001 updates the screen; any other code, and every error callback,
                // leaves the views unchanged with no message.
                switch (resourceResult.getCode()) {
                    case "S1001":
                        // With an empty list, entityBean keeps its earlier value, and bindData
                        // still runs and shows that value again.
                        if (resourceResult.getData().size() > 0)
                            entityBean = resourceResult.getData().get(0);
                        bindData();
                        break;
                    default:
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
     * Depends on initRunRecordCurrent having assigned the text views; it copies six fields of
     * entityBean into them.
     */
    private void bindData() {
        this.tvFDeviceName.setText(this.entityBean.getFDeviceName());
        this.tvFRunStatusName.setText(this.entityBean.getFRunStatusName());
        this.tvFRunDate.setText(this.entityBean.getFRunDate());
        this.tvFRunningTimeText.setText(this.entityBean.getFRunningTimeText());
        this.tv_FStartTime.setText(this.entityBean.getFStartTime());
        this.tv_FEndTime.setText(this.entityBean.getFEndTime());
    }

    private void LoadRunRecordHistory() {
        StringBuffer sql_where = new StringBuffer();
        sql_where.append(String.format(" FStatus=1 AND FRunStatus=2 AND FHeadConfigID=%s AND FDevicePrimaryKeyID=%s", this.fHeadConfigID, this.fDevicePrimaryKeyID));
        Map<String, Object> maps = new HashMap<>();
        maps.put("where", sql_where.toString());
        maps.put("sort", " FRunDate,FStartTime ASC");
        maps.put("pageNumber", pageIndex);
        // Fixed page size of 100 rows; after two load-mores pageIndex is 3 and the third page of
        // 100 is requested.
        maps.put("pageSize", 100);
        String url = Constant.HeadConfigConfigDeviceRunRecord;
        APIUtils.okGoPost(mContext, url, "GetListPage", maps, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                Type jsonType = new TypeToken<JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>>>() {
                }.getType();
                JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>> resourceResult = GsonUtils.fromJson(result, jsonType);
                switch (resourceResult.getCode()) {
                    case "S1001":
                        List<VHeadConfigConfigDeviceRunRecordBean> entity = resourceResult.getData();
                        // A null or empty page marks load-more as finished, so the layout stops
                        // asking for more pages until a refresh re-enables it.
                        if(entity==null || entity.size()<=0){
                            smartLayout.setLoadmoreFinished(true);//是否启动加载
                        }
                        // A refresh replaces the shown rows with this page and ends the refresh
                        // spinner. A load-more appends the page to the local list and to the
                        // adapter and ends the load-more spinner.
                        if(!isLoadMore){
                            dataRecors.clear();
                            dataRecors = entity;
                            viewAdapter.setDatas(entity);
                            smartLayout.finishRefresh();
                        }else{
                            dataRecors.addAll(entity);
                            viewAdapter.addAll(entity);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    default:
                        // Unlike the current-run request, a non-S1001 code here shows the server's
                        // message as a long toast.
                        ToastUtil.showLongMessage(mContext, resourceResult.getMessage());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注意添加在setContentView之后
        ButterKnife.bind(this);
    }

    /**
     * Resets the paging state before requesting page 1: it clears the load-more flag, re-enables
     * load-more (an empty page may have disabled it) and sets pageIndex to 1.
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            LoadRunRecordHistory();
        }
    }

    /**
     * Sets the flag and increments pageIndex before the request, so the callback appends the next
     * page, e.g. moving from page 1 to page 2.
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            isLoadMore = true;
            pageIndex++;
            LoadRunRecordHistory();
        }
    }
}
