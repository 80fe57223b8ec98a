/*
 * Declares RecyclerView item callbacks: one receives a view holder, two an item position, one
 * returning a boolean.
 */
package com.telvavio.dgmisnet.swipe;

import android.support.v7.widget.RecyclerView;

/**
 *
 * 自定义RecycleView的回调接口
 *
 */

public interface ItemTouchStatus {

    void onSaveItemStatus(RecyclerView.ViewHolder viewHolder); //滑动保留项

    boolean onItemRemove(int position);   //滑动删除项

    void onItemDismiss(int position);
}
