/*
 * Supplies a ViewPager2 with one comment fragment per detail bean, building each page from the
 * bean at the same position in fragmentList.
 */
package com.ralrarix.motorfans.modules.detail.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralrarix.motorfans.modules.detail.video.bean.SmallVideoDetailBean

class SmallVideoChildViewPagerAdapter constructor(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Page count and page contents both read this list directly, so its order sets the page order.
     */
    var fragmentList: MutableList<SmallVideoDetailBean> = mutableListOf()

    override fun getItemCount(): Int = this.fragmentList.size

    override fun createFragment(position: Int): Fragment = SmallVideoCommentFragment.newInstance(this.fragmentList[position])
}
