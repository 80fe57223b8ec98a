/*
 * Shows a paged, filterable list of system and communication log records for one valve, which
 * arrives as JSON, and opens a full-screen chart for the same device. Setup parses the valve and
 * builds the list adapter and the filter popup. loadData then fetches the communication command
 * types; when that request finishes, initParam builds the filter groups with preset choices and
 * confirms them through clickListener, which turns the selections into id lists and runs the first
 * query. searchData builds a where clause from the time range, the device and those id lists and
 * fetches one page of 100 rows. Pull-to-refresh reloads page 1, and load-more appends the next
 * page.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.FiltrateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VLogSysLogAndCommunicationBean;
import com.telvavio.dgmisnet.bean.VLogTypeBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.view.FlowPopWindow;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：系统日志</p>
 */
public class LogSysCommonActivity extends BaseActivity {

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    @BindView(R.id.sx)
    View sx;
    /**
     * 本页面RecycleView适配器
     */
    CommonRecycleViewAdapter recycleViewAdapter = null;
    /**
     * Filter groups shown by the popup. Each group has a sizer type (1001 direction, 1002 command,
     * 1003 log category) that clickListener uses to sort selected child ids into the lists below.
     * The list is handed to the popup while still empty and is filled later by initParam.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    /**
     * 查询的起止时间
     */
    private String initEndDateTime = "";
    /**
     * getCurrentTime formats both bounds as yyyy-MM-dd HH:mm, and the dates the popup confirms
     * replace them later; Buildwhere puts them straight into the BETWEEN range.
     */
    private String initStartDateTime = "";
    List<VLogTypeBean> logTypeBeans = new ArrayList<>();
    /**
     * Selected ids for each filter group, rebuilt on every confirm; an empty list means that group
     * adds no condition to the query.
     */
    private List<Integer> list_Type = new ArrayList<>();
    private List<Integer> list_FDirection = new ArrayList<>();
    private List<Integer> FErrCode = new ArrayList<>();
    FlowPopWindow flowPopWindow = null;

    /**
     * Rows currently shown; a refresh replaces them and a load-more extends them.
     */
    List<VLogSysLogAndCommunicationBean> listData = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; a refresh or confirm resets it to 1, and each
     * load-more raises it by one.
     */
    private int pageIndex = 1;
    /**
     * Tells the search callback whether to replace the rows and end a refresh, or append them and
     * end a load-more.
     */
    private boolean isLoadMore = false;
    private VBaseValveNewBean valveNewBean = null;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu ids 1001 and 1002 are matched in onOptionsItemSelected.
        menu.add(Menu.FIRST, 1001, 0, "筛选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.FIRST, 1002, 1, "数据图标").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1001:
                // The popup drops down under the sx view; its confirm listener is set again each
                // time it is shown.
                flowPopWindow.showAsDropDown(sx);
                flowPopWindow.setOnConfirmClickListener(clickListener);
                break;
            case 1002:
                Intent intent = new Intent(mContext, LogChartFullScreenActivity.class);
                // The chart screen gets the connection number, the MAC and a fixed param3 of 1 as
                // extras, not the JSON this screen received.
                intent.putExtra("param1", valveNewBean.getFConnectNo());
                intent.putExtra("param2", valveNewBean.getFValveMac());
                intent.putExtra("param3", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_log_sys_common);
        ButterKnife.bind(this);
        mContext = this;
        mToolTitleText = "日志管理";
    }


