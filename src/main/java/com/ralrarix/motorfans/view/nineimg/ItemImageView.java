package com.ralrarix.motorfans.view.nineimg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image cell that NineImageSetViewAdapter makes by default: an image view that dims while it is
 * pressed, so a tap on one picture of the grid shows.
 */
public class ItemImageView extends AppCompatImageView {

    private static final float ALPHA_PRESSED = 0.7f;

    public ItemImageView(Context context) {
        this(context, null);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? ALPHA_PRESSED : 1f);
    }
}
