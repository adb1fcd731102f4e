/*
 * Field-less RxIEvent subclass, distinguished from other events only by its class.
 */
package com.rallerel.event;

public class FinishEvent extends RxIEvent {
}
