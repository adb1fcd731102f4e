/*
 * Runs a QR scanning screen built on CaptureActivity, adding a status-bar spacer, a scan frame
 * size and offset, and a second path that decodes a picture from the album. Camera results and
 * album pictures both end in scanResult. scanResult shows the text as a toast, opens a screen
 * picked from three by a random number, and then finishes with a delay.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.plugin.zxing.CaptureActivity;
import com.rallerel.plugin.zxing.utils.QRCodeUtils;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class ScanQrcodeActivity extends CaptureActivity {

    @BindView(R.id.vStatus)
    View vStatus;

    @Override
    protected void initView() {
        super.initView();
        // vStatus is sized to the status bar because the overrides below turn off fitting and
        // status-bar handling.
        StatusBarUtils.setStatusHightView(activity, vStatus);
    }

    @Override
    protected float getRectWidthAndHeight() {
        // The scan frame's width and height come from one dimension resource, so the frame is
        // square.
        return getResources().getDimension(R.dimen.scan_qrcode_recent_width);
    }

    @Override
    protected int getRectTopOffsetPercent() {
        return 4;
    }

    @Override
    protected void scanResult(String result) {
        LogUtils.e("\u626b\u7801\u7ed3\u679c\uff1a" + result);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("\u65e0\u6cd5\u8bc6\u522b\u4e8c\u7ef4\u7801");
        } else {
            ToastUtils.show(result);

            int random = AppUtils.getRandom(1, 4);
            if (random == 1) {
                startActivity(PersonDetailActivity.class);
            } else if (random == 2) {
                startActivity(GroupInfoActivity.class);
            } else if (random == 3) {
                startActivity(PcLoginConfirmActivity.class);
            }
            finishDelay();
        }
    }


    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_qrcode;
    }


    @OnClick({R.id.vAlbum, R.id.vBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vAlbum:
                AppUtils.pictureSelect(activity, false, 1, null);
                break;
            case R.id.vBack:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188: picture selector request code
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Only the first selected picture is decoded. The loading view stays up until the
            // decode callback, and then the text goes through scanResult just as a camera scan
            // does.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && !localMedias.isEmpty()) {
                String path = localMedias.get(0).getPath();
                showLoading();
                QRCodeUtils.recognizeQrcode(path, str -> {
                    hideLoading();
                    scanResult(str);
                });
            }
        }
    }
}
