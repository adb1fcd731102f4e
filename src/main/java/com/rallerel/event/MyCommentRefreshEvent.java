/*
 * Empty RxIEvent subclass; it holds no data, only its type matters.
 */
package com.rallerel.event;

public class MyCommentRefreshEvent extends RxIEvent {
}
