/*
 * Shows a tabbed view pager of hot-motor lists whose tab set and instruction text depend on
 * pageTypes. newInstance stores pageTypes in the arguments, getIntentInfo reads it back, and
 * initView uses it to choose the pager list and text. The lazy lists read pageTypes only on first
 * access, so the arguments must be read before initView runs. Tab selections are logged under an
 * event name chosen by the same pageTypes, with the tab's label as the tag.
 */
package com.ralrarix.motorfans.modules.carbarn.hot

import android.os.Bundle
import android.util.Pair

import com.zenderen.android.framework.BaseSimpleFragment
import com.google.android.material.tabs.TabLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.DateUtils
import com.ralrarix.motorfans.modules.carbarn.HomeMotorBarnFragment
import com.ralrarix.motorfans.modules.log.MotorLogManager

import kotlinx.android.synthetic.main.activity_list_motor_hot.*

/**
 * 热门车型
 */
class HotMotorFragment(var pageTypes: Int, var title:String) : BaseSimpleFragment() {

    // No-argument constructor for when the system recreates the fragment. pageTypes starts at 0
    // and title starts empty, and only pageTypes is later restored from the arguments.
    constructor() : this(0, "")

    companion object {
        private const val EXTRA_MOTOR_TYPE = "extra_str_motor_type"

        // Only pageTypes goes into the bundle, and title reaches the fragment only through the
        // constructor.
        fun newInstance(pageTypes:Int, title:String): BaseSimpleFragment {
            val fragment = HotMotorFragment(pageTypes, title)
            val bundle = Bundle()
            bundle.putInt(EXTRA_MOTOR_TYPE, pageTypes)
            fragment.arguments = bundle
            return fragment
        }
    }

    // The lists are built on first use, after pageTypes has been restored from the arguments,
    // so every pager carries this fragment's pageTypes.
    private val categoryPagers by lazy { listOf(
            HotMotorsViewPagerAdapter.HotMotorPager("全部","", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("街车","8", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("跑车","9", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("踏板","3", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("太子","4", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("拉力","11", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("复古","13", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("旅行","10", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("三轮","12", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("弯梁","2", pageTypes)
    ) }

    // These three tabs are used only for PAGE_ORIGIN and are built lazily for the same reason as
    // categoryPagers.
    private val originPagers by lazy { listOf(
            HotMotorsViewPagerAdapter.HotMotorPager("进口","3", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("合资","2", pageTypes),
            HotMotorsViewPagerAdapter.HotMotorPager("国产","1", pageTypes)
    ) }

    override fun setContentViewId(): Int {
        return R.layout.activity_list_motor_hot
    }

    override fun getIntentInfo() {
        // When the key is missing, the constructor value stays as the default. When arguments is
        // null, pageTypes is left unchanged.
        arguments?.let { pageTypes = it.getInt(EXTRA_MOTOR_TYPE, pageTypes) }
    }

    override fun initData() {}

    override fun initView() {
        hot_motors_viewpager.setAllowUserScrollable(false)
        // A pageTypes value that matches no branch leaves the pager without an adapter and the
        // instruction text unset.
        when (pageTypes) {
            // The weekly and origin texts both embed the date returned by
            // DateUtils.getLastSunday() at the time the view is built.
            HomeMotorBarnFragment.PAGE_WEEK -> setupPages(categoryPagers, "每周最后一天重置榜单（更新于：${DateUtils.getLastSunday()}）")
            HomeMotorBarnFragment.PAGE_DAY -> setupPages(categoryPagers, "每天更新榜单（昨日榜单）")
            HomeMotorBarnFragment.PAGE_ORIGIN -> setupPages(originPagers, "每周最后一天重置榜单（更新于：${DateUtils.getLastSunday()}）")
        }
    }

    private fun setupPages(list: List<HotMotorsViewPagerAdapter.HotMotorPager>, text: String) {
        val adapter = HotMotorsViewPagerAdapter(childFragmentManager, list)
        // The limit equals the tab count, so with the ten category tabs every page stays alive
        // once it has been created, instead of being rebuilt when the user returns to it.
        hot_motors_viewpager.offscreenPageLimit = list.size
        hot_motors_viewpager.adapter = adapter
        // This call comes after the adapter is set, so the tabs are filled from the adapter's page
        // titles.
        hot_motors_tabs.setupWithViewPager(hot_motors_viewpager)
        tvInstructions.text = text
    }

    override fun initListener() {
        hot_motors_tabs
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // Each page type logs under its own event name, and the tag is the
                            // selected tab's label. Unmatched pageTypes log nothing, and a null
                            // tab is ignored.
                            when(pageTypes){
                                HomeMotorBarnFragment.PAGE_WEEK ->{
                                    MotorLogManager.track("A_40154000869",
                                            Pair.create("tag", "${it.text}"))
                                }
                                HomeMotorBarnFragment.PAGE_DAY ->{
                                    MotorLogManager.track("A_40154001480",
                                            Pair.create("tag", "${it.text}"))
                                }
                                HomeMotorBarnFragment.PAGE_ORIGIN ->{
                                    MotorLogManager.track("A_40154001482",
                                            Pair.create("tag", "${it.text}"))
                                }
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                })
    }

    // This override only defers to the base class.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
