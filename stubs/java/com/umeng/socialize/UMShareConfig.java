// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize;

/**
 * Stand-in for the UMeng share SDK (not served): the sign-in options.
 */
public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
