/*
 * Callback that receives the social platform and the AuthModel from an authorization.
 */
package com.rallerel.inter;

import com.rallerel.model.AuthModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OnAuthListener {
    void call(SHARE_MEDIA share_media, AuthModel data);
}
