/*
 * Data-free RxIEvent subclass; receivers can only react to its type.
 */
package com.rallerel.event;

public class LoginStatusChangeEvent extends RxIEvent {
}
