/*
 * Fetches share info for share type 1 and shows its viewUrl as a QR code. Long-pressing the code
 * offers to save it as a JPEG in the DCIM folder, and the share buttons pass the fetched title,
 * content, image and link to ShareUtils. The share buttons do nothing until the fetch has
 * succeeded and httpShareModel is set.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.HttpShareModel;
import com.rallerel.plugin.zxing.utils.QRCodeUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ShareUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 邀请页面
 */

public class InviteActivity extends BaseActivity {

    @BindView(R.id.ivQrcode)
    ImageView ivQrcode;

    private HttpShareModel httpShareModel;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_invite;
    }

    @Override
    protected void initView() {
        loadData();
        // The loading view's refresh action runs the same request again after an error.
        vLoading.setRefreshListener(v -> loadData());
    }

    private void loadData() {
        vLoading.loading();
        HttpParam param = new HttpParam();
        // The id is sent empty, and shareType is fixed at 1.
        param.put("id", "");
        param.put("shareType", 1);
        RxManager.http(RetrofitUtils.getApi().getShareInfo(param), false, model -> {
            if (model.success()) {
                httpShareModel = model.dataToObject(HttpShareModel.class);
                // The QR size is the ImageView's current width, so the code is drawn at the size
                // the view has when the response arrives.
                ivQrcode.setImageBitmap(QRCodeUtils.createQRImage(httpShareModel.viewUrl, ivQrcode.getWidth()));

                // A second bitmap is built from the same URL and captured by the long-click
                // listener; that bitmap is the one saved.
                final Bitmap qrImage = QRCodeUtils.createQRImage(httpShareModel.viewUrl, ivQrcode.getWidth());
                vLoading.success();

                // The listener is set again on every successful load, and each time it replaces
                // the previous one.
                ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (!TextUtils.isEmpty(httpShareModel.viewUrl)) {
                            StrListBottomDialog dialog = new StrListBottomDialog(activity, StrUtils.getSaveImages(), new StrListBottomDialog.OnSelectListener() {
                                @Override
                                public void select(int position, String str) {
                                    switch (position) {
                                        case 0:
                                            // The file name is the current time as fourteen digits
                                            // (yyyyMMddHHmmss) plus ".JPEG", so saves made in
                                            // different seconds do not overwrite each other.
                                            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                                            saveBitmap(qrImage, df.format(new Date()) + ".JPEG");
                                            break;
                                    }
                                }
                            });
                            dialog.show();
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } else {
                vLoading.error();
            }
        });
    }


    public void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName;
        File file;
        // Only one brand check writes into DCIM/Camera; every other branch, including the default,
        // writes straight into DCIM under external storage.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else if (Build.BRAND.equals("Huawei")) { //华为
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        } else if (Build.BRAND.equals("ZTE")) {  //中兴
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        } else if (Build.BRAND.equals("Letv")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        } else if (Build.BRAND.equals("HONOR")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        file = new File(fileName);
        // An existing file with the same name is deleted first, so the save replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The success toast and the MediaStore insert happen only when compression succeeds.
            // Other I/O exceptions are only printed.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
                ToastUtils.show("保存图片成功");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存图片失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close() may run a second time after the success path; any IOException it throws is
            // only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The media-scan broadcast is sent unless the file could not be opened.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }


    @OnClick({R.id.vWechat, R.id.vWechatCircle, R.id.vSina, R.id.vQzone, R.id.vQQ})
    public void onViewClicked(View view) {
        // Each button maps to one share target; media stays null for any other view, and nothing
        // is shared.
        SHARE_MEDIA media = null;
        switch (view.getId()) {
            case R.id.vWechat:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.vWechatCircle:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.vSina:
                media = SHARE_MEDIA.SINA;
                break;
            case R.id.vQzone:
                media = SHARE_MEDIA.QZONE;
                break;
            case R.id.vQQ:
                media = SHARE_MEDIA.QQ;
                break;
        }
        if (media != null) {
            if (httpShareModel != null) {
                // Ignored while httpShareModel is null, that is, before loadData has succeeded.
                ShareUtils.share(activity, media, httpShareModel.title, httpShareModel.cotent, httpShareModel.imageUrl, httpShareModel.viewUrl);
            }
        }
    }


}
