/*
 * Field-less RxIEvent subclass identified solely by its class.
 */
package com.rallerel.event;

public class MyCommentSelectEvent extends RxIEvent {
}
