/*
 * Plays a course chapter's video from the Song passed in the launching Intent, and shows the
 * chapter's name, HTML intro and share/comment/like counts. initView reads the Song and finishes
 * early if it is missing; otherwise it configures and autoplays the player, builds the pager and
 * fetches the counts. A CommentEvent fetches the counts again. The song field is set only in
 * initView and is read by the click handler and the three fragment getters, so these rely on a
 * Song having been found. The player follows the activity's pause, resume and back handling.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.event.CommentEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.CourseListModel;
import com.rallerel.plugin.player.Song;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.fragment.CommentListFragment;
import com.rallerel.ui.fragment.TranspondListFragment;
import com.rallerel.ui.fragment.ZanListFragment;
import com.rallerel.ui.pop.VideoAbovePop;
import com.rallerel.ui.widgets.CourselGSYVideoPlayer;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

public class CourseVideoActivity extends CourseBaseActivity {
    @BindView(R.id.videoplayer)
    CourselGSYVideoPlayer player;
    @BindView(R.id.ivSpeed)
    View ivSpeed;
    @BindView(R.id.ivContent)
    View ivContent;
    @BindView(R.id.vVideoParent)
    View vVideoParent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    private String videoUrl;
    private Song song;
    private VideoAbovePop speedPop;

    /**
     * Sends the Song under the key "song" without an animation; initView reads it back with
     * getParcelableExtra under the same key, so the two keys must match.
     */
    public static void startActivity(Context context, Song song) {
        Intent intent = new Intent(context, CourseVideoActivity.class);
        intent.putExtra("song", song);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//无动画
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_course_play;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // Any CommentEvent refreshes the counts by fetching this chapter again.
        if (event instanceof CommentEvent) {
            getCourseDetail(song);
        }
    }

    /**
     * Fetches chapter info by the song's id. The counts in vShareComment change only when the
     * response succeeds and parses to a non-null CourseListModel; otherwise the old numbers stay.
     */
    private void getCourseDetail(Song song) {
        HttpParam param = new HttpParam();
        param.put("id", song.getId());
        RxManager.http(RetrofitUtils.getApi().chapterInfo(param), model -> {
            if (model.success()) {
                CourseListModel cModel = model.dataToObject(CourseListModel.class);
                if (cModel != null) {
                    vShareComment.setNum(cModel.transmitNum, cModel.commentNum, cModel.likeNum, cModel.isLike);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        song = (Song) getIntent().getParcelableExtra("song");
        // With no Song, the method returns before touching the player or views, so none of the
        // setup below runs.
        if (song == null) {
            finishDelay();
            return;
        }
        StatusBarUtils.setStatusBarColor(activity, Color.BLACK);
        GlideUtils.loadImage(player.getThumbImageView(), song.getImageUrl());
        videoUrl = song.getVideoUrl();
        player.initCommonParam();
        player.getBackButton().setVisibility(View.GONE);
        player.getTitleTextView().setVisibility(View.GONE);
        player.hideBottomProgressBar();
        player.setUp(videoUrl, true, "");
        player.startPlayLogic();
        // On API levels below 23 the speed button is hidden.
        if (Build.VERSION.SDK_INT < 23) {
            ivSpeed.setVisibility(View.GONE);
        }

        bindAlphaView(vVideoParent, vTitleBg);
        tvName.setText(song.getChapterName());
        tvIntro.setText(Html.fromHtml(song.getIntro()));
        // The article button appears only when the song has non-empty content, which is the
        // content the ivContent click hands to WebActivity.
        if (!TextUtils.isEmpty(song.getContent())) {
            ivContent.setVisibility(View.VISIBLE);
        }
        setId(song.getId());
        startBuildPager();
        getCourseDetail(song);
        shareView.setShareType(6);
    }

    @OnClick({R.id.ivBack, R.id.ivSpeed, R.id.ivMore, R.id.ivVoice, R.id.ivContent})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivContent:
                // Opens the song's content in WebActivity under the title "文章", then closes this
                // screen with finishDelay.
                Intent conTentent = WebActivity.getIntent(activity, "文章", song.getContent());
                conTentent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//无动画
                startActivity(conTentent);
                finishDelay();
                break;
            case R.id.ivMore:
                if (AppUtils.isLogin()) {
                    new ShareDialog(activity, song.getId(), 6).show();
                } else {
                    startActivity(PhoneLoginActivity.class);
                }
                break;
            case R.id.ivSpeed:
                // Speed choice works only once the player is prepared. The popup is built once,
                // sized from the video area's height at that moment, and reused; each pick is
                // passed to player.setSpeed.
                if (player.isPrepared()) {
                    if (speedPop == null) {
                        speedPop = new VideoAbovePop(activity, vVideoParent.getHeight(), position -> {
                            player.setSpeed(position);
                        }){
                            @Override
                            public void dismiss() {
                                super.dismiss();
                                // Restores the player controls hidden when the popup was shown,
                                // whichever way the popup is closed.
                                player.setControllVisible(true);
                            }
                        };
                    }
                    speedPop.showAtLocation(vRoot, Gravity.TOP, 0, StatusBarUtils.getStatusBarHeight(activity));
                    player.setControllVisible(false);
                }
                break;
            case R.id.ivVoice:
                // The voice screen gets no extras, and this screen closes after starting it.
                Intent voiceIntent = new Intent(activity, CourseVoiceActivity.class);
                voiceIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);//无动画
                startActivity(voiceIntent);
                finishDelay();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when the player's onBackPressed returns true.
        if (player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isFitSystemWindows() {
        return true;
    }

    @Override
    public boolean isSetStatusBar() {
        return true;
    }

    @Override
    protected Fragment getCommentFragment() {
        // The comment, like and repost list fragments are all keyed by the current song's id.
        return CommentListFragment.getFragment(song.getId());
    }

    @Override
    protected Fragment getZanFragment() {
        return ZanListFragment.getFragment(song.getId());
    }

    @Override
    protected Fragment getTranspondFragment() {
        return TranspondListFragment.getFragment(song.getId());
    }

    @Override
    protected boolean isShowAppFloatView() {
        return false;
    }
}
