/*
 * Abstract Luban compress listener whose onStart does nothing, so subclasses implement only the
 * other callbacks.
 */
package com.rallerel.inter;

import top.zibin.luban.OnCompressListener;

public abstract class MyOnCompressListener implements OnCompressListener {
    @Override
    public void onStart() {
    }
}
