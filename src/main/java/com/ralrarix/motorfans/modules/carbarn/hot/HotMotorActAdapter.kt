/*
 * Supplies one HotMotorFragment per Pager entry to a fragment pager. Each entry's title labels its
 * tab, and the entry's pageTypes and title are passed to the fragment factory.
 */
package com.ralrarix.motorfans.modules.carbarn.hot

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter

class HotMotorActAdapter(fm: FragmentManager,
                         private val pagers: List<Pager>) : BaseFragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // A new fragment is built on each call, and position must be in 0 until pagers.size.
        return HotMotorFragment.newInstance(pagers[position].pageTypes, pagers[position].title)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pagers[position].title
    }

    override fun getCount(): Int {
        return pagers.size
    }

    /**
     * Returns the same list the adapter was given.
     */
    fun getData(): List<Pager> {
        return pagers;
    }

    class Pager(val title: String, val pageTypes: Int)
}
