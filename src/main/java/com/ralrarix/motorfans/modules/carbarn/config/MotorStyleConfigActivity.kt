/*
 * Opens with a list of style ids, fetches all their configurations in one request, and shows one
 * tab per style returned. newInstance packs the ids and the starting id into the intent, and
 * getIntentInfo reads them back into carIds and carId. initData starts fetchConfigs, which on
 * success refills configs and builds the pager. configs is shared by the pager adapter, the tab
 * titles and the more button, and each page builds its rows from one config through
 * MotorsCompareV2Activity's table code.
 */
package com.ralrarix.motorfans.modules.carbarn.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.api.CarportApiManager
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.carbarn.bean.MotorConfigEntity
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.ui.StateView
import io.reactivex.disposables.Disposable

/**
 * The configuration of a model's styles: a tab per style, each page the style's configuration items
 * under their groups (the rows of the compare table, MotorsCompareV2Activity). The title bar's more
 * button puts the styles side by side in the compare table.
 */
class MotorStyleConfigActivity : CommonActivity() {

    // Bound by MotorStyleConfigActivity_ViewBinding.
    @JvmField
    var mTabLayout: MPagerSlidingTabStrip? = null

    @JvmField
    var mViewPager: ViewPager? = null

    private val carIds = ArrayList<Int>()
    private var carId = 0
    private val configs = ArrayList<MotorConfigEntity>()
    private var request: Disposable? = null

    companion object {
        private const val EXTRA_IDS = "extra_int_list_ids"
        private const val EXTRA_CAR_ID = "extra_int_car_id"

        /**
         * @param ids the model's style ids
         * @param carId the model (or style) the page is opened from; its tab shows first
         * @param type where it is opened from (1 a sale page)
         */
        @JvmStatic
        fun newInstance(context: Context, ids: ArrayList<Int>?, carId: Int, type: Int) {
            // With no ids, the single carId becomes the only style: null or [] with carId 12 gives
            // [12], so the page still has something to fetch.
            val styles = if (ids.isNullOrEmpty()) arrayListOf(carId) else ids
            val intent = Intent(context, MotorStyleConfigActivity::class.java)
            intent.putIntegerArrayListExtra(EXTRA_IDS, styles)
            intent.putExtra(EXTRA_CAR_ID, carId)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getIntentInfo() {
        // A missing extra leaves carIds empty, which fetchConfigs then shows as the empty view.
        // carId falls back to 0.
        intent.getIntegerArrayListExtra(EXTRA_IDS)?.let { carIds.addAll(it) }
        carId = intent.getIntExtra(EXTRA_CAR_ID, 0)
    }

    override fun setContentViewId(): Int = R.layout.activity_motor_style_config

    override fun initView() {
        stateView = StateView.bind(findViewById<FrameLayout>(R.id.fl_container))
    }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        fetchConfigs()
    }

    private fun fetchConfigs() {
        if (carIds.isEmpty()) {
            showEmptyView()
            return
        }
        showLoadingView()
        // The previous request is disposed first, so a retry cannot let two responses both refill
        // configs.
        request?.dispose()
        // The ids travel as one comma-joined string: [3, 7] becomes "3,7".
        request = CarportApiManager.getApi().getMotorConfigs(TextUtils.join(",", carIds))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MotorConfigEntity>>() {
                    override fun onSuccess(data: List<MotorConfigEntity>?) {
                        configs.clear()
                        // The response passes through MotorsCompareV2Activity.inOrderOf with
                        // carIds before being kept. An empty result shows the empty view instead
                        // of the pager.
                        configs.addAll(MotorsCompareV2Activity.inOrderOf(carIds, data))
                        if (configs.isEmpty()) {
                            showEmptyView()
                            return
                        }
                        dismissStateView()
                        showStyles()
                    }

                    override fun onFailure(e: RetrofitException) {
                        // The error view's retry calls fetchConfigs again, which shows the loading
                        // view and replaces the failed request.
                        showErrorView { fetchConfigs() }
                    }
                })
    }

    private fun showStyles() {
        val pager = mViewPager ?: return
        pager.adapter = StylesAdapter()
        // The page opens on the tab whose carId matches. indexOfFirst gives -1 when none does, for
        // example when the page was opened from a model id, and coerceAtLeast(0) turns that into
        // the first tab.
        pager.currentItem = configs.indexOfFirst { it.carId == carId }.coerceAtLeast(0)
        mTabLayout?.setViewPager(pager)
        // Side by side needs two styles at least.
        findViewById<View>(R.id.iv_more).visibility = if (configs.size > 1) View.VISIBLE else View.GONE
    }

    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.title_bar_image_back -> finish()
            // The styles' ids are passed in the tab order, so tabs for styles 7 and 3 give [7, 3].
            R.id.iv_more -> if (configs.size > 1) {
                MotorsCompareV2Activity.newInstanceByIds(this, ArrayList(configs.map { it.carId }))
            }
        }
    }

    override fun onDestroy() {
        // Disposing here stops a late response from touching the views of a destroyed activity.
        request?.dispose()
        super.onDestroy()
    }

    /** A page per style: its configuration items under their groups. */
    private inner class StylesAdapter : PagerAdapter() {
        override fun getCount(): Int = configs.size

        override fun getPageTitle(position: Int): CharSequence? = configs[position].goodsCarName

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        /**
         * Each page is a new RecyclerView whose rows come from tableRows over its own config
         * alone. That view is also the key returned here, which isViewFromObject compares by
         * identity and destroyItem removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val list = RecyclerView(container.context)
            list.layoutManager = LinearLayoutManager(container.context)
            list.adapter = MotorsCompareV2Activity.RowsAdapter(MotorsCompareV2Activity.tableRows(listOf(configs[position]), false))
            container.addView(list)
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
