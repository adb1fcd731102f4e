/*
 * Turns a raw string into spanned text and fits it to the view. setContent, setExpandString and
 * setExpandClickable each store their value and call render, which parses the whole text again,
 * measures it with a StaticLayout at the current width, and sets either the full text or a cut
 * one. A width change runs render again after layout, because the cut depends on width. The toggle
 * spans flip status and render again, and onTouchEvent dispatches taps to the spans itself.
 */
package com.rallerel.plugin.expandtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rallerel.plugin.expandtext.app.LinkType;
import com.rallerel.plugin.expandtext.app.StatusType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView for post text. Links, @mentions, #topics# and self-defined [text](target) items
 * become coloured clickable spans reported to OnLinkClickListener; text longer than MAX_LINES is
 * cut to MAX_LINES ending in "..." plus the expand string, which (when clickable) opens the full
 * text and offers "收起" to fold it again. Touches outside a span go on to the parent.
 */
public class ExpandableTextView extends TextView {

    private static final int MAX_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String CONTRACT_STRING = "收起";
    private static final int LINK_COLOR = Color.parseColor("#789EC9");

    /**
     * Group 1 is the shown text and group 2 the target. The text may not hold ] or a newline, and
     * the target may not hold ) or whitespace; for example, [docs](page1) shows docs and reports
     * page1.
     */
    private static final Pattern SELF_PATTERN = Pattern.compile("\\[([^\\]\\n]+)\\]\\(([^)\\s]+)\\)");
    private static final Pattern LINK_PATTERN = Pattern.compile("https?://[\\w\\-./?%&=:#~+!,;@]+");
    /**
     * A topic needs both hash marks on one line, and matches are leftmost and do not overlap, so
     * "#a# b #c#" gives #a# and #c#, while "# b #" between them is not taken.
     */
    private static final Pattern TOPIC_PATTERN = Pattern.compile("#[^#\\n]+#");
    private static final Pattern MENTION_PATTERN = Pattern.compile("@[^\\s@#:：,，]+");

    private String content;
    private String expandString = "全文";
    private boolean expandClickable = true;
    /**
     * Starts folded, and only setContent resets it, so setExpandString, setExpandClickable or a
     * width change keeps the current folded or expanded state.
     */
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows content folded.
     */
    public void setContent(String content) {
        this.content = content;
        status = StatusType.STATUS_CONTRACT;
        render();
    }

    public void setExpandString(String expandString) {
        this.expandString = expandString;
        render();
    }

    /**
     * false leaves the expand string as plain coloured text, so a tap on it reaches the parent.
     */
    public void setExpandClickable(boolean expandClickable) {
        this.expandClickable = expandClickable;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Deferred with post so the new text is set after this layout pass; only a width
            // change moves line breaks, so height-only changes are ignored.
            post(this::render);
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        SpannableStringBuilder full = parse(content);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is not known, so the full text is shown uncut until
        // onSizeChanged triggers another render.
        if (width <= 0) {
            setText(full);
            return;
        }
        StaticLayout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text of MAX_LINES lines or fewer never gets a toggle, whatever status holds.
        if (layout.getLineCount() <= MAX_LINES) {
            setText(full);
        } else if (status == StatusType.STATUS_EXPAND) {
            // full is a fresh builder from parse, so appending the space and the contract toggle
            // leaves content untouched.
            full.append(" ");
            appendToggle(full, CONTRACT_STRING, StatusType.STATUS_CONTRACT);
            setText(full);
        } else {
            // Cuts on the last visible line. end walks back from that line's end, dropping a
            // trailing newline and then characters, until the kept part plus ELLIPSIS and the
            // expand string fit in width. For example, with width 300, a tail of 60 and a line
            // measuring 280, characters are dropped until the line measures 240 or less.
            int lineStart = layout.getLineStart(MAX_LINES - 1);
            int end = layout.getLineEnd(MAX_LINES - 1);
            float tailWidth = getPaint().measureText(ELLIPSIS + expandString);
            while (end > lineStart && (full.charAt(end - 1) == '\n'
                    || getPaint().measureText(full, lineStart, end) + tailWidth > width)) {
                end--;
            }
            // This constructor copies the spans inside 0..end, so links in the kept part still
            // work, and a span crossing end is cut short.
            SpannableStringBuilder folded = new SpannableStringBuilder(full, 0, end).append(ELLIPSIS);
            appendToggle(folded, expandString, StatusType.STATUS_EXPAND);
            setText(folded);
        }
    }

