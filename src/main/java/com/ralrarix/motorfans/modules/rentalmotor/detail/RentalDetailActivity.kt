/*
 * Shows one rental motorbike's detail page as a RecyclerView of typed item objects, with a bottom
 * order bar, a favourite toggle and a toolbar that fades in as the list scrolls. initView creates
 * a RentalDetailPresenter, gives it the date selection from the intent, and asks it for the detail
 * and the price. The presenter answers through the View callbacks setRentalDetail, setPrice,
 * setUnAbleOrder and onCollectChanged, and setRentalDetail then asks for recommendations.
 * onDataSetMounted maps each item type to a view-holder creator whose callbacks log a tracking
 * event and open another screen. The date picker's result rewrites the shared dateSelectCarrier
 * and requests a new price.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.MotorDetailActivity2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.AppDialogRmGuaranteeBinding
import com.ralrarix.motorfans.entity.base.ImageEntity
import com.ralrarix.motorfans.home.WebActivityStarter
import com.ralrarix.motorfans.map.MapLocationActivity
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalPriceBean
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectActivityResultContract
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectCarrier
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMTimeAndPriceVO2
import com.ralrarix.motorfans.modules.rentalmotor.list.widget.RentalMotorListItemItemInteract
import com.ralrarix.motorfans.modules.rentalmotor.list.widget.RentalMotorListItemVHCreator
import com.ralrarix.motorfans.modules.rentalmotor.list.widget.RentalMotorListItemVO2
import com.ralrarix.motorfans.modules.usedmotor.vovh.OrderCarImagerItemInteract
import com.ralrarix.motorfans.modules.usedmotor.vovh.OrderCarImagerVHCreator
import com.ralrarix.motorfans.modules.usedmotor.vovh.OrderCarImagerVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.dialog.GuaranteeDialog

import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.android.synthetic.main.app_activity_rental_detail.*

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Screen side of RentalDetailContract: it holds no detail data itself, only the intent extras, the
 * shared date selection and the presenter, and it redraws views when the presenter calls back.
 */
class RentalDetailActivity : CommonActivity(), RentalDetailContract.View {
    /**
     * Registered in onCreate and launched from two places, the blocked-order button in
     * setUnAbleOrder and the seven-day time item, each time with the presenter's current selection
     * as input.
     */
    private lateinit var dateSelectLaunch: ActivityResultLauncher<DateSelectCarrier>

    /**
     * When the extra is absent this shows a toast, calls finish() and yields an empty string.
     * finish() does not stop the code that is running, so initView still sends its requests with
     * that empty id.
     */
    private val rentalId: String by lazy {
        intent.getStringExtra(EXTRA_RENTAL_ID)?:run {
            CenterToast.showToast("缺少参数")
            finish()
            ""
        }
    }

    /**
     * Optional; it falls back to an empty string and is only used in tracking events.
     */
    private val goodId: String by lazy {
        intent.getStringExtra(EXTRA_GOOD_ID)?:""
    }

    /**
     * Falls back to a carrier with no dates, zero days and this rentalId, which forces rentalId to
     * be read first. This one object is changed in place by the date-picker result in onCreate and
     * read when an order is placed and when a recommended item is opened.
     */
    private val dateSelectCarrier: DateSelectCarrier by lazy {
        intent.getSerializableExtra(EXTRA_RENTAL_TIME)  as? DateSelectCarrier?:run {
            DateSelectCarrier(null, null, null, rentalId, 0)
        }
    }

    /**
     * Stays null until initView runs, so every use goes through ?. and does nothing before that.
     */
    var presenter: RentalDetailPresenter? = null


    /**
     * Keys for the three extras that start() writes and the lazy properties above read back.
     */
    companion object {
        private const val EXTRA_RENTAL_ID = "extra_rental_id"
        private const val EXTRA_GOOD_ID = "extra_good_id"
        private const val EXTRA_RENTAL_TIME = "extra_rental_time"

        /**
         *@param goodId not necessary
         * */
        @JvmStatic
        fun start(context: Context, rentalId: String, goodId: String = "",dateSelectCarrier: DateSelectCarrier) {
            // The carrier is read back with getSerializableExtra; if the cast fails, the page
            // falls back to a fresh carrier with no dates.
            context.startActivity(Intent(context, RentalDetailActivity::class.java)
                    .apply {
                        putExtra(EXTRA_RENTAL_ID, rentalId)
                        putExtra(EXTRA_GOOD_ID, goodId)
                        putExtra(EXTRA_RENTAL_TIME, dateSelectCarrier)
                    })
        }
    }


    /**
     * Nothing to do here, because loading starts in initView once the presenter exists.
     */
    override fun initData(savedInstanceState: Bundle?) = Unit


