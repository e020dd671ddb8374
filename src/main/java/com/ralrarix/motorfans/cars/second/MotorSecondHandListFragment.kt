/*
 * Shows a paged list of one dealer's second-hand motorcycles, either in the same city or in other
 * cities depending on type. newInstance packs the arguments, getIntentInfo reads them back into
 * the fields, and initPresenter picks the presenter by type. onDataSetInit receives the dataset
 * and wires up the RecyclerView, load-more footer, dividers and item clicks. On first visibility
 * the list is filled from a locally supplied first page if one exists, otherwise from the
 * presenter. Results arrive in onDataSuccess or onDataFailure, and page holds the number of the
 * next page to request.
 */
package com.ralrarix.motorfans.cars.second

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.zenderen.android.framework.AbsViewPagerFragment
import com.zenderen.base.HeaderFooterAdapter
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.second.mvp.StoreSecondHandAreasContract
import com.ralrarix.motorfans.cars.second.mvp.StoreSecondHandLocalPresenter
import com.ralrarix.motorfans.cars.second.mvp.StoreSecondHandOtherPresenter
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.OnRetryClickListener
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorItemInteract
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVHCreator
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

class MotorSecondHandListFragment : AbsViewPagerFragment(), StoreSecondHandAreasContract.View {

    var type: Int = TYPE_LOCAL               // 1同城更多；2其他城市更多
    lateinit var goodId: String             // 商家ID
    lateinit var cityName: String           // 定位城市名称
    lateinit var provinceName: String       // 定位省市名称
    var latLng: LatLng? = null               // 车商经纬度

    private var dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>? = null
    private var loadMoreSupport: LoadMoreSupport? = null
    private var presenter: StoreSecondHandAreasContract.Presenter? = null
    /**
     * Optional supplier of an already loaded first page, set through
     * addOnSetLocalFirstPageDataCallBack; when it is null or returns an empty list, the first page
     * is fetched instead.
     */
    private var localFirstPageDataSource: (() -> List<SecondHandMotorEntity>)? = null

    /**
     * Next page to request; it starts at 1 and only advances when a non-null result arrives.
     */
    private var page : Int = 1

    /**
     * Used both for the full-screen error view and the footer error, so a retry always re-requests
     * the page that failed, since page was not advanced.
     */
    private val retryClickListener : OnRetryClickListener = object : OnRetryClickListener {

        override fun onRetryClick() {
            presenter?.fetchSecondHandMotors(page, goodId, cityName, provinceName, this)
        }

        // Lets the retry caller reset which page the next fetch asks for.
        override fun setPage(page: Int) {
            this@MotorSecondHandListFragment.page = page
        }
    }

    override fun initData() {

    }

