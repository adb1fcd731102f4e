/** Stand-in for BadgeView (q.rorbin.badgeview, not served): only the members this app calls. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a red badge with a white number. bindTarget puts this view in the overlay of the target's
 * parent and keeps it over the target's bounds, so the target stays where it is in the layout.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final RectF badgeRect = new RectF();

    private View target;
    private int badgeNumber;
    private boolean exact;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float padding;

    private final OnLayoutChangeListener targetLayoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> followTarget();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
        padding = dp(5);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.removeOnLayoutChangeListener(targetLayoutListener);
            if (this.target.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.target.getParent()).getOverlay().remove(this);
            }
        }
        this.target = target;
        // The library moves the target into a new container that takes its place in the parent;
        // here the badge only joins the parent's overlay.
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).getOverlay().add(this);
        }
        target.addOnLayoutChangeListener(targetLayoutListener);
        followTarget();
        return this;
    }

    private void followTarget() {
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        this.exact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here; the library's hide(true) first plays an explosion
        // animation.
        setBadgeNumber(0);
    }

    /** The text shown, or null while the badge is hidden. */
    String getBadgeText() {
        // A negative number hides the badge here, unlike the library, which draws a dot without
        // text.
        if (badgeNumber <= 0) {
            return null;
        }
        return !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text == null) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float height = textBounds.height() + padding * 2;
        float width = Math.max(height, textBounds.width() + padding * 2);
        Rect outRect = new Rect();
        Gravity.apply(badgeGravity, (int) width, (int) height, new Rect(0, 0, getWidth(), getHeight()), outRect,
                getLayoutDirection());
        badgeRect.set(outRect);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() + textBounds.height() / 2f, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
