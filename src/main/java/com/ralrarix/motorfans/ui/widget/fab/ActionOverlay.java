package com.ralrarix.motorfans.ui.widget.fab;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The dimmed layer a FloatActionButton lays over its parent view (the anchor's getParentView) to
 * hold its action menu: a tap on it goes to the anchor, it fades in and out, and the menu is placed
 * above the button, its right edge on the button's right edge.
 */
public class ActionOverlay extends FrameLayout {

    public ActionOverlay(Context context, final BackgroundAnchor anchor) {
        super(context);
        setBackgroundColor(anchor.getDimColor());
        setVisibility(GONE);
        setOnClickListener(v -> anchor.onBackgroundClicked());
        ViewGroup parent = anchor.getParentView();
        if (parent != null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void animateShow(long duration, Animator.AnimatorListener listener) {
        fade(0f, 1f, duration, listener);
    }

    public void animateHide(long duration, Animator.AnimatorListener listener) {
        fade(getAlpha(), 0f, duration, listener);
    }

    private void fade(float from, float to, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * @param anchorInfo the button's width, height and x, y on the screen
     * @param bottomMargin the gap between the menu's bottom and the button's top
     */
    public void addActionView(View actionView, int bottomMargin, int[] anchorInfo) {
        View host = getParent() instanceof View ? (View) getParent() : this;
        int[] hostLocation = new int[2];
        host.getLocationOnScreen(hostLocation);
        int anchorRight = anchorInfo[2] - hostLocation[0] + anchorInfo[0];
        int anchorTop = anchorInfo[3] - hostLocation[1];
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        params.rightMargin = Math.max(0, host.getWidth() - anchorRight);
        params.bottomMargin = Math.max(0, host.getHeight() - anchorTop + bottomMargin);
        addView(actionView, params);
    }
}
