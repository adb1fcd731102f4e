/*
 * Carries a finished download's model as an event for subscribers.
 */
package com.rallerel.download;

import com.rallerel.event.RxIEvent;

public class DownloadCompleteEvent extends RxIEvent {
    public DownloadModel model;

    public DownloadCompleteEvent(DownloadModel model) {
        this.model = model;
    }

}
