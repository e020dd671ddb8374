package com.ralrarix.motorfans.modules.carbarn.hot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter

/**
 * The pages of a ranking: one ranking per motor type (or origin), titled by it; pageTypes picks the
 * ranking (0 popular models, 1 best scored models, 2 brands by origin).
 */
class HotMotorsViewPagerAdapter(fm: FragmentManager,
                                private val pagers: List<HotMotorPager>) : BaseFragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val pager = pagers[position]
        return MotorRankListFragment.newInstance(pager.motorType, pager.title, pager.pageTypes)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagers[position].title
    }

    override fun getCount(): Int {
        return pagers.size
    }

    /** One page: its title, the motor type (or origin) it lists ("" all) and the kind of hot list. */
    class HotMotorPager(val title: String, val motorType: String, val pageTypes: Int)
}
