package com.ralrarix.motorfans.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The seat-height bar of another version's "more filters" page (MoreHeightVH); the code uses only what a SeekBar has. */
public class SingleClickSeekBar extends SeekBar {
    public SingleClickSeekBar(Context context) {
        super(context);
    }

    public SingleClickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
