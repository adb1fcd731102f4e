// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the PictureSelector fork (not served): full-screen pager over the images of the "previewSelectList"
 * extra, opened at "position". A tap closes it; when the preference PREVIEW_TYPE holds
 * PREVIEW_TYPE_SAVE, a long press saves the image to the Pictures folder. A subclass may give a
 * layout in getLayoutId(): it is laid over the pager, so its root should have no background.
 */
public class PictureExternalPreviewActivity extends FragmentActivity {

    /** The default-preferences key holding what the preview allows. */
    public static final String PREVIEW_TYPE = "picture_preview_type";
    /** The preview allows saving the image. */
    public static final int PREVIEW_TYPE_SAVE = 1;

    static final String EXTRA_THEME = "picture_theme_style";
    static final String EXTRA_SHOW_TITLE_NUM = "picture_show_title_num";

    private List<LocalMedia> images;
    private TextView tvTitleNum;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        images = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        if (images == null) {
            images = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        ViewGroup content = findViewById(android.R.id.content);
        content.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        content.addView(pager, 0, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_TITLE_NUM, getLayoutId() == 0)) {
            tvTitleNum = new TextView(this);
            tvTitleNum.setTextColor(Color.WHITE);
            tvTitleNum.setTextSize(16);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tvTitleNum.setPadding(padding, padding, padding, padding);
            content.addView(tvTitleNum, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                // A plain ImageView with no pinch zoom, unlike PictureSelector's external preview,
                // whose pages can be zoomed.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(index).getPath();
                Glide.with(PictureExternalPreviewActivity.this).load(path).into(imageView);
                imageView.setOnClickListener(v -> finish());
                imageView.setOnLongClickListener(v -> {
                    if (PreferenceManager.getDefaultSharedPreferences(PictureExternalPreviewActivity.this)
                            .getInt(PREVIEW_TYPE, 0) != PREVIEW_TYPE_SAVE) {
                        return false;
                    }
                    saveImage(path);
                    return true;
                });
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showTitleNum(index);
            }
        });
        pager.setCurrentItem(position);
        showTitleNum(position);
    }

    /** The layout laid over the pager; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    private void showTitleNum(int index) {
        if (tvTitleNum != null) {
            tvTitleNum.setText((index + 1) + "/" + images.size());
        }
    }

    /** Copies the image (downloaded through Glide's cache when it is a url) into Pictures. */
    private void saveImage(String path) {
        new Thread(() -> {
            String message;
            try {
                File source = Glide.with(getApplicationContext()).asFile().load(path).submit().get();
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (name.indexOf('.') < 0) {
                    name = System.currentTimeMillis() + ".jpg";
                }
                File target = new File(dir, name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                message = "图片已保存至" + target.getAbsolutePath();
            } catch (Exception e) {
                message = "保存失败";
            }
            String toast = message;
            runOnUiThread(() -> Toast.makeText(this, toast, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
