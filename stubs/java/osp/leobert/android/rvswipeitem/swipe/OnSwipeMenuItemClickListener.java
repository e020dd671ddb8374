// Stand-in for the swipe-menu library (osp.leobert.android.rvswipeitem), which no package
// registry serves: told when an item of a row's swipe menu is tapped.
package osp.leobert.android.rvswipeitem.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
