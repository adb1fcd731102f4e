/*
 * Event wrapping a single Hyphenate EMMessage instance, passed through the constructor.
 */
package com.rallerel.event;

import com.hyphenate.chat.EMMessage;

public class RefreshChatEvent extends RxIEvent {

    public EMMessage message;

    public RefreshChatEvent(EMMessage message) {
        this.message = message;
    }
}
