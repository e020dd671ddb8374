/*
 * Attaches LoadMoreSupport to a RecyclerView with a three-row adapter. It checks the wrapping
 * HeaderFooterAdapter, how loadFinish decides whether more pages may load, and the footer's error
 * state and retry click. findFooter creates and binds a footer holder by hand, since the list is
 * never laid out, and returns the LoadMoreLayout inside it.
 */
package com.zenderen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * A list that loads pages: the load-more footer sits after the rows; a page shorter than the page
 * size ends the list, a full one lets the next load start; a failure's footer retries.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreSupportTest {

    /**
     * A fixed three-row adapter; each row is a bare TextView labelled with its position.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void pagesEndTheListOrLetItLoadMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // withAdapter wraps Rows and installs the wrapper on the RecyclerView, which the next
        // check confirms.
        LoadMoreSupport support = LoadMoreSupport.attachedTo(rv).withAdapter(new Rows());
        assertEquals(support.getAdapter(), rv.getAdapter());
        // Three rows plus one footer make four items, and the footer is last, at index 3.
        assertEquals(4, support.getAdapter().getItemCount());
        assertEquals(HeaderFooterAdapter.TYPE_FOOTER, support.getAdapter().getItemViewType(3));

        // Three items against a page size of 3 is a full page, so loading may go on.
        LoadMoreSupport.loadFinish(support, Arrays.asList(1, 2, 3), 3);
        assertFalse(support.isNoMore2Load());
        // One item against a page size of 3 is a short page, which marks the list as ended.
        LoadMoreSupport.loadFinish(support, Collections.singletonList(1), 3);
        assertTrue(support.isNoMore2Load());

        support.reset();
        final boolean[] retried = {false};
        // The lambda is the retry action the footer runs when clicked in its error state.
        support.showError(() -> retried[0] = true);
        LoadMoreLayout footer = (LoadMoreLayout) findFooter(support);
        assertEquals(LoadMoreLayout.STATE_ERROR, footer.getState());
        footer.performClick();
        assertTrue(retried[0]);
        // After the click the footer is in the loading state, not the error state.
        assertEquals(LoadMoreLayout.STATE_LOADING, footer.getState());
    }

    /**
     * The RecyclerView is never measured or laid out and has no holders of its own, so the
     * footer's holder is made here.
     */
    private static View findFooter(LoadMoreSupport support) {
        HeaderFooterAdapter adapter = support.getAdapter();
        // A FrameLayout in a freshly built activity serves only as the parent passed to
        // onCreateViewHolder.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(Robolectric.buildActivity(Activity.class).setup().get()), HeaderFooterAdapter.TYPE_FOOTER);
        // The last adapter position belongs to the footer, so binding there applies the footer's
        // current state, here the error set above.
        adapter.onBindViewHolder(holder, adapter.getItemCount() - 1);
        // The footer holder's view wraps the LoadMoreLayout as its first child.
        return ((ViewGroup) holder.itemView).getChildAt(0);
    }
}
