/*
 * Shows a paged list of system and communication log records for one base station, filtered by a
 * time range, dictionary selections and a typed keyword. The station list is fetched first by
 * searchDataDeice, and its first remaining entry becomes the selection and triggers searchData.
 * searchData posts the where clause built by Buildwhere together with a page number and a page
 * size. The selected station, time range and dictList are shared state, changed by the drawer
 * adapter callback, the SysLogActivity callback, the search button, the enter key and pull to
 * refresh. All of these restart from page one through searchFromFirstPage, while load-more
 * advances pageIndex and appends rows.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VLogSysLogAndCommunicationBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.collback.LogeEventCallBack;
import com.telvavio.dgmisnet.frgmentdevice.DeviceLandAdaper;
import com.telvavio.dgmisnet.systemlog.logactiviy.SysLogActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.KeyBoardLinstening;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysLogAndComomFragment extends BaseFragment {
    /**
     * Bundle keys for the begin time, the end time and the JSON-encoded filter dictionary written
     * by getInstance and read back in initView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @BindView(R.id.edt_operator_name)
    EditText edtOperatorName;
    @BindView(R.id.rec_user_view)
    RecyclerView recUserView;
    /**
     * Released in onDestroyView together with unbinder1, which comes from the second binding made
     * in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;
    Unbinder unbinder1;
    @BindView(R.id.etView)
    View etView;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    /**
     * True between onResume and onPause, so the keyboard listener only moves focus while the
     * fragment is in the foreground.
     */
    private boolean isActivity = true;
    List<VLogSysLogAndCommunicationBean> listData = new ArrayList<>(); /** 数据集合列表 */
    List<VBaseStationBean> vBaseStationBeans_Left = new ArrayList<>(); /** 基站集合列表 */
    DeviceLandAdaper.StationSildAdaper deviceAdaper = null; /** 基站数据适配器*/
    private VBaseStationBean vBaseStationBean = null; /** 当前选中的基站*/
    CommonRecycleViewAdapter recycleViewAdapter = null; /** 信息显示适配器*/
    private List<FiltrateBean> dictList = new ArrayList<>();/**字典项数据*/
    /**
     * Inserted verbatim between quotes in the BETWEEN clause; replaced from the arguments and
     * again from the activity callback.
     */
    private String beginTime = "", endTime = "";
    /**
     * list_Type, list_FDirection and FErrCode are scratch lists, cleared and refilled from the
     * selected dictList children on every Buildwhere call.
     */
    private List<Integer> list_Type = new ArrayList<>(); /**  设置类型集合*/
    private List<Integer> list_FDirection = new ArrayList<>(); /**数据方向*/
    private List<Integer> FErrCode = new ArrayList<>(); /**故障等级*/
    /**
     * One-based page number sent as pageNumber; isLoadMore tells the response handlers whether to
     * replace the rows or append to them.
     */
    private int pageIndex = 1;
    private boolean isLoadMore = false;

    public SysLogAndComomFragment() {
        super();
    }

    /**
     * 系统和通信日志
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return A new instance of fragment SysLogAndComomFragment.
     */

    public static SysLogAndComomFragment getInstance(String beginTime, String endTime, String str) {
        SysLogAndComomFragment fragment = new SysLogAndComomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, beginTime);
        args.putString(ARG_PARAM2, endTime);
        args.putString(ARG_PARAM3, str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Only the station query starts here; the log query runs once the station response has
        // chosen a station.
        searchDataDeice();/**加载基站数据*/

    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_sys_log_and_comom, null);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, the adapters and listeners are not created and dictList stays an
        // empty list.
        if (getArguments() != null) {
            beginTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
            String dict = getArguments().getString(ARG_PARAM3);
            dictList = new Gson().fromJson(dict, new TypeToken<ArrayList<FiltrateBean>>() {
            }.getType());
            incontrol_Device();
            initControl();
        }
        return view;
    }

    private void incontrol_Device() {
        // The adapter starts out with the field's current list; searchDataDeice later replaces
        // that list reference and passes the new one through setDatas. eventCallBack is a field
        // initializer, so it is already set when it is passed here.
        deviceAdaper = new DeviceLandAdaper.StationSildAdaper(mContext, vBaseStationBeans_Left, eventCallBack);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewLeft.setLayoutManager(layoutManager);
        recyclerViewLeft.setAdapter(deviceAdaper);
    }

    private void initControl() {
        // A NullPointerException during listener registration is printed and ignored, so the rest
        // of the setup still runs.
        try {
            KeyBoardLinstening.keyboardListening(getActivity(), new EventCallBack() {
                @Override
                public void Event(Object data, int type) {
                    if (isActivity) {
                        etView.requestFocus();
                    }
                }
            });
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        mContext = getActivity();
        // Registers with the activity singleton: Event receives a new dictionary and time range
        // and restarts the search, getData returns the selected station, and getDate2 returns the
        // station list.
        SysLogActivity.getInstance().setSysCommon_logeEventCallBack(new LogeEventCallBack() {
            @Override
            public void Event(Object data, String beginTimes, String endTimes) {
                // Unchecked cast; the activity must pass a List of FiltrateBean.
                dictList = (List<FiltrateBean>) data;
                beginTime = beginTimes;
                endTime = endTimes;
                searchFromFirstPage();
            }

            @Override
            public Object getData() {
                DebugUtil.debug("选择的基站" + vBaseStationBean.getFConnectNo());
                return vBaseStationBean;
            }

            @Override
            public Object getDate2() {
                return vBaseStationBeans_Left;
            }
        });


        smartLayout.setOnRefreshListener(new onRefreshListener());
        smartLayout.setOnLoadmoreListener(new onLoadMoreListener());
        /** 适配器设置*/


        recycleViewAdapter = new CommonRecycleViewAdapter<VLogSysLogAndCommunicationBean>(mContext,
                R.layout.sys_commom_log_record, listData) {
            @Override

            public void convert(BaseViewHolder holder, int position) {
                // Each row reads from the adapter's mDatas; concatenating with an empty string or
                // calling String.valueOf turns the values into text before setText.
                holder.setText(R.id.tv_FDetailType11, mDatas.get(position).getFDetailType11() + "");
                holder.setText(R.id.tv_FDetailType12, mDatas.get(position).getFDetailType12() + "");
                holder.setText(R.id.tv_FDateTime, mDatas.get(position).getFDateTime());
                holder.setText(R.id.tv_FLogType, mDatas.get(position).getFLogType());
                holder.setText(R.id.tv_FAddress, mDatas.get(position).getFAddress());
                holder.setText(R.id.tv_FDetailType1, "(" + mDatas.get(position).getFDetailType1() + ")");
                holder.setText(R.id.tv_FIdentifier, mDatas.get(position).getFIdentifier());
                // Shows the name followed by the code in parentheses, e.g. name X with code 5
                // gives "X(5)".
                holder.setText(R.id.tv_FDetailType5, mDatas.get(position).getFDetailType15Name() + "(" + mDatas.get(position).getFDetailType5() + ")");
                holder.setText(R.id.tv_FDetailType16, mDatas.get(position).getFDetailType16() + "");
                holder.setText(R.id.tv_FDetailType7, String.valueOf(mDatas.get(position).getFDetailType7()));
                holder.setText(R.id.tv_FDetailType13, String.valueOf(mDatas.get(position).getFDetailType13()));
                holder.setText(R.id.tv_FDetailType14, String.valueOf(mDatas.get(position).getFDetailType14()));
                holder.setText(R.id.tv_FErrorCodeText, String.valueOf(mDatas.get(position).getFErrorCodeText()));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recUserView.setLayoutManager(layoutManager);
        recUserView.setHasFixedSize(true);
        recUserView.setAdapter(recycleViewAdapter);

        edtOperatorName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action ID reported for the enter key.
                if (actionId == EditorInfo.IME_NULL) {
                    //回车键被按下，隐藏键盘并查询
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                    DebugUtil.debug("隐藏键盘" + SysLogAndComomFragment.class.getName());
                    searchFromFirstPage();
                    etView.requestFocus();
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs after the search.
                return false;
            }
        });
    }

    /**
     * 查询基站编号列表
     */
    private void searchDataDeice() {
        try {
            Map<String, Object> mapParma = new HashMap<>();
            mapParma.put("fUserID", UserInfoUtils.getUserInfo().getFUserID());
            APIUtils.okGoPost(mContext, Constant.BaseStation, "QueryStationList", mapParma, new ApiCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String s) {
                    JsonRootBean<List<VBaseStationBean>> rootBean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                    }.getType());

                    switch (rootBean.getCode()) {
                        case "S1001":
                            vBaseStationBeans_Left.clear();
                            // The response list replaces the field, and then its first element is
                            // dropped: a reply of [A, B, C] shows [B, C] and selects B.
                            vBaseStationBeans_Left = rootBean.getData();
                            if (!vBaseStationBeans_Left.isEmpty()) {
                                vBaseStationBeans_Left.remove(0);
                            }
                            deviceAdaper.setDatas(vBaseStationBeans_Left);
                            // If nothing remains, the selection and tvInfo are left unchanged and
                            // no log query is sent.
                            if (vBaseStationBeans_Left.isEmpty()) {
                                break;
                            }
                            vBaseStationBean = vBaseStationBeans_Left.get(0);
                            tvInfo.setText("[" + vBaseStationBean.getFLand() + "][" + vBaseStationBean.getFConnectNo() + "]");
                            searchData();
                            break;
                        // Any other code empties the drawer and shows a toast; onError and
                        // onFinish do nothing, so a failed request leaves the current list as it
                        // was.
                        default:
                            vBaseStationBeans_Left.clear();
                            deviceAdaper.setDatas(vBaseStationBeans_Left);
                            showShortToast("暂无数据，请联系管理员");
                            break;
                    }

                }

                @Override
                public void onError(String s) {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception EX) {
            EX.printStackTrace();
        }
    }

    /**
     * The station adapter reports clicks here; only type 2 is handled, as a station selection.
     */
    private EventCallBack eventCallBack = new EventCallBack() {

        @Override
        public void Event(Object data, int type) {
            if (type == 2) {

                VBaseStationBean bean = (VBaseStationBean) data;

                if (vBaseStationBean == null) {
                    vBaseStationBean = bean;
                } else {
                    // Picking the station that is already selected returns early, leaving the
                    // drawer open and sending no query.
                    if (bean.getFStationID() == vBaseStationBean.getFStationID()) {
                        return;
                    }
                }

                // A new selection updates the header, reloads from page one and closes the drawer.
                vBaseStationBean = bean;
                tvInfo.setText("[" + vBaseStationBean.getFLand() + "][" + vBaseStationBean.getFConnectNo() + "]");
                searchFromFirstPage();
                drawerLayout.closeDrawers();
            }
        }
    };


    private class onRefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            searchFromFirstPage();

        }
    }


    private class onLoadMoreListener implements OnLoadmoreListener {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
        /** 加载更多*/
            isLoadMore = true;
            // The page is advanced before the request; onError steps it back if the request fails.
            pageIndex = pageIndex + 1;
            searchData();
        }
    }

    private void searchFromFirstPage() {
        isLoadMore = false;
        pageIndex = 1;
        // Re-enables load-more, which an empty or failed page had switched off.
        smartLayout.setLoadmoreFinished(false);
        searchData();
    }

    private void searchData() {
        // With no station selected, nothing is sent.
        if (vBaseStationBean == null) {
            return;
        }
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("where", Buildwhere());
        // Ascending by FDateTime with 100 rows a page, so page 3 asks for rows 201 to 300.
        mapParam.put("sort", " FDateTime ASC ");
        mapParam.put("pageNumber", pageIndex);
        mapParam.put("pageSize", 100);

        APIUtils.okGoPost(mContext, Constant.LogSysLogAndCommunication, "GetListPage", mapParam, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("数据加载中....");
            }

            @Override
            public void onSuccess(String s) {
                JsonRootBean<List<VLogSysLogAndCommunicationBean>> bean = GsonUtils.fromJson(s, new TypeToken<JsonRootBean<List<VLogSysLogAndCommunicationBean>>>() {
                }.getType());
                switch (bean.getCode()) {
                    case "S1001":
                        List<VLogSysLogAndCommunicationBean> list = bean.getData();
                        // An empty or missing page switches off further load-more and becomes an
                        // empty list, so a refresh clears the screen.
                        if (list == null || list.size() <= 0) {
                            smartLayout.setLoadmoreFinished(true);
                            list = new ArrayList<>();
                        }
                        // A refresh replaces listData and the adapter data and ends the refresh
                        // animation; load-more appends the page to both and ends the load-more
                        // animation.
                        if (!isLoadMore) {
                            /** 下拉刷新最新数据*/
                            listData.clear();
                            listData.addAll(list);
                            recycleViewAdapter.setDatas(listData);
                            smartLayout.finishRefresh();
                        } else {
                            listData.addAll(list);
                            recycleViewAdapter.addAll(list);
                            smartLayout.finishLoadmore();
                        }
                        break;
                    // Any other code switches off load-more; on a refresh it also clears the rows,
                    // while a load-more keeps what is already shown.
                    default:
                        smartLayout.setLoadmoreFinished(true);
                        if (!isLoadMore) {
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
            public void onError(String s) {
                // A failed refresh keeps the existing rows; a failed load-more rolls the page
                // back, so the next load-more asks for the same page again.
                if (!isLoadMore) {
                    smartLayout.finishRefresh();
                } else {
                    pageIndex = pageIndex - 1;
                    smartLayout.finishLoadmore();
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart, whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 组建 where 查询条件
     */
    private String Buildwhere() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(String.format("1=1 AND FDateTime BETWEEN '%s' AND '%s'", beginTime, endTime));

        if (vBaseStationBean != null) {
            buffer.append(String.format(" AND FAddress = '%s' ", vBaseStationBean.getFConnectNo()));
        }

        /**筛选条件*/
        list_Type.clear();
        list_FDirection.clear();
        FErrCode.clear();
        // Only selected children count, and the parent's sizer type picks the column: 1001 data
        // direction, 1002 log type, 1003 fault level; any other type is ignored. IDs keep
        // dictionary order, and duplicates are kept.
        if (dictList.size() > 0) {
            for (FiltrateBean bean : dictList) {
                for (FiltrateBean.Children children : bean.getChildren()) {
                    if (children.isSelected()) {
                        int parentID = bean.getSizerType();
                        switch (parentID) {
                            case 1001:
                                list_FDirection.add(children.getId());
                                break;
                            case 1002:
                                list_Type.add(children.getId());
                                break;
                            case 1003:
                                FErrCode.add(children.getId());
                                break;
                            default:
                                break;
                        }
                        continue;
                    }
                }

            }
            /**日志类型*/
            if (list_Type.size() > 0) {
                // Arrays.toString gives "[3, 5]", and the substring strips the brackets, leaving
                // "3, 5" for the IN list.
                Object[] objMap = list_Type.toArray();
                buffer.append(String.format
                        ("AND FLogTypeID IN(%s) ",
                                Arrays.toString(objMap).substring(1, Arrays.toString(objMap).length() - 1)));
            }

            /**数据方向*/
            if (list_FDirection.size() > 0) {
                Object[] objMap = list_FDirection.toArray();
                buffer.append(String.format
                        ("AND FDirection IN(%s)",
                                Arrays.toString(objMap).substring(1, Arrays.toString(objMap).length() - 1)));
            }

            /**故障等级*/
            if (FErrCode.size() > 0) {
                Object[] objMap = FErrCode.toArray();
                buffer.append(String.format
                        ("AND FErrCode IN(%s)",
                                Arrays.toString(objMap).substring(1, Arrays.toString(objMap).length() - 1)));
            }
        }


        if (!ValidateUtils.isEmpty(edtOperatorName.getText().toString().trim())) {
            // 单引号转义，防止关键字破坏查询条件
            String keyword = edtOperatorName.getText().toString().trim().replace("'", "''");
            // The keyword is matched against FIdentifier or FContent, and the parentheses keep the
            // OR inside the AND chain.
            buffer.append(" AND (FIdentifier like '%" + keyword + "%'");
            buffer.append("OR FContent like '%" + keyword + "%')");
        }

        return buffer.toString();
    }


    @OnClick({R.id.img_side, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_side:
                /**打开抽屉*/
                if (vBaseStationBeans_Left.size() == 0) {
                    showShortToast("暂无数据");
                    return;
                }
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.btn_search:
                /**查询按钮*/
                searchFromFirstPage();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each Unbinder removes its own click listeners and nulls the bound view fields, so those
        // fields stay null until the next bind.
        unbinder.unbind();
        unbinder1.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class again, producing the second Unbinder that
        // onDestroyView releases.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming moves focus to etView and turns the keyboard listener's focus handling back on.
        etView.requestFocus();
        isActivity = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the keyboard listener from moving focus while the fragment is paused.
        isActivity = false;
    }
}
