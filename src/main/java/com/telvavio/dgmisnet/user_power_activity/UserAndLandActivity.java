package com.telvavio.dgmisnet.user_power_activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseUserLandBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.KeyBoardLinstening;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户土地权限：列出、查询、删除某用户的土地权限，经土地分配（LandAllotActivity）新增。
 */
public class UserAndLandActivity extends BaseActivity {
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_FUserName)
    TextView tvFUserName;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.lin_focusable)
    LinearLayout linFocusable;
    @BindView(R.id.etView)
    View etView;

    CommonRecycleViewAdapter<VBaseUserLandBean> recycleViewAdapter = null;
    List<VBaseUserLandBean> listData = new ArrayList<>();
    int pageIndex = 1;
    private boolean isLoadMore = false;
    //被分配土地的用户
    private TUserInfoBean tUserInfoBean;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_user_and_land);
        mContext = this;
        mToolTitleText = "用户土地";
    }

    @Override
    protected void initView() {
        tUserInfoBean = GsonUtils.GsonToBean(getIntent().getStringExtra("TUserInfoBean"), TUserInfoBean.class);
        tvFUserName.setText(tUserInfoBean.getFUserName());
        initControl();
        recUserView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                linFocusable.setFocusable(true);
                linFocusable.setFocusableInTouchMode(true);
                linFocusable.requestFocus();
                return false;
            }
        });
        KeyBoardLinstening.keyboardListening(this, new EventCallBack() {
            @Override
            public void Event(Object o, int type) {
                etView.requestFocus();
            }
        });
    }

    private void initControl() {
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        recycleViewAdapter = new CommonRecycleViewAdapter<VBaseUserLandBean>(mContext, R.layout.user_land_item, listData) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                final VBaseUserLandBean bean = mDatas.get(position);
                holder.setText(R.id.tv_FLandNo, "土地编码：" + bean.getFLandNo());
                holder.setText(R.id.tv_FLand, "土地名称：" + bean.getFLand());
                holder.setText(R.id.tv_FPermissionUser, "授权人：" + bean.getFPermissionUser());
                holder.setText(R.id.tv_FPermissionTime, "授权时间：" + bean.getFPermissionTime());
                holder.getView(R.id.btn_Land_Delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        builder.setMessage("请确认是否删除该土地权限？");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Delete(bean);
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
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void loadData() {
        searchData();
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        isLoadMore = false;
        pageIndex = 1;
        searchData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_add) {
            //选择要分配的土地
            Intent intent = new Intent(mContext, LandAllotActivity.class);
            intent.putExtra("UserName", tUserInfoBean.getFUserName());
            startActivityForResult(intent, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void searchData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("where", BuideWhere());
        paramsMap.put("sort", " FLandID ASC");
        paramsMap.put("pageNumber", pageIndex);
        paramsMap.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.BaseUserLand, "GetListPage", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中......");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VBaseUserLandBean>> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBaseUserLandBean>>>() {
                }.getType());
                List<VBaseUserLandBean> data = jsonRootBean.getData();
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        if (data == null || data.size() <= 0) {
                            smartLayout.setLoadmoreFinished(true);
                        }
                        if (!isLoadMore) {
                            listData = data != null ? data : new ArrayList<VBaseUserLandBean>();
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            if (data != null && data.size() > 0) {
                                recycleViewAdapter.addAll(data);
                            }
                            smartLayout.finishLoadmore();
                        }
                        break;
                    case "Q1001":
                        smartLayout.setLoadmoreFinished(true);
                        if (!isLoadMore) {
                            listData = new ArrayList<>();
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadmore();
                        }
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
                if (!isLoadMore) {
                    smartLayout.finishRefresh();
                } else {
                    pageIndex--;
                    smartLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    //该用户的土地权限，按土地名称/编码模糊搜索
    private String BuideWhere() {
        StringBuilder sbWhere = new StringBuilder();
        sbWhere.append("FUserID = " + tUserInfoBean.getFUserID());
        String keyword = edtOperatorName.getText().toString().trim().replace("'", "''");
        if (!ValidateUtils.isEmpty(keyword)) {
            sbWhere.append(" AND (FLand like '%" + keyword + "%'");
            sbWhere.append(" OR FLandNo like '%" + keyword + "%')");
        }
        return sbWhere.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            List<VBaseLandBean> lands = GsonUtils.GsonToList(data.getStringExtra("landList"), VBaseLandBean.class);
            List<VBaseUserLandBean> userLands = new ArrayList<>();
            for (VBaseLandBean land : lands) {
                if (hasLand(land.getFLandID())) {
                    continue;
                }
                VBaseUserLandBean bean = new VBaseUserLandBean();
                bean.setFUserID(tUserInfoBean.getFUserID());
                bean.setFUserName(tUserInfoBean.getFUserName());
                bean.setFLoginName(tUserInfoBean.getFLoginName());
                bean.setFUserType(tUserInfoBean.getFUserType());
                bean.setFLandID(land.getFLandID());
                bean.setFLand(land.getFLand());
                bean.setFLandNo(land.getFLandNo());
                bean.setFOwnerID((int) land.getFOwnerID());
                bean.setFPermissionUserID(UserInfoUtils.getUserInfo().getFUserID());
                bean.setFPermissionUser(UserInfoUtils.getUserInfo().getFUserName());
                bean.setFPermissionTime(getDate());
                bean.setRowState(1);
                userLands.add(bean);
            }
            if (userLands.size() > 0) {
                Insert(userLands, 0);
            }
        }
    }

    private boolean hasLand(long fLandID) {
        for (VBaseUserLandBean bean : listData) {
            if (bean.getFLandID() == fLandID) {
                return true;
            }
        }
        return false;
    }

    //逐条新增土地权限，完成后刷新列表
    private void Insert(final List<VBaseUserLandBean> list, final int index) {
        if (index >= list.size()) {
            isLoadMore = false;
            pageIndex = 1;
            searchData();
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("jsonString", GsonUtils.GsonString(list.get(index)));
        paramsMap.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        paramsMap.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.BaseUserLand, "Insert", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                if (jsonRootBean.getCode().equals("S1001")) {
                    Insert(list, index + 1);
                } else {
                    ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    //删除土地权限
    private void Delete(VBaseUserLandBean bean) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("jsonString", GsonUtils.GsonString(bean));
        paramsMap.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        paramsMap.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.BaseUserLand, "Delete", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                if (jsonRootBean.getCode().equals("S1001")) {
                    isLoadMore = false;
                    pageIndex = 1;
                    searchData();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            searchData();
        }
    }

    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            isLoadMore = true;
            pageIndex++;
            searchData();
        }
    }
}
