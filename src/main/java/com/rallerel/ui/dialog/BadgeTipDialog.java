/*
 * Shows one badge: its name, "+effect" line, condition text, earned date and a bright or dark
 * image, together with AppUtils.getUser()'s name and head image and a QR code built from
 * initMode.downZyUrl. The share button draws layouts_image into a bitmap and tries to save it as a
 * JPEG on external storage. It then opens ShareDialog1Icon with that bitmap whether or not the
 * save worked. For an owned badge the badge button calls updateUserBadge, posts a BadgeEvent on
 * EventBus and closes; otherwise it shows a ToastUtils message and closes.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.event.BadgeEvent;
import com.rallerel.model.BadgeModel;
import com.rallerel.model.InitModel;
import com.rallerel.plugin.zxing.utils.QRCodeUtils;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BadgeTipDialog extends BaseDialog {


    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBadge)
    TextView tvBadge;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    /**
     * Sent as badgeId when the badge button is pressed.
     */
    private final String id;
    /**
     * Decides between the server call and the message in onViewClicked.
     */
    private final boolean obtains;
    @BindView(R.id.tvTeffect)
    TextView tvTeffect;
    @BindView(R.id.tvHeadName)
    TextView tvHeadName;
    @BindView(R.id.iconImg)
    ImageView iconImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.erWM)
    ImageView erWM;
    @BindView(R.id.layouts_image)
    View layout_image;
    @BindView(R.id.head_Icon)
    ImageView head_Icon;

    public BadgeTipDialog(Activity activity, String ids, BadgeModel badgeModel, boolean wear, boolean obtain, String name) {
        super(activity);
        id = ids;
        obtains = obtain;
        // Bound views are usable here because the BaseDialog constructor has already set the
        // content view and run ButterKnife.
        tvName.setText(name);
        if (wear )
            tvBadge.setText("取消佩戴");
        // The earned date is shown only for an obtained badge.
        if (badgeModel.isObtain()) {

            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(timestamp2ymd(badgeModel.getCreateTime()));
        }
        else
            tvTime.setVisibility(View.GONE);


        tvTeffect.setText("+" + badgeModel.getEffect() + "影响力");
        tvInfo.setText(badgeModel.getConditionName());
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Both image views get the same URL: the bright one once obtained, the dark one otherwise.
        if (badgeModel.isObtain()) {
            GlideUtils.loadHeadIcon(ivIcon, badgeModel.getBrightImgUrl());
            GlideUtils.loadHeadIcon(iconImg, badgeModel.getBrightImgUrl());
        } else {
            GlideUtils.loadHeadIcon(ivIcon, badgeModel.getDarkImgUrl());
            GlideUtils.loadHeadIcon(iconImg, badgeModel.getDarkImgUrl());
        }

        tvHeadName.setText(AppUtils.getUser().showUserName);
        GlideUtils.loadHeadIcon(head_Icon, AppUtils.getUser().headUrl);
        title_text.setText(badgeModel.getName());


        final InitModel initMode = AppUtils.getInitMode();
        erWM.setImageBitmap(QRCodeUtils.createQRImage(initMode.downZyUrl, 80));

        // 70 percent of the screen width, e.g. (int)(70 * 1080 * 0.01) = 756 px on a 1080 px wide
        // display.
        setWidthPercent(70);
    }

    /**
     * Formats with the default locale and time zone as a four-digit year, two-digit month and
     * two-digit day joined by hyphens; a new SimpleDateFormat is built on every call.
     */
    public static String timestamp2ymd(Date timestamp) {
        //将时间转换为日期格式的字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(timestamp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_badge_tip;
    }

    @OnClick({R.id.ivDelete, R.id.tvBadge, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivShare:
                /**获取一个View的缓存视图*/
                Bitmap bitmap = loadBitmapFromView(layout_image);

                // The bitmap is created before the try block, so the share dialog below still
                // receives it when saving fails.
                try {
                    //以当前日期作为保存图片的名字
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String date = df.format(new java.util.Date());
                    // The same timestamp string is stored under the preference key date and used
                    // as the file name prefix.
                    PreferenceUtils.setString(activity, "date", date);

                    File appFile = new File(Environment.getExternalStorageDirectory() +
                            "/testpics/app");
                    // mkdirs creates the folder and any missing parents; if the path still cannot
                    // be written, FileOutputStream throws and the catch below logs it.
                    appFile.mkdirs();
                    //保存分享的图片路径
                    String fileName = Environment.getExternalStorageDirectory().getPath() +
                            "/testpics/app/" + date + "shares.jpg";
                    FileOutputStream fos = new FileOutputStream(fileName);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                } catch (Exception e) {

                    // Any failure while saving is only logged.
                    LogUtils.e("eee", e.getMessage());
                }
                new ShareDialog1Icon(activity, AppUtils.getUser().id, 1, bitmap).show();


                break;
            case R.id.ivDelete:
                dismiss();
                break;
            case R.id.tvBadge:
                if (obtains) {
                    HttpParam param = new HttpParam();
                    param.put("badgeId", id);
                    RxManager.http(RetrofitUtils.getApi().updateUserBadge(param), false, (HttpModel model) -> {
                        // On success the label switches between its two texts, a BadgeEvent goes
                        // to EventBus subscribers, and the dialog closes; a failed response
                        // changes nothing.
                        if (model.success()) {
                            if (tvBadge.getText().toString().equals("佩戴徽章"))
                                tvBadge.setText("取消徽章");
                            else
                                tvBadge.setText("佩戴徽章");

                            EventBus.getDefault().post(new BadgeEvent());
                            dismiss();
                        }
                    });
                } else {
                    ToastUtils.show("暂无当前徽章");
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected boolean isShowScaleAnimator() {
        return true;
    }

    /**
     * 将view 转换为bitmap
     *
     * @param v 需要转换的view
     */
    private Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }

        // RGB_565 has no alpha channel, so transparent areas come out opaque; a view with zero
        // width or height makes createBitmap throw IllegalArgumentException.
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset places the view's visible area at the bitmap
        // origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

}
