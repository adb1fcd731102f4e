/*
 * Shows a web page in a WebView and lets a logged-in user capture it as an image to share.
 * initView reads the page address from the launching Intent, configures and loads the WebView, and
 * puts an icon in the title bar. Tapping the icon sends a logged-out user to PhoneLoginActivity.
 * For a logged-in user it builds a Screenshot of the WebView; the success callback writes the
 * bitmap to external storage as a JPEG and then opens ShareDialogIcon with the same bitmap.
 */
package com.rallerel.ui.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.dialog.ShareDialogIcon;
import com.rallerel.ui.widgets.lib.Screenshot;
import com.rallerel.ui.widgets.lib.callback.SimpleScreenshotListener;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.io.FileOutputStream;

public class WebShotActivity extends BaseActivity {
    /**
     * ButterKnife fills this field through WebShotActivity_ViewBinding, which looks the view up by
     * R.id.mWeb and throws if the layout lacks it.
     */
    @BindView(R.id.mWeb)
    WebView mWeb;
    /**
     * Page address taken from the "url" Intent extra; it is null when the extra is missing.
     */
    private String url;
    private Screenshot screenshot;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_web_shot;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        titleView.setTitle("排行榜");
        mWeb.setDrawingCacheEnabled(true);//允许截图
        mWeb.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its declared viewport
        // width and then zooms out so the full width fits on screen.
        mWeb.getSettings().setUseWideViewPort(true);
        mWeb.getSettings().setLoadWithOverviewMode(true);
        mWeb.getSettings().setAllowFileAccess(true);

        mWeb.getSettings().setAppCacheEnabled(true);
        // Loading comes after every setting above, so the first page load already uses them.
        mWeb.loadUrl(url);
        titleView.setRightImage(R.drawable.img_m9);
        // Each tap checks login first, so only logged-in users can reach the screenshot and share
        // flow.
        titleView.setRightImageClickListener(v -> {
                    //截屏
                    if (!AppUtils.isLogin()) {
                        startActivity(PhoneLoginActivity.class);
                    } else {
                        // A new Screenshot is built and started on every tap; each capture is
                        // handled through its own listener.
                        new Screenshot.Builder(this)
                                .setTarget(mWeb)
                                .setScreenshotType(true)
                                .setScreenshotListener(new SimpleScreenshotListener() {
                                    @Override
                                    public void onSuccess(Bitmap bitmap, final boolean isLongScreenshot) {
                                        try {
                                            //保存截图到外部存储
                                            File appDir = new File(Environment.getExternalStorageDirectory() + "/testpic/app");
                                            // The boolean result is ignored. If the directory
                                            // still does not exist, the FileOutputStream below
                                            // throws and the catch block reports the failure.
                                            appDir.mkdirs();
                                            // The file name is fixed, so each new capture
                                            // overwrites the previous share.jpg.
                                            String saveImgPath = Environment.getExternalStorageDirectory().getPath() + "/testpic/app/share.jpg";
                                            FileOutputStream fos = new FileOutputStream(saveImgPath);
                                            // Quality 100 is the highest JPEG setting. JPEG has no
                                            // alpha channel, so any transparency in the bitmap is
                                            // lost in the saved file.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                            fos.close();

                                            Log.e("MainActivity", "onSuccess");
                                            // The share dialog opens only after the file is
                                            // written. Any exception before this line is logged
                                            // and shown to the user as a short message, and then
                                            // no dialog appears.
                                            new ShareDialogIcon(activity, AppUtils.getUser().id, 1, bitmap).show();

                                        } catch (Exception e) {
                                            LogUtils.e("eee", e.getMessage());
                                            Toast.makeText(activity, "截图保存失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFail(int code, String errorInfo) {
                                        // A failed capture is only logged; the user gets no
                                        // message.
                                        Log.e("MainActivity", "onFail = " + errorInfo);
                                    }

                                    @Override
                                    public void onPreStart() {
                                        Log.e("MainActivity", "onPreStart");
                                    }
                                })
                                .build()
                                .start();
                    }

                }
        );
    }

}
