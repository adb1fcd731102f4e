/*
 * Sets up an ItemTouchHelper for reordering by drag only. Grids may drag in four directions and
 * other layouts only up and down. Swiping is off because the swipe flags are 0. Each time the
 * dragged holder passes over another, onMove hands both adapter positions to the
 * OnItemDragListener; the callback changes no data itself.
 */
package com.rallerel.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.rallerel.inter.OnItemDragListener;

/**
 * Long-press drag to reorder a list or grid; each move is reported to the listener. No swipe.
 */
public class ItemDragHelperCallBack extends ItemTouchHelper.Callback {

    private OnItemDragListener listener;

    public ItemDragHelperCallBack(OnItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so dragging continues from the
        // new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag without any explicit startDrag call.
        return true;
    }
}
