/*
 * RxIEvent subclass with no fields; it carries nothing besides its type.
 */
package com.rallerel.event;

public class NewFans extends RxIEvent {
}
