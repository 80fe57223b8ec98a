/*
 * Shows two fragments for one record in a tabbed pager. initView reads FHeadConfigID and
 * FPrimaryKeyID from the launching intent and gives both ids to a current-record fragment and a
 * history fragment. It then hands the fragments and their titles to a pager adapter, whose pages
 * the TabLayout turns into tabs. initContentView sets the layout and toolbar title, and loadData
 * does nothing.
 */
package com.telvavio.dgmisnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.TitleFragmentPagerAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.fragment.FragmentRecordHistory;
import com.telvavio.dgmisnet.fragment.FragmentRunRecordCurrent;

import java.util.ArrayList;
import java.util.List;

public class TabActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_app_compat);
        this.mToolTitleText = "历史记录";
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tabLayout and viewpager by id from the activity's window, so the layout must
        // already be set; a missing required view makes binding throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        final Intent intent = getIntent();
        // getLong returns 0 when a key is absent, but getExtras must not be null here.
        long FHeadConfigID = intent.getExtras().getLong("FHeadConfigID");
        long FPrimaryKeyID = intent.getExtras().getLong("FPrimaryKeyID");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentRunRecordCurrent().getInstance(FHeadConfigID, FPrimaryKeyID));
        fragments.add(new FragmentRecordHistory().getInstance(FHeadConfigID, FPrimaryKeyID));
        // Titles pair with fragments by index, so the first tab shows the current-record fragment
        // and the second the history fragment.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"当前记录", "历史记录"});
        viewpager.setAdapter(adapter);
        // Runs after setAdapter so the tabs can be built from the adapter's pages.
        tabLayout.setupWithViewPager(viewpager);
    }
}
