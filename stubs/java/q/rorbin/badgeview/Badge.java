/** Stand-in for BadgeView (q.rorbin.badgeview, not served): only the members this app calls. */
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over a target view. A number of 0 hides it.
 */
public interface Badge {

    Badge bindTarget(View target);

    Badge setBadgeNumber(int badgeNumber);

    /** Without exact mode, numbers over 99 read "99+". */
    Badge setExactMode(boolean isExact);

    /** A Gravity combination placing the badge inside the target's bounds. */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    void hide(boolean animate);
}
