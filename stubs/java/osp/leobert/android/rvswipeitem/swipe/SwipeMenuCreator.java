// Stand-in for the swipe-menu library (osp.leobert.android.rvswipeitem), which no package
// registry serves: fills the left and right swipe menus of a row of the given view type.
package osp.leobert.android.rvswipeitem.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
