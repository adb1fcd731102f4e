/*
 * RxIEvent subclass with no data, relying on the implicit default constructor.
 */
package com.rallerel.event;

public class UpdateInfoEvent extends RxIEvent{
}
