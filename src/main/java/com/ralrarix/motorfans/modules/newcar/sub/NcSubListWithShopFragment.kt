package com.ralrarix.motorfans.modules.newcar.sub

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.AbsViewPagerFragment
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreLayout
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.base.Lbs
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.newcar.sale.HostActivity
import com.ralrarix.motorfans.modules.newcar.sale.SaleCarDiscountActivity
import com.ralrarix.motorfans.util.LocationManager
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.Pandora

/**
 * 新车-优惠车款-优惠车源、新车
 */
class NcSubListWithShopFragment : AbsViewPagerFragment(), NcSubShopContract.View {

    /**
     * Created in initPresenter, which initView calls first; every later use goes through ?. so any
     * call made before it exists is skipped.
     */
    private var presenter: NcSubShopPresenter? = null

    /**
     * Bound in butterKnife2FindViewById; if it stays null, initView attaches no adapter, load-more
     * footer or divider, and the delayed tab switch in emptyFilterList never runs.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Set in onAttach only when the host is a SaleCarDiscountActivity; for any other host it stays
     * null and the tab switches in emptyFilterList do nothing.
     */
    private var hostActivity: HostActivity? = null
    /**
     * Built in initView from the RecyclerView; its footer is what showError, endLoadMore,
     * setNoMore and reset act on.
     */
    override var loadMore: LoadMoreSupport? = null
    /**
     * Disposed in onDestroy; no code here assigns it, so it stays null.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the rows the adapter shows; state(...) and appendCarList change its contents, and the
     * divider logic reads it by position.
     */
    override var subDataSet: NcSubDataSet = NcSubDataSet()

    /**
     * Read once, on first access, from the arguments Bundle that newInstance sets; a missing
     * Bundle or key gives null.
     */
    private val typeLazy = lazy { arguments?.getString(EXTRA_TYPE) }
    private val agencyLazy = lazy { arguments?.getParcelable<Agency>(EXTRA_AGENCY) }
    private val brandIdLazy = lazy { arguments?.getString(EXTRA_BRAND_ID) }
    private val goodsIdLazy = lazy { arguments?.getString(EXTRA_GOODS_ID) }

    /**
     * "1" selects the YKJ fetch and load-more calls; "2", any other value and null all select the
     * plain ones.
     */
    private val type: String? get() = typeLazy.value

    fun getAgency(): Agency? {
        return agencyLazy.value
    }

    fun getBrandId(): String? {
        return brandIdLazy.value
    }

    fun getGoodsId(): String? {
        return goodsIdLazy.value
    }

    companion object {

        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_AGENCY = "extra_agency"
        private const val EXTRA_BRAND_ID = "extra_brand_id"
        private const val EXTRA_GOODS_ID = "extra_goods_id"

        /**
         * Stores all four values in arguments so they are read back after the fragment is
         * recreated; null agency, brandId or goodsId come back as null.
         */
        fun newInstance(type: String, agency: Agency?, brandId: String?, goodsId: String?): NcSubListWithShopFragment {
            val bundle = Bundle().apply {
                putString(EXTRA_TYPE, type)
                putParcelable(EXTRA_AGENCY, agency)
                putString(EXTRA_BRAND_ID, brandId)
                putString(EXTRA_GOODS_ID, goodsId)
            }
            return NcSubListWithShopFragment().apply {
                arguments = bundle
            }
        }

    }
    
