package com.ralrarix.motorfans.ui.widget.rv.sticky;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pinned header copy that stays put: the next section's header does not push it up (the list
 * has one section head).
 */
public class FakeStickyHeaderContainerNonScroll extends FakeStickyHeaderContainer {

    public FakeStickyHeaderContainerNonScroll(Context context) {
        super(context);
    }

    public FakeStickyHeaderContainerNonScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStickyHeaderContainerNonScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(0);
    }
}
