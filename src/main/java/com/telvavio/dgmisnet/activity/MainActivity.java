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
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：登录后的首页。显示当前用户与默认土地，承载主页面（Fragment），并给出各功能界面的入口。
 */
public class MainActivity extends BaseActivity {

    /** 入口名称 */
    private final List<String> menuNames = new ArrayList<>();
    /** 入口打开的界面：Activity 类，或 Fragment 类（在本界面中显示） */
    private final List<Class<?>> menuTargets = new ArrayList<>();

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
        addMenu("修改密码", ChangePasswordActivity.class);
        lvMainMenu.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, menuNames));
        lvMainMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                open(menuTargets.get(position));
            }
        });
    }

    @Override
    protected void loadData() {
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        VBaseLandBean land = UserInfoUtils.getDefaultLandinfo();
        tvMainUser.setText((userInfo == null ? "" : userInfo.getFUserName())
                + (land == null ? "" : "  " + land.getFLand()));
    }

    private void addMenu(String name, Class<?> target) {
        menuNames.add(name);
        menuTargets.add(target);
    }

    private void open(Class<?> target) {
        if (Fragment.class.isAssignableFrom(target)) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_main_content, (Fragment) target.newInstance()).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(mContext, target));
        }
    }
}
