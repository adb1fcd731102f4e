/*
 * Edits and sends a comment on the item whose id comes in the intent, prefilled with any text that
 * is passed. The title bar's right text does the sending: it needs non-empty input, posts through
 * HttpUtils.comment and, on success, broadcasts a CommentEvent with that id and then closes.
 */
package com.rallerel.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.CommentEvent;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity {

    private String id;
    private int type;
    private String text;
    private String commentId;

    @BindView(R.id.etInput)
    EditText etInput;
    /**
     * Set to false on a valid send and set back only if that send fails, so taps after a success send nothing.
     */
    private boolean isfale = true;

    @OnClick({R.id.tvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSend:

                break;
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_comment;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // type is 4 when the caller gives none; id, text and commentId may be null and are sent on
        // as they are.
        type = getIntent().getIntExtra("type", 4);
        text = getIntent().getStringExtra("text");
        commentId = getIntent().getStringExtra("commentId");

        etInput.setText(text);

        // Focus, a cursor at the end of the prefilled text and the soft keyboard are applied 300
        // ms after setup instead of at once.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            etInput.setSelection(getValue(etInput).length());
            AppUtils.showSoftInput(etInput);
        }, 300);

        titleView.setRightTextClickListener(v -> {
            if (isfale && !TextUtils.isEmpty(getValue(etInput))) {
                isfale = false;
                showLoading();
                HttpUtils.comment(id, type, etInput.getText().toString(), commentId, model -> {
                    hideLoading();
                    if (model.success()) {
                        ToastUtils.show("评论成功");
                        // The event carries the commented item's id, not anything about the new
                        // comment.
                        EventBus.getDefault().post(new CommentEvent(id));
                        finishDelay();
                    } else {
                        isfale = true;
                    }
                });
            }
        });
    }
}
