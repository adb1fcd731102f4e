/*
 * Static helpers that load images from URLs into ImageViews with Glide, always through the
 * application context. The private loadImage chooses placeholder and error drawables,
 * center-crops, applies an optional blur, and loads GIF URLs as animations unless the target is a
 * RoundedImageView. The public loadImage overloads and loadHeadIcon only fill in its arguments.
 * loadImageAutoHeight decodes the full bitmap and sizes the view to it.
 */
package com.rallerel.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.rallerel.app.GlideApp;
import com.rallerel.app.GlideRequests;
import com.rallerel.app.MyApplication;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import com.rallerel.zhengying.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtils {
  public static void loadHeadIcon(ImageView imageView, String url) {
    loadImage(imageView, url, 0, true, null);
  }

  private static void loadImage(ImageView imageView, String url, int defaultResid, boolean isHeadIcon, BlurTransformation blurTransformation) {
    RequestOptions options = new RequestOptions();
    // A defaultResid of 0 means no drawable was supplied: head icons fall back to the default
    // avatar, and other images to a light grey colour.
    if (defaultResid == 0) {
      if (isHeadIcon) {
        options.placeholder(R.drawable.img_headicon_default);
        options.error(R.drawable.img_headicon_default);
      } else {
        options.placeholder(new ColorDrawable(Color.parseColor("#F5F5F5")));
        options.error(new ColorDrawable(Color.parseColor("#F5F5F5")));
      }
    } else {
      options.placeholder(defaultResid);
      options.error(defaultResid);
    }
    options.centerCrop();
    options.priority(Priority.HIGH);
    options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    if (blurTransformation != null) {
      options.apply(RequestOptions.bitmapTransform(blurTransformation));
    }

    // Requests made with the application context follow the application's lifecycle, not any
    // screen's.
    GlideRequests requests = GlideApp.with(MyApplication.getContext());
    // A RoundedImageView always receives a still bitmap, even for a GIF URL.
    if (imageView instanceof RoundedImageView || !AppUtils.isUrlGif(url)) {
      requests.asBitmap().load(url).apply(options).into(imageView);
    } else {
      // GIFs bypass the memory cache but still use the disk cache.
      options.skipMemoryCache(true);
      requests.asGif().load(url).apply(options).into(imageView);
    }
  }

  /**
   * Loads without placeholder, error drawable, blur or priority settings.
   */
  public static void loadImageWithoutTransition(ImageView imageView, String url) {
    if (AppUtils.isUrlGif(url)) {
      GlideApp.with(MyApplication.getContext()).asGif().skipMemoryCache(true).load(url).centerCrop().into(imageView);
    } else {
      GlideApp.with(MyApplication.getContext()).asBitmap().load(url).centerCrop().into(imageView);
    }
  }

  public static void loadImageAutoHeight(ImageView imageView, String url, int screenWidth) {
    // SIZE_ORIGINAL makes Glide decode at full size, so the real pixel dimensions can be read.
    GlideApp.with(MyApplication.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Width is capped at 60% of screenWidth: for a screen 1080 wide, the cap is 648, and a
        // 1296×800 image becomes 648 wide and 648*800/1296 = 400 high.
        int windowWidth = (int) (screenWidth * 0.6);
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();

        //比最大显示宽度宽，将图片进行比例压缩
        if (imageWidth > windowWidth) {
          //压缩高度
          int newImageHeight = windowWidth * imageHeight / imageWidth;
          ViewGroup.LayoutParams para = imageView.getLayoutParams();
          para.height = newImageHeight;
          para.width = windowWidth;
        } else {
          // Images no wider than the cap keep their natural pixel size.
          ViewGroup.LayoutParams para = imageView.getLayoutParams();
          para.height = imageHeight;
          para.width = imageWidth;
        }
        imageView.setImageBitmap(resource);
      }
    });
  }

  public static void loadImage(ImageView imageView, String url, BlurTransformation blurTransformation) {
    loadImage(imageView, url, 0, false, blurTransformation);
  }

  public static void loadImage(ImageView imageView, String url) {
    loadImage(imageView, url, 0, false, null);
  }

  public static void loadImage(ImageView imageView, String url, int defaultResid) {
    loadImage(imageView, url, defaultResid, false, null);
  }

}
