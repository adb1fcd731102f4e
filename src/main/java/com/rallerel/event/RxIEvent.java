/*
 * Empty base class that every event type here extends, except PreviewSelectEvent.
 */
package com.rallerel.event;

public class RxIEvent {

}
