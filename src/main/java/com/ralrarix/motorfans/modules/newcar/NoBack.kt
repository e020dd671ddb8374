/*
 * A variant of NewMotorSaleStubFragment that hides the back icon and returns false from
 * callActivityFinishIfNecessary. Because the page annotation turns autoReport off, it reports the
 * page to PagerChainTracker itself on the first visibility and on every later one.
 */
package com.ralrarix.motorfans.modules.newcar

import com.ralrarix.motorfans.common.utils.gone
import osp.leobert.android.tracker.pager.ITrackedPager
import osp.leobert.android.tracker.pager.PagerChainTracker
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(
        pagerPoint = "P_40317",
        autoReport = false,
        whenFragment = TrackedPager.FragmentStrategy.REPLACE_ACTIVITY
)
class NoBack : NewMotorSaleStubFragment(), ITrackedPager.FragmentInViewPager {
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        PagerChainTracker.manualReport()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        PagerChainTracker.manualReport()
    }

    override fun initView() {
        super.initView()
        // binding and icBack are both nullable, so the icon is hidden only when both are present.
        binding?.icBack?.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun callActivityFinishIfNecessary(): Boolean {
        return false
    }
}
