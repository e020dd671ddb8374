// Stand-in for the swipe-menu library (osp.leobert.android.rvswipeitem), which no package
// registry serves: what an adapter needs to give its rows swipe menus: the creator of the menus and the
// listener for their items.
package osp.leobert.android.rvswipeitem.swipe;

public class SwipeMenuAdapterHelper {
    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    public OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }
}
