/*
 * Callback that receives the selected View and an int type code.
 */
package com.rallerel.inter;

import android.view.View;

public interface OnPublishControllSelectListener {
    void select(View view,int type);
}
