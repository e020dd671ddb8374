package com.ralrarix.motorfans.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * A page of a header above a list whose bar sticks at the top. Its one child is a vertical group
 * whose last two children are the sticky bar (e.g. tabs) and the list (e.g. a pager); the ones
 * before them are the header. The list is made as tall as this view less the bar, so scrolling the
 * header out leaves the bar at the top and the list below it. A nested scroll of the list first
 * scrolls the header out (up), and scrolls it back in (down) once the list is at its top, which the
 * page tells through {@link ChildViewHelper}; a fling on the header is handed to the list.
 */
public class StickyNestedScrollingView extends NestedScrollView {

    /** What the page tells about its list. */
    public interface ChildViewHelper {
        /** True while the list can still scroll towards its top. */
        boolean canScrollBeUp();

        /** Flings the list (upward velocity > 0). */
        void helpTargetFling(int velocityY);
    }

    public interface onHeaderHeightChangedListener {
        void onHeaderHeightChanged(int oldHeight, int headerHeight, View stickyLevelView,
                                   StickyNestedScrollingView rootView);
    }

    private ChildViewHelper childViewHelper;
    private onHeaderHeightChangedListener onHeaderHeightChangedListener;
    private int headerHeight;

    public StickyNestedScrollingView(@NonNull Context context) {
        super(context);
    }

    public StickyNestedScrollingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setChildViewHelper(ChildViewHelper childViewHelper) {
        this.childViewHelper = childViewHelper;
    }

    public void setOnHeaderHeightChangedListener(onHeaderHeightChangedListener listener) {
        this.onHeaderHeightChangedListener = listener;
    }

    /** Shows the whole header again. */
    public void reset() {
        scrollTo(0, 0);
    }

    private ViewGroup content() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildCount() >= 2 ? content : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup content = content();
        if (content == null || getMeasuredHeight() == 0) {
            return;
        }
        View bar = content.getChildAt(content.getChildCount() - 2);
        View list = content.getChildAt(content.getChildCount() - 1);
        int listHeight = Math.max(0, getMeasuredHeight() - bar.getMeasuredHeight());
        ViewGroup.LayoutParams params = list.getLayoutParams();
        if (params != null && params.height != listHeight) {
            params.height = listHeight;
            list.setLayoutParams(params);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup content = content();
        if (content == null) {
            return;
        }
        View bar = content.getChildAt(content.getChildCount() - 2);
        int height = bar.getTop();
        if (height != headerHeight) {
            int old = headerHeight;
            headerHeight = height;
            if (onHeaderHeightChangedListener != null) {
                onHeaderHeightChangedListener.onHeaderHeightChanged(old, height, bar, this);
            }
        }
    }

    private boolean listAtTop() {
        return childViewHelper == null || !childViewHelper.canScrollBeUp();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int scrollY = getScrollY();
        int mine = 0;
        if (dy > 0 && scrollY < headerHeight) {
            mine = Math.min(dy, headerHeight - scrollY);
        } else if (dy < 0 && scrollY > 0 && listAtTop()) {
            mine = Math.max(dy, -scrollY);
        }
        if (mine != 0) {
            scrollBy(0, mine);
            consumed[1] += mine;
        }
        if (dy != mine) {
            int[] rest = new int[2];
            super.onNestedPreScroll(target, dx, dy - mine, rest, type);
            consumed[0] += rest[0];
            consumed[1] += rest[1];
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (velocityY < 0 && getScrollY() > 0 && listAtTop()) {
            super.fling((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /** An upward fling goes to the list, whose scrolling first takes the header out. */
    @Override
    public void fling(int velocityY) {
        if (velocityY > 0 && childViewHelper != null) {
            childViewHelper.helpTargetFling(velocityY);
        } else {
            super.fling(velocityY);
        }
    }
}
