/*
 * RxIEvent subclass without fields or constructors beyond the implicit default one.
 */
package com.rallerel.event;

public class LogoutAccountEvent extends RxIEvent {
}
