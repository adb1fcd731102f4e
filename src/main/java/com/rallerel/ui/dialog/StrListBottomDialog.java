/*
 * Bottom sheet that lists strings. A tap dismisses the sheet and then reports the position and
 * text to an optional listener. An optional flag highlights the last entry through the adapter's
 * selected position, and the cancel view only dismisses.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.ui.adapter.StrAdpater;
import com.rallerel.zhengying.R;

import java.util.List;

public class StrListBottomDialog extends BaseDialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    public StrListBottomDialog(Activity activity, List<String> list, OnSelectListener listener) {
        // Defaults to no highlighted entry.
        this(activity, list, false, listener);
    }

    public StrListBottomDialog(Activity activity, List<String> list, boolean isLastRed, OnSelectListener listener) {
        super(activity);
        StrAdpater adpater = new StrAdpater(17);
        adpater.setNewData(list);
        if (isLastRed) {
            // For a list of three items this selects index 2; an empty list would pass -1.
            adpater.setSelectPostion(list.size() - 1);
        }
        recycler.setAdapter(adpater);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adpater.setOnItemClickListener((adapter1, view, position) -> {
            // Dismisses before notifying, so anything the listener opens appears after this sheet
            // has closed.
            dismiss();
            if (listener != null) {
                // The item is cast to String, matching the List<String> given as data.
                listener.select(position, (String) adapter1.getItem(position));
            }
        });
        setWidthPercent(-1);
        setGravity(Gravity.BOTTOM);
        initShowAnim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_str_list;
    }

    @OnClick(R.id.vCancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnSelectListener {
        void select(int position, String name);
    }
}
