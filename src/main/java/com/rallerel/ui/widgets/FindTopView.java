/*
 * Builds a vertical list of recommendation rows with two items per row. setData clears the old
 * rows, inflates one view_find_top_row for each pair of FindRecommendModel items, fills the titles
 * and tag visibility, and adds the rows in order. An empty list leaves the view with no rows.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rallerel.model.FindRecommendModel;
import com.rallerel.zhengying.R;

import java.util.List;

public class FindTopView extends BaseView {

    public FindTopView(Context context) {
        super(context);
    }

    public FindTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // Vertical orientation stacks the added rows top to bottom.
        setOrientation(VERTICAL);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    public void setData(List<FindRecommendModel> data) {
        // Clearing first means repeated calls replace the rows instead of appending to them.
        removeAllViews();
        // each row shows two items side by side
        for (int i = 0; i < data.size(); i += 2) {
            View rootView = View.inflate(getContext(), R.layout.view_find_top_row, null);
            View vLeft = rootView.findViewById(R.id.vLeft);
            View vRight = rootView.findViewById(R.id.vRight);

            TextView tvLeftTitle = rootView.findViewById(R.id.tvLeftTitle);
            TextView tvLeftTui = rootView.findViewById(R.id.tvLeftTui);

            TextView tvRightTitle = rootView.findViewById(R.id.tvRightTitle);
            TextView tvRightTui = rootView.findViewById(R.id.tvRightTui);

            // For example, 5 items give i = 0, 2, 4, so 3 rows; the last row has only a left item,
            // at index 4.
            FindRecommendModel leftModel = data.get(i);
            FindRecommendModel rightModel = null;
            if (i + 1 < data.size())
                rightModel = data.get(i + 1);

            // The tag is shown only when recommendType is 1; any other value hides it.
            tvLeftTui.setVisibility(leftModel.recommendType == 1 ? VISIBLE : GONE);
            tvLeftTitle.setText(leftModel.title);

            if (rightModel == null) {
                // INVISIBLE keeps the right half's space, so a lone left item keeps the same width
                // as the items in full rows.
                vRight.setVisibility(INVISIBLE);
            } else {
                tvRightTui.setVisibility(rightModel.recommendType == 1 ? VISIBLE : GONE);
                tvRightTitle.setText(rightModel.title);
            }
            addView(rootView);
        }
    }
}
