// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector fork (not served): the options of one pick. There is no cropper, so the crop
 * options are accepted and have no effect.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int selectionMode = 2;
    private boolean isGif;
    private int videoMaxSecond;
    private final ArrayList<String> selected = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    /**
     * This setting is ignored because this picker is a one-column list; in PictureSelector it sets
     * how many columns the picker grid has.
     */
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel showOriginal(boolean showOriginal) {
        return this;
    }

    /** 1 picks a single item, 2 several. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        selected.clear();
        for (LocalMedia media : medias) {
            selected.add(media.getPath());
        }
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PicturePickerActivity.class);
        intent.putExtra(PicturePickerActivity.EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(PicturePickerActivity.EXTRA_MAX, selectionMode == 1 ? 1 : maxSelectNum);
        intent.putExtra(PicturePickerActivity.EXTRA_GIF, isGif);
        intent.putExtra(PicturePickerActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond);
        intent.putStringArrayListExtra(PicturePickerActivity.EXTRA_SELECTED, selected);
        activity.startActivityForResult(intent, requestCode);
    }
}
