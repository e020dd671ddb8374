package com.ralrarix.motorfans.ui.framework;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a RecyclerView's empty space (no row under the finger) goes to the default click
 * listener, as if the list were one button; taps on rows are left to the rows.
 */
public class NonItemResponseDefaultOnClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;

    public NonItemResponseDefaultOnClickListener(final RecyclerView recyclerView, final View.OnClickListener defaultListener) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (recyclerView.findChildViewUnder(e.getX(), e.getY()) != null || defaultListener == null) return false;
                defaultListener.onClick(recyclerView);
                return true;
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
