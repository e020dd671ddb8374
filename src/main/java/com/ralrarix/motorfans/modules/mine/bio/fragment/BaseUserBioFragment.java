package com.ralrarix.motorfans.modules.mine.bio.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonFragment;

/**
 * A page of the user's profile (UserBio2Activity): the profile's header scrolls away before the
 * page's list scrolls, so the page gives its list.
 */
public abstract class BaseUserBioFragment extends CommonFragment {

    /** The page's list (the profile asks it whether it can still scroll up and lets it fling). */
    public abstract RecyclerView getRecyclerView();
}
