/*
 * Shows a fixed five-item menu in a RecyclerView and starts a different screen when an item is
 * tapped. The layout is inflated and bound with ButterKnife first, then initControl builds the
 * list and attaches the adapter and its click listener to the bound RecyclerView. A tap is matched
 * by the item's label text, not by its position, and "tab(上)" matches no branch, so tapping it
 * only logs. The binding made in initView is released in onDestroyView; loadData, reached through
 * initData, is empty.
 */
package com.telvavio.dgmisnet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.BuisWaterHistoryActive;
import com.telvavio.dgmisnet.activity.TCPSocketActivity;
import com.telvavio.dgmisnet.activity.ValveManagementActivity;
import com.telvavio.dgmisnet.activity.ValveWaterActivity;
import com.telvavio.dgmisnet.adapter.SourceDemoAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentSourceDemo extends BaseFragment {

    /**
     * Log tag shared by every Log.d call in this fragment.
     */
    String TAG="FragmentSourceDemo";
    @BindView(R.id.listsourcedemo)
    RecyclerView rvlistsourcedemo;

    private Context mContext;

    Unbinder unbinder;

    /**
     * Factory that attaches an empty Bundle as the fragment's arguments.
     */
    public static FragmentSourceDemo getInstance(String name, String number) {
        FragmentSourceDemo fragment = new FragmentSourceDemo();
        Log.d("FragmentSourceDemo", "getInstance");
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        Log.d(TAG, "initView");
        View uiView = View.inflate(getContext(), R.layout.fragment_sourcedemo, null);
        // Binding must come before initView() because initControl reads rvlistsourcedemo, which is
        // null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, uiView);
        initView();
        return uiView;
    }

    private void initView() {
        // The host activity becomes the context for the LinearLayoutManager built in initControl.
        this.mContext = getActivity();
        initControl();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view reference set in initView; the binding's unbind throws
        // IllegalStateException if it runs a second time.
        unbinder.unbind();
    }

    private void initControl() {
        // The order of adds decides row positions, while the click handler compares label text, so
        // a renamed label stops matching its branch but a reordered list still opens the same
        // screens.
        List<String> menuList = new ArrayList<>();
        menuList.add("列表（普通）");
        menuList.add("列表（类购物车）");
        menuList.add("表单合集");
        menuList.add("tab(上)");
         menuList.add("tcp通信");

        SourceDemoAdapter sourceDemoAdapter = new SourceDemoAdapter(menuList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvlistsourcedemo.setLayoutManager(manager);
        rvlistsourcedemo.setAdapter(sourceDemoAdapter);
        sourceDemoAdapter.setOnItemClickListener(new SourceDemoAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Each label is tested separately and the labels are all different, so at most one
                // activity starts per tap.
                if (menuList.get(position).toString().equals("tcp通信")) {
                    Intent intent_send = new Intent(getActivity(), TCPSocketActivity.class);
                    startActivity(intent_send);
                }
                if (menuList.get(position).toString().equals("列表（普通）")) {
                    Intent intent_send = new Intent(getActivity(), BuisWaterHistoryActive.class);
                    startActivity(intent_send);
                }
                if (menuList.get(position).toString().equals("表单合集")) {
                    Intent intent_send = new Intent(getActivity(), ValveManagementActivity.class);
                    startActivity(intent_send);
                }
                if (menuList.get(position).toString().equals("列表（类购物车）")) {
                    Intent intent_send = new Intent(getActivity(), ValveWaterActivity.class);
                    startActivity(intent_send);
                }

                Log.d(TAG, "onClick");


            }

            @Override
            public void onLongClick(int position) {
                // Long press only logs; it starts nothing.
                Log.d(TAG, "onLongClick");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadData() {


    }
}
