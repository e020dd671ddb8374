package com.ralrarix.motorfans.ui.widget.rv.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The copy of a list's section header that stays at the list's top (laid over the list).
 * StickyDecorationV2 tells it which item's section it shows (the listener fills the copy) and
 * moves it up when the next section's header pushes it out.
 */
public class FakeStickyHeaderContainer extends FrameLayout {

    /** Fills the copy for the item at dataIndex. */
    public interface OnStickyListener {
        void onDataChange(int dataIndex);
    }

    private OnStickyListener onStickyListener;
    private int dataIndex = -1;

    public FakeStickyHeaderContainer(Context context) {
        super(context);
    }

    public FakeStickyHeaderContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStickyHeaderContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStickyListener(OnStickyListener onStickyListener) {
        this.onStickyListener = onStickyListener;
        dataIndex = -1;
    }

    /** Shows the section of the item at dataIndex (the listener runs only when it changes). */
    void stickTo(int dataIndex) {
        if (this.dataIndex != dataIndex) {
            this.dataIndex = dataIndex;
            if (onStickyListener != null) {
                onStickyListener.onDataChange(dataIndex);
            }
        }
        setVisibility(VISIBLE);
    }

    /** No section above the list's top: the copy hides. */
    void clear() {
        dataIndex = -1;
        setVisibility(INVISIBLE);
    }
}
