/*
 * Shared base for course detail screens: a scrollable page with a comment tab and a zan tab, a
 * share view and a share/comment bar. Subclasses supply the fragments and call setId once the
 * course id is known, which hands the id to both share widgets. The three boolean overrides switch
 * off the base status bar handling, and initView passes vStatus to StatusBarUtils instead.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallerel.base.BaseScrollActivity;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.pop.VideoAbovePop;
import com.rallerel.ui.widgets.DetailCommonView;
import com.rallerel.ui.widgets.ScrollableLayout;
import com.rallerel.ui.widgets.ShareCommentView;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CourseBaseActivity extends BaseScrollActivity {
    @BindView(com.rallerel.R.id.scrollView)
    ScrollableLayout scrollView;
    @BindView(R.id.vTop)
    View vTop;
    @BindView(R.id.vTitleBg)
    View vTitleBg;
    @BindView(R.id.vTitleParent)
    View vTitleParent;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.ivRecomment)
    ImageView ivRecomment;
    @BindView(R.id.ivSpeed)
    View ivSpeed;
    @BindView(R.id.vRoot)
    View vRoot;
    @BindView(R.id.vShare)
    DetailCommonView shareView;
    @BindView(R.id.vShareComment)
    ShareCommentView vShareComment;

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
    protected List<String> getTitleList() {
        return StrUtils.getVideoTabTitles();
    }

    /**
     * The fragment order, comment then zan, has to line up with the titles from
     * StrUtils.getVideoTabTitles.
     */
    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(getCommentFragment());
        list.add(getZanFragment());
        return list;
    }

    @Override
    protected View getStickUnderView() {
        return null;
    }

    /**
     * Subclasses return the tab fragments; getFragmentList calls only the comment and zan hooks.
     */
    protected abstract Fragment getCommentFragment();

    protected abstract Fragment getTranspondFragment();

    protected abstract Fragment getZanFragment();

    protected void initView() {
        // super runs first so base setup is done before vStatus is adjusted and ivRecomment is
        // loaded from ImageUrlUtils.getImageUrl().
        super.initView();
        StatusBarUtils.setStatusHightView(activity, vStatus);

        GlideUtils.loadHeadIcon(ivRecomment, ImageUrlUtils.getImageUrl());
    }

    /**
     * Must run after the views are bound, since it dereferences shareView and vShareComment.
     */
    protected void setId(String id) {
        shareView.setCourseId(id);
        vShareComment.setCommentData(id, 5, null,false);
        vShareComment.setShareListener(position -> {
                    // Only share position 2 opens a ShareDialog; other positions are ignored.
                    switch (position) {
                        case 2:
                            ShareDialog shareDialog = new ShareDialog(activity);
                            shareDialog.show();
                            break;
                        default:
                            break;
                    }
                }
        );
    }

    @Override
    protected boolean isAutoBuildPager() {
        return false;
    }


    private VideoAbovePop speedPop;

}
