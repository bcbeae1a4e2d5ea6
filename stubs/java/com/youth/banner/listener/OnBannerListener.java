/* Stand-in for banner 1.4 com.youth.banner.listener.OnBannerListener: a tap on slide `position`. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
