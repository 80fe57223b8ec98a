/*
 * Demo screen for Material widgets: a four-page ViewPager driven by a TabLayout, plus buttons that
 * show Snackbars. initControl builds parallel title and fragment lists, hands them to a
 * FragmentPagerAdapter and links the tabs. The tab listener writes the selected or reselected tab
 * title into tvSelectedTab and shows toasts. onClick picks a Snackbar style by the clicked view's
 * id.
 */
package com.telvavio.dgmisnet.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.fragment.FragmentHome;
import com.telvavio.dgmisnet.fragment.FragmentPerson;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DemoControlActivity extends BaseActivity {


    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_selectedTab)
    TextView tvSelectedTab;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_SnackBar)
    Button btnSnackBar;
    @BindView(R.id.btn_SnackBar_2)
    Button btnSnackBar2;

    /**
     * mTitle and mFragment are parallel: entry i of each gives the title and content of page i, so
     * both lists must keep the same length.
     */
    List<String> mTitle;
    List<Fragment> mFragment;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_demo_control);
        mToolTitleText="Android Material Desgin";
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
    private void searchData() {

    }

    private void initControl() {
        mTitle = new ArrayList<>();
        mTitle.add("选项卡一");
        mTitle.add("选项卡二");
        mTitle.add("选项卡三");
        mTitle.add("选项卡四");
        //添加内容
        mFragment = new ArrayList<>();
        // The first two pages are plain Fragment instances; only pages three and four use the
        // app's own fragments.
        mFragment.add(new Fragment());
        mFragment.add(new Fragment());
        mFragment.add(new FragmentHome());
        mFragment.add(new FragmentPerson());
        // The page count comes from mFragment, while titles are read from mTitle at the same
        // position.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instance for a position each time, taken from
                // mFragment.
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });

        //关联ViewPager
        vpContent.setOffscreenPageLimit(2);//左右缓存个数
        // With the limit of two set just above, on page 0 the pager keeps pages 1 and 2 ready
        // beside it but not page 3. setupWithViewPager then builds one tab per page, labelled by
        // getPageTitle.
        tlTab.setupWithViewPager(vpContent);
        // Selecting or reselecting a tab updates tvSelectedTab and shows a toast; unselecting only
        // toasts, so the text shows the latest selected tab.
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tvSelectedTab.setText(
                        "onTabSelected:" + tab.getText().toString());
                ToastUtil.showShortMessage(mContext, "onTabSelected:" + tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ToastUtil.showShortMessage(mContext, "onTabUnselected:" + tab.getText().toString());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tvSelectedTab.setText(
                        "onTabReselected:" + tab.getText().toString());
                ToastUtil.showShortMessage(mContext, "onTabReselected:" + tab.getText().toString());
            }
        });
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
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

    /**
     * The handler is registered by raw numeric ids, while the switch matches R.id.fab,
     * R.id.btn_SnackBar and R.id.btn_SnackBar_2; a click whose id fits none of those cases does
     * nothing.
     */
    @OnClick({2131230875, 2131231017, 2131230843, 2131230844})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Long Snackbar whose action has no listener.
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                break;
            case R.id.btn_SnackBar:
                // Short Snackbar with no action.
                Snackbar.make(view, "第一次使用SnackBar", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.btn_SnackBar_2:
                // An indefinite Snackbar stays until it is dismissed, for example by its action.
                // The action shows a toast, and the callback shows one toast when the Snackbar is
                // shown and another when it is dismissed.
                Snackbar.make(view, "点击我才会消失哟", Snackbar.LENGTH_INDEFINITE).
                        setAction("我知道了", new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     ToastUtil.showShortMessage(mContext, "我知道了，好像只可以设置一个按纽。");
                                 }
                             }
                        ).addCallback(new Snackbar.Callback() {
                    @Override
                    public void onShown(Snackbar sb) {
                        super.onShown(sb);
                        ToastUtil.showShortMessage(mContext, "弹出了。");
                    }

                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        ToastUtil.showShortMessage(mContext, "消失了。");
                    }
                }).show();
                break;
        }
    }
}
