/*
 * Callback that receives one HttpModel on each call.
 */
package com.rallerel.inter;

import com.rallerel.retrofit.HttpModel;

public interface OnHttpListener {
    void call(HttpModel httpModel);
}
