/*
 * Collects static helpers that the rest of the app calls directly: package and process queries,
 * soft-keyboard control, media and file pickers, image preview and upload, text and time
 * formatting, pinyin conversion, and session handling. Much of the shared state lives in the app's
 * preferences through PreferenceUtils, under keys such as "zy_user", "user_token", "init" and the
 * cached field lists. Many methods read MyApplication.getContext() instead of taking a context.
 * Every pictureSelect overload, and both Original variants, ends in the seven-argument
 * pictureSelect, which builds one PictureSelector request. A session is written by saveUserModel,
 * which emLogin's success callback calls; getUser and isLogin read it back and logout clears it.
 * parseHtmlUrl adds the stored token to pages on the app's own server and syncs it as the
 * Authorization cookie.
 */
package com.rallerel.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.ess.filepicker.FilePicker;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.just.agentweb.AgentWebConfig;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.ForwardNewsEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.UmengAddAliasEvent;
import com.rallerel.event.WebLoginSucEvent;
import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.inter.OnUploadListener;
import com.rallerel.model.AdvertiseModel;
import com.rallerel.model.CourseListModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.FieldsKVModel;
import com.rallerel.model.GroupNotifiNumModel;
import com.rallerel.model.HomeCourseModel;
import com.rallerel.model.IdNameModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.KeyValueModel;
import com.rallerel.model.MemberModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.PopPositionModel;
import com.rallerel.model.PreviewModel;
import com.rallerel.model.ProviceModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.model.ZanModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.activity.CourseVoiceActivity;
import com.rallerel.ui.activity.ImageInfoPreviewActivity;
import com.rallerel.ui.activity.MemberListActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.zhengying.R;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import jp.wasabeef.blurry.Blurry;
import jp.wasabeef.richeditor.RichEditor;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 应用程序级别基本操作工具类
 */
public class AppUtils {

    //<editor-fold desc="App应用基本属性获取">

