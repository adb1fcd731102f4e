/*
 * Static helpers that build request parameters for single server calls and pass the resulting
 * Retrofit observable to RxManager.http, which delivers the response model on the main thread.
 * Most helpers wrap one API call. compressAndUpload chains image compression into uploadFile, and
 * uploadFile turns the raw response into an UploadFileModel or null. Every method returns at once
 * and reports its result only through the supplied listener.
 */
package com.rallerel.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.inter.OnHttpListener;
import com.rallerel.inter.OnMsgCallListener;
import com.rallerel.inter.OnUploadListener;
import com.rallerel.model.UploadFileModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpUtils {

    /**
     * 请求验证码
     * @param phone 手机号
     */
    public static void httpSendMsgCode(String phone, int type, OnMsgCallListener listener) {
        HttpParam param = new HttpParam();
        param.put("mobile", phone);
        param.put("smsType", 2);
        // The listener gets true only when a model arrived and reports success; a null model or a
        // failed response both give false.
        RxManager.http(RetrofitUtils.getApi().smsSend(param)
                , model -> {
                    if (listener != null) {
                        listener.call(model != null && model.success());
                    }
                });
    }

    /**
     * http上传文件
     */
    public static void uploadFile(File file, OnUploadListener listener) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        /*MultipartBody.Part is used to send also the actual file name*/
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // Passing false turns off RxManager's automatic toasts, so a failed upload is reported
        // only as a null UploadFileModel to the listener.
        RxManager.http(RetrofitUtils.getApi().upload(body), false, model -> {
            if (model.success()) {
                listener.call(model.dataToObject(UploadFileModel.class));
            } else {
                listener.call(null);
            }
        });
    }

    /**
     * 压缩并上传
     */
    public static void compressAndUpload(Context context, File file, OnUploadListener listener) {
        // The onSuccess parameter shadows the method's file, so the compressed file is the one
        // uploaded, not the original; a compression error gives a null result without any network
        // call.
        AppUtils.lubanCompress(context, file, new MyOnCompressListener() {
            @Override
            public void onSuccess(File file) {
                HttpUtils.uploadFile(file, listener);
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.call(null);
                }
            }
        });
    }

    /**
     * 关注
     * @param userId 关注该用户
     * @param focus 1 关注  0 取消关注
     */
    public static void focusUser(String userId, int focus, OnHttpListener listener) {
        HttpParam param = new HttpParam();
        param.put("targetUserId", userId);
        param.put("type", focus); // 1 关注  0 取消关注
        // Uses the two-argument overload, so a failed or errored response also shows a toast after
        // the listener has run.
        RxManager.http(RetrofitUtils.getApi().followUser(param), listener);
    }

    /**
     * 留言
     * @param id articleId/dynamicId
     * @param type 0:blog文章条目评论，1:动态条目评论
     * @param commentId 回复留言的ID
     */
    public static void comment(String id, int type, String content, String commentId, OnHttpListener listener) {
        HttpParam param = new HttpParam();
        param.put("id", id); // articleId/dynamicId
        param.put("type", type); // 0:blog文章条目评论，1:动态条目评论
        param.put("content", content);
        // Without a commentId the request posts a top-level comment, and a non-empty one makes it
        // a reply; an empty string is treated the same as null.
        if (!TextUtils.isEmpty(commentId)) {
            param.put("commentId", commentId); // 回复留言的ID
        }
        RxManager.http(RetrofitUtils.getApi().comment(param), listener);
    }

    /**
     * 点赞
     * @param id articleId/dynamicId
     * @param type 0:blog文章条目点赞，1:动态条目点赞
     * @param isLike 点赞/ true:取消点赞
     */
    public static void zan(String id, int type, boolean isLike, OnHttpListener listener) {
        HttpParam param = new HttpParam();
        param.put("id", id); // articleId/dynamicId
        param.put("type", type); // 0:blog文章条目点赞，1:动态条目点赞
        // The flag is inverted on the wire: isLike true sends status 0, and false sends 1.
        param.put("status", isLike ? 0 : 1); // 1点赞 0取消赞
        // Toasts are turned off here, so all feedback is left to the listener.
        RxManager.http(RetrofitUtils.getApi().zan(param), false, listener);
    }

    /**
     * 绑定三方账号
     * @param token 三方token
     * @param type 1:绑定微信 2：绑定阿里 3：绑定QQ
     * @param uid 三方id
     */
    public static void bindThirdPlatform(String token, int type, String uid, OnHttpListener listener) {
        HttpParam param = new HttpParam();
        param.put("token", token);
        param.put("type", type); // 1:绑定微信 2：绑定阿里 3：绑定QQ
        param.put("userId", uid);
        RxManager.http(RetrofitUtils.getApi().bindThridUser(param), listener);
    }

}
