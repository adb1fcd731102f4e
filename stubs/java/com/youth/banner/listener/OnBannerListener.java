/** Stand-in for Banner 1.4.x (com.youth.banner, not served): only the members this app calls. */
package com.youth.banner.listener;

/**
 * Told which page (0-based index into the images) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
