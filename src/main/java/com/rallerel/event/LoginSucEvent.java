/*
 * Empty RxIEvent subclass with no fields; its type is the whole message.
 */
package com.rallerel.event;

public class LoginSucEvent extends RxIEvent {
}
