/*
 * Shows the log records around one chosen record. The record arrives as JSON in the starting
 * Intent. loadData sends the record's ID plus begin and end times, which getDate computes from the
 * record's log time at offsets -5 and +5. The returned list goes to a RecyclerView adapter built
 * in initView. The adapter starts over the shared listData, and the response handler replaces the
 * adapter's data, so initControl must create the adapter before a response can arrive.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VLogRecordBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogRecordContextActivity extends BaseActivity {
    @BindView(R.id.rc_value_list)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private List<VLogRecordBean> listData = new ArrayList<>();
    CommonRecycleViewAdapter<VLogRecordBean> recycleViewAdapter = null;
    /**
     * Replaced in initContentView by the record parsed from the Intent extra "vLogRecordBean".
     * QueryData reads its ID and log time, so the caller must put that JSON extra on the Intent.
     */
    private VLogRecordBean entity = new VLogRecordBean();
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_log_record_context);
        mToolTitleText = "关联命令";
        entity = GsonUtils.GsonToBean(getIntent().getStringExtra("vLogRecordBean"),VLogRecordBean.class);

    }

    @Override
    protected void initView() {
        mContext = this;
        initControl();

    }

    @Override
    protected void loadData() {
        QueryData();
    }

    private void QueryData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fLogRecordID", entity.getFLogRecordID());
        // Begin and end limit the query to a window on both sides of the record's own log time.
        // getDate gets the raw time string, with -5 for the start and +5 for the end.
        params.put("fBeginTime", getDate(entity.getFLogTime(), -5));
        params.put("fEndTime", getDate(entity.getFLogTime(), 5));
        // The request is asynchronous: onStart shows a loading dialog, and onError or onFinish
        // hides it again.
        APIUtils.okGoPost(mContext, Constant.LogRecord, "PLogQueryLogRecordContext", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("日志查询，请等待。。。");
            }

            @Override
            public void onSuccess(String responseData) {
                JsonRootBean<List<VLogRecordBean>> entityBean = GsonUtils.fromJson(responseData, new TypeToken<JsonRootBean<List<VLogRecordBean>>>() {
                }.getType());
                // Code "S1001" puts the returned list into the adapter, and "NONE" shows the
                // server's message as a short toast. Any other code takes neither branch.
                switch (entityBean.getCode()) {
                    case "S1001":
                        listData = entityBean.getData();
                        recycleViewAdapter.setDatas(listData);
                        break;
                    case "NONE":
                        ToastUtil.showShortMessage(mContext,entityBean.getMessage());
                        break;
                }
                listData = entityBean.getData();
                recycleViewAdapter.setDatas(listData);
            }

            @Override
            public void onError(String responseData) {
                hideLoadingDialog();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
    private void initControl() {
        recycleViewAdapter = new CommonRecycleViewAdapter<VLogRecordBean>(mContext, R.layout.content_log_record, listData) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                // Rows are bound from the adapter's own mDatas list at the given position.
                holder.setText(R.id.FCmdTraceIdentifier, mDatas.get(position).getFCmdTraceIdentifier());
                // Drops the last four characters of the log time for display, so a 23-character
                // time string shows its first 19. A string shorter than four characters makes
                // substring throw StringIndexOutOfBoundsException.
                holder.setText(R.id.FLogTime, mDatas.get(position).getFLogTime().substring(0, mDatas.get(position).getFLogTime().length() - 4));
                holder.setText(R.id.FCmdType, mDatas.get(position).getFCmdType());
                holder.setText(R.id.FStationUniqueCode, mDatas.get(position).getFStationUniqueCode());
                holder.setText(R.id.FValveUniqueCode, mDatas.get(position).getFValveUniqueCode());
                holder.setText(R.id.FBusType, mDatas.get(position).getFBusType());
                // Shows the charging-state name followed by the battery level in parentheses, so
                // state name "X" with power 80 reads "X(80%)".
                holder.setText(R.id.FBatteryPower, mDatas.get(position).getFChargingStateName() + "(" + mDatas.get(position).getFBatteryPower() + "%)");
                holder.setText(R.id.FBatteryTemperature, String.valueOf(mDatas.get(position).getFBatteryTemperature()));
                holder.setText(R.id.FPressure_1, String.valueOf(mDatas.get(position).getFPressure_1()));
                holder.setText(R.id.FPressure_2, String.valueOf(mDatas.get(position).getFPressure_2()));
                holder.setText(R.id.FTemperature_1, String.valueOf(mDatas.get(position).getFTemperature_1()));
                holder.setText(R.id.FTemperature_2, String.valueOf(mDatas.get(position).getFTemperature_2()));
                holder.setText(R.id.FHumidity_1, String.valueOf(mDatas.get(position).getFHumidity_1()));
                holder.setText(R.id.FHumidity_2, String.valueOf(mDatas.get(position).getFHumidity_2()));
                // INVISIBLE hides tv_rel but keeps its space in the row layout, unlike GONE.
                holder.getView(R.id.tv_rel).setVisibility(View.INVISIBLE);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip a full relayout when items update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recycleViewAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the content view; recyclerView and smartLayout
        // stay null until this runs.
        ButterKnife.bind(this);
    }
}
