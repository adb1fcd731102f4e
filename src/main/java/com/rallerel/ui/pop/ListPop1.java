/*
 * Same tap-to-select bubble list as ListPop, but built on pop_list1 and PopListAdapter1, which
 * receives the caller's pos at construction.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rallerel.model.ListPopModel;
import com.rallerel.ui.adapter.PopListAdapter1;
import com.rallerel.ui.widgets.BubbleLayout;
import com.rallerel.zhengying.R;

import java.util.List;

public class ListPop1 extends BasePop {

    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    public ListPop1(Context context, List<ListPopModel> list, int pos ,OnSelectListener listener) {
        super(context);
        PopListAdapter1 adapter = new PopListAdapter1(pos);
        adapter.setNewData(list);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        // The popup closes on every tap whether or not a listener is set; the listener gets the
        // tapped row's position, not pos.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(listener!=null){
                listener.select(position);
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_list1;
    }

    public interface OnSelectListener{
        void select(int position);
    }


}
