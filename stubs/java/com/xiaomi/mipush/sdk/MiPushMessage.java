/** Stand-in for the Xiaomi MiPush SDK (not served): only the members this app and the IM stand-in call. */
package com.xiaomi.mipush.sdk;

/**
 * A push message handed to PushMessageReceiver.
 */
public class MiPushMessage {
}
