/*
 * Shows a pageable list of valves for one land parcel, lets the user tick any of them, and returns
 * the ticked valves as JSON to the calling activity. initView reads the parcel ID from the intent
 * and wires up the list. loadData, pull-to-refresh, the search button and the Enter key all lead
 * to searchData, which posts a filter string from fWhereBuild along with a page number. Selection
 * lives in isCheck, keyed by list position, and is shared by the row checkboxes, the select-all
 * box and the confirm button. isLoadMore and pageIndex decide whether a response replaces
 * valveBeans or extends it.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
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

/**
 * @Describe 阀门选择
 */
public class SelectValveActivity extends BaseActivity {

    @BindView(R.id.lin_focusable)
    LinearLayout linFocusable;
    @BindView(R.id.img_side)
    ImageView imgSide;
    @BindView(R.id.tv_FLandIrrigationTime)
    TextView tvFLandIrrigationTime;
    @BindView(R.id.check_All)
    CheckBox checkAll;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Selected rows keyed by adapter position; a present key means checked, and removing the key
     * is how a row is unchecked. It is cleared whenever the list is replaced, because old
     * positions would otherwise point at different valves.
     */
    private Map<Integer, Boolean> isCheck = new HashMap<>();
    /**
     * Stays -1 if the "FLandID" extra is absent; the value is formatted straight into the where
     * clause.
     */
    private long fLandID=-1;
    /**
     * Page number sent as pageNumber, starting at 1; searchFromFirstPage resets it and the
     * load-more listener increments it.
     */
    int pageIndex = 1;
    /**
     * Tells searchData's callbacks what to do with a response: append it and finish load-more when
     * true, or replace the list and finish refresh when false.
     */
    boolean isLoadMore = false;
    CommonRecycleViewAdapter<VBaseValveNewBean> recycleViewAdapter=null;
    List<VBaseValveNewBean> valveBeans= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_select_valve);
        mToolTitleText = "阀门选择";
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        fLandID = intent.getIntExtra("FLandID",-1);
        tvFLandIrrigationTime.setText(intent.getStringExtra("LandIrrigationTime"));
        initControl();
        //触摸列表时把焦点移到顶部布局
        recUserView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linFocusable.setFocusable(true);
                linFocusable.setFocusableInTouchMode(true);
                linFocusable.requestFocus();
                return false;
            }
        });
    }

    private void initControl() {
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());

        recycleViewAdapter=new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext,R.layout.select_valve_item,valveBeans)
        {
            @Override
            public void convert(BaseViewHolder holder,final int position) {
                holder.setText(R.id.tv_FValveCustomerNo,"阀门编码:"+mDatas.get(position).getFValveCustomerNo());
                holder.setText(R.id.tv_FValveMac,"阀门ID:"+mDatas.get(position).getFValveMac());
                holder.setText(R.id.tv_FConnectNo,"基站:"+mDatas.get(position).getFConnectNo());
                final CheckBox rad_Check = (CheckBox) holder.getView(R.id.rad_Check);
                // Tapping the checkbox or the whole row (below) runs the same toggle, so either
                // tap flips isCheck for this position and mirrors it on the box.
                rad_Check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isCheck.containsKey(position))
                        {
                            isCheck.remove(position);
                            rad_Check.setChecked(false);
                        }else
                        {
                            rad_Check.setChecked(true);
                            isCheck.put(position,true);
                        }
                    }
                });
                // Only true is ever stored, so a present key means checked.
                if(isCheck.containsKey(position)){
                    rad_Check.setChecked(isCheck.get(position));
                }else{
                    rad_Check.setChecked(false);
                }

                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isCheck.containsKey(position))
                        {
                            isCheck.remove(position);
                            rad_Check.setChecked(false);
                        }else
                        {
                            rad_Check.setChecked(true);
                            isCheck.put(position,true);
                        }
                    }
                });
            }

        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recUserView.setLayoutManager(layoutManager);
        recUserView.setAdapter(recycleViewAdapter);

    }

    @Override
    protected void loadData() {
        searchData();
    }

    private void searchFromFirstPage()
    {
        // Clearing isLoadMore makes the response replace the list. Re-enabling load-more undoes
        // the "no more data" state that an earlier empty page or error code set.
        isLoadMore=false;
        smartLayout.setLoadmoreFinished(false);
        pageIndex=1;
        searchData();
    }

    private void searchData()
    {
        // Request body: filter, a fixed sort on FOrderNO, page number and a page size of 100. For
        // example, a refresh followed by two load-mores sends pageNumber 1, then 2, then 3.
        Map<String,Object> map=new HashMap<>();
        map.put("where",fWhereBuild());
        map.put("sort"," FOrderNO ASC");
        map.put("pageNumber",pageIndex);
        map.put("pageSize",100);
        APIUtils.okGoPost(mContext, Constant.BaseValve, "GetListPage", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    Type type = new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>(){}.getType();
                    JsonRootBean<List<VBaseValveNewBean>> root = GsonUtils.fromJson(result, type);
                    String code="";
                    // Only "S1001" is handled as success; any other code disables load-more,
                    // clears the list on a refresh, and shows the server's message.
                    switch (code = root.getCode()) {
                        case "S1001":
                            List<VBaseValveNewBean> valves= root.getData();
                            // A null or empty page stops further load-more, but the branches below
                            // still run, so a refresh that returns no rows still empties the list.
                            if(valves==null||valves.size()<=0)
                            {
                                smartLayout.setLoadmoreFinished(true);
                            }
                            if(!isLoadMore)
                            {
                                valveBeans.clear();
                                isCheck.clear();
                                // The field is replaced by the response list, or by a new empty
                                // list when the data is null, so the indices used on confirm match
                                // the rows the adapter shows.
                                valveBeans=valves!=null?valves:new ArrayList<VBaseValveNewBean>();
                                recycleViewAdapter.setDatas(valveBeans);
                                smartLayout.finishRefresh();
                            }else
                            {
                                if(valves!=null&&valves.size()>0)
                                {
                                    // The page is appended both to the backing list used on
                                    // confirm and to the adapter.
                                    valveBeans.addAll(valves);
                                    recycleViewAdapter.addAll(valves);
                                }
                                smartLayout.finishLoadmore();
                            }
                            break;
                        default:
                            smartLayout.setLoadmoreFinished(true);
                            if(!isLoadMore)
                            {
                                valveBeans.clear();
                                isCheck.clear();
                                recycleViewAdapter.setDatas(valveBeans);
                                smartLayout.finishRefresh();
                            }else
                            {
                                smartLayout.finishLoadmore();
                            }
                            ToastUtil.showLongMessage(mContext, root.getMessage());
                            break;
                    }

                } catch (Exception e) {
                    // A parse or data error still finishes whichever animation is running, so the
                    // refresh or load-more spinner does not stay visible.
                    e.printStackTrace();
                    if(!isLoadMore)
                    {
                        smartLayout.finishRefresh();
                    }else
                    {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showLongMessage(mContext, "数据解析失败");
                }
            }

            @Override
            public void onError(String result) {
                // A request failure finishes the active animation the same way and shows the text
                // the callback supplies.
                if(!isLoadMore)
                {
                    smartLayout.finishRefresh();
                }else
                {
                    smartLayout.finishLoadmore();
                }
                ToastUtil.showLongMessage(mContext, result);
            }
        });
    }

    /**
     * Builds an SQL-style where clause that keeps valves with FValveID above 0, this parcel's
     * FLandID and FStatus 1. It excludes valves that appear in an irrigation group equipment row
     * whose FStatus is not 2. A non-blank keyword adds a substring match on customer number, valve
     * number, base station number or MAC; the keyword A'1 is sent as '%A''1%'.
     */
    private String fWhereBuild(){
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("FValveID>0 AND FLandID=%s AND FStatus=1 "
                + " AND FValveID NOT IN ( SELECT FEquipmentID FROM dbo.T_Irrigation_IrrigationGroupEquipment "
                + "WHERE FStatus <> 2 )", fLandID));
        if (!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim())) {
            //单引号转义，避免输入内容破坏查询语句
            String keyword = edtOperatorName.getText().toString().trim().replace("'", "''");
            stringBuffer.append(" AND (FValveCustomerNo LIKE '%"+keyword+"%'");
            stringBuffer.append(" OR FValveNo LIKE '%"+keyword+"%'");
            stringBuffer.append(" OR FConnectNo LIKE '%"+keyword+"%'");
            stringBuffer.append(" OR FValveMac LIKE '%"+keyword+"%')");
        }
        return stringBuffer.toString();
    }

    @OnClick({R.id.btn_Confirm, R.id.btn_search, R.id.check_All})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Confirm:
                List<VBaseValveNewBean> listData=new ArrayList<>();
                // Maps each selected position to its valve in valveBeans. Keys come in HashMap
                // iteration order, so the result is not guaranteed to follow list order. The list
                // is returned as a JSON string in the "listData" extra with RESULT_OK.
                for (int index : isCheck.keySet())
                {
                    listData.add(valveBeans.get(index));
                }
                Intent intent=new Intent();
                intent.putExtra("listData", GsonUtils.GsonString(listData));
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.btn_search:
                searchFromFirstPage();
                break;
            case R.id.check_All:
                // Ticking select-all marks every position currently loaded, not pages that are not
                // yet fetched, and unticking clears every selection. notifyDataSetChanged then
                // rebinds the rows so their checkboxes follow isCheck.
                CheckBox ck=(CheckBox) view;
                if(ck.isChecked())
                {
                    isCheck.clear();
                    for (int i=0;i<valveBeans.size();i++)
                    {
                        isCheck.put(i,true);
                    }
                }else
                {
                    isCheck.clear();
                }
                recycleViewAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 监听回车
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter hides the soft keyboard on both the down and the up event but searches only on
        // ACTION_UP, so one press runs one search. Returning true consumes both events, so the
        // text field never receives Enter.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                searchFromFirstPage();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private class onRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            searchFromFirstPage();
        }
    }

    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
           // The flag is set before the request so that its callbacks append the page and finish
           // load-more rather than refresh.
           isLoadMore=true;
           pageIndex=pageIndex+1;
           searchData();
        }
    }

}
