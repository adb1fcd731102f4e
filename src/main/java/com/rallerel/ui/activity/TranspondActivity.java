/*
 * Lets the user forward a news item with a comment and optional mentions. A starter puts the
 * item's id and preview fields into the intent, and, when forwarding a forward, the previous
 * author and text as well. initView shows the preview, pre-fills the editor with a "//@name :text"
 * chain and builds nameListModels, the mention list sent with the content to forwardNews. The
 * nine-argument starter passes its mention list through the static nameListModels1, so it must run
 * before the activity is created, and that value is shared by every instance. An emoji panel feeds
 * edittext, and isfale stops the right button from sending twice.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.UserModel;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.ForwardEvent;
import com.rallerel.model.ForwardBean;
import com.rallerel.model.NameListModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.AtRichParser;
import com.rallerel.ui.widgets.RichEdittext;
import com.rallerel.ui.widgets.RichParserManager;
import com.rallerel.ui.widgets.ScrollScrollView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.KeyboardStatusDetector;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 ：转发评论
 */
public class TranspondActivity extends BaseActivity implements EmojiconsFragment.OnEmojiconBackspaceClickedListener, EmojiconGridFragment.OnEmojiconClickedListener {
    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.etInput)
    EmojiconEditText etInput;
    @BindView(R.id.vEmojiconsLayout)
    FrameLayout vEmojiconsLayout;
    @BindView(R.id.vEmoji)
    LinearLayout vEmoji;
    @BindView(R.id.emoji_edit_text)
    RichEditText richEditText;
    @BindView(com.rallerel.R.id.scrollView)
    ScrollScrollView scrollView;
    @BindView(R.id.ivEmoji)
    ImageView ivEmoji;
    @BindView(R.id.edittext)
    RichEdittext edittext;


    private String id;
    private String image;
    private String title;
    /**
     * HTML body of the forwarded item, rendered in the preview with Html.fromHtml.
     */
    private String content;
    private String userid;
    /**
     * Author being re-forwarded, from the extra "forwardContent" that only the nine-argument
     * starter sets; when non-empty, the editor is pre-filled with a chain quoting it.
     */
    private String forwardContent;
    /**
     * From the extra "forwardContents", which only the seven-argument starter sets; it only
     * supplies the nickname of the first mention entry.
     */
    private String forwardContents;
    /**
     * Text quoted after the author name in the chain.
     */
    private String titlecontent;
    /**
     * Mentions sent as "namelist" with the forward; initView always adds an entry for userid
     * first, so the list is never empty when publish runs.
     */
    List<NameListModel> nameListModels = new ArrayList<>();
    /**
     * Static handoff from the nine-argument starter to initView. Only that starter resets it; the
     * other two leave whatever the last nine-argument launch stored.
     */
    private static List<NameListModel> nameListModels1;

    /**
     * User models bound to richEditText through RichEditBuilder; insertForwardMentions refills the
     * list before inserting text.
     */
    private List<UserModel> nameListEd = new ArrayList<>();


    /**
     * Preview-only launch, with no author chain and no mention list.
     */
    public static void startActivity(Context context, final String id, String image, String title, final String content) {
        Intent intent = new Intent(context, TranspondActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("image", image);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, final String id, String image, String title, final String content, String forwardContent, String userid) {
        Intent intent = new Intent(context, TranspondActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("image", image);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("forwardContents", forwardContent);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, final String id, String image, String title, final String content, String forwardContent, String titlecontent, String userid, List<NameListModel> namelistjson) {
        Intent intent = new Intent(context, TranspondActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("image", image);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("forwardContent", forwardContent);
        intent.putExtra("titlecontent", titlecontent);
        intent.putExtra("userid", userid);
        nameListModels1 = null;
        if (namelistjson != null) {
            nameListModels1 = new ArrayList<>();
            for (NameListModel list : namelistjson) {
                NameListModel nameListModel = new NameListModel();
                nameListModel.setId(list.id);
                // Appending "" turns a null nickname into the text "null".
                nameListModel.setNickname(list.nickname + "");
                nameListModels1.add(nameListModel);
            }
        }
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.act_transpond;
    }

    /**
     * 插入 转发回来的@列表
     */
    private void insertForwardMentions() {
        // Builds the chain with padding around the colon; forwardContent "A" and titlecontent "ok"
        // give " //@A  :  ok ".
        String contentTiitle = " //@" + forwardContent + "" + "  :  " + titlecontent + " ";
        nameListEd.clear();
        UserModel userModel = new UserModel();
        // The quoted author becomes the first mention, without a user id.
        userModel.setUser_name("@" + forwardContent);
        nameListEd.add(userModel);
        if (nameListModels1 != null) {
            for (NameListModel namelist : nameListModels1) {
                // Entries whose nickname equals the quoted author are skipped, so the author is
                // not mentioned twice.
                if (!forwardContent.equals(namelist.getNickname())) {
                    UserModel userModel1 = new UserModel();
                    userModel1.setUser_name("@" + namelist.getNickname());
                    userModel1.setUser_id(namelist.getId());
                    nameListEd.add(userModel1);
                }
            }
        }
        // The text and the user list are inserted together so each "@name" in the text can be
        // matched to a user model.
        richEditText.resolveInsertText(activity, contentTiitle, nameListEd, null);
        richEditText.getRealUserList();
        // Adds the same author and copied entries to nameListModels that initView adds.
        NameListModel nameListModel = new NameListModel();
        nameListModel.setId(userid);
        nameListModel.setNickname(forwardContent);
        nameListModels.add(nameListModel);
        if (nameListModels1 != null) {
            for (NameListModel namelist : nameListModels1) {
                NameListModel nameListModela = new NameListModel();
                nameListModela.setId(namelist.getId());
                nameListModela.setNickname(namelist.getNickname());
                nameListModels.add(nameListModela);
            }
        }
    }

    @Override
    protected void initView() {
        // Registers an AtRichParser with the shared RichParserManager each time this screen is
        // created.
        RichParserManager.getManager().registerRichParser(new AtRichParser());
        RichEditBuilder builder = new RichEditBuilder();
        builder.setEditText(richEditText);
        // Binds richEditText to nameListEd, so mentions listed there are coloured when resolved.
        builder.setUserModels(nameListEd).setColorAtUser("#789EC9").builder();

        id = getIntent().getStringExtra("id");
        image = getIntent().getStringExtra("image");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        forwardContent = getIntent().getStringExtra("forwardContent");
        forwardContents = getIntent().getStringExtra("forwardContents");
        titlecontent = getIntent().getStringExtra("titlecontent");
        userid = getIntent().getStringExtra("userid");

        // Added on every launch, even when userid and forwardContents are null.
        NameListModel nameListModell = new NameListModel();
        nameListModell.setId(userid);
        nameListModell.setNickname(forwardContents);
        nameListModels.add(nameListModell);

        if (!TextUtils.isEmpty(forwardContent)) {
            StringBuilder stringBuilder = new StringBuilder();
            // With forwardContent "A" and titlecontent "ok" the editor starts with "//@A :ok"; a
            // null titlecontent is appended as "null".
            stringBuilder.append("//@" + forwardContent + " :" + titlecontent);

            NameListModel nameListModel = new NameListModel();
            nameListModel.setId(userid);
            nameListModel.setNickname(forwardContent);
            nameListModels.add(nameListModel);
            // The copies keep only the id and nickname of each entry from the starter's list.
            if (nameListModels1 != null) {
                for (NameListModel namelist : nameListModels1) {
                    NameListModel nameListModela = new NameListModel();
                    nameListModela.setId(namelist.getId());
                    nameListModela.setNickname(namelist.getNickname());
                    nameListModels.add(nameListModela);
                }
            }
            edittext.setText(stringBuilder);
        }


        if (!TextUtils.isEmpty(image)) {
            // image may hold several comma-separated URLs; only the first is shown, so
            // "a.jpg,b.jpg" loads "a.jpg".
            GlideUtils.loadImage(ivPicture, image.split(",")[0]);
        } else {
            ivPicture.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        } else {
            tvName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvDesc.setText(Html.fromHtml(content));
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // The emoji grid lives in vEmojiconsLayout; its clicks and backspace arrive through this
        // activity's listener methods.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.vEmojiconsLayout, EmojiconsFragment.newInstance(false))
                .commit();
        // The caret starts at the end of the pre-filled chain.
        edittext.setSelection(edittext.getText().toString().length());
        edittext.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                // Each edit moves the caret back to the end, so
                                                // typing always continues after the last character.
                                                edittext.setSelection(edittext.getText().toString().length());
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                edittext.setSelection(edittext.getText().toString().length());
                                            }
                                        }
        );

        // Opening the keyboard hides the emoji panel so the two are not shown together.
        new KeyboardStatusDetector().registerActivity(activity).setVisibilityListener(keyboardVisible -> {
            LogUtils.e("keyboardVisible=" + keyboardVisible);
            if (keyboardVisible) {//如果键盘是开启的
                vEmojiconsLayout.setVisibility(View.GONE);
            }
        });



        titleView.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gate drops taps while a request is in flight and after a successful one.
                if (isfale) {
                    isfale = false;
                    publish();
                }
            }
        });
    }

    /**
     * Cleared before publish runs and set back when the server rejects the forward, so the right
     * button can send again after a rejected request.
     */
    private boolean isfale = true;

    /**
     * Sends the item id, the edited text and the mention list; on success it broadcasts
     * ForwardEvent and closes the screen, leaving isfale false.
     */
    private void publish() {
        isfale = false;
        showLoading();
        HttpParam param = new HttpParam();
        param.put("newId", id);
        param.put("content", getValue(edittext));
        param.put("namelist", nameListModels);
        RxManager.http(RetrofitUtils.getApi().forwardNews(param), model -> {
            hideLoading();
            if (model.success()) {
                ForwardBean forwardBean = model.dataToObject(ForwardBean.class);
                // Listeners receive the forwarded id and the ForwardBean parsed from the response.
                EventBus.getDefault().post(new ForwardEvent(id,forwardBean));
                ToastUtils.show("转发成功");
                finishDelay();
            } else {
                isfale = true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // A visible emoji panel takes the first back press; only the next one leaves the screen.
        if (vEmojiconsLayout.getVisibility() == View.VISIBLE) {
            vEmojiconsLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ivEmoji})
    public void onViewClicked() {
        // The keyboard is hidden before the toggle, so the panel does not open under the keyboard.
        AppUtils.hideSoftInput(edittext);
        vEmojiconsLayout.setVisibility(vEmojiconsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        // Both emoji callbacks edit edittext, the field whose value is published, not etInput.
        EmojiconsFragment.backspace(edittext);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(edittext, emojicon);
    }
}
