/*
 * Keeps one process-wide instance, created by init() and returned by get(), that owns the camera
 * from openDriver() to closeDriver(). The order of use is openDriver, startPreview, then
 * requestPreviewFrame, which does nothing unless the camera is open and previewing;
 * getFramingRectInPreview maps the scan frame onto each frame. Zoom and torch act on the open
 * camera and do nothing while it is closed. The frame rect is computed once from the display
 * metrics and cached, while previewing and flashLightOn follow the camera and are reset when it
 * closes.
 */
package com.rallerel.plugin.zxing.camera;

import android.app.Application;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.rallerel.event.CaputureEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

/**
 * Drives the back camera for the scanner (portrait, preview turned 90 degrees) and defines the
 * square scan frame: rectWidthAndHeight px wide, centred horizontally, raised above the screen
 * centre by rectTopOffsetPercent percent of the screen height. Until the screen confirms it with
 * setHaveReceiveRectPostion(), each getFramingRect() posts the frame as a CaputureEvent.
 */
public final class CameraManager {

    /**
     * Null until init() runs; get() returns null before that.
     */
    private static CameraManager cameraManager;

    private final Application context;
    /**
     * Side of the square frame in px, truncated from the float passed to init.
     */
    private final int rectSize;
    private final int rectTopOffsetPercent;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;
    private boolean flashLightOn;
    /**
     * While false, every getFramingRect() call posts the frame again; resetReceiveRectPostionTag()
     * turns posting back on.
     */
    private boolean haveReceiveRectPostion;

    private CameraManager(Application context, int rectSize, int rectTopOffsetPercent) {
        this.context = context;
        this.rectSize = rectSize;
        this.rectTopOffsetPercent = rectTopOffsetPercent;
    }

    /**
     * Each call replaces the instance; the old one, with any camera it opened, is no longer
     * reachable through get().
     */
    public static void init(Application context, float rectWidthAndHeight, int rectTopOffsetPercent) {
        cameraManager = new CameraManager(context, (int) rectWidthAndHeight, rectTopOffsetPercent);
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and shows its preview in holder.
     *
     * @throws IOException when there is no camera or it cannot show the preview; opening without
     *                     the permission throws a RuntimeException.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open does nothing, even with a different holder.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open() returns null on devices without a back-facing camera.
            if (camera == null) {
                throw new IOException("no back camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // Null when no size fits the screen; the camera then keeps its default preview size.
            Camera.Size size = findPreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-picture focus is set only where supported; otherwise the default mode
            // stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // Turns the landscape sensor image to portrait on screen; the frames handed to the
            // handler stay landscape.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Drops any pending frame request before release so no frame is delivered for a
            // released camera.
            camera.setOneShotPreviewCallback(null);
            camera.release();
            camera = null;
            // A closed camera is neither previewing nor lit, so reopening starts with both off.
            previewing = false;
            flashLightOn = false;
        }
    }

    public void startPreview() {
        // Repeated calls while previewing are ignored.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as message: obj the NV21 bytes, arg1 and arg2 the
     * frame's width and height (landscape, as the camera delivers it).
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // One-shot: delivers a single frame and then clears itself, so the caller asks again
            // for each frame it wants.
            camera.setOneShotPreviewCallback((data, cam) -> {
                // The frame's width and height are not part of data, so they are read from the
                // camera each time.
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
            });
        }
    }

    /**
     * The scan frame in screen pixels.
     */
    public Rect getFramingRect() {
        // Computed on first use and cached; later changes of the display metrics do not move it.
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Capped by the shorter screen side so the frame fits: rectSize 800 on a 720x1280
            // screen gives 720.
            int size = Math.min(rectSize, Math.min(width, height));
            int left = (width - size) / 2;
            // Centred vertically and then raised: height 1280, size 720 and 10 percent give 280 -
            // 128 = 152; a negative result is clamped to the top edge.
            int top = Math.max(0, (height - size) / 2 - height * rectTopOffsetPercent / 100);
            framingRect = new Rect(left, top, left + size, top + size);
        }
        if (!haveReceiveRectPostion) {
            EventBus.getDefault().post(new CaputureEvent(framingRect.left, framingRect.top, framingRect.right, framingRect.bottom));
        }
        return framingRect;
    }

    /**
     * The scan frame scaled to a portrait preview frame of the given size.
     */
    public Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        Rect rect = new Rect(getFramingRect());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Each edge is scaled by preview size over screen size in its own axis, multiplied before
        // dividing: left 100 on a 720px-wide screen with a 480-wide preview gives 48000 / 720 =
        // 66.
        rect.left = rect.left * previewWidth / metrics.widthPixels;
        rect.right = rect.right * previewWidth / metrics.widthPixels;
        rect.top = rect.top * previewHeight / metrics.heightPixels;
        rect.bottom = rect.bottom * previewHeight / metrics.heightPixels;
        return rect;
    }

    public int getMaxZoom() {
        if (camera == null) {
            return 0;
        }
        Camera.Parameters parameters = camera.getParameters();
        // 0 both without an open camera and when zoom is unsupported.
        return parameters.isZoomSupported() ? parameters.getMaxZoom() : 0;
    }

    public void setZoom(int zoom) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported()) {
                // Clamped to 0..max, so an out-of-range value picks the nearest level.
                parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
                camera.setParameters(parameters);
            }
        }
    }

    public void switchFlashLight() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // Toggles only where torch mode exists; elsewhere nothing changes and flashLightOn
            // stays as it was.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                flashLightOn = !flashLightOn;
                parameters.setFlashMode(flashLightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    public boolean isFlashLightOn() {
        return flashLightOn;
    }

    public void resetReceiveRectPostionTag() {
        haveReceiveRectPostion = false;
    }

    public void setHaveReceiveRectPostion() {
        haveReceiveRectPostion = true;
    }

    /**
     * The largest preview size not bigger than the screen whose shape is closest to it.
     */
    private Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes are listed in landscape, so the screen's long side is compared with each size's
        // width.
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        float ratio = (float) longSide / shortSide;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes larger than the screen on either side are skipped.
            if (size.width > longSide || size.height > shortSide) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            // A size wins if its shape is closer by more than 0.01, or within 0.01 with more
            // pixels: on a 1920x1080 screen, 1280x720 and 1920x1080 tie on shape and 1920x1080
            // wins.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
