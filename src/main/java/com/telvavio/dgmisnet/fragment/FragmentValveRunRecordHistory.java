/*
 * Shows run records for the irrigation programmes of one land, as a paged list with
 * pull-to-refresh and load-more. initData posts GetIrrigateProgrammeList with the FLandID
 * argument, fills the spinner and preselects the first programme without loading its records.
 * Choosing a spinner item or pulling to refresh resets to page 1 and calls queryRunRecord, while
 * load-more raises pageIndex first. queryRunRecord posts GetListPage for the selected programme,
 * and the shared isLoadMore flag decides whether the reply replaces beanlList or is appended to
 * it, and which SmartRefreshLayout indicator is finished.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBuisIrrigateProgrammeBean;
import com.telvavio.dgmisnet.bean.VBuisValveRunRecordBeanl;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.view.MySpinnerDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 历史记录
 */
public class FragmentValveRunRecordHistory extends BaseFragment {

    /**
     * Spinner of programmes; its item positions index into programmeBeans, so both must hold the
     * same list.
     */
    @BindView(R.id.my_spinner1)
    MySpinnerDialog mySpinner1;


    @BindView(R.id.rec_current_view)
    RecyclerView recCurrentView;
    @BindView(R.id.run_smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Binding from initView, used to reach the views that initControl sets up.
     */
    Unbinder unbinder;

    /**
     * Stores landID under "FLandID"; initData reads it back through getArguments(), so the
     * fragment needs its arguments set this way.
     */
    public static FragmentValveRunRecordHistory getInstance(long landID) {
        FragmentValveRunRecordHistory fragment = new FragmentValveRunRecordHistory();
        Bundle bundle = new Bundle();
        bundle.putLong("FLandID", landID);
        fragment.setArguments(bundle);
        return fragment;
    }


    private CommonRecycleViewAdapter<VBuisValveRunRecordBeanl> viewAdapter;
    /**
     * Programme whose records are queried; it stays null until initData gets a non-empty list or
     * the user picks an item, and queryRunRecord sends nothing while it is null.
     */
    private VBuisIrrigateProgrammeBean irrigateProgrammeBean = null;
    /**
     * Set by DataCallBack and the two listeners before each query; the response callbacks read it
     * to choose replace or append and finishRefresh or finishLoadmore.
     */
    private boolean isLoadMore = false;
    private List<VBuisIrrigateProgrammeBean> programmeBeans = new ArrayList<>();

    /**
     * Switching programme restarts at page 1 in replace mode, so the previous programme's rows are
     * replaced instead of having the new rows appended.
     */
    public void DataCallBack(VBuisIrrigateProgrammeBean bean) {
        this.irrigateProgrammeBean = bean;
        pageIndex = 1;
        isLoadMore = false;
        queryRunRecord();
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View uiView = View.inflate(getContext(), R.layout.fragment_valve_run_record_history, null);
        // ButterKnife must bind before initControl, because initControl uses smartLayout,
        // recCurrentView and mySpinner1.
        unbinder = ButterKnife.bind(this, uiView);
        initControl();
        return uiView;
    }

    private void initControl() {

        smartLayout.setOnRefreshListener( new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());

        // The adapter starts on beanlList; convert reads each row from the adapter's own mDatas by
        // position and writes nine fields into the row layout's TextViews.
        viewAdapter = new CommonRecycleViewAdapter<VBuisValveRunRecordBeanl>(mContext, R.layout.valve_run_record_history, beanlList) {

            @Override
            public void convert(BaseViewHolder holder, int position) {

                VBuisValveRunRecordBeanl valveRunRecordBeanl = mDatas.get(position);
                holder.setText(R.id.tv_FValveNo, valveRunRecordBeanl.getFValveNo());
                holder.setText(R.id.tv_FValveCustomerNo, valveRunRecordBeanl.getFValveCustomerNo());
                holder.setText(R.id.tv_FRunDirection, valveRunRecordBeanl.getFRunDirection());
                holder.setText(R.id.tv_FValveMac, valveRunRecordBeanl.getFValveMac());
                holder.setText(R.id.tv_FRunDate, valveRunRecordBeanl.getFRunDate());
                holder.setText(R.id.tv_FStartTime, valveRunRecordBeanl.getFStartTime());
                holder.setText(R.id.tv_FEndTime, valveRunRecordBeanl.getFEndTime());

                holder.setText(R.id.tv_FRunningTimeText, valveRunRecordBeanl.getFRunningTimeText());
                holder.setText(R.id.tv_FRemark, valveRunRecordBeanl.getFRemark());

            }
        };
        recCurrentView.setLayoutManager(new LinearLayoutManager(mContext));
        recCurrentView.setHasFixedSize(true);
        recCurrentView.setAdapter(viewAdapter);

        mySpinner1.setOnSpinnerItemClick(new MySpinnerDialog.OnSpinnerItemClick() {
            @Override
            public void onSpinnerItemClick(int position, String value) {
                // The clicked position indexes programmeBeans, which initData set to the same list
                // given to the spinner.
                DataCallBack(programmeBeans.get(position));
            }
        });
    }

    @Override
    protected void initData() {

        Map<String, Object> params = new ArrayMap<>();
        // getLong returns 0 when the key is absent, so a missing argument asks for land 0 instead
        // of failing.
        params.put("FLandID", getArguments().getLong("FLandID"));
        APIUtils.okGoPost(mContext, Constant.BuisIrrigateProgramme,
                "GetIrrigateProgrammeList", params, new ApiCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String response) {

                        Type type = new TypeToken<JsonRootBean<List<VBuisIrrigateProgrammeBean>>>() {
                        }.getType();//新建TypeToken区分泛型类别
                        JsonRootBean<List<VBuisIrrigateProgrammeBean>> jsonRootBean = GsonUtils.fromJson(response, type);

                        // Only code S1001 is handled; any other code leaves the spinner empty and
                        // irrigateProgrammeBean unchanged.
                        switch (jsonRootBean.getCode()) {
                            case "S1001":
                                List<VBuisIrrigateProgrammeBean> bean = jsonRootBean.getData();
                                programmeBeans = bean;
                                // The spinner receives the list even when it is null or empty;
                                // only the preselection below is guarded.
                                mySpinner1.setDatas(jsonRootBean.getData());
                                if (bean != null && !bean.isEmpty()) {
                                    // Preselects the first programme, which lets a later
                                    // pull-to-refresh query it without a spinner choice.
                                    irrigateProgrammeBean = jsonRootBean.getData().get(0);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Rows currently shown; a refresh or a programme change replaces it, and load-more appends to
     * it.
     */
    private List<VBuisValveRunRecordBeanl> beanlList = new ArrayList<>();
    /**
     * One-based page number sent as pageNumber; after two load-mores it is 3, which requests the
     * third page of 100 rows.
     */
    int pageIndex = 1;

    private void queryRunRecord() {

        if (irrigateProgrammeBean == null) {
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        // The ID is formatted with %s into a raw filter string, e.g. ID 12 gives " FRunStatus=2
        // AND FIrrigateProgrammeID = 12".
        params.put("where", String.format(" FRunStatus=2 AND FIrrigateProgrammeID = %s", irrigateProgrammeBean.getFIrrigateProgrammeID()));
        params.put("sort", " FPrimaryKeyID DESC ");

        params.put("pageNumber", pageIndex);
        params.put("pageSize", 100);

        APIUtils.okGoPost(mContext, Constant.BuisValveRunRecord,
                "GetListPage", params, new ApiCallBack() {
                    @Override
                    public void onStart() {

                        // The loading dialog shown here is hidden in onFinish, so it closes on
                        // both success and error.
                        showLoadingDialog("数据加载中...");
                    }

                    @Override
                    public void onSuccess(String response) {


                        Type type = new TypeToken<JsonRootBean<List<VBuisValveRunRecordBeanl>>>() {
                        }.getType();//新建TypeToken区分泛型类别
                        JsonRootBean<List<VBuisValveRunRecordBeanl>> jsonRootBean = GsonUtils.fromJson(response, type);

                        switch (jsonRootBean.getCode()) {
                            case "S1001":
                                List<VBuisValveRunRecordBeanl> valveRunRecordBeanl = jsonRootBean.getData();
                                // A null or empty page marks load-more as finished so the layout
                                // stops offering it; the refresh listener turns it back on.
                                if (valveRunRecordBeanl == null || valveRunRecordBeanl.size() <= 0) {
                                    smartLayout.setLoadmoreFinished(true);
                                }
                                // Replace mode: beanlList becomes the page's own list, or a new
                                // empty list if the server sent none, and the adapter is pointed
                                // at it.
                                if (!isLoadMore) {
                                    beanlList.clear();
                                    beanlList = valveRunRecordBeanl != null ? valveRunRecordBeanl : new ArrayList<VBuisValveRunRecordBeanl>();
                                    viewAdapter.setDatas(beanlList);
                                    smartLayout.finishRefresh();
                                } else {
                                    // Append mode: new rows go both to beanlList and to the
                                    // adapter, so the two lists keep the same rows.
                                    if (valveRunRecordBeanl != null && valveRunRecordBeanl.size() > 0) {

                                        beanlList.addAll(valveRunRecordBeanl);
                                        viewAdapter.addAll(valveRunRecordBeanl);

                                    }
                                    // finishLoadmore runs even when nothing was appended, so the
                                    // load-more indicator always stops.
                                    smartLayout.finishLoadmore();
                                }
                                break;
                            // On Q1001 a refresh empties the list, while a load-more keeps the
                            // rows already shown.
                            case "Q1001":
                                if (!isLoadMore) {
                                    beanlList.clear();
                                    viewAdapter.setDatas(beanlList);
                                    smartLayout.finishRefresh();
                                } else {
                                    smartLayout.finishLoadmore();
                                }
                                break;
                        }


                    }

                    @Override
                    public void onError(String error) {
                        // Stops whichever indicator isLoadMore says this request started.
                        if (!isLoadMore) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onFinish() {

                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the unbinder1 binding; the unbinder binding from initView is not released here.
        unbinder1.unbind();
    }

    Unbinder unbinder1;

    /**
     * Pull-to-refresh: switches to replace mode, re-enables load-more after an earlier empty page,
     * and asks for page 1 again.
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            queryRunRecord();
        }
    }

    /**
     * Load-more: raises pageIndex before the query, e.g. from 1 to 2, and sets append mode so the
     * rows are added to the list.
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            isLoadMore = true;
            pageIndex += 1;
            queryRunRecord();
        }
    }
}
