/** Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the settings a builder hands to its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * Settings collected by OptionsPickerBuilder; the title size is in sp.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = Color.WHITE;
    public int option1;
    public int option2;
}
