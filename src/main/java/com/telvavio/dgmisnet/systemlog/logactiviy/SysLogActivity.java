/*
 * Runs a three-tab log screen: system log, communication log and a chart. On setup it posts a
 * request for log types, and when that request finishes, whether it succeeded or not, it builds
 * two lists of filter groups, sets a default time window and creates the filter popup and the
 * three fragments. Selecting a tab records its index, rebuilds the options menu and gives the
 * popup that tab's filter list. Confirming the popup stores the chosen date range and passes it,
 * with the tab's filter list, to the callback registered for that tab. A static instance lets
 * other code reach the live activity and register those callbacks.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.TitleFragmentPagerAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.FiltrateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VLogTypeBean;
import com.telvavio.dgmisnet.collback.LogeEventCallBack;
import com.telvavio.dgmisnet.systemlog.logfragment.LogChartFragment;
import com.telvavio.dgmisnet.systemlog.logfragment.OperationLogFragment;
import com.telvavio.dgmisnet.systemlog.logfragment.SysLogAndComomFragment;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.view.FlowPopWindow;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysLogActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sx)
    View sx;
    /**
     * Index of the selected tab: 0 system log, 1 communication log, 2 chart. It picks the menu
     * item, the popup's filter list and the callback used on confirm, and stays 0 until a tab is
     * selected.
     */
    int view_page = 0;
    /**
     * Both dates use the form "yyyy-MM-dd HH:mm". They stay empty until getCurrentTime runs inside
     * initParam, and each popup confirm overwrites them.
     */
    private String initStartDateTime="";
    private String initEndDateTime="";
    /**
     * Filter groups for tab 0; initParam only appends to these lists, so it is meant to run once
     * per activity or groups repeat.
     */
    private List<FiltrateBean> sysLogfiltrateBeans=new ArrayList<>();
    private List<FiltrateBean> connectLogfiltrateBeans=new ArrayList<>();
    /**
     * Set in initContentView and cleared in onDestroy, so getInstance returns null before creation
     * and after destruction.
     */
    private static SysLogActivity activity;

    /**
     * Both callbacks stay null until a setter is called; confirming on tab 0 or 1, or choosing
     * item 1002, calls them without a null check.
     */
    private LogeEventCallBack sys_logeEventCallBack;
    private LogeEventCallBack sysCommon_logeEventCallBack;
    public static SysLogActivity getInstance(){
        return activity;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is rebuilt through invalidateOptionsMenu on each tab change. Tabs 0 and 1 get
        // item 1001 and tab 2 gets item 1002.
        switch (view_page){
            case 0:
            case 1:
                menu.add(Menu.FIRST, 1001, 0, "筛选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                break;
            case 2:
                menu.add(Menu.FIRST, 1002, 0, "数据图标").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                break;
        }
        return super.onCreateOptionsMenu(menu);
    }

    FlowPopWindow flowPopWindow=null;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1001:
                // The popup only exists once the log-type request has finished, so a tap before
                // that does nothing.
                if (flowPopWindow == null) {
                    break;
                }
                flowPopWindow.showAsDropDown(sx);
                // The listener is replaced on every open and reads view_page only when confirm is
                // clicked, so it uses the tab shown at that moment.
                flowPopWindow.setOnConfirmClickListener(new FlowPopWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String startDate, String endDate) {
                        initStartDateTime=startDate;
                        initEndDateTime=endDate;
                        switch (view_page){
                            case 0:
                                sys_logeEventCallBack.Event(sysLogfiltrateBeans,initStartDateTime,initEndDateTime);
                                break;
                            case 1:
                                sysCommon_logeEventCallBack.Event(connectLogfiltrateBeans,initStartDateTime,initEndDateTime);
                                break;
                            // The chart tab has no filter callback, so a confirm there only stores
                            // the dates.
                            case 2:

                                break;
                        }
                    }
                });
                break;
            case 1002:
                // The chart activity receives the communication-log callback's getData and
                // getDate2 results as JSON strings, in extras "param1" and "param2".
                Intent intent=new Intent(mContext, LogChartActivity.class);
                intent.putExtra("param1",GsonUtils.GsonString(sysCommon_logeEventCallBack.getData()));
                intent.putExtra("param2",GsonUtils.GsonString(sysCommon_logeEventCallBack.getDate2()));
                startActivity(intent);
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Registers the activity with AppManager, sets the layout and title, and publishes the
        // static instance used by getInstance.
        AppManager.addActivity(this);
        setContentView(R.layout.activity_sys_log);
        this.mContext = this;
        this.mToolTitleText = "日志查询";
        activity=this;
    }

    @Override
    protected void initView() {
        // Only starts the request. The tabs, pages and popup are built later in initParam, after
        // the request finishes.
        getLogBusType();

    }




    List<VLogTypeBean> logTypeBeans=new ArrayList<>();
    private void getLogBusType(){
        Map<String,Object> param= new HashMap<>();
        // The server filters to log type IDs above 7 and sorts them in ascending order.
        param.put("where", " FLogTypeID>7 ");
        param.put("sort"," FLogTypeID ASC ");



        APIUtils.okGoPost(mContext, Constant.LogLogType, "GetList", param, new ApiCallBack() {
            @Override
            public void onStart() {

            }
            @Override
            public void onSuccess(String response) {
                final JsonRootBean<List<VLogTypeBean>> logTypeRootBean = GsonUtils
                        .fromJson(response, new TypeToken<JsonRootBean<List<VLogTypeBean>>>() {
                        }.getType());
                String logtypecode = logTypeRootBean.getCode();
                // Only code "S1001" keeps the returned list, with null data turned into an empty
                // list. Any other code gives an empty list, and onError leaves the list unchanged.
                switch (logtypecode) {
                    case "S1001":
                       logTypeBeans= logTypeRootBean.getData() != null ? logTypeRootBean.getData() : new ArrayList<>();
                        break;
                    default:
                        logTypeBeans=new ArrayList<>();
                        break;
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {
                // onFinish runs whatever the outcome, so the screen is still built after a failed
                // request, just without the server-driven filter group.
                initParam();
            }
        });
    }
    /**
     * Builds three groups for tab 0 (sizer types 1004, 1005, 1006) and two for tab 1 (1003, 1001).
     * It adds a third group for tab 1 (1002) when log types were loaded, then sets the dates and
     * builds the UI.
     */
    private void initParam() {
        FiltrateBean filtrateBean= new FiltrateBean();
        List<FiltrateBean.Children> childrenList= new ArrayList<>();
        filtrateBean.setTypeName("终端");

        filtrateBean.setSizerType(1004);
        childrenList.add(new FiltrateBean.Children("PC", 1,true));
        childrenList.add(new FiltrateBean.Children("APP", 2,true));
        filtrateBean.setChildren(childrenList);
        //添加到列表
        sysLogfiltrateBeans.add(filtrateBean);

        FiltrateBean filtrateBean1= new FiltrateBean();
        List<FiltrateBean.Children> childrenList1= new ArrayList<>();
        filtrateBean1.setTypeName("日志分类");

        filtrateBean1.setSizerType(1005);
        childrenList1.add(new FiltrateBean.Children("操作", 1,true));
        childrenList1.add(new FiltrateBean.Children("操作异常", 2,true));
        filtrateBean1.setChildren(childrenList1);
        //添加到列表
        sysLogfiltrateBeans.add(filtrateBean1);

        FiltrateBean filtrateBean2= new FiltrateBean();
        List<FiltrateBean.Children> childrenList2= new ArrayList<>();
        filtrateBean2.setTypeName("查询类型");

        filtrateBean2.setSizerType(1006);
        childrenList2.add(new FiltrateBean.Children("登录", 1,true));
        childrenList2.add(new FiltrateBean.Children("查询", 2,false));
        childrenList2.add(new FiltrateBean.Children("新增", 3,false));
        childrenList2.add(new FiltrateBean.Children("编辑", 4,false));
        childrenList2.add(new FiltrateBean.Children("删除", 5,false));
        childrenList2.add(new FiltrateBean.Children("阀门控制", 6,true));
        childrenList2.add(new FiltrateBean.Children("阀门刷新", 7,true));
        filtrateBean2.setChildren(childrenList2);
        //添加到列表
        sysLogfiltrateBeans.add(filtrateBean2);

        FiltrateBean filtrateBean3= new FiltrateBean();
        List<FiltrateBean.Children> childrenList3= new ArrayList<>();
        filtrateBean3.setTypeName("日志分类");

        filtrateBean3.setSizerType(1003);
        childrenList3.add(new FiltrateBean.Children("正常", 0,true));
        childrenList3.add(new FiltrateBean.Children("故障", 1,true));
        filtrateBean3.setChildren(childrenList3);
        //添加到列表
        connectLogfiltrateBeans.add(filtrateBean3);

        FiltrateBean filtrateBean4= new FiltrateBean();
        List<FiltrateBean.Children> childrenList4= new ArrayList<>();
        filtrateBean4.setTypeName("命令类型");

        filtrateBean4.setSizerType(1001);
        childrenList4.add(new FiltrateBean.Children("人机到服务器", 2,false));
        childrenList4.add(new FiltrateBean.Children("服务器到设备", 3,false));
        childrenList4.add(new FiltrateBean.Children("服务器到设备", 4,true));
        childrenList4.add(new FiltrateBean.Children("设备到服务器", 5,true));
        childrenList4.add(new FiltrateBean.Children("服务器到人机", 6,false));
        filtrateBean4.setChildren(childrenList4);
        connectLogfiltrateBeans.add(filtrateBean4);

        // The server group is skipped when no log types came back. Each type becomes an entry with
        // its ID and toString text, and only IDs 8 and 9 start selected.
        if (logTypeBeans.size()>0){
            List<FiltrateBean.Children> logTypeList = new ArrayList<>();
            FiltrateBean filtrateBean5= new FiltrateBean();
            filtrateBean5.setTypeName("通讯命令");

            filtrateBean5.setSizerType(1002);
            for (VLogTypeBean b:logTypeBeans) {
                FiltrateBean.Children item=new FiltrateBean.Children();
                    item.setId(b.getFLogTypeID());
                    item.setValue(b.toString());
                if ((b.getFLogTypeID()==8||b.getFLogTypeID()==9)){
                    item.setSelected(true);
                }else {
                    item.setSelected(false);
                }
                    logTypeList.add(item);
            }
            filtrateBean5.setChildren(logTypeList);
            connectLogfiltrateBeans.add(filtrateBean5);
        }

        // The dates must be set before initControl, because the popup and fragments receive the
        // date strings when they are created.
        getCurrentTime();
        initControl();
    }
    private void initControl() {
       // The popup starts with the tab 0 list, matching the initial view_page of 0.
       flowPopWindow= new FlowPopWindow(this, sysLogfiltrateBeans,initStartDateTime,initEndDateTime);
        List<Fragment> mFragments=new ArrayList<>();
        OperationLogFragment operationLogFragment=OperationLogFragment.getInstance(initStartDateTime,initEndDateTime,GsonUtils.GsonString(sysLogfiltrateBeans));
        SysLogAndComomFragment sysLogAndComomFragment=SysLogAndComomFragment.getInstance(initStartDateTime,initEndDateTime,GsonUtils.GsonString(connectLogfiltrateBeans));
        // The chart page gets no dates or filters.
        LogChartFragment logChartFragment=LogChartFragment.getInstance(null,null,null);
        mFragments.add(operationLogFragment);
        mFragments.add(sysLogAndComomFragment);
        mFragments.add(logChartFragment);
        // The title order must match the fragment order, because tab positions are used as
        // view_page values 0 to 2.
        TitleFragmentPagerAdapter fragmentPagerAdapter=new TitleFragmentPagerAdapter(getSupportFragmentManager(),mFragments,new String[]{"系统日志","通信日志","数据图标"});
        viewpager.setAdapter(fragmentPagerAdapter);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The menu is invalidated first so onCreateOptionsMenu sees the new index. The
                // popup then switches lists, and tab 2 keeps whichever list it had.
                view_page=tab.getPosition();
                invalidateOptionsMenu();
                switch (view_page){
                    case 0:
                        flowPopWindow.setData(sysLogfiltrateBeans);
                        break;
                    case 1:
                        flowPopWindow.setData(connectLogfiltrateBeans);
                        break;
                    case 2:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });

        tab.setupWithViewPager(viewpager);

    }
    private void getCurrentTime() {
       // The end is the current time. The start comes from getDate applied to that end string with
       // an offset of -30, then formatted the same way.
       initEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        initStartDateTime =new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getDate(initEndDateTime,-30));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the views up in the set layout. Bound fields such as tab and viewpager are
        // first used in initControl, after the request completes.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the static field still points here, so a newer instance that already
        // replaced it is not wiped.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    public LogeEventCallBack getSys_logeEventCallBack() {
        return sys_logeEventCallBack;
    }

    /**
     * Tab 0 confirms call this callback, so it must be set before the popup is confirmed on that
     * tab.
     */
    public void setSys_logeEventCallBack(LogeEventCallBack sys_logeEventCallBack) {
        this.sys_logeEventCallBack = sys_logeEventCallBack;
    }
    public LogeEventCallBack getSysCommon_logeEventCallBack() {
        return sysCommon_logeEventCallBack;
    }

    /**
     * Tab 1 confirms and the chart menu item both use this callback.
     */
    public void setSysCommon_logeEventCallBack(LogeEventCallBack sysCommon_logeEventCallBack) {
        this.sysCommon_logeEventCallBack = sysCommon_logeEventCallBack;
    }
}
