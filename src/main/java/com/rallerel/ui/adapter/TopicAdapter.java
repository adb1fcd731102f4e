/*
 * Binds news items to home topic rows. Each row gets the first of its comma-separated images, its
 * title, its field labels from AppUtils, and a line with share, discussion and follow counts.
 */
package com.rallerel.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NewsModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class TopicAdapter extends BaseQuickAdapter<NewsModel,BaseViewHolder> {


    public TopicAdapter() {
        super(R.layout.item_topic_home);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        ImageView image = helper.getView(com.rallerel.R.id.image);
        // A null imageUrls is turned into "" so split cannot throw. Splitting "" still yields one
        // element, so split[0] always exists. For example, "a.jpg,b.jpg" loads a.jpg.
        String[] split = (item.imageUrls == null ? "" : item.imageUrls).split(",");
        GlideUtils.loadImage(image,split[0]);
        // The image is hidden when imageUrls is null or empty, even though a load was still
        // started with "".
        image.setVisibility(TextUtils.isEmpty(item.imageUrls) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tvTitle,item.title);
        helper.setText(R.id.tvFields,AppUtils.parseFieldsIntoNews(item));
        // Each count goes through AppUtils.parseNumber before it fills the Chinese template, in
        // the order share, discussion, follow.
        helper.setText(R.id.tvNum,String.format("%s人分享  %s人讨论  %s人关注", AppUtils.parseNumber(item.shareNewNum), AppUtils.parseNumber(item.discussNumber), AppUtils.parseNumber(item.followNumber)));
    }




}
