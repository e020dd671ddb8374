package com.ralrarix.motorfans.ui.widget.banner;

import android.view.View;

/**
 * Makes the page views of an AutoLooperBanner, one per data item. When a click listener is given,
 * a tap on a page calls it with the page's position and item (pages may also handle taps
 * themselves; then pass null).
 */
public abstract class BannerFactory<V extends View, T> {

    public interface OnBannerClickListener<T> {
        void onBannerClick(int position, T data);
    }

    private final OnBannerClickListener<T> clickListener;

    public BannerFactory(OnBannerClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public abstract V createBannerView(int position, T data);

    /** The page view of the item, wired to the click listener (when there is one). */
    V makeBannerView(final int position, final T data) {
        V view = createBannerView(position, data);
        if (clickListener != null && view != null) {
            view.setOnClickListener(v -> clickListener.onBannerClick(position, data));
        }
        return view;
    }
}
