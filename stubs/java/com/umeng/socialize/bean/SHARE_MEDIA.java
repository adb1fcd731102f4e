// Stand-in for the UMeng share SDK (not served): only the members this app calls.
package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK (not served): the platforms this app shares to and signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
