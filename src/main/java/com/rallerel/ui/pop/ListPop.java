/*
 * Shows a bubble popup with a vertical list of ListPopModel rows and reports the tapped row's
 * adapter position to the listener before closing.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rallerel.model.ListPopModel;
import com.rallerel.ui.adapter.PopListAdapter;
import com.rallerel.ui.widgets.BubbleLayout;
import com.rallerel.zhengying.R;

import java.util.List;

public class ListPop extends BasePop {

    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    public ListPop(Context context, List<ListPopModel> list, OnSelectListener listener) {
        super(context);
        PopListAdapter adapter = new PopListAdapter();
        adapter.setNewData(list);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        // The popup closes on every tap, even when no listener was given; the listener receives
        // the raw position, so 0 is the first row.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(listener!=null){
                listener.select(position);
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_list;
    }

    public interface OnSelectListener{
        void select(int position);
    }


}
