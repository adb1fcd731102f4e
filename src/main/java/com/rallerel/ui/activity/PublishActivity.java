/*
 * Runs a compose screen that builds and publishes a post in one of five modes held in type: plain
 * text (1), a picture grid (2), one video (3), a rich-text body with a required cover image (4),
 * or a rich-text body with a required title and no cover check (5). The mode comes from the
 * launching Intent and can be switched by a restored draft, the media dialog or a bus event. It
 * decides which views show, which checks submit runs and which request fields it sends. Submission
 * validates input, fills an HttpParam, uploads local files one at a time and only then calls
 * httpSubmit with the prepared request. Pickers and sub-screens report back through
 * onActivityResult, and leaving with unsaved input offers to store everything as a local Note
 * draft that handlePublishType can reload.
 */
package com.rallerel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.db.GroupDao;
import com.rallerel.db.NoteDao;
import com.rallerel.event.DeleteEvent;
import com.rallerel.event.PublishSubmitEvent;
import com.rallerel.event.PublishSubmitResultEvent;
import com.rallerel.event.PublishUpdateEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.inter.OnPublishControllSelectListener;
import com.rallerel.model.FieldModel;
import com.rallerel.model.Group;
import com.rallerel.model.LocationSelectModel;
import com.rallerel.model.Note;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.PublishPictureAdapter;
import com.rallerel.ui.dialog.LinkDialog;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.pop.FontPop;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.ui.widgets.PublicVideoView;
import com.rallerel.ui.widgets.PublishControllView;
import com.rallerel.ui.widgets.ScrollScrollView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.CommonUtil;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.FileUtil;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.KeyboardStatusDetector;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import market.sr.com.mylibrary.model.BLPickerParam;
import market.sr.com.mylibrary.model.BLResultParam;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;

/**
 * Acts as the listener for the bottom toolbar, the emoji grid and its backspace key, the text
 * watcher on etInput and the font popup, so all of those callbacks land in this activity.
 */
