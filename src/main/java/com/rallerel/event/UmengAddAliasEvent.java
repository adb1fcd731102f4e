/*
 * Field-less RxIEvent subclass with an explicit constructor that does nothing.
 */
package com.rallerel.event;

public class UmengAddAliasEvent extends RxIEvent{

    public UmengAddAliasEvent() {

    }
}
