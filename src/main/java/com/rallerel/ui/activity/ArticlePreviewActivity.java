/*
 * Read-only preview of an article being written. It shows the cover, title, optional label,
 * rendered HTML body, the current user's name and avatar, and the current time. The screen does
 * not publish by itself: the publish button posts a PublishSubmitEvent with the cover path and
 * waits for a PublishSubmitResultEvent. Leaving the screen posts a PublishUpdateEvent so the
 * editor can keep a changed cover. The cover can be replaced through the picture selector, which
 * updates imagepath for both events.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.PublishSubmitEvent;
import com.rallerel.event.PublishSubmitResultEvent;
import com.rallerel.event.PublishUpdateEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DateUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;

public class ArticlePreviewActivity extends BaseActivity {

    @BindView(R.id.editor)
    RichEditor editor;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.modify)
    TextView modify;

    /**
     * Current cover path, which starts as the intent's path extra and is overwritten when a new
     * cover is picked.
     */
    private String imagepath ;

    private String articleCoverImagePath;
    private boolean isArticleCoverImagePathOriginal;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_article_preview;
    }

    public static Intent getIntent(Context context, String imagePath, String title, String html, String label) {
        Intent intent = new Intent(context, ArticlePreviewActivity.class);
        intent.putExtra("path", imagePath);
        intent.putExtra("title", title);
        intent.putExtra("html", html);
        intent.putExtra("label", label);

        return intent;
    }

    @Override
    protected void initView() {
        titleView.setRightText("发布");
        titleView.setLeftText("继续编辑");
        // The lambdas read imagepath when they are clicked, so they see the intent value set below
        // and any later replacement.
        titleView.setOnLeftClickListener(v -> {
            EventBus.getDefault().post(new PublishUpdateEvent(imagepath));
            finish();
        });
        titleView.setRightTextClickListener(v -> {
            showLoading();
            // Loading stays visible until a PublishSubmitResultEvent arrives in onEvent.
            EventBus.getDefault().post(new PublishSubmitEvent(imagepath));
        });

        imagepath = getIntent().getStringExtra("path");

        AppUtils.initEidtor(editor);
        String html = getIntent().getStringExtra("html");
        editor.setHtml(html);
        editor.hideTitle();
        // Input is disabled so the body cannot be edited here.
        editor.setInputEnabled(false);

        tvTitle.setText(getIntent().getStringExtra("title"));
        String label = getIntent().getStringExtra("label");
        // The label view is made visible only when a label was passed.
        if (!TextUtils.isEmpty(label)) {
            tvLabel.setText(label);
            tvLabel.setVisibility(View.VISIBLE);
        }
        tvName.setText(AppUtils.getUser().showUserName);

        // There is no publish time yet, so the current time is shown.
        tvTime.setText(DateUtils.parseCommonTime(System.currentTimeMillis()));

        editor.setOnShouldOverrideUrlCall(url -> startActivity(WebActivity.getIntent(activity, "链接", url)));

        GlideUtils.loadImage(ivTop, getIntent().getStringExtra("path"));
        GlideUtils.loadHeadIcon(ivIcon, AppUtils.getUser().headUrl);

        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 4 must match the check in onActivityResult.
                AppUtils.pictureSelect(activity, 4, false, 1, null);
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof PublishSubmitResultEvent) {
            hideLoading();
            // On failure the screen stays open with loading hidden, so the user can press publish
            // again.
            if (((PublishSubmitResultEvent) event).success) {
                finishDelay();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The update event is posted on every back press, even when the press only steps the
        // editor back through its page history.
        EventBus.getDefault().post(new PublishUpdateEvent(imagepath));
        if( editor.canGoBack()){
            editor.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 4) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            isArticleCoverImagePathOriginal = data.getBooleanExtra("originalSelected", false);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                articleCoverImagePath = localMedia.getPath();
                // A cropped selection uses the cropped file instead of the original.
                if (localMedia.isCut()) {
                    articleCoverImagePath = localMedia.getCutPath();
                }
                imagepath = articleCoverImagePath;
                GlideUtils.loadImage(ivTop, articleCoverImagePath);
            }
        }
    }


}
