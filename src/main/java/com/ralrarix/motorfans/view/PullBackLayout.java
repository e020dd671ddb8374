/*
 * Lets the user drag the layout's child rightwards through a ViewDragHelper and reports the drag
 * to a Callback. Touches go to the helper, which decides when to capture; on release the layout
 * either reports completion and leaves the child where it is, or reports a cancel and animates the
 * child back to left 0, an animation that computeScroll drives frame by frame.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A layout whose content the user pulls to the right to leave the page: a pull past a third of
 * its width (or a fling) completes, a shorter one springs back. The Callback hears each step.
 */
public class PullBackLayout extends FrameLayout {

    public interface Callback {
        void onPullStart();

        /** progress: the pulled distance over the layout's width, 0..1. */
        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private final ViewDragHelper dragHelper;
    private Callback callback;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 1/8 makes ViewDragHelper's touch slop eight times its default before a
        // drag starts.
        dragHelper = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming to the helper after the down.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Left never goes below 0, so the child can be pulled only to the right of its start.
            return Math.max(0, left);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getWidth();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            if (callback != null) callback.onPullStart();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // progress is left over width, capped at 1: 540px of 1080 gives 0.5.
            if (callback != null && getWidth() > 0) callback.onPull(Math.min(1f, (float) left / getWidth()));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // The third uses integer division: at width 1080 the child must pass 360px, unless the
            // rightward speed is over eight times the helper's minimum fling speed.
            if (releasedChild.getLeft() > getWidth() / 3 || xvel > dragHelper.getMinVelocity() * 8) {
                if (callback != null) callback.onPullComplete();
            } else {
                if (callback != null) callback.onPullCancel();
                dragHelper.settleCapturedViewAt(0, releasedChild.getTop());
                invalidate();
            }
        }
    }
}