    private void appendToggle(SpannableStringBuilder builder, String label, final StatusType target) {
        int start = builder.length();
        builder.append(label);
        Object span;
        // The toggle captures target, so one method serves both directions: a tap sets status and
        // renders again.
        if (expandClickable) {
            span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    status = target;
                    render();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            };
        } else {
            span = new ForegroundColorSpan(LINK_COLOR);
        }
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Replaces [text](target) by text, then marks links, topics and mentions that do not overlap
     * an earlier match.
     */
    private SpannableStringBuilder parse(String source) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher self = SELF_PATTERN.matcher(source);
        // last marks where the previous [text](target) match ended in source, so the plain text
        // between matches is copied unchanged.
        int last = 0;
        while (self.find()) {
            builder.append(source, last, self.start());
            int start = builder.length();
            builder.append(self.group(1));
            builder.setSpan(new LinkSpan(LinkType.SELF, self.group(1), self.group(2)), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = self.end();
        }
        builder.append(source, last, source.length());

        // The later patterns scan the text after the self items are replaced, so their offsets
        // match the builder, and a URL that sat in a target is already gone and never marked.
        String text = builder.toString();
        List<int[]> taken = new ArrayList<>();
        for (LinkSpan span : builder.getSpans(0, builder.length(), LinkSpan.class)) {
            taken.add(new int[]{builder.getSpanStart(span), builder.getSpanEnd(span)});
        }
        mark(builder, text, LINK_PATTERN, LinkType.LINK_TYPE, taken);
        mark(builder, text, TOPIC_PATTERN, LinkType.TOPIC_TYPE, taken);
        mark(builder, text, MENTION_PATTERN, LinkType.MENTION_TYPE, taken);
        return builder;
    }

    private void mark(SpannableStringBuilder builder, String text, Pattern pattern, LinkType type, List<int[]> taken) {
        Matcher matcher = pattern.matcher(text);
        outer:
        while (matcher.find()) {
            for (int[] range : taken) {
                // Two ranges overlap when each starts before the other ends; ranges that only
                // touch, such as [0,3) and [3,6), both get spans.
                if (matcher.start() < range[1] && matcher.end() > range[0]) {
                    continue outer;
                }
            }
            taken.add(new int[]{matcher.start(), matcher.end()});
            builder.setSpan(new LinkSpan(type, matcher.group(), matcher.group()), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Runs the clickable span under the finger; anything else is left to the parent unless this
     * view is clickable itself.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (getText() instanceof Spanned && layout != null) {
            // Turns the touch point into layout coordinates by removing the padding and adding the
            // scroll, then looks up the line and the character offset.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
            // getOffsetForHorizontal returns the line's last offset for a touch past its end, so
            // the getLineRight check keeps a tap in the empty space after a line from hitting a
            // span at its end.
            if (spans.length > 0 && x <= layout.getLineRight(line)) {
                // Down and move events over a span are consumed so the click can fire on up. Only
                // ACTION_UP runs it, and if several spans cover the offset, spans[0] is taken.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    spans[0].onClick(this);
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private class LinkSpan extends ClickableSpan {
        private final LinkType type;
        private final String content;
        private final String selfContent;

        LinkSpan(LinkType type, String content, String selfContent) {
            this.type = type;
            this.content = content;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(View widget) {
            // With no listener a link tap does nothing, yet onTouchEvent still consumes it.
            if (linkClickListener != null) {
                linkClickListener.onLinkClickListener(type, content, selfContent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }

    public interface OnLinkClickListener {
        /**
         * content is the clicked text as shown ("@name", "#topic#", the URL); selfContent is the
         * target of a [text](target) item and equals content for the other types.
         */
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }
}
