/*
 * Row cache for ListView and ExpandableListView adapters. get returns the holder stored in a
 * recycled row's tag, or inflates a new row that tags itself with its new holder. Child views are
 * found by id once and kept in a SparseArray. The setters return the holder so that calls can be
 * chained.
 */
package com.telvavio.dgmisnet.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView / ExpandableListView 通用的行视图缓存：一行一个，挂在行视图的 tag 上。
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is how get finds the holder again when the row comes back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * 复用 convertView 上的 ViewHolder，没有时按 layoutId 新建一行
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // Only the tag is checked, not the layout: a recycled row is reused whatever layout it was
        // inflated from, so one adapter slot must always be given the same layout id.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 按 id 取行内控件（缓存）
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id stores null, which SparseArray.get treats as absent, so the lookup
            // repeats on later calls.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
