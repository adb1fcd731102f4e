/*
 * Runs a live class screen: a video player across the top, and below it five tabs (questions,
 * course, interaction, PPT, rewards) in a ViewPager driven by a SmartTabLayout. It also shows a
 * slide-up question input panel. The panel is kept above the soft keyboard by a global-layout
 * listener that pads the root view by the keyboard's height. A KeyboardStatusDetector records
 * whether the keyboard is open, which decides how the panel is dismissed. Pause, resume and
 * destroy are forwarded to the shared GSYVideoManager so playback follows the activity lifecycle.
 */
package com.rallerel.ui.activity;

import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.rallerel.base.BaseActivity;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.fragment.LiveCourseInfoFragment;
import com.rallerel.ui.fragment.LiveInteractFragment;
import com.rallerel.ui.fragment.LivePPTFragment;
import com.rallerel.ui.fragment.QuestionListFragment;
import com.rallerel.ui.fragment.TopicSubListFragment;
import com.rallerel.ui.widgets.LiveGSYVideoPlayer;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.KeyboardStatusDetector;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 直播
 */
public class LiveActivity extends BaseActivity {
    @BindView(com.rallerel.zhengying.R.id.vPlayer)
    LiveGSYVideoPlayer player;
    @BindView(com.rallerel.zhengying.R.id.vStatus)
    View vStatus;
    @BindView(com.rallerel.zhengying.R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(com.rallerel.zhengying.R.id.pager)
    ViewPager pager;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.vRoot)
    View vRoot;
    @BindView(R.id.vInput)
    View vInput;

    /**
     * Set by the KeyboardStatusDetector callback and read by hideInputView to choose between an
     * immediate or a delayed close.
     */
    private boolean keyboardVisible;
    /**
     * Height of vRoot after its first layout; stays 0 until the posted runnable in initView runs.
     */
    private int rootHeight;
    /**
     * Keyboard height last applied as bottom padding, or 0; used to skip repeated layout passes
     * that report the same value.
     */
    private int lastRootHeightDiff;

    @Override
    protected int getLayoutViewId() {
        return com.rallerel.zhengying.R.layout.act_live;
    }

    @Override
    protected void initView() {
        // Playback starts as soon as the view is built, with the player's own title and back
        // button hidden because the screen supplies its own.
        String source1 = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
        player.setUp(source1, true, "社会治理精要方法");
        GlideUtils.loadImage(player.getThumbImageView(), ImageUrlUtils.getImageUrl());
        player.initCommonParam();
        player.getTitleTextView().setVisibility(View.INVISIBLE);
        player.getBackButton().setVisibility(View.INVISIBLE);
        player.startPlayLogic();

        StatusBarUtils.setStatusHightView(activity, vStatus);

        // The fragment order from getFragment must line up with getTitleList, since the adapter
        // pairs them by index.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getTitleList(),
                getFragment(0), getFragment(1), getFragment(2), getFragment(3), getFragment(4)));
        smartTab.setViewPager(pager);

        // Posting defers the read until vRoot has been laid out; a direct getHeight() here would
        // return 0.
        vRoot.post(() -> rootHeight = vRoot.getHeight());
        int statusBarHeight=StatusBarUtils.getStatusBarHeight(activity);
        // Every layout pass works out the keyboard height as root view height minus visible frame
        // height minus status bar, e.g. 2000 - 1100 - 60 = 840 px.
        vRoot.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            vRoot.getWindowVisibleDisplayFrame(r);
            int heightDiff = vRoot.getRootView().getHeight() - (r.bottom - r.top);
            heightDiff=heightDiff-statusBarHeight;
            // Does nothing when no keyboard space is reported and the input panel already sits at
            // the full root height.
            if (heightDiff != 0 || vInput.getBottom() != rootHeight) {
                // Padding vRoot moves vInput up, so its bottom no longer equals rootHeight;
                // without this early return the next pass would fall to the else branch and clear
                // the padding again.
                if (lastRootHeightDiff > 0 && lastRootHeightDiff == heightDiff) {
                    return;
                }
                if (heightDiff < 0) {
                    heightDiff = 0;
                }
                // Pads only while the panel is still at its unpadded bottom position, which lifts
                // it by exactly the keyboard height; in any other case the padding is reset.
                if (heightDiff > 0 && vInput.getBottom()==rootHeight) {
                    vRoot.setPadding(0, 0, 0, heightDiff);
                } else {
                    vRoot.setPadding(0, 0, 0, 0);
                }
                lastRootHeightDiff = heightDiff;
            }
        });

        new KeyboardStatusDetector()
                .registerActivity(activity)
                .setVisibilityListener(keyboardVisible -> {
                    LogUtils.e("keyboardVisible=" + keyboardVisible);
                    this.keyboardVisible = keyboardVisible;
                });
    }

    /**
     * Only opens the panel; focus and the keyboard are left to the caller or the user.
     */
    public void showInputView() {
        vInput.setVisibility(View.VISIBLE);
    }

    /**
     * With the keyboard open, the 300 ms delay gives it time to close and shrink the padding
     * before the panel is hidden and its text cleared.
     */
    private void hideInputView() {
        if (keyboardVisible) {
            AppUtils.hideSoftInput(etInput);
            new Handler().postDelayed(()-> {
                vInput.setVisibility(View.GONE);
                etInput.setText("");
            }, 300);
        } else {
            vInput.setVisibility(View.GONE);
            etInput.setText("");
        }
    }

    private List<String> getTitleList() {
        List<String> list = new ArrayList<>();
        list.add("提问");
        list.add("课程");
        list.add("互动");
        list.add("PPT");
        list.add("赞赏");
        return list;
    }

    /**
     * Positions 0 to 3 map to their own fragments; 4 and any other value give a
     * TopicSubListFragment.
     */
    private Fragment getFragment(int position) {
        return position == 0 ? new QuestionListFragment()
                : position == 1 ? new LiveCourseInfoFragment()
                : position == 2 ? new LiveInteractFragment()
                : position == 3 ? new LivePPTFragment() : new TopicSubListFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Back is handled here only when player.onBackPressed() returns true; then an open input panel
     * is closed first, and the activity leaves only when the panel is already gone.
     */
    @Override
    public void onBackPressed() {
        if (player.onBackPressed()) {
            if (vInput.getVisibility() == View.GONE) {
                super.onBackPressed();
            } else {
                hideInputView();
            }
        }
    }

    /**
     * These three flags all return false, opting out of the base class's window and status bar
     * handling; vStatus is sized to the status bar in initView instead.
     */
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

    /**
     * Sending only shows a success toast and closes the panel; the question text is not used and
     * is cleared by hideInputView.
     */
    @OnClick({com.rallerel.zhengying.R.id.ivBack, R.id.vCancel, R.id.vSend, R.id.ivLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.rallerel.zhengying.R.id.ivBack:
                finish();
                break;
            case R.id.vCancel:
                hideInputView();
                break;
            case R.id.vSend:
                ToastUtils.show("提问发送成功");
                hideInputView();
                break;
            default:
                break;
        }
    }
}
