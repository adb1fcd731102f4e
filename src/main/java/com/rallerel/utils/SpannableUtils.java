/*
 * Turns a string resource into text with one or two tappable ranges at fixed character offsets and
 * shows it in a TextView. Each public method names a resource and its offsets and passes them to
 * one of four private helpers. setSpan and setSpan3 handle one range, setSpan2 and setSpan4 handle
 * two, and the pairs differ only in the link color they apply. Every helper loads the string,
 * attaches the caller's ClickableSpan, adds a recoloring span without underline over the same
 * range, and ends with setTextView, which enables tapping and sets the text.
 */
package com.rallerel.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.rallerel.app.MyApplication;
import com.rallerel.zhengying.R;

public class SpannableUtils {

    /**
     * COLOR is the link color for setSpan and setSpan2, and COLOR2 for setSpan3 and setSpan4.
     * Color.parseColor reads them again on each redraw.
     */
    private static final String COLOR = "#D5000B";
    private static final String COLOR2 = "#5E89BC";

    /**
     * Offsets are hard-coded character indices into the resource text, end exclusive: 3 to 13
     * marks ten characters. If the resource text changes or a translation differs in length, the
     * range lands on other words. An end past the text length makes setSpan throw
     * IndexOutOfBoundsException.
     */
    public static void setOperationNameSpan(TextView tv, ClickableSpan listener) {
        setSpan(tv, R.string.auth_name_tip, 3, 13, listener);
    }

    public static void setGonghanSpan(TextView tv, ClickableSpan listener) {
        setSpan(tv, R.string.auth_apply_tip, 4, 14, listener);
    }

    /**
     * @param tv textview
     * @param listener listener
     */
    public static void setAuthAgreeSpan(TextView tv, ClickableSpan listener) {
        setSpan(tv, R.string.auth_agree_tip, 5, 13, listener);
    }

    /**
     * Same resource and range as setAuthAgreeSpan, drawn with COLOR2 instead of COLOR.
     */
    public static void setAuthAgreeSpan2(TextView tv, ClickableSpan listener) {
        setSpan3(tv, R.string.auth_agree_tip, 5, 13, listener);
    }

    /**
     * @param tv tv
     * @param agreeListener agreeListener
     * @param secretListener secretListener
     */
    public static void setAbountAgreeSpan(TextView tv, ClickableSpan agreeListener, ClickableSpan secretListener) {
        // Two ranges, 0 to 10 and 11 to 21, which leaves the character at index 10 outside both
        // links.
        setSpan2(tv, R.string.about_tip, 0, 10, agreeListener, 11, 21, secretListener);
    }

    public static void setServiceStatement(TextView tv, ClickableSpan listener) {
        setSpan(tv, R.string.create_group_tip, 7, 13, listener);
    }

    public static void setLoginSpan(TextView tv, ClickableSpan agreeListener, ClickableSpan secretListener) {
        setSpan2(tv, R.string.login_tip, 21, 27, agreeListener, 28, 34, secretListener);
    }

    public static void setHomeAgreementSpan(TextView tv, ClickableSpan agreeListener, ClickableSpan secretListener) {
        // These are the largest offsets here: the resource text needs at least 112 characters, or
        // setting the second span throws.
        setSpan2(tv, R.string.home_agreement, 89, 99, agreeListener, 100, 112, secretListener);
    }

    public static void setFeeSpan(TextView tv, ClickableSpan listener1, ClickableSpan listener2) {
        setSpan2(tv, R.string.auth_fee_tip, 9, 17, listener1, 18, 30, listener2);
    }

    /**
     * Same ranges as setFeeSpan but colored with COLOR2; setFeeSpan2s links only the first of
     * them.
     */
    public static void setFeeSpan2(TextView tv, ClickableSpan listener1, ClickableSpan listener2) {
        setSpan4(tv, R.string.auth_fee_tip, 9, 17, listener1, 18, 30, listener2);
    }

    public static void setFeeSpan2s(TextView tv, ClickableSpan listener1) {
        setSpan3(tv, R.string.auth_fee_tip, 9, 17, listener1);
    }

