package com.ralrarix.motorfans.modules.home;

import com.zenderen.android.framework.AbsViewPagerFragment;

/**
 * A page of the home tab's pager (follow, zone, discovery; see AbCasesV315.createPages): a pager
 * fragment that learns when the user sees it.
 */
public abstract class HomeBaseFragment extends AbsViewPagerFragment {
}
