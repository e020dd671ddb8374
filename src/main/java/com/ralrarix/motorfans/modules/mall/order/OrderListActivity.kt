/*
 * Opens the order list as a standalone screen, reached either through the router path /mall/order,
 * which runs the login interceptor first, or through launch(). It builds the same five pages and
 * titles as MallOrdersFragment, but hosts them with the activity's own fragment manager and titles
 * the toolbar differently. The back button calls the activity's own onBackPressed. Unlike the
 * fragment, it logs no per-tab selection event; the TrackedPager annotation marks the page for the
 * tracker.
 */
package com.ralrarix.motorfans.modules.mall.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenderen.android.framework.DataBindingActivity
import com.flyco.tablayout.adapter.DefaultTabAdapter
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter
import com.ralrarix.motorfans.databinding.ActivityMallOrderListBinding
import com.ralrarix.motorfans.login.interceptor.LoginWithoutTargetInterceptor
import com.sankuai.waimai.router.annotation.RouterUri
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(autoReport = true, pagerPoint = "P_SC0437")
@RouterUri(
        path = ["/mall/order"],
        exported = true, interceptors = [LoginWithoutTargetInterceptor::class])
class OrderListActivity : DataBindingActivity<ActivityMallOrderListBinding>() {

    companion object {
        /**
         * Starts the activity directly rather than through the router, so the interceptor declared
         * on the class does not run on this path.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, OrderListActivity::class.java))
        }
    }

    override fun bindBuryPointContext() {

    }

    override fun initPresenter() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Same page order as MallOrdersFragment: null for the first page, then statuses 1 to 4, with
     * each title at the same index as its fragment.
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
            // Uses supportFragmentManager because the pages belong directly to the activity.
            adapter = GeneralFragmentPagerAdapter(supportFragmentManager, orderListFragments, titles)
            // Keeps all five pages in memory, so switching tabs never recreates a list.
            offscreenPageLimit = titles.size
        }

        binding?.tabLayout?.run {
            setTabViewAdapter(DefaultTabAdapter())
            setViewPager(binding?.viewpager)
            setCurrentTab(0, false)
            onPageSelected(0)
            updateTabStyles()
            scrollTo(0, 0)
        }
    }

    override fun initView() {
        binding?.toolBar?.run {
            setTitle("我的订单")
            displayLeft(R.drawable.ic_back, View.OnClickListener {
                onBackPressed()
            })
        }

        // tab
        initTabs()
    }

    /**
     * Left empty, so selecting a page here logs nothing, unlike in MallOrdersFragment.
     */
    override fun initListener() {

    }

    override fun setContentViewId(): Int = R.layout.activity_mall_order_list

    override fun createBuryPointContext(): BuryPointContextWrapper {
        return BuryPointContextWrapper.createDefault()
    }
}
