/*
 * Shows a paged list of land records for the logged-in user, with pull-to-refresh and load-more
 * handled by SmartRefreshLayout, and lets each row be edited, previewed, given map boundaries or
 * deleted. loadData starts the first query through searchData. searchData reads pageIndex and
 * isLoadMore to decide whether the response replaces the adapter's rows or is appended to them.
 * The refresh listener, the load-more listener and a successful delete all change pageIndex,
 * isLoadMore and the load-more-finished flag before calling searchData again, so those fields are
 * the state they share. Row buttons start other activities and pass the row's ids plus its JSON
 * form as intent extras.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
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

public class LandListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * One-based page number sent as pageNumber. Load-more increments it before a request; refresh
     * and a successful delete reset it to 1.
     */
    private int pageIndex = 1;
    private boolean isFirrstLoad = true;
    /**
     * Decides how searchData applies a response: false replaces the rows and ends the refresh
     * indicator, true appends and ends the load-more indicator.
     */
    private boolean isLoadMore = false;
    private String mFWhere = "1=1";
    /**
     * Backing list given to the adapter in initControl; searchData changes rows only through the
     * adapter.
     */
    private List<VBaseLandBean> listData = new ArrayList<>();
    private CommonAdapter<VBaseLandBean> commonAdapter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_list);
        mToolTitleText = "庄园主列表";
    }

    @Override
    protected void initView() {
        // mContext must be set before initControl, because the adapter, toasts, dialogs and
        // intents built there all use it.
        mContext = this;
        initControl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_land_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                //自定义
                ToastUtil.showShortMessage(mContext, "自定义");
                break;
            case R.id.menu_action_edit:
                //编辑
                ToastUtil.showShortMessage(mContext, "编辑");
                break;
            case R.id.menu_action_add:
                //添加
                Intent intent = new Intent(mContext, LandAddActivity.class);
                // LandAddActivity gets only the add mode here, whereas the edit button in each row
                // also passes fCompanyID, fLandID and the row JSON.
                intent.putExtra("OperateKey", "Operate_ADD");
                startActivity(intent);
                break;
            case R.id.menu_action_delete:
                //删除
                ToastUtil.showShortMessage(mContext, "删除");
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void loadData() {
        searchData();
    }


    /**
     * 查询数据
     */
    private void searchData() {
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("fUserID", userInfo.getFUserID());
        // The filter and sort clauses go to the server as raw text: rows with FLandID above 0,
        // newest FCreateTime first.
        params.put("where", " 1=1 AND FLandID>0  ");
        params.put("sort", " FCreateTime DESC ");
        params.put("pageNumber", pageIndex);
        // Fixed at 100 rows per request; the server gets the page number separately in pageNumber.
        params.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.BaseLand, "GetListPage", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("查询数据……");
            }

            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                }.getType();
                JsonRootBean<List<VBaseLandBean>> resultJson = GsonUtils.fromJson(response, type);
                switch (resultJson.getCode()) {
                    case "S1001":
                        List<VBaseLandBean> dataList = resultJson.getData();
                        // A null or empty page turns off further load-more. For example, with 200
                        // rows, page 3 comes back empty, so the list stops offering more.
                        if (dataList == null || dataList.size() <= 0) {
                            smartLayout.setLoadmoreFinished(true);
                        }
                        // After a refresh or a delete isLoadMore is false, so page 1 replaces the
                        // rows. After a load-more the page is appended.
                        if (!isLoadMore) {
                            listData.clear();
                            // setDatas installs the new page as the whole list; a null dataList
                            // also reaches this call.
                            commonAdapter.setDatas(dataList);
                            smartLayout.finishRefresh();
                        } else {
                            commonAdapter.addAll(dataList);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    // For any code other than S1001 the server's message is shown, and the
                    // matching indicator is still finished so the refresh or load-more animation
                    // closes.
                    default:
                        ToastUtil.showLongMessage(mContext, resultJson.getMessage());
                        if (!isLoadMore) {
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadmore();
                        }
                        break;
                }

            }

            @Override
            public void onError(String response) {
                if (!isLoadMore) {
                    smartLayout.finishRefresh();
                } else {
                    // A failed load-more rolls the page back: if page 3 fails, pageIndex returns
                    // to 2 and the next load-more asks for page 3 again. A failed refresh needs no
                    // rollback because pageIndex is already 1.
                    pageIndex--;
                    smartLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart.
                hideLoadingDialog();
            }
        });
    }


    /**
     * Event:加载更多……
     */
    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // isLoadMore is set before the request so its callback appends instead of replacing.
            isLoadMore = true;
            pageIndex++;
            searchData();
        }
    }

    /**
     * Event:刷新数据……
     */
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            mFWhere = "1=1";
            // Refresh switches back to replace mode and re-enables load-more, which an earlier
            // empty page may have turned off, then restarts at page 1.
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            searchData();
        }
    }


    /**
     * 初始化控件
     */
    private void initControl() {
        //刷新and加载
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        // convert fills one row view from one VBaseLandBean.
        commonAdapter = new CommonAdapter<VBaseLandBean>(mContext, listData, R.layout.item_land_list) {
            @Override
            public void convert(ViewHolder holder, final VBaseLandBean landBean, int position) {
                holder.setText(R.id.tv_land_item_FCompany, "庄园主:" + landBean.getFCompany());
                holder.setText(R.id.tv_land_item_FCompanyTel, "电话:" + landBean.getFCompanyTel());
                holder.setText(R.id.tv_land_item_FLand, "土地:" + landBean.getFLandNo() + "-" + landBean.getFLand());
                holder.setText(R.id.tv_land_item_FRemark, "备注:" + landBean.getFRemark());
                holder.getView(R.id.btn_set_land_mapinfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //设置土地边界
                        Intent intent = new Intent(mContext, LandAMapSettingActivity.class);
                        intent.putExtra("fCompanyID", landBean.getFCompanyID());
                        intent.putExtra("fLandID", landBean.getFLandID());
                        // The whole row goes along as a JSON string under v_land_json, together
                        // with the two ids as separate extras.
                        intent.putExtra("v_land_json", GsonUtils.GsonString(landBean));
                        startActivity(intent);
                        DebugUtil.debug("设置土地边界=庄园信息=》庄园信息：" + GsonUtils.GsonString(landBean));
                    }
                });
                holder.getView(R.id.btn_edit_land).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑
                        Intent intent = new Intent(mContext, LandAddActivity.class);
                        intent.putExtra("OperateKey", "Operate_EDIT");
                        intent.putExtra("fCompanyID", landBean.getFCompanyID());
                        intent.putExtra("fLandID", landBean.getFLandID());
                        intent.putExtra("v_land_json", GsonUtils.GsonString(landBean));
                        startActivity(intent);
                        DebugUtil.debug("编辑=庄园信息=》庄园信息：" + GsonUtils.GsonString(landBean));
                    }
                });
                holder.getView(R.id.btn_delete_land).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DebugUtil.debug("删除=庄园信息=》庄园信息：" + GsonUtils.GsonString(landBean));
                        // Deleting needs confirmation: only the positive button calls
                        // deleteCompanyLandInfo, and the negative button just closes the dialog.
                        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        builder.setMessage("请确认是否删除当前庄园主信息?");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is asynchronous, so the dialog closes at once
                                // while the request runs.
                                deleteCompanyLandInfo(landBean);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
                holder.getView(R.id.btn_preview_land).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //预览
                        Intent intent = new Intent(mContext, LandPreviewActivity.class);
                        // Preview uses the same extras as edit, with its own OperateKey value.
                        intent.putExtra("OperateKey", "Operate_PREVIEW");
                        intent.putExtra("fCompanyID", landBean.getFCompanyID());
                        intent.putExtra("fLandID", landBean.getFLandID());
                        intent.putExtra("v_land_json", GsonUtils.GsonString(landBean));
                        startActivity(intent);
                        DebugUtil.debug("编辑=庄园信息=》庄园信息：" + GsonUtils.GsonString(landBean));
                    }
                });
            }
        };
        // The adapter is attached here, before any query result arrives, so the list starts empty.
        lvList.setAdapter(commonAdapter);
    }


    /**
     * 删除庄园信息
     */
    private void deleteCompanyLandInfo(VBaseLandBean landBean) {
        // Deletion calls the SysCompany service rather than the BaseLand service used for listing,
        // sending the user id, both row ids and the row as JSON.
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("fUserID", userInfo.getFUserID());
        params.put("fCompanyID", landBean.getFCompanyID());
        params.put("fLandID", landBean.getFLandID());
        params.put("jsonBaseLandString", GsonUtils.GsonString(landBean));
        APIUtils.okGoPost(mContext, Constant.SysCompany, "DeleteCompanyLandForMobile", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("删除庄园主信息……");
            }

            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<JsonRootBean<Object>>() {
                }.getType();
                JsonRootBean<Object> resultJson = GsonUtils.fromJson(response, type);
                switch (resultJson.getCode()) {
                    case "S1001":
                        // On success the list reloads the same way as pull-to-refresh: replace
                        // mode, load-more enabled, page 1. The deleted row drops out and any
                        // appended pages are discarded.
                        isLoadMore = false;
                        smartLayout.setLoadmoreFinished(false);
                        pageIndex = 1;
                        searchData();
                        break;
                    default:
                        // On a failure code the list is left as it was and only the server's
                        // message is shown.
                        ToastUtil.showLongMessage(mContext, resultJson.getMessage());
                        break;
                }
            }

            @Override
            public void onError(String response) {
                // On error the raw error text from the callback is shown as a toast.
                ToastUtil.showLongMessage(mContext, response);
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart.
                hideLoadingDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
