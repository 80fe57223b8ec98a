package com.telvavio.dgmisnet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

/**
 * “我的”页：显示当前登录的用户（未登录时提示）
 */
public class FragmentPerson extends BaseFragment {

    private TextView tvPersonInfo;

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, null);
        tvPersonInfo = view.findViewById(R.id.tv_person_info);
        return view;
    }

    @Override
    protected void initData() {
        if (!UserInfoUtils.isLogin()) {
            tvPersonInfo.setText("未登录");
            return;
        }
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        tvPersonInfo.setText(userInfo.getFUserName() + "(" + userInfo.getFLoginName() + ")\n" + userInfo.getFAccountTypeName());
    }
}
