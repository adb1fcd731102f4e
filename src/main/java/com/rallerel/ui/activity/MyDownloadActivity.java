/*
 * Shows downloads in two tabs: index 0 is labelled "已下载" and index 1 "正在下载" in the clear dialog.
 * It adds an edit mode for removing them. The title bar's right text switches between "编辑" and
 * "取消". Entering edit mode pauses all downloads, shows the select row, marks both fragments
 * editable and slides the bottom bar up. Leaving edit mode undoes those steps. Both fragments are
 * kept in fields so that edit, select-all, clear and delete can reach them. Clear and delete
 * remove each file and its DownloadDao record, then refresh the current tab.
 */
package com.rallerel.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.db.DownloadDao;
import com.rallerel.download.DownloadModel;
import com.rallerel.download.Downloader;
import com.rallerel.inter.SimpleAnimatorListener;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.fragment.MyDownloadListFragment;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的下载
 */
public class MyDownloadActivity extends SimpleTabActivity {
    /**
     * The bottom bar is moved by startAnim. Each toggle click sets it VISIBLE, and it becomes GONE
     * only at the end of a hide animation.
     */
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.vSelectParent)
    View vSelectParent;
    /**
     * Set in getFragmentList and null before that runs, which is why every use checks for null.
     */
    private MyDownloadListFragment fragment1;
    private MyDownloadListFragment fragment2;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_my_download;
    }

    @Override
    protected void initView() {
        super.initView();
        // The "position" extra picks the opening tab and defaults to 0. getFragment reads the same
        // extra.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        titleView.setRightText("编辑");
        titleView.setRightTextClickListener(v -> {
                    // The bar is made visible on both branches so the animation can be seen. On
                    // cancel, the hide animation sets it back to GONE when it ends.
                    vBottom.setVisibility(View.VISIBLE);
                    // The right text itself is the mode flag. While it reads "编辑" the screen is
                    // not editing, so this branch switches it to "取消" and enters edit mode.
                    // onBackPressed checks the same text.
                    if (titleView.getRightText().equals("编辑")) {
                        //正在下载自动暂停
                        Downloader.getInstance().pauseAll();
                        titleView.setRightText("取消");
                        vSelectParent.setVisibility(View.VISIBLE);
                        setFragmentEditable(true);
                        startAnim(true);
                    } else {
                        titleView.setRightText("编辑");
                        vSelectParent.setVisibility(View.GONE);
                        setFragmentEditable(false);
                        startAnim(false);
                    }
                });
        //初始设置隐藏
        vBottom.post(() -> startAnim(false));
    }

    @Override
    public void onBackPressed() {
        // In edit mode the back key acts like tapping "取消": it leaves edit mode instead of closing
        // the screen.
        if (titleView.getRightText().equals("取消")) {
            titleView.getRightTextView().performClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Animates translationY over 300 ms between 0 (resting place) and the bar's height (just below
     * it). For example, a 150 px bar slides from 150 to 0 when shown and from 0 to 150 when
     * hidden. Only the hide path sets it GONE at the end.
     */
    private void startAnim(boolean show) {
        if (show) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(vBottom,
                    "translationY", vBottom.getHeight(), 0).setDuration(300);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(vBottom,
                    "translationY", 0, vBottom.getHeight()).setDuration(300);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    vBottom.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    @Override
    protected boolean isTabWeightSame() {
        return true;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // The assignment inside add keeps the field reference. Tab index 0 gets type 1 and index 1
        // gets type 2.
        list.add(fragment1 = getFragment(1));
        list.add(fragment2 = getFragment(2));
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getDownloadList();
    }

    /**
     * Sends the edit flag to both fragments, whichever tab is showing.
     */
    private void setFragmentEditable(boolean flag) {
        if (fragment1 != null) {
            fragment1.setEditable(flag);
        }
        if (fragment2 != null) {
            fragment2.setEditable(flag);
        }
    }

    private MyDownloadListFragment getFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Only when the screen opens on tab 1 does the type 2 fragment get isAutoDownload=true.
        // Every other case leaves the key unset.
        if (type == 2 && getIntent().getIntExtra("position", 0) == 1) {
            bundle.putBoolean("isAutoDownload", true);
        }
        MyDownloadListFragment fragment = new MyDownloadListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.vClear, R.id.vDelete, R.id.tvSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelect:
                // The select state lives on the clicked view itself. The same state is then
                // applied to both fragments.
                view.setSelected(!view.isSelected());
                if (fragment1 != null) {
                    fragment1.selectAll(view.isSelected());
                }
                if (fragment2 != null) {
                    fragment2.selectAll(view.isSelected());
                }
                break;
            case R.id.vClear:
                // The dialog text names the current tab. Inside the callback the tab is read
                // again, so the tab showing when the user confirms is the one cleared.
                new TipDialog(activity).setContent(String.format("确认清空%s记录", pager.getCurrentItem() == 0 ? "已下载" : "正在下载"))
                        .setOnSelectListener(select -> {
                            if(select) {
                                MyDownloadListFragment currentFragment = pager.getCurrentItem() == 0 ? fragment1 : fragment2;
                                List<DownloadModel> allList = currentFragment.getDataList();
                                if (allList != null && !allList.isEmpty()) {
                                    for (DownloadModel model : allList) {
                                        // The file is deleted before its DAO record. File.delete's
                                        // result is not checked, so the record is removed even
                                        // when no file exists.
                                        new File(model.getPath()).delete();
                                        DownloadDao.delete(model);
                                    }
                                    // The list refreshes only when the tab had rows to remove.
                                    currentFragment.refresh();
                                }
                            }
                        })
                        .show();
                break;
            case R.id.vDelete:
                MyDownloadListFragment fragment = pager.getCurrentItem() == 0 ? fragment1 : fragment2;
                // Delete acts only on the selected rows of the current tab and asks no
                // confirmation. getSelectedList must return a list, since isEmpty is called on it
                // directly.
                List<DownloadModel> tempList = fragment.getSelectedList();
                if (!tempList.isEmpty()) {
                    for (DownloadModel model : tempList) {
                        new File(model.getPath()).delete();
                        DownloadDao.delete(model);
                    }
                    fragment.refresh();
                }
                break;
        }
    }
}
