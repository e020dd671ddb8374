package com.ralrarix.motorfans.view;

import android.content.Context;
import android.util.AttributeSet;

/** The count badge of the home and mine bars (unread notices): a NumBadge. */
public class HomeNumBadge extends NumBadge {
    public HomeNumBadge(Context context) {
        super(context);
    }

    public HomeNumBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
