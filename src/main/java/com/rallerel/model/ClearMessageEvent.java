/*
 * Marker event with no fields, told apart from other events only by its class.
 */
package com.rallerel.model;

import com.rallerel.event.RxIEvent;

public class ClearMessageEvent extends RxIEvent {
}