    override fun getIntentInfo() {
        arguments?.apply {
            // A missing type key reads as 0, which matches neither type constant, so initPresenter
            // leaves presenter null and every fetch becomes a no-op.
            type = getInt(BUNDLE_KEY_TYPE)
            goodId = getString(BUNDLE_KEY_GOOD_ID)?:""
            cityName = getString(BUNDLE_KEY_CITY)?:""
            provinceName = getString(BUNDLE_KEY_PROVINCE)?:""
            latLng = getParcelable(BUNDLE_KEY_LAT_LNG)
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        kotlin.run {
            // With local data of, say, 8 items, onDataSuccess adds them and moves page from 1 to
            // 2, so the first load-more asks for page 2.
            val localDataList: List<SecondHandMotorEntity>? = localFirstPageDataSource?.invoke()
            if (localDataList.isNullOrEmpty()) {
                presenter?.fetchSecondHandMotors(page, goodId, cityName, provinceName, retryClickListener)
            } else {
                onDataSuccess(localDataList)
            }
        }
    }


    override fun initView() {

        initPresenter()

    }

    override fun initListener() {
        // loadMoreSupport is only created in onDataSetInit; if it is still null here, no load-more
        // listener is set.
        loadMoreSupport?.setOnLoadMoreListener(object : LoadMoreSupport.OnLoadMoreListener {
            override fun onLoadMore() {
                presenter?.fetchSecondHandMotors(page, goodId, cityName, provinceName, retryClickListener)
            }
        })
    }

    override fun setContentViewId(): Int {
        return R.layout.app_recycleview
    }

    override fun initPresenter() {
        // Any type other than the two constants leaves presenter null.
        if (TYPE_LOCAL == type) {
            presenter = StoreSecondHandLocalPresenter(this)
        } else if (TYPE_OTHER == type) {
            presenter = StoreSecondHandOtherPresenter(this)
        }
    }

    override fun onDataFailure() {
        // Page 1 means nothing has loaded yet, so the whole screen shows the error; later pages
        // only show the error in the footer.
        if (1 == page) {
            showErrorView(retryClickListener)
        } else {
            loadMoreSupport?.showError(retryClickListener)
        }
    }

    override fun onDataSuccess(data: List<SecondHandMotorEntity>?) {
        // Null data is reported as 0 items; the count and 20 go to loadFinish, which drives the
        // footer state.
        LoadMoreSupport.loadFinish(loadMoreSupport, (data?.size ?: 0), 20, true)
        data?.apply {
            // Requires onDataSetInit to have run first, otherwise the dataSet!! dereference
            // throws.
            Pandora.addAll(dataSet!!.realDataSet, SecondHandMotorVO2.Impl.wrap(this))
            page++
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDataSetInit(dataset: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        dataSet = dataset
        val adapter = RvAdapter2(dataset)
        // The raw adapter is wrapped in a HeaderFooterAdapter, and the RecyclerView gets the
        // load-more wrapper's adapter, not RvAdapter2 directly.
        this.loadMoreSupport = LoadMoreSupport.attachedTo(requireView().findViewById(R.id.recycle_view)).withAdapter(HeaderFooterAdapter(adapter))
        requireView().findViewById<RecyclerView>(R.id.recycle_view).adapter = loadMoreSupport?.adapter
        requireView().findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(Divider.generalRvDividerM14(requireContext(), LinearLayoutManager.VERTICAL, CountIgnoreDelegate(dataset)))
        // Binds the real data set to the inner adapter, so items added in onDataSuccess reach the
        // list.
        Pandora.bind2RecyclerViewAdapter(dataSet!!.realDataSet, adapter)

        // Items of type SecondHandMotorVO2.Impl are rendered by SecondHandMotorVHCreator; a tap
        // logs the car id with the dealer id, then opens the detail screen with the dealer's
        // coordinates.
        dataset.registerDVRelation(SecondHandMotorVO2.Impl::class.java, SecondHandMotorVHCreator(object : SecondHandMotorItemInteract {
            override fun navigate2SecondHandMotor(pos: Int, vo: SecondHandMotorVO2) {
                MotorLogManager.track("A_40250001357",
                        android.util.Pair.create("carid", vo.id()),
                        android.util.Pair.create("id", this@MotorSecondHandListFragment.goodId))

                // When the fragment has no context, the tap is still logged but nothing opens.
                context?.let {
                    SecondHandDetailActivity.actionStart(it, vo.id(), latLng)
                }
            }
        }))
    }

    fun addOnSetLocalFirstPageDataCallBack(dataList: ()->List<SecondHandMotorEntity>) {
        localFirstPageDataSource = dataList
    }

    // Skips the divider for positions beyond the real data (e.g. footer)
    private class CountIgnoreDelegate(private val dataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)
        : Divider.IgnoreDelegate {

        /**
         * With 5 real items, index 5 and beyond, such as the load-more footer, get no divider.
         */
        override fun isIgnore(i: Int): Boolean {
            return i >= dataSet.count
        }
    }

    companion object {
        const val TYPE_LOCAL = 1
        const val TYPE_OTHER = 2
        const val BUNDLE_KEY_TYPE = "bundle_key_type"
        const val BUNDLE_KEY_GOOD_ID = "bundle_key_good_id"
        const val BUNDLE_KEY_CITY = "bundle_key_city"
        const val BUNDLE_KEY_PROVINCE = "bundle_key_province"
        const val BUNDLE_KEY_LAT_LNG = "bundle_key_lat_lng"

        /**
         * Stores the values under the same keys that getIntentInfo reads; a null latLng is stored
         * as null and read back as null.
         */
        fun newInstance(type: Int, goodId: String, cityName: String, provinceName: String, latLng : LatLng?): MotorSecondHandListFragment {
            val args = Bundle()
            args.putInt(BUNDLE_KEY_TYPE, type)
            args.putString(BUNDLE_KEY_GOOD_ID, goodId)
            args.putString(BUNDLE_KEY_CITY, cityName)
            args.putString(BUNDLE_KEY_PROVINCE, provinceName)
            args.putParcelable(BUNDLE_KEY_LAT_LNG, latLng)
            val fragment = MotorSecondHandListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
