/*
 * Full-screen picture viewer. The startSelf overloads turn picture lists into URL strings, clamp
 * the start index and pack both, with the index flag, into an Intent. getIntentInfo unpacks them,
 * and initView builds a pager whose pages are PhotoViews loading each URL, jumps to the start page
 * and labels it. A page-change listener keeps the "n/N" label current, and tapping any picture
 * finishes the activity.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows pictures full screen, one per page, zoomable; it opens at the tapped picture, shows "n/N"
 * (unless showIndex is false) and closes on a tap.
 */
public class ImageActivity extends CommonActivity {
    /**
     * These extra keys are shared by startSelf, which writes them, and getIntentInfo, which reads
     * them.
     */
    static final String EXTRA_URLS = "extra_urls";
    static final String EXTRA_POSITION = "extra_position";
    static final String EXTRA_SHOW_INDEX = "extra_show_index";

    /**
     * Starts empty so the pager shows no pages when the Intent carries no list.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private int position;
    private boolean showIndex = true;
    private ViewPagerFixed pager;
    private TextView indexText;

    public static void startSelf(Context context, View from, List<String> urls, int position) {
        startSelf(context, from, urls, position, true);
    }

    /** Opens a content's pictures (their originals where there are) at position. */
    public static void startSelf(Context context, android.widget.ImageView from,
                                 List<com.ralrarix.motorfans.entity.base.ImageEntity> images, int position) {
        List<String> urls = new ArrayList<>();
        for (com.ralrarix.motorfans.entity.base.ImageEntity image : images) {
            // An empty or null original falls back to the normal URL, and a picture with neither
            // is dropped.
            String url = image.getImgOrgUrl() != null && !image.getImgOrgUrl().isEmpty() ? image.getImgOrgUrl() : image.getImgUrl();
            if (url != null) urls.add(url);
        }
        startSelf(context, from, urls, position, true);
    }

    /** Opens a good's pictures (their originals where there are) at position. */
    public static void startSelfForImageInfo(Context context, View from,
                                             List<com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean.RotationImage> images,
                                             int position) {
        List<String> urls = new ArrayList<>();
        for (com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean.RotationImage image : images) {
            String url = image.getImgOrgUrl() != null && !image.getImgOrgUrl().isEmpty() ? image.getImgOrgUrl() : image.getImgUrl();
            if (url != null) urls.add(url);
        }
        startSelf(context, from, urls, position, true);
    }

    /** Opens the pictures at position; from is the tapped view (the page opens over it). */
    public static void startSelf(Context context, View from, List<String> urls, int position, boolean showIndex) {
        // Nothing opens for a null context or an empty list.
        if (context == null || urls == null || urls.isEmpty()) return;
        // The start index is clamped into the list: with 3 URLs, position 5 becomes 2 and -1
        // becomes 0. The list is copied into an ArrayList because the extra needs that type.
        Intent intent = new Intent(context, ImageActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_POSITION, Math.max(0, Math.min(position, urls.size() - 1)))
                .putExtra(EXTRA_SHOW_INDEX, showIndex);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentInfo() {
        // A missing list keeps the empty default instead of null.
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (given != null) urls = given;
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        showIndex = getIntent().getBooleanExtra(EXTRA_SHOW_INDEX, true);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_image;
    }

    @Override
    protected void initView() {
        // Relies on urls, position and showIndex already having been read from the Intent.
        pager = findViewById(R.id.image_activity_pager);
        indexText = findViewById(R.id.image_activity_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own PhotoView, so identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                // Pages are created fresh for each position and removed in destroyItem; nothing is
                // reused between pages.
                PhotoView photo = new PhotoView(container.getContext());
                photo.setOnViewTapListener((view, x, y) -> finish());
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.Factory.with(container.getContext()).loadImg(photo, urls.get(i), R.drawable.base_image_placeholder);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The jump is made without animation, and the first label is set directly here.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int index) {
        // The label hides when showIndex is false or there is only one picture; otherwise page 0
        // of 5 reads 1/5.
        indexText.setVisibility(showIndex && urls.size() > 1 ? View.VISIBLE : View.GONE);
        indexText.setText((index + 1) + "/" + urls.size());
    }

    @Override
    protected void initListener() {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
