/*
 * Edits the user's profile: head image, name, gender and signature. The head image is picked
 * through the picture selector and shown from the returned local path. The gender choice lives
 * only in the selected states of two views, with male chosen by default, and the submit view moves
 * on to InterestActivity.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

import java.util.List;

//个人信息
public class InfoActivity extends BaseActivity {

    @BindView(R.id.ivHeadIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.vMan)
    View vMan;
    @BindView(R.id.vFeman)
    View vFeman;

    @BindView(R.id.etSign)
    EditText etSign;


    @Override
    protected int getLayoutViewId() {
        return R.layout.act_info;
    }

    @Override
    protected void initView() {
        GlideUtils.loadHeadIcon(ivHeadIcon, ImageUrlUtils.getHeadIconImageUrl());
        // Male is selected by default, so one gender view is always selected before any tap.
        vMan.setSelected(true);
        titleView.setRightTextClickListener(v -> {
            update();
        });
    }

    private void update() {
    }





    /**
     * Holds the path of the last chosen head image, with the cropped path preferred. It stays null
     * until a selection returns a non-empty result.
     */
    String imagePath;
    @OnClick({R.id.ivBack, R.id.vSubmit, R.id.vFeman, R.id.vMan, R.id.ivHeadIcon})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.vSubmit:
                startActivity(InterestActivity.class);
                break;
            case R.id.vFeman:
            case R.id.vMan:
                // Both gender views share this case, so each tap selects the tapped view and
                // clears the other, leaving exactly one selected.
                vMan.setSelected(view == vMan);
                vFeman.setSelected(view == vFeman);
                break;
            case R.id.ivHeadIcon:
                AppUtils.pictureSelect(activity, true, 1, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the shown head image stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only results returned under request code 188 are handled here.
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        // Only the first selected item is used, even if the selector returns more
                        // than one.
                        LocalMedia localMedia = selectList.get(0);
                        // A cropped result is shown from its crop output, otherwise from the
                        // original file path.
                        if (localMedia.isCut()) {
                            imagePath = localMedia.getCutPath();
                        } else {
                            imagePath = localMedia.getPath();
                        }

                        if (!TextUtils.isEmpty(imagePath)) {
                            GlideUtils.loadHeadIcon(ivHeadIcon, imagePath);
                        }
                    }
                    break;
            }
        }
    }
}
