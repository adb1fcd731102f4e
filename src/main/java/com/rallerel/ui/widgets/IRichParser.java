/*
 * Declares a parser contract with no behaviour of its own: checks and positions for rich items, a
 * pattern getter, a target-string reset, and plain-text and SpannableString conversion.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.text.SpannableString;

public interface IRichParser {
    boolean containsRichItem();

    String getRichText(String resource);

    SpannableString getRichSpannable(Context context, String resource);

    void resetTargetStr(String targetStr);

    String getRichPattern();

    String getFirstRichItem();

    String getLastRichItem();

    int getFirstRichIndex();

    int getLastRichIndex();
}
