// Stand-in for FilePicker (not served): only the members this app calls.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for FilePicker (com.ess.filepicker, not served): a plain picker that lists the files of the requested
 * types found under external storage and returns the checked ones as an ArrayList<EssFile> under
 * "extra_result_selection".
 */
public class FilePickerActivity extends Activity {

    static final String EXTRA_MAX_COUNT = "file_picker_max_count";
    static final String EXTRA_FILE_TYPES = "file_picker_file_types";
    /** Folders deeper than this under external storage are not searched. */
    private static final int MAX_DEPTH = 6;

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        String[] types = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        scan(Environment.getExternalStorageDirectory(), types == null ? new ArrayList<>() : Arrays.asList(types), 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void finishWithSelection() {
        ArrayList<EssFile> result = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(new EssFile(files.get(i).getAbsolutePath()));
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_selection", result));
        }
        finish();
    }

    private void scan(File dir, List<String> types, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    scan(child, types, depth + 1);
                }
            } else {
                String name = child.getName();
                String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (name.contains(".") && types.contains(ext)) {
                    files.add(child);
                }
            }
        }
    }
}
