/*
 * Callback with a single toggle method that receives the View involved.
 */
package com.rallerel.inter;

import android.view.View;

public interface OnFilterListener {
    void toggle(View v);
}
