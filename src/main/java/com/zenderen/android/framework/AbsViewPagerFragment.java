package com.zenderen.android.framework;

/**
 * A page of a ViewPager: a CommonFragment whose data loads when the user first turns to it
 * (onFirstUserVisible), not when the pager makes it.
 */
public abstract class AbsViewPagerFragment extends CommonFragment {

    /** Whether this page is the one in front: the pager's current page, shown to the user now. */
    public boolean isFrontendFragment() {
        return isUserVisible();
    }
}
