/*
 * The fragment first looks up its views, then builds the presenter, one sale list per tab and the
 * filter drawer, and asks the presenter for its first load. onDataSetMounted ties the presenter's
 * sections to their view-holder creators and the RecyclerView. As host of the lists, it keeps
 * their place and keyword listeners and the refresh handler of the list in front, and passes each
 * change on to them. Every place lookup goes through Lbs with LOCATION_TYPE, so the city label,
 * the drawer and the pages it opens all use the same place.
 */
package com.ralrarix.motorfans.modules.newcar

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.Router
import com.zenderen.android.framework.CommonFragment
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.ad.vh.AdBannerListItemInteract
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVHCreator
import com.ralrarix.motorfans.business.ad.vh.AdBannerListVO2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.base.Lbs
import com.ralrarix.motorfans.modules.carbarn.home.vh.BrandListVHCreator
import com.ralrarix.motorfans.modules.carbarn.home.vh.BrandListVo
import com.ralrarix.motorfans.modules.home.top.entity.HomeTopItem
import com.ralrarix.motorfans.modules.home.vh.IndexKingVH2
import com.ralrarix.motorfans.modules.home.vo.IndexTopicKingVoImpl
import com.ralrarix.motorfans.modules.carbarn.sale.brand.SaleBrandRelatedActivity
import com.ralrarix.motorfans.modules.carbarn.sale.search.SaleSearchActivity
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.newcar.drawer.NcDrawerPresenter
import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet
import com.ralrarix.motorfans.modules.newcar.sub.NcSubListFragment
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodVO2
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodsItemInteract
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodsVHCreator
import com.ralrarix.motorfans.modules.newcar.widget.NcRecommendGoodsVO2
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The new-motor sale page ("/new-car/home"): shortcuts, the ad banner, recommended brands and the
 * two recommended-car cards (subsidised and fixed-price) of the user's place, then the sale lists
 * (tabs "2" subsidised, "1" fixed price: NcSubListFragment) with their filter drawer, with pull to
 * refresh. The place is the one chosen for the new-car sale (type "1"), else the located one; when
 * it has changed on return to the page, every section and list loads again.
 */
open class NewMotorSaleStubFragment : CommonFragment(), Contract.View, Contract.HostFragment {

    /** A tab of the sale lists: its title and its list type (see SaleRequestType). */
    data class Info(val name: String?, val key: String?)

    /**
     * Created in initView and destroyed in onDestroy; it is null before initView, which is why
     * every call on it is null-safe.
     */
    private var presenter: Contract.Presenter? = null

    override var ptr: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var cityTV: TextView? = null
    private var searchTV: TextView? = null

    /** The page's views that a subclass changes (the back icon; NoBack hides it). */
    class Views(val icBack: ImageView)

    /**
     * Set in butterKnife2FindViewById; a subclass reads it after that to change the back icon.
     */
    protected var binding: Views? = null

    /**
     * Filled by the sale lists. Each registration returns a Disposable that removes that listener
     * again.
     */
    private val locationListeners = mutableListOf<(ChooseAddressVO2Impl, ChooseAddressVO2Impl) -> Unit>()
    /**
     * Has no way to remove a listener, so listeners stay for the fragment's whole life.
     */
    private val keywordListeners = mutableListOf<(String) -> Unit>()
    /**
     * Only the last handler set is kept, and it runs after composeFresh on each pull to refresh.
     */
    private var refreshHandler: (() -> Unit)? = null
    private var appBar: AppBarLayout? = null
    private var pager: ViewPager? = null
    private var subLists: List<NcSubListFragment> = emptyList()
    private var drawerPresenter: NcDrawerPresenter? = null
    /**
     * City name last delivered through useLocation; onResume compares it with the current place to
     * spot a change made on another page.
     */
    private var shownCity: String? = null
    /**
     * Makes the first onResume return early, so only later resumes check for a place change.
     */
    private var resumedOnce = false

    override fun setContentViewId(): Int = R.layout.nc_fragment_new_motor_sale_stub

    override fun butterKnife2FindViewById() {
        ptr = rootView.findViewById(R.id.nc_new_motor_sale_ptr)
        recyclerView = rootView.findViewById(R.id.nc_new_motor_sale_rv)
        cityTV = rootView.findViewById(R.id.nc_new_motor_sale_city)
        val back = rootView.findViewById<ImageView>(R.id.nc_new_motor_sale_back)
        binding = Views(back)
        // Whether the screen closes is up to callActivityFinishIfNecessary, which a subclass can
        // override.
        back.setOnClickListener { if (callActivityFinishIfNecessary()) activity?.finish() }
        searchTV = rootView.findViewById(R.id.nc_new_motor_sale_search)
        appBar = rootView.findViewById(R.id.nc_new_motor_sale_appbar)
        pager = rootView.findViewById(R.id.nc_new_motor_sale_pager)
    }

