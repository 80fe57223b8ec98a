/*
 * Base RecyclerView adapter: each row is inflated from one layout into a BaseViewHolder, and
 * binding is left to convert, which gets only the position and reads mDatas itself. mDatas is
 * never null, because the constructor and setDatas replace null with an empty list. The
 * constructor keeps the caller's list, while setDatas copies it, so addAll and onItemDismiss
 * change the caller's list only until the first setDatas.
 */
package com.telvavio.dgmisnet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：每行用 layoutId 布局，子类在 convert 中按 mDatas.get(position) 填充。
 * setDatas 换成所给数据（复制一份），addAll 在其后追加。
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(BaseViewHolder holder, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own layout params are applied.
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(List<T> datas) {
        // Copying the list keeps later addAll and dismiss calls from changing the list the caller
        // passed in.
        this.mDatas = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /** 侧滑删除：移除该行 */
    public void onItemDismiss(int position) {
        // Out-of-range positions are ignored; with 3 rows, a dismiss for 3 or -1 does nothing.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            // Only this row is announced, so its removal can animate and the rows below move up
            // one position without a full rebind.
            notifyItemRemoved(position);
        }
    }

    /** 行内容有变化，刷新全部行 */
    public void OnUpadteRowStatus() {
        notifyDataSetChanged();
    }

    /** 刷新一行 */
    public void OnUpadteItemStatus(int position) {
        notifyItemChanged(position);
    }
}
