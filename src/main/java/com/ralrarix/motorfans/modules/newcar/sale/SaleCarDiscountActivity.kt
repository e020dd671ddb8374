/*
 * Shows a two-tab pager of discounted new cars. The tabs use the sale type keys "2" and "1", and
 * each page is a NcSubListWithShopFragment built with the agency, brand id and goods id read from
 * the launching intent. The start helpers write those extras, and the lazy properties read them on
 * first use in initView. initView links the pager to the sliding tab layout, opens the tab whose
 * key equals EXTRA_TAB, and logs a tracking event with the shop id on each later page change.
 * switchTabIndex, from HostActivity, jumps to a position without animation.
 */
package com.ralrarix.motorfans.modules.newcar.sale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.zenderen.android.framework.CommonActivity
import com.flyco.tablayout.MotorSlidingTabLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.BaseFragmentPagerAdapter
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.newcar.NewMotorSaleStubFragment
import com.ralrarix.motorfans.modules.newcar.sub.NcSubListWithShopFragment

/**
 * Description: 新车降价 列表
 */
class SaleCarDiscountActivity : CommonActivity(), HostActivity {

    /**
     * Intent extra keys shared by the start overloads and the lazy readers below.
     */
    companion object {
        const val EXTRA_TAB = "extra_tab"
        const val EXTRA_AGENCY = "extra_agency"
        const val EXTRA_BRAND = "extra_brand_id"
        const val EXTRA_GOODS = "extra_goods_id"

        fun start(context: Context) {
            val p = Intent(context, SaleCarDiscountActivity::class.java)
            context.startActivity(p)
        }

        /**
         * 调转到新车降价列表
         * @param type 降价类型
         * @param agency 商户
         */
        fun start(context: Context, @SaleRequestType type: String, agency: Agency) {
            val p = Intent(context, SaleCarDiscountActivity::class.java)
            p.putExtra(EXTRA_TAB, type)
            p.putExtra(EXTRA_AGENCY, agency)
            context.startActivity(p)
        }

        /**
         * A null type becomes "2", which is the key of the first tab.
         */
        fun start(context: Context, @SaleRequestType type: String?, brandId: String?, goodsId: String?) {
            val p = Intent(context, SaleCarDiscountActivity::class.java)
            p.putExtra(EXTRA_TAB, type ?: "2")
            p.putExtra(EXTRA_BRAND, brandId)
            p.putExtra(EXTRA_GOODS, goodsId)
            context.startActivity(p)
        }
    }

    private var tabLayout: MotorSlidingTabLayout? = null
    /**
     * Without extras this is "", which matches no tab key, so initView stays on position 0.
     */
    private val tab: String by lazy { intent.extras?.getString(EXTRA_TAB, "") ?: "" }
    /**
     * This is null when the activity was opened by an overload that does not put an agency.
     */
    val agency: Agency? by lazy { intent.getParcelableExtra<Agency>(EXTRA_AGENCY) }
    val brandId: String? by lazy { intent.getStringExtra(EXTRA_BRAND) }
    val goodsId: String? by lazy { intent.getStringExtra(EXTRA_GOODS) }

    var mViewPager: ViewPager? = null
    var mBackIv: ImageView? = null

    override fun setContentViewId(): Int = R.layout.nc_discount_layout

    override fun initListener() {
        mBackIv?.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initPresenter() {
    }

    override fun initView() {
        tabLayout = findViewById(com.ralrarix.mtvideo.R.id.tab_layout)
        mBackIv = findViewById(R.id.iv_cus_back)
        mViewPager = findViewById(R.id.view_pager)

        val tabs = arrayListOf(
                NewMotorSaleStubFragment.Info("哈罗补贴", "2"),
                NewMotorSaleStubFragment.Info("一口价", "1"))

        val adapter = SubPagerAdapter(supportFragmentManager, tabs, agency, brandId, goodsId)

        mViewPager?.adapter = adapter
        // 避免销毁 fragment
        mViewPager?.offscreenPageLimit = adapter.count - 1
        tabLayout?.setViewPager(mViewPager)
        // If no key matches, index stays 0. If two keys were equal, the last match would win.
        var index = 0
        tabs.forEachIndexed { i, info ->
            if (info.key == tab) {
                index = i
            }
        }
        mViewPager?.currentItem = index
        // The listener is added after currentItem is set, so the initial selection is not tracked.
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // If agency is null, the nullable toString yields the text "null" as the shop id.
                val param = arrayOf(Pair.create("shop_id", agency?.shopId.toString()))
                // Position 0 is the "2" tab and any other position is the "1" tab.
                if (position == 0) {
                    MotorLogManager.track("A_40071002384", param)
                } else {
                    MotorLogManager.track("A_40071002893", param)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
        })
    }

    class SubPagerAdapter(val fm: FragmentManager,
                          val data: List<NewMotorSaleStubFragment.Info>,
                          val agency: Agency?,
                          val brandId: String?,
                          val goodsId: String?)
        : BaseFragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            // A position outside the list falls back to an empty key instead of throwing.
            val info = data.getOrNull(position) ?: NewMotorSaleStubFragment.Info("", "")
            return NcSubListWithShopFragment.newInstance(info.key ?: "", agency, brandId, goodsId)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return data.getOrNull(position)?.name ?: ""
        }

    }

    /**
     * This still fires onPageSelected, and so the tracking, whenever the page actually changes.
     */
    override fun switchTabIndex(pos: Int) {
        mViewPager?.setCurrentItem(pos, false);
    }

}
