/*
 * Edits a text value plus an optional link and returns both. Callers pass an InputUpdateModel1 as
 * JSON through startActivity, and initView fills the text field from its text and the link field
 * from its url. The title's right button returns "text" and "url" with RESULT_OK after the checks.
 * The exact title strings choose behaviour: "签名" returns only the text without checks, "用户名称"
 * needs two characters, and "社群公告" changes the hint and button label. The link must start with
 * "http" unless left empty.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.InputUpdateModel1;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextInputUrlActivity extends BaseActivity {

    @BindView(R.id.etInputs)
    EditText etInputs;
    @BindView(R.id.etInput)
    EditText etInput;

    private InputUpdateModel1 model;


    /**
     * Uses request code 1; the overload below lets the caller pick the code.
     */
    public static void startActivity(Activity activity, InputUpdateModel1 model) {
        Intent intent = new Intent(activity, TextInputUrlActivity.class);
        intent.putExtra("model", GsonUtils.parseToJson(model));
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivity(Activity activity, InputUpdateModel1 model, int requestCode) {
        Intent intent = new Intent(activity, TextInputUrlActivity.class);
        intent.putExtra("model", GsonUtils.parseToJson(model));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.layout_act_channel_name_update;
    }

    @Override
    protected void initView() {
        model = GsonUtils.parseToObject(getIntent().getStringExtra("model"), InputUpdateModel1.class);
        titleView.setTitle(model.title);
        etInput.setMinLines(model.minLine);
        // These filters apply to the initial setText only. The later setFilters call replaces them
        // with MaxTextLengthFilter alone, and the link field gets no filters here.
        etInput.setFilters(new InputFilter[]{getNoEmotionFilter(), new InputFilter.LengthFilter(model.maxLength)});
        etInput.setText(model.text);
        etInput.setSelection(getValue(etInput).length());
        etInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(model.maxLength)});
        etInput.setHint("请输入" + model.title);
        // The link field is filled only when the model has a non-empty url.
        if (!TextUtils.isEmpty(model.url)) {
            etInputs.setText(model.url + "");

        }
        if (model.title.equals("社群公告")) {
            etInput.setHint("请编辑" + model.title);
            titleView.setRightText("发布");
        }

        if (model.maxLine > 0) {
            etInput.setMaxLines(model.maxLine);
        }
        titleView.setRightTextClickListener(v -> {
            // On this path the result carries no "url" extra and skips the validity check.
            if (model.title.equals("签名")) {
                Intent intent = new Intent();
                intent.putExtra("text", getValue(etInput));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (AppUtils.isInputValid(etInput)) {
                    if (model.title.equals("用户名称") && (getValue(etInput).length() < 2)) {
                        ToastUtils.show("用户名称至少2位");
                    } else if (!TextUtils.isEmpty(getValue(etInputs)) && !etInputs.getText().toString().startsWith("http")
                    ) {
                        ToastUtils.show("链接格式不正确");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("text", getValue(etInput));
                        // Both values are returned even when the link is empty.
                        intent.putExtra("url", getValue(etInputs));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        new Handler().postDelayed(() -> {
            // etInputs is focused last, so it holds focus, while the keyboard is requested through
            // etInput.
            etInput.requestFocus();
            etInputs.requestFocus();
            AppUtils.showSoftInput(etInput);
        }, 500);
    }


    private InputFilter getNoEmotionFilter() {
        InputFilter inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any match anywhere in the inserted text rejects the whole insertion; null keeps
                // the input as typed.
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
     * Caps the total length at max; mMaxLengths is used only in the toast text.
     */
    class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;
        private int mMaxLengths;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
            mMaxLengths = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Characters still allowed after replacing dest[dstart, dend) with the new input
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // Example with max 10: dest of 8 with 5 typed gives keep 2, so a toast shows and the
            // first 2 are kept. A full dest gives keep 0 and drops the input. Replacing 3 of 10
            // with 2 gives keep 3, and the input is accepted.
            if (keep < (end - start)) {
                ToastUtils.show("最多输入" + mMaxLengths + "个字");
            }
            return (keep <= 0 ? "" :
                    (keep >= end - start ? null : source.subSequence(start, start + keep)));
        }
    }

}
