/*
 * Builds a full-width filter popup with one horizontal list of field options and, when asked, a
 * second list of job options. Each list currently holds only a default entry whose value is 全部 and
 * whose key is left unset. Tapping any entry marks it selected in its adapter, reports the
 * selected ids of both lists to the listener and closes the popup.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rallerel.model.KeyValueModel;
import com.rallerel.ui.adapter.FilterAdapter;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPop extends BasePop {

    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.group)
    Group group;
    private FilterAdapter adapter1;
    private FilterAdapter adapter2;

    /**
     * recycler1, recycler2 and group are used right after super(context), so they must already be
     * bound when it returns.
     */
    public FilterPop(Context context,boolean showJob, OnSelectListener listener) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        adapter1 = new FilterAdapter();
        adapter1.setNewData(getFieldList());
        recycler1.setAdapter(adapter1);
        recycler1.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            adapter1.setSelectPosition(position);
            // When showJob was false adapter2 stays null, so the job id passed is null.
            listener.select(adapter1.getSelectId(), adapter2 != null ? adapter2.getSelectId() : null );
            dismiss();
        });

        // Without showJob, group is not made visible here and adapter2 is never created.
        if(showJob) {
            group.setVisibility(View.VISIBLE);
            adapter2 = new FilterAdapter();
            adapter2.setNewData(getJobList());
            recycler2.setAdapter(adapter2);
            recycler2.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                adapter2.setSelectPosition(position);
                listener.select(adapter1.getSelectId(), adapter2.getSelectId());
                dismiss();
            });
        }
    }

    private List<KeyValueModel> getFieldList(){
        List<KeyValueModel> list = new ArrayList<>();
        list.add(getDefaultModel());
        return list;
    }

    private List<KeyValueModel> getJobList(){
        List<KeyValueModel> list = new ArrayList<>();
        list.add(getDefaultModel());
        return list;
    }

    private KeyValueModel getDefaultModel(){
        KeyValueModel model = new KeyValueModel();
        model.value = "全部";
        return model;
    }




    @Override
    public int getLayoutId() {
        return R.layout.pop_filter;
    }

    @Override
    protected boolean isBottomShadow() {
        return true;
    }

    /**
     * jobId is null whenever the popup was built without the job row.
     */
    public interface  OnSelectListener{
        void select(String fieldId,String jobId);
    }

}
