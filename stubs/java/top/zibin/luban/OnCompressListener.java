/** Stand-in for Luban (top.zibin.luban, not served): only the members this app calls. */
package top.zibin.luban;

import java.io.File;

/**
 * Callbacks of one compression, all on the main thread: onStart, then onSuccess or onError.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
