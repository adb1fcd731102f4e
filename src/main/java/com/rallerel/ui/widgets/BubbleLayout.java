/*
 * Draws a bordered bubble behind the children. onDraw sets box to the view bounds minus a
 * triangleSize band on the chosen side, fills and strokes box, then fills and strokes the triangle
 * path. Padding read in the constructor is kept as a base, and applyPadding always rebuilds the
 * padding from that base. setDirection changes both padding and drawing, while setTriangleOffset
 * changes only the drawing.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Popup background: a white rounded box with a small triangle on one side pointing at the anchor.
 * setDirection picks that side (LEFT 1, TOP 2, RIGHT 3, BOTTOM 4; TOP by default: the popup hangs
 * below its anchor); setTriangleOffset moves the triangle from the middle of that side, in px.
 * The content is kept clear of the triangle by extra padding on that side.
 */
public class BubbleLayout extends FrameLayout {

    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    /**
     * Both sizes are in dp and are converted to px once in the constructor. triangleSize is
     * truncated to an int, so 8 dp at density 1.33 gives 10 px.
     */
    private static final float TRIANGLE_DP = 8f;
    private static final float RADIUS_DP = 4f;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int triangleSize;
    private final float radius;
    /**
     * The padding as it was before the triangle was added. applyPadding starts from these values,
     * so calling setDirection repeatedly never stacks extra space.
     */
    private final int basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom;
    private int direction = TOP;
    private int triangleOffset;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; without this call neither the box nor the triangle
        // would be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        triangleSize = (int) (TRIANGLE_DP * density);
        radius = RADIUS_DP * density;
        fillPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1f);
        borderPaint.setColor(0xFFE5E5E5);
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        applyPadding();
    }

    /**
     * Padding changes, so the children are laid out again to clear the triangle on the new side.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        applyPadding();
        invalidate();
    }

    /**
     * Only triggers a redraw, because padding does not depend on the offset. A positive value
     * moves the triangle right for TOP and BOTTOM and down for LEFT and RIGHT.
     */
    public void setTriangleOffset(int triangleOffset) {
        this.triangleOffset = triangleOffset;
        invalidate();
    }

    private void applyPadding() {
        setPadding(basePaddingLeft + (direction == LEFT ? triangleSize : 0),
                basePaddingTop + (direction == TOP ? triangleSize : 0),
                basePaddingRight + (direction == RIGHT ? triangleSize : 0),
                basePaddingBottom + (direction == BOTTOM ? triangleSize : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The box is the view minus a triangleSize band on the triangle's side. For a 200x100 px
        // view with TOP and triangleSize 21, box is (0, 21, 200, 100).
        box.set(direction == LEFT ? triangleSize : 0, direction == TOP ? triangleSize : 0,
                w - (direction == RIGHT ? triangleSize : 0), h - (direction == BOTTOM ? triangleSize : 0));
        // The fill is drawn before the border so the border stays visible on top of it.
        canvas.drawRoundRect(box, radius, radius, fillPaint);
        canvas.drawRoundRect(box, radius, radius, borderPaint);
        // The triangle's base lies 1 px inside the box so its fill hides the border there.
        float cx = w / 2f + triangleOffset;
        // cx is used for TOP and BOTTOM, cy for LEFT and RIGHT, and the same offset shifts
        // whichever one applies. For width 200 and offset -30, the top tip sits at x 70.
        float cy = h / 2f + triangleOffset;
        path.reset();
        switch (direction) {
            case LEFT:
                path.moveTo(box.left + 1, cy - triangleSize);
                path.lineTo(0, cy);
                path.lineTo(box.left + 1, cy + triangleSize);
                break;
            case RIGHT:
                path.moveTo(box.right - 1, cy - triangleSize);
                path.lineTo(w, cy);
                path.lineTo(box.right - 1, cy + triangleSize);
                break;
            case BOTTOM:
                path.moveTo(cx - triangleSize, box.bottom - 1);
                path.lineTo(cx, h);
                path.lineTo(cx + triangleSize, box.bottom - 1);
                break;
            // TOP and any other value: the tip is at y 0 and the base runs from cx - triangleSize
            // to cx + triangleSize. The triangle is therefore twice as wide as it is tall.
            default:
                path.moveTo(cx - triangleSize, box.top + 1);
                path.lineTo(cx, 0);
                path.lineTo(cx + triangleSize, box.top + 1);
                break;
        }
        // The path is left open. The fill closes it implicitly, but the stroke draws only the two
        // slanted sides, so no border line runs across the base.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, borderPaint);
        // View.draw has already drawn any background before onDraw, and it draws the children
        // afterwards, so the children appear over the bubble.
        super.onDraw(canvas);
    }
}
