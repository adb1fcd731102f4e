/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

/**
 * An image sent from this device; the local image serves as its own thumbnail.
 */
public class EMImageMessageBody extends EMFileMessageBody {

    EMImageMessageBody(String localUrl) {
        super(localUrl);
    }

    public String thumbnailLocalPath() {
        return localUrl;
    }
}
