/*
 * Stand-in for OnBannerListener of youth Banner 1.4 (com.youth.banner.listener), which no
 * registry here serves. Told the position of a tapped slide.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
