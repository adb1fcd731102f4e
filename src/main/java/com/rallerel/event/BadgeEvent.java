/*
 * Marker subclass of RxIEvent with no fields; its class alone tells it apart.
 */
package com.rallerel.event;

public class BadgeEvent extends RxIEvent {
}
