/*
 * Keeps each flag as a boolean in the preference file named by spName. A mark method writes true
 * through apply, which saves asynchronously. Each has-method reads with a default of false, so a
 * flag that was never marked reads false. No method sets a flag back to false.
 */
package com.ralrarix.motorfans.spdao.impl;

import android.content.Context;

import com.ralrarix.motorfans.spdao.UserInteractKnowledgeDao;

public class UserInteractKnowledgeDaoImpl extends BaseSpDao implements UserInteractKnowledgeDao {
    public UserInteractKnowledgeDaoImpl(Context context) {
        super(context);
    }

    @Override
    protected String spName() {
        return "user_interact_knowledge";
    }

    @Override
    public void learnBarNavInMine() {
        // This key must stay identical to the one read in hasLearnBarNavInMine, or the flag is
        // never seen as set.
        sharedPreferences.edit().putBoolean("v136_mine_bar_nav", true).apply();
    }

    @Override
    public boolean hasLearnBarNavInMine() {
        return sharedPreferences.getBoolean("v136_mine_bar_nav", false);
    }

    @Override
    public void learnSwipeInMiniVideoList() {
        // This key is shared with hasLearnSwipeInMiniVideoList in the same way.
        sharedPreferences.edit().putBoolean("v161_mini_video_list_swipe", true).apply();
    }

    @Override
    public boolean hasLearnSwipeInMiniVideoList() {
        return sharedPreferences.getBoolean("v161_mini_video_list_swipe", false);
    }
}
