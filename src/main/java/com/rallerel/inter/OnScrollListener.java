/*
 * Callback that receives a view's new and previous scroll x and y offsets.
 */
package com.rallerel.inter;

import android.view.View;

public interface OnScrollListener {
    void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
