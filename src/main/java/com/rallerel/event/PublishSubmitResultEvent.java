/*
 * Event reporting a success flag, supplied when it is constructed.
 */
package com.rallerel.event;

public class PublishSubmitResultEvent extends RxIEvent {

    public boolean success;

    public PublishSubmitResultEvent(boolean success) {
        this.success = success;
    }
}
