/*
 * Edits one text value and returns it. Callers pass an InputUpdateModel as JSON through
 * startActivity, and initView uses it to set the title, line limits, filters, initial text and
 * hint. The title's right button returns the text under "text" with RESULT_OK. The exact title
 * strings choose behaviour: "签名" returns without checks, "用户名称" needs at least two characters, and
 * "社群公告" changes the hint and button label.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.InputUpdateModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextInputActivity extends BaseActivity {

    @BindView(R.id.etInput)
    EditText etInput;
    private InputUpdateModel model;

    /**
     * Uses request code 1; the overload below lets the caller pick the code.
     */
    public static void startActivity(Activity activity, InputUpdateModel model) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("model", GsonUtils.parseToJson(model));
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivity(Activity activity, InputUpdateModel model, int requestCode) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("model", GsonUtils.parseToJson(model));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_channel_name_update;
    }

    @Override
    protected void initView() {
        // The model is read back from the same JSON that startActivity put in the "model" extra.
        model = GsonUtils.parseToObject(getIntent().getStringExtra("model"), InputUpdateModel.class);
        titleView.setTitle(model.title);
        etInput.setMinLines(model.minLine);
        // These filters apply to the initial setText. The later setFilters call replaces them, so
        // typing afterwards is limited only by MaxTextLengthFilter.
        etInput.setFilters(new InputFilter[]{getNoEmotionFilter(), new InputFilter.LengthFilter(model.maxLength)});
        etInput.setText(model.text);
        // Puts the cursor after the initial text.
        etInput.setSelection(getValue(etInput).length());
        etInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(model.maxLength)});
        etInput.setHint("请输入" + model.title);
        if (model.title.equals("社群公告")) {
            etInput.setHint("请编辑" + model.title);
            titleView.setRightText("发布");
        }

        if (model.maxLine > 0) {
            etInput.setMaxLines(model.maxLine);
        }
        titleView.setRightTextClickListener(v -> {
            // The signature is returned as it is, even when empty, without the isInputValid check.
            if (model.title.equals("签名")) {
                Intent intent = new Intent();
                intent.putExtra("text", getValue(etInput));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (AppUtils.isInputValid(etInput)) {
                    // Other titles must pass AppUtils.isInputValid, and a user name shorter than 2
                    // characters only shows a toast.
                    if (model.title.equals("用户名称") && (getValue(etInput).length() < 2)) {
                        ToastUtils.show("用户名称至少2位");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("text", getValue(etInput));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        // Focus and the soft keyboard are requested 500 ms after setup.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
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
