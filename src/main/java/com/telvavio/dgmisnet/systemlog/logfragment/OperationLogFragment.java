/*
 * Shows a paged, filterable list of operation log entries fetched from a remote service. Filters
 * arrive as arguments (begin time, end time, FiltrateBean groups as JSON). A callback registered
 * on SysLogActivity can replace them later. Buildwhere turns them, plus the edtOperatorName
 * keyword, into a where clause. searchData posts it with the page number, and the response
 * replaces or extends listData. That choice depends on the shared isLoadMore and pageIndex state,
 * which searchFromFirstPage resets and the load-more listener advances. initView must run before
 * initData, because the search needs the bound views and the adapter.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.FiltrateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VLogSysLogBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.collback.LogeEventCallBack;
import com.telvavio.dgmisnet.systemlog.logactiviy.SysLogActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.KeyBoardLinstening;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作日志界面
 */

public class OperationLogFragment extends BaseFragment {
    /**
     * Bundle keys. The first two carry the begin and end time strings, and the third carries the
     * filter groups as JSON.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.etView)
    View etView;


    /**
     * True between onResume and onPause. The keyboard listener checks it, so a paused fragment
     * does not grab focus.
     */
    private boolean isActivity = true;
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;

    /**
     * One-based page number sent to the service. It is reset to 1 on a fresh search, incremented
     * before each load-more request, and decremented again if that request errors.
     */
    private int pageIndex = 1;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Decides whether a successful response replaces listData or appends to it. After a load more
     * it stays true until searchFromFirstPage clears it.
     */
    private boolean isLoadMore = false;

    CommonRecycleViewAdapter recycleViewAdapter = null;
    /**
     * Backing rows handed to the adapter. It is refilled in place rather than replaced with a new
     * list.
     */
    java.util.List<VLogSysLogBean> listData = new ArrayList<>();

    /**
     * Scratch lists, one per filtered column. Every Buildwhere call rebuilds them from the
     * selected filter children.
     */
    private List<Integer> log_fterminal_type = new ArrayList<>();
    private List<Integer> log_classification_type = new ArrayList<>();
    private List<Integer> log_fdirection_type = new ArrayList<>();
    /**
     * Filter groups, each holding selectable children. It starts empty, so Buildwhere adds no IN
     * clauses until groups are supplied.
     */
    private List<FiltrateBean> dictList = new ArrayList<>();
    private String beginTime="";
    private String endTime="";

    Unbinder unbinder;

