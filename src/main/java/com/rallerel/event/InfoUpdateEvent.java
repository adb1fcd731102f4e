/*
 * Empty RxIEvent subclass; only its class identifies the signal it carries.
 */
package com.rallerel.event;

public class InfoUpdateEvent extends RxIEvent {
}
