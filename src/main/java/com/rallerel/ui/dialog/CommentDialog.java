/*
 * Bottom comment box that sends text for a target id and type, with commentId passed along when
 * given. Its title names the target when both id and name are set. Send closes the dialog, shows a
 * full-screen MProgressDialog and calls HttpUtils.comment. A successful response shows a message
 * and posts a CommentEvent on EventBus. The expand button passes the same fields and the current
 * draft to CommentActivity instead.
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
import com.rallerel.event.CommentEvent;
import com.rallerel.model.CommentDOmodel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.CommentActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends BaseDialog {

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvName)
    TextView tvName;

    private String id;
    private int type;
    private String name;

    /**
     * Its pending messages are cleared when the progress dialog is dismissed.
     */
    private Handler mHandler = new Handler();
    /**
     * Guards against double sends: it is set to false when a send starts, and only a successful
     * response sets it back to true.
     */
    private boolean isfale = true;

    private String commentId;

    public CommentDialog(Activity activity, String id, int type, String name, String commentId) {
        super(activity);
        this.id = id;
        this.type = type;
        this.name = name;
        this.commentId = commentId;
        // 100 percent of the screen width, anchored at the bottom.
        setWidthPercent(100);
        setGravity(Gravity.BOTTOM);

        // If either value is empty, the title is the plain label with no target name.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            tvName.setText("评论");
        } else {
            tvName.setText(Html.fromHtml(String.format("评论给<font color='#D5000B'>%s</font>", name)));
        }


        // The runnable runs 300 ms later on the constructing thread's looper, after the
        // constructor and any show() called right after it have returned; then the input takes
        // focus and the keyboard opens.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            AppUtils.showSoftInput(etInput);
        }, 300);
    }

    /**
     * Same setup as the five-argument constructor, but commentId stays null.
     */
    public CommentDialog(Activity activity, String id, int type, String name) {
        super(activity);
        this.id = id;
        this.type = type;
        this.name = name;
        setWidthPercent(100);
        setGravity(Gravity.BOTTOM);

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            tvName.setText("评论");
        } else {
            tvName.setText(Html.fromHtml(String.format("评论给<font color='#D5000B'>%s</font>", name)));
        }


        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            AppUtils.showSoftInput(etInput);
        }, 300);
    }

    public CommentDialog(Activity activity) {
        // No target: id and name are null, so the title falls back to the plain label.
        this(activity, null, 0, null);
    }


    @Override
    public void dismiss() {
        AppUtils.hideSoftInput(etInput);
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @OnClick({2131296634, 2131296629, 2131297584})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFull:
                Intent intent = new Intent(activity, CommentActivity.class);
                // The no-animation flag starts CommentActivity without a window transition.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("name", name);
                intent.putExtra("commentId", commentId);
                intent.putExtra("text", etInput.getText().toString());

                activity.startActivity(intent);

                // The 300 ms delay closes this dialog after CommentActivity has been started.
                dismissDelay();
                break;
            case R.id.vSend:
                // An empty draft does nothing.
                if (TextUtils.isEmpty(etInput.getText().toString()))
                    return;
                if (!isfale)
                    return;
                isfale=false;
                // The dialog closes before the request starts; etInput still holds the text read
                // below.
                dismiss();

                MDialogConfig mDialogConfig2 = new MDialogConfig.Builder()
                        //全屏Dialog
                        .isWindowFullscreen(true)
                        //点击外部是否取消
                        .isCanceledOnTouchOutside(true)
                        //点击返回键是否取消
                        .isCancelable(true)
                        .setProgressSize(30)
                        .setMinWidthAndHeight(50, 50)
                        .setPadding(16, 16, 16, 16)
                        //消失监听
                        .setOnDialogDismissListener(new OnDialogDismissListener() {
                            @Override
                            public void onDismiss() {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                        })
                        .build();
                MProgressDialog.showProgress(activity, mDialogConfig2);




                HttpUtils.comment(id, type, etInput.getText().toString(),commentId, model -> {
                    if (model.success()) {
                        ToastUtils.show("评论成功");
                        // The parsed object gets a new empty DataBean before it is posted; the
                        // event also carries the raw model.data.
                        CommentDOmodel commentDOmodel = model.dataToObject(CommentDOmodel.class);

                        CommentDOmodel.DataBean dataBean = new CommentDOmodel.DataBean();
                        commentDOmodel.setData(dataBean);
                        EventBus.getDefault().post(new CommentEvent(id,commentDOmodel,model.data));
                        dismiss();

                        isfale=true;
                        MProgressDialog.dismissProgress();


                    }
                    // This runs for every response, so the progress closes on failure as well.
                    MProgressDialog.dismissProgress();
                });
                break;
        }
    }
}
