/*
 * Shows one car's discount offers as a single RecyclerView list inside a view pager. Arguments
 * give the car, an offer type ("1" or "2"), whether to add a tail row and whether the page sits in
 * a sub-tab. initView builds the presenter, registers one view-holder creator per row kind on a
 * DiscountDataSet and binds that data set to the adapter. It then asks the presenter for the car's
 * coupons. The presenter answers through the Contract.View callbacks, and each callback passes its
 * list to the data set, which rebuilds the rows. Row clicks log a tracking event, whose id and
 * fields depend on isSub, and open a new-car, coupon-detail or new-car home route.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.discount

import android.content.Context
import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.AbsViewPagerFragment
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.widget.BrandDescVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.BrandDescVO2
import com.ralrarix.motorfans.modules.carbarn.widget.BrandDescItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.CouponShopItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.CouponShopVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.CouponShopVO2
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountEmptyItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountEmptyVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountEmptyVO2
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountTailItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountTailVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountTailVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceVO2
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.LocationManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Serves as both the pager page and the presenter's Contract.View. Every display callback only
 * forwards its data to discountDataSet, so all row layout and ordering is decided there.
 */
class DiscountMotorSubFragment : AbsViewPagerFragment(), Contract.View {


    /**
     * A null list is passed to the data set as is; this fragment does no filtering.
     */
    override fun displayCouponList(list: List<SaleCarEntity>?) {
        this.discountDataSet.setCouponListRecommend(list);
    }

    /**
     * Picks the empty-state variant by type: "2" gets the HALO one and "1" the YKJ one. Any other
     * type shows no empty row at all. hasTail is passed so the data set can decide whether the
     * empty state keeps a tail.
     */
    override fun displayNoData() {
        if (type == "2") {
            this.discountDataSet.showHALONoData(hasTail)
        } else if (type == "1") {
            this.discountDataSet.showYKJNoData(hasTail)
        }
    }

    /**
     * The tail is only added when the creator of the fragment asked for it. type is passed so the
     * tail matches the offer kind.
     */
    override fun showTail() {
        if (this.hasTail) {
            this.discountDataSet.showTail(this.type)
        }
    }

    private var carDetailEntity: CarDetailEntity? = null
    /**
     * "2" is also the fallback in getIntentInfo, so a missing argument and an untouched field
     * behave the same.
     */
    private var type: String = "2"
    private var hasTail: Boolean = false

    /**
     * 是否是子tab
     */
    private var isSub: Boolean = false

