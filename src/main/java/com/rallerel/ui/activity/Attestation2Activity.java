/*
 * Second step of organization certification: it collects three document images, uploads each one
 * as soon as it is picked, and submits them with the text fields carried over from the first step.
 * initView reads those fields from the Intent extras written by startActivity. It also wires
 * clickable spans that open web pages, or download a PDF template on a background thread that
 * reports back through handler. onActivityResult hands picked images to the three ImageSelectView
 * widgets and stores the returned server URLs, which publish requires before it posts saveOrgAuth.
 */
package com.rallerel.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.InitModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.CommonUtil;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class Attestation2Activity extends BaseActivity {

    @BindView(R.id.vCheckBox)
    CheckBox vCheckBox;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vImageSelect1)
    ImageSelectView vImageSelect1;
    @BindView(R.id.vImageSelect2)
    ImageSelectView vImageSelect2;
    @BindView(R.id.Example)
    TextView Example;
    @BindView(R.id.vImageSelect3)
    ImageSelectView vImageSelect3;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.authentication_Download)
    TextView authenticationDownload;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.Submission)
    Button Submission;

    /**
     * Text collected on the first step. initView reads it back from the Intent extras, and publish
     * forwards it unchanged as request parameters.
     */
    private String organizationName;
    private String information;
    private String etName;
    private String etPhone;
    private String etCode;
    private String etEmail;
    /**
     * Server URLs (model.fileUrl) returned by the uploads started in onActivityResult, one per
     * ImageSelectView. Each stays null until its upload succeeds, and publish refuses to submit
     * while any of them is empty.
     */
    private String absolutePath1;
    private String absolutePath2;
    private String absolutePath3;
    /**
     * Optional identifier from the caller; publish sends it as "id" only when it is neither null
     * nor empty.
     */
    private String id;

    /**
     * Each extra key here must match a getStringExtra call in initView. Passing a null id is
     * allowed and simply leaves "id" out of the later request.
     */
    public static void startActivity(Context context, String organizationName, String information, String etName, String etPhone, String etCode, String etEmail, String id) {
        Intent intent = new Intent(context, Attestation2Activity.class);
        intent.putExtra("organizationName", organizationName);
        intent.putExtra("information", information);
        intent.putExtra("etName", etName);
        intent.putExtra("etPhone", etPhone);
        intent.putExtra("etCode", etCode);
        intent.putExtra("etEmail", etEmail);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_attestation2;
    }

    @Override
    protected void initView() {
        // Registered under this name so that AuthCompleteActivity can close this screen with
        // MyApplication.destroyActivity after a successful submission.
        MyApplication.addDestroyActivity(activity, "Attestation2Activity");
        organizationName = getIntent().getStringExtra("organizationName");
        information = getIntent().getStringExtra("information");
        etName = getIntent().getStringExtra("etName");
        etPhone = getIntent().getStringExtra("etPhone");
        etCode = getIntent().getStringExtra("etCode");
        etEmail = getIntent().getStringExtra("etEmail");
        id = getIntent().getStringExtra("id");

        // Read once and captured by every span below. Each span checks it for null, so a tap does
        // nothing when the init data is unavailable.
        final InitModel initMode = AppUtils.getInitMode();

        SpannableUtils.setNameSpan(tvName, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (initMode != null) {
                    AppUtils.startTestWebS(activity, "组织认证申请公函", initMode.orgCertApplyHtml);
                }
            }
        });

        SpannableUtils.setExampleSpan(Example, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (initMode != null) {
                    // Besides whatever WebActivity.getIntent sets, the same URL is attached again
                    // as the "userExample" extra.
                    Intent intent = WebActivity.getIntent(activity, "示例", initMode.userExample);
                    intent.putExtra("userExample", initMode.userExample);
                    startActivity(intent);
                }
            }
        });
        SpannableUtils.setDownloadSpan(authenticationDownload, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (initMode != null) {
                    // Horizontal, non-cancelable dialog. downLoad sets its maximum from the
                    // content length and its progress from the number of bytes read so far.
                    final ProgressDialog mProgressDialog = new ProgressDialog(activity);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // The name is the title plus the formatted current date, passed through
                    // getFileName, so only the text after the last '/' is kept; the file sits at
                    // the root of external storage.
                    file1 = new File(Environment.getExternalStorageDirectory(), getFileName("组织认证申请公函" + CommonUtil.date2string(new Date())));
                    new Thread() {
                        @Override
                        public void run() {
                            // A file with this name that already exists is reported as a success
                            // and opened without downloading again.
                            File existing = new File(file1.getAbsolutePath());
                            if (existing.exists()) {
                                Message msg = Message.obtain();
                                msg.obj = existing;
                                msg.what = DOWNLOAD_SUCCESS;
                                handler.sendMessage(msg);
                                mProgressDialog.dismiss();
                            } else {
                                // The outcome is posted to handler rather than acted on in this
                                // thread. A null return, from any exception or a non-200 response,
                                // becomes DOWNLOAD_ERROR.
                                File downloadfile = downLoad(initMode.downOrgCertAply, file1.getAbsolutePath(), mProgressDialog);
                                Message msg = Message.obtain();
                                if (downloadfile != null) {
                                    msg.obj = downloadfile;
                                    msg.what = DOWNLOAD_SUCCESS;
                                } else {
                                    msg.what = DOWNLOAD_ERROR;
                                }
                                handler.sendMessage(msg);
                                mProgressDialog.dismiss();
                            }
                        }
                    }.start();
                }
            }

        });
        SpannableUtils.setAuthAgreeSpan2(tvAgree, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (initMode != null) {
                    AppUtils.startTestWebS(activity, "组织认证协议", initMode.zyOrgCertAtreaty);
                }
            }
        });
        SpannableUtils.setFeeSpan2s(tvFee, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (initMode != null) {
                    AppUtils.startTestWebS(activity, "组织认证协议", initMode.zyOrgCertAtreaty);
                }
            }
        });

        // The three pickers get request codes 1, 2 and 3, and onActivityResult passes every result
        // to all three views.
        vImageSelect1.setRequestCode(1);
        vImageSelect2.setRequestCode(2);
        vImageSelect3.setRequestCode(3);
    }

    /**
     * Values of Message.what that the download thread sends to handler.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there.
     * DOWNLOAD_SUCCESS opens the file and DOWNLOAD_ERROR shows an error toast.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT); //与正常intent一样,matchAllfilters方法要求Intent中必须包含有此category
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The file URI is given the type application/pdf and wrapped in a chooser, so
                    // the user picks which app displays it.
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    startActivity(Intent.createChooser(intent, "标题"));
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtils.showHttpError();
                    break;

            }
        }
    };

    /**
     * Target of the current template download. It is assigned on the main thread before the worker
     * thread starts, and the worker reads it.
     */
    private File file1;

    /**
     * Returns the text after the last '/': "docs/form.pdf" gives "form.pdf". With no '/',
     * lastIndexOf returns -1, the index becomes 0 and the whole string comes back.
     */
    public static String getFileName(String serverurl) {
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }

    /**
     * Blocking download to savedfilepath that also drives pd's maximum and progress. It returns
     * the written file, or null when the response code is not 200 or any exception is thrown. It
     * opens a network connection, so it runs off the main thread.
     */
    public static File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        File file = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(serverpath);
            conn = (HttpURLConnection) url.openConnection();
            // This five-second limit covers only establishing the connection; no read timeout is
            // set here.
            conn.setConnectTimeout(5 * 1000);
            if (conn.getResponseCode() == 200) {
                // The content length becomes the dialog maximum; HttpURLConnection reports -1 when
                // the length is unknown.
                int max = conn.getContentLength();//获取文件大小
                pd.setMax(max);
                is = conn.getInputStream();

                file = new File(savedfilepath);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                // Copies in chunks of up to 1024 bytes and updates progress with the running
                // total. For example, a 2500-byte body gives progress values of 1024, 2048 and
                // then 2500.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);//刷新进度.

                }
                fos.flush();
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception makes the method return null, whatever was written before it.
            file = null;
        } finally {
            // Closes the streams and disconnects on every path. Closing the streams again after
            // the normal-path closes has no further effect.
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
            try {
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
            if (conn != null) conn.disconnect();
        }
        return file;
    }


    /**
     * Three views are bound to this method, but only the Submission button acts. Taps on the
     * checkbox and on the download text fall through the switch.
     */
    @OnClick({R.id.vCheckBox, R.id.authentication_Download, R.id.Submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Submission:
                publish();
                break;
        }
    }

    /**
     * Validates in this order: each image both chosen locally and uploaded, then the agreement
     * box. It stops at the first failure with a toast; otherwise it posts every collected field
     * and URL to saveOrgAuth.
     */
    private void publish() {
        if (TextUtils.isEmpty(vImageSelect1.getImagePath()) || TextUtils.isEmpty(absolutePath1)) {
            ToastUtils.show("请上传组织法人证书");
            return;
        }
        if (TextUtils.isEmpty(vImageSelect2.getImagePath()) || TextUtils.isEmpty(absolutePath2)) {
            ToastUtils.show("请上传组织认证申请公函");
            return;
        }
        if (TextUtils.isEmpty(vImageSelect3.getImagePath()) || TextUtils.isEmpty(absolutePath3)) {
            ToastUtils.show("请上传其他资质");
            return;
        }
        if (vCheckBox.isChecked() == false) {
            ToastUtils.show("请勾选组织认证协议");
            return;
        }
        HttpParam param = new HttpParam();
        param.put("name", organizationName);
        param.put("message", information);
        param.put("userName", etName);
        param.put("phone", etPhone);
        param.put("checkCode", etCode);
        param.put("email", etEmail);
        param.put("legalPersonImg", absolutePath1);
        param.put("applicationLetterImg", absolutePath2);
        param.put("intelligenceImg", absolutePath3);
        // Sent as the constant 1, because the checkbox check above must already have passed to
        // reach this line.
        param.put("whetherAgree", 1);
        if (!TextUtils.isEmpty(id)) {
            param.put("id", id);
        }

        // Only a response reporting success moves on to AuthCompleteActivity; otherwise nothing
        // further happens in this callback.
        RxManager.http(RetrofitUtils.getApi().saveOrgAuth(param), model -> {
            if (model.success()) {
                startActivity(AuthCompleteActivity.class);
            }
        });
    }

    /**
     * Every returned result re-uploads each selected image. All three URLs are cleared first and
     * refilled asynchronously by the upload callbacks, so publish rejects the form until those
     * callbacks arrive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vImageSelect1.onActivityResult(requestCode, resultCode, data);
        vImageSelect2.onActivityResult(requestCode, resultCode, data);
        vImageSelect3.onActivityResult(requestCode, resultCode, data);

        absolutePath1 = null;
        if (vImageSelect1.getImagePath() != null)
            AppUtils.uploadFile(activity, new File(vImageSelect1.getImagePath()), model -> {
                if (model != null) {
                    absolutePath1 = model.fileUrl;
                } else {
                    // On failure the stored URL stays empty.
                    hideLoading();
                    ToastUtils.showHttpError();
                }
            });
        absolutePath2 = null;
        if (vImageSelect2.getImagePath() != null)
            AppUtils.uploadFile(activity, new File(vImageSelect2.getImagePath()), model -> {
                if (model != null) {
                    absolutePath2 = model.fileUrl;
                } else {
                    hideLoading();
                    ToastUtils.showHttpError();
                }
            });
        absolutePath3 = null;
        if (vImageSelect3.getImagePath() != null)
            AppUtils.uploadFile(activity, new File(vImageSelect3.getImagePath()), model -> {
                if (model != null) {
                    absolutePath3 = model.fileUrl;
                } else {
                    hideLoading();
                    ToastUtils.showHttpError();
                }
            });
    }


}
