// Stand-in for the banner library (com.youth.banner): the click listener of banners fed by a BannerAdapter
// (2.x form, OnBannerClick(data, position)); the 1.4 form is OnBannerListener. See Banner.
package com.youth.banner.listener;

public interface OnBannerDataListener<T> {
    void OnBannerClick(T data, int position);
}
