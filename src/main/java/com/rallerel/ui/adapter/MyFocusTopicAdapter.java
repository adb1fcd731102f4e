/*
 * Binds each followed-topic row from a NewsModel: title, a label built by
 * AppUtils.parseFieldsIntoNews, discussion and follower counts, and a follow button. Tapping the
 * button posts a topicAttention request. Only when the response reports success does it flip the
 * item's follow flag and the button's selected state and text together.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class MyFocusTopicAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {

    public MyFocusTopicAdapter() {
        super(R.layout.item_myfocus_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvLabel, AppUtils.parseFieldsIntoNews(item));
        helper.setText(R.id.tvNum, String.format("%s个讨论  %s人关注", AppUtils.parseNumber(item.discussNumber), AppUtils.parseNumber(item.followNumber)));

        TextView tvAttent = helper.getView(R.id.tvFollow);
        tvAttent.setText(item.follow ? "已关注" : "关注");
        tvAttent.setSelected(item.follow);
        tvAttent.setOnClickListener(v -> {
            HttpParam param = new HttpParam();
            param.put("id", item.newId);
            // Sends 0 when the item is already followed and 1 when it is not, so the request
            // always asks for the opposite of the current state.
            param.put("type", item.follow ? 0 : 1);
            RxManager.http(RetrofitUtils.getApi().topicAttention(param), model -> {
                if (model.success()) {
                    item.follow = !item.follow;
                    tvAttent.setSelected(!tvAttent.isSelected());
                    tvAttent.setText(tvAttent.isSelected() ? "已关注" : "关注");
                }
            });
        });
    }
}
