/*
 * Slides the pulled layout out to the right and then finishes the activity with no transition
 * animation; pull start, progress and cancel do nothing.
 */
package com.ralrarix.motorfans.modules.video.list2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ralrarix.motorfans.view.PullBackLayout;

public class MiniVideoListActivityPullCallback implements PullBackLayout.Callback {
    public final MiniVideoListActivity activity;

    public final PullBackLayout layout;

    public MiniVideoListActivityPullCallback(MiniVideoListActivity activity, PullBackLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }


    @Override
    public void onPull(float progress) {

    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullCancel() {

    }

    @Override
    public void onPullComplete() {
        float curTranslationX = layout.getTranslationX();
        int width = layout.getWidth();

        // Moves one full width from the current offset, for example from 30 to 1110 when the width
        // is 1080.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(layout, View.TRANSLATION_X, curTranslationX, curTranslationX + width);

        translationX.setDuration(200);
        translationX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });

        translationX.start();
    }
}
