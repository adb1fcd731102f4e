/** Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index of each column when the picker is confirmed; unused columns give 0.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
