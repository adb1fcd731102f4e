/*
 * Collects feedback text and images chosen with PictureSelector, showing the images in a
 * four-column grid. Tapping the title's right text calls submit. Submit uploads any selected
 * images one at a time, in order, and joins the returned URLs with commas. It then posts the text
 * and the optional picUrl to the feedBack API. On a successful reply the screen thanks the user
 * and finishes after a delay.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.PublishPictureAdapter2;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*********************
 * 意见反馈
 *************************/
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Holds the selected local image paths; getRealData supplies the paths that submit uploads.
     */
    private PublishPictureAdapter2 adpater;

    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initView() {
        scrollView.setNestedScrollingEnabled(false);
        adpater = new PublishPictureAdapter2();
        // Starts the grid with an empty list so it has data before any image is picked.
        adpater.setNewData(new ArrayList<>());
        recycler.setAdapter(adpater);
        recycler.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler.addItemDecoration(new MyDecoration(4, DensityUtils.dp2px(activity, 10), false));

        titleView.setRightTextClickListener(v -> submit());
    }

    private void submit() {
        // Empty text only shows a toast and sends nothing. With images, the upload chain starts at
        // index 0 with an empty URL list. Without images, the text is posted alone.
        if (TextUtils.isEmpty(getValue(etInput))) {
            ToastUtils.show("请输入反馈内容");
        } else if (adpater.getRealData().size() > 0) {
            showLoading();
            upload(adpater.getRealData(), new ArrayList<>(), 0);
        } else {
            http(null);
        }
    }


    /**
     * When urls is null or empty, the picUrl key is left out. The loading indicator is hidden on
     * any reply, but only a successful one thanks the user and closes the screen, so a failure
     * leaves the input in place.
     */
    private void http(String urls) {
        AppUtils.hideSoftInput(etInput);
        showLoading();
        HttpParam param = new HttpParam();
        param.put("content", getValue(etInput));
        if (!TextUtils.isEmpty(urls)) {
            param.put("picUrl", urls);
        }
        RxManager.http(RetrofitUtils.getApi().feedBack(param), model -> {
            hideLoading();
            if (model.success()) {
                ToastUtils.show("感谢您的反馈");
                finishDelay();
            }
        });

    }

    /**
     * Uploads list[position], then calls itself for the next index from inside the callback, so
     * the uploads run strictly one after another. A null result hides the loading indicator and
     * stops the chain without posting anything. For example, paths [a, b] upload to u1 and u2, the
     * builder holds "u1,u2,", and after the last comma is removed "u1,u2" is posted.
     */
    private void upload(List<String> list, List<String> urlList, int position) {
        AppUtils.uploadFile(activity, new File(list.get(position)), model -> {
            if (model != null) {
                urlList.add(model.fileUrl);
                if (position == list.size() - 1) {
                    StringBuilder sb = new StringBuilder();
                    for (String s : urlList) {
                        sb.append(s + ",");
                    }
                    // This drops the trailing comma; urlList always holds at least one URL here,
                    // so the builder is never empty.
                    sb.deleteCharAt(sb.length() - 1);
                    http(sb.toString());
                } else {
                    upload(list, urlList, position + 1);
                }
            } else {
                hideLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    String imagePath;
                    // Cropped images use the crop output path instead of the original file.
                    if (media.isCut()) {
                        imagePath = media.getCutPath();
                    } else {
                        imagePath = media.getPath();
                    }
                    list.add(imagePath);
                }
                // The new selection replaces any earlier one rather than being appended.
                adpater.setNewData(list);
            }
        }
    }
}
