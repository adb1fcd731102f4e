/*
 * Default share callback: shows a success toast on a result, logs the error message and shows a
 * failure toast on an error, and does nothing on start or cancel.
 */
package com.rallerel.utils;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享统一监听
 */
public class ShareCallListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.e("分享失败：" + throwable.getMessage());
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
