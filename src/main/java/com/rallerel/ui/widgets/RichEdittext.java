package com.rallerel.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * EditText for texts with @mentions: text set on it shows its rich items styled by the
 * registered parsers (RichParserManager), and the delete key removes a whole item when the
 * cursor stands right after it.
 */
public class RichEdittext extends EditText {

    public RichEdittext(Context context) {
        super(context);
    }

    public RichEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : RichParserManager.getManager().parseRichItems(getContext(), text.toString()), type);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            int start = getSelectionStart();
            if (start > 0 && start == getSelectionEnd()) {
                Editable editable = getText();
                String item = RichParserManager.getManager().getLastRichItem(editable.subSequence(0, start).toString());
                if (item != null) {
                    editable.delete(start - item.length(), start);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
