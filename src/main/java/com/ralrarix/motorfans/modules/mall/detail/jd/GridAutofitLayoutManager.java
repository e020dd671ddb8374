/*
 * A GridLayoutManager whose span count is the available width, or height when horizontal, divided
 * by a column width. Constructors resolve the width, using 48dp when it is not positive, and store
 * it via setColumnWidth, which marks the span count pending. The next onLayoutChildren with a
 * non-zero size recomputes the count once and clears the flag. Until then the grid uses one span.
 */
package com.ralrarix.motorfans.modules.mall.detail.jd;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动填充宽度的GridLayoutManager
 */
public class GridAutofitLayoutManager extends GridLayoutManager {
    /**
     * Column width in pixels; change it through setColumnWidth so spanCountPending is set too.
     */
    public int columnWidth;
    public boolean spanCountPending = true;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    public GridAutofitLayoutManager(Context context, int columnWidth,int orientation,boolean reverseLayout){
        super(context,1,orientation,reverseLayout);
        setColumnWidth(resolveColumnWidth(context,columnWidth));
    }

    /**
     * size is in the given TypedValue unit, for example COMPLEX_UNIT_DIP, and is converted to
     * pixels first.
     */
    public GridAutofitLayoutManager(Context context, int unit, int size) {
        super(context, 1);
        setColumnWidth(resolveColumnWidth(context,(int)TypedValue.applyDimension(unit,size,context.getResources().getDisplayMetrics())));
    }

    /**
     * 传入的宽度<=0时，取默认宽度48dp
     */
    public final int resolveColumnWidth(Context context,int columnWidth){
        if(columnWidth<=0){
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,context.getResources().getDisplayMetrics());
        }else {
            return columnWidth;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        // Waits for a measured, non-zero size; until then the previous span count stays.
        if (spanCountPending && columnWidth > 0 && width > 0 && height > 0) {
            int totalSpace;
            if (getOrientation() == RecyclerView.VERTICAL) {
                totalSpace = width - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop() - getPaddingBottom();
            }
            // Example: 1080px wide with 40px padding and 160px columns gives 1040 / 160 = 6 spans;
            // space narrower than one column still gives 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            spanCountPending = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    /**
     * 给外边提供调用
     * @param columnWidth 列宽，大于0且与当前不同时才生效
     */
    public void setColumnWidth(int columnWidth) {
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            spanCountPending = true;
        }
    }
}
