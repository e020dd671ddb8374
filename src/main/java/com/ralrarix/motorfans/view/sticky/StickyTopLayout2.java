/*
 * A FrameLayout that sets its own height through its layout params and tracks a collapsed flag.
 * Heights below collapseThreshold are dropped by updateHeight. In that case asCollapsed and
 * asNormal still update the flag and fire onStateChanged, yet fire no onHeightChanged. The
 * optional listener receives height changes first, then the state change.
 */
package com.ralrarix.motorfans.view.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StickyTopLayout2 extends FrameLayout implements HeightControl {
    private int collapseThreshold = 0;
    private boolean collapsed = false;
    private OnStateChangedListener stateListener;

    public StickyTopLayout2(@NonNull Context context) {
        super(context);
    }

    public StickyTopLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyTopLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {

    }

    public int getCollapseThreshold() {
        return collapseThreshold;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapseThreshold(int collapseThreshold) {
        this.collapseThreshold = collapseThreshold;
    }

    public void setOnStateChangedListener(OnStateChangedListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void updateHeight(int newHeight) {
        // Example: with a threshold of 50, updateHeight(40) returns at once, while
        // updateHeight(50) is applied because the check is strictly less-than.
        if (newHeight < this.collapseThreshold) return;
        // Needs existing layout params, present once the view is added to a parent; setting them
        // back is what applies the changed height.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = newHeight;
        setLayoutParams(lp);
        if (this.stateListener != null) this.stateListener.onHeightChanged(newHeight);
    }

    @Override
    public void asCollapsed(int minHeight) {
        // Setting the flag before updateHeight means onHeightChanged already observes the
        // collapsed state.
        this.collapsed = true;
        updateHeight(minHeight);
        if (this.stateListener != null) this.stateListener.onStateChanged(this.collapsed);
    }

    @Override
    public void asNormal(int curHeight) {
        // Same order as collapsing: the flag clears before the resize and its callback, then
        // onStateChanged reports false.
        this.collapsed = false;

        updateHeight(curHeight);
        if (this.stateListener != null) this.stateListener.onStateChanged(this.collapsed);
    }

    public interface OnStateChangedListener {
        void onHeightChanged(int newHeight);

        void onStateChanged(boolean collapsed);
    }
}
