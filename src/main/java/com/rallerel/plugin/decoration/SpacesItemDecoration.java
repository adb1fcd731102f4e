/*
 * Spaces out RecyclerView items and fills the spaces with a colour. getItemOffsets reserves the
 * margins for each item, and onDraw, which runs before the items draw, paints four rectangles
 * around each visible child.
 */
package com.rallerel.plugin.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts leftRight px on each side of every item and topBottom px above and below it, and paints
 * those gaps in the given colour.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final Paint paint = new Paint();

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same gap goes on every side of every item, so two neighbours end up twice the gap
        // apart; for example, topBottom 8 gives 16 px between rows.
        outRect.set(leftRight, topBottom, leftRight, topBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted. The left and right strips span the full height
        // including the gaps, and the top and bottom strips fill only the space between them, so
        // no corner is painted twice.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft() - leftRight;
            int top = child.getTop() - topBottom;
            int right = child.getRight() + leftRight;
            int bottom = child.getBottom() + topBottom;
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
        }
    }
}
