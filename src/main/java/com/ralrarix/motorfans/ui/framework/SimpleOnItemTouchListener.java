/*
 * Turns touches on a RecyclerView's rows into row callbacks. Attached as an item touch listener,
 * it feeds every event to one GestureDetector from the intercept hook, and the detector finds the
 * row under a single tap or long press and reports it with that row's adapter position. Either
 * listener may be null, and then that gesture is ignored.
 */
package com.ralrarix.motorfans.ui.framework;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Turns taps and long presses on a RecyclerView's rows into item clicks with the row's position. */
public class SimpleOnItemTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemLongClickListener {
        /** True when the long press was used. */
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    private final GestureDetector detector;

    public SimpleOnItemTouchListener(final RecyclerView recyclerView, final OnItemClickListener clickListener,
                                     final OnItemLongClickListener longClickListener) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space, or with no click listener, returns false, so the event is
                // not intercepted and reaches the list and its rows as usual.
                if (child == null || clickListener == null) return false;
                clickListener.onItemClick(recyclerView, child, recyclerView.getChildAdapterPosition(child));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && longClickListener != null) {
                    // The long-click result is dropped because onLongPress returns nothing, so a
                    // long press is never intercepted here.
                    longClickListener.onItemLongClick(recyclerView, child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return detector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
