/*
 * Event carrying one url string; same shape as PublishSubmitEvent.
 */
package com.rallerel.event;

public class PublishUpdateEvent extends RxIEvent {

    public String url;

    public PublishUpdateEvent(String url) {
        this.url = url;
    }
}
