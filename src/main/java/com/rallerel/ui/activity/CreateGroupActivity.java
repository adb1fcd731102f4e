/*
 * Builds the create-group form: a name checked by two input filters, an optional avatar and intro,
 * field labels picked in DomainSelectActivity and members picked in ContactsActivity. Each picker
 * is started for a result with its own request code (1 labels, 2 avatar, 3 members), and
 * onActivityResult writes the outcome into shared state: the raw label JSON in list, the label ids
 * in the flexbox tag, the image path and the adapter rows. submit reads that state, uploads a
 * picked avatar first, then posts createGroup and on success opens the new group chat.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.constants.Constants;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.GroupModel;
import com.rallerel.model.PersonIconModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.PersonAdapter;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class CreateGroupActivity extends BaseActivity {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIntro)
    EditText etIntro;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Label views built from the latest label result; they are rebuilt from scratch on each result
     * and placed after addLabelView.
     */
    private List<View> labelList = new ArrayList<>();
    private View addLabelView;
    private PersonAdapter adapter;
    /**
     * list keeps the raw JSON last returned by the label picker so it can reopen with those
     * labels; imagePath is a picked local file not yet uploaded, and headUrl is the uploaded
     * avatar url sent as groupHeadUrl.
     */
    private String list, imagePath, headUrl;
    /**
     * Guards createGroup: cleared just before the call and set back only when the response is not
     * a success.
     */
    private boolean isfale = true;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_create_group;
    }

    @Override
    protected void initView() {
        scrollView.setNestedScrollingEnabled(false);
        adapter = new PersonAdapter(true);
        // This local list hides the field of the same name. Row 0 is a placeholder with id "-1"
        // that acts as the add-member button; the click handler and getSelectedMemberIds both
        // assume members start at position 1.
        List<PersonIconModel> list = new ArrayList<>();
        list.add(new PersonIconModel("-1", "添加成员"));
        adapter.setNewData(list);
        recycler.setAdapter(adapter);
        // Five columns, matching the 5 passed to the 20dp spacing decoration below.
        recycler.setLayoutManager(new GridLayoutManager(activity, 5));
        recycler.addItemDecoration(new MyDecoration(5, DensityUtils.dp2px(activity, 20), false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                // Passes the ids already chosen to the contact picker; its result comes back under
                // request code 3.
                startActivityForResult(ContactsActivity.getIntent(activity, false, getSelectedMemberIds()), 3);
            } else {
                // Any other row is a member, and tapping it removes that member from the grid.
                adapter.remove(position);
            }
        });

        SpannableUtils.setServiceStatement(tvCheck, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        });
        createAddLabel();
        // The add-label chip goes in first, and onActivityResult re-adds it first after clearing
        // the layout.
        flexboxLayout.setFlexDirection(FlexDirection.ROW);
        flexboxLayout.addView(addLabelView);
        adapter.setDeleteListener(position -> adapter.remove(position));

        //设置maxlength监听,限制文字输入个数
        etName.setFilters(new InputFilter[]{getNoEmotionFilter(), new MaxTextLengthFilter(15)});
    }

    /**
     * The returned filter rejects a whole insertion if any character in it matches the pattern:
     * returning "" drops the source text, while null keeps it as typed. The pattern is compiled
     * anew on every call.
     */
    private InputFilter getNoEmotionFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";

                }
                return null;
            }

        };
        return inputFilter;
    }

    /**
     * Joins the ids of rows 1 to n-1 with commas and skips the placeholder. For example, rows [-1,
     * a, b] give "a,b", and a grid holding only the placeholder gives "".
     */
    private String getSelectedMemberIds() {
        StringBuilder sb = new StringBuilder();
        if (adapter.getItemCount() > 1) {
            for (int i = 1; i < adapter.getItemCount(); i++) {
                PersonIconModel bean = adapter.getItem(i);
                sb.append(bean.id + ",");
            }
        }
        // Strips the trailing comma left by the loop.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    @OnClick(R.id.ivIcon)
    public void ivIcon() {
        // Opens the picker with request code 2; the chosen image comes back in onActivityResult.
        AppUtils.pictureSelect(activity, true, 2);
    }

    private void createAddLabel() {
        addLabelView = View.inflate(activity, R.layout.view_group_label, null);
        TextView tvName = addLabelView.findViewById(R.id.tvName);
        tvName.setText("添加标签");
        addLabelView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DomainSelectActivity.class);
            // Sends the last label JSON back so the picker opens with those labels preselected;
            // its result arrives under request code 1.
            intent.putExtra("list", list);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Old label views are dropped before parsing, so a new result replaces the labels
            // instead of adding to them.
            labelList.clear();

            try {
                JSONArray array = new JSONArray(data.getStringExtra("list"));
                // Stored only after the JSON parses, for the next launch of the picker.
                list = data.getStringExtra("list");
                FieldModel model;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    model = GsonUtils.parseToObject(array.getString(i), FieldModel.class);
                    View view = View.inflate(activity, R.layout.view_group_label, null);
                    TextView tvName = view.findViewById(R.id.tvName);
                    // Each label shows as #name#; a field named Design becomes "#Design#".
                    tvName.setText(String.format("#%s#", model.name));
                    labelList.add(view);
                    sb.append(model.id + ",");
                }
                sb.deleteCharAt(sb.length() - 1);
                // The tag carries the comma-joined field ids, such as "3,7", and submit sends it
                // as fieldIds whenever it is non-null.
                flexboxLayout.setTag(sb.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even when parsing threw, so the layout always holds the add chip first,
            // followed by whatever labels were built.
            flexboxLayout.removeAllViews();
            flexboxLayout.addView(addLabelView);
            for (View view : labelList) {
                flexboxLayout.addView(view);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {

                LocalMedia media = selectList.get(0);
                // A cropped image is preferred over the original path.
                if (media.isCut()) {
                    imagePath = media.getCutPath();
                } else {
                    imagePath = media.getPath();
                }
                // The image is only shown here; the upload waits for submit.
                GlideUtils.loadHeadIcon(ivIcon, imagePath);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("list");
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONArray array = new JSONArray(result);
                    ContactsModel model;
                    for (int i = 0; i < array.length(); i++) {
                        model = GsonUtils.parseToObject(array.getString(i), ContactsModel.class);
                        // Each parsed contact is appended as a new row after the existing members.
                        adapter.addData(new PersonIconModel(model.chatId, model.name, model.headIcon));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The name needs at least 2 characters; the input filter caps it at 15. Avatar, intro, labels
     * and members are sent only when present; a picked avatar is uploaded first, and submit runs
     * again with its url.
     */
    public void submit(View view) {
        if (TextUtils.isEmpty(getValue(etName))) {
            ToastUtils.show("请输入群名称");
        } else if (getValue(etName).length() < 2) {
            ToastUtils.show("群名称至少2位");
        } else if (!TextUtils.isEmpty(imagePath)) {
            showLoading();
            AppUtils.uploadFile(activity, new File(imagePath), model -> {
                if (model != null) {
                    // Cleared so a retry after a failed createGroup reuses the uploaded url.
                    imagePath = null;
                    headUrl = model.fileUrl;
                    // With imagePath now null, this second pass checks the name again and goes on
                    // to build the request.
                    submit(view);
                } else {
                    // After a failed upload the path is kept, so the next submit tries the upload
                    // again.
                    hideLoading();
                    ToastUtils.showHttpError();
                }
            });
        } else {
            HttpParam param = new HttpParam();
            param.put("groupName", getValue(etName));
            if (!TextUtils.isEmpty(headUrl)) {
                param.put("groupHeadUrl", headUrl);
            }
            if (!TextUtils.isEmpty(getValue(etIntro))) {
                param.put("groupDes", getValue(etIntro));
            }
            // The tag is set only by a label result that parsed, so no labels means no fieldIds.
            if (flexboxLayout.getTag() != null) {
                param.put("fieldIds", flexboxLayout.getTag());
            }

            // More than one row means at least one member besides the placeholder.
            if (adapter.getItemCount() > 1) {
                param.put("memberIds", getSelectedMemberIds());
            }
            showLoading();

            // A second submit while the first request is pending sends nothing.
            if (isfale) {
                isfale = false;
                RxManager.http(RetrofitUtils.getApi().createGroup(param), model -> {
                    hideLoading();
                    if (model.success()) {
                        ToastUtils.show("创建成功");
                        GroupModel groupModel = model.dataToObject(GroupModel.class);
                        // Stores the group name and head url under the group code before the chat
                        // opens and the welcome text is sent.
                        ChatUtils.setNickName(groupModel.groupCode, groupModel.groupName);
                        ChatUtils.setHeadIcon(groupModel.groupCode, groupModel.groupHeadUrl);
                        startActivity(ChatActivity.getIntent(activity, groupModel.groupCode, Constants.CHATTYPE_GROUP));
                        ChatUtils.sendTextMessage(groupModel.groupCode, "欢迎您加入社群!", true);
                        // isfale stays false after success, so the closing screen cannot post the
                        // group twice.
                        finishDelay();
                    } else {
                        // Only a non-success response re-enables submit; hideLoading has already
                        // run above.
                        isfale = true;
                    }
                });
            }
        }
    }

    /**
     * Caps the total length at max characters and trims an insertion that is too long instead of
     * rejecting it outright.
     */
    class MaxTextLengthFilter implements InputFilter {
        /**
         * Both fields hold the same max; mMaxLengths is used only in the toast text.
         */
        private int mMaxLength, mMaxLengths;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
            mMaxLengths = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The room left is max minus the characters that stay after the replaced range. For
            // example, with max 15, 13 chars in the field, nothing selected and a paste of 5, keep
            // = 15 - 13 = 2.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // Warns whenever the insertion is cut, including when it is cut to nothing.
            if (keep < (end - start)) {
                ToastUtils.show("限制" + mMaxLengths + "个字符");
            }
            // With keep 2 and 5 incoming, the first 2 characters are returned; keep 0 or less
            // returns "" to block the insert; enough room returns null to accept it as typed.
            return keep <= 0 ? "" : (keep >= end - start ? null : source.subSequence(start, start + keep));
        }
    }

}
