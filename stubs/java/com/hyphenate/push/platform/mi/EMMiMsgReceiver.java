/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.push.platform.mi;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * The IM client's Xiaomi push receiver; it adds nothing to the plain MiPush receiver here.
 */
public class EMMiMsgReceiver extends PushMessageReceiver {
}
