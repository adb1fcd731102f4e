package com.rallerel.plugin.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.rallerel.plugin.zxing.camera.CameraManager;
import com.rallerel.zhengying.R;

/**
 * 描述:界面扫描UI界面
 * 功能:扫描线的移动和二维码成功匹配的透明度渐变效果
 */
public final class ViewfinderView extends View {

    /**
     * 刷新界面的时间
     */
    private static final int ANIMATIONDELAY = 10;
    /**
     * Full alpha, 255.
     */
    private static final int OPAQUE = 0xFF;

    /**
     * Length in pixels of each corner bracket arm.
     */
    private static final int RECT_ANGLE_LENGTH = 50;
    /**
     * Paint object
     */
    private final Paint paint;

    /**
     * 外部的颜色
     */
    private final int maskColor;
    /**
     * 有结果图时外部的颜色
     */
    private final int resultColor;

    /**
     * 扫描框边角的颜色
     */
    private final int frameColor;

    /**
     * 中间滑动线的最顶端位置
     */
    private int slideTop;

    /**
     * Milliseconds between animation frames.
     */
    private long animationDelay = ANIMATIONDELAY;


    /**
     * 中间那条线每次刷新移动的距离
     */
    private long speenDistance = SPEED;
    /**
     * Pixels the scan line moves each frame.
     */
    private static final int SPEED = 5;

    /*
   * 角高
   */
    private float mAngleLength = RECT_ANGLE_LENGTH;

    //上下移动的二维码扫描
    private Bitmap qrLineBitmap;
    /**
     * Covers the whole line bitmap; qrDst is rebuilt every frame at the new position.
     */
    private Rect qrSrc;
    private Rect qrDst;
    private int qrWidth;
    private int qrHeight;

    /**
     * When set, onDraw neither draws the line nor schedules another frame.
     */
    private boolean isStop = false;

    /**
     * @see View#View(Context, AttributeSet)
     */
    public ViewfinderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        //加载图片
        qrLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_qrcode_scan_line);
        qrWidth = qrLineBitmap.getWidth();
        qrHeight = qrLineBitmap.getHeight();
        qrSrc = new Rect(0, 0, qrWidth, qrHeight);

        // Both masks are translucent black, with the result mask darker than the normal one.
        maskColor = Color.parseColor("#60000000");
        resultColor = Color.parseColor("#b0000000");
        frameColor = Color.parseColor("#FF7067");
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(final Canvas canvas) {
        // Without a framing rect nothing is drawn and no frame is scheduled.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }

        // The line starts at the box top on the first draw.
        if (slideTop == 0) {
            slideTop = frame.top;
        }

        // Draw the exterior (i.e. outside the framing rect) darkened
        drawOutsideRect(canvas, frame);

        if (null != resultBitmap) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            // 画扫描框边上的角，总共8个部分
            drawAngle(canvas, frame);
            // 画扫描框边上的動畫
            drawArroundLine(canvas, frame);
            //画移动二维码
            if (!isStop) {
                drawCenterMoveBitmap(canvas, frame);
                // Request another update at the animation interval, but only
                // repaint the laser line,
                // not the entire viewfinder mask.
                postInvalidateDelayed(animationDelay, frame.left, frame.top, frame.right, frame.bottom);
            }
        }
    }

    public void stopInvalid() {
        isStop = true;
    }

    public void reInvalid() {
        isStop = false;
        // Restarts the frame loop that stopInvalid ended.
        invalidate();
    }

    /**
     * 描述:获取除去扫描框外的部分颜色
     *
     * @param canvas 画布
     * @param frame  扫描框的矩形
     */
    private void drawOutsideRect(final Canvas canvas, final Rect frame) {
        // Example: on a canvas 1080 wide with a box spanning x 240 to 840, the side bands cover x
        // 0 to 240 and 841 to 1080, while the top and bottom bands span the full width.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // 上
        canvas.drawRect(0, 0, width, frame.top, paint);
        // 左边
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // 右边
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // 下边
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }


    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * 描述:画边角
     *
     * @param canvas 画布
     * @param rect   扫描框的矩形
     */
    private void drawAngle(final Canvas canvas, final Rect rect) {
        paint.setColor(frameColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4f);

        // Brackets sit 6 px outside the box; with left 100 and top 200 the top-left corner starts
        // at (94, 194) and its arms reach x 144 and y 244.
        int top = rect.top - 6;
        int left = rect.left - 6;
        int right = rect.right + 6;
        int bottom = rect.bottom + 6;

        // 左上角
        canvas.drawLine(left, top, left + mAngleLength, top, paint);
        canvas.drawLine(left, top, left, top + mAngleLength, paint);

        // 右上角
        canvas.drawLine(right - mAngleLength, top, right, top, paint);
        canvas.drawLine(right, top, right, top + mAngleLength, paint);

        // 左下角
        canvas.drawLine(left, bottom - mAngleLength, left, bottom, paint);
        canvas.drawLine(left, bottom, left + mAngleLength, bottom, paint);

        // 右下角
        canvas.drawLine(right - mAngleLength, bottom, right, bottom, paint);
        canvas.drawLine(right, bottom - mAngleLength, right, bottom, paint);

    }


    private void drawArroundLine(final Canvas canvas, final Rect rect) {
    }

    private void drawCenterMoveBitmap(final Canvas canvas, final Rect rect) {
        slideTop += speenDistance;
        if (slideTop >= (rect.bottom - speenDistance - qrHeight)) {
            slideTop = rect.top;
        }
        // Inset 2 px on each side, so the line is stretched to the box width minus 4 and drawn 4
        // px shorter than the bitmap.
        qrDst = new Rect(rect.left + 2, slideTop + 2, rect.right - 2, slideTop + qrHeight - 2);
        canvas.drawBitmap(qrLineBitmap, qrSrc, qrDst, null);
    }

    private Bitmap resultBitmap;

}
