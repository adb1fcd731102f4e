/*
 * Centered list picker at 80% width with an optional initially highlighted position. A tap moves
 * the highlight to the tapped row, dismisses, and passes the position and text to an optional
 * listener. This class has no cancel click handler.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.BindView;

import com.rallerel.ui.adapter.StrAdpater;
import com.rallerel.zhengying.R;

import java.util.List;

public class StrListCenterDialog extends BaseDialog {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    public StrListCenterDialog(Activity activity, List<String> list, OnSelectListener listener) {
        // Passes -1 as the selected position, which matches no row index.
        this(activity, list, -1, listener);
    }

    public StrListCenterDialog(Activity activity, List<String> list, int selectPosition, OnSelectListener listener) {
        super(activity);
        StrAdpater adpater = new StrAdpater(19);
        adpater.setNewData(list);
        adpater.setSelectPostion(selectPosition);
        recycler.setAdapter(adpater);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adpater.setOnItemClickListener((adapter1, view, position) -> {
            // Records the tapped row as selected in the adapter before closing and notifying.
            adpater.setSelectPostion(position);
            dismiss();
            if (listener != null) {
                // The cast to String holds because the adapter's data is the List<String> passed
                // in.
                listener.select(position, (String) adapter1.getItem(position));
            }
        });
        setWidthPercent(80);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_str_list_center;
    }

    public interface OnSelectListener {
        void select(int position, String name);
    }
}
