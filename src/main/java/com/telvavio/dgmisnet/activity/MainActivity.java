package com.telvavio.dgmisnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.TestMoudle.TestNettyActivity;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.fragment.FragmentHeapsteadListener;
import com.telvavio.dgmisnet.fragment.FragmentHerat;
import com.telvavio.dgmisnet.fragment.FragmentHeratListent;
import com.telvavio.dgmisnet.fragment.FragmentHeratNew;
import com.telvavio.dgmisnet.fragment.FragmentSP;
import com.telvavio.dgmisnet.fragment.FragmentSourceDemo;
import com.telvavio.dgmisnet.fragment.FragmentWater;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew;
import com.telvavio.dgmisnet.fragment.FragmentWaterNew_Test;
import com.telvavio.dgmisnet.frgmentdevice.DeviceFragment;
import com.telvavio.dgmisnet.irrigationactivity.IrrigationActivity;
import com.telvavio.dgmisnet.systemlog.logactiviy.SysLogActivity;
import com.telvavio.dgmisnet.user_power_activity.AccountManageActivity;
import com.telvavio.dgmisnet.user_power_activity.LandMannageActivity;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：登录后的首页。显示当前用户与默认土地，承载主页面（Fragment），并给出各功能界面的入口。
 */
public class MainActivity extends BaseActivity {

    /** 入口名称 */
    private final List<String> menuNames = new ArrayList<>();
    /** 入口打开的界面：Activity 类，或在本界面中显示的 Fragment */
    private final List<Object> menuTargets = new ArrayList<>();

    private TextView tvMainUser;
    private ListView lvMainMenu;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        tvMainUser = (TextView) findViewById(R.id.tv_main_user);
        lvMainMenu = (ListView) findViewById(R.id.lv_main_menu);
        VBaseLandBean land = UserInfoUtils.getDefaultLandinfo();
        addMenu("阀门控制", FragmentWaterNew.getInstance(land == null ? 0 : land.getFLandID(), null));
        addMenu("基站设备", DeviceFragment.getInstance());
        addMenu("人员管理", SysUserActivity.class);
        addMenu("修改密码", ChangePasswordActivity.class);
        addMenu("账户管理", AccountManageActivity.class);
        addMenu("庄园主管理", LandManageActivity.class);
        addMenu("庄园主列表", LandListActivity.class);
        addMenu("土地管理", LandMannageActivity.class);
        addMenu("基站管理", BaseStationActivity.class);
        addMenu("阀门管理", ValveManagementActivity.class);
        addMenu("灌溉策略", IrrigationActivity.class);
        addMenu("系统日志", SysLogActivity.class);
        addMenu("浇水历史", TabBuisWaterHistoryActivity.class);
        addMenu("首部沙盘", SandTableActivity.class);
        addMenu("首部运行记录", RunRecordActivity.class);
        addMenu("首部监听", FragmentHeratListent.getInstance(null, null));
        addMenu("首部控制", FragmentHeratNew.getInstance(null, null));
        addMenu("首部", FragmentHerat.getInstance(null, null));
        addMenu("泵房监听", FragmentHeapsteadListener.getInstance(null, null));
        addMenu("阀门浇水", FragmentWater.getInstance(null, null));
        addMenu("阀门批量控制", FragmentWaterNew_Test.getInstance(null, null));
        addMenu("启动检查", InitializeActivity.class);
        addMenu("Material Design 示例", DemoControlActivity.class);
        addMenu("地图示例", AMapDemoActivity.class);
        addMenu("Netty 测试", TestNettyActivity.class);
        addMenu("表单合集", FragmentSourceDemo.getInstance(null, null));
        addMenu("空白页", FragmentSP.newInstance(null, null));
        lvMainMenu.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuNames));
        lvMainMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                open(menuTargets.get(position));
            }
        });
        open(menuTargets.get(0));
    }

    @Override
    protected void loadData() {
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        VBaseLandBean land = UserInfoUtils.getDefaultLandinfo();
        tvMainUser.setText((userInfo == null ? "" : userInfo.getFUserName())
                + (land == null ? "" : "  " + land.getFLand()));
    }

    private void addMenu(String name, Object target) {
        menuNames.add(name);
        menuTargets.add(target);
    }

    private void open(Object target) {
        if (target instanceof Fragment) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_main_content, (Fragment) target).commit();
        } else {
            Intent intent = new Intent(mContext, (Class<?>) target);
            VBaseLandBean land = UserInfoUtils.getDefaultLandinfo();
            if (target == TabBuisWaterHistoryActivity.class && land != null) {
                intent.putExtra("FLandID", land.getFLandID());
            }
            if (target == RunRecordActivity.class) {
                // 沙盘同一首部（SandTableActivity 中的配置与设备）
                intent.putExtra("FHeadConfigID", 100105400L);
                intent.putExtra("FPrimaryKeyID", 100117200L);
            }
            startActivity(intent);
        }
    }
}
