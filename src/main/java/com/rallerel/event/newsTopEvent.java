/*
 * Field-less RxIEvent subclass with an explicit, empty no-argument constructor.
 */
package com.rallerel.event;

public class newsTopEvent extends RxIEvent{
	
	public newsTopEvent(){
		
	}
}
