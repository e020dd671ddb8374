// Stand-in for the swipe-menu library (osp.leobert.android.rvswipeitem), which no package
// registry serves: a row whose swipe menu can be closed.
package osp.leobert.android.rvswipeitem.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
