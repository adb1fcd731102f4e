// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector fork (not served): only the members this app calls. Picking starts the
 * stand-in's PicturePickerActivity; previewing starts PictureExternalPreviewActivity.
 */
public class PictureSelector {

    /** The result extra holding the picked ArrayList<LocalMedia>. */
    static final String EXTRA_RESULT = "extra_result_media";

    private final Activity activity;
    private int themeStyle;
    private boolean showTitleNum = true;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The camera is a device part that the stand-in does not drive: this opens the same picker
     * over the media already on the device.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int styleRes) {
        themeStyle = styleRes;
        return this;
    }

    public PictureSelector showTitleNum(boolean showTitleNum) {
        this.showTitleNum = showTitleNum;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putExtra("previewSelectList", (Serializable) new ArrayList<>(medias));
        intent.putExtra("position", position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyle);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_SHOW_TITLE_NUM, showTitleNum);
        activity.startActivity(intent);
    }

    /** The media picked, as returned by PicturePickerActivity; empty when there is no result. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data.getSerializableExtra(EXTRA_RESULT) != null) {
            return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        }
        return new ArrayList<>();
    }
}
