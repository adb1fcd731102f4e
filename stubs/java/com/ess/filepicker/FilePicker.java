// Stand-in for FilePicker (not served): only the members this app calls.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Stand-in for FilePicker (com.ess.filepicker, not served): only the members this app calls. start() opens the
 * stand-in's FilePickerActivity, which returns the checked files as an ArrayList<EssFile> under
 * "extra_result_selection".
 */
public class FilePicker {

    private final Activity activity;
    private final Fragment fragment;
    private int maxCount = 1;
    private String[] fileTypes = new String[0];
    private int requestCode;

    private FilePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity, null);
    }

    public static FilePicker from(Fragment fragment) {
        return new FilePicker(null, fragment);
    }

    /** Browses the storage folders (the only mode of the stand-in). */
    public FilePicker chooseForBrowser() {
        return this;
    }

    public FilePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Extensions without the dot, e.g. "pdf". */
    public FilePicker setFileTypes(String[] fileTypes) {
        this.fileTypes = fileTypes;
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void start() {
        Activity host = activity != null ? activity : fragment.getActivity();
        Intent intent = new Intent(host, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_FILE_TYPES, fileTypes);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
