package market.sr.com.mylibrary.model;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import market.sr.com.mylibrary.BLImageActivity;

/**
 * Opens the beautify screen on the given images; the result comes back to onActivityResult with
 * request code 2 as a BLResultParam under "extra_result_media".
 */
public class BLBeautifyParam {

    private List<String> imageList;

    public BLBeautifyParam(List<String> imageList) {
        this.imageList = imageList;
    }

    public static void startActivity(Activity activity, BLBeautifyParam param) {
        Intent intent = new Intent(activity, BLImageActivity.class);
        intent.putStringArrayListExtra(BLImageActivity.EXTRA_IMAGES, new ArrayList<>(param.imageList));
        activity.startActivityForResult(intent, 2);
    }
}
