/*
 * Lists paged temperature and humidity records for one land id, newest first, with
 * pull-to-refresh, load-more and a text search on the valve MAC. Paging state lives in pageIndex
 * and isLoadMore: refresh and search reset them to page 1 and replace the list, while load-more
 * advances the page and appends. searchData builds a where clause from the land id argument plus
 * the optional search filter and posts it. onSuccess or onError then merges the response into
 * beans and closes whichever indicator is open. The fragment must be created through getInstance
 * so the land id argument exists.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBusinessLandHumitureBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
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

public class FragmentHumitureHistory extends BaseFragment{
    /**
     * Set in initView and again in onCreateView; onDestroyView releases whichever binding was
     * stored last.
     */
    Unbinder unbinder;

    @BindView(R.id.rec_current_view)
    RecyclerView recCurrentView;
    @BindView(R.id.run_smartLayout)
    SmartRefreshLayout runSmartLayout;
    protected Context mContext;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;

    /**
     * Shared between the adapter and the response handling: a refresh replaces its contents and a
     * load-more appends to it.
     */
    private List<VBusinessLandHumitureBean> beans=new ArrayList<>();
    /**
     * True while the pending request is a load-more; it decides whether a response appends or
     * replaces, and which indicator gets finished.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page to request; onLoadmore raises it before the request and the handlers lower it
     * again when a load-more brings nothing, so the next load-more asks for the same page.
     */
    int pageIndex = 1;
    /**
     * Extra where-clause fragment built by onClick; empty means no valve filter.
     */
    private  String fMacValve ="";
    private CommonRecycleViewAdapter<VBusinessLandHumitureBean> adapter = null;

    /**
     * The land id is stored in the argument Bundle and read on every search, so a fragment created
     * without arguments fails when searchData calls getArguments().
     */
    public static FragmentHumitureHistory getInstance(long landID) {
        FragmentHumitureHistory sf = new FragmentHumitureHistory();
        Bundle args = new Bundle();
        args.putLong("FLandID", landID);
        sf.setArguments(args);
        return sf;
    }


    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_humiture_history, null);
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        mContext   = getActivity();

        adapter = new CommonRecycleViewAdapter<VBusinessLandHumitureBean>(mContext,R.layout.content_item_humiture, beans) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                VBusinessLandHumitureBean b = mDatas.get(position);
                // Each row shows the valve MAC, the device status name and two lines of five
                // temperature and humidity readings, each value prefixed by its label.
                holder.setText(R.id.tv_fValveMac,b.getFValveMac());
                holder.setText(R.id.tv_fDeviceStatusName,b.getFDeviceStatusName());
                //hum line1
                holder.setText(R.id.tv_fTemperature_1_1,"温度："+b.getFTemperature_1_1());
                holder.setText(R.id.tv_fHumidity_1_1,"湿度："+b.getFHumidity_1_1());

                holder.setText(R.id.tv_fTemperature_1_2,"温度："+b.getFTemperature_1_2());
                holder.setText(R.id.tv_fHumidity_1_2,"湿度："+b.getFHumidity_1_2());

                holder.setText(R.id.tv_fTemperature_1_3,"温度："+b.getFTemperature_1_3());
                holder.setText(R.id.tv_fHumidity_1_3,"湿度："+b.getFHumidity_1_3());

                holder.setText(R.id.tv_fTemperature_1_4,"温度："+b.getFTemperature_1_4());
                holder.setText(R.id.tv_fHumidity_1_4,"湿度："+b.getFHumidity_1_4());

                holder.setText(R.id.tv_fTemperature_1_5,"温度："+b.getFTemperature_1_5());
                holder.setText(R.id.tv_fHumidity_1_5,"湿度："+b.getFHumidity_1_5());

                //hum line2
                holder.setText(R.id.tv_fTemperature_2_1,"温度："+b.getFTemperature_2_1());
                holder.setText(R.id.tv_fHumidity_2_1,"湿度："+b.getFHumidity_2_1());

                holder.setText(R.id.tv_fTemperature_2_2,"温度："+b.getFTemperature_2_2());
                holder.setText(R.id.tv_fHumidity_2_2,"湿度："+b.getFHumidity_2_2());

                holder.setText(R.id.tv_fTemperature_2_3,"温度："+b.getFTemperature_2_3());
                holder.setText(R.id.tv_fHumidity_2_3,"湿度："+b.getFHumidity_2_3());

                holder.setText(R.id.tv_fTemperature_2_4,"温度："+b.getFTemperature_2_4());
                holder.setText(R.id.tv_fHumidity_2_4,"湿度："+b.getFHumidity_2_4());

                holder.setText(R.id.tv_fTemperature_2_5,"温度："+b.getFTemperature_2_5());
                holder.setText(R.id.tv_fHumidity_2_5,"湿度："+b.getFHumidity_2_5());
            }
        };

        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so it skips re-measuring itself on updates.
        recCurrentView.setLayoutManager(new LinearLayoutManager(mContext));
        recCurrentView.setHasFixedSize(true);
        recCurrentView.setAdapter(adapter);
        // Refresh and load-more both go through initData, so every load path ends in searchData
        // with the current paging state.
        runSmartLayout.setOnRefreshListener(new onRefreshListener());
        runSmartLayout.setOnLoadmoreListener(new onLoadMoreListener());
    }
    @Override
    protected void initData() {
        searchData();
    }

    private void searchData()
    {
        // 请求后台地址
        String url = Constant.BusinessLandHumiture;
        // 请求的方法名
        String method = "GetListPage";
        // For land id 42 and search text ab the where value becomes " FLandID = 42 AND FValveMac
        // LIKE  '%ab%' "; with no search text it is only " FLandID = 42".
        Map<String, Object> map = new HashMap<>();
        StringBuffer where = new StringBuffer();
        where.append(String.format(" FLandID = %s", getArguments().getLong("FLandID")));
        if (!fMacValve.equals("")) where.append(fMacValve);
        map.put("where", where.toString());
        map.put("sort", " FRecordTime DESC ");
        // pageNumber is the one-based pageIndex, and each page holds up to 100 records sorted by
        // FRecordTime, newest first.
        map.put("pageNumber", pageIndex);
        map.put("pageSize", 100);

        APIUtils.okGoPost(mContext, url, method, map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中");
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(String result) {
                Type resultType = new TypeToken<JsonRootBean<List<VBusinessLandHumitureBean>>>() {
                }.getType();
                JsonRootBean<List<VBusinessLandHumitureBean>> resultBean = GsonUtils.fromJson(result, resultType);
                // Only codes S1001 and Q1001 are handled; on any other code the list stays as it
                // was and neither indicator is finished.
                switch (resultBean.getCode()) {
                    case "S1001":
                        List<VBusinessLandHumitureBean> currentImeterInfoBeans = resultBean.getData();
                        // An empty or missing page marks load-more as finished, so no more pages
                        // are offered until onRefresh clears that flag.
                        if (currentImeterInfoBeans == null || currentImeterInfoBeans.size() <= 0) {
                            runSmartLayout.setLoadmoreFinished(true);
                        }
                        // Refresh or search: the list is replaced, even when the page is empty.
                        if (!isLoadMore) {
                            beans.clear();
                            if (currentImeterInfoBeans != null) beans.addAll(currentImeterInfoBeans);
                            adapter.setDatas(beans);
                            runSmartLayout.finishRefresh();
                        } else {
                            if (currentImeterInfoBeans != null && currentImeterInfoBeans.size() > 0) {
                                beans.addAll(currentImeterInfoBeans);
                                adapter.setDatas(beans);
                                runSmartLayout.finishLoadmore();
                            } else {
                                // Undoes the increment made by onLoadmore: if page 3 returned
                                // nothing, pageIndex drops back to 2 and the next load-more
                                // requests 3 again.
                                pageIndex--;
                                runSmartLayout.finishLoadmore();
                            }
                        }
                        break;
                    // Q1001 carries no list here: a refresh clears the rows, and a load-more only
                    // undoes its page increment.
                    case "Q1001":
                        if (!isLoadMore) {
                            beans.clear();
                            adapter.setDatas(beans);
                            runSmartLayout.finishRefresh();
                        } else {
                            pageIndex--;
                            runSmartLayout.finishLoadmore();
                        }
                        break;
                    default:
                        break;
                }
            }


            @Override
            public void onError(String info) {
                // An error rolls back a load-more page the same way an empty page does; a failed
                // refresh keeps the current rows and only stops the spinner.
                if (isLoadMore) {
                    pageIndex--;
                    runSmartLayout.finishLoadmore();
                } else {
                    runSmartLayout.finishRefresh();
                }
                ToastUtil.showShortMessage(mContext, info);
            }
        });


    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // Each search starts from an empty filter, so clearing the text box removes the filter.
        fMacValve = "";
        if (!edtOperatorName.getText().toString().equals(""))
        {
            // single quotes are doubled so the input cannot close the SQL literal
            fMacValve =" AND FValveMac LIKE  '%"+edtOperatorName.getText().toString().replace("'", "''")+"%' ";
        }
        // A search always restarts at page 1 with a replaced list; the load-more finished flag is
        // reset only by onRefresh, not here.
        isLoadMore = false;
        pageIndex = 1;
        searchData();
    }

    /**
     * Resets paging and re-enables load-more before reloading, so a list that had run out can page
     * again after the user pulls down.
     */
    private class onRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isLoadMore = false;
            runSmartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            initData();
        }
    }

    /**
     * Advances the page before requesting it; searchData's handlers undo the step when nothing
     * comes back.
     */
    private class onLoadMoreListener implements OnLoadmoreListener {

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            isLoadMore = true;
            pageIndex++;
            initData();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            // Binds the fields to the view the base class returns and keeps this binder for
            // onDestroyView.
            View view=super.onCreateView(inflater,container,savedInstanceState);
            unbinder = ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
