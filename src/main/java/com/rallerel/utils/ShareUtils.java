/*
 * Wraps the Umeng social SDK to share a web link or a local bitmap, and to log in through a
 * third-party platform. Each public entry first checks that the target client is installed,
 * showing a toast and returning if it is not. It then calls setUMShare when the activity is a
 * BaseActivity and hands a ShareAction or a user-info request to the SDK. Share calls without a
 * callback fall back to ShareCallListener. Login reports an AuthModel to OnAuthListener, or null
 * on failure or cancel.
 */
package com.rallerel.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.rallerel.base.BaseActivity;
import com.rallerel.inter.OnAuthListener;
import com.rallerel.model.AuthModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

public class ShareUtils {

    /**
     * Shares fixed sample text, an image and a link; the install check happens inside share.
     */
    public static void shareTest(Activity activity, SHARE_MEDIA shareMedia) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setUMShare();
        }

        String targetUrl = "https://www.toutiao.com/a6699120571973632526/";
        String icon = "http://p3.pstatp.com/large/pgc-image/c8bd702eb99440d0938966064ee21d6c";
        String title = "习近平同俄罗斯总统普京举行会谈";
        String text = "习近平指出，这是我连任国家主席后，首次对俄罗斯进行国事访问，也是2013年以来第八次到访俄罗斯。当前，中俄关系在高水平上持续、稳定、健康发展，处于历史最好时期。双方坚定支持对方维护本国核心利益，政治和战略互信坚实牢固；积极推进各领域合作，两国关系内生动力不断显现，利益交融日益深化；积极参与国际事务和全球治理，为维护世界和平稳定和国际公平正义发挥了重要建设性作用。";
        share(activity, shareMedia, title, text, icon, targetUrl);
    }

    /**
     * 网络图片分享
     *
     * @param activity
     * @param shareMedia
     * @param title
     * @param text
     * @param icon
     * @param targetUrl
     * @param shareCallListener
     */
    public static void share(Activity activity, SHARE_MEDIA shareMedia,
                             String title, String text, String icon, String targetUrl,
                             ShareCallListener shareCallListener) {
        // Returns before any SDK setup when the client is missing; isInstall has already shown a
        // toast.
        if (!isInstall(activity, shareMedia)) {
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setUMShare();
        }

        // The link is sent as a web card, with the title, description and a thumbnail built from
        // the icon URL all taken from the arguments.
        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);
        umWeb.setThumb(new UMImage(activity, icon));
        umWeb.setDescription(text);

        // A null callback is replaced by ShareCallListener, so results still show a toast.
        if (shareCallListener == null) {
            shareCallListener = new ShareCallListener();
        }
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(umWeb)
                .setCallback(shareCallListener)
                .share();
    }

    /**
     * 网络图片分享
     *
     * @param activity
     * @param shareMedia
     * @param title
     * @param text
     * @param icon
     * @param targetUrl
     */
    public static void share(Activity activity, SHARE_MEDIA shareMedia,
                             String title, String text, String icon, String targetUrl) {
        share(activity, shareMedia, title, text, icon, targetUrl, null);
    }

    /**
     * 本地图片分享
     *
     * @param activity
     * @param shareMedia
     * @param bitmap
     */
    public static void share1(Activity activity, SHARE_MEDIA shareMedia, Bitmap bitmap) {
        // Shares the bitmap using the default callback.
        shares(activity, shareMedia, bitmap, null);
    }

    /**
     * 本地图片分享
     *
     * @param activity
     * @param shareMedia
     * @param bitmap
     * @param shareCallListener
     */
    public static void shares(Activity activity, SHARE_MEDIA shareMedia, Bitmap bitmap,
                              ShareCallListener shareCallListener) {

        if (!isInstall(activity, shareMedia)) {
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setUMShare();
        }

        // The bitmap itself is the shared media; no title or link is attached.
        UMImage umImage = new UMImage(activity, bitmap);
        if (shareCallListener == null) {
            shareCallListener = new ShareCallListener();
        }
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(umImage)
                .setCallback(shareCallListener)
                .share();
    }

    /**
     * 检测客户端是否安装
     */
    private static boolean isInstall(Activity activity, SHARE_MEDIA shareMedia) {
        boolean isInstall = UMShareAPI.get(activity).isInstall(activity, shareMedia);
        if (isInstall) {
            return true;
        } else {
            // WEIXIN and WEIXIN_CIRCLE share one message, as do QQ and QZONE; any other platform
            // gets a generic message.
            switch (shareMedia) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    ToastUtils.show("微信客户端未安装");
                    break;

                case QQ:
                case QZONE:
                    ToastUtils.show("QQ客户端未安装");
                    break;

                case SINA:
                    ToastUtils.show("新浪客户端未安装");
                    break;

                default:
                    ToastUtils.show("客户端未安装");
                    break;
            }
            // Callers return on false, so nothing is shared and no login starts.
            return false;
        }
    }

    /**
     * 第三方登录
     *
     * @param activity
     * @param platform
     * @param listener
     */
    public static void login(Activity activity, SHARE_MEDIA platform, OnAuthListener listener) {
        if (!isInstall(activity, platform)) {
            return;
        }

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setUMShare();
        }

        // The config is set on the shared UMShareAPI instance before getPlatformInfo, so it
        // applies to this request.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Only gender, uid, name and iconurl are copied; a key missing from the map leaves
                // its field null.
                AuthModel model = new AuthModel();
                model.gender = map.get("gender");
                model.uid = map.get("uid");
                model.name = map.get("name");
                model.iconurl = map.get("iconurl"); //用户头像
                LogUtils.e("示例" + GsonUtils.parseToJson(model));

                if (listener != null) {
                    // The listener receives the platform passed in, not the one this callback
                    // reports.
                    listener.call(platform, model);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (listener != null) {
                    // Errors and cancellations both report a null model, so a null model means the
                    // login did not complete.
                    listener.call(platform, null);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.call(platform, null);
                }
            }
        });
    }
}
