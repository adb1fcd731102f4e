/*
 * Renders saved notes grouped by month, with a month header shown on the first note of each
 * year-month run and a saved-in line naming the note's source in red. Rows of view type 1 only
 * toggle a divider. Clicks go to an optional OnClickListener with the item and its layout
 * position.
 */
package com.rallerel.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NoteModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DateUtils;
import com.rallerel.zhengying.R;

import java.util.Calendar;

public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {
    private OnClickListener listener;
    /**
     * Current year taken at construction; notes from that year show only the month name, and notes
     * from any other year get their year prefixed.
     */
    private int year;

    public NoteAdapter() {
        super(R.layout.item_note);
        year = Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteModel item) {
        int position = helper.getLayoutPosition();

        if (getItemViewType(position) == 1) {
            View vDivider = helper.getView(R.id.vDivider);
            // Hidden at positions 0 and 1, shown at every later position.
            vDivider.setVisibility(position <= 1 ? View.GONE : View.VISIBLE);
        } else {
            View vTop = helper.getView(R.id.vTop);
            View vDivider = helper.getView(R.id.vDivider);
            TextView tvGroup = helper.getView(R.id.tvGroup);
            TextView tvMonth = helper.getView(R.id.tvMonth);
            TextView tvTitle = helper.getView(R.id.tvTitle);
            TextView tvDesc = helper.getView(R.id.tvDesc);
            TextView tvTime = helper.getView(R.id.tvTime);
            View vRoot = helper.getView(R.id.vRoot);

            tvTime.setText(DateUtils.parseCommonTime(item.saveTime));
            // Must run before year and month are read below, because it fills them in for notes
            // whose year is still 0.
            calYearMonth(item);
            if (year == item.year) {
                // month is 1 to 12 after calYearMonth, so month - 1 indexes the months array from
                // 0.
                tvMonth.setText(AppUtils.getMonths()[item.month - 1]);
            } else {
                tvMonth.setText(item.year + "年  " + AppUtils.getMonths()[item.month - 1]);
            }

            // The first data row after any headers always shows its month header and no divider.
            if (position == getHeaderLayoutCount()) {
                vTop.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.GONE);
            } else {
                vDivider.setVisibility(View.VISIBLE);

                // Adapter positions include headers, so the previous note's data index is position
                // minus header count minus 1. With one header, position 3 binds note 2 and
                // compares it with note 1.
                NoteModel before = getItem(position - getHeaderLayoutCount() - 1);
                vTop.setVisibility(item.year == before.year && item.month == before.month ? View.GONE : View.VISIBLE);
            }

            tvTitle.setText(item.title);
            tvDesc.setText(item.brief);
            tvGroup.setText(Html.fromHtml(String.format("保存于<font color='#D5000B'>%s</font>", item.source)));

            vRoot.setOnClickListener(v -> {
                if (listener != null)
                    listener.click(item, position);
            });
        }

    }

    /**
     * Caches year and month on the model itself; a year of 0 marks a note not yet computed, so
     * each note is converted at most once.
     */
    private void calYearMonth(NoteModel item) {
        if (item.year == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.saveTime);
            item.year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3.
            item.month = calendar.get(Calendar.MONTH) + 1;
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void click(NoteModel item, int position);
    }

}