    public OperationLogFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the three values into the fragment arguments. initView reads them back by the same
     * keys.
     */
    public static OperationLogFragment getInstance(String param1, String param2, String param3) {
        OperationLogFragment fragment = new OperationLogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_operation_log, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
          beginTime= getArguments().getString(ARG_PARAM1);
            endTime= getArguments().getString(ARG_PARAM2);
            Gson gson=new Gson();
            // The TypeToken keeps the generic element type, so Gson builds FiltrateBean objects
            // rather than untyped maps.
            dictList=gson.fromJson(getArguments().getString(ARG_PARAM3), new TypeToken<ArrayList<FiltrateBean>>(){}.getType());

        }
        // initControl needs the views bound above and the filters just read from the arguments.
        initControl();
        return view;
    }


    private void initControl() {
        // A NullPointerException from the keyboard listener setup is only printed, so the rest of
        // initControl still runs.
        try {
            //自动隐藏软键盘
            KeyBoardLinstening.keyboardListening(getActivity(), new EventCallBack() {
                @Override
                public void Event(Object sender, int flag) {
                    //隐藏软键盘 获得焦点 所有切换界面需要处理这个情况
                    if (isActivity) {
                        etView.requestFocus();
                    }

                }
            });
        } catch (NullPointerException e) {

            e.printStackTrace();
        }
        mContext = getActivity();

        // Registers with the activity singleton. When it fires, this fragment takes the new groups
        // and time range and reloads from page 1. The cast assumes data is a List of FiltrateBean.
        SysLogActivity.getInstance().setSys_logeEventCallBack(new LogeEventCallBack() {
            @Override
            public void Event(Object data, String beginTime, String endTime) {
                dictList = (List<FiltrateBean>) data;
                OperationLogFragment.this.beginTime = beginTime;
                OperationLogFragment.this.endTime = endTime;
                searchFromFirstPage();
            }

            @Override
            public Object getData() {
                return null;
            }

            @Override
            public Object getDate2() {
                return null;
            }
        });

        // Pulling down restarts at page 1, while pulling up requests the next page.
        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());


        // Each row shows the date-time, user and content of the entry at its position in the
        // adapter's list.
        recycleViewAdapter = new CommonRecycleViewAdapter<VLogSysLogBean>(mContext, R.layout.sys_log_item, listData) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_FDateTime, mDatas.get(position).getFDateTime());
                holder.setText(R.id.tv_FUser, mDatas.get(position).getFUser());
                holder.setText(R.id.tv_FContent, mDatas.get(position).getFContent());
            }


        };
        //设置layout
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recUserView.setLayoutManager(linearLayoutManager);
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);

        //软键盘搜索事件处理
        edtOperatorName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 equals EditorInfo.IME_NULL, the action passed for a plain Enter key, so only
                // that action hides the keyboard and searches. Returning false leaves the event to
                // the default handling.
                if (actionId == 0) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    DebugUtil.debug("隐藏键盘" + OperationLogFragment.class.getName());
                    searchFromFirstPage();//执行搜索动作
                    etView.requestFocus();
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // The first load uses the fields' initial state of page 1 with isLoadMore false, so the
        // response replaces the list.
        searchData();
    }

    @OnClick(R.id.btn_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                searchFromFirstPage();
                break;
        }
    }

    /**
     * Resets paging before searching. Clearing the finished flag lets the footer request pages
     * again after an earlier empty page had stopped it.
     */
    private void searchFromFirstPage() {
        isLoadMore = false;
        pageIndex = 1;
        smartLayout.setLoadmoreFinished(false);
        searchData();
    }

    /**
     * 条件搜索
     */
    private void searchData() {
        Map<String, Object> params = new HashMap<>();
        params.put("where", this.Buildwhere());
        // Rows come back ordered by FDateTime ascending, 100 per page, and pageNumber is the
        // one-based pageIndex.
        params.put("sort", " FDateTime ASC ");
        params.put("pageNumber", this.pageIndex);
        params.put("pageSize", 100);
        APIUtils.okGoPost(mContext, Constant.LogSysLog, "GetListPage", params, new ApiCallBack() {

            @Override
            public void onStart() {
                showLoadingDialog("数据加载中....");
            }

            @Override
            public void onSuccess(String json) {
                Type type = new TypeToken<JsonRootBean<List<VLogSysLogBean>>>() {
                }.getType();
                JsonRootBean<List<VLogSysLogBean>> mRoot = GsonUtils.fromJson(json, type);
                // S1001 is the only code handled as success. Any other code stops further load
                // more and, on a refresh, empties the list.
                switch (mRoot.getCode()) {
                    case "S1001":
                        DebugUtil.debug("重新调用 获取数据成功"+isLoadMore);
                        List<VLogSysLogBean> dataList = mRoot.getData();
                        // A null data field is handled like an empty page.
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        // An empty page, whether from a refresh or a load more, marks the end, so
                        // the footer stops asking for more.
                        if (dataList == null || dataList.size() <= 0) {//没有更多数据
                            smartLayout.setLoadmoreFinished(true);

                        }
                        // On a refresh the rows are rebuilt in place and handed to the adapter
                        // whole. On a load more only the new rows are appended.
                        if (!isLoadMore) {//刷新
                            listData.clear();//清空
                            listData.addAll(dataList);
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            listData.addAll(dataList);
                            recycleViewAdapter.addAll(dataList);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    default:
                        DebugUtil.debug("重新调用 获取数据失败"+isLoadMore);
                        smartLayout.setLoadmoreFinished(true);
                        if (!isLoadMore) {//刷新
                            listData.clear();//清空
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            smartLayout.finishLoadmore();
                        }
                        break;
                }
            }

            @Override
            public void onError(String msg) {
                // A failed load more gives back its page number so the next pull-up asks for the
                // same page. For example, pageIndex 3 drops to 2, and the next load more raises it
                // to 3 again.
                hideLoadingDialog();
                if (isLoadMore) {
                    pageIndex--;
                    smartLayout.finishLoadmore();
                } else {
                    smartLayout.finishRefresh();
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog is hidden here as well as in onError.
                hideLoadingDialog();
            }

        });

    }

    /**
     * 构造where条件
     */
    private String Buildwhere() {

        // The clause always starts with the date range, so it is never empty. The IN clauses and
        // the keyword condition are appended after it.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("1=1 AND FDateTime BETWEEN '%s' AND '%s'", beginTime,  endTime));
        // Cleared first so that repeated searches do not accumulate ids from earlier selections.
        log_fterminal_type.clear();
        log_classification_type.clear();
        log_fdirection_type.clear();

        if (dictList.size() > 0) {
            //循环便利出选中的
            for (FiltrateBean dictInfo : dictList) {

                List<FiltrateBean.Children> childrenList = dictInfo.getChildren();
                for (FiltrateBean.Children children : childrenList) {
                    if (children.isSelected()) {
                        // Only selected children count, routed by their group's sizer type: 1004
                        // to FTerminal, 1005 to FClassification and 1006 to FLogTypeID. Other
                        // types are ignored.
                        switch (dictInfo.getSizerType()) {
                            case 1004:
                                log_fterminal_type.add(Integer.valueOf(children.getId()));
                                break;
                            case 1005:
                                log_classification_type.add(Integer.valueOf(children.getId()));
                                break;
                            case 1006:
                                log_fdirection_type.add(Integer.valueOf(children.getId()));
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
            if (log_fterminal_type.size() > 0) {
                Object[] brand = log_fterminal_type.toArray();
                // For ids 1 and 2, Arrays.toString gives "[1, 2]". Dropping the first and last
                // characters leaves "1, 2", which produces IN(1, 2).
                stringBuffer.append(String.format("AND FTerminal IN(%s) ", Arrays.toString(brand).substring(1, Arrays.toString(brand).length() - 1)));
            }

            if (log_classification_type.size() > 0) {
                Object[] channel = log_classification_type.toArray();
                stringBuffer.append(String.format("AND FClassification IN(%s)", Arrays.toString(channel).substring(1, Arrays.toString(channel).length() - 1)));
            }
            if (log_fdirection_type.size() > 0) {
                Object[] log_fdirection_array = log_fdirection_type.toArray();
                stringBuffer.append(String.format("AND FLogTypeID IN(%s)", Arrays.toString(log_fdirection_array).substring(1, Arrays.toString(log_fdirection_array).length() - 1)));
            }
        }
        // The keyword is matched as a substring against four columns, joined by OR inside one
        // parenthesised group, so it narrows the earlier conditions rather than widening them.
        if (!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim())) {
            // escape single quotes so the keyword cannot break out of the SQL literal
            String keyword = edtOperatorName.getText().toString().trim().replace("'", "''");
            stringBuffer.append(" AND (FUserName like '%" + keyword + "%'");
            stringBuffer.append("OR FAddress like '%" + keyword + "%'");
            stringBuffer.append("OR FIdentifier like '%" + keyword + "%'");
            stringBuffer.append("OR FContent like '%" + keyword + "%')");
        }
        return stringBuffer.toString();
    }

    private class onRefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull-down refresh always restarts from page 1 with the current filters and
            // keyword.
            searchFromFirstPage();
        }
    }

    private class onLoadMoreListener implements OnLoadmoreListener {

        @Override
        public void onLoadmore(RefreshLayout refreshLayout) {
            // isLoadMore is set before the request so its callback appends rather than replaces.
            // pageIndex advances first, for example from 1 to 2, and onError rolls it back.
            isLoadMore = true;
            pageIndex++;
            searchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in initView once the view is destroyed, since the fragment may
        // outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // etView takes focus on every resume, and isActivity turns on so the keyboard listener may
        // move focus there too.
        etView.requestFocus();
        isActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivity = false;
    }
}
