/*
 * Field-less RxIEvent subclass whose explicit no-argument constructor performs no work.
 */
package com.rallerel.event;

public class ImRecordMaxEvent extends RxIEvent{


    public ImRecordMaxEvent() {
    }

}
