package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * A scroll view over a header and a paged list below it: while the header is in sight
 * (needScroll), an upward scroll of the list moves this view first, so the header goes away and
 * the pages' tabs stay on top; then the list scrolls itself.
 */
public class CompareSelectNestedView extends NestedScrollView {

    private boolean needScroll = true;

    public CompareSelectNestedView(@NonNull Context context) {
        super(context);
    }

    public CompareSelectNestedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareSelectNestedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether this view takes the scrolls (the header is still in sight). */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public boolean isNeedScroll() {
        return needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return needScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (needScroll && dy > 0 && canScrollVertically(1)) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
