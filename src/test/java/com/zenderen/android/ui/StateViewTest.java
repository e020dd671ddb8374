/*
 * Binds a StateView to a FrameLayout that serves as an activity's content and walks it through its
 * states. At each step it checks the layer's visibility, the state constant, and the texts and
 * clicks of its empty and error views. The second test checks that showError with an empty message
 * puts the base_state_error string back instead of keeping the previous message.
 */
package com.zenderen.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenderen.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The state view over a page's content: the empty state shows the page's text, the error state's
 * retry button calls the page back, and showing the content gets the layer out of the way.
 */
@RunWith(RobolectricTestRunner.class)
public class StateViewTest {

    @Test
    public void statesCoverTheContentAndRetryCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        // Both tests bind to a content view that is already attached to an activity.
        StateView stateView = StateView.bind(content);

        // The text is set before showEmpty and then read back from the empty view's
        // base_state_text.
        stateView.setEmptyViewText("暂无在售车型");
        stateView.showEmpty();
        assertEquals(View.VISIBLE, stateView.getVisibility());
        assertEquals(StateView.STATE_EMPTY, stateView.getState());
        assertEquals("暂无在售车型", ((TextView) stateView.getEmptyView().findViewById(R.id.base_state_text)).getText().toString());

        final boolean[] retried = {false};
        stateView.setOnRetryClickListener(() -> retried[0] = true);
        stateView.showError();
        assertEquals(StateView.STATE_ERROR, stateView.getState());
        // Switching to the error state hides the empty view, so it does not stay under the error
        // view.
        assertEquals(View.GONE, stateView.getEmptyView().getVisibility());
        // The retry button is looked up inside the error view and clicked directly; the flag shows
        // the listener set above was called.
        stateView.getErrorView().findViewById(R.id.base_state_retry).performClick();
        assertTrue(retried[0]);

        // Showing content hides the whole StateView layer, not just its child views.
        stateView.showContent();
        assertEquals(View.GONE, stateView.getVisibility());
        assertEquals(StateView.STATE_CONTENT, stateView.getState());
    }

    @Test
    public void anEmptyMessageShowsTheDefaultErrorTextAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        StateView stateView = StateView.bind(content);

        stateView.showError("网络超时");
        TextView text = stateView.getErrorView().findViewById(R.id.base_state_text);
        assertEquals("网络超时", text.getText().toString());
        // An empty string counts as no message: the same text view that showed "网络超时" now holds
        // the default error string again.
        stateView.showError("");
        assertEquals(activity.getString(R.string.base_state_error), text.getText().toString());
    }
}
