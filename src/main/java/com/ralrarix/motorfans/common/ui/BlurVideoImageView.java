/*
 * Shows a video cover with an optional duration label. setData loads the cover into vPicIV every
 * time, then uses isPortrait to pick the layout. A portrait video also gets a blurred copy of the
 * cover in vBlurIV, with the sharp cover fitted inside it. Any other video hides the blur and
 * crops the cover to fill the frame.
 */
package com.ralrarix.motorfans.common.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;

import butterknife.ButterKnife;

/**
 * A video's cover with its duration. A portrait video (vodType "width*height" with height above
 * width) shows its cover centred on a blurred copy of itself; a landscape one fills the frame.
 */
public class BlurVideoImageView extends FrameLayout {

    ImageView vBlurIV;
    ImageView vPicIV;
    TextView vDurationTV;
    FrameLayout vVideoFL;

    public BlurVideoImageView(Context context) {
        this(context, null);
    }

    public BlurVideoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurVideoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing attachToRoot true puts the layout's views under this frame itself, so they exist
        // before ButterKnife.bind runs.
        LayoutInflater.from(context).inflate(R.layout.app_view_blur_video_image, this, true);
        ButterKnife.bind(this);
    }

    /**
     * @param cover    the cover's address
     * @param duration the duration as shown (e.g. "02:05"); empty hides it
     * @param vodType  the video's size, "width*height" (any separator)
     */
    public void setData(String cover, String duration, String vodType) {
        // Both branches set the visibility, so a reused view never keeps the label of a video it
        // showed before.
        if (TextUtils.isEmpty(duration)) {
            vDurationTV.setVisibility(View.GONE);
        } else {
            vDurationTV.setVisibility(View.VISIBLE);
            vDurationTV.setText(duration);
        }
        // The sharp cover is loaded in both layouts, with R.drawable.video_bg_heng2 as its
        // fallback image.
        ImageLoader.Factory.with(vPicIV).loadImg(vPicIV, cover, R.drawable.video_bg_heng2);
        // Each branch sets both the blur's visibility and the scale type, so switching a reused
        // view between portrait and landscape leaves nothing behind.
        if (isPortrait(vodType)) {
            vBlurIV.setVisibility(View.VISIBLE);
            vPicIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The blurred copy loads the address passed through GlideUrlFactory.webp, uses the
            // same fallback for placeholder and error, and applies BlurTransformation as a bitmap
            // transform.
            ImageLoader.Factory.with(vBlurIV)
                    .custom(vBlurIV)
                    .load(GlideUrlFactory.webp(cover))
                    .placeholder(R.drawable.video_bg_heng2)
                    .error(R.drawable.video_bg_heng2)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                    .into(vBlurIV);
        } else {
            vBlurIV.setVisibility(View.GONE);
            vPicIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    static boolean isPortrait(String vodType) {
        if (TextUtils.isEmpty(vodType)) return false;
        // The text is split on runs of non-digits. For example, "720*1280" gives ["720", "1280"]
        // and 1280 > 720, so the result is true. "w720h1280" gives a leading empty part, which
        // fails to parse, so the result is false.
        String[] parts = vodType.trim().split("[^0-9]+");
        if (parts.length < 2) return false;
        try {
            // A square video (equal sides) counts as landscape. Numbers too large for an int throw
            // and end up as false.
            return Integer.parseInt(parts[1]) > Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
