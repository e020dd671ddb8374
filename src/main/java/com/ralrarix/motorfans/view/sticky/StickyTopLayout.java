/*
 * A CardView that resizes itself by rewriting its layout params and records whether it is
 * collapsed. updateHeight ignores heights below collapseThreshold. So asCollapsed and asNormal
 * always set the flag and report onStateChanged, but they resize and report onHeightChanged only
 * when the height reaches the threshold. The listener is optional and both callbacks check it for
 * null.
 */
package com.ralrarix.motorfans.view.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class StickyTopLayout extends CardView implements HeightControl {
    private int collapseThreshold = 0;
    private boolean collapsed = false;
    private OnStateChangedListener stateListener;

    public StickyTopLayout(@NonNull Context context) {
        super(context);
    }

    public StickyTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // With the default threshold of 0, every non-negative height is applied; with a threshold
        // of 100, a call with 80 returns here and changes neither height nor listener.
        if (newHeight < this.collapseThreshold) return;
        // Layout params must already exist, as they do once the view sits in a parent; reassigning
        // them makes the new height take effect.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = newHeight;
        setLayoutParams(lp);
        if (this.stateListener != null) this.stateListener.onHeightChanged(newHeight);
    }

    @Override
    public void asCollapsed(int minHeight) {
        // The flag is set before resizing, so an onHeightChanged listener that reads isCollapsed
        // already sees the new state.
        this.collapsed = true;
        updateHeight(minHeight);
        if (this.stateListener != null) this.stateListener.onStateChanged(this.collapsed);
    }

    @Override
    public void asNormal(int curHeight) {
        this.collapsed = false;

        updateHeight(curHeight);
        if (this.stateListener != null) this.stateListener.onStateChanged(this.collapsed);
    }

    public interface OnStateChangedListener {
        void onHeightChanged(int newHeight);

        void onStateChanged(boolean collapsed);
    }
}
