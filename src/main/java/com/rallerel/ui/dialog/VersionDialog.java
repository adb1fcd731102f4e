/*
 * Update prompt that shows the release notes and then either records a skipped version or
 * downloads the new APK through the system DownloadManager. Back and outside taps are disabled for
 * every type. Type 1 also hides the cancel button, so the only way to close the dialog is the
 * upgrade button. The download id is saved in default shared preferences under
 * "extra_download_id", and the file goes to the app's external downloads folder.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.model.VersionModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

/**
 * 升级对话框
 */
public class VersionDialog extends BaseDialog {

    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * 1 marks a forced update that hides the cancel button; any other value keeps it.
     */
    private final int type;
    private VersionModel model;

    public VersionDialog(Activity activity, VersionModel model, int type) {
        super(activity);
        this.model = model;
        this.type = type;
        init();
    }

    /**
     * Uses findViewById and the bound tvContent, so it relies on the layout from getLayoutId
     * already being in place when the superclass constructor returns.
     */
    private void init() {
        if (type == 1) {//强制 取消不可用
            Button vCancel = findViewById(R.id.vCancel);
            vCancel.setVisibility(View.GONE);
            Button vSure = findViewById(R.id.vSure);
            // Relabels the confirm button "upgrade now".
            vSure.setText("立即升级");
        }
        setWidthPercent(80);
        setCanceledOnTouchOutside(false);
        // Cancel is off for every type, so only the buttons close the dialog.
        setCancelable(false);
        tvContent.setText(model.content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version;
    }

    @OnClick({R.id.vCancel, R.id.vSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCancel:
                // Stores the offered appCode under "version" so this release is recorded as
                // skipped.
                PreferenceUtils.setInt(activity, "version", model.appCode);//忽略这条版本
                dismiss();
                break;
            case R.id.vSure:
                // An empty apkUrl shows an "upgrade failed" toast, and the dialog still dismisses
                // below.
                if (!TextUtils.isEmpty(model.apkUrl)) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(model.apkUrl));
                    // Allows Wi-Fi and mobile data; roaming is turned off separately below.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    // The notification visibility call is made only on API 11 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    }
                    request.setTitle(AppUtils.getApplicationName(activity));
                    request.setDescription("正在下载最新版本");
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setAllowedOverRoaming(false);
                    //设置文件存放目录
                    int random = (int) ((Math.random() * 900) + 100);
                    request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "v" + model.appCode + "_" + random + ".apk");
                    DownloadManager downManager = (DownloadManager) activity.getSystemService(activity.DOWNLOAD_SERVICE);
                    // enqueue returns this download's id; commit writes it synchronously before
                    // the toast appears.
                    long id = downManager.enqueue(request);
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                    sp.edit().putLong("extra_download_id", id).commit();
                    // The toast says the download runs in the background and will install
                    // automatically when done.
                    ToastUtils.show("正在后台下载，完成后自动运行安装");
                }else {
                    ToastUtils.show("升级失败");
                }
                dismiss();
                break;
        }
    }
}
