// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: marks an activity or fragment as a page of the page chain, with its page point.
package osp.leobert.android.tracker.pager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TrackedPager {
    String pagerPoint();

    /** Left out of the chain. */
    boolean ignore() default false;

    /** Reported each time it shows; otherwise only by PagerChainTracker.manualReport. */
    boolean autoReport() default true;

    /** How a fragment page stands in the chain. */
    FragmentStrategy whenFragment() default FragmentStrategy.IGNORE;

    enum FragmentStrategy {
        /** The fragment is no page of its own. */
        IGNORE,
        /** The fragment is a page after its activity's page. */
        ALONE,
        /** The fragment's page takes the place of its activity's page. */
        REPLACE_ACTIVITY
    }
}
