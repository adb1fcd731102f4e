/*
 * Shows meeting files with an optional selection checkbox and a section heading above the first
 * row and above the first non-pinned row that follows a pinned one. Each row is compared only with
 * the row before it, so the headings group correctly only when pinned items come before the
 * others. setEditable toggles checkbox visibility on every row by rebinding the whole list.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.MeetingFileModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MeetingFileAdapter extends BaseQuickAdapter<MeetingFileModel,BaseViewHolder> {
    private boolean editable;
    private SimpleDateFormat sdf;
    public MeetingFileAdapter() {
        super(R.layout.item_meeting_file);
        // Formats dates as month-day only, so the year and the time of day are dropped.
        sdf = new SimpleDateFormat("MM-dd");
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingFileModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        TextView tvTop = helper.getView(R.id.tvTop);

        ivCheck.setVisibility(editable ? View.VISIBLE : View.GONE);
        ivCheck.setSelected(item.isSelected);

        // Example: for [pinned, pinned, unpinned], row 0 shows the pinned heading, row 1 shows
        // none, and row 2 shows the history heading.
        if(helper.getLayoutPosition() == 0){
            tvTop.setVisibility(View.VISIBLE);
            tvTop.setText(item.isStickTop ? "置顶文件" : "历史会议文件");
        }else{
            if(!item.isStickTop){
                MeetingFileModel last = getItem(helper.getLayoutPosition()-1);
                if(last.isStickTop){
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText("历史会议文件");
                }else{
                    tvTop.setVisibility(View.GONE);
                }
            }else{
                tvTop.setVisibility(View.GONE);
            }
        }
        tvName.setText(item.fileName);
        tvInfo.setText(String.format("%s  来自于%s  %s",parseTime(item.fileUpdateTime),item.fileOwner,AppUtils.byteToMB(item.fileSize)));
    }

    /**
     * Treats time as epoch milliseconds and formats it in the device's default time zone.
     */
    private String parseTime(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return sdf.format(calendar.getTime());
    }
}