    override fun initView() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        presenter = NewMotorSalePresenter(this)
        // One list per SALE_TABS entry in the same order, so pager index 0 is type "2" and index 1
        // is type "1"; a null key becomes "".
        subLists = SALE_TABS.map { NcSubListFragment.newInstance(it.key ?: "") }
        pager?.adapter = GeneralFragmentPagerAdapter(childFragmentManager, subLists, SALE_TABS.map { it.name ?: "" })
        rootView.findViewById<TabLayout>(R.id.nc_new_motor_sale_tabs).setupWithViewPager(pager)
        // onConfirmClick uses getOrNull, so an index that matches no list does nothing.
        drawerPresenter = NcDrawerPresenter().also {
            it.bindViews(rootView.findViewById(R.id.nc_new_motor_sale_drawer_root),
                    rootView.findViewById<DrawerLayout>(R.id.nc_new_motor_sale_drawer),
                    rootView.findViewById(R.id.nc_new_motor_sale_drawer_titles),
                    rootView.findViewById(R.id.nc_new_motor_sale_drawer_rv),
                    rootView.findViewById<Button>(R.id.nc_new_motor_sale_drawer_reset),
                    rootView.findViewById<Button>(R.id.nc_new_motor_sale_drawer_confirm))
            // The drawer's conditions replace those of the list in front.
            it.onConfirmClick = { conditions -> subLists.getOrNull(pager?.currentItem ?: 0)?.executeRefresh(conditions) }
        }
    }

    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        // Each registerDVRelation pairs a data class with the creator of its view holder; shortcut
        // taps go to onShortCutClick.
        dataSet.registerDVRelation(IndexTopicKingVoImpl::class.java, IndexKingVH2.Creator { onShortCutClick(it) })
        dataSet.registerDVRelation(AdBannerListVO2.Impl::class.java, AdBannerListVHCreator(AdBannerListItemInteract.Impl()))
        // A brand tap opens that brand's sale page with the page's place. Once the fragment has
        // lost its context, nothing happens.
        dataSet.registerDVRelation(BrandListVo::class.java, BrandListVHCreator { brand ->
            context?.let {
                SaleBrandRelatedActivity.actionStart(it, brand.brandId.toString(), brand.brandName ?: "",
                        latAndLonEntity = placeEntity())
            }
        })
        // The page uses only the tapped good and ignores the card it sits in.
        dataSet.registerDVRelation(NcRecommendGoodsVO2.Impl::class.java, NcRecommendGoodsVHCreator(object : NcRecommendGoodsItemInteract {
            override fun onGoodClick(card: NcRecommendGoodsVO2, good: NcRecommendGoodVO2) {
                openGood(good)
            }
        }))
        val adapter = RvAdapter2(dataSet)
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter)
        recyclerView?.adapter = adapter
    }

    override fun initListener() {
        searchTV?.setOnClickListener { SaleSearchActivity.startActivity(this, placeEntity()) }
        // A pull reloads the presenter's sections and then runs the front list's handler; with no
        // handler set, only the sections reload.
        ptr?.setOnRefreshListener {
            presenter?.composeFresh()
            refreshHandler?.invoke()
        }
    }

    override fun initData() {
        presenter?.composeFresh()
    }

    /** Whether the back icon closes the hosting screen (false when the page is a tab of another screen). */
    open fun callActivityFinishIfNecessary(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            return
        }
        // Back on the page: a place chosen meanwhile (e.g. on a sale list) reloads the sections.
        val previous = shownCity
        useLocation { province, city ->
            if (previous != null && previous != city.name) {
                locationListeners.toList().forEach { it(province, city) }
            }
        }
    }

    override fun registerLocationChangedListener(listener: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable? {
        locationListeners.add(listener)
        // Disposing removes one occurrence of that same lambda; a listener registered twice needs
        // two disposals.
        return Disposables.fromAction { locationListeners.remove(listener) }
    }

    override fun useLocation(consumer: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable? {
        // Null when the fragment has no context, and then the consumer never runs.
        val ctx = context ?: return null
        // Runs in the fragment's lifecycleScope. Each delivery updates shownCity and the city
        // label before the consumer sees the place.
        return Lbs.of(lifecycleScope, ctx, LOCATION_TYPE) { province, city ->
            shownCity = city.name
            cityTV?.text = city.name
            consumer(province, city)
        }
    }

    /** A word searched on the sale search page: shown in the search box and handed to the lists. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this page's search request code with RESULT_OK counts, and a missing keyword extra
        // is ignored.
        if (requestCode != SaleSearchActivity.REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val keyword = data?.getStringExtra(SaleSearchActivity.RESULT_KEY) ?: return
        searchTV?.text = keyword
        // Iterates over a copy, so a listener that registers another during the loop does not
        // break it.
        keywordListeners.toList().forEach { it(keyword) }
    }

    override fun registerKeywordChangedListener(listener: (keyword: String) -> Unit) {
        keywordListeners.add(listener)
    }

    override fun collapseHeader(action: () -> Unit) {
        val bar = appBar
        // Without the app bar the action runs at once.
        if (bar == null) {
            action()
            return
        }
        // Collapses without animation; the action is then posted to the bar's queue so it runs
        // after the current work on the main thread.
        bar.setExpanded(false, false)
        bar.post { action() }
    }

    override fun openDrawerLayout(conditions: NcConditionsDataSet) {
        // Lbs.find gives (province, city), and openDraw takes the city first, then the province.
        // The list type is that of the current tab, or "2" when the index matches no tab.
        val place = Lbs.find(LOCATION_TYPE)
        val index = pager?.currentItem ?: 0
        drawerPresenter?.openDraw(place.second.name ?: "", place.first.name ?: "", conditions,
                SALE_TABS.getOrNull(index)?.key ?: "2")
    }

    override fun switchTabIndex(index: Int) {
        // Switches without the page-scroll animation.
        pager?.setCurrentItem(index, false)
    }

    override fun setRefreshHandler(handler: () -> Unit) {
        refreshHandler = handler
    }

    private fun onShortCutClick(item: HomeTopItem) {
        val ctx = context ?: return
        // Empty links are ignored; any other link is handed to Router.startUri as it stands.
        if (item.link.isNotEmpty()) {
            Router.startUri(ctx, item.link)
        }
    }

    /** The page's place as the sale pages take it. */
    private fun placeEntity(): LatAndLonEntity {
        val place = Lbs.find(LOCATION_TYPE)
        return LatAndLonEntity().apply {
            province = place.first.name
            city = place.second.name
            // Coordinates are held as text, and missing or unparseable ones become 0.0; for
            // example, "31.2" gives 31.2 and "" gives 0.0.
            lat = place.second.latitude?.toDoubleOrNull() ?: 0.0
            lon = place.second.longitude?.toDoubleOrNull() ?: 0.0
        }
    }

    private fun openGood(good: NcRecommendGoodVO2) {
        val ctx = context ?: return
        val car = good.saleCarEntity
        // isNewCarType picks the car detail page, keyed by car id; any other good opens the coupon
        // detail with its goods and item ids.
        val request = if (car.isNewCarType) {
            DefaultUriRequest(ctx, "/new-car/detail").putExtra("carId", car.carId.toString())
        } else {
            DefaultUriRequest(ctx, "/new-car/coupon-detail")
                    .putExtra("goodsId", car.goodsId)
                    .putExtra("itemId", car.itemId)
        }
        // Both routes get the same place; here lat and lon are passed as the raw strings, unlike
        // the parsed doubles of placeEntity.
        val place = Lbs.find(LOCATION_TYPE)
        request.putExtra("province", place.first.name)
                .putExtra("city", place.second.name)
                .putExtra("lat", place.second.latitude)
                .putExtra("lon", place.second.longitude)
                .start()
    }

    override fun onDestroy() {
        // Both presenters are destroyed before the superclass call.
        drawerPresenter?.onDestroy()
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * LOCATION_TYPE keys every Lbs lookup on this page; SALE_TABS sets the tab order, titles and
     * list types used by initView, openDrawerLayout and the pager index.
     */
    companion object {
        /** The place of the new-car sale pages (ChooseProvincePresenter.saveHistory type 1). */
        const val LOCATION_TYPE = "1"

        /** The sale lists: dealers' subsidised cars ("2") and fixed-price cars ("1"). */
        private val SALE_TABS = listOf(Info("哈罗补贴", "2"), Info("一口价", "1"))
    }
}
