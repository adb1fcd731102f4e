/*
 * Empty RxIEvent subclass; no fields, so its type is the entire signal.
 */
package com.rallerel.event;

public class UpdateGroupInfoEvent extends RxIEvent{
}
