/*
 * Drives swipe-to-dismiss for a list backed by CommonRecycleViewAdapter. Items can only be swiped
 * leftward and are never dragged or reordered. A finished swipe hands the item's adapter position
 * to the adapter's onItemDismiss. While a swipe runs, the row gets a highlight background and
 * fades with distance, and clearView restores both when the gesture ends.
 */
package com.telvavio.dgmisnet.swipe;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;

/**
 *
 * 自定义 RecycleView
 * 该类实现了ItemTouchHelper.Callback的回调接口
 */

public class SwipeItemTouchHelper extends ItemTouchHelper.Callback {
    private CommonRecycleViewAdapter recycleViewAdapter;

    public SwipeItemTouchHelper(CommonRecycleViewAdapter recycleViewAdapter) {
        this.recycleViewAdapter = recycleViewAdapter;
    }

    /**
     * The drag flag is 0 and only LEFT is allowed for swipes.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //滑动的方向(LEFT右滑到左)
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //滑动事件
        recycleViewAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder in the idle state, so this check also keeps the
        // call off a null view.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {   //选中Item的时候
            //选中时背景颜色的变化
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_dialog);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Alpha falls as the row moves: with a 1000 px wide row and dX of -500, alpha is 1 -
        // 500.5/1000 = 0.4995.
        float alpha = 1 - (Math.abs(dX) + 0.5f) / viewHolder.itemView.getWidth();
        //滑动过程中改变透明度
        viewHolder.itemView.setAlpha(alpha);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    //在拖拽或者滑动结束后被调用
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //滑动结束后，背景和透明度恢复
        viewHolder.itemView.setBackgroundResource(R.drawable.select_bg);
        // Holders are recycled, so the fade is undone here; otherwise a reused row would show up
        // translucent.
        viewHolder.itemView.setAlpha(1);

        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {//关闭longPressDrag
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {//true随便滑
        return true;
    }




}
