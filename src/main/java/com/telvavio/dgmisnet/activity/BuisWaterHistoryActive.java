/*
 * Shows watering history records in a vertical RecyclerView, one row per bean, filled from ten
 * sample records built in code. initContentView sets the layout and the toolbar title, and
 * initView builds the adapter over listData. loadData appends the samples to that same list, so
 * the adapter and searchData share one list instance.
 */
package com.telvavio.dgmisnet.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.VBuisWaterHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuisWaterHistoryActive extends BaseActivity {
    private final String TAG = "BuisWaterHistoryActive";
    @BindView(R.id.rc_BuisWaterHistory_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Backing list handed to the adapter; convert reads each row from it by position.
     */
    private List<VBuisWaterHistoryBean> listData = new ArrayList<>();
    private CommonRecycleViewAdapter commonRecycleViewAdapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_buis_water_history_active);
        mToolTitleText="浇灌履历";
    }

    @Override
    protected void initView() {
        mContext=this;
        initControl();
    }

    @Override
    protected void loadData() {
        searchData();
    }
    private void initControl() {
        // convert fills one row from listData at the given position and labels each value with a
        // short prefix.
        commonRecycleViewAdapter = new CommonRecycleViewAdapter<VBuisWaterHistoryBean>(BuisWaterHistoryActive.this, R.layout.item_buis_water_history, listData) {
            @Override
            public void convert(BaseViewHolder holder, int position) {//每个item中的数据
                // Logs the list size and the record's end time down to the second.
                Log.i(TAG, "convert: " + listData.size() + "; mDatas:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(listData.get(position).getFEndTime()));
                holder.setText(R.id.tv_buis_item_FValveDirection, "出水桩:" + listData.get(position).getFValveDirection());
                holder.setText(R.id.tv_buis_item_FValveNo, "编码:" + listData.get(position).getFValveCustomerNo());
                holder.setText(R.id.tv_buis_item_FValveDirectionName, "方向:" + listData.get(position).getFValveDirectionName());
                // Start and end times are shown to the minute, with a new formatter created for
                // each call.
                holder.setText(R.id.tv_buis_item_FStartTime, "" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(listData.get(position).getFStartTime()));
                holder.setText(R.id.tv_buis_item_FEndTime, "" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(listData.get(position).getFEndTime()));
                holder.setText(R.id.tv_buis_item_FWaterDuration, "" + listData.get(position).getFWaterDuration());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonRecycleViewAdapter);
    }
    private void searchData(){
        // Builds ten records: record i gets direction i+10 and duration i+40, even i get 左开 and
        // odd i get 右开, so i=3 gives direction 13, duration 43 and 右开.
        for (int i=0;i<10;i++){
            VBuisWaterHistoryBean item=new VBuisWaterHistoryBean();
            item.setFValveDirection(i+10);
            item.setFValveCustomerNo("阀门2");
            // Start and end are both set to the current time, so each row shows the same minute
            // for both.
            item.setFStartTime(new Date());
            item.setFEndTime(new Date());
            item.setFWaterDuration(i+40);
            if(i%2==0){
                item.setFValveDirectionName("左开");
            }else {
                item.setFValveDirectionName("右开");
            }

            listData.add(item);
        }
    }
}
