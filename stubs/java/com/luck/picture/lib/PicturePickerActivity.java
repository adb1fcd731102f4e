// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the PictureSelector fork (not served): a plain picker that lists the images and videos on the
 * device (from MediaStore, or from the DCIM, Pictures and Movies folders when MediaStore answers
 * nothing) and returns the checked ones as an ArrayList<LocalMedia>.
 */
public class PicturePickerActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picker_mime_type";
    static final String EXTRA_MAX = "picker_max";
    static final String EXTRA_GIF = "picker_gif";
    static final String EXTRA_VIDEO_MAX_SECOND = "picker_video_max_second";
    static final String EXTRA_SELECTED = "picker_selected";

    private final List<LocalMedia> medias = new ArrayList<>();
    private ListView listView;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        max = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        loadMedia(mimeType, intent.getBooleanExtra(EXTRA_GIF, false),
                intent.getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // There is one text row per item showing only the file name, with no thumbnails, camera
        // entry or folder switcher, unlike PictureSelector's grid picker.
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (LocalMedia media : medias) {
            names.add(new File(media.getPath()).getName());
        }
        listView.setChoiceMode(max == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, max == 1
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        List<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        for (int i = 0; i < medias.size(); i++) {
            if (selected != null && selected.contains(medias.get(i).getPath())) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (max == 1) {
                finishWithSelection();
            } else if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void finishWithSelection() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(medias.get(i));
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(PictureSelector.EXTRA_RESULT, result);
            data.putExtra("originalSelected", false);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void loadMedia(int mimeType, boolean gif, int videoMaxSecond) {
        boolean images = mimeType != PictureMimeType.ofVideo();
        boolean videos = mimeType != PictureMimeType.ofImage();
        boolean answered = false;
        if (images) {
            answered = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gif, 0);
        }
        if (videos) {
            answered |= query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, gif, videoMaxSecond);
        }
        if (!answered) {
            for (String dir : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                    Environment.DIRECTORY_MOVIES}) {
                scan(new File(Environment.getExternalStorageDirectory(), dir), images, videos, gif);
            }
        }
    }

    /** Adds the rows of one MediaStore table; false when the store cannot be read or has none. */
    private boolean query(Uri uri, boolean gif, int videoMaxSecond) {
        boolean video = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            return false;
        }
        if (cursor == null) {
            return false;
        }
        int before = medias.size();
        try {
            while (cursor.moveToNext()) {
                String mime = cursor.getString(1);
                if (!gif && "image/gif".equals(mime)) {
                    continue;
                }
                if (video && videoMaxSecond > 0 && cursor.getLong(2) > videoMaxSecond * 1000L) {
                    continue;
                }
                add(cursor.getString(0), mime);
            }
        } finally {
            cursor.close();
        }
        return medias.size() > before;
    }

    private void scan(File dir, boolean images, boolean videos, boolean gif) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, images, videos, gif);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (images && ext.matches("jpg|jpeg|png|webp|bmp") || images && gif && ext.equals("gif")) {
                add(file.getAbsolutePath(), "image/" + (ext.equals("jpg") ? "jpeg" : ext));
            } else if (videos && ext.matches("mp4|3gp|mkv|webm|mov")) {
                add(file.getAbsolutePath(), "video/" + ext);
            }
        }
    }

    private void add(String path, String mime) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(mime);
        medias.add(media);
    }
}
