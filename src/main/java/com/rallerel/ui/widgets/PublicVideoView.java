/*
 * Shows one chosen video as a thumbnail with its duration and with delete, play and modify
 * controls, or a tip view when no video is set. loadPath reads the duration and a frame on an IO
 * thread with FFmpegMediaMetadataRetriever. It then updates the label and image on the main
 * thread, and a supplied cover URL takes precedence over the extracted frame. The frame is kept in
 * videoThumbBitmap: getThumb saves it to a file on demand, and loading again, delete and release
 * recycle it. Delete resets all state, removes "save.mp4" through FileUtil and posts a DeleteEvent
 * on the default EventBus.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.StyleableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.event.DeleteEvent;
import com.rallerel.ui.activity.VideoPreviewActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.FileUtil;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class PublicVideoView extends BaseView {

    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvVideoTime)
    TextView tvVideoTime;
    @BindView(R.id.ivVideoDelete)
    ImageView ivVideoDelete;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.vVideo)
    RelativeLayout vVideo;
    @BindView(R.id.tvTip)
    View tvTip;
    @BindView(R.id.modify)
    TextView modify;
    /**
     * Frame from the latest load, owned by this view; it is recycled when replaced, on delete and
     * on release.
     */
    private Bitmap videoThumbBitmap;
    /**
     * thumb caches the cover: either the URL passed to loadPath or the file path returned by
     * AppUtils.saveBitmap; loading and delete reset it to null.
     */
    private String videoPath, thumb;
    /**
     * Duration as reported by the retriever's duration metadata; 0 means it is unknown or could
     * not be read.
     */
    private long videoTime;

    public PublicVideoView(Context context) {
        super(context);
    }

    public PublicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublicVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_publish_video;
    }

    @Override
    protected void initView(TypedArray array) {

    }

    @Override
    protected
    @StyleableRes
    int[] getStyleResId() {
        return new int[0];
    }


    /**
     * 加载视频文件
     */
    public void loadPath(String path, String feng) {
        // The path is stored before the asynchronous work, so getVideoPath and preview see it even
        // while the thumbnail is still loading.
        videoPath = path;
        ivVideoDelete.setVisibility(VISIBLE);
        ivPlay.setVisibility(VISIBLE);
        tvVideoTime.setVisibility(VISIBLE);
        modify.setVisibility(VISIBLE);
        tvTip.setVisibility(GONE);
        // Clearing these first keeps a previous video's duration or cover from surviving a failed
        // extraction.
        videoTime = 0;
        thumb = null;
        // videoTime is written on the IO thread here and read later in the subscriber on the main
        // thread.
        Observable.create(subscriber -> {
            FFmpegMediaMetadataRetriever mmr = null;
            Bitmap frame = null;
            try {
                mmr = new FFmpegMediaMetadataRetriever();
                mmr.setDataSource(getContext(), Uri.parse(path));
                String time = mmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
                frame = mmr.getFrameAtTime();
                // An empty duration leaves videoTime at 0, and the time label is then cleared.
                if (!TextUtils.isEmpty(time)) {
                    videoTime = Long.parseLong(time);
                }
            } catch (Exception e) {
                // On any failure frame stays null (or holds what was read before the failure), and
                // the video is still emitted below so the UI updates.
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the native retriever on the failure path as well.
                if (mmr != null) {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Exactly one value is emitted, possibly null; the subscriber handles null with the
            // transparent placeholder.
            subscriber.onNext(frame);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The previous frame is swapped out and recycled here, on the main thread,
                    // after the image view has been given its new content.
                    Bitmap old = videoThumbBitmap;
                    videoThumbBitmap = (Bitmap) o;
                    if (videoTime > 0) {
                        tvVideoTime.setText(AppUtils.parseVideoTime(videoTime));
                    } else {
                        tvVideoTime.setText("");
                    }
                    // A non-empty cover URL is also stored in thumb, so getThumb returns it
                    // without saving the extracted frame.
                    if (!TextUtils.isEmpty(feng)) {
                        thumb = feng;
                        GlideUtils.loadImage(ivVideo, feng);
                    } else if (videoThumbBitmap != null) {
                        ivVideo.setImageBitmap(videoThumbBitmap);
                    } else {
                        ivVideo.setImageResource(R.drawable.shape_transparency);
                    }
                    // The identity check keeps the bitmap just assigned from being recycled.
                    if (old != null && old != videoThumbBitmap) {
                        old.recycle();
                    }
                });
    }

    /**
     * The reference is kept after recycling, so getThumb relies on its isRecycled check to avoid
     * saving a recycled bitmap.
     */
    public void release() {
        if (videoThumbBitmap != null) {
            videoThumbBitmap.recycle();
        }
    }

    /**
     * Only the path is cleared; the image, the controls and thumb stay as they are, and a later
     * tap on the image opens selection instead of preview.
     */
    public void release1() {
        videoPath = null;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @OnClick(R.id.ivVideo)
    public void preview() {
        // The host context must be an Activity for both branches; the else branch casts it and
        // passes the current path, which is empty here.
        if (!TextUtils.isEmpty(videoPath)) {
            VideoPreviewActivity.startActivity(context, videoPath, false);
        } else {
            AppUtils.videoSelect((Activity) context, getVideoPath());
        }
    }

    /**
     * 获取视频封面
     */
    public String getThumb() {
        // Without a supplied cover, once the frame has been recycled or cleared by delete, there
        // is no cover to save.
        if (TextUtils.isEmpty(thumb) && (videoThumbBitmap == null || videoThumbBitmap.isRecycled())) {
            return null;
        }
        // The frame is saved only once; the returned path is cached in thumb, and later calls
        // return it until the next load or delete.
        if (TextUtils.isEmpty(thumb)) {
            thumb = AppUtils.saveBitmap(videoThumbBitmap);
        }
        return thumb;
    }

    @OnClick({R.id.ivVideoDelete, R.id.modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivVideoDelete:
                // The placeholder is set before the bitmap is recycled, so the image view never
                // draws a recycled bitmap.
                ivVideo.setImageResource(R.drawable.shape_transparency);
                if (videoThumbBitmap != null) {
                    videoThumbBitmap.recycle();
                    videoThumbBitmap = null;
                }
                videoPath = null;
                thumb = null;
                // A fixed file name is deleted, whatever videoPath held.
                FileUtil.deletefile("save.mp4");
                ivVideoDelete.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                tvVideoTime.setVisibility(GONE);
                modify.setVisibility(GONE);
                tvTip.setVisibility(VISIBLE);
                // Listeners are told after the view is already back in its empty state.
                EventBus.getDefault().post(new DeleteEvent());
                break;
            case R.id.modify:
                // The host context must be an Activity because of the cast.
                AppUtils.pictureSelect((Activity) context, 8, false, 1, null);
                break;
        }
    }
}
