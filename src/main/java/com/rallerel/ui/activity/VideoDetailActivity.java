/*
 * Shows a video post's detail screen: a player for a URL from VideoUrlUtils, a head icon and
 * poster image loaded through GlideUtils, and an expandable text body whose link, topic, mention
 * and custom-rule taps each show a toast. It extends BaseScrollActivity, supplying tab titles from
 * StrUtils and three list fragments. Pausing pauses both the shared GSYVideoManager and this
 * player, and destroying the screen releases all videos.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rallerel.base.BaseScrollActivity;
import com.rallerel.plugin.expandtext.ExpandableTextView;
import com.rallerel.plugin.expandtext.app.LinkType;
import com.rallerel.ui.fragment.CommentListFragment;
import com.rallerel.ui.fragment.TranspondListFragment;
import com.rallerel.ui.fragment.ZanListFragment;
import com.rallerel.ui.widgets.NormalGSYVideoPlayer;
import com.rallerel.ui.widgets.ShareCommentView;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.utils.VideoUrlUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends BaseScrollActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.player)
    NormalGSYVideoPlayer player;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.vShareComment)
    ShareCommentView vShareComment;

    /**
     * Read once when the instance is built, before initView passes it to setUp.
     */
    private String videoUrl = VideoUrlUtils.getVideoUrl();

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_video_detail;
    }


    @Override
    protected void initView() {
        super.initView();

        GlideUtils.loadHeadIcon(ivIcon, ImageUrlUtils.getHeadIconImageUrl());
        // The player must be set up with its source before the thumb view is filled and the common
        // parameters, back button and progress bar are adjusted.
        player.setUp(videoUrl, true, "中国经济发展伟大历程");
        GlideUtils.loadImage(player.getThumbImageView(), ImageUrlUtils.getImageUrl());
        player.initCommonParam();
        player.getBackButton().setVisibility(View.GONE);
        player.hideBottomProgressBar();

        String yourText = "#经济#我所认识的中国，强大、友好。@奥特曼 @雷军 哈哈哈“一带一路”经济带带动了沿线国家的经济发展，促进我国与他国的友好往来和贸易发展，可谓“双赢”。http://www.baidu.com 自古以来，中国以和平、友好的面孔示人。汉武帝派张骞出使西域，开辟丝绸之路，增进与西域各国的友好往来。http://www.baidu.com 胡麻、胡豆、香料等食材也随之传入中国，汇集于中华美食。@RNG 漠漠古道，驼铃阵阵，这条路奠定了“一带一路”的基础，让世界认识了中国。";
        // The body text is set before the click listener, and it holds topic, mention and link
        // spans so that each branch of the listener can be hit.
        tvContent.setContent(yourText);
        tvContent.setLinkClickListener((type, content, selfContent) -> {
            // type.equals assumes a non-null type, and a type matching none of the four branches
            // shows nothing.
            if (type.equals(LinkType.LINK_TYPE)) { //链接
                ToastUtils.show("你点击了链接 内容是：" + content);
            } else if (type.equals(LinkType.TOPIC_TYPE)) { //话题
                ToastUtils.show("你点击了话题 内容是：" + content);
            } else if (type.equals(LinkType.MENTION_TYPE)) { //@用户
                ToastUtils.show("你点击了@用户 内容是：" + content);
            } else if (type.equals(LinkType.SELF)) { //自定义
                ToastUtils.show("你点击了自定义规则 内容是：" + content);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GSYVideoManager pauses the shared playback, and player.pause pauses this view's own
        // state.
        GSYVideoManager.onPause();
        player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player the shared manager holds, so no audio goes on after the screen
        // closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the player's onBackPressed returns true; otherwise the press
        // is consumed.
        if (player.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.view, R.id.ivShare, R.id.ivZan, R.id.ivComment, R.id.llShare, R.id.llComment, R.id.llZan})
    public void onViewClicked(View view) {
        // Each of the seven bound ids reaches the default branch and returns.
        switch (view.getId()) {
            default:
                return;
        }
    }

    @Override
    protected List<String> getTitleList() {
        return StrUtils.getVideoTabTitles();
    }

    @Override
    protected View getStickUnderView() {
        return null;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // New fragments are built on each call, in the order transpond, comment, zan.
        List<Fragment> list = new ArrayList<>();
        list.add(new TranspondListFragment());
        list.add(new CommentListFragment());
        list.add(new ZanListFragment());
        return list;
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return true;
    }

    @Override
    public boolean isFitSystemWindows() {
        return true;
    }
}
