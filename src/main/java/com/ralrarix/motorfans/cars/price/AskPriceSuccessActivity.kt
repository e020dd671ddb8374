/*
 * Shows the page after a price ask. It reads the AskPriceExtraEntity from the intent in
 * getIntentInfo, and in initData it requests the first 20 new-car sale offers, filtered by the
 * ask's city, province, widened price range and asked model. The rows go into a Pandora data set
 * that is bound to the RecyclerView's adapter in initView. A tapped offer is routed to a detail
 * page with the ask's place attached. If there is no extra, the list is requested without filters
 * and taps send empty place values.
 */
package com.ralrarix.motorfans.cars.price

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarItemInteract
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVHCreator
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.view.bar.BarStyle4
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * After an ask was sent: says so and lists new-car offers of a similar price (the asked car's
 * price range, 0.8 to 1.2 times) in the asked city; an offer opens its sale page.
 */
class AskPriceSuccessActivity : CommonActivity() {

    @BindView(R.id.title_bar)
    lateinit var vTitleBar: BarStyle4

    @BindView(R.id.tv_back)
    lateinit var vBackTV: TextView

    @BindView(R.id.id_recyclerview)
    lateinit var vRecyclerView: RecyclerView

    @BindView(R.id.tv_collection_name)
    lateinit var vCollectionName: TextView

    /**
     * Null when the intent carries no extra or one of another type (the as? cast). Every reader
     * then falls back to defaults.
     */
    private var extra: AskPriceExtraEntity? = null

    /**
     * The list's rows. Pandora.setData on its realDataSet replaces them, and the bound adapter
     * shows the change.
     */
    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    companion object {
        private const val EXTRA_ASK = "extra_ask"

        @JvmStatic
        fun actionStart(context: Context, askExtra: AskPriceExtraEntity) {
            // The entity travels as a Serializable extra and is read back in getIntentInfo under
            // the same key.
            context.startActivity(Intent(context, AskPriceSuccessActivity::class.java).putExtra(EXTRA_ASK, askExtra))
        }
    }

    override fun setContentViewId(): Int = R.layout.activity_ask_price_success

    override fun getIntentInfo() {
        super.getIntentInfo()
        extra = intent.getSerializableExtra(EXTRA_ASK) as? AskPriceExtraEntity
    }

    override fun initPresenter() {
    }

    override fun initView() {
        vTitleBar.displayLeft(R.drawable.nc_ic_back) { finish() }
        vTitleBar.setTitle(getString(R.string.ask_price_success_title))
        vBackTV.setOnClickListener { finish() }
        dataSet.registerDVRelation(MotorHotSameNewCarVO2.Impl::class.java, MotorHotSameNewCarVHCreator(object : MotorHotSameNewCarItemInteract {
            override fun onItemClick(vo: MotorHotSameNewCarVO2) {
                val car = vo.saleCarEntity
                // A new-car type offer opens the detail page by carId. Any other offer opens the
                // coupon detail page by goodsId and itemId.
                val request = if (car.isNewCarType) {
                    DefaultUriRequest(this@AskPriceSuccessActivity, "/new-car/detail").putExtra("carId", car.carId.toString())
                } else {
                    DefaultUriRequest(this@AskPriceSuccessActivity, "/new-car/coupon-detail")
                            .putExtra("goodsId", car.goodsId)
                            .putExtra("itemId", car.itemId)
                }
                // Without an extra, city and province are sent as empty strings and lat and lon as
                // "0.0".
                request.putExtra("city", extra?.city ?: "")
                        .putExtra("province", extra?.province ?: "")
                        .putExtra("lat", (extra?.lat ?: 0.0).toString())
                        .putExtra("lon", (extra?.lon ?: 0.0).toString())
                        .start()
            }
        }))
        val adapter = RvAdapter2(dataSet)
        // Links the real data set to the adapter, so that the later Pandora.setData call in
        // onSuccess updates the list.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        vRecyclerView.layoutManager = LinearLayoutManager(this)
        vRecyclerView.adapter = adapter
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only page 1 with a limit of 20 is requested here. The keys added below narrow the
        // search.
        val params = mutableMapOf("page" to "1", "limit" to "20")
        extra?.let { ask ->
            ask.city?.takeIf { it.isNotEmpty() }?.let { params["cityName"] = it }
            ask.province?.takeIf { it.isNotEmpty() }?.let { params["provinceName"] = it }
            // Widens the asked range. For example, a minPrice of "10000" gives goodMinPrice 8000,
            // and a maxPrice of "15000" gives goodMaxPrice 18000 on the next line. A value that is
            // not a number, or is 0 or less, adds no key, and toInt drops any fraction.
            ask.minPrice?.toDoubleOrNull()?.takeIf { it > 0 }?.let { params["goodMinPrice"] = (it * 0.8).toInt().toString() }
            ask.maxPrice?.toDoubleOrNull()?.takeIf { it > 0 }?.let { params["goodMaxPrice"] = (it * 1.2).toInt().toString() }
            // Leaves the asked model itself out of the offers, unless goodsId is null, empty or
            // "0".
            ask.goodsId?.takeIf { it.isNotEmpty() && it != "0" }?.let { params["filterGoodsId"] = it }
        }
        // Hidden until a non-empty result arrives, so an empty or failed request shows no list
        // title.
        vCollectionName.visibility = android.view.View.GONE
        NewCarSaleApi.Factory.getApi().getNewSaleSearchListV2(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<SaleListDto>() {
                    override fun onSuccess(data: SaleListDto?) {
                        val cars = data?.list ?: emptyList()
                        // A null response or a null list counts as empty: the title stays hidden
                        // and the list is cleared.
                        vCollectionName.visibility = if (cars.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                        Pandora.setData(dataSet.realDataSet, cars.map { MotorHotSameNewCarVO2.Impl(it) })
                    }

                    // Returns true for every result code. Because onFailure below does nothing, a
                    // failure leaves the list empty and its title hidden.
                    override fun needInterceptFailureMsg(resultCode: Int): Boolean = true

                    override fun onFailure(e: RetrofitException?) {
                    }
                })
    }
}
