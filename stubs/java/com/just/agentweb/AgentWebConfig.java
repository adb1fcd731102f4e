// Stand-in for AgentWeb (not served): only the members this app calls.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;

/**
 * Stand-in for AgentWeb's AgentWebConfig (not served): only the members this app calls, working
 * on the platform CookieManager and the app's WebView cache directories.
 */
public class AgentWebConfig {

    /** Deletes the WebView caches kept under the app's cache directory. */
    public static void clearDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        delete(new File(cacheDir, "WebView"));
        delete(new File(cacheDir, "org.chromium.android_webview"));
    }

    public static void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
