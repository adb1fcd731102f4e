/*
 * Tabbed list of the user's comments with an edit mode. The title's right text doubles as the mode
 * flag: "编辑" means browsing and "取消" means editing, and isEditable reads that text back. Entering
 * edit mode shows the select-all row, makes every fragment editable and slides the bottom bar up;
 * leaving does the reverse and hides the bar when the slide ends. Select-all, clearing and batch
 * delete act on the fragment of the current pager page. The "xuan" preference mirrors the
 * select-all state.
 */
package com.rallerel.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.event.InfoUpdateEvent;
import com.rallerel.event.MyCommentRefreshEvent;
import com.rallerel.event.MyCommentSelectEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.inter.SimpleAnimatorListener;
import com.rallerel.model.MyCommentModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.fragment.MyCommentListFragment;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentActivity extends SimpleTabActivity {
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.vSelectParent)
    View vSelectParent;
    /**
     * Filled by getFragmentList in tab order, so the index pager.getCurrentItem() finds the
     * fragment on screen.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The stored select-all state is reset each time the screen opens.
        PreferenceUtils.setBoolean(activity,"xuan",false);
        titleView.setTitle("我的评论");
        titleView.setRightText("编辑");
        titleView.setRightTextClickListener(v -> {
            // The bar is made visible in both branches, so the slide-out animation starts from a
            // shown bar.
            vBottom.setVisibility(View.VISIBLE);
            if (titleView.getRightText().equals("编辑")) {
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
    }

    private void startAnim(boolean show) {
        if (show) {
            // Slides the bar from one bar height below its place up to its resting position over
            // 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(vBottom, "translationY", vBottom.getHeight(), 0).setDuration(300);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                }
            });
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(vBottom, "translationY", 0, vBottom.getHeight()).setDuration(300);
            animator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The bar is hidden only after the slide-out ends, so the motion stays
                    // visible.
                    vBottom.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    private void setFragmentEditable(boolean editable) {
        // The cast holds because getFragmentList adds only MyCommentListFragment instances.
        for (Fragment fragment : fragmentList) {
            ((MyCommentListFragment) fragment).setEditable(editable);
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof InfoUpdateEvent) {
            // An info update clears both the select-all mark and its stored flag.
            tvSelect.setSelected(false);
            PreferenceUtils.setBoolean(activity,"xuan",false);
        }
        if (event instanceof MyCommentSelectEvent) {
        }
    }


    @OnClick({R.id.tvSelect, R.id.vClear, R.id.vDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSelect:
                // The selected state is toggled first, and the new value is then applied to the
                // current page and saved.
                view.setSelected(!view.isSelected());
                ((MyCommentListFragment) fragmentList.get(pager.getCurrentItem())).selectAll(view.isSelected());
                if(view.isSelected()){
                    PreferenceUtils.setBoolean(activity,"xuan",true);
                }else{
                    PreferenceUtils.setBoolean(activity,"xuan",false);
                }
                break;
            case R.id.vClear:
                new TipDialog(activity).setContent(String.format("确认清空所有话题、文章、政英的所有评论")).setOnSelectListener(sure -> {
                    if (sure) {
                        // No parameters are sent with this request, so the clear is not tied to
                        // any page or selection.
                        HttpParam param = new HttpParam();
                        showLoading();
                        RxManager.http(RetrofitUtils.getApi().deleteComment(param), (model) -> {
                            hideLoading();
                            if (model.success()) {
                                runOnUiThread(() -> {
                                    ToastUtils.show("评论已清空");
                                    // Clicking the right text runs the title's toggle listener.
                                    // While editing, that leaves edit mode exactly as a user tap
                                    // would.
                                    titleView.getRightTextView().performClick();
                                    // Refreshing the list after the clear is left to whoever
                                    // handles MyCommentRefreshEvent.
                                    EventBus.getDefault().post(new MyCommentRefreshEvent());
                                });

                            }
                        });
                    }

                }).show();
                break;
            case R.id.vDelete:
                List<MyCommentModel> list = ((MyCommentListFragment) fragmentList.get(pager.getCurrentItem())).getSelectedList();
                // The check for an empty list also guarantees that the trailing comma removed
                // below exists.
                if (!list.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (MyCommentModel model : list) {
                        sb.append(model.id + ",");
                    }
                    // The ids are joined with commas; for ids 3 and 8 the builder holds "3,8," and
                    // trimming the last character gives "3,8".
                    sb.deleteCharAt(sb.length() - 1);
                    HttpParam param = new HttpParam();
                    param.put("ids", sb.toString());
                    showLoading();
                    RxManager.http(RetrofitUtils.getApi().bathDelComment(param), (model) -> {
                        hideLoading();
                        if (model.success()) {
                            ToastUtils.show("删除成功");
                            // After a successful delete, edit mode is exited and only the current
                            // page is refreshed.
                            titleView.getRightTextView().performClick();
                            ((MyCommentListFragment) fragmentList.get(pager.getCurrentItem())).refresh();
                        }
                    });
                }
                break;
        }
    }

    public boolean isEditable() {
        // Edit mode is read from the title text, so any change to these labels must also be made
        // in the toggle listener.
        return "取消".equals(titleView.getRightText());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_my_comment;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // These calls append to the field list, so the tab base class must call this method once.
        // A null filter is used for the first tab, and the order must follow the tab labels.
        fragmentList.add(MyCommentListFragment.getFragment(null));
        fragmentList.add(MyCommentListFragment.getFragment("6"));
        fragmentList.add(MyCommentListFragment.getFragment("4"));
        fragmentList.add(MyCommentListFragment.getFragment("3"));
        return fragmentList;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getTabList();
    }
}
