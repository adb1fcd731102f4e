/*
 * Callback that passes one boolean, named isSelect, to the listener.
 */
package com.rallerel.inter;

public interface OnPermissionListener {
    void call(boolean isSelect);
}
