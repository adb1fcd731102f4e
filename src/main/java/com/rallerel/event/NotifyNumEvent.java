/*
 * Data-free RxIEvent subclass relying on the implicit default constructor.
 */
package com.rallerel.event;

public class NotifyNumEvent extends RxIEvent {
}
