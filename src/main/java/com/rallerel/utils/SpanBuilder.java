/*
 * Builds styled text for a TextView in a fluent chain. The constructor wraps the source string in
 * a SpannableStringBuilder. A setTarget call fixes the character range held in start and end, and
 * each following style call attaches one or more spans over that range. Every style call reuses
 * the last target, so a target must be set before the styles meant for it. build installs a
 * LinkMovementMethod, the selection highlight color and the finished text on the view.
 */
package com.rallerel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public class SpanBuilder {

    /**
     * Inclusive on both ends, so text later inserted right at a span's start or end is taken into
     * that span.
     */
    private static final int FLAG = Spanned.SPAN_INCLUSIVE_INCLUSIVE;

    /**
     * Preset color values for callers to pass to setTextColor, setBackgroundColor or
     * setHighlightColor.
     */
    public static int HIGH_LIGHT_COLOR_RED = Color.parseColor("#D5000B");
    public static int HIGH_LIGHT_COLOR_BLUE = Color.parseColor("#5677AE");
    private String sourceText;
    private SpannableStringBuilder builder;
    /**
     * Zero is the fully transparent color int, so unless setHighlightColor is called, tapped or
     * selected text gets no visible highlight.
     */
    private int highlightColor = 0;
    /**
     * Half-open range [start, end) that every style call applies to. Both start at 0, so styling
     * before any setTarget covers an empty range at the beginning.
     */
    private int start, end;

    public SpanBuilder(String sourceText) {
        this.sourceText = sourceText;
        builder = new SpannableStringBuilder(sourceText);
    }

    /**
     * Only the first occurrence of target is used. If target is absent, indexOf gives -1, so start
     * is -1 and end is target.length() - 1. The next style call then hands that negative start to
     * SpannableStringBuilder.setSpan, which throws IndexOutOfBoundsException.
     */
    public SpanBuilder setTarget(String target) {
        start = sourceText.indexOf(target);
        end = start + target.length();
        return this;
    }

    /**
     * Offsets index sourceText directly, with end exclusive. They must satisfy 0 <= start <= end
     * <= length, or the next style call throws.
     */
    public SpanBuilder setTarget(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * set clickable
     *
     * @param listener listener
     */
    public SpanBuilder setClickable(final View.OnClickListener listener) {
        // The empty updateDrawState keeps ClickableSpan from recoloring and underlining the range,
        // so its look comes only from the other spans. Taps reach listener only after build has
        // set LinkMovementMethod.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull android.text.TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }
        };
        setSpan(clickableSpan, start, end);
        return this;
    }

    /**
     * set text color
     *
     * @param color color
     */
    public SpanBuilder setTextColor(@ColorInt final int color) {
        // Two spans are added: ForegroundColorSpan colors the text, and the UnderlineSpan subclass
        // also forces the same color and turns underlining off in its own draw-state update.
        setSpan(new ForegroundColorSpan(color), start, end);
        UnderlineSpan span = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                //去掉下划线的 方法塞
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        setSpan(span, start, end);
        return this;
    }

    /**
     * set background color
     *
     * @param color color
     */
    public SpanBuilder setBackgroundColor(@ColorInt final int color) {
        setSpan(new BackgroundColorSpan(color), start, end);
        return this;
    }

    /**
     * underline
     */
    public SpanBuilder setUnderline() {
        setSpan(new UnderlineSpan(), start, end);
        return this;
    }

    /**
     * set line through
     */
    public SpanBuilder setStrikethrough() {
        setSpan(new StrikethroughSpan(), start, end);
        return this;
    }

    /**
     * set superscript
     */
    public SpanBuilder setSuperscript() {
        setSpan(new SuperscriptSpan(), start, end);
        return this;
    }

    /**
     * set subscript
     */
    public SpanBuilder setSubscript() {
        setSpan(new SubscriptSpan(), start, end);
        return this;
    }

    /**
     * set text bold
     */
    public SpanBuilder setTextBold() {
        setSpan(new StyleSpan(Typeface.BOLD), start, end);
        return this;
    }

    /**
     * set text italic
     */
    public SpanBuilder setTextItalic() {
        setSpan(new StyleSpan(Typeface.ITALIC), start, end);
        return this;
    }

    /**
     * set image by drawable
     *
     * @param drawable drawable
     */
    public SpanBuilder setImage(final Drawable drawable) {
        // The span draws the drawable in place of the characters in the target range, so the range
        // should cover placeholder text. The drawable must already have bounds, or it draws at
        // zero size.
        ImageSpan imageSpan = new AlignCenterImageSpan(drawable);
        setSpan(imageSpan, start, end);
        return this;
    }

    /**
     * set image by resId
     *
     * @param context context
     * @param resId   resId
     */
    public SpanBuilder setImage(Context context, @DrawableRes int resId) {
        final Drawable drawable = context.getResources().getDrawable(resId);
        // Bounds are set to the intrinsic size because ImageSpan measures and draws the drawable
        // by its bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return setImage(drawable);
    }

    /**
     * set image by resId
     *
     * @param context context
     * @param resId   resId
     * @param width   width
     * @param height  height
     */
    public SpanBuilder setImage(Context context, @DrawableRes int resId, int width, int height) {
        final Drawable drawable = context.getResources().getDrawable(resId);
        // width and height are used as pixel bounds exactly as given, with no density scaling
        // here.
        drawable.setBounds(0, 0, width, height);
        return setImage(drawable);
    }

    /**
     * set highlight color while selected
     *
     * @param color color
     */
    public SpanBuilder setHighlightColor(@ColorInt int color) {
        highlightColor = color;
        return this;
    }

    /**
     * build text view
     *
     * @param textView textView
     */
    public void build(TextView textView) {
        // LinkMovementMethod routes touches to ClickableSpan ranges; without it, setClickable
        // listeners never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(highlightColor);
        textView.setText(builder);
    }

    /**
     * Returns the builder field itself, so later style calls still change what was returned.
     */
    public SpannableStringBuilder getSpannableBuilder() {
        return builder;
    }

    private void setSpan(Object what, String target) {
        setSpan(what, sourceText.indexOf(target), sourceText.indexOf(target) + target.length());
    }

    private void setSpan(Object what, int start, int end) {
        builder.setSpan(what, start, end, FLAG);
    }

    /**
     * A non-static inner class, so outside code needs a SpanBuilder instance to create one.
     */
    public class AlignCenterImageSpan extends ImageSpan {
        public AlignCenterImageSpan(@NonNull Context context, @NonNull Bitmap b) {
            super(context, b);
        }

        public AlignCenterImageSpan(@NonNull Drawable b) {
            super(b);
        }

        public AlignCenterImageSpan(@NonNull Drawable b, @NonNull String source) {
            super(b, source);
        }

        public AlignCenterImageSpan(@NonNull Context context, @NonNull Uri uri) {
            super(context, uri);
        }

        public AlignCenterImageSpan(@NonNull Context context, @DrawableRes int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the drawable on the midpoint between ascent and descent around baseline y.
            // Bounds bottom stands for height because the setImage overloads put the top at 0.
            // Example: y = 100, ascent = -40, descent = 10 gives (110 + 60) / 2 = 85. A bounds
            // bottom of 30 shifts that by 15 to 70, so the image spans 70 to 100 with its center
            // at 85.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from carrying over into drawing that follows
            // the image.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
