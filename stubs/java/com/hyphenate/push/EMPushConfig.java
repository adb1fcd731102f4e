/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.push;

/**
 * Push settings passed to PushListener.isSupportPush; this app sets none.
 */
public class EMPushConfig {
}
