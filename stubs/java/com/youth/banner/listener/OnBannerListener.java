// Stand-in for the banner library's (com.youth.banner 1.4.x) click listener; that version is served by no registry.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at position (index in the images given to Banner.setImages) was tapped. */
    void OnBannerClick(int position);
}
