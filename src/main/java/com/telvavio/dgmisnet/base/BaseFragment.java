/*
 * Base for fragments. onCreateView stores the host activity as mContext and returns whatever view
 * initView builds. initData runs from onActivityCreated, after the view exists and the activity is
 * created. The loading dialog, toasts and date helpers mirror BaseActivity, parsing with
 * BaseActivity.parseDate; the dialog is hidden when the view is destroyed.
 */
package com.telvavio.dgmisnet.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment 基类：onCreateView 先设 mContext 再调 initView 取得视图；视图建好后调 initData。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private ProgressDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initView so subclasses can use mContext while building their views; the
        // toasts also depend on it.
        mContext = getActivity();
        return initView(inflater, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so initData can fill the views initView created.
        initData();
    }

    protected abstract View initView(LayoutInflater inflater, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        super.onDestroyView();
    }

    public void showLoadingDialog(String message) {
        // getActivity is null while the fragment is detached; then no dialog is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            // Built on the activity, not on mContext, and created only once per fragment.
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showShortToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /** isShow 为 false 时不提示 */
    public void showShortToast(String message, boolean isShow) {
        if (isShow) {
            showShortToast(message);
        }
    }

    public void showLongToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    /** 今天 yyyy-MM-dd */
    public String getDate() {
        // Unlike BaseActivity.getDate, gives only the date part, with no time.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** 时间字符串按 Calendar 字段（如 Calendar.DATE）加减 amount */
    public Date getDate(String time, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        Date date = BaseActivity.parseDate(time);
        // A null or unparseable time falls back to now before the amount is added.
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /** "yyyy-MM-dd HH:mm:ss" 之类的时间取日期部分 yyyy-MM-dd */
    public String getTimeDate(String time) {
        Date date = BaseActivity.parseDate(time);
        // Unparseable text comes back unchanged, so "N/A" stays "N/A"; a timestamp with hours,
        // minutes and seconds loses its time part.
        return date == null ? time : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
