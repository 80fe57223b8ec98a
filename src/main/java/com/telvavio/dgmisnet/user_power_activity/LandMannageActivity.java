/*
 * Shows land records from the BaseLand service in a paged pull-to-refresh list, and lets platform
 * accounts add, edit and delete them. A search from the button, the keyboard Enter key, pull-down
 * refresh or a RESULT_OK return from LandEditActivity resets pageIndex to 1 and isLoadMore to
 * false. searchData then posts a filter built by BuideWhere, and the response replaces listData.
 * Load-more increments pageIndex and sets isLoadMore, so the response is appended instead. Add
 * asks the server for a new entity, fills defaults and opens LandEditActivity in add mode; edit
 * opens it with the row as JSON; delete posts the row and reloads from page one.
 */
package com.telvavio.dgmisnet.user_power_activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.telvavio.dgmisnet.utils.utils_base.AccountPermission;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 土地管理类
 */
public class LandMannageActivity extends BaseActivity {

    @BindView(R.id.lin_focusable)
    LinearLayout linFocusable;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.syncOperatorImg)
    ImageView syncOperatorImg;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Created in initView over listData; the response callbacks in searchData call it, so they
     * rely on initView having run before any result arrives.
     */
    CommonRecycleViewAdapter<VBaseLandBean> recycleViewAdapter = null;
    /**
     * Backing list handed to the adapter; a refresh clears and refills it, a load-more appends the
     * new page to it.
     */
    List<VBaseLandBean> listData = new ArrayList<>();
    /**
     * 1-based page number sent as pageNumber. A failed load-more undoes its increment: at page 2,
     * load-more makes it 3, and on error or a parse failure it returns to 2 so the next load-more
     * asks for page 3 again.
     */
    int pageIndex = 1;
    /**
     * True only while the pending request is a load-more; the callbacks read it to choose append
     * or replace and which refresh-layout finish call to make.
     */
    boolean isLoadMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the search button; these fields stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // The search button always restarts from page one, dropping any pages already appended.
        searchFromFirstPage();
    }

    /**
     * Before querying, clears isLoadMore so results replace the list, goes back to page 1, and
     * re-enables load-more, which an earlier empty page may have switched off.
     */
    private void searchFromFirstPage() {
        isLoadMore = false;
        pageIndex = 1;
        smartLayout.setLoadmoreFinished(false);//重置加载完毕状态
        searchData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only platform accounts get the menu, so only they can reach the add action.
        if (AccountPermission.isPlatformAccount()) {
            getMenuInflater().inflate(R.menu.menu_land_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_add://增加
                // The add action sends the current user's ID to CreateNewEntity; the edit screen
                // opens only after the server replies.
                Map<String, Object> map = new HashMap<>();
                map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
                onCreateNewEntity(map);
                break;
            case 0:
                ToastUtil.showShortMessage(mContext, "自定义");
                break;
        }
        // Every item, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The layout is set here, so the views bound in onCreate come from activity_land_mannage.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_mannage);
        mContext = this;
        mToolTitleText = "土地管理";
    }

    @Override
    protected void initView() {
        // Pull-down and load-more gestures call back into searchData through the two inner
        // listener classes below.
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseLandBean>(mContext, R.layout.land_item, listData) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Each row shows the display names from the bean, not the raw status codes.
                holder.setText(R.id.tv_FLandNo, mDatas.get(position).getFLandNo());
                holder.setText(R.id.tv_FLand, mDatas.get(position).getFLand());
                holder.setText(R.id.tv_FOwner, mDatas.get(position).getFOwner());
                holder.setText(R.id.tv_FState, mDatas.get(position).getFStatusName());
                holder.setText(R.id.tv_FAngleStatus, mDatas.get(position).getFAngleStatusName());
                holder.setText(R.id.tv_FIsLandCode, mDatas.get(position).getFIsLandCodeName());
                holder.setText(R.id.tv_FRemark, mDatas.get(position).getFRemark());
                RelativeLayout rel_Operator_Operation = holder.getView(R.id.rel_Land_Operation);//操作
                Button btn_Operator_Edit = holder.getView(R.id.btn_Land_Edit);//编辑
                Button btn_Operator_Delete = holder.getView(R.id.btn_Land_Delete);//删除
                // Rows for non-platform accounts hide the edit and delete bar.
                if (!AccountPermission.isPlatformAccount()) {//非平台账号隐藏操作栏
                    rel_Operator_Operation.setVisibility(View.GONE);
                }
                btn_Operator_Edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Edit passes the row as JSON together with the Operate_EDIT key; request
                        // code 0 is returned to onActivityResult, which reloads on RESULT_OK.
                        Intent intent = new Intent(mContext, LandEditActivity.class);
                        intent.putExtra("LandBean", GsonUtils.GsonString(mDatas.get(position)));
                        intent.putExtra("OperateKey", "Operate_EDIT");//编辑状态
                        startActivityForResult(intent, 0);
                    }
                });
                btn_Operator_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除操作
                        DebugUtil.debug("删除=庄园信息=》庄园信息：" + GsonUtils.GsonString(mDatas.get(position)));
                        // Only the positive button deletes; cancel just closes the dialog.
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        builder.setMessage("请确认是否删除当阀门信息?");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The single row is wrapped in a list because DeleteList sends a
                                // JSON array.
                                List<VBaseLandBean> tabStationInfoJsonList = new ArrayList<>();
                                tabStationInfoJsonList.add(mDatas.get(position));
                                DeleteList(tabStationInfoJsonList);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }
        };
        recUserView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are drawn by LinearLayoutManager in this activity's context.
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void loadData() {
        // Initial load runs with the field defaults, page 1 and not load-more.
        searchData();
    }

    /**
     * 从服务器获取数据
     */
    private void searchData() {
        // Each request carries the filter from BuideWhere, sorts by FLandID ascending and asks for
        // 100 rows of page pageIndex.
        HashMap<String, Object> conditionMap = new HashMap<>();
        conditionMap.put("where", BuideWhere());
        conditionMap.put("sort", " FLandID ASC");
        conditionMap.put("pageNumber", pageIndex);
        conditionMap.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.BaseLand, "GetListPage", conditionMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中......");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JsonRootBean<List<VBaseLandBean>> rootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                    }.getType());
                    // Q1001 is handled as no data: a refresh empties the list and finishes, and
                    // load-more is disabled in both cases. S1001 carries a page of rows. Any other
                    // code empties the list and shows the server message.
                    switch (rootBean.getCode()) {
                        case "Q1001":
                            if (!isLoadMore) {
                                listData.clear();
                                recycleViewAdapter.setDatas(listData);
                            }
                            smartLayout.setLoadmoreFinished(true);//数据全部加载完毕
                            if (!isLoadMore) {
                                smartLayout.finishRefresh();//完成刷新
                            }
                            smartLayout.finishLoadmore();//完成加载
                            break;
                        case "S1001":
                            List<VBaseLandBean> cList = rootBean.getData();
                            // A null or empty page disables further load-more but still falls
                            // through to finish the refresh or load-more below.
                            if (cList == null || cList.size() <= 0) {
                                smartLayout.setLoadmoreFinished(true);//数据全部加载完毕
                            }
                            // A refresh replaces the whole list; a load-more adds only a non-empty
                            // page to listData and to the adapter.
                            if (!isLoadMore) {
                                listData.clear();//清除数据
                                if (cList != null) {
                                    listData.addAll(cList);
                                }
                                recycleViewAdapter.setDatas(listData);
                                smartLayout.finishRefresh();//完成刷新
                            } else {
                                if (cList != null && cList.size() > 0) {
                                    listData.addAll(cList);
                                    recycleViewAdapter.addAll(cList);
                                }
                                smartLayout.finishLoadmore();//完成加载
                            }
                            break;
                        default:
                            listData.clear();
                            recycleViewAdapter.setDatas(listData);
                            ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isLoadMore) {
                        pageIndex--;
                    }
                    smartLayout.finishRefresh();
                    smartLayout.finishLoadmore();
                    ToastUtil.showLongMessage(mContext, "数据解析失败");
                }
            }

            @Override
            public void onError(String s) {
                // Same rollback as a parse failure: with pageIndex at 4 after a load-more, it
                // returns to 3.
                if (isLoadMore) {
                    pageIndex--;
                }
                smartLayout.finishRefresh();
                smartLayout.finishLoadmore();
                ToastUtil.showLongMessage(mContext, "网络请求失败");
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so the loading dialog from onStart is always closed.
                hideLoadingDialog();
            }
        });

    }

    /**
     * Asks the server for a blank land entity; the edit screen is opened only on S1001, and other
     * codes show the server message.
     */
    private void onCreateNewEntity(Map<String, Object> conditionMap) {
        APIUtils.okGoPost(mContext, Constant.BaseLand, "CreateNewEntity", conditionMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("新增用户实体……");
            }

            @Override
            public void onSuccess(String s) {
                JsonRootBean<VBaseLandBean> rootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<VBaseLandBean>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        // Defaults for a new record: company and region -1, status 1, angle status
                        // 1, and the current user as owner. The land number is the local time as a
                        // 14-digit yyyyMMddHHmmss string, so two adds in the same second get the
                        // same number.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        VBaseLandBean tempEntity = rootBean.getData();
                        tempEntity.setFCompanyID(-1L);
                        tempEntity.setFStatus(1);
                        tempEntity.setFRegionID(-1L);
                        tempEntity.setFAngleStatus((byte) 1);
                        tempEntity.setFOwner(UserInfoUtils.getUserInfo().getFUserName());
                        tempEntity.setFOwnerID(UserInfoUtils.getUserInfo().getFUserID());
                        DebugUtil.debug("土地编码" + sdf.format(new Date()));
                        tempEntity.setFLandNo(sdf.format(new Date()).trim());
                        // For account type 3 the owner fields are set to the same current-user
                        // values as above.
                        if (UserInfoUtils.getUserInfo().getFAccountType() == 3) {
                            tempEntity.setFOwnerID(UserInfoUtils.getUserInfo().getFUserID());
                            tempEntity.setFOwner(UserInfoUtils.getUserInfo().getFUserName());
                        }
                        // Add mode sends Operate_ADD with the prepared entity; it is returned
                        // under request code 0, like edit.
                        Intent intent = new Intent(mContext, LandEditActivity.class);
                        intent.putExtra("OperateKey", "Operate_ADD");
                        intent.putExtra("LandBean", GsonUtils.GsonString(tempEntity));
                        startActivityForResult(intent, 0);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                }
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 条件
     */
    private String BuideWhere() {
        // Account types below 3 see every row with FLandID above 0 and FStatus not 2. Other types
        // are further limited to lands linked to their user ID in V_Base_UserLand.
        StringBuilder CondWhere = new StringBuilder();
        //根据用户的类型，可见的条件动态改变
        if (UserInfoUtils.getUserInfo().getFAccountType() < 3) {
            CondWhere.append("FLandID>0 AND FStatus<>2 ");
        } else {//用户
            CondWhere.append(" FLandID>0 AND FStatus<>2 AND FLandID IN (SELECT FLandID FROM dbo.V_Base_UserLand WHERE FUserID ="
                    + UserInfoUtils.getUserInfo().getFUserID() + ")");
        }
        // Search text matches FLand or FLandNo as a substring, wrapped in parentheses so the OR
        // cannot override the filters before it. Input ab'c becomes like '%ab''c%'.
        if (!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim())) {
            // 单引号转义，防止输入破坏查询条件
            CondWhere.append(" AND (FLand like '%" + edtOperatorName.getText().toString().trim().replace("'", "''") + "%'");
            CondWhere.append("OR FLandNo like '%" + edtOperatorName.getText().toString().trim().replace("'", "''") + "%')");
        }
        return CondWhere.toString();
    }

    /**
     * Pull-down refresh does the same resets as searchFromFirstPage, then queries page 1.
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);//重置加载完毕状态
            pageIndex = 1;
            searchData();//获取数据
        }
    }

    /**
     * Increments before the request; the error and parse-failure paths in searchData undo it.
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            isLoadMore = true;
            pageIndex++;
            searchData();//获取数据
        }
    }

    /**
     * The parameter hides the listData field, which is why the success callback names
     * LandMannageActivity.this.listData.
     */
    private void DeleteList(List<VBaseLandBean> listData) {
        HashMap<String, Object> conditionMap = new HashMap<>();
        // The rows go as one JSON string along with the user ID and the value of
        // UserInfoUtils.getMac().
        conditionMap.put("jsonList", GsonUtils.GsonString(listData));
        conditionMap.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        conditionMap.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.BaseLand, "DeleteStatus", conditionMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String s) {
                JsonRootBean<Object> rootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                switch (rootBean.getCode()) {
                    case "S1001":
                        // On success the list is cleared and reloaded from page one so the deleted
                        // row disappears.
                        LandMannageActivity.this.listData.clear();
                        searchFromFirstPage();
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, rootBean.getMessage());
                }
            }

            @Override
            public void onError(String s) {
                // Network errors show the raw error string from the callback.
                ToastUtil.showLongMessage(mContext, s);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads; only code 0 is used by this screen.
        if (resultCode == RESULT_OK) {
            searchFromFirstPage();
        }
    }

    /**
     * Enter is consumed on both key down and key up, and the keyboard is hidden each time. The
     * search runs only on ACTION_UP, so one press queries once.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {//虚拟键盘的搜索键
        // 点击虚拟键盘的搜索键，触发获取数据
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);// 隐藏键盘
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                searchFromFirstPage();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
