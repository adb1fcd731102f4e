/*
 * Field-less RxIEvent subclass; its class alone tells it apart.
 */
package com.rallerel.event;

public class ShowHotPopEvent extends RxIEvent {
}