    /**
     * Replaces the top byte of baseColor with an alpha made from the fraction, clamped to 0..255.
     * For example, 0.5 gives 127, which becomes 0x7F000000 and is added to the RGB bits. Adding
     * works because the mask has already cleared the top byte, so the base colour's own alpha is
     * always discarded.
     */
    private fun withAlpha(alpha: Float, baseColor: Int): Int {
        val a = min(255, max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    /**
     * Runs on every scroll event. The alpha is the scroll offset divided by scrollThreshold,
     * capped at 1: an offset of half the threshold gives 0.5, so the background is about half
     * opaque.
     */
    private fun updateToolbarAlpha() {
        val distanceY = recyclerView.computeVerticalScrollOffset()
        var alpha = abs(distanceY) / scrollThreshold
        if (alpha > 1f) {
            alpha = 1f
        }
        layout_toolbar_transparent.visibility = View.VISIBLE
        layout_toolbar_transparent.setBackgroundColor(withAlpha(alpha, resources.getColor(R.color.primary_bg_dark)))
        // At the very top, the back button drops its padding and uses the white icon. Past that,
        // the icon fades out as alpha approaches 0.5 and swaps to the other drawable, which fades
        // back in. For example, 0.25 and 0.75 both give an icon alpha of 0.5, but with different
        // images.
        if (alpha == 0f) {
            id_back.setPadding(0, 0, 0, 0)
            id_back.setImageResource(R.drawable.icon_used_motor_detail_back_whiter)
        } else {
            id_back.setPadding(7.toPx(id_back),7.toPx(id_back),7.toPx(id_back),7.toPx(id_back))
            if (alpha > 0.5f) {
                id_back.alpha = abs(2 * alpha - 1)
                id_back.setImageResource(R.drawable.oldcar_black)
            } else {
                id_back.alpha = abs(1 - 2 * alpha)
                id_back.setImageResource(R.drawable.oldcar_writh)
            }
        }
    }

    /**
     * Scroll distance, 239dp converted to pixels, at which the toolbar becomes fully opaque.
     */
    private val scrollThreshold = Utility.dip2px(239f).toFloat()

    @SuppressLint("SetTextI18n")
    override fun setPrice(b: RentalPriceBean?) {
        b?.apply {

            val totalOrg = totalPriceDouble() - discountPriceDouble()
            if (totalOrg > 0) {
                tv_price_tips.text = "折后价"
                tv_price_all.text = totalPrice.toString() + "元"
                tv_price_all.paint.flags = tv_price_all.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                ll_price_discount.visibility = View.VISIBLE
            } else {
                ll_price_discount.visibility = View.GONE
                tv_price_tips.text = "租车金额共"
            }

            tv_pay_price.visibility = View.VISIBLE
            tv_price_tips.setTextColor(resources.getColor(R.color.white))
            tv_pay_price.text = discountPrice.toString() + "元"
            // Restyling and replacing the click listener here undoes setUnAbleOrder, so a good
            // price after a new date choice makes ordering possible again.
            ll_order.setBackgroundResource(R.drawable.bg_ff3c08_radius_8)
            ll_order.setOnClickListener {
                // Users who are not logged in are sent to login and no order page opens; the dates
                // are read from the shared carrier at click time, not when the listener was set.
                if(!Utility.checkHasLogin()){
                    Utility.startLogin(this@RentalDetailActivity)
                    return@setOnClickListener
                }
                MotorLogManager.track("A_ZC0561003036", Pair.create("item_id", rentalId))
                //去支付
                WebActivityStarter.startRentalSubOrder(this@RentalDetailActivity,rentalId, dateSelectCarrier.dateStart?.timestamp.toString(), dateSelectCarrier.dateEnd?.timestamp.toString(), totalPrice, discount)
            }
        }
    }

    /**
     * Called when the chosen time is taken. It hides both prices, greys the bar and turns the
     * button into a way to pick new dates; the next setPrice restores the normal bar.
     */
    override fun setUnAbleOrder() {
        tv_price_tips.text = "时间已被占用，点击重新选择"
        tv_price_tips.setTextColor(Color.parseColor("#D0D4DC"))
        tv_pay_price.visibility = View.GONE
        ll_price_discount.visibility = View.GONE
        ll_order.setBackgroundResource(R.drawable.bg_f8f9fb_radius_6)
        ll_order.setOnClickListener {
            dateSelectLaunch.launch(presenter?.getDateSelect())
        }
    }

    /**
     * The presenter gets the date carrier before the detail and price requests, and the state view
     * is bound to fl_content before either request is sent.
     */
    override fun initView() {

        stateView = StateView.bind(fl_content)
        presenter = RentalDetailPresenter(this)
        presenter?.setDataSelect(dateSelectCarrier)
        presenter?.getRentalDetail(rentalId,dateSelectCarrier)
        presenter?.getPrice(rentalId,dateSelectCarrier)

        MotorLogManager.track("P_ZC0561",
                Pair.create("item_id",rentalId),
                Pair.create("goods_id",goodId))

    }

    /**
     * Empty because the presenter is built in initView, where the starting date selection is
     * available.
     */
    override fun initPresenter() = Unit

    override fun setContentViewId(): Int = R.layout.app_activity_rental_detail

    /**
     * Scrolling drives the toolbar fade, and the favourite button only asks the presenter; the new
     * icon arrives later through onCollectChanged.
     */
    override fun initListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateToolbarAlpha()
            }
        })
        id_back.setOnClickListener {
            finish()
        }
        tv_collection.setOnClickListener {
            presenter?.setFavStatus()
        }
    }

    /**
     * Each item object class is bound to its view-holder creator here. Interaction objects with
     * empty bodies mean that item has no click behaviour on this page.
     */
    override fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        dataSet.registerDVRelation(OrderCarImagerVO2.Impl2::class.java,
                OrderCarImagerVHCreator(object : OrderCarImagerItemInteract {
                    override fun onPageSelected(context: Context?, id: String) {
                    }

                    // Each URL fills both image fields of an ImageEntity. A null list opens the
                    // preview with no images, and position is the index shown first.
                    override fun onSelectPic(position: Int, imgList: List<String>?) {
                        var list: MutableList<ImageEntity> = ArrayList()
                        imgList?.forEach {
                            ImageEntity().apply {
                                imgUrl = it
                                imgOrgUrl = it
                            }.run {
                                list.add(this)
                            }
                        }

                        MotorLogManager.track("A_ZC0561003026",
                                Pair.create("item_id",rentalId))
                        ImagePreviewActivity.oldImagePreview(activity, AllImagesDto.newBuilder().images(list).collectState(0).build(), position, true, null, false)
                    }
                }))
        dataSet.registerDVRelation(RMInformationVO2.Impl::class.java,
                RMInformationVHCreator(object: RMInformationItemInteract{
                    // Builds the guarantee dialog from a data-bound layout only when context is
                    // non-null. The confirm button is looked up by an id from the mtvideo module's
                    // R class, and the tracking event is logged even when no dialog is built.
                    override fun showDBDialog(vo: RMInformationVO2) {
                        val dialog = context?.let {
                            GuaranteeDialog(it).apply {
                                val binding = DataBindingUtil.inflate<AppDialogRmGuaranteeBinding>(
                                        LayoutInflater.from(it), R.layout.app_dialog_rm_guarantee, null, false)
                                setContentView(binding.root)
                            }
                        }
                        dialog?.findViewById<TextView>(com.ralrarix.mtvideo.R.id.tv_confirm)?.setOnClickListener {
                            dialog.dismiss()
                        }
                        MotorLogManager.track("A_ZC0561003028",
                                Pair.create("item_id",rentalId))
                        dialog?.show()
                    }

                    // Opens the motor detail only for a non-null goodsId that is not zero. The
                    // tracking event carries this page's goodId extra, while the screen that opens
                    // uses the item's own goodsId.
                    override fun kitcarrun(vo: RMInformationVO2) {
                        vo.goodsId?.toLong()?.let { goodsId ->
                            if (goodsId.toInt() != 0) {
                                MotorLogManager.track("A_ZC0561003027",
                                        Pair.create("item_id",rentalId),
                                        Pair.create("goods_id",goodId))
                                MotorDetailActivity2.Starter.start(getContext(), goodsId.toString())
                            }
                        }

                    }
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMLicensePlateVO2.Impl::class.java,
                RMLicensePlateVHCreator(object: RMLicensePlateItemInteract{
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMProcessDescVO2.Impl::class.java,
                RMProcessDescVHCreator(object: RMProcessDescItemInteract{
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMAddressVO2.Impl::class.java,
                RMAddressVHCreator(object: RMAddressItemInteract{
                    // Does nothing when the item has no shop info; otherwise it opens the map with
                    // the shop's id, name, address and coordinates.
                    override fun toMap(item: RMAddressVO2) {
                        item.getShopInfo()?.apply {
                            MotorLogManager.track("A_ZC0561003029",
                                    Pair.create("item_id",rentalId))
                            MapLocationActivity.newInstance(
                                    context,shopIdInt(),shopName ,locationAddress ,shopLatDouble(),shopLonDouble(),true)
                        }
                    }
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RM7DayTimeVO2.Impl::class.java,
                RM7DayTimeVHCreator(object: RM7DayTimeItemInteract{
                    // The picked dates come back through the callback registered in onCreate, not
                    // here.
                    override fun onSelectTime() {
                        MotorLogManager.track("A_ZC0561003030",
                                Pair.create("item_id",rentalId))
                        dateSelectLaunch.launch(presenter?.getDateSelect())
                    }
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMTimeAndPriceVO2.Impl::class.java,
                RMTimeAndPriceVHCreator(object: RMTimeAndPriceItemInteract{
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMDescVO2.Impl::class.java,
                RMDescVHCreator(object: RMDescItemInteract{
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMShopInfoVO2.Impl::class.java,
                RMShopInfoVHCreator(object: RMShopInfoItemInteract{
                    // Opens the shop's agency page, using the same item id that the tracking event
                    // records.
                    override fun toShop(item: RMShopInfoVO2) {
                        MotorLogManager.track("A_ZC0561003031",
                                Pair.create("item_id",rentalId),
                                Pair.create("shop_id",item.id))
                        AgencyDetailActivity.actionStart(getContext(), item.id)
                    }
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RMRecommendTitleVO2.Impl::class.java,
                RMRecommendTitleVHCreator(object: RMRecommendTitleItemInteract{
                },BuryPointContextWrapper.createDefault()))
        dataSet.registerDVRelation(RentalMotorListItemVO2.Impl::class.java,
                RentalMotorListItemVHCreator(object: RentalMotorListItemItemInteract{
                    // Opens another detail page for the recommended bike, reusing this page's date
                    // carrier so that page starts with the same dates. A missing id or goodsId is
                    // sent as an empty string.
                    override fun onItemClickListener(item: RentalMotorListItemVO2) {
                        MotorLogManager.track("A_ZC0561003033",
                                Pair.create("item_id",rentalId))
                        RentalDetailActivity.start(
                                context,
                                item.rentalDetailEntity.id?.toString()?:"",
                                (item.rentalDetailEntity.goodsId?:"").toString(),dateSelectCarrier)
                    }
                },BuryPointContextWrapper.createDefault()))

        val adapter = RvAdapter2(dataSet)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // 8dp gaps go between sections but not after the image gallery, the recommendation title
        // or recommended bikes.
        recyclerView.addItemDecoration(
                Divider.generalRvDividerPlus(
                        context, 1, R.drawable.splitter_divider_8dp,
                        object : Divider.IgnoreDelegate {
                            override fun isIgnore(pos: Int): Boolean {
                                return dataSet.getDataByIndex(pos) is OrderCarImagerVO2.Impl2
                                        || dataSet.getDataByIndex(pos) is RMRecommendTitleVO2.Impl
                                        || dataSet.getDataByIndex(pos) is RentalMotorListItemVO2.Impl

                            }
                        }
                )
        )
        // This second divider returns false only for recommended bike items, so the thin divider
        // separates recommendations and nothing else.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(this.context, 1,
                object : Divider.IgnoreDelegate {
                    override fun isIgnore(i: Int): Boolean {
                        val data = dataSet.getDataByIndex(i)
                        if (data is RentalMotorListItemVO2.Impl) {
                            return false
                        }
                        return true
                    }
                }))
    }

    /**
     * A code of 1 shows the un_wujiaoxing star; any other value shows up_wujiaoxing.
     */
    override fun onCollectChanged(code: Int) {
        if (code == 1) tv_collection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.un_wujiaoxing,
                0,
                0
        ) else tv_collection.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.up_wujiaoxing,
                0,
                0
        )
    }

    /**
     * The launcher is registered ahead of super.onCreate; the activity result API needs
     * registration to happen before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        dateSelectLaunch = registerForActivityResult(DateSelectActivityResultContract()
        ){
            // A null result, such as a cancelled picker, is ignored. An end date that is missing
            // takes the start date, so a single-day pick still has both ends. The presenter
            // receives the returned carrier, while the price request uses the shared one that was
            // just updated.
            it?.let {
                dateSelectCarrier.dateStart = it.dateStart
                dateSelectCarrier.dateEnd = it.dateEnd ?: it.dateStart
                dateSelectCarrier.totalDay = it.totalDay
                presenter?.setDataSelect(it)
                presenter?.getPrice(rentalId,dateSelectCarrier)
            }
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Sets the favourite icon from the loaded entity, then asks for recommendations, so they are
     * only requested after the detail has arrived.
     */
    override fun setRentalDetail(data: RentalDetailEntity) {
        data.isFav.apply {
            onCollectChanged(this.toInt())
        }

        presenter?.getRecommendList(rentalId)
    }
}
