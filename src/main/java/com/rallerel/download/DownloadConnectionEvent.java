/*
 * Payload-free event posted when the download service connects or disconnects.
 */
package com.rallerel.download;

import com.rallerel.event.RxIEvent;

public class DownloadConnectionEvent extends RxIEvent {

}
