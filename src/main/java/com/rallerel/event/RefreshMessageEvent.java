/*
 * Empty RxIEvent subclass with no fields; only its type carries meaning.
 */
package com.rallerel.event;

public class RefreshMessageEvent extends RxIEvent{
}
