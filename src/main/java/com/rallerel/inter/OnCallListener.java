/*
 * Callback that hands one string, a parameter named edit, to the listener.
 */
package com.rallerel.inter;

public interface OnCallListener {
    void call(String edit);
}
