/*
 * Serves one zoomable PhotoView page per SelectImageVO, loading that entry's local file by its
 * path. Pages are plain views that are added to and removed from the pager's container.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrarix.motorfans.common.utils.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** The pages of the picture browser: each picture of the phone, zoomable. */
public class SelectImagePagerAdapter extends PagerAdapter {
    private final List<SelectImageVO> images;

    public SelectImagePagerAdapter(List<SelectImageVO> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is the view itself, so identity decides.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photo = new PhotoView(container.getContext());
        container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The picture is loaded from the entry's path through the app's cached local-image loader.
        ImageLoader.Factory.with(container.getContext()).loadLocalImageWithCache(photo, images.get(position).getPath());
        return photo;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page the pager hands back, which is the PhotoView created above.
        container.removeView((View) object);
    }
}
