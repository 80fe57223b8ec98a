/*
 * Shows a device's past run records for a chosen date range in a paged list with pull-to-refresh
 * and pull-to-load-more. The head config and device ids come from the argument Bundle filled by
 * getInstance, and the date range comes from the two date labels, which open date pickers when
 * tapped. Every load goes through LoadRunRecordHistory, which sends a where clause, sort order and
 * page number to GetListPage. Its callback replaces the list or appends to it depending on
 * isLoadMore. Refresh and date changes reset pageIndex to 1, clear isLoadMore and re-enable
 * load-more, while load-more sets the flag and moves to the next page.
 */
package com.telvavio.dgmisnet.fragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.base.VHeadConfigConfigDeviceRunRecordBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentRecordHistory extends BaseFragment {
    @BindView(R.id.rec_view)
    RecyclerView recyclerView;
    @BindView(R.id.run_smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_state_Date)
    TextView tvStateDate;
    @BindView(R.id.tv_end_Date)
    TextView tvEndDate;

    Unbinder unusedUnbinder;
    Unbinder unbinder;
    CommonRecycleViewAdapter<VHeadConfigConfigDeviceRunRecordBean> viewAdapter;
    /**
     * Binding made in onCreateView and released in onDestroyView.
     */
    Unbinder viewUnbinder;
    /**
     * 1-based page number sent as pageNumber; reset to 1 on refresh or date change and incremented
     * on each load-more.
     */
    int pageIndex = 1;
    /**
     * Rows held by the fragment; given to the adapter at construction and replaced by the first
     * page on each non-append load.
     */
    List<VHeadConfigConfigDeviceRunRecordBean> dataRecors = new ArrayList<>();

    /**
     * Tells the response callback whether to append (true) or replace (false); it is read when the
     * response arrives, so each trigger sets it just before calling LoadRunRecordHistory.
     */
    private boolean isLoadMore = false;

    /**
     * Stores both ids in the arguments, where LoadRunRecordHistory reads them on every request.
     */
    public static FragmentRecordHistory getInstance(long headConfigID, long devicePrimaryKeyID) {
        FragmentRecordHistory fragment = new FragmentRecordHistory();
        Bundle args = new Bundle();
        args.putLong("headConfigID", headConfigID);
        args.putLong("devicePrimaryKeyID", devicePrimaryKeyID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_record_history, null);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding because it uses the bound date labels, refresh layout and list.
        initRunRecordHistory();
        return view;
    }

    private void initRunRecordHistory() {
        // Both labels start with the same getDate() value, so the first query's range starts and
        // ends on one date; onClick later splits these texts on '-' into year, month and day.
        tvStateDate.setText(getDate());
        tvEndDate.setText(getDate());
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        viewAdapter = new CommonRecycleViewAdapter<VHeadConfigConfigDeviceRunRecordBean>(mContext, R.layout.run_record, dataRecors) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // convert takes the row from the adapter's mDatas by position and copies each bean
                // field into its text view; the address is wrapped in a label prefix and brackets.
                VHeadConfigConfigDeviceRunRecordBean entityBean = mDatas.get(position);

                holder.setText(R.id.tv_FRunStatusName, entityBean.getFRunStatusName());
                holder.setText(R.id.tv_FDeviceName, entityBean.getFDeviceName());
                holder.setText(R.id.tv_FDeviceAddress, "地址【" + entityBean.getFDeviceAddress() + "】");
                holder.setText(R.id.tv_FRunningTimeText, entityBean.getFRunningTimeText());
                holder.setText(R.id.tv_FRunDate, entityBean.getFRunDate());
                holder.setText(R.id.tv_FStartTime, entityBean.getFStartTime());
                holder.setText(R.id.tv_FEndTime, entityBean.getFEndTime());
                holder.setText(R.id.tv_FRemark, entityBean.getFRemark());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells the RecyclerView that content changes do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(viewAdapter);
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and the initial date labels.
        LoadRunRecordHistory();
    }

    private void LoadRunRecordHistory() {
        try {
            StringBuffer sb = new StringBuffer();
            // Keeps records with FStatus 1 and FRunStatus 2 for this head config and device; the
            // ids are read from the arguments on every call, so a fragment built without
            // getInstance throws here, and the catch below swallows the error.
            sb.append(String.format(" FStatus=1 AND FRunStatus=2 AND FHeadConfigID=%s AND FDevicePrimaryKeyID=%s", getArguments().getLong("headConfigID"), getArguments().getLong("devicePrimaryKeyID")));
            // The range is the label text as displayed, in quotes, so it follows the last picker
            // choice.
            sb.append(String.format(" AND FRunDate BETWEEN '%s' AND '%s'", tvStateDate.getText(), tvEndDate.getText()));
            Log.i("tag", "LoadRunRecordHistory: " + sb.toString());
            Map<String, Object> headers = new HashMap<>();
            headers.put("where", sb.toString());//条件
            // Sorted by run date, then start time, 100 rows per page; with pageIndex 3 the request
            // asks for the third block of 100.
            headers.put("sort", " FRunDate,FStartTime ASC");
            headers.put("pageNumber", pageIndex);
            headers.put("pageSize", 100);
            APIUtils.okGoPost(mContext, Constant.HeadConfigConfigDeviceRunRecord, "GetListPage", headers, new ApiCallBack() {
                @Override
                public void onSuccess(String data) {
                    JsonRootBean pagerParams = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<List<VHeadConfigConfigDeviceRunRecordBean>>>() {
                    }.getType());
                    // Only the S1001 code is treated as data; any other code shows the server's
                    // message in a toast.
                    switch (pagerParams.getCode()) {
                        case "S1001":
                            List<VHeadConfigConfigDeviceRunRecordBean> listBeanData = (List<VHeadConfigConfigDeviceRunRecordBean>) pagerParams.getData();
                            // A null or empty page switches load-more off, and an empty list
                            // stands in so the branches below still run; for example, if page 2
                            // comes back empty, pageIndex stays 2 until a refresh resets it.
                            if (listBeanData == null || listBeanData.size() <= 0) {
                                smartLayout.setLoadmoreFinished(true);
                                listBeanData = new ArrayList<>();
                            }
                            // Replace path (first load, refresh, date change): the field now
                            // points at the new page, the adapter gets the same list, and the
                            // refresh indicator is closed.
                            if (!isLoadMore) {
                                dataRecors.clear();
                                dataRecors = listBeanData;
                                viewAdapter.setDatas(listBeanData);
                                smartLayout.finishRefresh();
                            } else {
                                // Append path: the page is added to the field's list and passed to
                                // the adapter's addAll, then the load-more indicator is closed.
                                dataRecors.addAll(listBeanData);
                                viewAdapter.addAll(listBeanData);
                                smartLayout.finishLoadmore();
                            }
                            break;
                        default:
                            showLongToast(pagerParams.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String msg) {
                    // Both indicators are finished because the failed request may have come from a
                    // refresh or from a load-more.
                    smartLayout.finishRefresh();
                    smartLayout.finishLoadmore();
                    showLongToast(msg);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onStart() {
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or posting the request, such as missing arguments,
            // are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View _view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base onCreateView and keeps this Unbinder so
        // onDestroyView can release it after the base teardown.
        viewUnbinder = ButterKnife.bind(this, _view);
        return _view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null, so nothing that runs after this may touch them.
        viewUnbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.tv_state_Date, R.id.tv_end_Date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state_Date:
                // The label must hold at least three '-' separated integers or parsing throws; a
                // text month of 03 becomes index 2 because the dialog counts months from 0.
                String[] ymd = tvStateDate.getText().toString().split("-");
                int year = Integer.parseInt(ymd[0]);
                int month = Integer.parseInt(ymd[1]) - 1;
                int day = Integer.parseInt(ymd[2]);
                DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //月份从0开始，计算时需要加1
                        tvStateDate.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        // A new start date restarts paging: replace mode, load-more re-enabled,
                        // page 1, then a reload.
                        isLoadMore = false;
                        smartLayout.setLoadmoreFinished(false);
                        pageIndex = 1;
                        LoadRunRecordHistory();//重新获取值
                    }
                }, year, month, day);
                dpd.show();
                break;
            case R.id.tv_end_Date:
                // Same parsing as for the start label, applied to the end label.
                String[] ymd2 = tvEndDate.getText().toString().split("-");
                int year2 = Integer.parseInt(ymd2[0]);
                int month2 = Integer.parseInt(ymd2[1]) - 1;
                int day2 = Integer.parseInt(ymd2[2]);
                DatePickerDialog dpd2 = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker month is 0-based, so month 11 is written as 12; %02d pads
                        // single digits (day 5 becomes 05), which keeps the text in the form the
                        // parser above expects.
                        tvEndDate.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        // Restarts paging exactly as a start-date change does.
                        isLoadMore = false;
                        smartLayout.setLoadmoreFinished(false);
                        pageIndex = 1;
                        LoadRunRecordHistory();
                    }
                }, year2, month2, day2);
                dpd2.show();
                break;
        }
    }


    //刷新数据
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh restarts from page 1 in replace mode and re-enables load-more, which
            // an earlier empty page may have switched off.
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            LoadRunRecordHistory();

        }
    }

    //加载更多
    private class onLoadMoreListener implements OnLoadmoreListener {

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // Sets append mode and asks for the next page; after pages 1 and 2 have loaded, the
            // request goes out with pageNumber 3.
            isLoadMore = true;
            pageIndex++;
            LoadRunRecordHistory();
        }
    }
}
