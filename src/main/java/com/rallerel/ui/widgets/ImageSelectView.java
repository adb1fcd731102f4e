/*
 * Tappable box for choosing one picture and showing it. A tap opens the picker through AppUtils
 * with requestCode. The host activity must forward its onActivityResult here, where the chosen or
 * cropped path is stored and loaded into ivBig. getImagePath and compress then work from that
 * stored path.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.List;

public class ImageSelectView extends BaseView {

    @BindView(R.id.ivBig)
    ImageView ivBig;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;

    String imagePath;

    /**
     * Default code is 188. Give each instance in the same activity its own code with
     * setRequestCode, so each one ignores results meant for the others.
     */
    private int requestCode = 188;
    @BindView(R.id.tvLabel)
    TextView tvLabel;

    public ImageSelectView(Context context) {
        super(context);
    }

    public ImageSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_image_select;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // Index 0 of the image_select styleable; a missing or empty label hides the label view.
        String label = typedArray.getString(0);
        if (TextUtils.isEmpty(label)) {
            tvLabel.setVisibility(GONE);
        } else {
            tvLabel.setText(label);
        }
        // The Context must be an Activity, or this click throws ClassCastException.
        setOnClickListener(v -> AppUtils.pictureSelect((Activity) getContext(), false, requestCode));
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.image_select;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another code, or cancelled results, are ignored and the previous image
        // stays.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty())
                return;
            // Only the first selected item is used.
            LocalMedia localMedia = selectList.get(0);
            // When the item was cropped, the cropped file is preferred over the original.
            if (localMedia.isCut())
                imagePath = localMedia.getCutPath();
            else
                imagePath = localMedia.getPath();
            if (!TextUtils.isEmpty(imagePath)) {
                // The placeholders are hidden only when a path was found, and nothing here shows
                // them again.
                ivCamera.setVisibility(GONE);
                tvLabel.setVisibility(GONE);
                GlideUtils.loadImage(ivBig, imagePath);
            }
        }
    }

    public void compress(final MyOnCompressListener listener) {
        // Call this only after a picture has been chosen; while imagePath is still null, new File
        // throws NullPointerException.
        AppUtils.lubanCompress(getContext(), new File(imagePath), listener);
    }

    public String getImagePath() {
        // Null until a pick returns a non-empty path.
        return imagePath;
    }

}
