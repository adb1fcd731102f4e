/*
 * Shows a course's title, full intro and cover image, all taken from intent extras such as those
 * CourseListActivity sends. The title bar's right image opens a share dialog for the course id
 * with type 3.
 */
package com.rallerel.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.R;
import com.rallerel.base.BaseActivity;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import com.rallerel.ui.dialog.ShareDialog;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.GlideUtils;

public class CourseMoreActivity extends BaseActivity {

    @BindView(com.rallerel.zhengying.R.id.ivIcon)
    RoundedImageView ivIcon;
    @BindView(com.rallerel.zhengying.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.rallerel.zhengying.R.id.lanm)
    TextView lanm;
    @BindView(R.id.info)
    TextView info;
    @BindView(com.rallerel.zhengying.R.id.titleView)
    TitleView titleView;


    @Override
    protected int getLayoutViewId() {
        return com.rallerel.zhengying.R.layout.activity_course_more;
    }

    @Override
    protected void initView() {
        titleView.setRightImage(com.rallerel.zhengying.R.drawable.img_m9);

        // Every value comes from the intent, so this screen makes no request of its own; any
        // missing extra arrives as null.
        String img = getIntent().getStringExtra("img");
        String intro = getIntent().getStringExtra("intro");
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        tvTitle.setText(title);
        info.setText(intro);
        GlideUtils.loadImage(ivIcon, img);

        titleView.setRightImageClickListener(v -> new ShareDialog(activity, id, 3).show());
    }
}
