/*
 * Centered dialog, 70% wide, listing groups in a RecyclerView and reporting which of its three
 * buttons was pressed through OnSelectListener. Tapping a row only moves the adapter's selection
 * highlight; the chosen position is not passed to the listener. Each button press calls the
 * listener and then closes the dialog.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.ui.adapter.SelectGroupAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

public class SelectGroupDialog extends BaseDialog {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private OnSelectListener listener;

    public SelectGroupDialog(Activity activity, OnSelectListener listener) {
        super(activity);
        this.listener = listener;
        setWidthPercent(70);
        setGravity(Gravity.CENTER);

        SelectGroupAdapter adapter = new SelectGroupAdapter();
        // Rows come from AppUtils.getTestList, not from the caller; the constructor takes no data.
        adapter.setNewData(AppUtils.getTestList(String.class, 8));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(activity));

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectPosition(position);
        });
    }

    /**
     * Maps buttons to action codes: add is 1, cancel 2, save 3. The listener is called without a
     * null check, so it must be non-null. dismiss() runs after the switch for each of the three
     * buttons.
     */
    @OnClick({R.id.vAdd, R.id.vCancle, R.id.vSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vAdd:
                listener.select(1);
                break;
            case R.id.vCancle:
                listener.select(2);
                break;
            case R.id.vSave:
                listener.select(3);
                break;
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_group;
    }

    public interface OnSelectListener {
        /**
         * action is 1, 2 or 3, as set in onViewClicked.
         */
        void select(int action);
    }


}
