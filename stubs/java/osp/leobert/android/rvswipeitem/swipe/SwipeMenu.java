// Stand-in for the swipe-menu library (osp.leobert.android.rvswipeitem), which no package
// registry serves: the items of one side's swipe menu and how they are laid out.
package osp.leobert.android.rvswipeitem.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private int orientation;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
