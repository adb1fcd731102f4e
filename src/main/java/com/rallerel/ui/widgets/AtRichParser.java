/*
 * Finds @-mentions in the string passed to resetTargetStr and colours them. Every query compiles
 * AT_PATTERN again and scans the current targetStr. Until resetTargetStr is called the target is
 * empty, so nothing is found. getRichText adds the space that ends a mention, and getRichSpannable
 * colours a whole mention with one span.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds @mentions ("@" up to the next space, colon, comma or "@") in a target string and shows
 * them in the mention colour.
 */
public class AtRichParser implements IRichParser {

    private static final String AT_PATTERN = "@[^\\s@:：,，]+";
    private static final int AT_COLOR = Color.parseColor("#789EC9");

    private String targetStr = "";

    @Override
    public boolean containsRichItem() {
        return Pattern.compile(getRichPattern()).matcher(targetStr).find();
    }

    /**
     * The mention as it is written into the text, followed by a space that ends it.
     */
    @Override
    public String getRichText(String resource) {
        return resource + " ";
    }

    @Override
    public SpannableString getRichSpannable(Context context, String resource) {
        SpannableString spannable = new SpannableString(resource);
        // The span covers the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right
        // before or after it out of the colour.
        spannable.setSpan(new ForegroundColorSpan(AT_COLOR), 0, resource.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void resetTargetStr(String targetStr) {
        // null is stored as "" so the matchers below never receive null.
        this.targetStr = targetStr == null ? "" : targetStr;
    }

    @Override
    public String getRichPattern() {
        return AT_PATTERN;
    }

    @Override
    public String getFirstRichItem() {
        Matcher matcher = Pattern.compile(getRichPattern()).matcher(targetStr);
        // Returns an empty string when there is no mention. For the example above it returns
        // "@Ann".
        return matcher.find() ? matcher.group() : "";
    }

    @Override
    public String getLastRichItem() {
        Matcher matcher = Pattern.compile(getRichPattern()).matcher(targetStr);
        String last = "";
        // Walks every match and keeps the last one, or "" if none is found. For "hi @Ann,@Bo x"
        // the result is "@Bo".
        while (matcher.find()) {
            last = matcher.group();
        }
        return last;
    }

    @Override
    public int getFirstRichIndex() {
        Matcher matcher = Pattern.compile(getRichPattern()).matcher(targetStr);
        // Returns the offset of the first "@" that starts a mention, or -1 when there is none.
        return matcher.find() ? matcher.start() : -1;
    }

    @Override
    public int getLastRichIndex() {
        Matcher matcher = Pattern.compile(getRichPattern()).matcher(targetStr);
        int last = -1;
        // Same scan as getLastRichItem, but it keeps start offsets, which gives 8 for the example
        // above.
        while (matcher.find()) {
            last = matcher.start();
        }
        return last;
    }
}
