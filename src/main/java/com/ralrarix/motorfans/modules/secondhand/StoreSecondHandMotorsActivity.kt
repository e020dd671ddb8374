/*
 * The intent extras supply the dealer's id and name, read in getIntentInfo before initView uses
 * them. initView builds one MotorSecondHandListFragment per type with the shop id and the cached
 * city and province, then puts them in a ViewPager linked to a SlidingTabLayout. The tab titles
 * stay index-aligned with the pages.
 */
package com.ralrarix.motorfans.modules.secondhand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.second.MotorSecondHandListFragment
import com.ralrarix.motorfans.util.LocationManager
import com.ralrarix.motorfans.view.bar.BarStyle4

/**
 * A dealer's used motorcycles: those in the user's city and those in other cities, one tab each
 * (the dealer page's "used motors" entry).
 */
class StoreSecondHandMotorsActivity : CommonActivity() {

    companion object {
        private const val EXTRA_SHOP_ID = "extra_shop_id"
        private const val EXTRA_SHOP_NAME = "extra_shop_name"

        /* The list page's types (MotorSecondHandListFragment): same city, other cities. */
        private const val TYPE_LOCAL = 1
        private const val TYPE_OTHER = 2

        /**
         * A null context starts nothing.
         */
        @JvmStatic
        fun launch(context: Context?, shopId: String, shopName: String?) {
            context?.startActivity(Intent(context, StoreSecondHandMotorsActivity::class.java)
                    .putExtra(EXTRA_SHOP_ID, shopId)
                    .putExtra(EXTRA_SHOP_NAME, shopName))
        }
    }

    private var shopId: String = ""
    private var shopName: String = ""

    override fun setContentViewId(): Int = R.layout.activity_store_second_hand_motors

    override fun getIntentInfo() {
        // Missing extras become empty strings, so the rest of the screen never sees null.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID) ?: ""
        shopName = intent.getStringExtra(EXTRA_SHOP_NAME) ?: ""
    }

    override fun initView() {
        findViewById<BarStyle4>(R.id.title_bar)
                .displayLeft(R.drawable.ic_back) { finish() }
                .setTitle(if (shopName.isEmpty()) getString(R.string.store_second_hand_title) else shopName)
        // The list pages are filtered by the last cached city and province; a null value is passed
        // as an empty string.
        val cache = LocationManager.getInstance().locationCache
        val pages = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        // Pages are built in this fixed order, local first, so the tab order matches the titles.
        listOf(TYPE_LOCAL to getString(R.string.store_second_hand_local),
                TYPE_OTHER to getString(R.string.store_second_hand_other)).forEach { (type, title) ->
            pages.add(MotorSecondHandListFragment.newInstance(type, shopId, cache.cityName ?: "", cache.province ?: "", null))
            titles.add(title)
        }
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state.
        viewPager.adapter = Pages(supportFragmentManager, pages, titles)
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(viewPager)
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Serves the prebuilt fragments and their titles by index; both lists must be the same length.
     */
    private class Pages(fm: FragmentManager, private val pages: List<Fragment>, private val titles: List<String>) :
            FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }
}
