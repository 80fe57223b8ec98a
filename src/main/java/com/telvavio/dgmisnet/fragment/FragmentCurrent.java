/*
 * Shows the valve run records of one irrigation programme as a paged list with pull-to-refresh and
 * pull-to-load-more. CallBackMethod, pull-down and pull-up each set pageIndex and isLoadMore and
 * then call queryRunRecord. queryRunRecord posts a paged query, and its callback either replaces
 * or appends to beanlList, the same list the adapter holds. The programme is kept in a static
 * field, so every instance shares it, and no query is sent until it is set. When a load-more page
 * fails or comes back empty, finishLoading steps pageIndex back so the same page is requested
 * again.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.TabBuisWaterHistoryActivity;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBuisIrrigateProgrammeBean;
import com.telvavio.dgmisnet.bean.VBuisValveRunRecordBeanl;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentCurrent extends BaseFragment {

    @BindView(R.id.run_smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.run_list)
    ConstraintLayout runList;
    @BindView(R.id.rec_current_view)
    RecyclerView recCurrentView;
    /**
     * unbinder holds the binding made in initView and unbinder1 the one made in onCreateView;
     * onDestroyView releases only unbinder1.
     */
    Unbinder unbinder, unbinder1;

    /**
     * True while the pending request is a pull-up for the next page; false means the result
     * replaces the whole list.
     */
    private boolean isLoadMore = false;

    private Context mContext;
    /**
     * Page number sent with each query, starting at 1; refresh and a programme change reset it to
     * 1.
     */
    int pageIndex = 1;
    TabBuisWaterHistoryActivity waterHistoryActivity = new TabBuisWaterHistoryActivity();

    private CommonRecycleViewAdapter<VBuisValveRunRecordBeanl> viewAdapter = null;
    /**
     * The adapter is built on this same list object, so clearing or filling it and then calling
     * setDatas(beanlList) updates the rows.
     */
    private List<VBuisValveRunRecordBeanl> beanlList;

    public FragmentCurrent() {
        //构造函数，一定要有
        beanlList = new ArrayList<VBuisValveRunRecordBeanl>();
    }

    public static FragmentCurrent getInstance() {
        FragmentCurrent contentFrament = new FragmentCurrent();
        contentFrament.setArguments(new Bundle());
        return contentFrament;
    }

    /**
     * Static, so a value set through one instance is seen by all; queryRunRecord returns without a
     * request while it is null.
     */
    public static VBuisIrrigateProgrammeBean irrigateProgrammeBean;

    /**
     * Switches to the given programme and reloads from page 1 in replace mode, whatever pages were
     * loaded before.
     */
    public void CallBackMethod(VBuisIrrigateProgrammeBean bean) {
        irrigateProgrammeBean = bean;
        pageIndex = 1;
        isLoadMore = false;
        queryRunRecord();
    }


    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_current, null);
        // ButterKnife fills the @BindView fields from this view, and initControl uses smartLayout
        // and recCurrentView, so it must run after this bind.
        unbinder = ButterKnife.bind(this, view);
        initControl();
        return view;
    }


    private void initControl() {
        mContext = getActivity();
        smartLayout.setOnRefreshListener(new onRefreshListener());//刷新控制器
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());//加载控制器

        // Each row fills the text views of valve_run_record_history from the record at its
        // position in mDatas.
        viewAdapter = new CommonRecycleViewAdapter<VBuisValveRunRecordBeanl>(mContext, R.layout.valve_run_record_history, beanlList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                VBuisValveRunRecordBeanl bean = mDatas.get(position);
                holder.setText(R.id.tv_FValveNo, bean.getFValveNo());
                holder.setText(R.id.tv_FValveCustomerNo, bean.getFValveCustomerNo());
                holder.setText(R.id.tv_FRunDirection, bean.getFRunDirection());
                holder.setText(R.id.tv_FValveMac, bean.getFValveMac());
                holder.setText(R.id.tv_FRunDate, bean.getFRunDate());
                holder.setText(R.id.tv_FStartTime, bean.getFStartTime());
                holder.setText(R.id.tv_FEndTime, bean.getFEndTime());
                holder.setText(R.id.tv_FRunningTimeText, bean.getFRunningTimeText());
                holder.setText(R.id.tv_FRemark, bean.getFRemark());
                Log.i("tah", "convert: " + new StringBuffer()
                        .append(String.format("阀门编码：%s", bean.getFValveNo()))
                        .append(String.format("自定义编码：%s", bean.getFValveCustomerNo()))
                        .append(String.format("阀门编码：%s", bean.getFRunDirection()))
                        .append(String.format("阀门编码：%s", bean.getFValveMac())
                        ));
            }
        };
        recCurrentView.setLayoutManager(new LinearLayoutManager(mContext));

        // Tells RecyclerView that changes to the adapter's data do not change the RecyclerView's
        // own size, so it need not re-measure itself for them.
        recCurrentView.setHasFixedSize(true);
        recCurrentView.setAdapter(viewAdapter);
    }

    public static void setDates(VBuisIrrigateProgrammeBean bean) {

    }


    @Override
    protected void initData() {
        queryRunRecord();//切换Tab时页面尚未创建，创建后再查询
    }

    /**
     * 下拉刷新
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isLoadMore = false;
            // Clears the end-of-data flag that an empty page may have set, so load-more works
            // again after a refresh.
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            queryRunRecord();
        }
    }

    /**
     * 上拉加载
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            isLoadMore = true;
            // The page number moves ahead before the request is sent; finishLoading undoes this if
            // the page fails or is empty.
            pageIndex++;
            queryRunRecord();
        }
    }

    private void queryRunRecord() {
        try {
            if (irrigateProgrammeBean == null) return;
            Map<String, Object> map = new ArrayMap<>();
            // Asks only for records with FRunStatus below 2 that belong to the current programme,
            // newest primary key first, 100 per page.
            String where = String.format("  FRunStatus<2 AND FIrrigateProgrammeID = %s", irrigateProgrammeBean.getFIrrigateProgrammeID());
            map.put("where", where);
            map.put("sort", " FPrimaryKeyID DESC ");
            map.put("pageNumber", pageIndex);
            map.put("pageSize", 100);
            Log.i("atg", "queryRunRecord: " + where);
            APIUtils.okGoPost(mContext, Constant.BuisValveRunRecord, "GetListPage", map, new ApiCallBack() {
                @Override
                public void onStart() {
                    FragmentCurrent.this.showLoadingDialog("数据加载中...");
                }

                @Override
                public void onSuccess(String json) {
                    JsonRootBean<List<VBuisValveRunRecordBeanl>> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBuisValveRunRecordBeanl>>>() {
                    }.getType());
                    // The reply code picks the branch: S1001 carries data, Q1001 empties the list
                    // on a refresh, and any other code only stops the spinner, as a failure does.
                    switch (jsonRootBean.getCode()) {
                        case "S1001": //成功
                            List<VBuisValveRunRecordBeanl> listTemp = jsonRootBean.getData();
                            // An empty or missing page turns off further load-more in both modes;
                            // with pages of 100, for example, a third page that returns 0 rows
                            // stops paging at 200 records.
                            if (listTemp == null || listTemp.size() <= 0) {
                                smartLayout.setLoadmoreFinished(true);
                            }
                            if (isLoadMore) {
                                if (listTemp != null && listTemp.size() > 0) {// 加载
                                    beanlList.addAll(listTemp);
                                    viewAdapter.setDatas(beanlList);
                                    smartLayout.finishLoadmore();
                                } else {
                                    // Empty load-more page: finishLoading steps pageIndex back,
                                    // for example from 3 to 2, so the next pull-up asks for page 3
                                    // again.
                                    finishLoading();
                                }
                            } else {
                                // In refresh mode this page replaces the whole list; a null page
                                // leaves the list empty.
                                beanlList.clear();
                                if (listTemp != null) beanlList.addAll(listTemp);
                                Log.i("beanlList", "onSuccess: " + GsonUtils.GsonString(beanlList));
                                Log.i("listTemp", "onSuccess: " + GsonUtils.GsonString(listTemp));
                                viewAdapter.setDatas(beanlList);
                                smartLayout.finishRefresh();
                            }
                            break;
                        case "Q1001":
                            if (!isLoadMore) {
                                beanlList.clear();
                                viewAdapter.setDatas(beanlList);
                                smartLayout.finishRefresh();
                            }
                            break;
                        default:
                            finishLoading();
                            break;
                    }
                }

                @Override
                public void onFinish() {
                    FragmentCurrent.this.hideLoadingDialog();
                }

                @Override
                public void onError(String respinse) {
                    // On a network or server error, the page number is rolled back in the same way
                    // as for an empty load-more page, and a toast is shown.
                    finishLoading();
                    ToastUtil.showShortMessage(mContext, "数据加载失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends whichever spinner is active; in load-more mode it also decrements pageIndex, undoing
     * the increment made in onLoadmore.
     */
    private void finishLoading() {
        if (isLoadMore) {
            pageIndex--;
            smartLayout.finishLoadmore();
        } else {
            smartLayout.finishRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the fields again, this time to the view the base class returns; this is the
        // binding that onDestroyView releases.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
