/*
 * Builds an MTVideoView inside a plain activity and checks two paths. In the first, clicking a row
 * of its SelectRateView sets the player's rate and the controller's rate label. In the second, a
 * start with no video returns false and leaves record_preview visible. Two helpers walk the view
 * tree: findChild returns the first view of a given type in depth-first order, and clickRow clicks
 * the TextView child whose text equals a label.
 */
package com.ralrarix.mtvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.mtvideo.external.SelectRateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's video view: a rate picked in its rate panel goes to the player and shows on the
 * controller ("1.5X"; 1x shows the default label).
 */
@RunWith(RobolectricTestRunner.class)
public class MTVideoViewTest {

    /**
     * Each test gets a fresh activity and view, so a rate picked in one test does not carry into
     * the other.
     */
    private MTVideoView newVideoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is created in code, so onFinishInflate is called by hand before it becomes the
        // content view.
        MTVideoView view = new MTVideoView(activity);
        // as when inflated from a layout
        view.onFinishInflate();
        activity.setContentView(view);
        return view;
    }

    @Test
    public void pickedRateReachesPlayerAndController() {
        MTVideoView view = newVideoView();
        // The rate panel is found by type, not by id.
        SelectRateView rates = findChild(view, SelectRateView.class);
        TextView rateText = view.findViewById(R.id.tv_video_rate);

        clickRow(rates, "1.5X");
        // The 1.5X row sets the player's rate to exactly 1.5 and puts the same text on the
        // controller's label.
        assertEquals(1.5f, view.getVodPlayer().getRate(), 0f);
        assertEquals("1.5X", rateText.getText().toString());

        // Picking 1.0X after 1.5X shows the default label again instead of "1.0X".
        clickRow(rates, "1.0X");
        assertEquals("倍速", rateText.getText().toString());
    }

    @Test
    public void failedStartShowsPlayControlAgain() {
        MTVideoView view = newVideoView();
        // no video set, so the start fails
        assertFalse(view.startPlay());
        assertEquals(View.VISIBLE, view.findViewById(R.id.record_preview).getVisibility());
    }

    /**
     * Only direct children are scanned, and only TextView rows count; contentEquals compares the
     * label with the row's CharSequence without converting it.
     */
    private static void clickRow(ViewGroup rates, String label) {
        for (int i = 0; i < rates.getChildCount(); i++) {
            View row = rates.getChildAt(i);
            if (row instanceof TextView && label.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row's text matched, which fails the test and names the missing
        // label.
        throw new AssertionError("no rate row " + label);
    }

    /**
     * The root itself is checked first, then each child subtree in order; null comes back when no
     * view in the tree has the type.
     */
    private static <T extends View> T findChild(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findChild(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
