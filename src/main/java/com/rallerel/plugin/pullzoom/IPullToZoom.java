/*
 * Contract for a view that zooms a header when pulled, exposing its header, zoom and root views,
 * its state flags and styled-attribute handling.
 */
package com.rallerel.plugin.pullzoom;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToZoom<T extends View> {

	public boolean isParallax();

	public boolean isZooming();

	public boolean isPullToZoomEnabled();

	public void handleStyledAttributes(TypedArray paramTypedArray);

	public View getHeaderView();

	public View getZoomView();

	public T getPullRootView();

	public boolean isHideHeader();
}
