// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sharing and signing in with the platforms (WeChat, QQ, Weibo). The platform clients are services
 * that cannot be had here, so this stand-in plays them on this device: every platform counts as
 * installed, and a sign-in completes with this device's account on that platform (a uid made once
 * per platform and kept on the device). There is no stored authorisation, so removing one completes
 * at once.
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
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = activity.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String uid = prefs.getString(platform.name(), null);
        if (uid == null) {
            uid = platform.name().toLowerCase() + "-" + UUID.randomUUID();
            prefs.edit().putString(platform.name(), uid).apply();
        }
        Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", platform.name().toLowerCase() + "用户");
        info.put("gender", "男");
        info.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_INFO, info);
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
