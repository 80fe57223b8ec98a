/*
 * Shows a paged list of active land records, lets the user tick any of them, and returns the
 * ticked rows to the calling screen as a JSON string. Every load goes through searchData, which
 * posts a where clause from BuideWhere plus the current page to the BaseLand GetListPage call. Its
 * callbacks either replace the list (first page) or append to it (load more), depending on
 * isLoadMore and pageIndex. The search button, the Enter key and pull-to-refresh reset these to
 * page 1. Ticks are stored in isCheck by row position, so they are cleared whenever the list is
 * replaced.
 */
package com.telvavio.dgmisnet.user_power_activity;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandAllotActivity extends BaseActivity {

    @BindView(R.id.tv_FUserName)
    TextView tvFUserName;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.lin_focusable)
    LinearLayout linFocusable;

    /**
     * Stays null until initControl builds it, so searchData results must not arrive before
     * initView has run.
     */
    CommonRecycleViewAdapter<VBaseLandBean> recycleViewAdapter = null;
    /**
     * Rows currently shown; isCheck keys and the confirm step index into this list by position.
     */
    List<VBaseLandBean> listData = new ArrayList<>();
    /**
     * Maps a row position to true while that row is ticked. Unticked rows are removed rather than
     * set to false, so size() is the number of ticked rows.
     */
    private Map<Integer, Boolean> isCheck = new HashMap<>();
    int pageIndex = 1; //当前页码
    /**
     * Tells the response handlers whether to append the page (true) or replace the list (false).
     */
    boolean isLoadMore = false;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_allot);
        mContext=this;
        mToolTitleText="土地分配";
    }

    @Override
    protected void initView() {
        initControl();
        // Touching the list moves focus to linFocusable, taking it off the search field. Returning
        // false still lets the RecyclerView scroll and handle clicks.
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

    @Override
    protected void loadData() {
        Intent intent=getIntent();
        tvFUserName.setText(intent.getStringExtra("UserName"));
        // The first page is requested as soon as the screen opens, using pageIndex 1.
        searchData();
    }
    private void searchData()
    {
        HashMap<String,Object> map=new HashMap<>();
        map.put("where",BuideWhere());
        map.put("sort"," FLandID ASC");
        map.put("pageNumber",pageIndex);
        // Pages hold up to 100 rows, sorted by FLandID ascending.
        map.put("pageSize",100);
        APIUtils.okGoPost(mContext, Constant.BaseLand, "GetListPage", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中......");
            }
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
            @Override
            public void onError(String msg) {
                // Undoes the increment made in onLoadmore so the next pull asks for the same page
                // again; e.g. a failed page 2 sets pageIndex back to 1, and the next pull requests
                // 2.
                if (isLoadMore) {
                    pageIndex--;
                }
                ToastUtil.showLongMessage(mContext, msg);
                smartLayout.finishRefresh();
                smartLayout.finishLoadmore();
            }
            @Override
            public void onSuccess(String json) {
                try {
                    // A parse failure falls to the catch below, which only prints the stack trace.
                    JsonRootBean<List<VBaseLandBean>>rootBaseBean= GsonUtils.fromJson(json,new TypeToken<JsonRootBean<List<VBaseLandBean>>>(){}.getType());
                    switch (rootBaseBean.getCode())
                    {
                        // S1001 is the only code handled as success; every other code shows the
                        // server message.
                        case "S1001":
                            List<VBaseLandBean> lists = rootBaseBean.getData();
                            // A missing or empty page stops further load-more until a search or
                            // refresh re-enables it.
                            if (lists == null || lists.size() <= 0) {
                                smartLayout.setLoadmoreFinished(true);
                            }
                            // On a fresh load the ticks are dropped because their positions
                            // referred to the old rows. listData is then repointed to the server's
                            // list and handed to the adapter.
                            if (!isLoadMore) {
                                listData.clear();
                                isCheck.clear();
                                listData = lists != null ? lists : new ArrayList<VBaseLandBean>();
                                recycleViewAdapter.setDatas(listData);
                                smartLayout.finishRefresh();
                            } else {
                                // Load-more pages are added to both listData and the adapter,
                                // keeping the confirm step's positions in line with the rows
                                // shown.
                                if (lists != null && lists.size() > 0) {
                                    listData.addAll(lists);
                                    recycleViewAdapter.addAll(lists);
                                }
                                smartLayout.finishLoadmore();
                            }
                            break;
                        default:
                            // A failed first-page load leaves an empty list with no ticks; a
                            // failed load-more keeps the rows already shown.
                            if (!isLoadMore) {
                                listData.clear();
                                isCheck.clear();
                                recycleViewAdapter.setDatas(listData);
                            }
                            smartLayout.finishRefresh();
                            smartLayout.finishLoadmore();
                            ToastUtil.showLongMessage(mContext, rootBaseBean.getMessage());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Returns SQL condition text. Account types below 3 see every land with FStatus=1; others see
     * only lands whose FOwnerID is their own user ID, e.g. user 7 gives " FLandID>0 AND FStatus=1
     * AND FOwnerID=7".
     */
    private String BuideWhere()
    {
        StringBuilder  sb=new StringBuilder();
        if(UserInfoUtils.getUserInfo().getFAccountType()<3)
            sb.append("FLandID>0 AND FStatus=1 ");
        else
            sb.append(" FLandID>0 AND FStatus=1 AND FOwnerID="+UserInfoUtils.getUserInfo().getFUserID());
        // A non-blank search text adds a substring match on name or number, e.g. "ab" appends "
        // AND (FLand like '%ab%'OR FLandNo like '%ab%')".
        if(!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim()))
        {
            // escape single quotes so the search text stays inside the SQL literal
            String keyword = edtOperatorName.getText().toString().trim().replace("'", "''");
            sb.append(" AND (FLand like '%"+keyword+"%'");
            sb.append("OR FLandNo like '%"+keyword+"%')");
        }
        return sb.toString();
    }
    /**
     * RecyclerView 数据初始化
     */
    private void initControl() {
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        // Binds each row's number and name labels and its checkbox to the isCheck entry for that
        // position.
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseLandBean>(mContext, R.layout.land_allot, listData) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_FLandNo,"土地编码："+mDatas.get(position).getFLandNo());
                holder.setText(R.id.tv_FLand,"土地名称："+mDatas.get(position).getFLand());
                final CheckBox rad_Check=holder.getView(R.id.rad_Check);
                // Both the checkbox and the whole row run the same toggle, so tapping either one
                // adds or removes the position in isCheck.
                rad_Check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isCheck.containsKey(position)){
                            rad_Check.setChecked(true);
                            isCheck.put(position,true);
                        }else {
                            isCheck.remove(position);
                            rad_Check.setChecked(false);
                        }
                    }
                });
                // Row views are reused, so the tick must be reset from isCheck on every bind.
                // Without the else branch, a recycled view would keep the previous row's tick.
                if (isCheck.containsKey(position)){
                    boolean status=isCheck.get(position);
                    rad_Check.setChecked(status);
                }else {
                    rad_Check.setChecked(false);
                }
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isCheck.containsKey(position)){
                            rad_Check.setChecked(true);
                            isCheck.put(position,true);
                        }else {
                            isCheck.remove(position);
                            rad_Check.setChecked(false);
                        }
                    }
                });
            }
        };
        recUserView.setLayoutManager(new LinearLayoutManager(this));
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // LandAllotActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Handles btn_Confirm and check_All, telling them apart by view id.
     */
    @OnClick({R.id.btn_Confirm, R.id.check_All})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_All:
                // Select-all ticks positions 0 to size-1 of the rows loaded so far; clearing
                // removes every tick. notifyDataSetChanged then redraws all checkboxes.
                if (((CheckBox) view).isChecked()) {
                   isCheck.clear();
                    for (int i = 0; i < listData.size(); i++){
                        isCheck.put(i,true);
                    }
                } else {
                    isCheck.clear();
                }
                recycleViewAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_Confirm:
                DebugUtil.debug("获取的阀门数量"+isCheck.size());
                // Gathers the ticked rows from isCheck's key set. HashMap iteration order is not
                // guaranteed, so landList may not follow screen order.
                List<VBaseLandBean> landlists=new ArrayList<>();
                for (int key:isCheck.keySet()){
                    landlists.add(listData.get(key));
                    DebugUtil.debug("土地"+key+"土地名"+listData.get(key).getFLand());
                }
                Intent equipmentCodeIntent=new Intent();
                // The chosen rows go back as a JSON string under "landList" with RESULT_OK, and
                // this screen closes.
                equipmentCodeIntent.putExtra("landList", GsonUtils.GsonString(landlists));
                setResult(RESULT_OK, equipmentCodeIntent);
                finish();
                break;
        }
    }

    /**
     * Runs a new search from page 1 and turns load-more back on after an earlier empty page.
     */
    @OnClick(R.id.btn_search)
    public void onClick() {
        isLoadMore = false;
        smartLayout.setLoadmoreFinished(false);
        pageIndex = 1;
        searchData();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed on both key down and key up, so it never reaches the focused view. The
        // search runs only on ACTION_UP, giving one search per press. The soft keyboard is hidden
        // each time.
        if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER){
            Context mContext= this.mContext;
            InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            if (event.getAction()==KeyEvent.ACTION_UP) {
                onClick();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 智能刷新监听-下拉刷新
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Pull-down resets the paging the same way as a search and reloads page 1.
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            searchData();
        }
    }

    /**
     * 智能刷新监听器-上拉加载
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            isLoadMore = true;
            // The page number is raised before the request; onError lowers it again if the request
            // fails.
            pageIndex++;
            searchData();
        }
    }
}
