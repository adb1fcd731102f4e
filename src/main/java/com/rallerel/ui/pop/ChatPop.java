/*
 * Bubble-shaped menu that lists ChatPopModel entries. A tap reports the chosen entry's type to the
 * listener and then dismisses. showAsDropDown is replaced by an absolute showAtLocation at a
 * top-left or top-right corner, with the vertical offset and bubble direction taken from
 * AppUtils.calculatePopWindow.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.rallerel.model.ChatPopModel;
import com.rallerel.model.PopPositionModel;
import com.rallerel.ui.adapter.PopStrAdapter;
import com.rallerel.ui.widgets.BubbleLayout;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class ChatPop extends BasePop {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    private OnSelectListener listener;
    private boolean isLeft;

    /**
     * The click handler indexes this same list by position, so the adapter's data must stay in
     * step with it.
     */
    public ChatPop(Context context, List<ChatPopModel> list, boolean isLeft, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        this.isLeft = isLeft;
        PopStrAdapter adapter = new PopStrAdapter();
        adapter.setNewData(list);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.select(list.get(position).type);
            }
            dismiss();
        });
        // Fixed 160dp width, overriding BasePop's wrap-content width.
        setWidth(DensityUtils.dp2px(context, 160));
    }


    @Override
    public void showAsDropDown(View v) {
        PopPositionModel model = AppUtils.calculatePopWindow(v, getContentView());
        // Bubble direction is 4 when isUpDirection is true and 2 otherwise.
        bubbleLayout.setDirection(model.isUpDirection ? 4 : 2);
        if (isLeft) {
            // The x offset is half the anchor width minus 10dp, counted from the left or right
            // edge by isLeft; a 200-pixel anchor at density 3 gives 100 - 30 = 70.
            showAtLocation(v, Gravity.TOP | Gravity.LEFT, v.getWidth() / 2 - DensityUtils.dp2px(context, 10), model.yOffset);
        } else {
            showAtLocation(v, Gravity.TOP | Gravity.RIGHT, v.getWidth() / 2 - DensityUtils.dp2px(context, 10), model.yOffset);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_str_list;
    }

    public interface OnSelectListener {
        void select(int type);
    }
}
