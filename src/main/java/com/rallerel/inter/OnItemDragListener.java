/*
 * Callback that reports an item's move as a from and to position pair.
 */
package com.rallerel.inter;

public interface OnItemDragListener {
   void onItemMove(int fromPosition, int toPosition);
}
