// Stand-in for GSYVideoPlayer (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Stand-in for GSYVideoPlayer (not served): turns the screen for the player. Enabled, it follows the
 * device's rotation sensor; resolveByClick switches between portrait and landscape.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean landscape;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((angle > 60 && angle < 120) || (angle > 240 && angle < 300)) {
                    setLandscape(true);
                } else if (angle < 30 || angle > 330) {
                    setLandscape(false);
                }
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    public void resolveByClick() {
        setLandscape(!landscape);
    }

    /** Back to portrait; 0 when it already was. */
    public int backToProtVideo() {
        if (!landscape) {
            return 0;
        }
        setLandscape(false);
        return 1;
    }

    private void setLandscape(boolean landscape) {
        if (this.landscape == landscape) {
            return;
        }
        this.landscape = landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
