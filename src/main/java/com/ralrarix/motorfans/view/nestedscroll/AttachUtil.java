/*
 * Static checks that tell whether a scrollable view sits at its top, plus one check for a
 * RecyclerView at its bottom, for nested-scroll code. Each top check treats a null view as being
 * at the top.
 */
package com.ralrarix.motorfans.view.nestedscroll;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class AttachUtil {

    public static boolean isAdapterViewAttach(AbsListView pAdapterView){
       // Only the first laid-out child is checked: attached when its top is at or below the top
       // edge, e.g. a top of -12 gives false.
       return pAdapterView== null || pAdapterView.getChildCount() <= 0 || (pAdapterView.getChildAt(0).getTop() >= 0);
    }


    public static boolean isRecyclerViewAttach(RecyclerView pRecyclerView){
       return pRecyclerView== null || pRecyclerView.getChildCount() <= 0 || (pRecyclerView.getChildAt(0).getTop() >= 0);
    }


    //判断recyclerView是否滑动到底部
    //canScrollVertically   -1 一直在顶部
    public static boolean isRecyclerViewReachEnd(RecyclerView pRecyclerView){
        // canScrollVertically(1) is false once no content remains below, so this is also true when
        // the content fits without scrolling.
        return !pRecyclerView.canScrollVertically(1);
    }

    public static boolean isRecyclerViewAttach2(RecyclerView pRecyclerView){
        // Unlike the check above, this one uses the decorated top, so a divider above the first
        // item counts toward its position.
        if (pRecyclerView== null || pRecyclerView.getChildCount()<=0) return true;

        View firstView = pRecyclerView.getChildAt(0);
        //分割线的高度
        int offset =  pRecyclerView.getLayoutManager().getDecoratedTop(firstView);

        // getDecoratedTop is the child's top minus its top decoration height, so this returns
        // false whenever the decorated first child is shifted above the top edge.
        if (offset < 0) {
            return false;
        }

        return true;
    }




    public static boolean isScrollViewAttach(ScrollView pScrollView){
       // Any scrollY at or below 0 counts as being at the top.
       return pScrollView== null || pScrollView.getScrollY()<=0;
    }

    public static boolean isNestedScrollViewAttach(NestedScrollView pNestedScrollView){
       return pNestedScrollView== null || pNestedScrollView.getScrollY()<=0;
    }

    public static boolean isWebViewAttach(WebView pWebView){
       return pWebView== null || pWebView.getScrollY()<=0;
    }
}
