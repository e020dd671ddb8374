/*
 * Shows a ranking screen with three tabs. Each tab is a MotorStyleSubRankListFragment created
 * lazily with index 0, 1 or 2 and hosted in a ViewPager. The tab facade is given the three
 * CheckedTextViews. A tab click moves the pager and logs a tracking event carrying the tab's
 * label. initView reads the starting position from the arguments, selects that tab and jumps the
 * pager there without animation. The adapter and selectFragment hand out the same lazy instances,
 * so each page is built at most once per instance of this fragment.
 */
package com.ralrarix.motorfans.modules.ranking.style

import android.annotation.SuppressLint
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenderen.android.framework.DataBindingFragment
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter
import com.ralrarix.motorfans.databinding.RankingFgMotorStyleBinding
import com.ralrarix.motorfans.modules.carbarn.hot.RankingListPagerAdapter
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import com.ralrarix.motorfans.modules.log.MotorLogManager
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * 摩托车榜单详情
 *
 * A_40154002761 TAB标签点击埋点
 */
class MotorStyleRankListFragment : DataBindingFragment<RankingFgMotorStyleBinding>() {

    private val defaultCondition: IdConditionWrapper =
        IdConditionWrapper.goodType(0, "全部车型")

    private val conditionSparseArray: SparseArray<IdConditionWrapper> = SparseArray()
    /**
     * Labels in tab order. An index here matches the pager position and is sent as the tracking
     * tag.
     */
    val texts: List<String> = listOf("人气", "询价", "口碑")

    /**
     * Built on first access from the adapter or from selectFragment, then reused.
     */
    private val popularFragmentLazy = lazy {
        MotorStyleSubRankListFragment.newInstance(0)
    }
    private val askPriceFragmentLazy = lazy {
        MotorStyleSubRankListFragment.newInstance(1)
    }
    private val scoreFragmentLazy = lazy {
        MotorStyleSubRankListFragment.newInstance(2)
    }

    companion object {
        fun newInstance(): Fragment {
            return MotorStyleRankListFragment()
        }
    }

    /**
     * Maps 0 to popular and 1 to ask price. Any other value, including negative ones or 3 and
     * above, falls to score, the same rule getItem uses.
     */
    private fun selectFragment(position: Int): Contract.Child {
        return when (position) {
            0 -> {
                popularFragment
            }
            1 -> {
                askPriceFragment
            }
            else -> {
                scoreFragment
            }
        }
    }

    private val popularFragment: MotorStyleSubRankListFragment
        get() = popularFragmentLazy.value
    private val askPriceFragment: MotorStyleSubRankListFragment
        get() = askPriceFragmentLazy.value
    private val scoreFragment: MotorStyleSubRankListFragment
        get() = scoreFragmentLazy.value

    private val tabFacade = MotorStyleRankingPageTabFacade(object :
        MotorStyleRankingPageTabFacade.OnTabSelectListener {

        // Moves the pager with animation. An index outside texts logs an empty tag.
        override fun onTabSelected(index: Int, view: View) {
            binding?.viewPager?.setCurrentItem(index)
            MotorLogManager.track(
                "A_40154002761",
                Pair("tag", texts.getOrNull(index).orEmpty())
            )
        }

        // Tapping the tab that is already selected does nothing.
        override fun onTabReSelected(index: Int, view: View) {

        }
    })

    override fun setContentViewId(): Int {
        return R.layout.ranking_fg_motor_style
    }

    override fun initPresenter() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The position is read before the pager is set up but applied only after the tabs are
        // initialized.
        val position = RankingListPagerAdapter.parseSubTabPosition(arguments, 3)
        RankingListPagerAdapter.parseSubTabType(arguments)
        binding?.viewPager?.adapter =
            TabPagerAdapter(childFragmentManager)
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild the sub-lists.
        binding?.viewPager?.offscreenPageLimit = 3

        binding?.apply {
            // The tab views are passed in the same order as texts and the pager positions, so
            // index n means the same tab everywhere.
            tabFacade.init(
                0,
                listOf<CheckedTextView>(
                    tabPopular,
                    tabAskPrice,
                    tabScore
                )
            )
        }
        // Marks the tab first, then jumps the pager without animation, so both start on the same
        // position.
        tabFacade.setSelectedPage(position)
        binding?.viewPager?.setCurrentItem(position, false)
    }

    override fun bindBuryPointContext() {

    }

    override fun createBuryPointContext(): BuryPointContextWrapper {
        return BuryPointContextWrapper.createDefault()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun getIntentInfo() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TabPagerAdapter(fm: FragmentManager) :
        BaseFragmentPagerAdapter(fm) {

        /**
         * Returns the shared lazy instances; any position past 1 goes to the score page.
         */
        override fun getItem(position: Int): Fragment {

            return when (position) {
                0 -> popularFragment
                1 -> askPriceFragment
                else -> scoreFragment
            }
        }

        override fun getCount(): Int {
            // Must match the three tab views and the three labels in texts.
            return 3
        }
    }

}
