/*
 * Holds mutable status bar, toolbar and primary colour values; each setter assigns one field and
 * returns the same instance, so calls can be chained on one object.
 */
package market.sr.com.mylibrary.utils;

import android.graphics.Color;

public class BLConfig {


    public int STATUS_BAR_COLOR = Color.parseColor("#FF0000");
    public int TOOL_BAR_COLOR = Color.parseColor("#FF0000");
    /**
     * Copies the toolbar colour only once, at construction, so a later toolBarColor call leaves
     * PRIMARY_COLOR unchanged unless primaryColor is also called.
     */
    public int PRIMARY_COLOR =  TOOL_BAR_COLOR;




    public BLConfig statusBarColor(int statusBarColor) {
        this.STATUS_BAR_COLOR = statusBarColor;
        return this;
    }

    public BLConfig toolBarColor(int toolBarColor) {
        this.TOOL_BAR_COLOR = toolBarColor;
        return this;
    }



    public BLConfig primaryColor(int primaryColor) {
        this.PRIMARY_COLOR = primaryColor;
        return this;
    }


}
