/*
 * The static starter packs a start index and a serializable list of image items into the intent,
 * and onCreate reads them back, falling back to an empty list and index 0 when they are missing or
 * out of range. A pager adapter builds one PhotoView per page from the shared list, loading each
 * item's path through the image loader. A page-change listener keeps the counter text in step. The
 * counter view must be looked up before the first showIndex call.
 */
package com.ralrarix.motorfans.common.ui.widget.imgbrowse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.selectimg.ImageItem;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows the pictures a page hands over (e.g. those picked for a feedback), one zoomable picture a
 * page, starting at the tapped one, with "n/total" above them; back closes it.
 */
public class ImageBrowseActivity extends AppCompatActivity {

    private static final String EXTRA_POSITION = "extra_int_position";
    private static final String EXTRA_IMAGES = "extra_list_images";

    /**
     * Starts empty rather than null, so getCount and showIndex still work when the intent carries
     * no list.
     */
    private List<ImageItem> images = new ArrayList<>();
    private TextView indexText;

    public static void startActivity(Activity activity, int position, ArrayList<ImageItem> images) {
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        // ArrayList is serializable, so the list travels as a serializable extra, and its elements
        // must be serializable too.
        intent.putExtra(EXTRA_IMAGES, images);
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_image_browse);
        Object extra = getIntent().getSerializableExtra(EXTRA_IMAGES);
        // The instanceof check rejects both a missing extra (null) and a wrong type, but the
        // element type stays unchecked, hence the suppression.
        if (extra instanceof List) {
            images = (List<ImageItem>) extra;
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // For example, position 5 with 3 images becomes 0, and with an empty list any position
        // becomes 0.
        if (position < 0 || position >= images.size()) position = 0;

        indexText = findViewById(R.id.image_browse_index);
        findViewById(R.id.image_browse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PhotoViewPager pager = findViewById(R.id.image_browse_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the PhotoView that instantiateItem returns, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                PhotoView photo = new PhotoView(container.getContext());
                // The adapter itself must add the page view to the container.
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.Factory.with(container.getContext()).loadLocalImageWithCache(photo, images.get(index).path);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes the same view that instantiateItem added once the pager drops that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndex(index);
            }
        });
        // Passing false skips the scroll animation, and the next line sets the counter directly
        // instead of relying on the listener for the starting page.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int index) {
        // The counter is one-based, so index 0 of 4 shows "1/4", and an empty list shows nothing.
        indexText.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }
}
