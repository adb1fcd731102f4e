/*
 * Turns a possibly null list of HomeCourseModel into reusable CourseItemView rows. Two fields,
 * editable and selectPosition, decide which single row draws its play button selected. getView
 * binds each row's data and a click lambda that calls play. play updates that state, persists it,
 * redraws every row and hands a one-entry chapter list to the shared FloatingView. setEditable and
 * setSelectPosition change the same state from outside, and each also forces a redraw.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rallerel.model.CourseListModel;
import com.rallerel.model.HomeCourseModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.ui.widgets.CourseItemView;
import com.rallerel.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Course rows of the home header (CourseItemView each). The play button plays the row's chapter
 * in the floating player and remembers the row (preferences "status" and "status_boolean") so
 * the header can show it as playing again; in editable mode the row at selectPosition shows its
 * play button selected.
 */
public class HeaderViewAdapter extends BaseAdapter {

    /**
     * Used to build rows and to write preferences. It is handed to FloatingView only when it is an
     * Activity; otherwise null is passed.
     */
    private final Context context;
    private final List<HomeCourseModel> list;
    /**
     * Has no visible effect until editable is true; the constructor sets it, but editable starts
     * false.
     */
    private int selectPosition;
    private boolean editable;

    public HeaderViewAdapter(Context context, List<HomeCourseModel> list, int selectPosition) {
        this.context = context;
        this.list = list;
        this.selectPosition = selectPosition;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem is never reached with a null list through
        // normal adapter use.
        return list == null ? 0 : list.size();
    }

    @Override
    public HomeCourseModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay tied to a model if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is already a CourseItemView; any other recycled view is
        // replaced.
        CourseItemView itemView = convertView instanceof CourseItemView ? (CourseItemView) convertView : new CourseItemView(context);
        HomeCourseModel model = getItem(position);
        itemView.setData(model);
        // Only one row is highlighted. For example, with editable true and selectPosition 2, row 2
        // is selected and every other row is cleared.
        itemView.setPlayClickImage(editable && position == selectPosition);
        // The listener is reset on every bind because a recycled row would otherwise keep the
        // lambda holding its previous position.
        itemView.setPlayClickListener(v -> play(position));
        return itemView;
    }

    private void play(int position) {
        HomeCourseModel model = getItem(position);
        // For example, tapping row 3 stores status=3 and status_boolean=true, so the header can
        // restore row 3 as playing later.
        PreferenceUtils.setInt(context, "status", position);
        PreferenceUtils.setBoolean(context, "status_boolean", true);
        // Sets editable and selectPosition before the redraw so the tapped row shows selected and
        // the previously selected row is cleared in the same pass.
        editable = true;
        selectPosition = position;
        notifyDataSetChanged();
        CourseListModel chapter = new CourseListModel();
        chapter.columnId = model.id;
        chapter.chapterName = model.chapterName;
        chapter.audioUrl = model.audioUrl;
        List<CourseListModel> chapters = new ArrayList<>();
        chapters.add(chapter);
        // Plays index 0 of the single-entry list, with model.img as the cover image.
        FloatingView.get().play(context instanceof Activity ? (Activity) context : null, chapters, 0, model.img);
    }
}