public class PublishActivity extends BaseActivity
        implements OnPublishControllSelectListener, EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener, TextWatcher, FontPop.OnSelectListener {

    @BindView(R.id.picRecycler)
    RecyclerView picRecycler;
    @BindView(R.id.vEmojiconsLayout)
    FrameLayout vEmojiconsLayout;
    @BindView(R.id.vPubControll)
    PublishControllView vPubControll;
    @BindView(R.id.vPublicVideo)
    PublicVideoView vPublicVideo;
    @BindView(R.id.vTitle)
    View vTitle;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(com.rallerel.R.id.scrollView)
    ScrollScrollView scrollView;
    @BindView(R.id.contentEditor)
    RichEditor contentEditor;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_publish;
    }

    private PublishPictureAdapter pictureAdapter;
    /**
     * Current publish mode, 1 to 5. It starts from the Intent, but handlePublishType, select and
     * onEvent reassign it, so every check reads the live value rather than the launch value.
     */
    private int type;
    /**
     * Draft Note passed under this extra key. When non-null, a successful publish deletes it from
     * noteDao, and when flag is 1 saveNoteData reuses its id.
     */
    private Note itme;
    private boolean isSelectPictureOrVideo;

    @BindView(R.id.etInput)
    EmojiconEditText etInput;
    @BindView(R.id.vDomainParent)
    LinearLayout vDomainParent;
    @BindView(R.id.tvLocation)
    DrawableTextView tvLocation;
    @BindView(R.id.etVideoTitle)
    EditText etVideoTitle;

    /**
     * True when the user picked originals in the grid picker. uploadFile passes its negation as
     * the compress flag, so originals upload uncompressed.
     */
    private boolean isNinePictureOriginal;
    /**
     * Same meaning for the cover image. It is set by the cover and thumbnail picker results and
     * negated into the cover upload in submit.
     */
    private boolean isArticleCoverImagePathOriginal;

    /**
     * Local path of the article cover. It is set by the cover picker, by bus events or from a
     * draft's content, and cleared when switching to pictures. It must be non-empty before a type
     * 4 submit or preview.
     */
    private String articleCoverImagePath;
    /**
     * Mirrors the keyboard detector's last report.
     */
    private boolean isSoftkeyboardShowing;

    public static void startActivity(Context context, int type) {
        startActivity(context, type, null);
    }

    /**
     * Always writes type into the bundle, so a caller-supplied bundle can carry the other extras
     * this screen reads (the draft under itme, flag, the JSON list) while the type given here wins
     * over any type already in it.
     */
    public static void startActivity(Context context, int type, Bundle bundle) {
        Intent intent = new Intent(context, PublishActivity.class);
        if (bundle == null)
            bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private FontPop fontPop;
    /**
     * Must follow the popup's real state because case 2 of select toggles on it; each dismiss call
     * in this class resets it.
     */
    private boolean fontPopShowing = false;
    /**
     * 1 means the draft in itme is being edited, so saving updates that row instead of inserting a
     * new one; any other value inserts.
     */
    private int flag = 0;
    private NoteDao noteDao;
    private GroupDao groupDao;

    @Override
    protected void initView() {
        groupDao = new GroupDao(this);
        noteDao = new NoteDao(this);
        note = new Note();
        // Keeps the keyboard closed on entry; focusing etInput or toggling the emoji panel opens
        // it later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The mode defaults to 1 when the caller sent none.
        type = getIntent().getIntExtra("type", 1);
        itme = (Note) getIntent().getSerializableExtra("itme");
        flag = getIntent().getIntExtra("flag", 0);
        titleView.setTitle("发政英");
        titleView.setLeftImageClickListener(v -> onBackPressed());
        // The right title text is the publish button. It closes the font popup first so the popup
        // is not left open over the loading view.
        titleView.setRightTextClickListener(v -> {
            fontPop.dismiss();
            fontPopShowing = false;
            submit();
        });
        // Caps on characters typed or pasted: 30 for the video title and 140 for the body text.
        // See MaxTextLengthFilter for how excess input is trimmed.
        etVideoTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(30)});
        etInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(140)});
        pictureAdapter = new PublishPictureAdapter();
        picRecycler.setAdapter(pictureAdapter);
        // Three-column grid with 10 dp gaps for the picked pictures.
        picRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        picRecycler.addItemDecoration(new MyDecoration(3, DensityUtils.dp2px(activity, 10), false));
        vPubControll.setListener(this);
        etInput.addTextChangedListener(this);
        keyBoardCancle();//软键盘取消

        setEmojiconFragment(false);//显示表情
        //初始化 富文本编辑器
        AppUtils.initEidtor(contentEditor);

        // Runs before setType below because a restored type 1 draft can switch type to 2 or 3, and
        // the toolbar must be set up for the final mode.
        handlePublishType();//处理不同的分享类型
        // Created after the listeners that dismiss it are registered; those listeners only run on
        // later user or keyboard events, by which point it exists.
        fontPop = new FontPop(activity, this);
        vPubControll.setType(type);

        scrollView.setMyOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        });
        //文本改变监听器
        contentEditor.setOnTextChangeListener(text -> {

        });
        //文本改变监听器2 只是需要文章标题 无其他作用
        contentEditor.setOnTextChangeListener1(text -> {
            // Only warns at 32 or more characters; this callback does not trim the title.
            String articleTitle = contentEditor.getArticleTitle();
            if (articleTitle.length() >= 32) {
                ToastUtils.show("最多输入32个字符");
            }
        });
        //富文本编辑器 按钮监听器
        contentEditor.setOnDecorationChangeListener((text, types) -> {
            // The editor reports state as text, which is matched as lowercase substrings. A cover
            // tap opens a single-image picker, and the justifyleft and editorblur markers show or
            // hide the bottom toolbar.
            if (text.toLowerCase().contains("coverimgclick")) {
                AppUtils.pictureSelectOriginal(activity, 4, false, 1, null);
            } else if (text.toLowerCase().contains("justifyleft")) {
                vPubControll.setVisibility(View.VISIBLE);
            } else if (text.toLowerCase().contains("editorblur")) {
                vPubControll.setVisibility(View.GONE);
            }
        });
        /**
         * 编辑器状态变化时关闭字体弹窗
         */
        contentEditor.setOnDecorationChangeListener1(new RichEditor.OnDecorationStateListener1() {
            @Override
            public void onStateChangeListener1() {
                fontPop.dismiss();
                fontPopShowing = false;
            }
        });
        // Feeds the editor's current formatting flags into the font popup so its buttons reflect
        // the editor's state.
        contentEditor.setFontStatusCall((bold, italic, heading, blockquote, numbers, bullets) -> fontPop.setStatus(bold, italic, heading, blockquote, numbers, bullets));
    }

    /**
     * Registers a keyboard visibility detector for the activity. When the keyboard opens, it
     * closes the font popup and the emoji panel so neither stays under the keyboard. When it
     * closes, it only closes the popup. Both branches reset fontPopShowing so the toolbar toggle
     * stays in sync.
     */
    private void keyBoardCancle() {
        new KeyboardStatusDetector()//系统键盘隐藏
                .registerActivity(activity)
                .setVisibilityListener(keyboardVisible -> {
                    LogUtils.e("keyboardVisible=" + keyboardVisible);
                    isSoftkeyboardShowing = keyboardVisible;//小键盘是否弹出标志
                    if (keyboardVisible) {//小键盘弹出
                        fontPop.dismiss();
                        fontPopShowing = false;
                        vEmojiconsLayout.setVisibility(View.GONE);//隐藏底部的表情框架布局
                    } else {
                        fontPop.dismiss();
                        if (fontPop.isShowing()) {
                            fontPop.dismiss();
                        }
                        fontPopShowing = false;
                    }
                });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // The three checks are separate ifs, so an event is handled by every branch whose class it
        // is an instance of.
        if (event instanceof PublishSubmitEvent) {
            // A submit event supplies the cover path and publishes at once, so all of submit's
            // checks run with that cover.
            articleCoverImagePath = ((PublishSubmitEvent) event).url;
            submit();
        }
        if (event instanceof DeleteEvent) {
            // A delete event drops the video. The mode goes back to plain text and the video title
            // is hidden and emptied, so the 4-character title check in submit no longer applies.
            type = 1;
            vPublicVideo.setVisibility(View.GONE);
            vTitle.setVisibility(View.GONE);
            etVideoTitle.setText("");
        }
        if (event instanceof PublishUpdateEvent) {
            // Only replaces the cover shown in the editor; nothing is published.
            articleCoverImagePath = ((PublishUpdateEvent) event).url;
            contentEditor.setCoverImag(articleCoverImagePath);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure: an empty plain post, a missing
     * cover for type 4, a missing title for types 4 and 5, then a too-short video title. Only
     * after that does it build the request and start uploads.
     */
    private void submit() {
        int size = pictureAdapter.getRealData().size();
        // An empty post means type 1 with no pictures, no video path, and a visible but empty
        // etInput; the other modes skip this check.
        if (size == 0 && type == 1 && TextUtils.isEmpty(vPublicVideo.getVideoPath()) &&
                etInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(getValue(etInput))) {
            ToastUtils.show("请输入内容");
        } else if (type == 4 && TextUtils.isEmpty(articleCoverImagePath)) {
            ToastUtils.show("请选择封面");
        } else if ((type == 4 || type == 5) && TextUtils.isEmpty(contentEditor.getArticleTitle())) {
            ToastUtils.show("请输入标题");
        } else {
            int length = getValue(etVideoTitle).length();
            // An empty video title passes; only a non-empty one shorter than 4 is refused. Three
            // characters are rejected, while zero or four are accepted.
            if (vTitle.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(getValue(etVideoTitle)) && length < 4) {
                ToastUtils.show("标题最少4位");
            } else {
                HttpParam param = new HttpParam();
                addCommonParam(param);
                // content falls back to fixed placeholder labels when etInput is empty. For type
                // 1, text wins, then pictures, then the video label. Type 2 uses the picture label
                // when empty and type 3 the video label.
                if (type == 1) {
                    if (!TextUtils.isEmpty(getValue(etInput))) {//逻辑1：内容不为空时
                        param.put("content", getValue(etInput));
                    } else if (size > 0) {//逻辑2：图片不为空时
                        param.put("content", "分享图片");
                    } else {//逻辑3：其余情况按视频处理
                        param.put("content", "分享视频");
                    }
                } else if (type == 2) {//逻辑4：只进入具体分享图片
                    if (TextUtils.isEmpty(getValue(etInput))) {
                        param.put("content", "分享图片");
                    } else {
                        param.put("content", getValue(etInput));
                    }
                } else if (type == 3) {//逻辑5：只进入具体分享视频
                    if (!TextUtils.isEmpty(getValue(etInput))) {
                        param.put("content", getValue(etInput));
                    } else {
                        param.put("content", "分享视频");
                    }
                    param.put("title", getValue(etVideoTitle));
                } else if (type == 4) {//逻辑5：只进入文章
                    // Types 4 and 5 send the editor's HTML as content and its separate article
                    // title as title; etInput is hidden in those modes.
                    param.put("content", contentEditor.getHtml());
                    param.put("title", contentEditor.getArticleTitle());
                } else if (type == 5) {//逻辑6：进入话题
                    param.put("title", contentEditor.getArticleTitle());
                    param.put("content", contentEditor.getHtml());
                }
                // newType tells the server the kind of post. A type 1 post with any pictures is
                // sent as 2: three grid pictures give newType 2, none give 1. Other modes send
                // type itself.
                if (type == 1) {
                    List<String> list = pictureAdapter.getRealData();
                    if (list == null || list.isEmpty()) {
                        param.put("newType", 1);
                    } else {
                        param.put("newType", 2);
                    }
                } else {
                    param.put("newType", type);
                }
                // The request Observable is built here, before any upload. The upload callbacks
                // below still put coverUrl and fileUrls into this same param object before
                // httpSubmit subscribes.
                Observable<HttpModel> api = RetrofitUtils.getApi().publishNews(param);
                // This video check comes after param building, so a type 3 post without a video is
                // refused here with nothing sent.
                if (type == 3 && TextUtils.isEmpty(vPublicVideo.getVideoPath())) {//逻辑7：视频类型但未选择视频
                    ToastUtils.show("请选择视频");
                } else {
                    // From here every path shown either calls httpSubmit or hides the loading view
                    // itself after a failed upload.
                    showLoading("发布中");
                    if (type == 4) {
                        // The cover is compressed unless the user picked the original. A null
                        // result hides the loading view and sends nothing.
                        AppUtils.uploadFile(activity, new File(articleCoverImagePath), !isArticleCoverImagePathOriginal, model -> {
                            if (model != null) {
                                param.put("coverUrl", model.fileUrl);
                                httpSubmit(api);
                            } else {
                                hideLoading();
                            }
                        });
                    } else if (type == 1 || type == 2) {
                        List<String> list = pictureAdapter.getRealData();
                        if (!list.isEmpty()) {
                            // Pictures upload one by one, starting at index 0 with an empty URL
                            // accumulator; see uploadFile.
                            uploadFile(api, param, list, new ArrayList<>(), 0);
                        } else {
                            httpSubmit(api);
                        }
                    } else {
                        if (type == 3) {
                            // Uploads the video first, uncompressed, then its thumbnail. The post
                            // is sent only when both return a non-empty URL, with the video URL as
                            // fileUrls and the thumbnail URL as coverUrl.
                            AppUtils.uploadFile(activity, new File(vPublicVideo.getVideoPath()), false, model -> {
                                if (model != null && !TextUtils.isEmpty(model.fileUrl)) {
                                    AppUtils.uploadFile(activity, new File(vPublicVideo.getThumb()), model1 -> {
                                        if (model1 != null && !TextUtils.isEmpty(model1.fileUrl)) {
                                            param.put("fileUrls", model.fileUrl);
                                            param.put("coverUrl", model1.fileUrl);
                                            httpSubmit(api);
                                        } else {
                                            hideLoading();
                                            ToastUtils.showHttpError();
                                        }
                                    });
                                } else {
                                    hideLoading();
                                    ToastUtils.showHttpError();
                                }
                            });
                        } else {
                            // Type 5, or any other value, has nothing to upload and is sent
                            // directly.
                            httpSubmit(api);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads list[position], appends the returned URL to paths and recurses with position + 1, so
     * uploads run strictly one after another and paths keeps the grid order. For three pictures it
     * uploads indexes 0, 1 and 2. When index 2 (size − 1) succeeds, paths is joined by
     * AppUtils.parseListToStr into fileUrls and the post is sent. A null result at any index hides
     * loading, shows an HTTP error and ends the chain. list must be non-empty, which submit
     * checks.
     */
    private void uploadFile(Observable<HttpModel> api, HttpParam param, List<String> list, List<String> paths, int position) {
        AppUtils.uploadFile(activity, new File(list.get(position)), !isNinePictureOriginal, model -> {
            if (model != null) {
                paths.add(model.fileUrl);
                if (position == list.size() - 1) {
                    param.put("fileUrls", AppUtils.parseListToStr(paths));
                    httpSubmit(api);
                } else {
                    uploadFile(api, param, list, paths, position + 1);
                }
            } else {
                hideLoading();
                ToastUtils.showHttpError();
            }
        });
    }

    /**
     * Runs the same one-at-a-time chain for images picked while writing rich text, passing
     * isCompress unchanged to every upload. Instead of publishing, once the last upload finishes
     * it inserts two line breaks and then every uploaded URL as an image into the editor, in pick
     * order.
     */
    private void uploadFileForArticle(List<String> list, List<String> paths, int position, boolean isCompress) {
        AppUtils.uploadFile(activity, new File(list.get(position)), isCompress, model -> {
            if (model != null) {
                paths.add(model.fileUrl);
                if (position == list.size() - 1) {
                    contentEditor.insertHtml("<br><br>");
                    for (String path : paths) {
                        contentEditor.insertImage(path, "");
                    }
                    hideLoading();
                } else {
                    uploadFileForArticle(list, paths, position + 1, isCompress);
                }
            } else {
                hideLoading();
                ToastUtils.showHttpError();
            }
        });
    }

    /**
     * Subscribes to the prepared publish request through RxManager. The result event is posted
     * whatever model.success() reports, so listeners learn the outcome either way. Only success
     * shows a toast, deletes the draft this screen was opened from and closes the screen through
     * finishDelay.
     */
    private void httpSubmit(Observable<HttpModel> api) {
        RxManager.http(api, model -> {
            hideLoading();
            EventBus.getDefault().post(new PublishSubmitResultEvent(model.success()));
            if (model.success()) {
                ToastUtils.show("发布成功");
                if (itme != null) {
                    noteDao.deleteNote(itme.getId());
                }
                finishDelay();
            }
        });
    }

    private void addCommonParam(HttpParam param) {
        // Location fields are added only when a place was chosen; the request 3 branch of
        // onActivityResult stores a LocationSelectModel on this tag.
        if (tvLocation.getTag() != null) {
            LocationSelectModel model = (LocationSelectModel) tvLocation.getTag();
            param.put("latitude", model.lat);
            param.put("longitude", model.lon);
            param.put("address", model.name);
            param.put("adCode", model.cityId);
        }
        // Always put, as whatever vDomainParent's tag holds: the comma-joined id string written by
        // lingYu or the request 6 result, or null before any selection.
        param.put("fieldIds", vDomainParent.getTag());
    }

    /**
     * Prepares the views for the launch mode and restores a draft if one was passed. The optional
     * list extra is a JSON array of strings read into paths; a malformed array is logged and the
     * paths read before the error are kept.
     */
    private void handlePublishType() {
        String val = getIntent().getStringExtra("list");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(val)) {
            try {
                JSONArray array = new JSONArray(val);//生成json对象
                for (int i = 0; i < array.length(); i++) {
                    String fieldId = array.getString(i);
                    list.add(fieldId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A type 1 draft restores the text from bgColor and its field labels, then reads isEncrypt
        // to pick its kind. 1 means content is comma-joined picture paths; 2 means content is a
        // video path with its thumbnail in videoImage. This matches how saveNoteData stores types
        // 2 and 3.
        if (type == 1) {//逻辑1：发布文本消息，可恢复草稿
            Note itme = (Note) getIntent().getSerializableExtra("itme");//获取实体对象
            if (itme != null) {
                etInput.setText(itme.getBgColor());
                lingYu(itme.getLingyu());
                if (itme.getIsEncrypt() == 1) {//判断是否是九宫格
                    // getEditData writes a trailing comma, as in "a.jpg,b.jpg,". String.split
                    // drops the trailing empty string, so this yields exactly the two paths.
                    String[] split = itme.getContent().split(",");
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                } else if (itme.getIsEncrypt() == 2) {//判断是否是视频类型
                    type = 3;
                    vPublicVideo.loadPath(itme.getContent(), itme.getVideoImage());
                    vPublicVideo.setVisibility(View.VISIBLE);
                    vTitle.setVisibility(View.VISIBLE);
                    etVideoTitle.setText(itme.getTitle());//视频标题
                }
            }
            // Any pictures, from the extra or the draft, switch the screen to picture mode.
            if (!list.isEmpty()) {
                type = 2;
                pictureAdapter.setNewData(list);
            }
        } else if (type == 2) {//逻辑2：只选择具体图片分享
            if (!list.isEmpty()) {
                pictureAdapter.setNewData(list);
            }
        } else if (type == 3) {//逻辑3：选择具体视频分享
            vPublicVideo.setVisibility(View.VISIBLE);
            // Type 3 needs at least one path in the list extra; the first one is loaded as the
            // video.
            vPublicVideo.loadPath(list.get(0), "");
            vTitle.setVisibility(View.VISIBLE);
            vPubControll.setVisibility(View.GONE);
            // In video mode the bottom toolbar shows only while the text field has focus.
            etInput.setOnFocusChangeListener((v, hasFocus) -> vPubControll.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
        } else if (type == 4) {//逻辑4：选择具体文章内容
            vPubControll.setVisibility(View.GONE);
            contentEditor.setVisibility(View.VISIBLE);
            contentEditor.setCoverImagShow();
            tvLocation.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            etInput.setHint("正文");
            titleView.setTitle("写文章");
            contentEditor.setPlaceholder("正文");
            titleView.setRightImage(R.drawable.img_m93);
            // An article draft stores the cover path in content, the article title in bgColor and
            // the body HTML in title, the same mapping saveNoteData uses for type 4.
            Note itme = (Note) getIntent().getSerializableExtra("itme");//获取实体对象
            if (itme != null) {
                lingYu(itme.getLingyu());
                articleCoverImagePath = itme.getContent();
                if (!TextUtils.isEmpty(articleCoverImagePath)) {
                    contentEditor.setCoverImag(articleCoverImagePath);
                }
                contentEditor.setTitleHtml(itme.getBgColor());
                contentEditor.setHtml(itme.getTitle());
            }
            // The right title image opens a preview instead of publishing. It runs the same cover
            // and title checks as submit plus an empty-body check, and passes the chosen field
            // names through AppUtils.parseLabel.
            titleView.setRightImageClickListener(v -> {
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                if (type == 4 && TextUtils.isEmpty(articleCoverImagePath)) {
                    ToastUtils.show("请选择封面");
                } else if (TextUtils.isEmpty(contentEditor.getArticleTitle())) {
                    ToastUtils.show("请输入标题");
                } else {
                    String html = contentEditor.getHtml();
                    if (TextUtils.isEmpty(html)) {
                        ToastUtils.show("请输入内容");
                    } else {
                        startActivity(ArticlePreviewActivity.getIntent(activity, articleCoverImagePath, contentEditor.getArticleTitle(), html,AppUtils.parseLabel(domainNameStrs)));
                    }
                }
            });
            etInput.setVisibility(View.GONE);
        } else if (type == 5) {
            // This mode reuses the rich editor with its own placeholders and hides location, the
            // text field and the toolbar. Its draft uses the same bgColor and title mapping as
            // type 4, but without a cover.
            vLine.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            contentEditor.setVisibility(View.VISIBLE);
            contentEditor.setTitlePlaceholder("输入你想讨论的话题");
            contentEditor.setPlaceholder("话题描述");

            etInput.setVisibility(View.GONE);
            titleView.setTitle("写话题");
            vPubControll.setVisibility(View.GONE);
            Note itme = (Note) getIntent().getSerializableExtra("itme");//获取实体对象
            if (itme != null) {
                lingYu(itme.getLingyu());
                contentEditor.setTitleHtml(itme.getBgColor());
                contentEditor.setHtml(itme.getTitle());
            }
        }
    }

    /**
     * Fills vEmojiconsLayout once at start-up. After that the panel is only shown or hidden
     * through its visibility, in select case 4, the keyboard listener and onBackPressed.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.vEmojiconsLayout, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }

    boolean fontflase1 = true;
    boolean fontflase2 = true;

    /**
     * Opens the grid picker with the current adapter data when storage write permission is held.
     * Otherwise it asks for that permission with request code 188, and the annotation runs this
     * method again once the request is granted.
     */
    @AfterPermissionGranted(188)
    private void gotoPhotoPickActivity() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            BLPickerParam.startActivity(this, pictureAdapter.getData());
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this,
                    "图片选择需要以下权限:\n\n1." +
                            "访问读写权限", 188, perms);
        }
    }

    /**
     * JSON array text of the chosen fields, from the request 6 result or a draft. It is sent back
     * to DomainSelectActivity and stored in drafts as lingyu.
     */
    private String list;
    /**
     * Comma-joined field names, used for the article preview.
     */
    private String domainNameStrs;

    /**
     * Dispatches bottom-toolbar buttons by position: 1 media, 2 font popup, 3 link, 4 emoji panel,
     * 5 field selection, 6 location. Each button except 2 also closes the font popup.
     */
    @Override
    public void select(View v, int position) {
        switch (position) {
            case 1:
                // In the three media modes the user picks video or pictures. Video switches to
                // type 3 and shows the video views. Pictures release the player, delete the saved
                // save.mp4 copy, clear the video title and cover path, and switch to type 2 before
                // the permission-gated picker opens.
                if (type == 1 || type == 2 || type == 3) {
                    new StrListBottomDialog(activity, StrUtils.getPictureTypeList(), (position1, value) -> {
                        isSelectPictureOrVideo = true;
                        if (position1 == 1) {
                            AppUtils.videoSelect(activity, vPublicVideo.getVideoPath());
                            type = 3;
                            vPublicVideo.setVisibility(View.VISIBLE);
                            vTitle.setVisibility(View.VISIBLE);
                        } else {
                            vPublicVideo.release1();
                            FileUtil.deletefile("save.mp4");
                            etVideoTitle.setText("");
                            articleCoverImagePath = "";
                            type = 2;
                            vPublicVideo.setVisibility(View.GONE);
                            vTitle.setVisibility(View.GONE);
                            gotoPhotoPickActivity();
                        }

                    }).show();
                } else {
                    // Rich-text modes open a picker for up to 9 images with the current grid data.
                    // For types 4 and 5, results under request 188 are uploaded into the editor by
                    // onActivityResult.
                    AppUtils.pictureSelectShowOriginal(activity, false, 9, true, pictureAdapter.getData());
                }
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                break;
            case 2:
                // fontPopShowing tracks whether the font popup is open. Every other path that
                // dismisses the popup resets it, so this button keeps toggling correctly.
                if (fontPopShowing) {
                    fontPop.dismiss();//文本图标栏打开视图消失
                    fontPopShowing = false;
                } else {
                    int popupHeight = fontPop.getContentView().getMeasuredHeight();
                    int popupWidth = fontPop.getContentView().getMeasuredWidth();
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Places the popup above the button: x is the button's centre minus a quarter
                    // of the popup width, and y is the button's top minus the popup height. For a
                    // button at x 100, width 60 and top 900, and a popup 200 wide and 120 tall, it
                    // is shown at (80, 780).
                    fontPop.showAtLocation(v, 0, location[0] + v.getWidth() / 2 - popupWidth / 4, location[1] - popupHeight);
                    fontPopShowing = true;
                }
                break;
            case 3:
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                new LinkDialog(activity, (link, name) -> contentEditor.insertLink(link, name)).show();
                break;
            case 4:
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                // Toggles the emoji panel and the keyboard in opposite directions, so only one
                // covers the bottom of the screen.
                vEmojiconsLayout.setVisibility(vEmojiconsLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (vEmojiconsLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideSoftInput(etInput);
                } else {
                    AppUtils.showSoftInput(etInput);
                }
                break;
            case 5:
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                Intent intent = new Intent(activity, DomainSelectActivity.class);
                // Sends the previous selection JSON back under the same list extra that the result
                // arrives under.
                if (list != null) {
                    intent.putExtra("list", list);
                }
                startActivityForResult(intent, 6);
                break;
            case 6:
                fontPop.dismiss();//文本图标栏打开视图消失
                fontPopShowing = false;
                startActivityForResult(new Intent(activity, LocationActivity.class), 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch requires RESULT_OK, so a cancelled picker changes nothing. Request 188
        // merges image paths from two picker result formats into one list: first the BLResultParam
        // image list, then PictureSelector media, preferring a cropped path when one exists.
        if (resultCode == RESULT_OK && requestCode == 188) {
            boolean originalSelected = data.getBooleanExtra("originalSelected", false);
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            BLResultParam parcelableExtra = data.getParcelableExtra("extra_result_media");
            List<String> pathList = new ArrayList<>();
            if (parcelableExtra != null) {
                List<String> list1 = parcelableExtra.getImageList();
                if (list1 != null) {
                    pathList.addAll(list1);
                }
            }
            if (list != null && !list.isEmpty()) {
                for (LocalMedia media : list) {
                    String path = media.getPath();
                    if (media.isCut()) {
                        path = media.getCutPath();
                    }
                    pathList.add(path);
                }
            }
            picRecycler.setVisibility(View.VISIBLE);
            // In video mode the first path becomes the video. The grid is emptied and hidden, and
            // the file is copied to save.mp4, which choosing pictures later deletes.
            if (type == 3) {
                picRecycler.setVisibility(View.GONE);
                List<String> pathList1 = new ArrayList<>();
                pictureAdapter.setNewData(pathList1);
                vPublicVideo.loadPath(pathList.get(0), "");
                FileUtil.saveFile(pathList.get(0), "save.mp4");
                if (type == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        FileUtil.saveFile(list.get(i).getPath(), i + "save.png");
                    }
                }
            } else if (type == 4 || type == 5) {// 写文章  逻辑
                // In rich-text modes the images go into the editor after uploading, compressed
                // unless originals were chosen.
                showLoading();
                uploadFileForArticle(pathList, new ArrayList<>(), 0, !originalSelected);
            } else {
                // Picture modes replace the grid with the new paths and remember the original-size
                // choice for the later upload.
                isNinePictureOriginal = originalSelected;
                pictureAdapter.setNewData(pathList);
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // Request 3 holds the chosen place as JSON. Keeping the model on tvLocation's tag is
            // how addCommonParam finds it.
            LocationSelectModel model = GsonUtils.parseToObject(data.getStringExtra("model"), LocationSelectModel.class);
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(model.name);
            tvLocation.setTag(model);
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            // Request 4 takes the first picked image as the article cover, preferring its cropped
            // path.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            isArticleCoverImagePathOriginal = data.getBooleanExtra("originalSelected", false);
            if (list != null && !list.isEmpty()) {
                LocalMedia localMedia = list.get(0);
                articleCoverImagePath = localMedia.getPath();
                if (localMedia.isCut()) {
                    articleCoverImagePath = localMedia.getCutPath();
                }
                contentEditor.setCoverImag(articleCoverImagePath);
            }
        } else if (resultCode == RESULT_OK && requestCode == 6) {
            try {
                // Request 6 rebuilds the field labels the same way lingYu does and keeps the raw
                // JSON in list for drafts and for reopening the selection screen.
                list = data.getStringExtra("list");
                JSONArray array = new JSONArray(data.getStringExtra("list"));
                StringBuffer sb = new StringBuffer();
                StringBuffer nameStr = new StringBuffer();
                vDomainParent.removeAllViews();
                for (int i = 0; i < array.length(); i++) {
                    View view = View.inflate(activity, R.layout.view_group_label, null);
                    FieldModel model = GsonUtils.parseToObject(array.getString(i), FieldModel.class);
                    TextView tvName = view.findViewById(R.id.tvName);
                    tvName.setText("#" + model.name + "#");
                    view.setPadding(DensityUtils.dp2px(activity, 16), 0, 0, 0);
                    sb.append(model.id + ",");
                    nameStr.append(model.name + ",");
                    vDomainParent.addView(view);
                }
                sb.deleteCharAt(sb.length() - 1);
                nameStr.deleteCharAt(nameStr.length() - 1);
                vDomainParent.setTag(sb.toString());
                domainNameStrs = nameStr.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 8) {
            // Request 8 swaps only the video thumbnail and keeps the current video path; it also
            // updates isArticleCoverImagePathOriginal.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            isArticleCoverImagePathOriginal = data.getBooleanExtra("originalSelected", false);
            if (list != null && !list.isEmpty()) {
                LocalMedia media = list.get(0);
                vPublicVideo.loadPath(vPublicVideo.getVideoPath(), media.getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // Request 2 replaces the grid picture at the adapter's current position with the first
            // returned image and keeps the others in place: replacing position 1 of [a, b, c] with
            // d gives [a, d, c].
            BLResultParam parcelableExtra = data.getParcelableExtra("extra_result_media");
            if (parcelableExtra != null) {
                int position = pictureAdapter.getPosition();
                List<String> realData = pictureAdapter.getRealData();
                realData.remove(position);
                List<String> list = parcelableExtra.getImageList();
                realData.add(position, list.get(0));
                pictureAdapter.setNewData(realData);
            }
        }
    }

    //专门做的领域显示
    private void lingYu(String lingyu) {
        // Parses a JSON array of field objects, stores the raw text in list, and rebuilds
        // vDomainParent with one #name# label per field. Ids and names are joined with commas and
        // the final comma removed, so fields with ids 3 and 7 give the tag "3,7" that
        // addCommonParam sends as fieldIds. A JSON error is logged and stops before the tag and
        // names are updated.
        list = lingyu;
        try {
            JSONArray array = new JSONArray(lingyu);
            StringBuffer sb = new StringBuffer();
            StringBuffer nameStr = new StringBuffer();
            vDomainParent.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                View view = View.inflate(activity, R.layout.view_group_label, null);
                FieldModel model = GsonUtils.parseToObject(array.getString(i), FieldModel.class);
                TextView tvName = view.findViewById(R.id.tvName);
                tvName.setText("#" + model.name + "#");
                view.setPadding(DensityUtils.dp2px(activity, 16), 0, 0, 0);
                sb.append(model.id + ",");
                nameStr.append(model.name + ",");
                vDomainParent.addView(view);
            }
            sb.deleteCharAt(sb.length() - 1);
            nameStr.deleteCharAt(nameStr.length() - 1);
            vDomainParent.setTag(sb.toString());
            domainNameStrs = nameStr.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel. Otherwise it leaves at once when isEmptyInputAll
        // finds nothing entered. In every other case it asks whether to save a draft and closes
        // the screen after either answer.
        if (vEmojiconsLayout.getVisibility() == View.VISIBLE) {
            vEmojiconsLayout.setVisibility(View.GONE);
        } else if (isEmptyInputAll()) {
            finish();
        } else {
            new TipDialog(activity)
                    .setButtonText("不保存", "保存")
                    .setContent("是否保存为草稿？")
                    .setOnSelectListener(sure -> {
                        if (sure) {
                            saveNoteData();
                            finish();
                        } else {
                            finish();
                        }
                    }).show();
        }
    }

    /**
     * A single Note object reused by every save; noteId keeps the id returned by the last insert.
     */
    private Note note;
    private long noteId;

    /**
     * Writes the current screen into a local Note in the group found by a fixed name, with one
     * branch per mode. bgColor holds the body text for types 1–3 or the editor title for 4 and 5.
     * title holds the video title or the editor HTML. content holds the editor HTML, picture
     * paths, video path or cover. isEncrypt marks plain (0), pictures (1) or video (2) so
     * handlePublishType can restore the draft. An empty field list is stored as a single space.
     */
    private void saveNoteData() {
        if (type == 1) {
            Group group = groupDao.queryGroupByName("默认笔记");
            int grid = group.getId();
            if (!TextUtils.isEmpty(list)) {
                note.setLingyu(list);
            } else {
                note.setLingyu(" ");
            }
            note.setTitle(getValue(etVideoTitle));
            note.setContent(contentEditor.getHtml());
            note.setVideoImage("");
            note.setGroupId(grid);
            note.setGroupName("政英");
            note.setType(2);
            note.setBgColor(getValue(etInput));
            note.setIsEncrypt(0);
            note.setCreateTime(CommonUtil.date2string(new Date()));
            // With flag 1 the draft opened from itme is updated in place; otherwise a new row is
            // inserted.
            if (flag == 1) {
                note.setId(itme.getId());
                noteDao.updateNote(note);
            } else {
                noteId = noteDao.insertNote(note);
            }
            note.setId((int) noteId);
        } else if (type == 2) {
            Group group = groupDao.queryGroupByName("默认笔记");
            int grid = group.getId();
            if (!TextUtils.isEmpty(list)) {
                note.setLingyu(list);
            } else {
                note.setLingyu(" ");
            }
            note.setTitle(getValue(etVideoTitle));
            note.setContent(getEditData());
            note.setGroupId(grid);
            note.setGroupName("政英");
            note.setVideoImage("");
            note.setType(2);
            note.setBgColor(getValue(etInput));
            note.setIsEncrypt(1);
            note.setCreateTime(CommonUtil.date2string(new Date()));
            note.setVideoImage("");
            if (flag == 1) {
                note.setId(itme.getId());
                noteDao.updateNote(note);
            } else {
                noteId = noteDao.insertNote(note);
            }
            note.setId((int) noteId);
        } else if (type == 3) {
            Group group = groupDao.queryGroupByName("默认笔记");
            int grid = group.getId();
            if (!TextUtils.isEmpty(list)) {
                note.setLingyu(list);
            } else {
                note.setLingyu(" ");
            }
            note.setTitle(getValue(etVideoTitle));
            note.setContent(vPublicVideo.getVideoPath());
            note.setGroupId(grid);
            note.setGroupName("政英");
            note.setType(2);
            note.setBgColor(getValue(etInput));
            note.setIsEncrypt(2);
            note.setVideoImage(vPublicVideo.getThumb());
            note.setCreateTime(CommonUtil.date2string(new Date()));
            if (flag == 1) {
                note.setId(itme.getId());
                noteDao.updateNote(note);
            } else {
                noteId = noteDao.insertNote(note);
            }
            note.setId((int) noteId);
        } else if (type == 4) {
            Group group = groupDao.queryGroupByName("默认笔记");
            int grid = group.getId();
            if (!TextUtils.isEmpty(list)) {
                note.setLingyu(list);
            } else {
                note.setLingyu(" ");
            }
            note.setTitle(contentEditor.getHtmlstr());
            if (!TextUtils.isEmpty(articleCoverImagePath)) {
                note.setContent(articleCoverImagePath);
            } else {
                note.setContent("");
            }
            note.setVideoImage("");
            note.setGroupId(grid);
            note.setGroupName("文章");
            note.setType(1);
            if (!TextUtils.isEmpty(contentEditor.getArticleTitle())) {
                note.setBgColor(contentEditor.getArticleTitle());
            } else {
                note.setBgColor("");
            }
            note.setIsEncrypt(0);
            note.setCreateTime(CommonUtil.date2string(new Date()));
            if (flag == 1) {
                note.setId(itme.getId());
                noteDao.updateNote(note);
            } else {
                noteId = noteDao.insertNote(note);
            }
            note.setVideoImage("");
            note.setId((int) noteId);
        } else if (type == 5) {
            Group group = groupDao.queryGroupByName("默认笔记");
            int grid = group.getId();
            if (!TextUtils.isEmpty(list)) {
                note.setLingyu(list);
            } else {
                note.setLingyu(" ");
            }
            note.setTitle(contentEditor.getHtmlstr());
            note.setContent(getEditData());
            note.setGroupId(grid);
            note.setGroupName("话题");
            note.setType(2);
            if (!TextUtils.isEmpty(contentEditor.getArticleTitle())) {
                note.setBgColor(contentEditor.getArticleTitle());
            } else {
                note.setBgColor("");
            }
            note.setIsEncrypt(0);
            note.setVideoImage("");
            note.setCreateTime(CommonUtil.date2string(new Date()));
            if (flag == 1) {
                note.setId(itme.getId());
                noteDao.updateNote(note);
            } else {
                noteId = noteDao.insertNote(note);
            }
            note.setId((int) noteId);
        }

    }

    /**
     * Joins the grid picture paths with a comma after each one: [a.jpg, b.jpg] gives
     * "a.jpg,b.jpg,", and an empty grid gives an empty string.
     */
    public String getEditData() {
        StringBuilder content = new StringBuilder();
        List<String> realData = pictureAdapter.getRealData();
        for (String rea : realData) {
            content.append(rea).append(",");
        }
        return content.toString();
    }

    private boolean isEmptyInputAll() {
        // True only when nothing on the screen holds input. An adapter count of at most one counts
        // as no pictures, and every text, cover, editor and video value must be empty.
        return pictureAdapter.getItemCount() <= 1 && TextUtils.isEmpty(getValue(etInput)) && TextUtils.isEmpty(articleCoverImagePath) &&
                TextUtils.isEmpty(contentEditor.getArticleTitle()) && TextUtils.isEmpty(contentEditor.getHtml()) &&
                TextUtils.isEmpty(getValue(etVideoTitle)) && TextUtils.isEmpty(vPublicVideo.getVideoPath());
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji taps and backspace always edit etInput, never the rich editor.
        EmojiconsFragment.input(etInput, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(etInput);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Length cap applied to each edit. keep is how many new characters still fit once the replaced
     * range is removed from the current text. With a 30 limit, 28 characters present and 5 pasted,
     * keep is 2: a notice shows and only the first 2 are inserted. Replacing a 3-character
     * selection in a full 30-character text with 1 character gives keep 3, so the input passes
     * unchanged. At keep 0 or less the input is dropped. The notice appears whenever input is cut.
     */
    class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength, mMaxLengths;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
            mMaxLengths = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            //已达到上限时keep小于等于0
            if (keep < end - start) {
                ToastUtils.show("最多输入" + mMaxLengths + "个字");
            }
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video view's player once the screen is destroyed.
        vPublicVideo.release();
    }

    @Override
    protected boolean isLoadingCancelable() {
        // Returns false, so the base class marks its loading view as not cancelable while uploads
        // and the publish request run.
        return false;
    }

    @Override
    public void fontTypeSelect(int type) {
        // Maps the font popup's button number to one editor command: 1 bold, 2 italic, 3 level-2
        // heading, 4 blockquote, 5 numbered list, 6 bullet list; other values do nothing. It then
        // asks the editor to recheck its formatting, and initView routes the editor's status
        // callback into the popup.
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
            default:
                break;
        }
        contentEditor.checkFontStatus();
    }
}