    public static String getPackageName(Context context) {
        // Looks the package up through PackageManager using the context's own package name, so the
        // result normally equals context.getPackageName(). If the lookup throws, the trace is
        // printed and null is returned, so callers must accept null.
        String packageName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * 获取当前app进程名
     */
    public static String getProcessName() {
        // Compares the current process id with each running app process and returns the name of
        // the matching entry. An exception while reading an entry skips that entry and the scan
        // goes on. If no entry carries this pid, the method returns null.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) MyApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }

    /**
     * @param context     上下文
     * @param packageName 包名
     * @return 是否打开成功
     */
    public static boolean openAppByPackageName(Context context, String packageName) {
        // Launches another installed app's entry activity. The package name must be non-empty and
        // isAppInstalled must find it; the launch intent is then resolved and its first matching
        // activity is started as an explicit component. The result is true only when startActivity
        // returned without throwing. A missing launch intent, no resolved activity or any
        // exception leaves it false.
        boolean flag = false;
        try {
            if (!TextUtils.isEmpty(packageName) && isAppInstalled(context, packageName)) { // 检测包名或安装
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    List<ResolveInfo> resolveInfoList = context.getPackageManager()
                            .queryIntentActivities(intent, 0);
                    if (resolveInfoList != null && resolveInfoList.size() > 0) {
                        // Only the first resolved activity is used. FLAG_ACTIVITY_NEW_TASK lets
                        // the launch work when the context is not an Activity, which Android
                        // otherwise rejects.
                        ResolveInfo resolveInfo = resolveInfoList.iterator().next();
                        if (resolveInfo != null) { // 组装组建信息
                            ComponentName componentName = new ComponentName(
                                    resolveInfo.activityInfo.packageName,
                                    resolveInfo.activityInfo.name);
                            Intent launchIntent = new Intent();
                            launchIntent.setComponent(componentName);
                            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(launchIntent);
                            flag = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    //</editor-fold>

    //<editor-fold desc="输入工具类">
    public static boolean isSdcardExist() {
        // True only for the exact MEDIA_MOUNTED state; a read-only mount (MEDIA_MOUNTED_READ_ONLY)
        // counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Hides the keyboard for the window that holds the given field. The field should be attached,
     * because its window token identifies that window. Nothing happens if the input service is
     * unavailable.
     */
    public static void hideSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput() {
        ((InputMethodManager) MyApplication.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Focuses the field, then asks the input method to show the keyboard for it.
     */
    public static void showSoftInput(EditText editText) {
        InputMethodManager imm = ((InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            // The input method shows the keyboard for the focused view, so focus is requested
            // first; without focus the show request can be ignored.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * Unlike the EditText overload, this one does not request focus. The view must already be
     * focused, or the request may have no effect.
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
    //</editor-fold>

    /**
     * 判断应用是否已安装
     *
     * @return 是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Fetches every installed package and compares names case-insensitively, returning true at
        // the first match. An empty list or no match gives false. A null packageName also gives
        // false, since equalsIgnoreCase(null) is false.
        PackageManager packageManager = context.getPackageManager();
        boolean flag;
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                flag = true;
                return flag;
            }
        }
        flag = false;
        return flag;
    }

    /**
     * 获取应用程序名称
     */
    public static String getApplicationName(Context context) {
        // Reads the label the system shows for this app from its ApplicationInfo and casts it to
        // String.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 获取应用程序版本号
     * <p>
     * 对应build.gradle下android-->defaultConfig-->versionCode
     * </p>
     * @return versionCode
     */
    public static int getVersionCode(Context context) {
        // Returns the installed versionCode of this package, or -1 when the package lookup fails.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * 获取应用程序版本号名称
     * <p>
     * 对应build.gradle下android-->defaultConfig-->versionName
     * </p>
     *
     * @return versionName
     */
    public static String getVersionName(Context context) {
        // Returns the installed versionName, or the empty string when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    //<editor-fold desc="设置权限">

    /**
     * View点击事件不动作
     */
    public static void setViewClickDoNothing(View view) {
        // Installs a click listener with an empty body. Setting a listener also makes the view
        // clickable, so taps are consumed by this view instead of reaching views behind it, and
        // nothing else happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
    }

    /**
     * 前往应用权限设置页面
     */
    public static void goPrivilegePage(Context context) {
        //go to app privilege page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI selects this app's own details screen, where the user can grant
        // permissions the app was refused.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 判断app版本是否小于23版本
     * （23版本是指安卓动态权限版本，版本大于这个版本的app会有动态权限设置）
     */
    public static boolean isAppVersionBelowM() {
        // Compares the device's running API level with 23 (M). True means the system predates
        // runtime permissions, so no permission prompt is needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    //</editor-fold>

    /**
     * 单独封装的图片选择调用方法
     * @param activity
     * @param enableCrop
     * @param requestCode
     */
    public static void pictureSelect(Activity activity, boolean enableCrop, int requestCode) {
        // Single-image shortcut: maxNum 1, no preselected list, and the given request code.
        pictureSelect(activity, requestCode, enableCrop, 1, null);
    }

    public static void pictureSelect(Activity activity, boolean enableCrop) {
        // Passing request code 0 makes the full method fall back to 188.
        pictureSelect(activity, 0, enableCrop, 1, null);
    }

    public static void pictureSelect(Activity activity, boolean enableCrop, int maxSelectNum, List<String> selectList) {
        // Allows several images and preselects the given paths. The result comes back with request
        // code 188 because 0 is passed.
        pictureSelect(activity, 0, enableCrop, maxSelectNum, selectList);
    }

    public static void pictureSelect(Activity activity, boolean enableCrop, int maxSelectNum, boolean isGif, List<String> selectList) {
        // Same as the overload above, but the caller decides whether GIFs are allowed; the
        // original-image option stays off.
        pictureSelect(activity, 0, enableCrop, maxSelectNum, selectList, false, isGif);
    }

    public static void pictureSelectShowOriginal(Activity activity, boolean enableCrop, int maxSelectNum, boolean isGif, List<String> selectList) {
        // Same as the GIF overload, with the original-image option turned on.
        pictureSelect(activity, 0, enableCrop, maxSelectNum, selectList, true, isGif);
    }


    public static void videoSelect(Activity activity, String path) {
        // Opens the gallery on videos only, three per row, allows videos up to 300 seconds (5 *
        // 60) and a single pick. A non-empty path is preselected and tagged video/mp4 by
        // parseToMediaList. The result is always delivered with request code 188.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .enableCrop(false)// 是否裁剪 true or false
                .imageSpanCount(3)// 每行显示个数
                .videoMaxSecond(5 * 60)
                .maxSelectNum(1);
        model.selectionMode(1);
        if (!TextUtils.isEmpty(path)) {
            List<String> list = new ArrayList<>();
            list.add(path);
            model.selectionMedia(parseToMediaList(list, true));
        }
        model.forResult(188);
    }

    /**
     * @param activity    activity
     * @param requestCode 请求码
     * @param enableCrop  是否裁剪
     * @param maxNum      最大选择数量
     * @param selectList  默认选中的图片列表
     */
    public static void pictureSelect(Activity activity, int requestCode, boolean enableCrop,
                              int maxNum, List<String> selectList) {
        pictureSelect(activity, requestCode, enableCrop, maxNum, selectList, false, false);
    }

    public static void pictureSelectOriginal(Activity activity, int requestCode, boolean enableCrop,
                              int maxNum, List<String> selectList) {
        pictureSelect(activity, requestCode, enableCrop, maxNum, selectList, true, false);
    }

    /**
     * 聊天选择图片和视频
     *
     * @param activity
     */
    public static void chatSelectPictureAndVideo(Activity activity) {

        // Chat picker: images and videos together, four per row, up to nine items in selection
        // mode 2, GIFs allowed and the original-image option shown. Results come back under
        // request code 188.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .enableCrop(false)
                .imageSpanCount(4)
                .showOriginal(true)
                .maxSelectNum(9);
        model.selectionMode(2);
        model.isGif(true);
        model.forResult(188);
    }


    public static void pictureSelect(Activity activity, int requestCode, boolean enableCrop,
                               int maxNum, List<String> selectList, boolean showOriginal, boolean isGif) {

        // Core builder that every pictureSelect overload reaches. It opens the gallery on images,
        // four per row, applies crop settings only when enableCrop is set, chooses the selection
        // mode from maxNum, preselects the given paths and starts the picker for a result.
        // requestCode 0 is treated as not given and replaced by 188, so callers that pass 0 must
        // listen for 188.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(enableCrop)// 是否裁剪 true or false
                .imageSpanCount(4)
                .showOriginal(showOriginal)
                .maxSelectNum(maxNum);
        if (enableCrop) {
            // Cropping is always a 1:1 ratio with a circular mask, whatever maxNum is, and the
            // bottom crop controls stay visible.
            model.withAspectRatio(1, 1)//截取比例
                    .hideBottomControls(false)//true隐藏底部工具
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false);// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
        }
        // Exactly one allowed image gives selection mode 1. Any other maxNum, including 0 or a
        // negative value, gives mode 2.
        if (maxNum == 1) {
            model.selectionMode(1);
        } else {
            model.selectionMode(2);
        }

        // Preselection is set only when the list has entries; parseToMediaList drops empty paths
        // inside it.
        if (selectList != null && !selectList.isEmpty()) {
            model.selectionMedia(parseToMediaList(selectList));
        }
        model.isGif(isGif);
        model.forResult(requestCode == 0 ? 188 : requestCode);
    }

    public static List<LocalMedia> parseToMediaList(List<String> list, boolean isVideo) {
        // Wraps each non-empty path in a LocalMedia and keeps the input order. Null or empty input
        // yields a new empty list, not null. With isVideo set, each entry is tagged video/mp4.
        List<LocalMedia> mediaList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                if (!TextUtils.isEmpty(s)) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(s);
                    if (isVideo) {
                        localMedia.setPictureType("video/mp4");
                    }
                    mediaList.add(localMedia);
                }
            }
        }
        return mediaList;
    }

    public static List<LocalMedia> parseToMediaList(List<String> list) {
        // Image form: the entries carry no picture type.
        return parseToMediaList(list, false);
    }

    /**
     * 文件选择
     * @param activity
     * @param requestCode
     */
    public static void filePicker(Activity activity, int requestCode) {
        // Opens the file browser for up to nine documents of the types from getFileTypes and
        // delivers the result to the activity under the given request code.
        FilePicker.from(activity)
                .chooseForBrowser()
                .setMaxCount(9)
                .setFileTypes(getFileTypes())
                .requestCode(requestCode)
                .start();
    }

    public static void filePicker(Fragment fragment, int requestCode) {
        // Same limits and file types, but the picker is started from the fragment instead of an
        // activity.
        FilePicker.from(fragment)
                .chooseForBrowser()
                .setMaxCount(9)
                .setFileTypes(getFileTypes())
                .requestCode(requestCode)
                .start();
    }

    private static String[] getFileTypes() {
        // The extensions carry no dots. A fresh array is built on each call, so a caller may
        // modify it.
        return new String[]{"doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "zip", "rar", "pdf", "wps"};
    }

    /**
     * 预览图集
     * @param mContext
     * @param imagse
     * @param type
     * @param position
     */
    public static void previewPictures(Activity mContext, List<String> imagse, int type, int position, boolean ifTitleNum) {
        // Opens PictureSelector's external preview at position over the given URLs. The preview
        // type is written to preferences under PictureExternalPreviewActivity.PREVIEW_TYPE before
        // the screen opens, so the value is in place when the preview starts. ifTitleNum controls
        // whether the index appears in the title.
        PreferenceUtils.setInt(mContext, PictureExternalPreviewActivity.PREVIEW_TYPE, type);
        PictureSelector.create(mContext)
                .themeStyle(R.style.picture_default_style)
                .showTitleNum(ifTitleNum)
                .openExternalPreview(position, parseToMediaList(imagse));
    }

    public static void previewPictures(Activity mContext, List<String> imagse, int type, int position) {
        // Shows the index in the title by default.
        previewPictures(mContext, imagse, type, position, true);
    }


    public static void previewPictures(Activity mContext, String url, int type) {
        // Single-URL preview, opened at index 0.
        List<String> temp = new ArrayList<>();
        temp.add(url);
        previewPictures(mContext, temp, type, 0);
    }

    //传递有效图片地址，自定义
    public static void previewImageInfoActivity(Activity mContext, List<String> imagesList, int position, PreviewModel previewModel) {
        // Opens the app's own preview screen instead of the library one. The stored preview type
        // is forced to PREVIEW_TYPE_SAVE. The images travel as a serialized LocalMedia list under
        // "previewSelectList" and the start index under "position". An optional PreviewModel is
        // sent as a JSON string under "previewModel".
        PreferenceUtils.setInt(mContext, PictureExternalPreviewActivity.PREVIEW_TYPE, PictureExternalPreviewActivity.PREVIEW_TYPE_SAVE);
        Intent intent = new Intent(mContext, ImageInfoPreviewActivity.class);
        // The cast works because parseToMediaList returns an ArrayList, which is Serializable.
        intent.putExtra("previewSelectList", (Serializable) parseToMediaList(imagesList));
        intent.putExtra("position", position);
        // A null model leaves the extra absent.
        if (previewModel != null)
            intent.putExtra("previewModel", GsonUtils.gson().toJson(previewModel));
        mContext.startActivity(intent);
        // Applies the a5 entry animation with no exit animation; it must follow startActivity to
        // take effect.
        mContext.overridePendingTransition(R.anim.a5, 0);
    }

    //传递有效图片地址，自定义
    public static void previewImageInfoActivity(Activity mContext, List<String> imagesList, int position) {
        previewImageInfoActivity(mContext, imagesList, position, null);
    }

    /**
     * byte转换为MB
     */
    public static String byteToMB(long size) {
        // Picks the largest unit the size reaches and formats it with parseDouble: gigabytes and
        // megabytes get two decimals, kilobytes and bytes none. For example, 1,572,864 gives
        // "1.50M" and 1,536 gives "2K" (1.5 rounded half-up). Exactly 1,024 gives "1024B", because
        // the kilobyte branch needs strictly more than 1024. The decimal separator follows the
        // default locale.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return parseDouble((float) size / gb, 2) + "G";
        } else if (size >= mb) {
            return parseDouble((float) size / mb, 2) + "M";
        } else if (size > kb) {
            return parseDouble((float) size / kb, 0) + "K";
        } else {
            return parseDouble((float) size, 0) + "B";
        }
    }

    public static String parseDouble(double number, int len) {
        // Builds the pattern "%.<len>f", so len 2 gives "%.2f" and turns 3.14159 into "3.14". len
        // 0 rounds to a whole number with no decimal point.
        StringBuilder sb = new StringBuilder("%.");
        sb.append(len);
        sb.append("f");
        return String.format(sb.toString(), number);
    }

    public static View getActivityRootView(Activity activity) {
        // Returns the content frame (android.R.id.content) found through the decor view. If that
        // lookup yields null, it falls back to the first child of the activity's content view.
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView == null) {
            contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        }
        return contentView;
    }

    /**
     * 鲁班压缩
     * @param context
     * @param file
     * @param listener
     */
    public static void lubanCompress(Context context, File file, MyOnCompressListener listener) {
        // Compresses one image with Luban and reports through the app's own listener.
        // ignoreBy(100) sets Luban's size threshold below which the image is not compressed.
        // onStart is ignored. Success and failure are forwarded only when a listener was given.
        Luban
                .with(context)
                .load(file)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Logs the compressed size, then passes on a new File built from the
                        // compressed file's absolute path.
                        LogUtils.e("压缩后：" + file.getAbsolutePath() + ", 大小" + byteToMB(file.length()));
                        if (listener != null)
                            listener.onSuccess(new File(file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null)
                            listener.onError(e);
                    }
                }).launch();
    }

    public static void uploadFile(Context context, File file, boolean isCompress, OnUploadListener listener) {
        // With isCompress set, the file is compressed first and the compressed copy is uploaded.
        // Without it, the original goes straight to HttpUtils.uploadFile with the caller's
        // listener. In the compressed path the listener must not be null. It receives null when
        // compression fails or when the upload returns no model.
        LogUtils.e("文件大小：" + byteToMB(file.length()));
        if (isCompress) {
            lubanCompress(context, file, new MyOnCompressListener() {
                @Override
                public void onSuccess(File file) {
                    // Forwards the upload result unchanged: the model when the upload produced
                    // one, otherwise null.
                    HttpUtils.uploadFile(file, model -> {
                        if (model != null) {
                            listener.call(model);
                        } else {
                            listener.call(null);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    listener.call(null);
                }
            });
        } else {
            HttpUtils.uploadFile(file, listener);
        }
    }

    public static void uploadFile(Context context, File file, OnUploadListener listener) {
        // Compresses before upload by default.
        uploadFile(context, file, true, listener);
    }

    /**
     * 跳转到百度
     *
     * @param mContext
     */
    public static void startTestWeb(Context mContext) {
        // Opens WebActivity on a fixed external test page.
        mContext.startActivity(WebActivity.getIntent(mContext, "百度", "http://www.baidu.com"));
    }

    public static void startTestWebS(Context mContext, String title, String url) {
        // Opens WebActivity with the given title and URL unchanged; unlike parseHtmlUrl, no token
        // is added.
        mContext.startActivity(WebActivity.getIntent(mContext, title, url));
    }

    //创建指定类测试数据
    public static List getTestList(Class<?> cls, int count) {
        // Fills a raw list with count instances, each made through the class's public no-argument
        // constructor; count 0 or less gives an empty list. If the class cannot be instantiated,
        // the trace is printed and null is returned.
        try {
            List list = new ArrayList();
            for (int i = 0; i < count; i++) {
                list.add(cls.newInstance());
            }
            return list;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<KeyValueModel> getTestKeyValueList(String prefix, int count) {
        // Builds count pairs numbered from 1: key "1" with value prefix + "1", then key "2", and
        // so on. For prefix "item" and count 2 the values are "item1" and "item2".
        List<KeyValueModel> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new KeyValueModel(String.valueOf(i), prefix + i));
        }
        return list;
    }

    public static boolean isInputValid(TextView... tvs) {
        // Checks the fields in argument order and stops at the first failure, showing a toast and
        // returning false. An empty field shows its hint as the message, so every field passed in
        // needs a non-null hint. A non-empty field is then checked by its tag: "#idcard", "#phone"
        // and "#email" run the matching RegexUtils check, and any other tag, or no tag, accepts
        // the text. True means every field passed.
        for (TextView tv : tvs) {
            if (TextUtils.isEmpty(tv.getText())) {
                ToastUtils.show(tv.getHint().toString());
                return false;
            } else {
                if (tv.getTag() != null) {
                    String tag = tv.getTag().toString();
                    if ("#idcard".equals(tag)) { //验证身份证号码
                        if (!RegexUtils.checkIdCard(tv.getText().toString())) {
                            ToastUtils.show("身份证号码不正确");
                            return false;
                        }
                    } else if ("#phone".equals(tag)) { //验证手机号码
                        if (!RegexUtils.checkMobile(tv.getText().toString())) {
                            ToastUtils.show("手机号格式不正确");
                            return false;
                        }
                    } else if ("#email".equals(tag)) {
                        if (!RegexUtils.checkEmail(tv.getText().toString())) {
                            ToastUtils.show("邮箱格式不正确");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static boolean isInputValid2(TextView... tvs) {
        // Applies the same checks as isInputValid, in the same order and with the same messages.
        for (TextView tv : tvs) {
            if (TextUtils.isEmpty(tv.getText())) {
                ToastUtils.show(tv.getHint().toString());
                return false;
            } else {
                if (tv.getTag() != null) {
                    String tag = tv.getTag().toString();
                    if ("#idcard".equals(tag)) { //验证身份证号码
                        if (!RegexUtils.checkIdCard(tv.getText().toString())) {
                            ToastUtils.show("身份证号码不正确");
                            return false;
                        }
                    } else if ("#phone".equals(tag)) { //验证手机号码
                        if (!RegexUtils.checkMobile(tv.getText().toString())) {
                            ToastUtils.show("手机号格式不正确");
                            return false;
                        }
                    } else if ("#email".equals(tag)) {
                        if (!RegexUtils.checkEmail(tv.getText().toString())) {
                            ToastUtils.show("邮箱格式不正确");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static PopPositionModel calculatePopWindow(final View anchorView, final View contentView) {
        // Places a popup below the anchor, or above it when the space under the anchor is smaller
        // than the popup's measured height. measure(0, 0) measures the content with unspecified
        // size because it has not been laid out yet. The x offset always aligns the popup with the
        // right screen edge; y is the anchor's bottom, or the anchor's top minus the popup height.
        // Example: screen height 1920, anchor at y 1700 and 100 high, popup 300 high: 1920 - 1700
        // - 100 = 120 < 300, so it shows upward at y 1400.
        int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        PopPositionModel model = new PopPositionModel();
        model.isUpDirection = isNeedShowUp;
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        model.xOffset = windowPos[0];
        model.yOffset = windowPos[1];
        return model;
    }

    /**
     * Pinyin output settings shared by chineneToSpell and created on first use: lowercase, no tone
     * marks, and ü written as v.
     */
    private static HanyuPinyinOutputFormat format;

    public static String chineneToSpell(String chineseStr) {
        // Converts a string to toneless lowercase pinyin. Input that RegexUtils.checkLetter
        // accepts is only lowercased, and input that checkDigit accepts comes back unchanged.
        // Anything else goes to PinyinHelper with an empty separator, so the syllables run
        // together. Null or empty input gives the empty string, and any exception returns the
        // input unchanged.
        try {
            if (!TextUtils.isEmpty(chineseStr)) {
                if (format == null) {
                    format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    format.setVCharType(HanyuPinyinVCharType.WITH_V);
                }
                if (RegexUtils.checkLetter(chineseStr)) {
                    return chineseStr.toLowerCase();
                } else if (RegexUtils.checkDigit(chineseStr)) {
                    return chineseStr;
                } else {
                    return PinyinHelper.toHanYuPinyinString(chineseStr, format, "", false);
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return chineseStr;
        }
    }

    /**
     * 根据汉字转换对应的英文首字母，字母时返回小写字母，空值原样返回
     * @param chinese
     * @param format
     * @return
     */
    public static String getFirstLetter(String chinese, HanyuPinyinOutputFormat format) {
        // Returns a one-character initial. It is the lowercased first character when checkLetter
        // accepts it, otherwise the first character of the whole string's pinyin under the
        // caller's format. Empty pinyin falls back to the lowercased first character. Null or
        // empty input is returned unchanged, and a bad format combination returns null.
        String letter = chinese;
        if (!TextUtils.isEmpty(chinese)) {
            String s = null;
            if (chinese.length() == 1) {
                s = chinese;
            } else {
                s = chinese.substring(0, 1);
            }
            s = s.toLowerCase();
            if (RegexUtils.checkLetter(s)) {
                letter = s;
            } else {
                try {
                    // The whole string is converted even though only its first character is kept.
                    String pinyin = PinyinHelper.toHanYuPinyinString(chinese, format, "", false);
                    letter = TextUtils.isEmpty(pinyin) ? s : pinyin.substring(0, 1);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                    return null;
                }
            }
        }
        return letter;
    }

    /**
     * 产生 int 型随机数
     * <p>范围 [min, max)</p>
     * @param min 最小值
     * @param max 最大值
     * @return
     */
    public static int getRandom(int min, int max) {
        // Returns a value in [min, max) from a new Random; for min 3 and max 5, nextInt(2) + 3
        // gives 3 or 4. When max is not greater than min, 0 is returned.
        int randomNum = 0;
        if (max > min) {
            Random random = new Random();
            randomNum = random.nextInt(max - min) + min;
        }
        return randomNum;
    }

    /**
     * 获取省数据集合
     * @param context
     * @return
     */
    public static List<ProviceModel> getProvinceList(Context context) {
        // Reads the bundled city.txt asset as one JSON array and parses each element into a
        // ProviceModel, in order. A JSON error stops parsing and returns the provinces read so
        // far.
        String result = getAssetsFile(context, "city.txt");
        List<ProviceModel> provinceList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                provinceList.add(GsonUtils.parseToObject(array.getString(i), ProviceModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceList;
    }

    public static String getAssetsFile(Context context, String fileName) {
        // Reads a text asset fully into one string. Lines are joined with no separator, so line
        // breaks are lost. Any failure, including a missing asset, returns null, and the reader is
        // closed in every case.
        String Result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Result;
    }

    //将毫秒数格式化为 mm:ss
    public static String parseVideoTime(long timeDiffMilliseconds) {
        // Formats as minutes:seconds with two-digit fields; minutes are not capped at 59 and
        // sub-second remainders are dropped. Example: 125,000 ms is 125 s and gives "02:05";
        // 3,725,000 ms gives "62:05".
        long totalSeconds = timeDiffMilliseconds / 1000;
        return String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static void loadVideoScreenshot(Context context, String uri, ImageView imageView, long thumbnailTime) {
        // Loads the video frame nearest to thumbnailTime into the view with Glide. frameOf takes
        // the time in microseconds, and OPTION_CLOSEST asks for the closest frame rather than the
        // nearest sync frame.
        RequestOptions requestOptions = RequestOptions.frameOf(thumbnailTime);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the bitmap untouched. Its updateDiskCacheKey writes a fixed
        // key made from the package name, so that part of the cache key is the same on every call.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }

    public static void initEidtor(RichEditor editor) {
        //编辑器初始配置
        editor.setEditorFontColor(Color.parseColor("#404040"));
        editor.setPlaceholder("输入你想说的话");
    }

    public static boolean isGroup(int type) {
        // Every type except 1 counts as a group, including 0 and negative values.
        return type != 1;
    }

    public static boolean isLogined() {
        return true;
    }

    //通过View获取其bitmap图
    public static Bitmap getBitmapFromView(View v) {
        // Draws the view into a new RGB_565 bitmap of the view's current size, so the view must
        // have non-zero width and height or createBitmap throws. RGB_565 has no alpha channel, so
        // the background is painted first, or white when there is none, and the view then draws
        // over it.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(b);
        // Re-applies the view's existing bounds before drawing.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        //如果View有背景
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }

    public static void blur(Context context, View view, ImageView imageView) {
        // Renders the view to a bitmap, blurs it with radius 8 after downsampling by 6, and shows
        // the result in imageView.
        Blurry.with(context).radius(8).sampling(6).from(getBitmapFromView(view)).into(imageView);
    }

    /**
     * 获取格式化后的时间
     *
     * @param date
     * @return
     */
    public static String formatMessageTime(Date date) {
        // Today shows the time as "HH:mm", yesterday shows "昨天", and any other day shows "M月d日"
        // with no year, so dates from other years look like dates from this year.
        long timeInWantFormat = date.getTime();
        if (isToday(timeInWantFormat)) {
            return DateUtils.format(date, "HH:mm");
        } else if (isYesterday(timeInWantFormat)) {
            return "昨天";
        } else {
            return DateUtils.format(date, "M月d日");
        }
    }

    /**
     * 判断时间和当前时间是否相同
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static boolean isToday(Long timeStamp) {
        boolean isToday = false;
        // True when the timestamp falls on the same year and day of year as now in the default
        // time zone; a time later today also counts.
        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        if (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
            long diffDay = todayCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                isToday = true;
            }
        }
        return isToday;
    }

    /**
     * 判断时间是否是昨天
     *
     * @param timeStamp 时间戳
     * @return
     */
    public static boolean isYesterday(Long timeStamp) {
        boolean isYesterday = false;
        Calendar todayCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // Moves a copy of now back one day, then requires the same year and day of year.
        // Calendar.add adjusts the year, so on 1 January a timestamp from 31 December of the
        // previous year still counts as yesterday.
        todayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        if (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
            long diffDay = todayCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                isYesterday = true;
            }
        }
        return isYesterday;
    }

    public static InitModel getInitMode() {
        // Parses the JSON stored under "init"; what comes back when nothing is stored depends on
        // GsonUtils.
        return GsonUtils.parseToObject(PreferenceUtils.getString(MyApplication.getContext(), "init"), InitModel.class);
    }

    public static UserModel getUser() {
        // The user is stored as JSON under "zy_user"; a missing or empty value means no user and
        // gives null.
        String user = PreferenceUtils.getString(MyApplication.getContext(), "zy_user");
        return TextUtils.isEmpty(user) ? null : GsonUtils.parseToObject(user, UserModel.class);
    }

    public static List<ZanModel> ZanModel() {
        // Returns the list stored under "is_zan_list", or null when nothing is stored.
        String user = PreferenceUtils.getString(MyApplication.getContext(), "is_zan_list");
        return TextUtils.isEmpty(user) ? null : GsonUtils.parseToList(user, ZanModel.class);
    }

    public static boolean isLogin() {
        // Login state comes only from the stored user, not from the token.
        return getUser() != null;
    }

    public static boolean isLoginIfNotGoActivity(Context mContext) {
        // Starts PhoneLoginActivity and returns false when no user is stored; callers should stop
        // their action on false.
        boolean isLogin = false;
        if (!AppUtils.isLogin()) {
            mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    public static String parseListToStr(List<String> list) {
        // Joins the strings with commas and deletes the last comma, so ["a", "b"] gives "a,b".
        // Null or empty input gives the empty string.
        StringBuffer authBuffer = new StringBuffer();
        if (list != null&&!list.isEmpty()) {
            for (String str : list) {
                authBuffer.append(str + ",");
            }
            authBuffer.deleteCharAt(authBuffer.length() - 1);
        }
        return authBuffer.toString();
    }

    public static String parseLabel(String labelName) {
        // Turns a comma-separated string into tags, each wrapped in # and separated by two spaces:
        // "a,b" gives "#a#  #b#". Empty input gives the empty string.
        if (TextUtils.isEmpty(labelName)) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            String[] strs = labelName.split(",");
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
                if (i == strs.length - 1) {
                    sb.append(String.format("#%s#", str));
                } else {
                    sb.append(String.format("#%s#  ", str));
                }
            }
            return sb.toString();
        }
    }

    public static String parseFields(List<FieldsKVModel> fieldVos) {
        if (fieldVos != null && !fieldVos.isEmpty()) {
            // Only the first field is shown, as "#name#"; the other entries are ignored.
            return String.format("#%s#", fieldVos.get(0).fieldName);
        }
        return "";
    }


    /**
     * Wraps every name as "#name#" with two spaces between entries and none after the last, so A
     * and B give "#A#  #B#". Null or empty input gives the empty string.
     */
    public static String parseUserField(List<IdNameModel> fieldVos) {
        if (fieldVos != null && !fieldVos.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < fieldVos.size(); i++) {
                IdNameModel model = fieldVos.get(i);

                if (i == fieldVos.size() - 1) {
                    sb.append(String.format("#%s#", model.name));
                } else {
                    sb.append(String.format("#%s#  ", model.name));
                }
            }
            return sb.toString();
        }
        return "";
    }


    /**
     * Same tag layout as parseUserField, built from FieldModel names.
     */
    public static String parseLabel(List<FieldModel> tagsLabelList) {
        if (tagsLabelList != null && !tagsLabelList.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < tagsLabelList.size(); i++) {
                FieldModel model = tagsLabelList.get(i);

                if (i == tagsLabelList.size() - 1) {
                    sb.append(String.format("#%s#", model.name));
                } else {
                    sb.append(String.format("#%s#  ", model.name));
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Same tag layout again, built from IdNameModel names.
     */
    public static String parseLabel2(List<IdNameModel> labelList) {
        if (labelList != null && !labelList.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < labelList.size(); i++) {
                IdNameModel model = labelList.get(i);

                if (i == labelList.size() - 1) {
                    sb.append(String.format("#%s#", model.name));
                } else {
                    sb.append(String.format("#%s#  ", model.name));
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static String[] getMonths() {
        // Twelve month names; the trailing comma does not add an element.
        return new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月",};
    }

    public static String parsePhone(String phone) {
        // Masks the middle four digits of an 11-character number: "12345678901" becomes
        // "123****8901". Any other length, and null or empty input, is returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    public static String saveBitmap(Bitmap bitmap) {
        File myCaptureFile = null;
        String filePath = null;
        try {
            // Writes the bitmap as a quality-100 JPEG to a new path from
            // FileUtils.getRandomImagePath and returns that file's absolute path. If opening or
            // writing fails, null is returned.
            myCaptureFile = new File(FileUtils.getRandomImagePath());
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                fos.close();
            }
            filePath = myCaptureFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    public static void saveSelectLocation(InitModel.AllCityBean model) {
        // Keeps a history of chosen locations in one preference string of "citycode:name#"
        // entries. An entry already present is removed before it is appended, so each city appears
        // once and the latest choice comes last. Example: choosing A in "1:A#2:B#" gives
        // "2:B#1:A#".
        String locations = PreferenceUtils.getString(MyApplication.getContext(), "location_selected");
        String location = String.format("%s:%s#", model.citycode, model.name);
        if (TextUtils.isEmpty(locations)) {
            locations = location;
        } else {
            if (locations.contains(location)) {
                locations = locations.replaceAll(location, "");
            }
            locations += location;
        }
        PreferenceUtils.setString(MyApplication.getContext(), "location_selected", locations);
    }

    /**
     * 时间点显示预期时长
     *
     * @param time 毫秒
     * @return
     */
    public static String getTimeDuration(long time) {
        // Splits milliseconds into hours, minutes and seconds and writes only the non-zero parts,
        // followed by 时, 分 and 秒. Example: 3,725,000 ms gives "1时2分5秒", 3,600,000 gives "1时", and
        // anything under one second gives the empty string.
        final long nh = 1000 * 60 * 60;
        final long nm = 1000 * 60;
        final long ns = 1000;
        long hour = time / nh;
        long min = ((time % nh) / nm);
        long sec = ((time % nh % nm) / ns);
        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            sb.append(hour + "时");
        }
        if (min > 0) {
            sb.append(min + "分");
        }
        if (sec > 0) {
            sb.append(sec + "秒");
        }
        return sb.toString();
    }

    /**
     * msec：要转换的毫秒数
     * @param msec
     * @return 该毫秒数转换为 时:分:秒 或 分:秒 后的格式
     */
    public static String formatDuration(int msec) {
        // Formats as hours:minutes:seconds when there is at least one hour, otherwise as
        // minutes:seconds.
        int ss = 1000;
        int seconds = msec / ss;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        // The hours field uses %2d, so it is padded with a space, not a zero: 3,725,000 ms gives "
        // 1:02:05", while 65,000 ms gives "01:05".
        return hours != 0 ? String.format("%2d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes,
                seconds);
    }

    public static boolean isAppOnForeground(Activity activity) {
        // Returns a list of application processes that are running on the
        // device
        boolean isOnForeground = false;
        // True when a running process named exactly like the package has foreground importance; a
        // null process list gives false.
        ActivityManager activityManager = (ActivityManager) activity.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = activity.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return isOnForeground;

        // Only the process whose name equals the package name is considered; processes with other
        // names, such as separate service processes, are not.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isOnForeground = true;
                break;
            }
        }
        return isOnForeground;
    }


    public static boolean isShowAppFloatView() {
        // Stored flag that reads false until setShowAppFloatView writes it.
        return PreferenceUtils.getBoolean(MyApplication.getContext(), "is_show_app_floatview", false);
    }

    public static void setShowAppFloatView(boolean isShow) {
        PreferenceUtils.setBoolean(MyApplication.getContext(), "is_show_app_floatview", isShow);
    }


    public static boolean isUrlGif(String url) {
        // The suffix check is case-sensitive and does not skip query strings: "a.GIF" and
        // "a.gif?x=1" both give false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(".gif");
    }
    /**
     * 是否有未添加的领域
     */

    public static boolean isNewField(List<FieldModel> fieldModelList) {
        // True when at least one field has isAdd 0; a null list gives false.
        boolean isnew = false;

        if(fieldModelList!=null){
            for (FieldModel fieldModel:fieldModelList
                 ) {
                if(fieldModel.isAdd==0){
                    isnew = true;
                    break;
                }
            }
        }
        return  isnew;
    }
    /**
     * 选择领域弹窗的数据(利用sharepreference缓存起来)
     */
    public static List<FieldModel> getPopFieldsList(int type) {
        // Returns the cached field list for a picker: type 1 uses "pop_fields_hot_array", type 2
        // "pop_fields_topic_array" and type 3 "pop_fields_group_array". An empty cache is filled
        // from getDefaultFiedsList and written back as JSON. Any other type returns null.
        List<FieldModel> list = null;
        if (type == 1) {
               String v = PreferenceUtils.getString(MyApplication.getContext(), "pop_fields_hot_array");
               if(TextUtils.isEmpty(v)){
                   list =  getDefaultFiedsList(type);
                   PreferenceUtils.setString(MyApplication.getContext(), "pop_fields_hot_array",GsonUtils.gson().toJson(list));
               } else {
                   list = GsonUtils.parseToList(v,FieldModel.class);
               }

            // The hot list is also rebuilt from the defaults and cached again whenever no entry in
            // it has isAdd 0.
            if(!isNewField(list)){
                list =  getDefaultFiedsList(type);
                PreferenceUtils.setString(MyApplication.getContext(), "pop_fields_hot_array",GsonUtils.gson().toJson(list));
            }
        } else if (type == 2) {
            String v = PreferenceUtils.getString(MyApplication.getContext(), "pop_fields_topic_array");
            if(TextUtils.isEmpty(v)){
                list =  getDefaultFiedsList(type);
                PreferenceUtils.setString(MyApplication.getContext(), "pop_fields_topic_array",GsonUtils.gson().toJson(list));
            } else {
                list = GsonUtils.parseToList(v,FieldModel.class);
            }
        }else if(type==3){
            String v = PreferenceUtils.getString(MyApplication.getContext(), "pop_fields_group_array");
            if(TextUtils.isEmpty(v)){
                list =  getDefaultFiedsList(type);
                PreferenceUtils.setString(MyApplication.getContext(), "pop_fields_group_array",GsonUtils.gson().toJson(list));
            } else {
                list = GsonUtils.parseToList(v,FieldModel.class);
            }
        }
        return list;
    }

    private static List<FieldModel> getDefaultFiedsList(int type) {
        // Takes the matching list from the stored InitModel, which must exist, marks entries as
        // added, and puts the two system fields in front: "推荐" at index 0 and "同城" at index 1. An
        // unknown type, or a list missing from the model, gives null.
        List<FieldModel> list = null;
        InitModel initModel = AppUtils.getInitMode();
        if (type == 1) {
            list = initModel.hotFields;
        } else if (type == 2) {
            list = initModel.topicField;
        }else if(type==3){
            list = initModel.groupField;
        }
        if (list != null) {
            // Only the first 100 entries get isAdd 1, and entries after index 99 get 0. With fewer
            // than 100 entries the cap shrinks to the list size, so all of them are marked.
            int defaultAddNum = 100;//默认添加数量
            if (defaultAddNum > list.size()) {
                defaultAddNum = list.size();
            }
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isAdd = (i < defaultAddNum ? 1 : 0);
            }

            list.add(0, AppUtils.getRecommentField());
            list.add(1, AppUtils.getRecommentFields());
        }
        return list;
    }

    public static List<String> splitImageUrls(String imgUrls) {
        // Splits on commas and keeps every piece, including empty pieces between adjacent commas;
        // String.split drops trailing empty pieces. Empty input gives an empty list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] urls = imgUrls.split(",");
            for (String url : urls) {
                list.add(url);
            }
        }
        return list;
    }

    public static void parseModelItemType(NewsModel newsModel) {
        // Sets the list item type from the news type. A forwarded item is classified by its source
        // news, so a forwarded video shows as a video.
        NewsModel tmp = newsModel;
        if (newsModel.sourceNewsInfo != null) {
            tmp = newsModel.sourceNewsInfo;
        }
        if (tmp != null) {
            // Mapping: newType 1 or 2 gives item type 1, 3 gives 2, 4 gives 3, and 5 to 7 give 4;
            // any other value falls back to 1.
            if (tmp.newType == 1 || tmp.newType == 2) { //纯文本  ||  转发纯文本
                newsModel.setItemType(1); //新闻类型1文本
            } else if (tmp.newType == 3) {//视频类型
                newsModel.setItemType(2);
            } else if (tmp.newType == 4) {
                newsModel.setItemType(3);
            } else if (tmp.newType == 5 || tmp.newType == 6 || tmp.newType == 7) {
                newsModel.setItemType(4);
            } else {
                newsModel.setItemType(1);
            }
        }
    }

    /**
     * 拼接新闻的领域标签
     */
    public static String parseFieldsIntoNews(NewsModel newsModel) {
        // Writes each field as "#name# ", which leaves a trailing space after the last one. A null
        // or empty field list gives the empty string.
        if (newsModel.fieldList == null || newsModel.fieldList.isEmpty()) {
            return "";
        } else {
            StringBuilder fieldBuilder = new StringBuilder();
            for (NewsModel.FieldListBean bean : newsModel.fieldList) {
                fieldBuilder.append("#" + bean.fieldName + "# ");
            }
            return fieldBuilder.toString();
        }

    }

    public static String parseNumber(int count) {
        // Plain decimal text, with no abbreviation for large counts.
        return String.valueOf(count);
    }

    /**
     * Logs out of the EMClient chat service asynchronously. Success and progress are ignored, and
     * a failure is only logged.
     */
    public static void emLogout() {
        //退出环信
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                //退出成功
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(String.format("环信登录失败：code=%d,message=%s", code, message));
            }
        });
    }

    public static FieldModel getRecommentField() {
        // System entry placed at index 0 of the default field lists: id -1, marked as system and
        // already added.
        FieldModel recommentField = new FieldModel();
        recommentField.name = "推荐";
        recommentField.id = -1;
        recommentField.isSys = 1;
        recommentField.isAdd = 1;
        return recommentField;
    }

    public static FieldModel getRecommentFields() {
        // Second system entry, placed at index 1: id 1, marked as system and already added.
        FieldModel nearField = new FieldModel();
        nearField.name = "同城";
        nearField.id = 1;
        nearField.isSys = 1;
        nearField.isAdd = 1;
        return nearField;
    }

    /** Whether the page is on the app's own server, the host of base_url. */
    public static boolean isOwnServerPage(String url) {
        // Compares the host of base_url with the page's host, case-sensitively; a page URL without
        // a host gives false. base_url itself must parse to a host, or the equals call fails.
        return Uri.parse(MyApplication.getContext().getString(R.string.base_url)).getHost().equals(Uri.parse(url).getHost());
    }

    public static String parseHtmlUrl(String url) {

        StringBuilder urlSb = new StringBuilder(url);

        // The token is read from "user_token", the key that saveUserModel writes together with the
        // user and that logout removes.
        String token = PreferenceUtils.getString(MyApplication.getContext(), "user_token");
        if (!TextUtils.isEmpty(token) && isOwnServerPage(url)) {

            // The token is appended with '&' if the URL already has a query and with '?'
            // otherwise, and it is also set as the Authorization cookie. With no stored token, or
            // for a page that is not on the app's own server, the URL comes back unchanged. url
            // must not be null.
            if (url.contains("?")) {
                urlSb.append("&token=" + token);
            } else {
                urlSb.append("?token=" + token);
            }
            syncCookie(token);
        }
        return urlSb.toString();
    }

    public static String getNewsType(NewsModel newsModel) {
        return "";
    }

    /**
     * 复制文字
     */
    public static boolean copy(String copyStr) {
        // Puts the text on the system clipboard as plain text. Any exception yields false instead
        // of propagating.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static SHARE_MEDIA getPlatformInH5(String type) {
        // Maps the numeric string sent by a web page to a share target: 1 to 5 map to WEIXIN,
        // WEIXIN_CIRCLE, SINA, QQ and QZONE. Other numbers and empty input give null. A
        // non-numeric string throws NumberFormatException from Integer.parseInt.
        SHARE_MEDIA share_media = null;
        int platform = 0;
        if (!TextUtils.isEmpty(type)) {
            platform = Integer.parseInt(type);
            switch (platform) {
                case 1:
                    share_media = SHARE_MEDIA.WEIXIN;
                    break;
                case 2:
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case 3:
                    share_media = SHARE_MEDIA.SINA;
                    break;
                case 4:
                    share_media = SHARE_MEDIA.QQ;
                    break;
                case 5:
                    share_media = SHARE_MEDIA.QZONE;
                    break;
            }
        }
        return share_media;
    }

    public static String getUserFiels(UserModel cur) {
        // Joins the user's field names with "、" and deletes the final separator, so fields A and B
        // give "A、B". cur must not be null; with no fields the result is the empty string.
        if (cur.fields != null && !cur.fields.isEmpty()) {
            StringBuilder nameSb = new StringBuilder();
            for (IdNameModel model : cur.fields) {
                nameSb.append(model.name + "、");
            }
            nameSb.deleteCharAt(nameSb.length() - 1);
            return nameSb.toString();
        } else {
            return "";
        }
    }

    /**
     * 保存课程的进度
     */
    public static void saveCourseProgess(String id, int progess) {
        // Progress is stored per course under "app_course_" + id; saving again overwrites it.
        String key = "app_course_" + id;
        PreferenceUtils.setInt(MyApplication.getContext(), key, progess);
    }

    public static int getCourseProgess(String id) {
        // Returns 0 for a course with no saved progress.
        String key = "app_course_" + id;
        return PreferenceUtils.getInt(MyApplication.getContext(), key, 0);
    }



    /**
     * 退出登录
     */
    public static void logout() {
        //友盟退出
        PushAgent.getInstance(MyApplication.getContext()).deleteAlias(String.valueOf(getUser().id), "zhengying", (isSuccess, message) -> {
        });
        // The push alias is deleted first because it is built from getUser().id, which needs the
        // stored user that is removed below. A user must therefore be logged in when logout is
        // called.
        emLogout();

        // Removing "zy_user" makes isLogin false, and removing "user_token" stops parseHtmlUrl
        // from adding a token. Both happen before the event is posted, so subscribers see the
        // logged-out state.
        PreferenceUtils.remove(MyApplication.getContext(), "zy_user");
        PreferenceUtils.remove(MyApplication.getContext(), "user_token");
        EventBus.getDefault().post(new LoginStatusChangeEvent());

        // Clears the web view's disk cache and all cookies, including the Authorization cookie set
        // by syncCookie.
        AgentWebConfig.clearDiskCache(MyApplication.getContext());
        AgentWebConfig.removeAllCookies();
    }


    public static String getFieldIdByName(List<NewsModel.FieldListBean> fields, String name) {
        // Strips every # from name, so "#tech#" matches the fieldName "tech". Returns the first
        // matching field's id, or null when none matches. name must not be null.
        String s = name.replaceAll("#", "");
        if (fields != null && !fields.isEmpty()) {
            for (NewsModel.FieldListBean bean : fields) {
                if (bean.fieldName.equals(s)) {
                    return bean.fieldId;
                }
            }
        }
        return null;
    }

    public static void shake(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 180};   // 延迟0ms后震动180ms
        vib.vibrate(pattern, -1);           // 不重复
    }

    public static void saveGroupNotificationNumInfo(GroupNotifiNumModel model) {
        // A null model, or one with an empty groupNotice, removes the stored value, so
        // getGroupNotificationNumInfo then returns null.
        if (model == null || TextUtils.isEmpty(model.groupNotice)) {
            PreferenceUtils.remove(MyApplication.getContext(),"group_notification_num_info");
        } else {
            PreferenceUtils.setString(MyApplication.getContext(),"group_notification_num_info", GsonUtils.parseToJson(model));
        }
    }

    public static GroupNotifiNumModel getGroupNotificationNumInfo() {
        String json = PreferenceUtils.getString(MyApplication.getContext(),"group_notification_num_info");
        // Parses the stored JSON directly with Gson; with no stored value the method returns null.
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.gson().fromJson(json,GroupNotifiNumModel.class);
        } else {
            return null;
        }
    }

    public static void setChatIsFirstFromMe(String userId) {
        // Stored per user under "chat_is_first_from_me_" + userId. This class only ever sets the
        // flag to true.
        PreferenceUtils.setBoolean(MyApplication.getContext(),"chat_is_first_from_me_" + userId, true);
    }

    public static boolean isChatFirstFromMe(String userId) {
       return PreferenceUtils.getBoolean(MyApplication.getContext(),"chat_is_first_from_me_" + userId,false);
    }


    public static String getUrlId(String url) {
        String urlId = null;
        url = url.replaceAll("/[?]","");
        try{
            Uri uri = Uri.parse(url.replaceAll("#",""));
            urlId = uri.getQueryParameter("id");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return urlId;
    }
    public static void emLogin(BaseActivity activity,String emchatId, String emchatPwd,UserModel userModel,String token) {
        // Logs in to the EMClient chat service and, on success, completes the app login. Both
        // callbacks post their work with runOnUiThread because it touches the activity and its
        // views.
        EMClient.getInstance().login(emchatId, emchatPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                activity.runOnUiThread(() -> {
                    activity.hideLoading();
                    // Loads groups and conversations into the SDK's local state, then sets the
                    // current user's nickname and avatar for chat.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    ChatUtils.setNickName( EMClient.getInstance().getCurrentUser(),userModel.showUserName);
                    ChatUtils.setHeadIcon( EMClient.getInstance().getCurrentUser(),userModel.headUrl);

                    //直接将数据转成用户信息存入local

                    AppUtils.saveUserModel(userModel, token);
                    //登录成功刷新界面
                    ToastUtils.show("登录成功");
                    //登录成功刷新上个界面
                    EventBus.getDefault().post(new LoginStatusChangeEvent());
                    // These events, like the LoginStatusChangeEvent above, are posted after
                    // saveUserModel, so any subscriber reading getUser or the token already sees
                    // the new session.
                    EventBus.getDefault().post(new ForwardNewsEvent(""));
                    EventBus.getDefault().post(new UmengAddAliasEvent());
                    EventBus.getDefault().post(new WebLoginSucEvent());

                    activity.finishDelay(800);

                    AgentWebConfig.syncCookie("Authorization",token);
                    //全局添加cookie
                    AppUtils.syncCookie(token);
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                //登录失败
                LogUtils.e(String.format("环信登录失败：code=%d,message=%s", code, message));
                // On failure the loading state is cleared and the chat error message is shown; no
                // session is saved.
                activity.runOnUiThread(() -> {
                    activity.hideLoading();
                    ToastUtils.show("登录失败," + message);
                });
            }
        });
    }

    public static void syncCookie(String token) {
        // Stores the token as the web view's Authorization cookie through AgentWebConfig.
        AgentWebConfig.syncCookie("Authorization",token);
    }

    public static void saveUserModel(UserModel userModel,String token) {
        // Writes the user as JSON under "zy_user" and the token under "user_token", the keys that
        // getUser, parseHtmlUrl and logout use.
        PreferenceUtils.setString(MyApplication.getContext(), "zy_user", GsonUtils.parseToJson(userModel));
        PreferenceUtils.setString(MyApplication.getContext(), "user_token", token);
    }

    public static void saveUserModel(UserModel userModel) {
        // Updates only the stored user and leaves the stored token as it is.
        PreferenceUtils.setString(MyApplication.getContext(), "zy_user", GsonUtils.parseToJson(userModel));
    }

    public static String getFocusText(int focusState) {
        // State 3 reads as mutual follow and 1 as followed; every other value gives the "+ 关注"
        // button text.
        String content = "+ 关注";
        if (focusState == 3) {
            content = "互相关注";
        } else if (focusState == 1) {
            content = "已关注";
        }
        return content;
       }

    public static String getFocusText2(int focusState) {
        // Same mapping as getFocusText, but the default text has no leading "+ ".
        String content = "关注";
        if (focusState == 3) {
            content = "互相关注";
        } else if (focusState == 1) {
            content = "已关注";
        }
        return content;
    }

    public static void pauseMusic(Context context) {
        // Pauses other players only while music is playing, by requesting transient audio focus
        // with no listener. This method does not release the focus afterwards.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isMusicActive()) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public static void groupStartMemberAct(Context context, SocietyGroupModel infoModel) {
        // Opens the member list only for a non-null group and a logged-in user. The owner and
        // group admins get both edit and delete rights; other members may edit only when the group
        // allows invites.
        if (infoModel != null&&AppUtils.isLogin()) {
            //编辑状态还是删除状态
            boolean isEdit = false;
            boolean isDeleteStatus = false;
            String curUserId = String.valueOf(AppUtils.getUser().id);
            // The owner check compares the stored user id, as a string, with owner.userid.
            if (infoModel.owner != null && curUserId.equals(infoModel.owner.userid)) {
                isDeleteStatus = true;
                isEdit = true;
            } else {
                isEdit = infoModel.allowinvites;
            }
            // Admins are checked only when the user is not the owner; the first matching admin
            // grants both rights.
            if (!isDeleteStatus) {
                if (infoModel.adminGroupList != null) {
                    for (MemberModel model : infoModel.adminGroupList) {
                        if (curUserId.equals(model.userid)) {
                            isDeleteStatus = true;
                            isEdit = true;
                            break;
                        }
                    }
                }
            }
            // The list passed on runs owner first, then admins, then ordinary members; null parts
            // are skipped.
            List<MemberModel> dList = new ArrayList<>();
            if (infoModel.owner != null) {
                dList.add(infoModel.owner);
            }
            if (infoModel.adminGroupList != null) {
                dList.addAll(infoModel.adminGroupList);
            }
            if (infoModel.memberList != null) {
                dList.addAll(infoModel.memberList);
            }

            MemberListActivity.startActivity(context, infoModel.groupId, isEdit, isDeleteStatus, dList);
        }
    }

    public static String getLocationJob(String location, String job) {
        // Joins location and job with no separator; either one may be empty or null.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(location)) {
            sb.append("" + location);
        }
        if (!TextUtils.isEmpty(job)) {
            sb.append(job);
        }
        return sb.toString();
    }

    public static String getLocationJob2(String location, String job) {
        // Adds a space after the location, so with no job the result ends in that space.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(location)) {
            sb.append(location + " ");
        }
        if (!TextUtils.isEmpty(job)) {
            sb.append(job);
        }
        return sb.toString();
    }

    public static void homeCourse(List<HomeCourseModel> list) {
        // Caches the home course list as JSON under "is_home_course"; getHomeCourse reads it back,
        // or returns null when it is absent.
        PreferenceUtils.setString(MyApplication.getContext(), "is_home_course", GsonUtils.parseToJson(list));
    }

    public static List<HomeCourseModel> getHomeCourse() {
        String user = PreferenceUtils.getString(MyApplication.getContext(), "is_home_course");
        return TextUtils.isEmpty(user) ? null : GsonUtils.parseToList(user, HomeCourseModel.class);
    }

    public static void clickAdvertiseView(Activity activity, AdvertiseModel model) {
        // The "status_boolean" flag is reset to false on every click, even when the model is null
        // or has no image.
        PreferenceUtils.setBoolean(activity, "status_boolean", false);
        if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
            // Internal links (type 0) branch on inLinkType: 0 opens the details page with the
            // login token added by parseHtmlUrl, 2 opens the course list for inLinkId, and 1
            // fetches the chapter first.
            if (model.type == 0) { //内部链接
                if (model.inLinkType == 0 && !TextUtils.isEmpty(model.infoUrl)) {//活动详情
                    activity.startActivity(WebActivity.getIntent(activity, "详情", parseHtmlUrl(model.infoUrl), true, true));
                } else if (model.inLinkType == 2) {//课程
                    activity.startActivity(CourseListActivity.getIntent(activity, String.valueOf(model.inLinkId)));
                } else if (model.inLinkType == 1) {//文章
                    HttpParam param = new HttpParam();
                    param.put("id", model.inLinkId);
                    // On a successful response that contains a course model, a one-item playlist
                    // starts in the floating player at index 0 and the voice screen opens. A
                    // failed request or a missing model does nothing.
                    RxManager.http(RetrofitUtils.getApi().chapterInfo(param), httpModel -> {
                        if (httpModel.success()) {
                            CourseListModel cModel = httpModel.dataToObject(CourseListModel.class);
                            if (cModel != null) {
                                List<CourseListModel> listmodel = new ArrayList<>();
                                listmodel.add(cModel);
                                FloatingView.get().play(activity, listmodel, 0, "http://cdn.example/upload/course-cover.jpg");
                                activity.startActivity(new Intent(activity, CourseVoiceActivity.class));
                            }
                        }
                    });
                }

            } else if (model.type == 1) { //  外链
                if (!TextUtils.isEmpty(model.outLink)) {
                    // External links (type 1) open exactly as given, without parseHtmlUrl, so no
                    // token is attached; an empty link does nothing.
                    activity.startActivity(WebActivity.getIntent(activity, "详情", model.outLink, true, false));
                }
            }
        }
    }


    public static Badge QBadgeView(TextView title) {
        // Binds a QBadgeView to the text view at its end, centred vertically. The true flags make
        // the text size of 10 and the padding of 4 dp values.
        Badge badge = new QBadgeView(MyApplication.getContext()).bindTarget(title);
        badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        badge.setBadgeTextSize(10, true);
        badge.setBadgePadding(4, true);
        return badge;
    }
}
