/*
 * Empty RxIEvent subclass; it carries no data beyond its own type.
 */
package com.rallerel.event;

public class DeleteEvent extends RxIEvent {
}
