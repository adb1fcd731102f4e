package com.rallerel.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * 聊天文字表情处理
 */
public class EaseSmileUtils {

    /**
     * Emoji are typed as Unicode characters (the emojicon keyboard) and need no image spans, so
     * the text is only wrapped as a Spannable.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text);
    }
}
