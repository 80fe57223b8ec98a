/*
 * Shows watering records for one plot of land in three tabbed fragments, filtered by an irrigation
 * programme chosen in a spinner. initView reads FLandID from the intent, and initData posts it to
 * the GetIrrigateProgrammeList action. On an S1001 reply the programme list fills the spinner and
 * its first entry becomes the selection. The pager and tabs are built only in the request's
 * onFinish callback, so the fragment fields stay null until then. Choosing a tab or a spinner item
 * updates the selection state, and refreshData pushes the selected programme to the fragment on
 * the current tab.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;

import butterknife.BindView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.TitleFragmentPagerAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBuisIrrigateProgrammeBean;
import com.telvavio.dgmisnet.bean.VBuisValveRunRecordBeanl;
import com.telvavio.dgmisnet.fragment.FragmentCurrent;
import com.telvavio.dgmisnet.fragment.FragmentHumitureHistory;
import com.telvavio.dgmisnet.fragment.FragmentValveRunRecordHistory;
import com.telvavio.dgmisnet.tcp_util.clientcallback.TabCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.view.MySpinnerDialog;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TabBuisWaterHistoryActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.my_spinner1)
    MySpinnerDialog mySpinner1;
    /**
     * The programme that refreshData sends to the fragments. It stays null when the list is empty
     * or the reply code is not S1001.
     */
    private VBuisIrrigateProgrammeBean irrigateProgrammeBean = null;
    private boolean isFirst = true;
    /**
     * Replaced in initView by the FLandID extra, which reads as 0 when the extra is missing.
     */
    private long FLandID = 100107800;

    /**
     * Held alongside the pager so refreshData can call the fragments directly; all three are
     * assigned in initControl.
     */
    FragmentCurrent fragmentCurrent = null;
    FragmentValveRunRecordHistory fragmentValveRunRecordHistory = null;
    FragmentHumitureHistory fragmentHumitureHistory = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_tab_buis_water_history);
        this.mToolTitleText = "浇灌记录";
        // Set here because initData passes mContext to the API call.
        mContext = this;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        Bundle intent = getIntent().getExtras();
        FLandID = intent.getLong("FLandID");//地块id
        // The tab pager is not set up here; initData defers it to the request's onFinish.
        initData();

    }

    //初始化Tab控制器
    private void initControl() {
        //初始化视图内容
        List<Fragment> fragments = new ArrayList<>();
        // FragmentCurrent is built without the plot id, while both history fragments receive
        // FLandID.
        FragmentCurrent fcurrent = new FragmentCurrent().getInstance();
        fragmentCurrent = fcurrent;
        FragmentValveRunRecordHistory fhistory = new FragmentValveRunRecordHistory().getInstance(FLandID);
        fragmentValveRunRecordHistory = fhistory;
        FragmentHumitureHistory fhist = new FragmentHumitureHistory().getInstance(FLandID);
        fragmentHumitureHistory = fhist;
        fragments.add(fcurrent);
        fragments.add(fhistory);
        fragments.add(fhist);
        // Titles match fragments by index: 0 is fragmentCurrent, 1 is
        // fragmentValveRunRecordHistory and 2 is fragmentHumitureHistory. refreshData switches on
        // these same positions.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"当前记录", "历史记录", "浇灌历史记录"});
        viewpager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position becomes tabNumber. Selecting the second tab, for example, gives
                // 1, so the programme goes to fragmentValveRunRecordHistory.
                tabNumber = tab.getPosition();
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setupWithViewPager(viewpager);
    }

    //初始化Spinner灌溉方案
    private void initData() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("FLandID", FLandID);
        String urlAction = "GetIrrigateProgrammeList";
        ApiCallBack callBack = new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                Type jsonTypeIrrigate = new TypeToken<JsonRootBean<List<VBuisIrrigateProgrammeBean>>>() {
                }.getType();
                JsonRootBean<List<VBuisIrrigateProgrammeBean>> jsonRootBean = GsonUtils.fromJson(response, jsonTypeIrrigate);

                // Any code other than S1001 skips the switch, which leaves the spinner empty and
                // the programme null.
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // Kept final so the spinner listener can map a clicked position back to
                        // the same list that filled the spinner.
                        final List<VBuisIrrigateProgrammeBean> programmeBeanList2 = jsonRootBean.getData();
                        mySpinner1.setDatas(jsonRootBean.getData());
                        // 选择方案后刷新当前页
                        mySpinner1.setOnSpinnerItemClick(new MySpinnerDialog.OnSpinnerItemClick() {
                            @Override
                            public void onSpinnerItemClick(int position, String value) {
                                irrigateProgrammeBean = programmeBeanList2.get(position);
                                // A spinner choice refreshes only the fragment on the current tab;
                                // another fragment gets the new programme when its tab is
                                // selected.
                                refreshData();
                            }
                        });
                        // With two programmes the first is preselected. With none the selection is
                        // null, and refreshData still passes that null on.
                        irrigateProgrammeBean = programmeBeanList2.isEmpty() ? null : programmeBeanList2.get(0);//默认第0项
                        break;
                }
            }

            // Building the pager here instead of in initView means the fragments exist only after
            // the programme request has finished.
            @Override
            public void onFinish() {
                //初始化视图内容
                initControl();
            }

            @Override
            public void onError(String error) {

            }
        };
        APIUtils.okGoPost(mContext, Constant.BuisIrrigateProgramme, urlAction, params, callBack);
    }

    //切换Tab后刷新当前页数据
    private int tabNumber = 0;//默认当前记录页面
    private TabCallBack tabCallBackRunRecordHistory = null;
    private void refreshData() {
        // Only positions 0 and 1 receive the programme; the humiture tab at position 2 is left
        // unchanged.
        switch (tabNumber) {
            case 0:
                // Depends on initControl having run, since the fragment fields are null before
                // that.
                fragmentCurrent.CallBackMethod(irrigateProgrammeBean);
                break;
            case 1:
                fragmentValveRunRecordHistory.DataCallBack(irrigateProgrammeBean);
                break;
            default:
                break;
        }


    }

    public TabCallBack getTabCallBackRunRecordHistory() {
        return tabCallBackRunRecordHistory;
    }

    public void setTabCallBackRunRecordHistory(TabCallBack tabCallBackRunRecordHistory) {
        this.tabCallBackRunRecordHistory = tabCallBackRunRecordHistory;
    }

    public List<VBuisValveRunRecordBeanl> datas = new ArrayList<>();


}
