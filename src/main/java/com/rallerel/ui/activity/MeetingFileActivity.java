/*
 * Shows a chat group's shared files as a paged list and uploads files the user picks into that
 * group. The list is fetched on an IO thread through the chat client's group manager, mapped to
 * MeetingFileModel rows and handed to the base list's completeLoadData. The top-right menu either
 * opens the file picker, whose result comes back through onActivityResult with request code 1, or
 * toggles an edit mode that shows vBottom and lets row taps flip selection. Picked files upload
 * one after another through uploadChatFile while a non-cancelable dialog shows progress.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ess.filepicker.model.EssFile;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.exceptions.HyphenateException;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.MeetingFileModel;
import com.rallerel.ui.adapter.MeetingFileAdapter;
import com.rallerel.ui.dialog.SimpleDialog;
import com.rallerel.ui.pop.ListPop;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会议文件
 */

public class MeetingFileActivity extends BaseListActivity {

    /**
     * Bottom bar that is visible only in edit mode; every place that toggles edit mode also
     * toggles this view.
     */
    @BindView(R.id.vBottom)
    LinearLayout vBottom;

    private MeetingFileAdapter meetingFileAdapter;

    private String chatId;
    /**
     * Created once in initUi and reused for every upload batch. It is non-cancelable, so it stays
     * up until the last file finishes or one fails.
     */
    private SimpleDialog uploadDialog;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_meeting_file;
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // The group id is read from the launching intent here, next to adapter creation. Both the
        // list fetch and the uploads pass it to the group manager.
        chatId = getIntent().getStringExtra("chatId");
        return meetingFileAdapter = new MeetingFileAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("会议文件");
        titleView.setRightImage(R.drawable.img_m9);
        titleView.setRightImageClickListener(v -> {
            // The menu entries depend on the current edit state, so the list is rebuilt each time
            // the icon is tapped.
            ListPop pop = new ListPop(activity, StrUtils.getMeetingFileMoreList(meetingFileAdapter.isEditable()), position -> {
                switch (position) {
                    case 0:
                        // Request code 1 is the one onActivityResult checks for picked files.
                        AppUtils.filePicker(activity, 1);
                        break;
                    case 1:
                        if (meetingFileAdapter.isEditable()) {
                            meetingFileAdapter.setEditable(false);
                            vBottom.setVisibility(View.GONE);
                        } else {
                            meetingFileAdapter.setEditable(true);
                            vBottom.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            });

            pop.showAsDropDown(v, 0, -DensityUtils.dp2px(activity, 12));
        });

        uploadDialog = new SimpleDialog(activity);
        uploadDialog.setTipCancelable(false);
        uploadDialog.setButtonText("取消");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Picked files arrive under this extra as EssFile items, and only their absolute
                // paths are passed on to the uploader.
                ArrayList<EssFile> extraResult = data.getParcelableArrayListExtra("extra_result_selection");
                uploadDialog.show();

                List<String> list = new ArrayList<>();
                for (EssFile essFile : extraResult) {
                    list.add(essFile.getAbsolutePath());
                }
                uploadChatFile(list, 0);
            }
        }
    }

    /**
     * Uploads list[position], then calls itself with position + 1 once that file reports 100, so
     * files go strictly one at a time. Emitted values are a progress percentage, 100 for success,
     * or -1 for any failure. A failure dismisses the dialog and stops the chain, and later files
     * are not sent.
     */
    private void uploadChatFile(List<String> list, int position) {
        Observable.create(subscriber -> {
            try {
                EMClient.getInstance().groupManager().uploadGroupSharedFile(chatId, list.get(position), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        subscriber.onNext(100);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code, String error) {
                        LogUtils.e(String.format("onError:code:%d,msg=%S", code, error));
                        subscriber.onNext(-1);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        subscriber.onNext(progress);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onNext(-1);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).sample(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((progress) -> {
            if ((int) progress == -1) {
                uploadDialog.dismiss();
                ToastUtils.show("会议文件上传失败");
            } else if ((int) progress == 100) {
                // Finishing the last index means the whole batch succeeded. For example, with 3
                // files, position 2 closes the dialog, while positions 0 and 1 start the next
                // upload.
                if (position == list.size() - 1) {
                    uploadDialog.dismiss();
                    ToastUtils.show("上传成功");
                } else {
                    uploadChatFile(list, position + 1);
                }
            } else {
                // The counter is shown only for multi-file batches. For file 2 of 3 at 40% the
                // text reads 正在上传会议文件（2/3）（40%）..., while a single file gets no counter.
                uploadDialog.setContent(String.format("正在上传会议文件%s（%d%%）...", list.size() == 1 ? "" : String.format("（%d/%d）", position + 1, list.size()), (int) progress));
            }
        });
    }

    @Override
    public void startLoadData() {
        // Pages hold 10 files; the page index and size come from the base list class.
        setPageSize(10);
        Observable.<List<EMMucSharedFile>>create(subscriber -> {
            List<EMMucSharedFile> list = null;
            try {
                // If the fetch throws, the page ends in the list's error state.
                list = EMClient.getInstance().groupManager().fetchGroupSharedFileList(chatId, getPageIndex(), getPageSize());
            } catch (HyphenateException e) {
                e.printStackTrace();
                subscriber.onError(e);
                return;
            }

            subscriber.onNext(list);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            List<MeetingFileModel> resultList = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    EMMucSharedFile file = list.get(i);
                    MeetingFileModel model = new MeetingFileModel();
                    model.fileId = file.getFileId();
                    model.fileName = file.getFileName();
                    model.fileOwner = file.getFileOwner();
                    model.fileSize = file.getFileSize();
                    model.fileUpdateTime = file.getFileUpdateTime();
                    // Only the first row of the first page is flagged as stuck to the top; rows on
                    // later pages never are.
                    model.isStickTop = isFirstPage(false) && i == 0;
                    resultList.add(model);
                }
            }

            completeLoadData(resultList);
        }, throwable -> completeLoadDataError());
    }

    @OnClick({R.id.menu_set, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_set:
                break;
            case R.id.btn_confirm:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first. Only a back press with edit mode already off closes the
        // activity.
        if (meetingFileAdapter.isEditable()) {
            meetingFileAdapter.setEditable(false);
            vBottom.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Outside edit mode, taps get only the base class handling. In edit mode each tap flips
        // the row's selected flag and redraws just that row.
        if (meetingFileAdapter.isEditable()) {
            meetingFileAdapter.getItem(position).isSelected = !meetingFileAdapter.getItem(position).isSelected;
            adapter.notifyItemChanged(position);
        }
    }

}
