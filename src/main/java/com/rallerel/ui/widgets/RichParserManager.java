package com.rallerel.ui.widgets;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered IRichParsers; RichEdittext asks it to style rich items and to find the
 * item just before the cursor.
 */
public class RichParserManager {

    private static final RichParserManager manager = new RichParserManager();

    private final List<IRichParser> parsers = new ArrayList<>();

    private RichParserManager() {
    }

    public static RichParserManager getManager() {
        return manager;
    }

    /**
     * Adds parser unless one of the same class is registered already.
     */
    public void registerRichParser(IRichParser parser) {
        for (IRichParser registered : parsers) {
            if (registered.getClass() == parser.getClass()) {
                return;
            }
        }
        parsers.add(parser);
    }

    /**
     * text with every rich item replaced by its parser's spannable.
     */
    SpannableStringBuilder parseRichItems(Context context, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String rest = text;
        while (true) {
            IRichParser first = null;
            int firstIndex = Integer.MAX_VALUE;
            for (IRichParser parser : parsers) {
                parser.resetTargetStr(rest);
                if (parser.containsRichItem() && parser.getFirstRichIndex() < firstIndex) {
                    first = parser;
                    firstIndex = parser.getFirstRichIndex();
                }
            }
            if (first == null) {
                break;
            }
            first.resetTargetStr(rest);
            String item = first.getFirstRichItem();
            builder.append(rest, 0, firstIndex).append(first.getRichSpannable(context, item));
            rest = rest.substring(firstIndex + item.length());
        }
        return builder.append(rest);
    }

    /**
     * The rich item that ends exactly at the end of text, or null.
     */
    String getLastRichItem(String text) {
        for (IRichParser parser : parsers) {
            parser.resetTargetStr(text);
            if (parser.containsRichItem()) {
                String item = parser.getLastRichItem();
                if (parser.getLastRichIndex() + item.length() == text.length()) {
                    return item;
                }
            }
        }
        return null;
    }
}
