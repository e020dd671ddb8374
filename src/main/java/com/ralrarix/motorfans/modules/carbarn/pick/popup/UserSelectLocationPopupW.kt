/*
 * Runs a two-column place picker in a popup. initView creates one data set per column and wires
 * the taps: a province tap fills the right column, and a city tap ends the choice. initData puts
 * the nation entry in the left column and appends the provinces when the request returns. choose
 * records a tracking event, saves the history under locationType unless the nation was picked,
 * calls each registered callback, and dismisses the popup. Only one address request runs at a
 * time.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup

import android.content.Context
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.BasePopupWindow
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.address.api.AddressApi
import com.ralrarix.motorfans.modules.address.api.AddressEntity
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVH2
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPoint
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A drop-down that picks a list's city: "全国" and the provinces on the left, the tapped province's
 * cities (its "全省" first) on the right. The chosen place is kept as the place of that use
 * (NearLocationPO type) and handed to the callbacks; "全国" comes as a city named "全国" with no
 * province.
 */
class UserSelectLocationPopupW(context: Context?, contentView: View?, width: Int, height: Int,
                               private val locationType: Int,
                               private val buryPointContext: BuryPointContextWrapper) :
        BasePopupWindow(context, contentView, width, height) {

    /** The new-car sale page's form: the chosen city is kept as that page's place (type 1). */
    constructor(context: Context?, contentView: View?, width: Int, height: Int, buryPointContext: BuryPointContextWrapper) :
            this(context, contentView, width, height, 1, buryPointContext)

    /**
     * Assigned in initView. initData and the tap handlers read these sets, so initView must run
     * first; a read before then throws UninitializedPropertyAccessException.
     */
    private lateinit var provinces: PandoraRealRvDataSet<ChooseAddressVO2>
    private lateinit var cities: PandoraRealRvDataSet<ChooseAddressVO2>
    /**
     * Created by the first addOnCityChooseCallBack call. If no callback was added it stays null
     * and choose calls nothing. Callbacks run in the order they were added, and one added twice
     * runs twice.
     */
    private var callbacks: MutableList<(ChooseAddressVO2Impl) -> Unit>? = null
    /**
     * Set on each province tap before its cities load, so a city chosen from the right column is
     * saved with the province that listed it.
     */
    private var province: ChooseAddressVO2Impl? = null
    /**
     * A new load disposes whichever request is running, whether for provinces or for cities.
     */
    private var running: Disposable? = null

    override fun setContentViewId(): Int = R.layout.app_popup_user_select_location

    override fun initView() {
        provinces = PandoraRealRvDataSet(Pandora.real())
        cities = PandoraRealRvDataSet(Pandora.real())
        // The casts hold because ChooseAddressVO2Impl is the only type registered in each set.
        provinces.registerDVRelation(ChooseAddressVO2Impl::class.java, ChooseAddressVH2.Creator { onProvinceClick(it as ChooseAddressVO2Impl) })
        cities.registerDVRelation(ChooseAddressVO2Impl::class.java, ChooseAddressVH2.Creator { choose(it as ChooseAddressVO2Impl) })
        bindList(contentView.findViewById(R.id.location_popup_provinces), provinces)
        bindList(contentView.findViewById(R.id.location_popup_cities), cities)
    }

    private fun bindList(rv: RecyclerView, dataSet: PandoraRealRvDataSet<ChooseAddressVO2>) {
        val adapter = RvAdapter2(dataSet)
        // Changes to the real data set reach this adapter, so setData and addAll redraw the column
        // without a notify call.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
    }

    override fun initListener() {
    }

    override fun initData() {
        // The nation entry goes in first and at once, so it tops the list even if the province
        // request fails. It is a city with an empty province name and no coordinates.
        provinces.realDataSet.setData(listOf(ChooseAddressVO2Impl.Builder().createCity(NATION, "", null, null)))
        load(AddressApi.ApiManager.getApi().provinces) { list ->
            val builder = ChooseAddressVO2Impl.Builder()
            provinces.realDataSet.addAll(list.map { builder.createProvince(it.name, it.provinceCode, it.latitude, it.longitude) })
        }
    }

    /**
     * Each call adds one more listener.
     */
    fun addOnCityChooseCallBack(callback: (ChooseAddressVO2Impl) -> Unit) {
        (callbacks ?: ArrayList<(ChooseAddressVO2Impl) -> Unit>().also { callbacks = it }).add(callback)
    }

    private fun onProvinceClick(vo: ChooseAddressVO2Impl) {
        // The nation entry sits in the province column, so tapping it completes the choice at once
        // instead of listing cities.
        if (vo.name == NATION) {
            choose(vo)
            return
        }
        province = vo
        val builder = ChooseAddressVO2Impl.Builder()
        // setData replaces the previous province's cities at once, so the column never mixes two
        // provinces. The 全省 entry comes first and stays even if the cities request fails.
        cities.realDataSet.setData(listOf(builder.createAllCity(vo, "全省")))
        load(AddressApi.ApiManager.getApi().getCities(vo.provinceCode)) { list ->
            cities.realDataSet.addAll(list.map {
                // A city with no province name takes the tapped province's name, and the reply's
                // province code is copied onto each city.
                builder.createCity(it.name, it.provinceName ?: vo.name, it.latitude, it.longitude).apply { provinceCode = it.provinceCode }
            })
        }
    }

    private fun choose(vo: ChooseAddressVO2Impl) {
        // The tracked city is "" when the entry has no name.
        buryPointContext.track(BuryPoint.normal("city_choose"), Pair("city", vo.name ?: ""))
        // Only a real place is saved, under locationType (1 for the sale page's form); the
        // callbacks still receive the nation entry.
        if (vo.name != NATION) ChooseProvincePresenter.saveHistory(province, vo, locationType)
        // The callbacks run before dismiss.
        callbacks?.forEach { it(vo) }
        dismiss()
    }

    private fun load(request: io.reactivex.Flowable<com.zenderen.android.http.Result<List<AddressEntity>>>,
                     onLoaded: (List<AddressEntity>) -> Unit) {
        running?.dispose()
        running = request.compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<AddressEntity>>() {
                    override fun onSuccess(data: List<AddressEntity>?) {
                        // Only a successful, non-null list reaches onLoaded; otherwise the column
                        // keeps what it already shows.
                        data?.let(onLoaded)
                    }
                })
    }

    companion object {
        /**
         * The nation entry is recognised by this name alone, in both onProvinceClick and choose.
         */
        private const val NATION = "全国"
    }
}