    /**
     * These keys are shared by newInstance when it writes the arguments and by getIntentInfo when
     * it reads them. Renaming one side alone would silently bring back the defaults.
     */
    companion object {
        private const val goodIdKey = "intent_goodid"
        private const val typeKey = "intent_type"
        private const val tailKey = "intent_tail"
        private const val subKey = "intent_sub"

        /**
         * @param type String
         *            1 - yikoujia
         *            2 - halobutie
         */
        fun newInstance(carDetailEntity: CarDetailEntity, @SaleRequestType type: String, hasTail: Boolean? = false, isSub: Boolean? = false): Fragment {
            // The nullable flags are stored as true only when they are exactly true. For example,
            // hasTail = null is stored as false.
            val bundle = Bundle()
            bundle.putParcelable(goodIdKey, carDetailEntity)
            bundle.putString(typeKey, type)
            bundle.putBoolean(tailKey, hasTail == true)
            bundle.putBoolean(subKey, isSub == true)
            val fragment = DiscountMotorSubFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initPresenter, which initView calls first. The click handlers and the final
     * coupon request both read it, so it must not be used before initView.
     */
    private lateinit var presenter: UsedMotorSubPresenter

    private var recyclerView: RecyclerView? = null
    private var host: Contract.Host? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a safe cast. If the activity is not a Contract.Host, host stays null and the
        // presenter gets a null good type.
        this.host = activity as? Contract.Host
    }

    override fun setContentViewId(): Int {
        return R.layout.app_recycleview;
    }

    override fun initData() {
    }

    /**
     * 获取上一页传递的数据
     */
    override fun getIntentInfo() {
        this.carDetailEntity = arguments?.getParcelable(goodIdKey)
        // The elvis fallbacks cover a missing arguments bundle. The getString/getBoolean defaults
        // cover a missing key. Either way the result is type "2" with both flags false.
        this.type = arguments?.getString(typeKey, "2") ?: "2"
        this.hasTail = arguments?.getBoolean(tailKey, false) ?: false
        this.isSub = arguments?.getBoolean(subKey, false) ?: false
    }

    override fun initPresenter() {
        presenter = UsedMotorSubPresenter(this, host?.useGoodType())
    }

    override fun initListener() {
    }

    override fun initView() {
        // The presenter is created here rather than by the base class, so it exists before any
        // handler below can run and before the request at the end of this method.
        this.initPresenter()
        this.recyclerView = rootView.findViewById(R.id.recycle_view)
        // 同级车推荐
        this.discountDataSet.registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java,
            MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract {
                override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                    context?.let {
                        // New-car rows open the car detail route. All other rows open the coupon
                        // detail route for their goods and item.
                        if (vo.isNewCarType) {
                            if (!isSub){
                                // Outside a sub-tab, a new-car click is logged with the same-class
                                // recommendation tag when vo.isRecommend is set, and with the
                                // free-appointment tag otherwise.
                                MotorLogManager.track("A_XCG0549002980",
                                    Pair.create("car_id",vo.saleCarEntity.carId.toString()),
                                    Pair.create("car_price",vo.saleCarEntity.goodPrice),
                                    Pair.create("subsidy",vo.saleCarEntity.subsidy),
                                    Pair.create("tag",if(vo.isRecommend) "同级车推荐" else "免费预约")
                                )
                            }
                            // The selected location is read again for each extra. If it is null,
                            // city and province are sent as null, while lat and lon become the
                            // text "null" because toString is called on a nullable value.
                            DefaultUriRequest(it, "/new-car/detail")
                                .putExtra("carId", vo.saleCarEntity.carId.toString())
                                .putExtra("city", presenter.getSelectLocationInfo()?.city)
                                .putExtra("province", presenter.getSelectLocationInfo()?.province)
                                .putExtra("lat", presenter.getSelectLocationInfo()?.lat.toString())
                                .putExtra("lon", presenter.getSelectLocationInfo()?.lon.toString())
                                .start()
                        } else {
                            // A non-new-car click outside a sub-tab is logged only for recommended
                            // rows. Plain coupon rows navigate without an event.
                            if (vo.isRecommend){
                                if (!isSub){
                                    MotorLogManager.track("A_XCG0549002979",
                                        Pair.create("car_id",vo.saleCarEntity.carId.toString()),
                                        Pair.create("car_price",vo.saleCarEntity.goodPrice),
                                        Pair.create("subsidy",vo.saleCarEntity.subsidy),
                                        Pair.create("tag","同级车推荐")
                                    )
                                }
                            }

                            DefaultUriRequest(it, "/new-car/coupon-detail")
                                .putExtra("goodsId", vo.saleCarEntity.goodsId)
                                .putExtra("itemId", vo.saleCarEntity.itemId)
                                .putExtra("city", presenter.getSelectLocationInfo()?.city)
                                .putExtra("province", presenter.getSelectLocationInfo()?.province)
                                .putExtra("lon", presenter.getSelectLocationInfo()?.lon.toString())
                                .putExtra("lat", presenter.getSelectLocationInfo()?.lat.toString())
                                .start()
                        }
                        // Sub-tab logging runs after the navigation and covers both row kinds.
                        // Here car_id is taken from goodsId rather than carId, and ifcoupon is "0"
                        // for new cars and "1" otherwise.
                        if (isSub){
                            // The sub-tab event id depends only on whether the row is a new car,
                            // not on whether it is recommended.
                            val eventId = if(vo.isNewCarType) "A_40072002976" else "A_40072001759"
                            // tag is resolved in order. If pointTypeStr is 2 or 4, it is the
                            // same-class recommendation tag, even for a new car. Otherwise a new
                            // car gets the fixed-price tag and any other row gets the subsidy tag.
                            // For example, pointTypeStr 3 on a new car gives the fixed-price tag.
                            MotorLogManager.track(eventId,
                                Pair.create("car_id", vo.saleCarEntity.goodsId.toString()),
                                Pair.create("car_price", vo.saleCarEntity.goodPrice),
                                Pair.create("ifcoupon",if(vo.isNewCarType) "0" else "1"),
                                Pair.create("subsidy", vo.saleCarEntity.subsidy),
                                Pair.create("order", vo.saleCarEntity.couponPrice),
                                Pair.create("location", LocationManager.getInstance().locationCache.cityName),
                                Pair.create("city", presenter.getSelectLocationInfo()?.city),
                                Pair.create("tag", if(vo.pointTypeStr in arrayOf(2,4)) "同级车推荐" else if(vo.isNewCarType) "一口价" else "哈罗补贴")
                                )
                        }

                    }
                }
            }))


        // new item for discount
        this.discountDataSet.registerDVRelation(DiscountEmptyVO2.Impl::class.java,
            DiscountEmptyVHCreator(object : DiscountEmptyItemInteract {
            }, BuryPointContextWrapper.createDefault()))

        // The section header's "more" action is left as a no-op on this page.
        this.discountDataSet.registerDVRelation(MotorIndexSectionVO2.Impl::class.java,
            MotorIndexSectionVHCreator(object : MotorIndexSectionItemInteract {
                override fun onMoreClick(vo: MotorIndexSectionVO2?) {
                    return
                }
            }))

        this.discountDataSet.registerDVRelation(SpaceVO2.Impl::class.java,
            SpaceVHCreator(object : SpaceItemInteract {
            }, BuryPointContextWrapper.createDefault()))

        this.discountDataSet.registerDVRelation(BrandDescVO2.Impl::class.java,
            BrandDescVHCreator(object : BrandDescItemInteract {
            }, BuryPointContextWrapper.createDefault()))

        // Shop coupon rows describe the fragment's own car. Their events therefore read goodId and
        // goodPrice from carDetailEntity, and only the shop-specific fields come from the row.
        this.discountDataSet.registerDVRelation(CouponShopVO2.Impl::class.java,
            CouponShopVHCreator(object : CouponShopItemInteract {
                override fun onClickCoupon(item: CouponShopVO2) {
                    // In a sub-tab, the agency subsidy goes into "order" with a fixed subsidy tag.
                    // Otherwise it goes into "subsidy", and the row's coupon price text is used as
                    // the tag.
                    if (isSub){
                        MotorLogManager.track("A_40072001759",Pair.create("car_id",carDetailEntity?.goodId.toString()),
                            Pair.create("car_price",carDetailEntity?.goodPrice.toString()),
                            Pair.create("ifcoupon","1"),
                            Pair.create("order", item.agency.subsidy),
                            Pair.create("location", LocationManager.getInstance().locationCache.cityName),
                            Pair.create("city",presenter.getSelectLocationInfo()?.city),
                            Pair.create("shop_id",item.agency.shopId.toString()),
                            Pair.create("tag","哈罗补贴")
                        )
                    }else{
                        MotorLogManager.track("A_XCG0549002979",
                            Pair.create("car_id",carDetailEntity?.goodId.toString()),
                            Pair.create("car_price",carDetailEntity?.goodPrice.toString()),
                            Pair.create("subsidy",item.agency.subsidy),
                            Pair.create("shop_id",item.agency.shopId.toString()),
                            Pair.create("tag",item.couponPriceStr)
                        )
                    }

                    context?.let {
                        // If carDetailEntity is null, the goods id is sent as the text "null". The
                        // third argument is always null here.
                        SaleCouponsDetailActivity.startActivityWithAgencyId(it, carDetailEntity?.goodId.toString(), null, item.agency.itemId,item.agency.shopId.toString())
                    }
                }
            }, BuryPointContextWrapper.createDefault()))

        // StateViewVO2 rows use the generic state view holder, which has no click handling of its
        // own.
        this.discountDataSet.registerDVRelation(StateViewVO2.Impl::class.java,
            StateViewVH2.Creator())
        this.discountDataSet.registerDVRelation(DiscountTailVO2.Impl::class.java, DiscountTailVHCreator(object : DiscountTailItemInteract {
            override fun onClick(item: DiscountTailVO2) {
                // The event id is chosen the same way as the empty state: type "2" gives one id,
                // and every other type gives the second id.
                MotorLogManager.track(if (type == "2") "A_XCG0549002949" else "A_XCG0549002950")
                context?.let {
                    // The home route receives the same type so it opens on the matching offer
                    // kind.
                    DefaultUriRequest(it, "/new-car/home")
                            .putExtra("intent_type", type)
                            .start()
                }
            }
        }, BuryPointContextWrapper.createDefault()))

        val rvAdapter = RvAdapter2(this.discountDataSet)
        // After this call, changes to discountDataSet.dataSet reach the adapter through Pandora,
        // so the display callbacks need no explicit notify.
        Pandora.bind2RecyclerViewAdapter(this.discountDataSet.dataSet, rvAdapter)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = rvAdapter

        // The delegate returns true to hide the divider below a row. It returns false only when
        // that row and the next are both shop coupon or new-car rows.
        recyclerView?.addItemDecoration(Divider.generalRvDividerM14(context, 1, object : Divider.IgnoreDelegate {
            /**
             *
             * @param position : 基于0的序列
             */
            override fun isIgnore(position: Int): Boolean {
                //相邻的是新车和优惠券有分割线
                val endVO: DataSet.Data<*, *>? = discountDataSet.getDataByIndex(position)
                // Worked case: a coupon row at 3 followed by a new-car row at 4 returns false, so
                // a divider is drawn under row 3. A new-car row followed by a section header, or
                // any row in the last position, returns true, so no divider is drawn.
                if (endVO is CouponShopVO2.Impl || endVO is MotorHotSameNewCarVO2.Impl) {
                    // This bound check keeps the last row from reading past the end of the data
                    // set.
                    if (position + 1 < discountDataSet.count) {
                        val sTartVo = discountDataSet.getItem(position + 1)
                        if (sTartVo is CouponShopVO2.Impl || sTartVo is MotorHotSameNewCarVO2.Impl) {
                            return false
                        }
                    }

                }
                return true
            }
        }))
        // Without a car from the arguments, no request is made, so no data callback ever fires and
        // the list stays empty.
        this.carDetailEntity?.let { this.presenter.getCouponList(it, type) }
    }

    override fun displayShopList(list: List<Agency>?) {
        // The car is passed along so the shop rows can be built for this car.
        this.discountDataSet.setShopList(list, carDetailEntity)
    }

    override fun displayTradeList(list: List<SaleCarEntity>?) {
        this.discountDataSet.setTradeList(list)
    }

    override fun displayTradeSimilarListList(list: List<SaleCarEntity>?) {
        this.discountDataSet.setTradeSimilar(list)
    }

    /**
     * Although it is declared below initView, this property is initialised when the fragment is
     * constructed, so it already exists when the lifecycle methods and presenter callbacks use it.
     */
    private val discountDataSet = DiscountDataSet()

    /**
     * Only delegates to the superclass. The RecyclerView reference and the data set are kept as
     * they are.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
