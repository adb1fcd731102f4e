/*
 * Downloads the attachment of the chat file message passed under msg, then opens it once the
 * download finishes. A status callback is registered on the message before downloadAttachment
 * starts, so progress, success and error all reach this screen. Each handler moves to the UI
 * thread through runOnUiThread before it touches views. Success opens the local file and closes
 * the screen; an error deletes the local file, shows a toast and closes the screen.
 */
package com.rallerel.ui.activity;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ess.filepicker.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.rallerel.base.BaseActivity;
import com.rallerel.utils.EaseCompat;
import com.rallerel.utils.LogUtils;

import java.io.File;

public class ShowFileActivity extends BaseActivity {


    /**
     * This id comes from the file picker library's R class, while the text view and the layout use
     * the app's own R.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(com.rallerel.zhengying.R.id.tvProgress)
    TextView tvProgress;

    @Override
    protected int getLayoutViewId() {
        return com.rallerel.zhengying.R.layout.act_show_file;
    }

    @Override
    protected void initView() {

        final EMMessage message = getIntent().getParcelableExtra("msg");
        // Only file bodies carry a local path to download into; any other body closes the screen
        // at once.
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            Toast.makeText(this, "Unsupported message body", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            // The body's local path is both the download target and the File that is opened on
            // success or deleted on error.
            String path = body.getLocalUrl();
            File file = new File(path);
            LogUtils.e("文件地址：" + file.getAbsolutePath());

            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> {
                        EaseCompat.openFile(file, ShowFileActivity.this);
                        finish();
                    });

                }

                @Override
                public void onError(int i, String s) {
                    runOnUiThread(() -> {
                        if (file != null && file.exists() && file.isFile()) {
                            file.delete();
                        }
                        String str1 = "下载文件失败:";
                        // Error code 400 switches the toast prefix to the expired-file text; every
                        // other code keeps the download-failed prefix.
                        if (i == 400) {
                            str1 = "文件已过期:";
                        }
                        Toast.makeText(getApplicationContext(), str1 + s, Toast.LENGTH_SHORT).show();
                        finish();
                    });

                }

                @Override
                public void onProgress(int progress, String s) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                            String percentStr = progress + "%";
                            tvProgress.setText("正在下载文件请稍等（" + percentStr + "）");
                        }
                    });

                }
            });
            EMClient.getInstance().chatManager().downloadAttachment(message);
        }

    }



}
