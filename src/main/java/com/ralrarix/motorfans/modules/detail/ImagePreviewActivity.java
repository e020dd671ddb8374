/*
 * Shows a content's pictures in a ViewPager of zoomable PhotoViews. Every public starter goes
 * through start, which refuses a missing or empty picture list and puts the AllImagesDto, the
 * start index and the preview flag in the intent. onCreate reads them back and clamps the index.
 * images is the single list that the adapter, the "i/n" label, the arrows and sharing all index by
 * pager position.
 */
package com.ralrarix.motorfans.modules.detail;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatView;
import com.zenderen.android.ui.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import uk.co.senab.photoview.PhotoView;

/**
 * The full-screen picture preview: all pictures of a content (AllImagesDto), opened at the one
 * tapped; swipe or the side arrows page through them, "i/n" shows where the user is, pictures zoom
 * with two fingers. For a content (feeds) the bar below names its author and "more" shares the
 * picture's address; a plain preview (onlyPreview, e.g. a sale's photos) shows the pictures only.
 * The first preview shows a swipe hint once.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /**
     * Intent keys shared by start and onCreate; EXTRA_IMAGES carries the whole AllImagesDto as a
     * Serializable.
     */
    static final String EXTRA_IMAGES = "extra_images";
    static final String EXTRA_INDEX = "extra_index";
    static final String EXTRA_ONLY_PREVIEW = "extra_only_preview";
    /**
     * A single boolean in this preferences file records that the swipe hint has been shown.
     */
    private static final String PREFS = "image_preview";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    RelativeLayout layoutGuide;
    ImageView imgBack;
    TextView tvIndex;
    ImageView imgMore;
    RelativeLayout layoutToolbar;
    ViewPagerFixed viewPager;
    InteractiveFloatView floatView;
    ImageView imgLeft;
    ImageView imgRight;

    /**
     * Filled once in onCreate from the dto; pager position i shows images.get(i).
     */
    private final List<ImageEntity> images = new ArrayList<>();
    private AllImagesDto allImagesDto;

    public static void newInstance(Context context, AllImagesDto dto, int index, boolean onlyPreview) {
        start(context, dto, index, onlyPreview, null);
    }

    /** As newInstance; the preview grows out of the tapped picture view. */
    public static void newInstance(Context context, AllImagesDto dto, int index, boolean onlyPreview, View view) {
        start(context, dto, index, onlyPreview, view);
    }

    /** As newInstance with the tapped view; animate false opens it without growing out of the view. */
    public static void newInstance2(Context context, AllImagesDto dto, int index, boolean onlyPreview, View view, boolean animate) {
        start(context, dto, index, onlyPreview, animate ? view : null);
    }

    /** The preview of a content whose detail page is open (the same preview). */
    public static void newInstanceSyncDetailInfo(Context context, AllImagesDto dto, int index, boolean onlyPreview) {
        start(context, dto, index, onlyPreview, null);
    }

    public static void oldImagePreview(Context context, AllImagesDto dto, int index, boolean onlyPreview, View view, boolean animate) {
        start(context, dto, index, onlyPreview, animate ? view : null);
    }

    private static void start(Context context, AllImagesDto dto, int index, boolean onlyPreview, View from) {
        if (context == null || dto == null || dto.getImages() == null || dto.getImages().isEmpty()) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class)
                .putExtra(EXTRA_IMAGES, dto)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_ONLY_PREVIEW, onlyPreview);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The scale-up needs a view that has been laid out (width above 0) and an Activity
        // context; otherwise the page opens with the default transition. The animation grows from
        // the view's own bounds, 0,0 to its width and height.
        if (from != null && from.getWidth() > 0 && context instanceof Activity) {
            Bundle options = ActivityOptions.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight()).toBundle();
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_image_preview);
        ButterKnife.bind(this);

        allImagesDto = (AllImagesDto) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // Without a picture list there is nothing to page through, so the page closes.
        if (allImagesDto == null || allImagesDto.getImages() == null) {
            finish();
            return;
        }
        images.addAll(allImagesDto.getImages());
        boolean onlyPreview = getIntent().getBooleanExtra(EXTRA_ONLY_PREVIEW, false);
        // Clamps the start index into 0..size-1: with 5 pictures, 9 becomes 4 and -2 becomes 0. An
        // empty list also gives 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));

        viewPager.setAdapter(new ImagesAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Jumps without a smooth scroll. For index 0 the pager does not change page, so
        // onPageSelected does not fire; the direct showPosition call fills the label and the
        // arrows in every case.
        viewPager.setCurrentItem(index, false);
        showPosition(index);

        imgBack.setOnClickListener(v -> finish());
        // showPosition hides each arrow at its own end of the list, so the page an arrow asks for
        // stays in range.
        imgLeft.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        imgRight.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));

        // A plain preview hides the share button and the author bar and sets no click handler on
        // either.
        if (onlyPreview) {
            imgMore.setVisibility(View.GONE);
            floatView.setVisibility(View.GONE);
        } else {
            imgMore.setOnClickListener(v -> shareCurrent());
            // A dto without user info passes null as the author.
            floatView.setAuthor(allImagesDto.getUserInfo() == null ? null : allImagesDto.getUserInfo().auther);
        }
        showGuideOnce();
    }

    private void showPosition(int position) {
        // The label is 1-based: position 2 of 7 pictures reads "3/7". The left arrow shows from
        // the second picture on, and the right arrow up to the second-to-last.
        tvIndex.setText((position + 1) + "/" + images.size());
        imgLeft.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        imgRight.setVisibility(position < images.size() - 1 ? View.VISIBLE : View.GONE);
    }

    private void showGuideOnce() {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Only a preview of more than one picture shows the hint, so a single picture does not use
        // up the once-only flag. The flag is saved as the hint appears, so the hint does not come
        // back even if it is never tapped away.
        if (images.size() > 1 && !prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
            layoutGuide.setVisibility(View.VISIBLE);
            layoutGuide.setOnClickListener(v -> layoutGuide.setVisibility(View.GONE));
        } else {
            layoutGuide.setVisibility(View.GONE);
        }
    }

    /** Shares the shown picture's address through the phone's share sheet. */
    private void shareCurrent() {
        // Shares the page the pager shows right now; an empty address sends nothing.
        String url = urlOf(images.get(viewPager.getCurrentItem()));
        if (TextUtils.isEmpty(url)) return;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(send, null));
    }

    /** The original picture when there is one, else the shown one. */
    static String urlOf(ImageEntity image) {
        if (image == null) return null;
        // Falls back to imgUrl when imgOrgUrl is null or empty; a null entity gives null.
        return TextUtils.isEmpty(image.imgOrgUrl) ? image.imgUrl : image.imgOrgUrl;
    }

    private final class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so the match is by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // A tap on any picture shows or hides the top toolbar.
            photoView.setOnClickListener(v -> layoutToolbar.setVisibility(
                    layoutToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is bound to this activity, so its loads stop when the activity goes.
            Glide.with(ImagePreviewActivity.this).load(urlOf(images.get(position))).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view added in instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
