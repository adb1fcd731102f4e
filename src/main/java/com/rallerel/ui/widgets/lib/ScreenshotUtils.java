/*
 * Static helpers for bitmaps. They capture a view's drawing cache, shrink a bitmap by repeated
 * JPEG re-encoding, stack a list of bitmaps vertically into one tall image, and write a bitmap to
 * a JPEG file. Each method is independent, and each returns null or does nothing when given null
 * input. The private constructor prevents instances.
 */
package com.rallerel.ui.widgets.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * 截屏、图片合成相关工具类
 */
@SuppressWarnings("unused")
public class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /**
     * 获取当前可见界面的截图<，该方法只能截取界面可显示区域>
     *
     * @param view 根View
     * @return bitmap
     */
    public static final Bitmap getScreenshot(@NonNull View view) {
        Bitmap bitmap = null;
        if (view != null) {
            view.setDrawingCacheEnabled(true);
            bitmap = view.getDrawingCache();
            bitmap = Bitmap.createBitmap(bitmap);
            // Turning caching off destroys the view's drawing cache, which is why the new bitmap
            // is created from it before this point.
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * 将图片进行质量压缩
     *
     * @param bitmap 原图
     * @return bitmap
     */
    public static final Bitmap compressBitmap(@NonNull Bitmap bitmap) {
        Bitmap returnBmp = null;
        if (bitmap != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            int quality = 100;
            // Size is measured in whole kilobytes by integer division, so up to 102399 bytes
            // counts as 100 and passes. Quality steps through 100, 90, …, 10. When it would drop
            // to 0 the loop stops and keeps the quality-10 output, even if that is still too
            // large.
            while (os.toByteArray().length / 1024 > 100) {    //循环判断如果图片大小是否>100kb,大于继续压缩
                quality -= 10;  //每次都减少10
                if (quality < 10) {
                    break;
                }
                os.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            // The JPEG bytes are decoded back into a bitmap with the same pixel dimensions; only
            // the encoded size was targeted.
            ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
            returnBmp = BitmapFactory.decodeStream(is);
        }
        return returnBmp;
    }

    /**
     * 将多张图片拼接成一个长图
     *
     * @param datas             图片集合
     * @param totalBitmapHeight 合并后的bitmap总高度
     * @return bitmap
     */
    public static final Bitmap mergeBitmap(@NonNull final List<Bitmap> datas,
            int totalBitmapHeight) {
        // Passing 0 for remainScrollHeight draws every bitmap whole.
        return mergeBitmap(datas, totalBitmapHeight, 0);
    }

    /**
     * 将多张图片拼接成一个长图
     *
     * @param datas                图片集合
     * @param totalBitmapHeight    合并后的bitmap总高度
     * @param remainScrollHeight 最后一张图片应该截取的高度
     * @return bitmap
     */
    public static final Bitmap mergeBitmap(@NonNull final List<Bitmap> datas,
            int totalBitmapHeight,
            int remainScrollHeight) {
        Bitmap returnBmp = null;
        if (datas != null && datas.size() > 0) {
            // Width comes from the first bitmap and height from the caller. RGB_565 drops alpha,
            // and anything drawn below totalBitmapHeight is clipped.
            returnBmp = Bitmap.createBitmap(datas.get(0).getWidth(), totalBitmapHeight,
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(returnBmp);
            Paint pen = new Paint();
            Bitmap temp;
            Rect rect;
            RectF rectF;
            int count = datas.size();
            for (int i = 0; i < count; i++) {
                temp = datas.get(i);
                // The offset assumes every bitmap has this one's height. With 800-pixel images,
                // the third one (i=2) starts at y=1600.
                float y = temp.getHeight() * i;
                // For the last bitmap, only its bottom remainScrollHeight rows are copied. With
                // height 800 and remain 300, source rows 500 to 800 are drawn at y to y+300.
                if (i == count - 1 && remainScrollHeight > 0) {
                    rect = new Rect(0, temp.getHeight() - remainScrollHeight, temp.getWidth(),
                            temp.getHeight());
                    rectF = new RectF(0, y, temp.getWidth(), y + remainScrollHeight);
                } else {
                    rect = new Rect(0, 0, temp.getWidth(), temp.getHeight());
                    rectF = new RectF(0, y, temp.getWidth(), y + temp.getHeight());
                }
                canvas.drawBitmap(temp, rect, rectF, pen);
            }
        }
        return returnBmp;
    }

    /**
     * @param bitmap    图片
     * @param localPath 存储路径
     */
    public static final void saveBitmap(@NonNull Bitmap bitmap, @NonNull String localPath) {
        // A null bitmap or an empty path makes the call a no-op. Otherwise FileOutputStream
        // creates or overwrites the file at localPath.
        if (bitmap != null && !TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            bitmap = Bitmap.createBitmap(bitmap);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                // Encodes as JPEG at quality 100, which discards any alpha. Only
                // FileNotFoundException from opening the file is caught, and the stream is closed
                // in finally either way.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