    /**
     * initView uses recyclerView only through ?., so the list is set up only if this lookup has
     * already found R.id.vNcSubFragment.
     */
    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        recyclerView = rootView.findViewById(R.id.vNcSubFragment)
    }
    
    /**
     * Takes the page from the presenter's request model, or 1 when presenter or model is null; for
     * example, a model page of 3 makes this result be appended as page 3.
     */
    override fun displayFilterList(list: List<SaleCarEntity>) {
        dismissLoadingDialog()
        val page = presenter?.requestModel?.run {
            this.page
        } ?: 1

        subDataSet.appendCarList(list, page)
    }

    /**
     * For type "1" the switch is posted on the RecyclerView after 300 ms, so it is skipped when
     * recyclerView is null; other types switch at once.
     */
    override fun emptyFilterList() {
        dismissLoadingDialog()
        subDataSet.state(2)
        if ("1" == type) {
            // 优惠车源结果为空时，延迟切换到第 0 个标签
            recyclerView?.postDelayed({
                hostActivity?.switchTabIndex(0)
            }, 300)
        } else {
            // 新车结果为空时，切换到第 1 个标签
            hostActivity?.switchTabIndex(1)
        }
    }

    //根据页码展示错误视图
    override fun errorFilterSearch(page: Int) {
        // An error on a later page keeps the rows already shown and puts a retry in the load-more
        // footer.
        if (page != 1) {
            loadMore?.showError(object : LoadMoreLayout.OnRetryClickListener {
                override fun onRetryClick() {
                    presenter?.fetchSearchList()
                }
            })

        }else{
            // On a first-page error the whole list switches to state 1, and the footer is ended
            // and marked as having no more, so scrolling does not load more until the state view's
            // retry calls reset.
            subDataSet.state(1)
            loadMore?.endLoadMore()
            loadMore?.setNoMore()
        }
    }

    override fun getIntentInfo() {
    }

    override fun initData() {
    }

    override fun initListener() {
        // Each scroll-triggered load picks the next-page call by type: loadYKJMore for "1",
        // loadMore otherwise.
        loadMore?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                when (type) {
                    "1" -> {
                        // 优惠车源
                        presenter?.loadYKJMore()
                    }
                    "2" -> {
                        //新车
                        presenter?.loadMore()
                    }
                    else -> {
                        presenter?.loadMore()
                    }
                }
            }
        })
        // reset runs first so the footer can load again after setNoMore was called on a first-page
        // error; then the first page is fetched again by type.
        subDataSet.stateImpl.setOnRetryClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                loadMore?.reset()
                when (type) {
                    "1" -> {
                        // 优惠车源
                        presenter?.fetchYKJSearchList()
                    }
                    "2" -> {
                        //新车
                        presenter?.fetchSearchList()
                    }
                    else -> {
                        presenter?.fetchSearchList()
                    }
                }
            }
        })
    }

    override fun initPresenter() {
        // The request model fields below are all set before any fetch, because the first fetch
        // only starts inside the location callback.
        presenter = NcSubShopPresenter(this, type)

        //车行id
        getAgency()?.also {
            // A shopId of 0 is treated as no shop, so the shop filter is left unset.
            if (it.shopId != 0) {
                presenter?.requestModel?.shopId = it.shopId.toString()
            }
        }
        //排序方式
        presenter?.requestModel?.sortBy = "2"
        // 品牌id
        getBrandId()?.also { brandId ->
            presenter?.requestModel?.brandId = brandId.toInt()
        }
        //商品id
        getGoodsId()?.also {
            // goodsId is passed through as text, with no conversion.
            presenter?.requestModel?.goodsId = it
        }

        // context is null when the fragment is not attached; then no state is set and no fetch
        // starts.
        context?.apply {
            // State 4 stays in place until the location callback's fetch reports back through
            // displayFilterList, emptyFilterList or errorFilterSearch.
            subDataSet.state(4)
            //获取地址
            Lbs.of(lifecycleScope, this,
                    1.toString()) { province, city ->
                presenter?.requestModel?.cityName = city.name
                presenter?.requestModel?.provinceName = province.name

                // When an agency was passed, its city and province replace the located ones, and a
                // null agency field becomes an empty string.
                if (getAgency() != null) {
                    presenter?.requestModel?.cityName = getAgency()?.city ?: ""
                    presenter?.requestModel?.provinceName = getAgency()?.province ?: ""
                }
                // This is the only place the first page is requested, so nothing loads until Lbs
                // calls back.
                when (type) {
                    "1" -> {
                        // 优惠车源
                        presenter?.fetchYKJSearchList()
                    }
                    "2" -> {
                        //新车
                        presenter?.fetchSearchList()
                    }
                    else -> {
                        presenter?.fetchSearchList()
                    }
                }
            }
        }
    }

    override fun initView() {
        // Runs before the adapter is bound, so the state set by initPresenter is already in
        // subDataSet when the list first draws.
        initPresenter()

        // Each row class is paired with the creator that builds its view holder, so RvAdapter2 can
        // inflate rows of both kinds.
        subDataSet.registerDVRelation(StateViewVO2.Impl::class.java, StateViewVH2.Creator2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        subDataSet.registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java,
                MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract {
                    override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                        val ctx = context ?: return
                        // New-car rows open car detail by carId; other rows open coupon detail by
                        // goodsId and itemId. Both log shop id, price, subsidy and goods id, and
                        // with no agency the shop id is the text "null".
                        if (vo.isNewCarType) {
                            MotorLogManager.track("A_40408002892",
                                    Pair.create("shop_id", getAgency()?.shopId.toString()),
                                    Pair.create("car_price", vo.priceStr),
                                    Pair.create("subsidy", vo.subsidyStr),
                                    Pair.create("car_id", vo.saleCarEntity.goodsId))
                            SaleCarDetailActivity.startActivity(ctx, vo.saleCarEntity.carId.toString(), buildLocationEntity())
                        } else {
                            MotorLogManager.track("A_XCG0408002402",
                                    Pair.create("shop_id", getAgency()?.shopId.toString()),
                                    Pair.create("car_price", vo.priceStr),
                                    Pair.create("subsidy", vo.subsidyStr),
                                    Pair.create("car_id", vo.saleCarEntity.goodsId))
                            SaleCouponsDetailActivity.startActivity(ctx, vo.saleCarEntity.goodsId, buildLocationEntity(),vo.saleCarEntity.itemId)
                        }
                    }

                }))
        val adapter = RvAdapter2(subDataSet)
        recyclerView?.apply {
            // Item animations are turned off for this list.
            itemAnimator = null //禁止列表item动画

            layoutManager = LinearLayoutManager(this@NcSubListWithShopFragment.context, LinearLayoutManager.VERTICAL, false)

            // The same wrapped adapter is bound to subDataSet.dataSet through Pandora, so changes
            // there notify it, and is then set on the list.
            loadMore = LoadMoreSupport.attachedTo(this).withAdapter(HeaderFooterAdapter(adapter))
            loadMore?.let {
                Pandora.bind2RecyclerViewAdapter(subDataSet.dataSet, it.adapter)
                setAdapter(it.adapter)
            }
        }
        // A divider is drawn only between two car rows in a row; for example, with a state row at
        // 0, car rows at 1 to 3 and a state row at 4, lines appear only below rows 1 and 2.
        recyclerView?.addItemDecoration(Divider.generalRvDividerM14(context, RecyclerView.VERTICAL, object : Divider.IgnoreDelegate {
            override fun isIgnore(position: Int): Boolean {
                return  subDataSet.getDataByIndex(position) !is MotorHotSameNewCarVO2.Impl
                        || (subDataSet.getDataByIndex(position) is MotorHotSameNewCarVO2.Impl
                        && subDataSet.getDataByIndex(position + 1) !is MotorHotSameNewCarVO2.Impl)
            }

        }))

    }

    /**
     * Names come from the request model, and the LocationManager cache is used only when the
     * presenter, the model or the name is null; an empty string set from the agency is kept.
     */
    private fun buildLocationEntity(): LatAndLonEntity {
        val lal = LatAndLonEntity()
        lal.city = presenter?.requestModel?.cityName ?: LocationManager.getInstance().locationCache.cityName
        lal.province = presenter?.requestModel?.provinceName ?: LocationManager.getInstance().locationCache.province
        return lal
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null for any other host instead of throwing.
        hostActivity = activity as? SaleCarDiscountActivity
    }

    override fun onDestroy() {
        // Disposes and stops the presenter before super.onDestroy runs.
        disposable?.dispose()
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun setContentViewId(): Int {
        return R.layout.nc_fragment_shop_sub_list
    }
}
