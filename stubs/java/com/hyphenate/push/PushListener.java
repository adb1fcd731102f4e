/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.push;

/**
 * Told about offline-push errors and asked whether a push service can be used.
 */
public abstract class PushListener {
    public abstract void onError(EMPushType pushType, long errorCode);

    /**
     * No push service can be reached from this device, so none is supported by default.
     */
    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return false;
    }
}
