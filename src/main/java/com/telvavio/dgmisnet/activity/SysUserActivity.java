/*
 * Shows the current company's users in a pull-to-refresh list and lets permitted users add, edit
 * or delete them through server calls. searchData posts a paged GetListPage query filtered by the
 * logged-in user's company. pageIndex and isLoadMore decide which page is fetched and whether the
 * results replace or extend the list; the refresh and load-more listeners, onRestart and a
 * successful delete set them. The adapter fills each row and wires its edit and delete buttons.
 * Edit and add open SysUserAddActivity with the user serialized to JSON, and delete asks for
 * confirmation before calling DeleteList, which reloads page 1 on success.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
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
 *  人员管理列表
 */
public class SysUserActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, and null until that call runs.
     */
    @BindView(R.id.rec_user_view)
    RecyclerView reSysList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    TextView tvErrFLoginName;
    TextView tvErrFPhone;
    /**
     * 1-based page number sent as pageNumber; it is reset to 1 by a refresh, by onRestart and by a
     * successful delete, and raised by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * True while the pending request is a load-more, so its result is appended and the load-more
     * animation is finished; false means the result replaces the list and the refresh animation is
     * finished.
     */
    private boolean isLoadMore=false;
    private CommonRecycleViewAdapter<TUserInfoBean> recycleViewAdapter;
    /**
     * Rows behind the list: replaced on a refresh-type load and extended on a load-more.
     */
    private List<TUserInfoBean> listData=new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_sys_user);
        super.mToolTitleText="人员管理";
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
    /**
     * Posts one page request; the callback reads the shared pageIndex and isLoadMore when the
     * response arrives, so callers set those fields before calling.
     */
    private void searchData(){
        Map<String,Object> paramMap=new HashMap<>();
        // Limits rows to the logged-in user's company ID, which is quoted inside the filter
        // string.
        paramMap.put("where", "FCompanyID= '"+ UserInfoUtils.getUserInfo().getFCompanyID()+"'");
        paramMap.put("sort", " FUserType ASC");
        paramMap.put("pageNumber", pageIndex);
        // Fixed page size, so with pageIndex 2 the request is for page 2 of 100-row pages in the
        // server's sort order.
        paramMap.put("pageSize", 100);
        APIUtils.okGoPost(mContext,Constant.SysUser,"GetListPage",paramMap, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<JsonRootBean<List<TUserInfoBean>>>() {}.getType();
                JsonRootBean<List<TUserInfoBean>> jsonRootBean = GsonUtils.fromJson(result, listType);
                // "S1001" is the only code treated as success; any other code shows the server's
                // message as a long toast and leaves the list and the running animation untouched.
                switch (jsonRootBean.getCode()){
                    case  "S1001":
                        //获取数据，更新视图
                        List<TUserInfoBean> userInfoList=jsonRootBean.getData();
                        // A null or empty page marks load-more as finished, so the layout stops
                        // offering more pages until a refresh, onRestart or delete clears the
                        // flag; this applies to an empty first page too.
                        if (userInfoList!=null&&userInfoList.size()>0){

                        }else {
                            smartLayout.setLoadmoreFinished(true);
                        }
                        // Refresh path: swaps in the new page, and uses an empty list when data is
                        // null so the adapter never receives null.
                        if (!isLoadMore){
                            listData.clear();
                            listData = userInfoList!=null ? userInfoList : new ArrayList<TUserInfoBean>();
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        }else {
                            // Load-more path: only a non-empty page is appended, to both listData
                            // and the adapter, while finishLoadmore runs either way to stop the
                            // spinner.
                            if (userInfoList!=null&&userInfoList.size()>0){
                                listData.addAll(userInfoList);
                                recycleViewAdapter.addAll(userInfoList);
                            }
                            smartLayout.finishLoadmore();
                        }
                        break;
                        default:
                            ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                            break;
                }
            }
            @Override
            public void onError(String msg) {
                // Stops whichever animation the failed request started, chosen by isLoadMore, then
                // shows the error text.
                if (isLoadMore){
                    smartLayout.finishLoadmore();
                }else {
                    smartLayout.finishRefresh();
                }
                ToastUtil.showLongMessage(mContext,msg);
            }

            @Override
            public void onFinish() {
            }
        });

    }
    /**
     * Registers both listeners and builds the adapter around listData; it uses smartLayout and
     * reSysList, so the views must already be bound.
     */
    private void initControl(){
        smartLayout.setOnRefreshListener(new onRefreshListener());
        // 刷新数据
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        // 加载更多
        recycleViewAdapter = new CommonRecycleViewAdapter<TUserInfoBean>(mContext, R.layout.item_sys_user, listData) {
            @Override
            public void convert(final BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_user_item_FUserName, mDatas.get(position).getFUserName());
                holder.setText(R.id.tv_user_item_FLoginName, mDatas.get(position).getFLoginName());
                holder.setText(R.id.tv_user_item_FStatusName, mDatas.get(position).getFStatusName());
                holder.setText(R.id.tv_user_item_FRemark, mDatas.get(position).getFRemark());
                holder.setText(R.id.tv_user_item_FPhone, mDatas.get(position).getFTelephone());
                holder.setText(R.id.tv_user_item_FUserType, mDatas.get(position).getFUserTypeName());
                holder.getView(R.id.btn_user_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                Button btn_edit=(Button)holder.getView(R.id.btn_user_edit);
                Button btn_delete=(Button) holder.getView(R.id.btn_user_delete);
                // Without permission both buttons are hidden, so neither click handler below can
                // be reached from that row.
                if(!UserInfoUtils.CheckPermission()){
                    btn_edit.setVisibility(View.GONE);
                    btn_delete.setVisibility(View.GONE);
                }
                // A view holds a single click listener, so this one replaces the listener set
                // above and is the handler that takes effect for the edit button.
                btn_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击跳转到用户编辑界面
                        TUserInfoBean tUserInfoBean= listData.get(position);
                        Intent intent=new Intent(mContext,SysUserAddActivity.class);
                        intent.putExtra("OperateKey","Operate_EDIT");
                        intent.putExtra("TUserInfoBean",GsonUtils.GsonString(tUserInfoBean));
                        startActivity(intent);
                    }
                });
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DebugUtil.debug("删除=用户信息=》用户信息："+ GsonUtils.GsonString(mDatas.get(position)));
                        // Users whose type is below 4 are refused here: for example, type 3 shows
                        // the toast and returns, while type 4 goes on to the confirmation dialog.
                        if(mDatas.get(position).getFUserType() < 4){
                            ToastUtil.showShortMessage(mContext,"管理员数据不可在此删除");
                            return;
                        }
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(SysUserActivity.this.getString(R.string.tips));
                        builder.setMessage("请确认是否删除当用户信息?");
                        builder.setPositiveButton("删除",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // DeleteList takes a list, so the single chosen user is
                                        // wrapped in a one-element list.
                                        List<TUserInfoBean> entityList=new ArrayList<>();
                                        entityList.add(mDatas.get(position));
                                        SysUserActivity.this.DeleteList(entityList);
                                        dialog.dismiss();
                                    }
                                });
                        builder.setNegativeButton(SysUserActivity.this.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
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
        reSysList.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to its items do not change its own size.
        reSysList.setHasFixedSize(true);
        reSysList.setAdapter(recycleViewAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Add flow: checks permission, then asks the server for a new user entity before
            // opening the edit screen.
            case R.id.menu_action_add: {
                //新增用户
                if(!UserInfoUtils.CheckPermission()){
                    super.showShortToast( "，没有操作权限，请联系管理员");
                    break;
                }
                TUserInfoBean tUserInfoBean = new TUserInfoBean();
                tUserInfoBean.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                Map<String,Object> paramMap=new HashMap<>();
                // The key sent is whatever a freshly built bean returns from getFUserID; the
                // entity the server returns is the one the add screen receives.
                long entityKeyValue=tUserInfoBean.getFUserID();
                paramMap.put("FUserID", entityKeyValue);
                onCreateNewEntity(paramMap);
                break;
            }
            case 0:{
                ToastUtil.showShortMessage(mContext,"自定义");
                break;
            }
        }
        // Every selection, add included, is also passed to the base class, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
    private void onCreateNewEntity(Map<String,Object> paramMap){
        APIUtils.okGoPost(mContext, Constant.SysUser, "CreateNewEntity", paramMap, new ApiCallBack() {
            @Override
            public void onStart() {
                // The loading dialog shown here is closed in onFinish.
                showLoadingDialog("新增用户实体……");
            }

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<JsonRootBean<TUserInfoBean>>() {}.getType();
                JsonRootBean<TUserInfoBean> jsonRootBean = GsonUtils.fromJson(result, listType);
                switch (jsonRootBean.getCode()){
                    case  "S1001":
                        //获取新建实体，进入新增界面
                        Intent intent=new Intent(mContext,SysUserAddActivity.class);
                        intent.putExtra("OperateKey","Operate_ADD");
                        // Company ID and user name are copied from the logged-in user onto the
                        // returned entity before the add screen opens in "Operate_ADD" mode.
                        TUserInfoBean tUserInfoBean = jsonRootBean.getData();
                        tUserInfoBean.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                        tUserInfoBean.setFUserName(UserInfoUtils.getUserInfo().getFUserName());
                        tUserInfoBean.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                        intent.putExtra("TUserInfoBean", GsonUtils.GsonString(tUserInfoBean));
                        startActivity(intent);

                        break;
                    default:
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                }

            }
            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
            @Override
            public void onError(String msg) {
            }
        });
    }
    private void DeleteList(List<TUserInfoBean> entityList) {
        UserInfoUtils.getUserInfo();
        Map<String,Object> objInfoMap=new HashMap<>();
        // The whole entity list goes to the server as one JSON string parameter.
        objInfoMap.put("jsonListString", GsonUtils.GsonString(entityList));
        APIUtils.okGoPost(mContext,Constant.SysUser,"DeleteList",objInfoMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String result) {
                Type listType = new TypeToken<JsonRootBean<Object>>() {}.getType();
                JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(result, listType);
                switch (jsonRootBean.getCode()){
                    case  "S1001":
                        // On success the paging state is reset the same way a pull-to-refresh
                        // resets it and page 1 is fetched again, so the deleted row is no longer
                        // listed.
                        listData.clear();
                        isLoadMore=false;
                        pageIndex=1;
                        smartLayout.setLoadmoreFinished(false);
                        searchData();
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext,jsonRootBean.getMessage());
                        break;
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.showLongMessage(mContext,msg);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
    /**
     * Pull-to-refresh: returns to page 1, lets load-more run again and fetches the list anew.
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            isLoadMore=false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex=1;
            searchData();
        }
    }
    /**
     * Load-more: moves on by one page, so from pageIndex 1 it requests page 2 and appends the
     * result.
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            isLoadMore=true;
            pageIndex=pageIndex+1;
            searchData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the views in the content view; they stay null until this
        // call.
        ButterKnife.bind(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        isLoadMore=false;
        pageIndex=1;
        smartLayout.setLoadmoreFinished(false);
        searchData();
    }
}
