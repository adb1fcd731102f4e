/*
 * Vertical header that lists course entries in a NoScrollListView and opens the course list screen
 * for the entry that is tapped. Each setData call builds a new non-editable adapter and replaces
 * the item click listener.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.rallerel.model.HomeCourseModel;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.adapter.HeaderViewAdapter;
import com.rallerel.utils.DensityUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class CourseHeaderView extends BaseView {

    @BindView(R.id.topRelativeLayout)
    NoScrollListView topRelativeLayout;

    private HeaderViewAdapter headerViewAdapter;


    public CourseHeaderView(Context context) {
        super(context);
    }

    public CourseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_course_header;
    }

    @Override
    protected void initView(TypedArray mTypedArray) {
        setOrientation(VERTICAL);
        // Adds 8dp of top padding, converted to pixels for the current density.
        setPadding(0,DensityUtils.dp2px(context,8),0,0);
    }


    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }


    public void tubiao(List<HomeCourseModel> list) {

    }

    public void setData(List<HomeCourseModel> list) {
        // A fresh adapter on each call means earlier adapter state is not carried over; editing is
        // switched off before the adapter is attached.
        headerViewAdapter = new HeaderViewAdapter(context,list,-1);
        headerViewAdapter.setEditable(false);
        topRelativeLayout.setAdapter(headerViewAdapter);
        headerViewAdapter.notifyDataSetChanged();
        // The listener captures this call's list, so positions index the same list the adapter
        // shows; the item's id is passed as a string to build the CourseListActivity intent.
        topRelativeLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                context.startActivity(CourseListActivity.getIntent(context, String.valueOf(list.get(position).id)));
            }
        });
    }
}
