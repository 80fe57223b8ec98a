/*
 * Base ListView and Spinner adapter over a list. getView gets a reused or newly inflated row
 * through ViewHolder.get with the single layout id, then passes the item at that position to
 * convert. setDatas replaces the list and addAll appends to it; both notify the view.
 */
package com.telvavio.dgmisnet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView / Spinner 通用适配器：子类在 convert 里把第 position 项填进一行。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached before data exists.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items are inserted or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * 换成新的数据列表并刷新（列表对象本身被采用，不复制）
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addAll(List<T> datas) {
        if (datas != null) {
            // The first addAll on a null list creates a new list; otherwise it appends into
            // whatever list was passed to the constructor or setDatas, so the caller's list grows
            // too.
            if (mDatas == null) {
                mDatas = new java.util.ArrayList<>();
            }
            mDatas.addAll(datas);
        }
        // Notifies even when datas is null, which only redraws the current rows.
        notifyDataSetChanged();
    }
}
