package market.sr.com.mylibrary.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import market.sr.com.mylibrary.BLImageActivity;

/**
 * Opens the image picker with the current selection; the new selection comes back to
 * onActivityResult with request code 188 as a BLResultParam under "extra_result_media".
 */
public class BLPickerParam {

    public static void startActivity(Activity activity, List<String> selected) {
        // Empty entries (the grid's add-cell placeholder) are not paths.
        ArrayList<String> paths = new ArrayList<>();
        for (String path : selected) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        Intent intent = new Intent(activity, BLImageActivity.class);
        intent.putStringArrayListExtra(BLImageActivity.EXTRA_IMAGES, paths);
        intent.putExtra(BLImageActivity.EXTRA_PICK, true);
        activity.startActivityForResult(intent, 188);
    }
}
