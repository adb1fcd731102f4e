/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers;
    public EMGroupManager.EMGroupStyle style;
}
