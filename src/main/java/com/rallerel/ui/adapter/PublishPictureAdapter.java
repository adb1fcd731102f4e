/*
 * Keeps a list of picture paths plus a trailing empty-string placeholder, which is drawn as an add
 * tile; setNewData appends the placeholder and getRealData strips it off. Tapping the placeholder
 * opens the picker after a storage-permission check, and tapping a picture previews the real list
 * at that index. The edit icon sends one picture to the beautify screen and records its slot in
 * positions. The delete icon removes a row and puts the trailing placeholder back.
 */
package com.rallerel.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import market.sr.com.mylibrary.model.BLBeautifyParam;
import market.sr.com.mylibrary.model.BLPickerParam;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position of the picture last sent to the beautify screen. It is written by the edit
     * click and read back through getPosition.
     */
    private int positions;

    public PublishPictureAdapter() {
        super(R.layout.item_publish_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView ivBig = helper.getView(R.id.ivBig);
        View ivDelete = helper.getView(R.id.ivDelete);
        TextView ivEdit = helper.getView(R.id.ivEdit);
        // Rows are recycled, so visibility is reset here before the placeholder case hides the
        // delete icon again.
        ivDelete.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item)) {
            ivBig.setImageResource(R.drawable.img_pic_add);
            ivDelete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(ivBig, item);
        }

        // Removes this row. If one entry is left, it is removed too. Otherwise a placeholder is
        // appended when the last entry is a picture, so the add tile comes back after a deletion
        // from a list that had none.
        ivDelete.setOnClickListener(v -> {
            remove(helper.getLayoutPosition());
            if (getData().size() == 1) {
                remove(0);
            } else {
                if (!TextUtils.isEmpty(getItem(getItemCount() - 1))) {
                    addData("");
                }
            }
        });

        // Compares the current drawable's constant state with the add tile's, so the edit icon
        // stays hidden on the placeholder row and shows on picture rows.
        if (ivBig.getDrawable().getCurrent().getConstantState()
                .equals(mContext.getResources().getDrawable(R.drawable.img_pic_add).getConstantState())) {
            ivEdit.setVisibility(View.GONE);
        } else {
            ivEdit.setVisibility(View.VISIBLE);
        }

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than bind time, because earlier deletions shift
                // positions.
                int layoutPosition = helper.getLayoutPosition();
                PublishPictureAdapter.this.setPosition(layoutPosition);
                List<String> stringList=new ArrayList<>();
                stringList.add(item);
                BLBeautifyParam blBeautifyParam = new BLBeautifyParam(stringList);
                BLBeautifyParam.startActivity((Activity) mContext, blBeautifyParam);
            }
        });

        //点击选择图片
        ivBig.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item)) {
                gotoPhotoPickActivity();
            } else {
                // The layout position matches the index in getRealData because the placeholder
                // sits only at the end.
                AppUtils.previewImageInfoActivity((Activity) mContext, getRealData(), helper.getLayoutPosition());
            }
        });

        int realCount = getRealData().size();
        int itemCount = getData().size();
        // Hides the tile at position 9, the tenth slot. With nine pictures plus the placeholder at
        // indices 0 to 9, the add tile is hidden.
        if (helper.getLayoutPosition() == 9) {
            ivBig.setVisibility(View.GONE);
        } else {
            ivBig.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends the placeholder to the list passed in, so a caller's non-null list also gains the
     * empty entry. A null argument becomes a list holding only the placeholder.
     */
    @Override
    public void setNewData(List<String> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add("");
        super.setNewData(data);
    }

    public void setPosition(int position) {
        this.positions = position;
    }

    public int getPosition() {
        return positions;
    }

    /**
     * 跳转到图片选择界面
     */
    @AfterPermissionGranted(188)
    private void gotoPhotoPickActivity() {
        // EasyPermissions runs this method again once request code 188, used both here and in the
        // annotation, is granted. The picker receives getData(), placeholder included.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(mContext, perms)) {
            BLPickerParam.startActivity((Activity) mContext, getData());
        } else {
            EasyPermissions.requestPermissions((Activity) mContext, "图片选择需要以下权限:\n\n1.访问读写权限", 188, perms);
        }

    }

    /**
     * Copies the data and drops a trailing empty entry; for example, [a, b, ""] becomes [a, b]. An
     * empty list stays empty, and the adapter's own list is left as it was.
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
