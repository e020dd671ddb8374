/*
 * Slides a floating action button off the bottom edge when content scrolls down, and back when it
 * scrolls up, as a CoordinatorLayout behavior. onStartNestedScroll opts in to vertical nested
 * scrolls so that onNestedScroll is called. onNestedScroll reads the consumed vertical distance
 * and the button's current translationY to choose hideButton or showButton.
 */
package com.ralrarix.motorfans.common.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SampleBehavior extends FloatingActionButton.Behavior {
    public SampleBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting a purely vertical axis here is what makes list scrolls reach onNestedScroll;
        // any other axes fall back to the base behavior's answer.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout,
                child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Only the consumed distance is checked: positive means the content moved toward its end.
        // A translationY of exactly 0 counts as shown and anything else as hidden, so a hide is
        // not restarted once the button has started moving.
        if (dyConsumed > 0 && child.getTranslationY() == 0) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            hideButton(child);
        } else if (dyConsumed < 0 && child.getTranslationY() != 0) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            showButton(child);
        }
    }

    private void hideButton(FloatingActionButton fab) {
        // The cast requires the button to be a direct child of a CoordinatorLayout.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        int margin = p.bottomMargin;

        // The offset is height plus bottom margin, which puts the button fully below its laid-out
        // spot: height 56px with margin 16px gives translationY 72.
        fab.animate().translationY(fab.getHeight() + margin)
                .setInterpolator(new LinearInterpolator()).start();
    }

    private void showButton(FloatingActionButton fab) {
        // Returning to 0 restores the laid-out position, using the same linear interpolation as
        // the hide.
        fab.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
    }
}
