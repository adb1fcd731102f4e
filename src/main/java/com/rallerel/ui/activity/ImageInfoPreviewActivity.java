/*
 * Shows a full-screen image preview with a collapsible panel of the post's author, text and share,
 * comment and like counts, built on the picture library's external preview screen. onCreate reads
 * an optional PreviewModel from the intent as JSON and fills the panel; without one the expand
 * toggle is hidden. The expand toggle keeps its open or closed state in its own selected flag and
 * shows or hides the grouped panel views and the logo to match. Tapping the like count plays a
 * floating "+1".
 */
package com.rallerel.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.rallerel.model.PreviewModel;
import com.rallerel.plugin.expandtext.ExpandableTextView;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.zhengying.R;
import com.wx.goodview.GoodView;

public class ImageInfoPreviewActivity extends PictureExternalPreviewActivity {
    /**
     * Parsed from the "previewModel" extra in onCreate, and stays null when that extra is missing.
     */
    private PreviewModel previewModel;
    @BindView(R.id.vLogo)
    View vLogo;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vExpand)
    DrawableTextView vExpand;
    @BindView(R.id.tvContent)
    ExpandableTextView tvContent;
    @BindView(R.id.tvShare)
    DrawableTextView tvShare;
    @BindView(R.id.tvComment)
    DrawableTextView tvComment;
    @BindView(R.id.tvZan)
    DrawableTextView tvZan;
    @BindView(R.id.group)
    Group group;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen flags come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the annotated views can only be found once the
        // layout is in place.
        ButterKnife.bind(this);

        //点击内容不做处理
        AppUtils.setViewClickDoNothing(tvContent);
        // The panel starts collapsed, which matches vExpand's initial unselected state that
        // onViewClicked toggles.
        group.setVisibility(View.GONE);
        vLogo.setVisibility(View.GONE);


        if (getIntent().hasExtra("previewModel")) {
            previewModel = GsonUtils.gson().fromJson(getIntent().getStringExtra("previewModel"), PreviewModel.class);
        }

        if (previewModel != null) {
            // Html.fromHtml(...).toString() drops the markup, so the expandable text gets plain
            // text only.
            tvContent.setContent(Html.fromHtml(previewModel.content).toString());
            tvName.setText(previewModel.name);
            GlideUtils.loadHeadIcon(ivIcon, previewModel.headIcon);
            tvShare.setText(AppUtils.parseNumber(previewModel.shareNum));
            tvComment.setText(AppUtils.parseNumber(previewModel.commentNum));
            tvZan.setText(AppUtils.parseNumber(previewModel.zanNum));
        } else {
            // With no model there is nothing to show in the panel, so the toggle that would reveal
            // it is removed.
            vExpand.setVisibility(View.GONE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_image_info_preview;
    }


    @OnClick({R.id.vExpand, R.id.tvShare, R.id.tvComment, R.id.tvZan})
    public void onViewClicked(View view) {
        GoodView goodView;
        switch (view.getId()) {
            case R.id.vExpand:
                // The selected flag is the only record of whether the panel is open; the text, the
                // group and the logo are all derived from it.
                view.setSelected(!view.isSelected());
                vExpand.setText(view.isSelected() ? "收起" : "展开");
                group.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                vLogo.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvZan:
                //点赞
                goodView = new GoodView(this);
                // 0xFFFFFFFF is opaque white, and 14 is the text size of the floating label.
                goodView.setTextInfo("+1", 0xFFFFFFFF, 14);
                goodView.show(view);
                break;
        }
    }

}
