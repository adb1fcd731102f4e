/*
 * Activity that either returns its input images at once or shows a checkable list to pick from. In
 * pick mode the given paths come first and are checked, followed by the device's other images,
 * newest first. The button on top returns the checked paths in list order. Both paths end in
 * finishWith, which sets RESULT_OK before finishing.
 */
package market.sr.com.mylibrary;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import market.sr.com.mylibrary.model.BLResultParam;

/**
 * Plain picker and beautify screen. Picking (EXTRA_PICK) lists the given images and the device's
 * images, the given ones checked, and returns the checked paths. Beautifying returns the images
 * as they are (the "original" filter). Both answer RESULT_OK with a BLResultParam under
 * "extra_result_media".
 */
public class BLImageActivity extends Activity {
    public static final String EXTRA_IMAGES = "extra_images";
    public static final String EXTRA_PICK = "extra_pick";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // Without EXTRA_PICK no view is set, and the activity finishes inside onCreate with the
        // input list.
        if (!getIntent().getBooleanExtra(EXTRA_PICK, false)) {
            finishWith(images);
            return;
        }
        // Counted before device images are appended, so positions 0 to selected-1 are exactly the
        // given paths.
        int selected = images.size();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A device image already in the given list is not added a second time, so its
                // single row keeps the checked state.
                if (!images.contains(cursor.getString(0))) {
                    images.add(cursor.getString(0));
                }
            }
            cursor.close();
        }

        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        for (int i = 0; i < selected; i++) {
            listView.setItemChecked(i, true);
        }
        Button sure = new Button(this);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            ArrayList<String> checked = new ArrayList<>();
            // Positions that were never set read false, so only checked rows are collected.
            SparseBooleanArray positions = listView.getCheckedItemPositions();
            for (int i = 0; i < images.size(); i++) {
                if (positions.get(i)) {
                    checked.add(images.get(i));
                }
            }
            finishWith(checked);
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Added before the list, so the button stays at the top.
        layout.addView(sure);
        layout.addView(listView);
        setContentView(layout);
    }

    private void finishWith(ArrayList<String> images) {
        // Unchecking every row still returns RESULT_OK, with an empty list.
        setResult(RESULT_OK, new Intent().putExtra("extra_result_media", new BLResultParam(images)));
        finish();
    }
}
