/*
 * Drives a camera scan loop across two threads. The constructor builds the decode hints, starts a
 * decode thread with its own looper, starts the preview and asks for the first frame. Each frame
 * is rotated and read on the decode thread, and the outcome comes back as a message to this
 * handler. A failure asks for another frame; a success stops the loop and hands the result to the
 * activity. The previewing flag is shared by these steps, so a failure that arrives after a
 * success or a quit asks for nothing. quitSynchronously tears the loop down in order: flag,
 * preview, decode looper, then stale replies.
 */
package com.rallerel.plugin.zxing.decoding;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.rallerel.plugin.zxing.CaptureActivity;
import com.rallerel.plugin.zxing.camera.CameraManager;
import com.rallerel.zhengying.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Runs the scan loop of CaptureActivity on its main thread: a preview frame goes to a decode
 * thread; a failure asks for the next frame, a success stops the loop and is handed to
 * handleDecode. R.id.restart_preview starts the loop again.
 * decodeType picks the formats when decodeFormats is null: 1 QR codes only, 2 one-dimensional
 * barcodes only, anything else both.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * These small codes sit in the same what space as the R.id.restart_preview resource id that
     * handleMessage also checks.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    /**
     * Data Matrix is in this list too, so decodeType 1 reads Data Matrix codes as well as QR
     * codes.
     */
    private static final List<BarcodeFormat> QR_FORMATS = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX);
    private static final List<BarcodeFormat> ONE_D_FORMATS = Arrays.asList(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    /**
     * True from a frame request until a code is found or quitSynchronously runs; it gates every
     * further frame request.
     */
    private boolean previewing;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet, int decodeType) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A non-empty caller list is used as given. For example, null with decodeType 2 gives the
        // nine one-dimensional formats, and decodeType 0 gives all eleven formats.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            if (decodeType != 2) {
                decodeFormats.addAll(QR_FORMATS);
            }
            if (decodeType != 1) {
                decodeFormats.addAll(ONE_D_FORMATS);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The thread starts before the first frame request, so getHandler has a looper-backed
        // handler to wait for; the preview also starts before the request.
        decodeThread = new DecodeThread(hints);
        decodeThread.start();
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // restartPreviewAndDecode re-arms only while previewing is false, so a repeated restart
        // while a frame is out adds no second request.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            // Cleared before the result is handed on, so the loop stays stopped until a
            // restart_preview message arrives.
            previewing = false;
            activity.handleDecode((Result) message.obj, null);
        } else if (message.what == DECODE_FAILED) {
            // After a success or quit, previewing is false and a failed reply requests no frame.
            if (previewing) {
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            }
        }
    }

    public void quitSynchronously() {
        previewing = false;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            // Waits at most 500 ms for the decode looper to end; after that the method goes on
            // even if the thread is still running.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the caught exception cleared.
            Thread.currentThread().interrupt();
        }
        // Drops replies the decode thread posted before it quit, so none of them reaches
        // handleDecode or requests a frame afterwards.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    private void restartPreviewAndDecode() {
        if (!previewing) {
            previewing = true;
            // The frame goes to the decode thread's handler as a DECODE message; getHandler blocks
            // until that handler exists.
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            activity.drawViewfinder();
        }
    }

    /**
     * Decodes preview frames off the main thread and answers the outer handler.
     */
    private final class DecodeThread extends Thread {
        /**
         * Released once run() has built the handler, so callers on other threads wait rather than
         * read null; the latch also makes the write visible to them.
         */
        private final CountDownLatch handlerReady = new CountDownLatch(1);
        /**
         * Used only on the decode thread and reset after every frame.
         */
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;

        DecodeThread(Map<DecodeHintType, Object> hints) {
            reader.setHints(hints);
        }

        /**
         * If interrupted while waiting, returns whatever handler is set, possibly null, with the
         * interrupt flag restored.
         */
        Handler getHandler() {
            try {
                handlerReady.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            // Must come before the Handler is built, because its no-argument constructor binds to
            // this thread's looper.
            Looper.prepare();
            handler = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == DECODE) {
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == QUIT) {
                        // Ends Looper.loop so that run returns and the join in quitSynchronously
                        // can finish; messages still queued are discarded.
                        Looper.myLooper().quit();
                    }
                }
            };
            handlerReady.countDown();
            Looper.loop();
        }

        /**
         * Turns the landscape luminance plane upright, then reads the part under the scan frame.
         */
        private void decode(byte[] data, int width, int height) {
            // Rotates clockwise: source (x, y) goes to row x, column height-1-y of a frame that is
            // height wide. For width 4 and height 3, pixel (1, 0) lands at index 1*3+3-0-1 = 5,
            // which is row 1, column 2.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Width and height are passed swapped because the rotated frame is height pixels wide
            // and width pixels tall.
            Rect rect = CameraManager.get().getFramingRectInPreview(height, width);
            Message reply;
            try {
                // Only the framing rectangle is read; a rectangle outside the frame makes the
                // constructor throw IllegalArgumentException.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width,
                        rect.left, rect.top, rect.width(), rect.height(), false);
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                reply = Message.obtain(CaptureActivityHandler.this, DECODE_SUCCEEDED, result);
            } catch (ReaderException | IllegalArgumentException e) {
                reply = Message.obtain(CaptureActivityHandler.this, DECODE_FAILED);
            } finally {
                // Runs for both outcomes, so no state from this frame carries into the next
                // decodeWithState call.
                reader.reset();
            }
            reply.sendToTarget();
        }
    }
}
