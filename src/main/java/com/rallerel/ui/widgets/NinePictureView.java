/*
 * Lays out up to nine images in three rows of three and reports taps by image index. setImageUrls
 * resets every cell, then loads one cell per URL through GlideUtils and shows only the rows that
 * hold images. One and two images get special handling. getImageView resolves cells from an index,
 * and onViewClicked maps click ids back to the same 0 to 8 index.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class NinePictureView extends BaseView {
    @BindView(R.id.iv1)
    SquareImageView iv1;
    @BindView(R.id.iv2)
    SquareImageView iv2;
    @BindView(R.id.iv3)
    SquareImageView iv3;
    @BindView(R.id.iv4)
    SquareImageView iv4;
    @BindView(R.id.iv5)
    SquareImageView iv5;
    @BindView(R.id.iv6)
    SquareImageView iv6;
    @BindView(R.id.iv7)
    SquareImageView iv7;
    @BindView(R.id.iv8)
    SquareImageView iv8;
    @BindView(R.id.iv9)
    SquareImageView iv9;
    @BindView(R.id.v1)
    LinearLayout v1;
    @BindView(R.id.v2)
    LinearLayout v2;
    @BindView(R.id.v3)
    LinearLayout v3;

    /**
     * iv1's params as first seen, kept so a later multi-image call can undo the single-image size.
     */
    private ViewGroup.LayoutParams iv1LayoutParams;

    public NinePictureView(Context context) {
        super(context);
    }

    public NinePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NinePictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrls(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            setVisibility(GONE);
        } else {
            // Cells are reset to INVISIBLE rather than GONE, so unused cells in a visible row keep
            // their space. For example, five URLs fill iv1 to iv5 and leave iv6 as a blank slot.
            for (int i = 0; i < 9; i++) {
                getImageView(i).setVisibility(View.INVISIBLE);
            }
            // getImageView returns null for index 9 and up, so the list must hold at most nine
            // URLs.
            for (int i = 0; i < imageUrls.size(); i++) {
                getImageView(i).setVisibility(VISIBLE);
                GlideUtils.loadImage(getImageView(i), imageUrls.get(i));
            }
            // Rows follow the count: 1 to 3 images show v1, 4 to 6 add v2, and 7 to 9 add v3.
            v1.setVisibility(imageUrls.size() > 0 ? VISIBLE : GONE);
            v2.setVisibility(imageUrls.size() > 3 ? VISIBLE : GONE);
            v3.setVisibility(imageUrls.size() > 6 ? VISIBLE : GONE);
            // Captured before any change below, so it holds the layout's own params for iv1.
            if (iv1LayoutParams == null) {
                iv1LayoutParams = iv1.getLayoutParams();
            }
            // One image is drawn at a fixed 660 by 850 pixels, and iv2 and iv3 are removed from
            // the row. The new params copy v1's margin params, so v1's params must be margin
            // params.
            if (imageUrls.size() == 1) {
                ViewGroup.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) v1.getLayoutParams());
                layoutParams.height = 850;
                layoutParams.width = 660;
                iv1.setLayoutParams(layoutParams);
                iv2.setVisibility(GONE);
                iv3.setVisibility(GONE);
            } else {
                iv1.setLayoutParams(iv1LayoutParams);
            }
            // With two images, iv3 is removed rather than left as a blank slot.
            if (imageUrls.size() == 2) {
                iv3.setVisibility(GONE);
            }
        }
    }

    private ImageView getImageView(int index) {
        if (index == 0) {
            return iv1;
        } else if (index == 1) {
            return iv2;
        } else if (index == 2) {
            return iv3;
        } else if (index == 3) {
            return iv4;
        } else if (index == 4) {
            return iv5;
        } else if (index == 5) {
            return iv6;
        } else if (index == 6) {
            return iv7;
        } else if (index == 7) {
            return iv8;
        } else if (index == 8) {
            return iv9;
        }
        return null;
    }

    private NinePictureView.OnClickListener clickListener;

    public void setClickListener(NinePictureView.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_nine_picture;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // Before any URLs arrive, only the first row is shown.
        v2.setVisibility(GONE);
        v3.setVisibility(GONE);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    /**
     * Taps are ignored until a listener has been set.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7, R.id.iv8, R.id.iv9})
    public void onViewClicked(View view) {
        if (clickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv1:
                clickListener.click(0);
                break;
            case R.id.iv2:
                clickListener.click(1);
                break;
            case R.id.iv3:
                clickListener.click(2);
                break;
            case R.id.iv4:
                clickListener.click(3);
                break;
            case R.id.iv5:
                clickListener.click(4);
                break;
            case R.id.iv6:
                clickListener.click(5);
                break;
            case R.id.iv7:
                clickListener.click(6);
                break;
            case R.id.iv8:
                clickListener.click(7);
                break;
            case R.id.iv9:
                clickListener.click(8);
                break;
        }
    }

    /**
     * A callback separate from View.OnClickListener that receives the image index rather than the
     * view.
     */
    public interface OnClickListener {
        void click(int index);
    }
}
