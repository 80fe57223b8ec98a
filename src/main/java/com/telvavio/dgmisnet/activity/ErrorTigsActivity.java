/*
 * Shows a list of strings from the launching intent under the key "ValveTigs", one row per string
 * in a RecyclerView. initContentView registers the screen, sets the layout and sets the title.
 * initView reads the list from the intent, and loadData wraps that same list in an adapter on
 * rcValueList. ButterKnife.bind in onCreate fills rcValueList.
 */
package com.telvavio.dgmisnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ErrorTigsActivity extends BaseActivity {

    @BindView(R.id.rc_value_list)
    RecyclerView rcValueList;
    /**
     * Replaced in initView by the list taken from the intent; the adapter is built from whatever
     * this field holds when loadData runs.
     */
    List<String> valveTigs = new ArrayList<>();

    CommonRecycleViewAdapter<String> recycleViewAdapter = null;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers with AppManager before the layout is set.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_error_tigs);
        mToolTitleText = "未修改成功的阀门";
    }

    @Override
    protected void initView() {
        mContext = this;
        Intent intent = getIntent();
        valveTigs = intent.getStringArrayListExtra("ValveTigs");

    }

    @Override
    protected void loadData() {

        recycleViewAdapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.spiner_item_layout,
                valveTigs) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // convert reads valveTigs by position instead of going through the adapter. This
                // works only while the field and the list handed to the adapter are the same
                // object, so reassigning the field after loadData would make the rows and the
                // adapter's count disagree.
                holder.setText(R.id.tv_item, valveTigs.get(position));
            }
        };
        rcValueList.setLayoutManager(new LinearLayoutManager(this));//往recyclerView里面添加布局样式
        rcValueList.setHasFixedSize(true);
        rcValueList.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
