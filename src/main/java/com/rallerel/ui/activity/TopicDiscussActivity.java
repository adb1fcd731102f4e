/*
 * Lets the user write a rich-text reply to the topic whose id and title arrive as extras, then
 * send it as HTML. Text is edited in a RichEditor. The v2 button toggles a FontPop whose choices
 * come back through fontTypeSelect, v3 inserts a link, and v1 or a cover-image tap opens a picture
 * picker. Picked files return in onActivityResult and are uploaded one at a time by
 * uploadFileForArticle, then inserted into the editor. The title bar's right button sends the HTML
 * to topicAnswer and, on success, broadcasts TopicDiscussSucEvent; fontPopShowing mirrors the
 * popup's state and is cleared on every path that dismisses it.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ess.filepicker.model.EssFile;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.PublishSubmitResultEvent;
import com.rallerel.event.TopicDiscussSucEvent;
import com.rallerel.model.TopicDiscussionBean;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.LinkDialog;
import com.rallerel.ui.pop.FontPop;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.KeyboardStatusDetector;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class TopicDiscussActivity extends BaseActivity implements FontPop.OnSelectListener {
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.contentEditor)
    RichEditor contentEditor;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int type = 0;

    private FontPop fontPop;
    private String id;

    private boolean isSoftkeyboardShowing;

    /**
     * Set to true only by the v2 toggle; every other path that dismisses the popup clears it, so
     * the next v2 tap opens the popup rather than closing it.
     */
    private boolean fontPopShowing;

    /**
     * Both extras are read back in initView: "id" becomes the newId of the submitted answer and
     * "title" fills the header.
     */
    public static void startActivity(Context context, final String id, String title) {
        Intent intent = new Intent(context, TopicDiscussActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_topic_discuss;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Tapping the title closes the font popup; fontPop is assigned later in this method, but
        // clicks can only arrive after initView returns.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontPop.dismiss();
                fontPopShowing = false;
            }
        });
        AppUtils.initEidtor(contentEditor);
        contentEditor.setPlaceholder("填写内容");
        contentEditor.hideTitle();
        contentEditor.setInputEnabled(true);
        contentEditor.focusEditor();

        // Passing this as the listener routes each style picked in the popup to fontTypeSelect.
        fontPop = new FontPop(activity, this);

        titleView.setRightTextClickListener(v -> {
            fontPop.dismiss();
            fontPopShowing = false;
            // Only a null or empty HTML string blocks submission; the markup itself is not
            // inspected further.
            if (TextUtils.isEmpty(contentEditor.getHtml())) {
                ToastUtils.show("请填写内容");
            } else {
                HttpParam param = new HttpParam();
                param.put("newId", id);
                param.put("newType", 6);
                param.put("content", contentEditor.getHtml());
                showLoading();
                // Loading is hidden before the result is checked, so a failed request leaves the
                // screen open with the draft intact.
                RxManager.http(RetrofitUtils.getApi().topicAnswer(param), model -> {
                    hideLoading();
                    if (model.success()) {
                        ToastUtils.show("提交成功");
                        TopicDiscussionBean topicDiscussionBean = model.dataToObject(TopicDiscussionBean.class);
                        // The event carries the topic id together with the reply parsed from the
                        // response, so listeners can add it without reloading.
                        EventBus.getDefault().post(new TopicDiscussSucEvent(id,topicDiscussionBean));
                        finishDelay();
                    }
                });
            }
        });


        // Any change in keyboard visibility closes the popup and resets the flag, so the popup
        // never stays open while the keyboard opens or closes.
        new KeyboardStatusDetector().registerActivity(activity).setVisibilityListener(keyboardVisible -> {
            LogUtils.e("keyboardVisible=" + keyboardVisible);
            isSoftkeyboardShowing = keyboardVisible;
            fontPop.dismiss();
            fontPopShowing = false;
            if (!keyboardVisible) {
                if (fontPop.isShowing()) {
                    fontPop.dismiss();
                }
                fontPopShowing = false;
            }
        });


        contentEditor.setOnTextChangeListener(text -> {
            LogUtils.e(contentEditor.getHtml());
        });
        // Editor state arrives as text; matching is case-insensitive, and only text containing
        // "coverimgclick" acts, by opening the picker.
        contentEditor.setOnDecorationChangeListener((text, types) -> {
            if (text.toLowerCase().contains("coverimgclick")) {
                AppUtils.pictureSelect(activity, 4, false, 1, null);
            } else if (text.toLowerCase().contains("justifyleft")) {

            } else if (text.toLowerCase().contains("editorblur")) {

            }
        });
    }

    @OnClick({R.id.v1, R.id.v2, R.id.v3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                AppUtils.pictureSelect(activity, false, 9, true, null);
                break;
            case R.id.v2:
                if (fontPopShowing){
                    fontPop.dismiss();
                    fontPopShowing = false;
                }else {
                    // The popup is placed above the button: its top is the button's screen y minus
                    // the popup height, and its left edge sits a quarter of the popup width left
                    // of the button's centre. For a button at x 100, y 900, width 80 and a popup
                    // of 200 by 120, it appears at 100 + 40 - 50 = 90, 900 - 120 = 780.
                    int popupHeight = fontPop.getContentView().getMeasuredHeight();
                    int popupWidth = fontPop.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    fontPop.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 4, location[1] - popupHeight);
                    fontPopShowing = true;
                }

                break;
            case R.id.v3:
                fontPop.dismiss();
                fontPopShowing = false;
                // The dialog's callback passes the entered link and name straight to the editor.
                new LinkDialog(activity, (link, name) -> contentEditor.insertLink(link, name)).show();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any successful result is read as a picture selection.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> list = new ArrayList<>();
            if (selectList != null && !selectList.isEmpty()) {
                for (LocalMedia localMedia : selectList) {
                    String path = localMedia.getPath();
                    // For cropped media the cropped file is uploaded instead of the original.
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    }
                    list.add(path);
                }
            }
            if (!list.isEmpty()) {
                // The loading indicator shown here is hidden by uploadFileForArticle when its
                // chain ends or fails.
                showLoading();
                uploadFileForArticle(list, new ArrayList<>(), 0);
            }
        }

    }

    /**
     * Hides loading and posts PublishSubmitResultEvent with the success flag for every response;
     * only a successful one shows a toast and closes the screen.
     */
    private void httpSubmit(final Observable<HttpModel> api) {
        RxManager.http(api, model -> {
            hideLoading();
            EventBus.getDefault().post(new PublishSubmitResultEvent(model.success()));
            if (model.success()) {
                ToastUtils.show("发布成功");
                finishDelay();
            }
        });
    }

    /**
     * Uploads localImages in order: each callback adds the returned URL to links and either
     * recurses with index + 1 or, after the last file, inserts everything. For three files,
     * uploads 0, 1 and 2 run in turn and links grows to three URLs before insertion. index must be
     * a valid position, which onActivityResult ensures by starting at 0 on a non-empty list.
     */
    private void uploadFileForArticle(final List<String> localImages, final List<String> links, final int index) {
        AppUtils.uploadFile(activity, new File(localImages.get(index)), false, model -> {
            if (model != null) {
                links.add(model.fileUrl);
                if (index == localImages.size() - 1) {
                    // Two line breaks separate the inserted media from the existing text.
                    contentEditor.insertHtml("<br><br>");
                    for (String link : links) {
                        EssFile file = new EssFile(link);
                        // EssFile classifies each URL as image or video; links of any other kind
                        // are not inserted.
                        if (file.isImage()) {
                            contentEditor.insertImage(file.getAbsolutePath(), "");
                        } else if (file.isVideo()) {
                            contentEditor.insertVideo(file.getAbsolutePath(), file.getAbsolutePath());
                        }
                    }
                    hideLoading();
                } else {
                    uploadFileForArticle(localImages, links, index + 1);
                }
            } else {
                // A null result ends the chain: URLs already uploaded are not inserted and later
                // files are never sent.
                hideLoading();
                ToastUtils.showHttpError();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fontTypeSelect(int type) {
        // Codes from FontPop map to 1 bold, 2 italic, 3 level-2 heading, 4 blockquote, 5 numbered
        // list and 6 bullets; any other value does nothing. The parameter hides the field of the
        // same name.
        switch (type) {
            case 1:
                contentEditor.setBold();
                break;
            case 2:
                contentEditor.setItalic();
                break;
            case 3:
                contentEditor.setHeading(2);
                break;
            case 4:
                contentEditor.setBlockquote();
                break;
            case 5:
                contentEditor.setNumbers();
                break;
            case 6:
                contentEditor.setBullets();
                break;
        }
    }
}