    @Override
    protected void initView() {
        try {
            // param1 carries the valve as JSON. If parsing throws, initControl is skipped and the
            // exception is only printed.
            valveNewBean = GsonUtils.GsonToBean(getIntent().getStringExtra("param1"), VBaseValveNewBean.class);
            initControl();//初始化控件
        } catch (Exception ne) {
            ne.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void initControl() {
        getCurrentTime();
        // The time range must be set before this line because the popup is given both bounds as
        // its starting values.
        flowPopWindow = new FlowPopWindow(this, dictList, initStartDateTime, initEndDateTime);
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        recycleViewAdapter = new CommonRecycleViewAdapter<VLogSysLogAndCommunicationBean>(mContext, R.layout.sys_commom_log_record, listData) {
            // Fills one row from mDatas at the given position. The "" + and String.valueOf
            // wrappers turn each value into text for setText, and some fields are wrapped in
            // parentheses, so a name and its code show as name(code).
            @Override
            public void convert(BaseViewHolder holder, int position) {
                //更新页面
                holder.setText(R.id.tv_FDetailType11, "" + mDatas.get(position).getFDetailType11());
                holder.setText(R.id.tv_FDetailType12, "" + mDatas.get(position).getFDetailType12());
                holder.setText(R.id.tv_FDateTime, mDatas.get(position).getFDateTime());
                holder.setText(R.id.tv_FLogType, mDatas.get(position).getFLogType());
                holder.setText(R.id.tv_FAddress, mDatas.get(position).getFAddress());
                holder.setText(R.id.tv_FDetailType1, "(" + mDatas.get(position).getFDetailType1() + ")");
                holder.setText(R.id.tv_FIdentifier, mDatas.get(position).getFIdentifier());
                holder.setText(R.id.tv_FDetailType5, mDatas.get(position).getFDetailType15Name() + "(" + mDatas.get(position).getFDetailType5() + ")");
                holder.setText(R.id.tv_FDetailType16, "" + mDatas.get(position).getFDetailType16());
                holder.setText(R.id.tv_FDetailType7, String.valueOf(mDatas.get(position).getFDetailType7()));
                holder.setText(R.id.tv_FDetailType13, String.valueOf(mDatas.get(position).getFDetailType13()));
                holder.setText(R.id.tv_FDetailType14, String.valueOf(mDatas.get(position).getFDetailType14()));
                holder.setText(R.id.tv_FErrorCodeText, String.valueOf(mDatas.get(position).getFErrorCodeText()));
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recUserView.setLayoutManager(manager);
        // Fixed size tells the RecyclerView that item changes don't change its own size.
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);
    }

    @Override
    protected void loadData() {//加载数据
        // Only starts the command type request; the first log query runs after that request
        // finishes, from initParam.
        getLogBusType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     */
    private void initParam() {
        FiltrateBean filtrateBean = new FiltrateBean();
        List<FiltrateBean.Children> LogTypeList = new ArrayList<>();
        // Log category group: both children start selected, so ids 0 and 1 go into FErrCode on the
        // first confirm.
        filtrateBean.setTypeName("日志分类");
        filtrateBean.setSizerType(1003);
        LogTypeList.add(new FiltrateBean.Children("正常", 0, true));
        LogTypeList.add(new FiltrateBean.Children("故障", 1, true));
        filtrateBean.setChildren(LogTypeList);
        dictList.add(filtrateBean);

        FiltrateBean filtrateFDirectionBean = new FiltrateBean();
        List<FiltrateBean.Children> list_data = new ArrayList<>();
        filtrateFDirectionBean.setTypeName("命令类型");
        // Direction group: only ids 4 and 5 start selected, so the first query limits FDirection
        // to those two.
        filtrateFDirectionBean.setSizerType(1001);//1001表示方向
        list_data.add(new FiltrateBean.Children("人机到服务器", 2, false));
        list_data.add(new FiltrateBean.Children("服务器到设备", 3, false));
        list_data.add(new FiltrateBean.Children("服务器到设备", 4, true));
        list_data.add(new FiltrateBean.Children("设备到服务器", 5, true));
        list_data.add(new FiltrateBean.Children("服务器到人机", 6, false));
        filtrateFDirectionBean.setChildren(list_data);
        dictList.add(filtrateFDirectionBean);

        FiltrateBean filtrateLgType = null;
        // The command group is added only when command types were loaded. With none, dictList has
        // two groups and no FLogTypeID condition is built. Types with id 8 or 9 start selected.
        if (logTypeBeans.size() > 0) {
            List<FiltrateBean.Children> list_types = new ArrayList<>();
            filtrateLgType = new FiltrateBean();
            filtrateLgType.setTypeName("通讯命令");
            filtrateLgType.setSizerType(1002);//1002表示通讯命令
            for (VLogTypeBean logTypeBean : logTypeBeans) {
                FiltrateBean.Children children = new FiltrateBean.Children();
                children.setId(logTypeBean.getFLogTypeID());
                children.setValue(logTypeBean.toString());
                if (logTypeBean.getFLogTypeID() == 8 || logTypeBean.getFLogTypeID() == 9) {
                    children.setSelected(true);
                } else {
                    children.setSelected(false);
                }
                list_types.add(children);
            }
            filtrateLgType.setChildren(list_types);
            dictList.add(filtrateLgType);
        }
        // 预选项先转成查询条件再查询
        clickListener.onConfirmClick(initStartDateTime, initEndDateTime);
    }


    /**
     * 服务器获取数据
     */
    private void searchData() {
        // Without a valve, Buildwhere has no device to read, so nothing is requested.
        if (valveNewBean == null) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("where", Buildwhere());
        map.put("sort", " FDateTime ASC ");
        map.put("pageNumber", pageIndex);
        // Fixed page size; a page that comes back empty or missing marks the end of the data.
        map.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.LogSysLogAndCommunication, "GetListPage", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中....");
            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<List<VLogSysLogAndCommunicationBean>> bean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VLogSysLogAndCommunicationBean>>>() {
                }.getType());
                // S1001 is the only code treated as success. Any other code turns off load-more
                // and, on a refresh, empties the list.
                String code = bean.getCode();
                switch (code) {
                    case "S1001"://获取数据成功
                        DebugUtil.debug("获取数据成功" + isLoadMore);
                        List<VLogSysLogAndCommunicationBean> list = bean.getData();
                        //如果取到的数据为空，则提示没有更多的数据了
                        if (list == null || list.size() <= 0) {
                            // An empty page turns off further load-more, but it is still processed
                            // below so the refresh or load-more indicator gets finished.
                            smartLayout.setLoadmoreFinished(true);
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Refresh replaces the rows and closes the pull-down; load-more appends
                        // the page to both the list and the adapter and closes the footer.
                        if (isLoadMore == false) {
                            listData.clear();
                            listData.addAll(list);
                            recycleViewAdapter.setDatas(listData);
                            //结束下拉刷新
                            smartLayout.finishRefresh();
                        } else {
                            listData.addAll(list);
                            recycleViewAdapter.addAll(list);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    default://获取数据失败
                        DebugUtil.debug("获取数据失败" + isLoadMore);
                        smartLayout.setLoadmoreFinished(true);
                        if (isLoadMore == false) {
                            listData.clear();
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onError(String error) {
                if (isLoadMore) {
                    // A failed load-more steps the page back so the next load-more asks for the
                    // same page. For example, if page 3 fails, pageIndex returns to 2 and the next
                    // attempt raises it to 3 again.
                    pageIndex--;
                    smartLayout.finishLoadmore();
                } else {
                    smartLayout.finishRefresh();
                }
                ToastUtil.showShortMessage(mContext, "数据加载失败");
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog opened in onStart, whatever the outcome.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 服务器获取日志类型
     */
    private void getLogBusType() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only types with FLogTypeID above 7 are fetched, in ascending order, to become the
        // command filter group.
        map.put("where", " FLogTypeID>7 ");
        map.put("sort", " FLogTypeID ASC ");
        APIUtils.okGoPost(mContext, Constant.LogLogType, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                JsonRootBean<List<VLogTypeBean>> bean = GsonUtils.fromJson(response, new TypeToken<JsonRootBean<List<VLogTypeBean>>>() {
                }.getType());
                String code = bean.getCode();
                switch (code) {
                    case "S1001"://获取数据成功
                        // A missing data list becomes an empty one so initParam can check its size
                        // without a null test.
                        logTypeBeans = bean.getData() != null ? bean.getData() : new ArrayList<>();
                        break;
                    default://获取数据失败
                        logTypeBeans = new ArrayList<>();
                        break;
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFinish() {
                // initParam runs from onFinish, not onSuccess, so the filter groups and the first
                // query follow this request whether the success branch ran or not.
                initParam();
            }
        });
    }

    /**
     * 查询的条件
     *
     * @return
     */
    private String Buildwhere() {
        StringBuffer strb_where = new StringBuffer();
        // Starts with 1=1 so that every condition after it can begin with AND; BETWEEN includes
        // both bounds.
        String where = "1=1 AND FDateTime BETWEEN '%s' AND '%s'";
        String strBegin = initStartDateTime;
        String strEnd = initEndDateTime;
        strb_where.append(String.format(where, strBegin, strEnd));
        strb_where.append(String.format(" AND FAddress = '%s' ", valveNewBean.getFConnectNo()));//用于查询的设备连接号
        strb_where.append(String.format(" AND FIdentifier = '%s' ", valveNewBean.getFValveMac()));//用于查询的设备Mac地址
        if (list_Type.size() > 0) {//选中类型
            Object[] objFDirection = list_Type.toArray();
            // Arrays.toString gives [8, 9] and the substring drops the brackets, so the clause
            // becomes FLogTypeID IN(8, 9).
            strb_where.append(String.format("AND FLogTypeID IN(%s) ", Arrays.toString(objFDirection).substring(1, Arrays.toString(objFDirection).length() - 1)));
        }
        if (list_FDirection.size() > 0) {//选中方向
            Object[] objFDirection = list_FDirection.toArray();
            strb_where.append(String.format("AND FDirection IN(%s)", Arrays.toString(objFDirection).substring(1, Arrays.toString(objFDirection).length() - 1)));
        }
        if (FErrCode.size() > 0) {//选中日志分类
            Object[] objFErrCode = FErrCode.toArray();
            strb_where.append(String.format("AND FErrCode IN(%s)", Arrays.toString(objFErrCode).substring(1, Arrays.toString(objFErrCode).length() - 1)));
        }
        return strb_where.toString();
    }

    /**
     * Called by the popup on confirm and once by initParam. It replaces the time range, rebuilds
     * the three id lists from every selected child in dictList, then resets paging and re-enables
     * load-more before searching, so each new filter starts from page 1.
     */
    private FlowPopWindow.OnConfirmClickListener clickListener = (startDate, endDate) -> {
        initStartDateTime = startDate;
        initEndDateTime = endDate;
        list_Type.clear();
        list_FDirection.clear();
        FErrCode.clear();
        for (FiltrateBean data : dictList) {
            List<FiltrateBean.Children> childrenList = data.getChildren();
            for (int j = 0; j < childrenList.size(); j++) {
                FiltrateBean.Children children = childrenList.get(j);
                if (children.isSelected()) {
                    // Selected children in a group with any other sizer type are ignored.
                    switch (data.getSizerType()) {
                        case 1001://说明是方向
                            list_FDirection.add(children.getId());
                            break;
                        case 1002://说明是通讯命令
                            list_Type.add(children.getId());
                            break;
                        case 1003://说明是日志分类
                            FErrCode.add(children.getId());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        isLoadMore = false;
        pageIndex = 1;
        smartLayout.setLoadmoreFinished(false);
        searchData();
    };

    /**
     * 获取系统的当前时间
     */
    private void getCurrentTime() {
        // The end is the current minute. The start comes from getDate called with the end, 5 and
        // -30, and is formatted with the same pattern.
        initEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        initStartDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getDate(initEndDateTime, 5, -30));
    }


    //===========================================事件响应函数=========================================================//
    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Pull-to-refresh starts over at page 1 and turns load-more back on after an empty or
            // failed page switched it off.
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
            // The page is raised before the request; the error callback lowers it again.
            pageIndex++;
            searchData();
        }
    }

}
