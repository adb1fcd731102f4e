/*
 * Lists influence records, each with its gained effect value prefixed by a plus sign, the record
 * name and a month-day date. Flagged records get empty strings on every field, which also clears
 * text left over from a recycled row.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.EffectDataModel;
import com.rallerel.zhengying.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 影响力记录
 */
public class ImpactRecordAdapter extends BaseQuickAdapter<EffectDataModel,BaseViewHolder> {
    public ImpactRecordAdapter() {
        super(R.layout.impact_record_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, EffectDataModel item) {
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView time = helper.getView(com.rallerel.R.id.time);
        TextView tvName = helper.getView(R.id.tvName);
        // Values are shown only when isIsflae() is false.
        if(!item.isIsflae()){
            // For example, an effect value of 5 shows as "+5".
            tvNum.setText("+" + item.getEffectValue());
            tvName.setText(item.getName());
            time.setText(""+timestamp2ymd(item.getDate()));
        } else {
            tvNum.setText("");
            tvName.setText("");
            time.setText("");
        }

    }
    /**
     * 功能：日期转化为"MM月dd日"格式
     * 参数：要转化的日期
     * @return
     */
    public static String timestamp2ymd(Date time)
    {
        // Formats with the default locale and time zone; for example, a date on the seventh of
        // March becomes 03月07日.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String date = sdf.format(time);
        date.substring(date.length()-2,date.length());
        return date;
    }
}
