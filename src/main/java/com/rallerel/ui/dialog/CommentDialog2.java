/*
 * Bottom-sheet dialog for writing a comment. It shows a heading and pops up the keyboard on the
 * input. On send it posts the text through HttpUtils.comment and broadcasts the result as a
 * Comment2Event on the EventBus. The full-screen button hands the same target and the draft over
 * to CommentActivity instead. The isfale flag blocks a second send while a request is in flight,
 * and dismiss() hides the keyboard before closing.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;
import com.rallerel.event.Comment2Event;
import com.rallerel.model.CommentDOmodel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.CommentActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog2 extends BaseDialog {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etInput)
    EditText etInput;
    private int type;
    private String id;
    private String commentId;
    private String name;
    /**
     * Send guard: true when a send may start, set false when a request is issued and set back to
     * true only in the success branch.
     */
    private boolean isfale = true;
    /**
     * Its queue is cleared by the progress dialog's dismiss listener.
     */
    private Handler mHandler = new Handler();

    /**
     * Builds the dialog with no id or name, so the heading falls back to the plain title.
     */
    public CommentDialog2(Activity activity) {
        this(activity, null, 0, null);
    }

    @Override
    public void dismiss() {
        // Hide the keyboard first so it does not stay on screen once the dialog's window is gone.
        AppUtils.hideSoftInput(etInput);
        super.dismiss();
    }

    /**
     * tvName and etInput are used right after super(activity), so the base constructor has to
     * inflate getLayoutId() and bind them. commentId stays null here; the five-argument
     * constructor sets it.
     */
    public CommentDialog2(Activity activity, String id, int type, String name) {
        super(activity);
        this.id = id;
        this.type = type;
        this.name = name;
        setWidthPercent(100);
        setGravity(Gravity.BOTTOM);
        // The addressed heading needs both id and name; if either is null or empty, the plain
        // title is shown.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            tvName.setText("评论");
        } else {
            // The name is wrapped in a font tag so it renders in #D5000B. For example, name "Tom"
            // gives the fixed prefix followed by Tom in that colour.
            tvName.setText(Html.fromHtml(String.format("评论给<font color='" + "#D5000B'" + ">%s</font>", name)));
        }
        // Focus and keyboard are deferred by 300 ms so the request comes after the dialog has been
        // laid out and shown.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            AppUtils.showSoftInput(etInput);
        }, 300);
    }
    /**
     * Same setup as the four-argument constructor, plus commentId, which is passed on to
     * HttpUtils.comment and to CommentActivity.
     */
    public CommentDialog2(Activity activity, String id, int type, String name, String commentId) {
        super(activity);
        this.id = id;
        this.type = type;
        this.name = name;
        this.commentId = commentId;
        setWidthPercent(100);
        setGravity(Gravity.BOTTOM);
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            tvName.setText("评论");
        } else {
            tvName.setText(Html.fromHtml(String.format("评论给<font color='" + "#D5000B'" + ">%s</font>", name)));
        }
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            AppUtils.showSoftInput(etInput);
        }, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @OnClick({R.id.vSend, R.id.ivFull, R.id.vDismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vSend:
                // Empty input, or a send already in flight, does nothing.
                if (TextUtils.isEmpty(etInput.getText().toString()) || !isfale) {
                    return;
                }
                isfale = false;
                // Closing first hides the keyboard; the input text is still read from etInput
                // below.
                dismiss();
                // Spinner shown over the activity while the request runs; back or an outside touch
                // can cancel it.
                MDialogConfig mDialogConfig2 = new MDialogConfig.Builder()
                        .isWindowFullscreen(true)
                        .isCanceledOnTouchOutside(true)
                        .isCancelable(true)
                        .setProgressSize(30)
                        .setMinWidthAndHeight(50, 50)
                        .setPadding(16, 16, 16, 16)
                        .setOnDialogDismissListener(new OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        })
                        .build();
                MProgressDialog.showProgress(activity, mDialogConfig2);
                // On success the callback toasts and parses a CommentDOmodel. It replaces that
                // model's data with an empty DataBean and posts it, keyed by id, together with the
                // raw httpModel.data. It then dismisses and re-enables sending.
                HttpUtils.comment(id, type, etInput.getText().toString(),commentId, httpModel -> {
                    if (httpModel.success()) {
                        ToastUtils.show("评论成功");
                        CommentDOmodel model = httpModel.dataToObject(CommentDOmodel.class);
                        CommentDOmodel.DataBean dataBean = new CommentDOmodel.DataBean();
                        model.setData(dataBean);
                        EventBus.getDefault().post(new Comment2Event(id, model,httpModel.data));
                        dismiss();
                        isfale = true;
                        MProgressDialog.dismissProgress();
                    }
                    // Runs on both outcomes, so the spinner also closes when the request reports
                    // failure.
                    MProgressDialog.dismissProgress();
                });
                break;
            case R.id.ivFull:
                // Opens the full editor with the same target fields and the current draft, without
                // a transition animation, then closes this dialog via dismissDelay().
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("id", this.id);
                intent.putExtra("type", this.type);
                intent.putExtra("name", this.name);
                intent.putExtra("commentId", this.commentId);
                intent.putExtra("text", etInput.getText().toString());
                activity.startActivity(intent);
                dismissDelay();
                break;
            case R.id.vDismiss:
                dismiss();
                break;
            default:
                break;
        }
    }
}
