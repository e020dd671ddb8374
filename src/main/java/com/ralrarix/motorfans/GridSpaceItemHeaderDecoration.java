/*
 * Adds spacing around items in a RecyclerView laid out by a StaggeredGridLayoutManager. When
 * hasHeader is set, the first headerCount adapter positions get no offsets at all. getItemOffsets
 * reads the item's adapter position and span index, then either zeroes the Rect or sets spacing
 * that depends on the span.
 */
package com.ralrarix.motorfans;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpaceItemHeaderDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    private boolean hasHeader; //设置是否有头部

    private int headerCount = 1; //默认头部的数量为1


    public GridSpaceItemHeaderDecoration(int spacing, boolean hasHeader) {
        this.spacing = spacing;
        this.hasHeader = hasHeader;
    }

    /**
     * 可设置头部数量
     * 使用场景，一个rv有多个头部
     */
    public GridSpaceItemHeaderDecoration(int spacing, boolean hasHeader, int headerCount) {
        this.spacing = spacing;
        this.hasHeader = hasHeader;
        this.headerCount = headerCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        //获取item在span中的位置 即是在第一列 第二列等
        int spanPos = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        if (hasHeader) {
            // Positions 0 to headerCount-1 count as headers, so headerCount 2 leaves positions 0
            // and 1 unpadded.
            if (pos < headerCount) {
                //head只有一个或多个的时候
                clearOffsets(outRect);
            } else {
                setSpanOffsets(spanPos, outRect);
            }
        } else {
            setSpanOffsets(spanPos, outRect);
        }
    }

    /**
     * 清除偏移量
     */
    private void clearOffsets(Rect outRect) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = 0;
        outRect.top = 0;
    }

    /**
     * With two columns and spacing 20, span 0 gets left 20 and right 10, and span 1 gets left 10
     * and right 20, so the middle gap (10+10) equals each outer edge; top is not set here, so only
     * bottom adds vertical space.
     */
    private void setSpanOffsets(int spanPos, Rect outRect) {
        //第一列左侧留整个间距，其他列右侧留整个间距
        if (spanPos == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
            outRect.bottom = spacing;
        }
    }
}
