/*
 * Same picture grid as PublishPictureAdapter, but without the edit icon or the permission check. A
 * trailing empty-string placeholder opens the picker through AppUtils.pictureSelectShowOriginal,
 * pictures open a preview of the real list, and deleting a row keeps a placeholder at the end.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class PublishPictureAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishPictureAdapter2() {
        super(R.layout.item_publish_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivBig = helper.getView(R.id.ivBig);
        View ivDelete = helper.getView(R.id.ivDelete);
        ivDelete.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item)) {
            ivBig.setImageResource(R.drawable.img_pic_add);
            ivDelete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(ivBig, item);
        }

        // When one entry remains after removal, it is replaced by a fresh placeholder and the tile
        // is forced visible, so the leftover row becomes the add tile again.
        ivDelete.setOnClickListener(v -> {
            remove(helper.getLayoutPosition());
            if (getData().size() == 1) {
                remove(0);
                addData("");
                ivBig.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(getItem(getItemCount() - 1))) {
                    addData("");
                }
            }
        });

        //点击选择图片
        ivBig.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item)) {
                // Hands the current data list, placeholder included, to the picker.
                AppUtils.pictureSelectShowOriginal((Activity) mContext, false, 9, true, getData());
            } else {
                AppUtils.previewImageInfoActivity((Activity) mContext, getRealData(), helper.getLayoutPosition());
            }
        });

        // Hides the tenth slot, which holds the placeholder once nine pictures are present.
        if (helper.getLayoutPosition() == 9) {
            ivBig.setVisibility(View.GONE);
        } else {
            ivBig.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewData(List<String> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add("");
        super.setNewData(data);
    }

    /**
     * Returns a copy without the trailing placeholder; for example, [a, ""] gives [a], and an
     * empty list stays empty.
     */
    public List<String> getRealData() {
        List<String> list = new ArrayList<>();
        list.addAll(getData());
        if (!list.isEmpty() && TextUtils.isEmpty(list.get(list.size() - 1))) {
            list.remove(list.get(list.size() - 1));
        }
        return list;
    }
}
