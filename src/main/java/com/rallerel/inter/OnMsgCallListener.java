/*
 * Callback that passes one boolean, named isPraise, to the listener.
 */
package com.rallerel.inter;

public interface OnMsgCallListener {
    void call(boolean isPraise);
}
