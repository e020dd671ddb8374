package com.ralrarix.motorfans.search.tab.listener;

import com.ralrarix.motorfans.view.FollowStatusView;

/** Follow taps on the users found by a search. */
public interface UserFollowListener {
    void onFollowClicked(String userId, FollowStatusView followStatusView);

    void onUnFollowClicked(String userId, FollowStatusView followStatusView);

    /** Told before a follow or unfollow is done (press: what was tapped). */
    void onBeforeFollowActionEvent(String press);
}
