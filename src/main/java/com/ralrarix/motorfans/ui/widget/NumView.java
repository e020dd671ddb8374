package com.ralrarix.motorfans.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

/**
 * A round picture with a number, of another version: the views that its ButterKnife binding sets
 * (it binds the view itself). Nothing in the tree shows it.
 */
public class NumView extends FrameLayout {
    CircleImageView vImageView;
    TextView vNumTV;

    public NumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
