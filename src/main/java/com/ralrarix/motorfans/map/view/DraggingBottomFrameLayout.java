package com.ralrarix.motorfans.map.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The list panel over a map: its child sits folded at the bottom (only its top part, a third of
 * this view's height, shows) and can be dragged up to fill the view, or down again; on release it
 * settles at the nearer end and the listener hears where it went.
 */
public class DraggingBottomFrameLayout extends FrameLayout {

    public interface MoveResultListener {
        void moveToBottom();

        void moveToTop();
    }

    /** The part of this view's height the folded child shows. */
    static final float FOLDED_SHARE = 1f / 3f;

    private MoveResultListener moveResultListener;
    private boolean expended;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public DraggingBottomFrameLayout(Context context) {
        this(context, null);
    }

    public DraggingBottomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMoveResultListener(MoveResultListener moveResultListener) {
        this.moveResultListener = moveResultListener;
    }

    public boolean isExpended() {
        return expended;
    }

    /** Moves the child up to fill the view. */
    public void setChildExpend() {
        settle(true);
    }

    /** Moves the child down to its folded place. */
    public void setChildFold() {
        settle(false);
    }

    /** Stops a running move (the screen is going away). */
    public void onDestroy() {
        if (animator != null) animator.cancel();
        moveResultListener = null;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the panel's content (or a list within it) can still scroll up. */
    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    private float foldedTranslation() {
        return getHeight() * (1f - FOLDED_SHARE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = child();
        if (child != null && (animator == null || !animator.isRunning()) && !dragging) {
            child.setTranslationY(expended ? 0 : foldedTranslation());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = child();
        if (child == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startTranslation = child.getTranslationY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // the folded panel moves up; the expanded one moves down only from its top edge
                if (Math.abs(dy) > touchSlop && (!expended || (dy > 0 && !canScrollUp(child)))) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = child();
        if (child == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return event.getY() >= child.getTranslationY();
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getY() - downY;
                child.setTranslationY(Math.max(0, Math.min(foldedTranslation(), translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(child.getTranslationY() < foldedTranslation() / 2);
                return true;
            default:
                return false;
        }
    }

    private void settle(boolean toTop) {
        View child = child();
        expended = toTop;
        if (child != null) {
            if (animator != null) animator.cancel();
            animator = ValueAnimator.ofFloat(child.getTranslationY(), toTop ? 0 : foldedTranslation());
            animator.setDuration(200);
            animator.addUpdateListener(a -> child.setTranslationY((float) a.getAnimatedValue()));
            animator.start();
        }
        if (moveResultListener != null) {
            if (toTop) moveResultListener.moveToTop();
            else moveResultListener.moveToBottom();
        }
    }
}
