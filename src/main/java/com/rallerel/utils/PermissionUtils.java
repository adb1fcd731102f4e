/*
 * Requests runtime permissions through RxPermissions and turns each result into an
 * OnPermissionListener call or a TipDialog. A grant calls the listener with true. A denial that
 * can still be asked again shows a dialog: confirming requests again, and cancelling reports
 * false. A never-ask-again denial shows a settings hint with no cancel button. The location
 * request can skip that hint and report false instead, while the audio request always shows the
 * hint and then never calls the listener.
 */
package com.rallerel.utils;

import android.Manifest;
import android.app.Activity;

import com.rallerel.inter.OnPermissionListener;
import com.rallerel.ui.dialog.TipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtils {

    /**
     * 定位权限
     */
    public static void requestLocationPermission(Activity activity, boolean showRejectDialog,
                                                 OnPermissionListener listener) {
        // requestEach emits one Permission result for each requested permission; here only one
        // permission is asked, so the subscriber handles a single result.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        if (listener != null) {
                            listener.call(true);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        showTipDialog(activity,
                                getPermissionTip(activity, "定位"),
                                new TipDialog.OnCallListener() {
                                    @Override
                                    public void call(boolean sure) {
                                        if (sure) {
                                            // Confirming restarts the whole request with the same
                                            // arguments, so the user can be asked repeatedly until
                                            // they grant, cancel or choose never-ask-again.
                                            requestLocationPermission(activity, showRejectDialog, listener);
                                        } else {
                                            if (listener != null) {
                                                listener.call(false);
                                            }
                                        }
                                    }
                                });
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        if (showRejectDialog) {
                            // The hint dialog gets a null listener, so on this path the caller's
                            // listener is not called.
                            showTipDialog(activity, getPermissionOpenTip(activity, "定位"), false, null);
                        } else {
                            if (listener != null) {
                                listener.call(false);
                            }
                        }
                    }
                });
    }

    /**
     * This overload always shows the settings hint on a never-ask-again denial.
     */
    public static void requestLocationPermission(Activity activity, OnPermissionListener listener) {
        requestLocationPermission(activity, true, listener);
    }

    /**
     * 录音权限
     */
    public static void requestAudioPermission(Activity activity, OnPermissionListener listener) {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        if (listener != null) {
                            listener.call(true);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        showTipDialog(activity,
                                getPermissionTip(activity, "录音"),
                                new TipDialog.OnCallListener() {
                                    @Override
                                    public void call(boolean sure) {
                                        if (sure) {
                                            // Same retry loop as the location request.
                                            requestAudioPermission(activity, listener);
                                        } else {
                                            if (listener != null) {
                                                listener.call(false);
                                            }
                                        }
                                    }
                                });
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        showTipDialog(activity, getPermissionOpenTip(activity, "录音"), false, null);
                    }
                });
    }


    /**
     * 获取提示信息
     *
     * @param permissionName 权限名称
     * @return
     */
    private static String getPermissionTip(Activity activity, String permissionName) {
        // Builds the dialog text from the permission name and the application name.
        return "需要开启" + permissionName + "权限，以正常使用 "
                + AppUtils.getApplicationName(activity)
                + " 功能";
    }

    /**
     * 获取跳转提示信息
     *
     * @param permissionName 权限名称
     * @return
     */
    private static String getPermissionOpenTip(Activity activity, String permissionName) {
        // Tells the user which system settings path, under the app's name, turns the permission
        // on.
        return "在设置-应用-" + AppUtils.getApplicationName(activity) + "-权限中开启" + permissionName + "权限，以正常使用 "
                + AppUtils.getApplicationName(activity)
                + " 功能";
    }

    /**
     * 显示提示弹窗
     *
     * @param content 显示内容
     */
    private static void showTipDialog(Activity activity,
                                      String content,
                                      TipDialog.OnCallListener listener) {
        // This overload always shows the cancel button.
        showTipDialog(activity, content, true, listener);
    }

    /**
     * 显示提示弹窗
     *
     * @param content 显示内容
     */
    private static void showTipDialog(Activity activity,
                                      String content,
                                      boolean showCancel,
                                      TipDialog.OnCallListener listener) {
        TipDialog dialog = new TipDialog(activity)
                .setContent(content)
                .setOnSelectListener(listener);
        if (!showCancel) {
            // Only the never-ask-again settings hint hides the cancel button.
            dialog.hideCancelView();
        }
        dialog.show();
    }
}
