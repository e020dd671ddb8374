/*
 * Shows the mall order list inside a host screen: a toolbar above a ViewPager of five
 * OrderListFragment pages linked to a tab strip. onAttach keeps the host as Contract.Parent when
 * the host implements it, and the toolbar back button forwards to it. initView builds the tabs
 * once the binding exists. initListener logs a tracking event with the page title each time the
 * user picks a page.
 */
package com.ralrarix.motorfans.modules.mall.order

import android.content.Context
import android.util.Pair
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenderen.android.framework.DataBindingFragment
import com.flyco.tablayout.adapter.DefaultTabAdapter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter
import com.ralrarix.motorfans.databinding.ActivityMallOrderListBinding
import com.ralrarix.motorfans.modules.log.MotorLogManager
import osp.leobert.android.tracker.BuryPointContextWrapper

class MallOrdersFragment : DataBindingFragment<ActivityMallOrderListBinding>() {

    /**
     * Set only in onAttach, and only when the host implements Contract.Parent; otherwise it stays
     * null and the back button does nothing.
     */
    private var parent: Contract.Parent? = null

    companion object {
        fun newInstance(): MallOrdersFragment {
            return MallOrdersFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parent = (context as? Contract.Parent)
    }

    override fun bindBuryPointContext() {

    }

    override fun initPresenter() {
    }

    override fun getIntentInfo() {
    }

    override fun initData() {
    }

    /**
     * Titles and fragments are added in lockstep, so index i in each list is the same page; the
     * status argument is null for the first page, then 1 to 4.
     */
    private fun initTabs() {
        val titles = ArrayList<String>()
        val orderListFragments = ArrayList<OrderListFragment>()
        titles.add("全部")
        orderListFragments.add(OrderListFragment.newInstance(null))
        titles.add("待结算")
        orderListFragments.add(OrderListFragment.newInstance(1))
        titles.add("已结算")
        orderListFragments.add(OrderListFragment.newInstance(2))
        titles.add("失效")
        orderListFragments.add(OrderListFragment.newInstance(3))
        titles.add("维权")
        orderListFragments.add(OrderListFragment.newInstance(4))

        binding?.viewpager?.run {
            // Uses childFragmentManager because the pages are nested inside this fragment.
            adapter = GeneralFragmentPagerAdapter(childFragmentManager, orderListFragments, titles)
            // A limit equal to the page count (5) keeps every page alive, so moving between tabs
            // does not rebuild any list.
            offscreenPageLimit = titles.size
        }

        binding?.tabLayout?.run {
            setTabViewAdapter(DefaultTabAdapter())
            // Runs after the pager block so the pager already has its adapter and titles when the
            // tab strip attaches.
            setViewPager(binding?.viewpager)
            setCurrentTab(0, false)
            onPageSelected(0)
            updateTabStyles()
            scrollTo(0, 0)
        }
    }

    override fun initView() {
        binding?.toolBar?.run {
            setTitle("商城订单")
            displayLeft(R.drawable.ic_back, View.OnClickListener {
                this@MallOrdersFragment.parent?.onBackPressed()
            })
        }
        // tab
        initTabs()
    }

    override fun initListener() {
        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // The tag is the selected page's title from the adapter, for example the first
                // title at position 0; it becomes an empty string if the binding, adapter or title
                // is null.
                MotorLogManager.track("A_SC0437002572",
                        Pair.create("tag", binding?.viewpager?.adapter?.getPageTitle(position)?.toString()
                                ?: ""))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    override fun createBuryPointContext(): BuryPointContextWrapper {
        return BuryPointContextWrapper.createDefault()
    }

    override fun setContentViewId(): Int = R.layout.activity_mall_order_list

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
