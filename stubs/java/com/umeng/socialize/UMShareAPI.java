// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Stand-in for the UMeng share SDK (not served): only the members this app calls. Sharing and signing in go
 * through each platform's client app, and none is installed on this device: isInstall is false and
 * a sign-in reports onError. There is no stored authorisation, so removing one completes at once.
 */
public class UMShareAPI {

    /** The action code reported to UMAuthListener for a sign-in. */
    public static final int ACTION_GET_INFO = 2;
    /** The action code reported to UMAuthListener for removing an authorisation. */
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_INFO,
                new IllegalStateException(platform + " client is not installed"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
    }

    /** Sign-in results would come back through the platform client's activity; there is none here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
