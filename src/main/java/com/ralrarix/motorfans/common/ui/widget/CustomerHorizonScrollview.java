/*
 * A horizontal scroll view that owns one horizontal LinearLayout of item views, tracks one
 * selected position and scrolls that item's left edge into view. Items are added through
 * addItemView. The click handlers read an item's index from its R.id.position tag, so callers must
 * set that tag to the item's index in the container. Selecting marks the chosen child as selected
 * and every other child as unselected.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralrarix.motorfans.R;

/**
 * 自定义可以横向滑动的ScrollView，提供滚到指定item、滚动到当前选择的Item位置等功能
 *
 */
public class CustomerHorizonScrollview extends HorizontalScrollView{
    private LinearLayout container;
    /**
     * -1 means no position is recorded. clearAllView and setFirstItemSelect both reset it to -1.
     */
    private int selectedPos = -1;
    
    public CustomerHorizonScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);

        //NOTE:是否有必要另存一个成员变量，CustomerHorizonScrollview的一个child就是container，可以通过getChildAt(0)获取到
        //注意此getChildAt的返回值有可能为null
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the screen so it can scroll, while the
        // height fills the scroll view.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(container, containerParams);
    }

    public void onClicked(View v) {
        // Views without a position tag are ignored. The tagged index must be a valid child index,
        // since getChildAt returns null otherwise.
        if (null != v.getTag(R.id.position)) {
            int pos = (Integer)v.getTag(R.id.position);
            View child = container.getChildAt(pos);
            selectedPos = pos;
            // Scrolling to child.getLeft() puts the item's left edge at the left of the visible
            // area. For example, an item at x=300 scrolls the view to 300, clamped to the scroll
            // range.
            smoothScrollTo(child.getLeft(), 0);
            for(int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).setSelected(i == pos);
            }
        }
    }

    /**
     * Works like onClicked but takes the index directly, so code can select an item without a
     * click. pos must be a valid child index.
     */
    public void onSelected(int pos) {
        View child = container.getChildAt(pos);
        selectedPos = pos;
        smoothScrollTo(child.getLeft(), 0);
        for(int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == pos);
        }
    }

    /**
     * Unlike onClicked, a tap on the already selected item neither scrolls nor re-marks children.
     * It returns true whenever the view carries a position tag, including that case, and false
     * only for untagged views.
     */
    public boolean onTabClicked(View v) {
        boolean ret = false;
        if (null != v.getTag(R.id.position)) {
            int pos = (Integer)v.getTag(R.id.position);
            View child = container.getChildAt(pos);
            if(selectedPos != pos) {
                selectedPos = pos;
                smoothScrollTo(child.getLeft(), 0);
                for(int i = 0; i < container.getChildCount(); i++) {
                    container.getChildAt(i).setSelected(i == pos);
                }
            }
            ret = true;
        }
        return ret;
    }

    /**
     * Marks the first child as selected without scrolling or unmarking the others, and leaves
     * selectedPos at -1. A later onTabClicked on index 0 therefore still takes the full select
     * path.
     */
    public void setFirstItemSelect(){
        if (container.getChildCount() > 0){
            selectedPos = -1;
            View child = container.getChildAt(0);
            child.setSelected(true);
        }
    }

    public int getCurrentSelectPos(){
        return selectedPos;
    }

    /**
     * Removing the children, resetting the position and scrolling back to the start together
     * return the view to its empty state.
     */
    public void clearAllView(){
        container.removeAllViews();
        selectedPos = -1;
        smoothScrollTo(0,0);
    }

    public void addItemView(View view){
        container.addView(view);
    }

    /**
     * Logs the current child count, then removes the leftmost item view. The container must not be
     * empty, or removeViewAt fails.
     */
    public void SetMax(View view){
        Log.i("RidingActivity",""+container.getChildCount());
        container.removeViewAt(0);
    }


}
