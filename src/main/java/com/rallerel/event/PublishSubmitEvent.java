/*
 * Event carrying one url string, set by its single constructor.
 */
package com.rallerel.event;

public class PublishSubmitEvent extends RxIEvent {

    public String url;

    public PublishSubmitEvent(String url) {
        this.url = url;
    }
}
