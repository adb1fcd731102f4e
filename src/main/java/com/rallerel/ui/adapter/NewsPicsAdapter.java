/*
 * Picks its row layout once, in the constructor, from isVideoType. convert branches on the same
 * flag, so the view it looks up (vVideoItem or vNinePicture) always matches the inflated layout.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.ui.widgets.NinePictureView;
import com.rallerel.ui.widgets.VideoItemView;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

/**
 * Sample picture rows (three images from ImageUrlUtils), or video rows when isVideoType; the
 * item string is not read.
 */
public class NewsPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Final because the layout chosen in super cannot change. Flipping the flag later would make
     * convert look up a view that the inflated rows do not contain.
     */
    private final boolean isVideoType;

    public NewsPicsAdapter(boolean isVideoType) {
        super(isVideoType ? R.layout.item_news_video : R.layout.item_news_pictures);
        this.isVideoType = isVideoType;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (isVideoType) {
            VideoItemView vVideoItem = helper.getView(R.id.vVideoItem);
            // Gives the video row a single sample URL for its image, with an empty second
            // argument.
            vVideoItem.setData(ImageUrlUtils.getImageUrl(), "");
        } else {
            NinePictureView vNinePicture = helper.getView(R.id.vNinePicture);
            // Asks for exactly three URLs, so every picture row shows three images.
            vNinePicture.setImageUrls(ImageUrlUtils.getImageUrls(3));
        }
    }
}
