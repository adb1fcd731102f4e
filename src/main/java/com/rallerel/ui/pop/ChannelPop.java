/*
 * Channel editor popup that splits the fields returned for a type into an added grid and an
 * available grid, both four columns wide. In edit mode, taps move non-system items between the
 * grids and long-press dragging reorders the added grid. Outside edit mode, a tap selects an item
 * and closes the popup. Edit mode lives only in the tvEdit label text. dismiss saves both grids to
 * preferences under a key chosen by type, then slides the panel up and only closes the window once
 * the animation ends.
 */
package com.rallerel.ui.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.app.MyApplication;
import com.rallerel.model.FieldModel;
import com.rallerel.ui.adapter.ChannelAdapter;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.ItemDragHelperCallBack;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelPop extends BasePop {
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;
    private ChannelAdapter adapter1;
    private ChannelAdapter adapter2;
    private View vParent;
    /**
     * Natural height of the scroll content, measured once in the constructor; it is the slide
     * distance whenever the window height is not a positive pixel value.
     */
    private int contentHeight;
    /**
     * Selects both the source list from AppUtils and the preferences key in saveFieldsList; only
     * 1, 2 and 3 have a key.
     */
    private int type;

    public ChannelPop(Context context, int type) {
        super(context);
        this.type = type;
        List<FieldModel> list = AppUtils.getPopFieldsList(type);
        // A type with no list makes the popup unusable, so construction fails immediately.
        if (list == null) {
            throw new RuntimeException("type is not allow or list is empty");
        }
        List<FieldModel> list1 = new ArrayList<>();
        List<FieldModel> list2 = new ArrayList<>();
        for (FieldModel model : list) {
            // isAdd of 1 puts an item in the added grid; any other value puts it in the available
            // grid.
            if (model.isAdd == 1) {
                list1.add(model);
            } else {
                list2.add(model);
            }
        }

        adapter1 = new ChannelAdapter();
        adapter1.setNewData(list1);
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new GridLayoutManager(context, 4));

        adapter2 = new ChannelAdapter();
        adapter2.setNewData(list2);
        recycler2.setAdapter(adapter2);
        recycler2.setLayoutManager(new GridLayoutManager(context, 4));

        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(new ItemDragHelperCallBack((dragPos, targetPos) -> {
                    Collections.swap(adapter1.getData(), dragPos, targetPos);
                    adapter1.notifyItemMoved(dragPos, targetPos);
                }) {
                    @Override
                    public boolean isLongPressDragEnabled() {
                        // Long-press dragging is allowed only while the label shows edit mode.
                        return isEditable();
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // System items (isSys 1) can neither be dragged nor be the drop target, so
                        // they keep their positions.
                        if (adapter1.getItem(viewHolder.getLayoutPosition()).isSys == 1) {
                            return false;
                        }
                        if (adapter1.getItem(target.getLayoutPosition()).isSys == 1) {
                            return false;
                        }
                        return super.onMove(recyclerView, viewHolder, target);
                    }
                });
        // Only the added grid is draggable; the available grid just takes taps.
        itemTouchHelper.attachToRecyclerView(recycler1);
        recycler1.addItemDecoration(new MyDecoration(4, 10, false));
        recycler2.addItemDecoration(new MyDecoration(4, 10, false));
        scrollView.setNestedScrollingEnabled(false);

        adapter1.setOnItemClickListener((adapter, view, position) -> {
            if (isEditable()) {
                FieldModel model = adapter1.getItem(position);
                // System items cannot be removed; others get isAdd 0 and are appended to the end
                // of the available grid.
                if (model.isSys == 0) {
                    model.isAdd = 0;
                    adapter2.addData(model);
                    adapter1.remove(position);
                }
            } else {
                // Outside edit mode, the tap marks the selection, clears any selection in the
                // other grid and closes the popup, which also saves.
                adapter1.setSelectPosition(position);
                adapter2.setSelectPosition(-1);
                dismiss();
            }
        });
        // This grid has no edit-mode check, so a tap here always moves the item to the end of the
        // added grid with isAdd 1.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            FieldModel model = adapter2.getItem(position);
            model.isAdd = 1;
            adapter1.addData(model);
            adapter2.remove(position);
        });
        adapter1.setSelectPosition(0);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the content's natural
        // height.
        scrollView.measure(0, 0);
        contentHeight = scrollView.getMeasuredHeight();
        // Overrides the sizes set by BasePop's constructor for the non-shadow mode.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private boolean isEditable() {
        // Edit mode is read from the label text, so the text set in click and this comparison must
        // stay identical.
        return tvEdit.getText().toString().equals("完成");
    }

    @OnClick(R.id.tvEdit)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                // The label flips first, so the isEditable() call on the next line already returns
                // the new mode.
                tvEdit.setText(isEditable() ? "编辑" : "完成");
                adapter1.setEditable(isEditable());
                adapter1.notifyDataSetChanged();
                break;
        }
    }

    @OnClick({R.id.vBottom, R.id.ivClose})
    public void vBottom(View view) {
        dismiss();
    }

    private void saveFieldsList() {
        // Added items go first and available items after; a type other than 1, 2 or 3 saves
        // nothing.
        List<FieldModel> list = new ArrayList<>();
        list.addAll(adapter1.getData());
        list.addAll(adapter2.getData());
        String key = null;
        if (type == 1) {
            key = "pop_fields_hot_array";
        } else if (type == 2) {
            key = "pop_fields_topic_array";
        } else if (type == 3) {
            key = "pop_fields_group_array";
        }
        if (!TextUtils.isEmpty(key)) {
            PreferenceUtils.setString(MyApplication.getContext(), key, GsonUtils.gson().toJson(list));
        }
    }

    public int getSelectPosition() {
        return adapter1.getSelectPosition();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_channel;
    }

    public void showPop(View parent, int selectPostion) {
        // A y offset of minus the anchor height lifts the popup from below the anchor to its top
        // edge; for an anchor 120 pixels tall, yoff is -120.
        showAsDropDown(parent, 0, -parent.getHeight());
        vParent = parent;
        adapter1.setSelectPosition(selectPostion);
        showAnim();
    }

    /**
     * Closing only starts the hide animation, and the window itself closes when the animation
     * ends; edit mode is switched off so the next showing starts in view mode.
     */
    @Override
    public void dismiss() {
        saveFieldsList();
        hideAnim();
        if (isEditable()) {
            click(tvEdit);
        }
    }

    /**
     * While an animation runs, taps on the anchor and on the popup are blocked and outside touches
     * are ignored.
     */
    private void setClickable(boolean clickable) {
        vParent.setClickable(clickable);
        setTouchable(clickable);
        setOutsideTouchable(clickable);
    }

    private void showAnim() {
        setClickable(false);
        // getHeight() is negative while the height is WRAP_CONTENT, so the measured contentHeight
        // is used instead; with a content height of 600, the panel slides from -600 to 0 over 300
        // ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scrollView, "translationY", -(getHeight() > 0 ? getHeight() : contentHeight), 0).setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setClickable(true);
            }
        });
        objectAnimator.start();
    }

    private void hideAnim() {
        setClickable(false);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(scrollView, "translationY", 0, -(getHeight() > 0 ? getHeight() : contentHeight)).setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setClickable(true);
                // Calls PopupWindow's dismiss directly, because calling the overridden dismiss
                // here would save and animate again.
                ChannelPop.super.dismiss();
            }
        });
        objectAnimator.start();
    }

    @Override
    protected void handleShowBug(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + anchor.getHeight() * 2;
            setHeight(h);
        }
    }

    public interface OnSelectListener {
        void select(int postion);
    }
}
