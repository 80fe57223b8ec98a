/*
 * Shows a paged, searchable list of user accounts and lets the user add, edit or delete accounts
 * or open land assignment for them. All loading goes through searchData, which posts a page
 * request built from pageIndex and a WHERE string from BuideWhere. The shared isLoadMore flag
 * decides whether a reply replaces listData or is appended to it, and which SmartRefreshLayout
 * animation is closed. Pull-to-refresh, the search button, the Enter key, a successful delete and
 * an OK result from a child screen all restart at page 1, while load-more advances pageIndex. Each
 * row's buttons carry that row's bean through a ClickListener.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.SysUserAddActivity;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DialogUtils;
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

public class AccountManageActivity extends BaseActivity {
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Built in initControl. searchData swaps its data with setDatas on a first-page load and
     * appends to it with addAll on later pages.
     */
    CommonRecycleViewAdapter<TUserInfoBean> recycleViewAdapter = null;
    /**
     * Backing list. A first-page reply replaces this reference with the reply's list, or with an
     * empty list, before it is handed to the adapter.
     */
    List<TUserInfoBean> listData = new ArrayList<>();
    /**
     * One-based page number sent as pageNumber. Every fresh search resets it to 1, load-more
     * increments it, and onError steps it back when a load-more request fails.
     */
    int pageIndex = 1;
    /**
     * Set true by load-more and false by every fresh search. Each reply handler reads it to choose
     * between replacing and appending rows, and between finishRefresh and finishLoadmore.
     */
    private boolean isLoadMore = false;
    /**
     * The logged-in user's account type, read in loadData and onActivityResult; BuideWhere picks
     * the base filter from it.
     */
    private int FAccountType = 0;
    @BindView(R.id.lin_focusable)
    LinearLayout linFocusable;
    @BindView(R.id.etView)
    View etView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_land_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                ToastUtil.showShortMessage(mContext, "自定义");
                break;
            // The add action does not open the form directly. It first asks the server for a new
            // entity, passing the FUserID of a freshly built bean, and onCreateNewEntity opens the
            // form once the reply arrives.
            case R.id.menu_action_add:
                TUserInfoBean tUserInfoBean = new TUserInfoBean();
                tUserInfoBean.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                Map<String, Object> map = new HashMap<>();
                map.put("FUserID", tUserInfoBean.getFUserID());
                onCreateNewEntity(map);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_account_manage);
        mContext = this;
        mToolTitleText = "账户管理";
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initControl();
        // Touching the list moves focus to linFocusable, taking it away from the search field.
        // Returning false lets the RecyclerView still handle the touch for scrolling.
        recUserView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                linFocusable.setFocusable(true);
                linFocusable.setFocusableInTouchMode(true);
                linFocusable.requestFocus();
                return false;
            }
        });
        // Whenever the keyboard listener reports an event, focus is moved to etView.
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
        recycleViewAdapter = new CommonRecycleViewAdapter<TUserInfoBean>
                (
                        mContext, R.layout.account_item, listData)

        {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Rows are filled from mDatas, the adapter's own list, at the bound position.
                holder.setText(R.id.tv_FUserName, mDatas.get(position).getFUserName());
                holder.setText(R.id.tv_FLlinkPhone, mDatas.get(position).getFTelephone());
                holder.setText(R.id.tv_FLoginName, mDatas.get(position).getFLoginName());
                holder.setText(R.id.tv_FAccountTypeName, mDatas.get(position).getFAccountTypeName());
                holder.setText(R.id.tv_FAssignor, mDatas.get(position).getFAssignor());
                holder.setText(R.id.tv_FAssignorTime, mDatas.get(position).getFAssignorTime());
                holder.setText(R.id.tv_FRemark, mDatas.get(position).getFRemark());
                Button btnLandAllot = (Button) holder.getView(R.id.btn_Land_Allot);
                Button btnDelete = (Button) holder.getView(R.id.btn_User_Delete);
                Button btnEdit = (Button) holder.getView(R.id.btn_User_Edit);
                // Each button gets a fresh ClickListener holding this row's bean, so the bean
                // decides which user is acted on. ClickListener then tells the three buttons apart
                // by view id.
                btnLandAllot.setOnClickListener(new ClickListener(mDatas.get(position)));
                btnDelete.setOnClickListener(new ClickListener(mDatas.get(position)));
                btnEdit.setOnClickListener(new ClickListener(mDatas.get(position)));
            }
        };
        recUserView.setLayoutManager(new LinearLayoutManager(this));
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void loadData() {
        // The account type must be read before searchData runs, because BuideWhere builds the
        // filter from it.
        FAccountType = UserInfoUtils.getUserInfo().getFAccountType();
        searchData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        searchFromFirstPage();
    }

    /**
     * Resets paging and re-enables load-more, which an earlier empty page may have switched off,
     * then reloads.
     */
    private void searchFromFirstPage() {
        isLoadMore = false;
        pageIndex = 1;
        smartLayout.setLoadmoreFinished(false);
        searchData();
    }

    private void searchData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("where", BuideWhere());
        // Asks for 100 rows per page, sorted by FUserType in ascending order.
        paramsMap.put("sort", " FUserType ASC");
        paramsMap.put("pageNumber", pageIndex);
        paramsMap.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.SysUser, "GetListPage", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中......");
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // The reply's code field selects the branch below.
                    JsonRootBean<List<TUserInfoBean>> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<TUserInfoBean>>>() {
                    }.getType());
                    switch (jsonRootBean.getCode()) {
                        // A null or empty page switches off further load-more. On a first page the
                        // reply list becomes listData and the adapter's data. On a later page the
                        // new rows are appended to both listData and the adapter.
                        case "S1001":
                            List<TUserInfoBean> data = jsonRootBean.getData();
                            if (data == null || data.size() <= 0) {
                                smartLayout.setLoadmoreFinished(true);
                            }
                            if (!isLoadMore) {
                                listData.clear();
                                listData = data != null ? data : new ArrayList<TUserInfoBean>();
                                recycleViewAdapter.setDatas(listData);
                                smartLayout.finishRefresh();
                            } else {
                                if (data != null && data.size() > 0) {
                                    listData.addAll(data);
                                    recycleViewAdapter.addAll(data);
                                }
                                smartLayout.finishLoadmore();
                            }
                            break;
                        // Handled as "no rows": a first-page load clears the list, and load-more
                        // is switched off in either mode before the matching animation is
                        // finished.
                        case "Q1001":
                            if (!isLoadMore) {
                                listData.clear();
                                recycleViewAdapter.setDatas(listData);
                            }
                            smartLayout.setLoadmoreFinished(true);
                            if (!isLoadMore) {
                                smartLayout.finishRefresh();
                            } else {
                                smartLayout.finishLoadmore();
                            }
                            break;
                        // Any other code clears the list and shows the server's message.
                        default:
                            listData.clear();
                            recycleViewAdapter.setDatas(listData);
                            ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isLoadMore) {
                        smartLayout.finishRefresh();
                    } else {
                        smartLayout.finishLoadmore();
                    }
                    ToastUtil.showShortMessage(mContext, "数据加载失败");
                }
            }

            @Override
            public void onError(String message) {
                if (!isLoadMore) {
                    smartLayout.finishRefresh();
                } else {
                    // A failed load-more steps the page back, so the next pull asks for the same
                    // page again. For example, if page 3 fails, pageIndex returns to 2 and the
                    // next load-more requests 3 again.
                    pageIndex--;
                    smartLayout.finishLoadmore();
                }
                ToastUtil.showShortMessage(mContext, message);
            }

            @Override
            public void onFinish() {
                // Hides the dialog shown in onStart, after either success or error.
                hideLoadingDialog();
            }
        });
    }

    //拼接条件
    private String BuideWhere() {
        // The base filter depends on FAccountType. Type 1 gets every user whose FStatus is not 2.
        // Type 2 also excludes FAccountType 1. Type 3 gets type-3 users linked to its own FUserID
        // through V_Base_UserLand, or users whose FAssignorID is its own id. Any other type gets
        // no base clause. Example: type 2 with the search text ab gives "FAccountType <>1 AND
        // FStatus <>2 AND (FUserName like '%ab%'OR ...".
        StringBuilder sbWhere = new StringBuilder();
        switch (FAccountType) {
            case 1:
                sbWhere.append("FStatus <>2");
                break;
            case 2:
                sbWhere.append("FAccountType <>1 AND  FStatus <>2");
                break;
            case 3:
                sbWhere.append("(FAccountType =3 AND  FStatus <>2" +
                        " AND FUserID IN " +
                        "(SELECT FUserID FROM dbo.V_Base_UserLand" +
                        " WHERE FUserID = " + UserInfoUtils.getUserInfo().getFUserID() + ")");
                sbWhere.append(" OR (FStatus <>2");
                sbWhere.append(" AND FAssignorID=" + UserInfoUtils.getUserInfo().getFUserID() + "))");
                break;
        }
        //模糊搜索，单引号转义
        if (!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim())) {
            // Each single quote in the typed text is doubled so it stays inside the SQL string
            // literal; for example O'Neil becomes O''Neil. The same trimmed text is matched
            // against name, login name and phone, ORed inside one parenthesised group.
            sbWhere.append(" AND (FUserName like '%" + edtOperatorName.getText().toString().trim().replace("'", "''") + "%'");
            sbWhere.append("OR FLoginName like '%" + edtOperatorName.getText().toString().trim().replace("'", "''") + "%'");
            sbWhere.append("OR FLlinkPhone like '%" + edtOperatorName.getText().toString().trim().replace("'", "''") + "%')");
        }
        return sbWhere.toString();
    }

    //添加新的实体对象
    private void onCreateNewEntity(Map<String, Object> paramsMap) {
        APIUtils.okGoPost(mContext, Constant.SysUser, "CreateNewEntity", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<TUserInfoBean> jsonRootBean = GsonUtils.fromJson(json, new
                        TypeToken<JsonRootBean<TUserInfoBean>>() {
                        }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // On success, the returned bean is pre-filled with the current user's
                        // company and name, FUserType -1 and account type 3. It is then passed as
                        // JSON to SysUserAddActivity in add mode. Request code 0 routes an OK
                        // result to onActivityResult, which reloads the list.
                        Intent intent = new Intent(mContext, SysUserAddActivity.class);
                        intent.putExtra("OperateKey", "Operate_ADD");
                        TUserInfoBean data = jsonRootBean.getData();
                        data.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                        data.setFUserType(-1);
                        data.setFAccountType(3);
                        data.setFAccountTypeName("客户账户");
                        data.setFUserName(UserInfoUtils.getUserInfo().getFUserName());
                        data.setFCompanyID(UserInfoUtils.getUserInfo().getFCompanyID());
                        intent.putExtra("TUserInfoBean", GsonUtils.GsonString(data));
                        startActivityForResult(intent, 0);
                        break;
                    // Other codes only show the server's message. onError is empty, so a failed
                    // request leaves the screen as it was.
                    default:
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    //删除账户信息
    private void DeleteList(List<TUserInfoBean> list) {
        UserInfoUtils.getUserInfo();
        Map<String, Object> paramsMap = new HashMap<>();
        // The accounts go as a JSON list, together with the current user's id and the device MAC
        // from UserInfoUtils.
        paramsMap.put("jsonList", GsonUtils.GsonString(list));
        paramsMap.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        paramsMap.put("FMacAddres", UserInfoUtils.getMac());
        APIUtils.okGoPost(mContext, Constant.SysUser, "DeleteStatus", paramsMap, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> jsonRootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // After a successful delete, the list is cleared and reloaded from page 1,
                        // then the server's message is shown.
                        listData.clear();
                        searchFromFirstPage();
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showLongMessage(mContext, message);
            }
        });
    }

    /**
     * One instance is created per button per bind. It switches on the clicked view's id to pick
     * the action for its stored row.
     */
    class ClickListener implements View.OnClickListener {
        TUserInfoBean tUserInfoBean;

        public ClickListener(TUserInfoBean tUserInfoBean) {
            this.tUserInfoBean = tUserInfoBean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_Land_Allot:
                    // Land assignment, and deletion further down, are refused when the row's
                    // FUserID matches the logged-in user's.
                    if (UserInfoUtils.getUserInfo().getFUserID() == tUserInfoBean.getFUserID()) {
                        DialogUtils.showOneTigDialog(mContext, "没有土地分配权限，请联系管理员");
                        return;
                    }
                    Intent intent = new Intent(mContext, UserAndLandActivity.class);
                    intent.putExtra("TUserInfoBean", GsonUtils.GsonString(tUserInfoBean));
                    startActivity(intent);
                    break;
                case R.id.btn_User_Edit:
                    // Edit passes the row as JSON with mode Operate_EDIT. Request code 0 makes an
                    // OK return reload the list.
                    Intent intent2 = new Intent(mContext, SysUserAddActivity.class);
                    intent2.putExtra("OperateKey", "Operate_EDIT");
                    intent2.putExtra("TUserInfoBean", GsonUtils.GsonString(tUserInfoBean));
                    startActivityForResult(intent2, 0);
                    break;
                case R.id.btn_User_Delete:
                    if (UserInfoUtils.getUserInfo().getFUserID() == tUserInfoBean.getFUserID()) {
                        DialogUtils.showOneTigDialog(mContext, "没有删除权限，请联系管理员");
                        return;
                    }
                    // Deletion needs confirmation. Only the positive button wraps the single bean
                    // in a list and calls DeleteList; cancel only dismisses the dialog.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setTitle(getString(R.string.tips));
                    builder.setMessage("删除用户后，与用户相关的配置信息会全部丢失，不可恢复\n 请确认是否删除？");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<TUserInfoBean> tUserInfoBeanList = new ArrayList<>();
                            tUserInfoBeanList.add(tUserInfoBean);
                            DeleteList(tUserInfoBeanList);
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
                    break;
            }
        }
    }


    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Same reset as searchFromFirstPage. isLoadMore must be false before searchData so the
            // reply replaces the list.
            isLoadMore = false;
            smartLayout.setLoadmoreFinished(false);
            pageIndex = 1;
            searchData();
        }
    }

    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // The flag is set before the request so the reply is appended. After page 1 has
            // loaded, pageIndex becomes 2.
            isLoadMore = true;
            pageIndex++;
            searchData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the add or edit screen returns OK, the account type is read again and the list
        // reloads from page 1.
        if (resultCode == RESULT_OK) {
            FAccountType = UserInfoUtils.getUserInfo().getFAccountType();
            searchFromFirstPage();
        }
    }

    //回车键触发搜索
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The keyboard is hidden on both the down and up events of Enter, but the search runs only
        // on ACTION_UP, so one press searches once. Returning true consumes both events so they do
        // not reach the focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //隐藏输入法
            InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (input.isActive()) {
                input.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                searchFromFirstPage();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
