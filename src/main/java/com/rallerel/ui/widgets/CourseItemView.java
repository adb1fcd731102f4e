/*
 * Card for a single course that shows its image, name and chapter name from a HomeCourseModel,
 * plus a play button whose selected state and click handling are controlled from outside. setData
 * stores the model and refreshes the views at once, and clicks on the play button are forwarded to
 * the listener registered through setPlayClickListener.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.model.HomeCourseModel;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

/**
 * 单个课程
 */
public class CourseItemView extends BaseView {

    @BindView(R.id.ivIcon)
    RoundedImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvXin)
    TextView tvXin;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;


    /**
     * Kept so that loadData can read the latest model.
     */
    private HomeCourseModel model;
    private View.OnClickListener playClickListener;

    public CourseItemView(Context context) {
        super(context);
    }

    public CourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_course_item;
    }

    @Override
    protected void initView(TypedArray mTypedArray) {

    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    @OnClick(R.id.ivPlay)
    public void onViewClicked() {
        if(playClickListener != null) {
            // The listener receives null instead of the clicked view, so it must not rely on its
            // argument.
            playClickListener.onClick(null);
        }
    }

    public void setData(HomeCourseModel model) {
        this.model = model;
        loadData();
    }

    private void loadData() {
        // setData requires a non-null model, since its fields are read here directly.
        GlideUtils.loadHeadIcon(ivIcon, model.img);
        tvTitle.setText(model.name);
        tvDesc.setText(model.chapterName);
    }

    public void setPlayClickListener(OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }

    /**
     * The net effect is ivPlay.setSelected(isCompiledClick): true selects the play button and
     * false deselects it.
     */
    public void setPlayClickImage(boolean isCompiledClick) {
        if(isCompiledClick){
            ivPlay.setSelected(isCompiledClick);
        }
        if(!isCompiledClick){
            ivPlay.setSelected(false);
        }

    }
}
