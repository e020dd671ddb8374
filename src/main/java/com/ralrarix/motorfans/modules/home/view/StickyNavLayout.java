/*
 * Vertical LinearLayout acting as a nested-scrolling parent. It scrolls itself to push a top view
 * away while a child list scrolls, until the pager tab sticks, and then lets the child take the
 * scroll. onFinishInflate finds the children by id. onMeasure sizes the ViewPager so the tab and
 * pager fill the layout, less topMarginHeight in banner style. Every scroll goes through scrollTo,
 * which clamps the position, updates suckedTop and suckedTab, and reports them and a fade ratio to
 * the StickyNestedListener. onNestedPreScroll, fling and computeScroll all reach scrollTo, and the
 * two style setters change its limit.
 */
package com.ralrarix.motorfans.modules.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Utility;

/**
 * 首页滑动的控制头部view
 *   实现动画效果的控制中心；
 *
 * SuckedTop bannerStyle suckedTab
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {
    private static final String TAG = "StickyNavLayout";

    /**
     * ContentView is the viewGroup which follow finger slides ,there is viewPager for that in my way. ( eg: to get totalHeight)
     * */
    private View topView, pagerTab, ratioView;
    private ViewPager viewPager;
    /**
     * onSizeChanged sets topViewHeight, which is the scroll limit outside banner style. It also
     * overwrites ratioViewHeight when ratioView exists, so a value from setRatioViewHeight lasts
     * only until the next size change in that case.
     */
    private int topViewHeight, ratioViewHeight;
    private OverScroller scroller;
    StickyNestedListener listener;
    /**
     * Height of the top view left visible above the tab in banner style, 48 dp by default; it
     * lowers the scroll limit and shortens the pager by the same amount.
     */
    int topMarginHeight;// get the visiable when banner on canvas
    /**
     * Starts in banner style, scrolled to the top, and not stuck to the tab.
     */
    boolean bannerStyle = true,suckedTop = true,suckedTab;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        topMarginHeight = Utility.dip2px(48);
    }

    public void setmTopMarginHeight(int topMarginHeight) {
        this.topMarginHeight = topMarginHeight;
    }

    public void setRatioViewHeight(int ratioViewHeight) {
        this.ratioViewHeight = ratioViewHeight;
    }

    /**
     * Flings from the current scrollY, bounded between 0 and topViewHeight; computeScroll then
     * drives each step through scrollTo, which in banner style clamps further to topViewHeight -
     * topMarginHeight.
     */
    public void fling(int velocityY) {
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_sticky_topview);
        pagerTab = findViewById(R.id.id_sticky_pager_tab);
        ratioView = findViewById(R.id.id_sticky_ratioview);
        View vp = findViewById(R.id.id_sticky_viewpager);
        // The layout must contain a ViewPager with this id, or inflation fails here. onMeasure and
        // onSizeChanged use topView and pagerTab without null checks, while ratioView may be
        // absent.
        if (!(vp instanceof ViewPager))throw new RuntimeException("id_stickynavlayout_viewpager show used by ViewPager !");
        viewPager = (ViewPager) vp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first child is measured with an unspecified height, so it takes its full natural
        // height instead of being squeezed to fit.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams pagerParams = viewPager.getLayoutParams();
        if(bannerStyle){
            // Example: measured height 1800, tab 120 and margin 144 give a pager of 1800 - 120 -
            // 144 = 1536 in banner style, or 1680 without the banner.
            pagerParams.height = getMeasuredHeight() - pagerTab.getMeasuredHeight()-topMarginHeight;
        }else {
            pagerParams.height = getMeasuredHeight() - pagerTab.getMeasuredHeight();
        }
        // The reported height is the top view plus tab plus pager, taller than the visible area,
        // which leaves room to scroll the top view away.
        setMeasuredDimension(getMeasuredWidth(), topView.getMeasuredHeight() + pagerTab.getMeasuredHeight() + viewPager.getMeasuredHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        topViewHeight = topView.getMeasuredHeight();
        if (ratioView != null)ratioViewHeight = ratioView.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        Log.e(TAG,"scrollTo"+y);
        // Targets below 0 clamp to 0. The sucked-top flag and callback are then updated on every
        // call, even when the state has not changed.
        if (y < 0) {
            y = 0;
        }
        suckedTop = y == 0;
        if (listener != null){
            listener.onSuckedTopListener(y == 0);
        }
        if (bannerStyle){
            // Example in banner style: topViewHeight 600 and margin 144 give a limit of 456, so a
            // target of 500 becomes 456 with suckedTab true.
            if (y >= topViewHeight - topMarginHeight) {
                y = topViewHeight - topMarginHeight;//总长 - 悬浮高度
                suckedTab = true;
            }else {
                suckedTab = false;
            }
        }else {
            if (y >= topViewHeight) {
                y = topViewHeight;
                suckedTab = true;
            }else {
                suckedTab = false;
            }
        }
        if (listener != null){
            listener.onSuckedTabListener(suckedTab);
        }
        int scrollY = getScrollY();
        Log.e(TAG,"getScrollY（）"+scrollY);
        // The ratio is reported only while the current scrollY is below the banner limit. It
        // divides the clamped target by ratioViewHeight - topMarginHeight; for example, 600 and
        // 144 with y 228 give 228 / 456 = 0.5.
        if (bannerStyle){
            if (scrollY < topViewHeight - topMarginHeight){
                if (listener != null){
                    listener.onScrollRatioListener(y/1.0f/(ratioViewHeight-topMarginHeight));
                }
            }
        }
        // The view moves only when the position actually changes, but the listeners above have
        // already been told in either case.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    /**
     * Called during drawing; each step scrolls to the scroller's current Y and invalidates to ask
     * for the next frame, until the fling finishes.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Asks for topViewHeight; in banner style scrollTo lowers this to topViewHeight -
     * topMarginHeight.
     */
    public void scroll2StickyNav() {
        scrollTo(0, topViewHeight);
    }

    /**
     * The top margin is applied only when switching out of banner style, but invalidate runs on
     * every call.
     */
    public void setStyleWithoutBanner(){
        if (bannerStyle){
            setMargin(topMarginHeight);
            bannerStyle = false;
        }
        invalidate();
    }

    /**
     * Always resets the top margin to 0 and switches back to banner style.
     */
    public void setStyleWithBanner(){
        setMargin(0);
        bannerStyle = true;
        invalidate();
    }

    public boolean isBannerStyle(){
        return bannerStyle;
    }

    /**
     * The parent must use FrameLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void setMargin(int topMargin){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)getLayoutParams();
        layoutParams.topMargin = topMargin;
        setLayoutParams(layoutParams);
    }

    public boolean isSuckedTop(){
        return suckedTop;
    }

    public interface StickyNestedListener{
        void onScrollRatioListener(float ratio);
        void onSuckedTopListener(boolean suck);
        void onSuckedTabListener(boolean suck);
    }

    public void addStickyNestedListener(StickyNestedListener listener) {
        this.listener = listener;
    }


    /**
     * Y轴方向 ScrollState
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        Log.e(TAG, "onStartNestedScroll");
        // While the tab is stuck and the target RecyclerView can still scroll up, this layout
        // declines the nested scroll so the list handles it alone. Otherwise it accepts any scroll
        // that has a vertical axis.
        if (suckedTab && target instanceof RecyclerView && target.canScrollVertically(-1)){//如果Rv的recyclerView可以继续滚动，上层不消耗，让recyclerView处理;
            return false;
        }
        boolean res = ((nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL)
                != 0);
        L.e(TAG, "onStartNestedScroll :" + res);
        return res;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        Log.e(TAG, "onNestedScrollAccepted");
    }

    @Override
    public void onStopNestedScroll(View target) {
        Log.e(TAG, "onStopNestedScroll");
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.e(TAG, "onNestedScroll");
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // hiddenTop: the content is pushed up while the top view is not fully scrolled away.
        // showTop: the content is pulled down while this layout is scrolled and the target is
        // already at its own top. Example: dy 30, scrollY 200 and topViewHeight 600 give
        // hiddenTop, and scrollBy then asks scrollTo for 230.
        boolean hiddenTop = dy > 0 && getScrollY() < topViewHeight;//往上被动滚动的时候即 scrollY>0 ,如果banner上状态 那么就要消耗探测Y轴
        boolean showTop = dy < 0 && getScrollY() > 0 // 往下被动滚动的时候即 scrollY<0,如果recylerView在上状态，那么就要探测Y轴滚动，注意，recylerView要完全在顶端。
                && !ViewCompat.canScrollVertically(target, -1);
        Log.e(TAG, "onNestedPreScroll " + ",hiddenTop :" + hiddenTop
                + " ,showTop:" + showTop);

        // scrollBy runs before the consumption check, so suckedTab already reflects the new
        // position. Example in banner style with limit 456: scrollY 440 and dy 30 clamp to 456 and
        // set suckedTab, so 0 is consumed and the child also scrolls the full 30.
        if (hiddenTop || showTop) {//被动往上滚动
            scrollBy(0, dy);
            // 未吸附到tab时由本层消耗Y轴滚动，吸附后交给子view处理
            if (!suckedTab){
                consumed[1] = dy;
            }else {
                consumed[1] = 0;
            }
        }
    }

    /**
     * ***********************
     * recyclerView Fling
     * *************
     */

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Returning false lets the child always fling first.
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Once scrollY has reached topViewHeight, the fling is left to the child. Otherwise this
        // layout flings itself with the child's velocity and reports the fling as consumed.
        if (getScrollY() >= topViewHeight) return false;
        fling((int) velocityY);
        return true;
    }

    @Override
    public int getNestedScrollAxes() {
        Log.e(TAG, "getNestedScrollAxes");
        // Returns 0 whatever axes were accepted in onStartNestedScroll.
        return 0;
    }
}
