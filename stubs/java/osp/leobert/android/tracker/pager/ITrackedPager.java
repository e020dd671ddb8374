// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: kinds of tracked pages.
package osp.leobert.android.tracker.pager;

public interface ITrackedPager {
    /**
     * A fragment page inside a ViewPager: it counts as shown while it is resumed.
     */
    interface FragmentInViewPager extends ITrackedPager {
    }
}
