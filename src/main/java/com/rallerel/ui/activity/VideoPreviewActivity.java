/*
 * Plays a single video whose URL and full-screen flag arrive as Intent extras written by
 * startActivity. A worker thread grabs a frame with FFmpegMediaMetadataRetriever and posts it to
 * the player's thumb view while playback starts at once. Pause and resume are forwarded to
 * GSYVideoManager, and onDestroy releases all videos and recycles the grabbed bitmap.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rallerel.base.BaseActivity;
import com.rallerel.ui.widgets.PreviewGSYVideoPlayer;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoPreviewActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    PreviewGSYVideoPlayer player;
    /**
     * When true, back closes the screen without asking the player.
     */
    private boolean startFullScreen;
    private String url;
    /**
     * Written on the worker thread and recycled on the main thread in onDestroy.
     */
    private Bitmap videoThumbBitmap;


    @Override
    protected int getLayoutViewId() {
        return R.layout.act_video_preview;
    }

    /**
     * The extra keys "url" and "startFullScreen" must match the ones initView reads.
     */
    public static void startActivity(Context context, String url, boolean startFullScreen) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("startFullScreen", startFullScreen);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        // Defaults to false when the extra is absent.
        startFullScreen = getIntent().getBooleanExtra("startFullScreen", false);
        player.setStartFullScreen(startFullScreen);
        player.setUp(url, true, "");
        player.initCommonParam();
        player.getBackButton().setVisibility(View.GONE);
        player.hideBottomProgressBar();

        // The first frame is grabbed off the main thread, as a remote video is opened for it. If
        // the grab fails, the thumb is left unset.
        new Thread(this::loadVideoThumb).start();
        // Playback starts without waiting for the thumb thread to finish.
        player.startPlayLogic();

        StatusBarUtils.setStatusBarColor(activity, Color.BLACK);

    }

    /**
     * Runs on a worker thread; the thumb is set on the main thread. Any exception is only logged.
     * The retriever is released in finally, even on failure. The bitmap is kept in a field so
     * onDestroy can recycle it.
     */
    private void loadVideoThumb() {
        FFmpegMediaMetadataRetriever mMediaMetadataRetriever = null;
        try {
            mMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            mMediaMetadataRetriever.setDataSource(activity, Uri.parse(url));
            videoThumbBitmap = mMediaMetadataRetriever.getFrameAtTime();
            if (videoThumbBitmap != null) {
                // A local copy is captured so the posted action uses this bitmap even if the field
                // changes before it runs.
                Bitmap frame = videoThumbBitmap;
                runOnUiThread(() -> player.getThumbImageView().setImageBitmap(frame));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mMediaMetadataRetriever != null) {
                // release has its own try so that a failure there is only logged and does not
                // escape the worker thread.
                try {
                    mMediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // If the grab has not finished yet, the field may still be null here, and the recycle is
        // skipped.
        if (videoThumbBitmap != null) {
            videoThumbBitmap.recycle();
        }
        // Clearing the field means a later call cannot recycle the same bitmap twice.
        videoThumbBitmap = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(true);
    }

    @Override
    public void onBackPressed() {
        // With startFullScreen true, the || short-circuits, so player.onBackPressed is never
        // called.
        if (startFullScreen || player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        finish();
    }
}
