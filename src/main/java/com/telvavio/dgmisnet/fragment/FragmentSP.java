/*
 * Inflates the fragment_heart layout and binds it with ButterKnife, without loading any data,
 * since initData has an empty body. newInstance accepts two strings but stores neither in its
 * empty argument Bundle.
 */
package com.telvavio.dgmisnet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.BaseFragment;

public class FragmentSP extends BaseFragment {

    private Unbinder unbinder;


    public static FragmentSP newInstance(String param1, String param2) {
        FragmentSP fragment = new FragmentSP();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_heart, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {


    }


}