    public static void setNameSpan(TextView tv, ClickableSpan listener) {
        setSpan3(tv, R.string.authentication_name, 4, 14, listener);
    }

    public static void setExampleSpan(TextView tv, ClickableSpan listener){
        setSpan3(tv, R.string.authentication_example, 0, 4, listener);
    }

    public static void setDownloadSpan(TextView tv, ClickableSpan listener) {
        setSpan3(tv, R.string.authentication_download, 0, 12, listener);
    }

    public static void setZZTXSpan(TextView tv, ClickableSpan listener) {
        setSpan3(tv, R.string.authentication_download1, 3, 13, listener);
    }

    private static void setSpan(TextView tv, int resId, int start, int end, ClickableSpan listener) {
        // A transparent highlight stops LinkMovementMethod's tap selection from painting a colored
        // block over the link.
        tv.setHighlightColor(Color.TRANSPARENT);
        String string = MyApplication.getContext().getResources().getString(resId);
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        setClickableText(ssb, start, end, listener);
        updateLinkColor(ssb, start, end);
        setTextView(tv, ssb);
    }

    private static void setSpan2(TextView tv, int resId, int start1, int end1, ClickableSpan listener1,
                                 int start2, int end2, ClickableSpan listener2) {
        tv.setHighlightColor(Color.TRANSPARENT);
        String string = MyApplication.getContext().getResources().getString(resId);
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        // Each range takes its own listener. Passing one ClickableSpan instance for both would
        // only move that span to the second range, because setting an already attached span again
        // relocates it.
        setClickableText(ssb, start1, end1, listener1);
        updateLinkColor(ssb, start1, end1);
        setClickableText(ssb, start2, end2, listener2);
        updateLinkColor(ssb, start2, end2);
        setTextView(tv, ssb);
    }

    private static void setSpan3(TextView tv, int resId, int start, int end, ClickableSpan listener) {
        tv.setHighlightColor(Color.TRANSPARENT);
        String string = MyApplication.getContext().getResources().getString(resId);
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        setClickableText(ssb, start, end, listener);
        updateLinkColor2(ssb, start, end);
        setTextView(tv, ssb);
    }

    private static void setSpan4(TextView tv, int resId, int start1, int end1, ClickableSpan listener1,
                                 int start2, int end2, ClickableSpan listener2) {
        tv.setHighlightColor(Color.TRANSPARENT);
        String string = MyApplication.getContext().getResources().getString(resId);
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        setClickableText(ssb, start1, end1, listener1);
        updateLinkColor2(ssb, start1, end1);
        setClickableText(ssb, start2, end2, listener2);
        updateLinkColor2(ssb, start2, end2);
        setTextView(tv, ssb);
    }

    /**
     * 修改span内容颜色
     * @param ssb ssb
     * @param start start
     * @param end end
     */
    private static void updateLinkColor(SpannableStringBuilder ssb, int start, int end, final String color) {
        // Subclassed so that, after the base call turns underline on, the draw state gets the
        // given color and loses its underline and shadow.
        UnderlineSpan noUnderlineSpan = new UnderlineSpan() {
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(color));
                //去掉下划线的 方法塞
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Uses the same inclusive flag as setClickableText, so the color span and the click span
        // grow alike if text is inserted at a boundary.
        ssb.setSpan(noUnderlineSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private static void updateLinkColor(SpannableStringBuilder ssb, int start, int end) {
        updateLinkColor(ssb, start, end, COLOR);
    }

    private static void updateLinkColor2(SpannableStringBuilder ssb, int start, int end) {
        updateLinkColor(ssb, start, end, COLOR2);
    }

    /**
     * 修改span内容点击事件
     * @param ssb ssb
     * @param start start
     * @param end end
     * @param listener listener
     */
    private static void setClickableText(SpannableStringBuilder ssb, int start, int end, ClickableSpan listener) {
        // The caller's span object is attached as is: its onClick runs on tap, and its own
        // updateDrawState still takes part in drawing the range.
        ssb.setSpan(listener, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Without LinkMovementMethod, taps on the ClickableSpan ranges are never dispatched to their
     * onClick.
     */
    private static void setTextView(TextView tv, SpannableStringBuilder ssb) {
        //配置可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb);
    }
}
