/*
 * Lets the user check which dealers an ask goes to, one list at a time. showType builds its query
 * with AskPriceBottomPresenter.agencyParams from AskAgencyLruCache.extraConfig, so the sheet must
 * cache its config before opening this page; otherwise no list loads. Each reply is re-checked
 * against the shop ids cached for that list, and check() enforces MAX_SELECT. Switching tabs
 * refetches the list, so checks made on a tab that is left are not kept.
 */
package com.ralrarix.motorfans.cars.price

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.price.vh.AskAgencyItemVH2
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.view.bar.BarStyle4
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import io.reactivex.disposables.CompositeDisposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The dealers an ask from the ask-price sheet goes to: the recommended (list 0) or nearby (list 1)
 * dealers of the asked car's city, up to [MAX_SELECT] checked. Confirming keeps the checked ones in
 * AskAgencyLruCache and answers "current_type" (the list) and "update" (the sheet checks its form).
 */
class AskPriceAgencyChooseActivity : CommonActivity() {

    private lateinit var vRecyclerView: RecyclerView
    private lateinit var vEmptyTV: TextView
    private lateinit var vTabs: List<TextView>

    /**
     * Holds only the rows of the tab being shown; the adapter reads from it.
     */
    private val dataSet = PandoraRealRvDataSet<Agency>(Pandora.real())
    private lateinit var adapter: RvAdapter2<PandoraRealRvDataSet<Agency>>

    private var currentType = 0

    private val disposables = CompositeDisposable()

    override fun setContentViewId(): Int = R.layout.activity_ask_price_agency_choose

    override fun initPresenter() {
    }

    override fun initView() {
        val titleBar = findViewById<BarStyle4>(R.id.title_bar)
        titleBar.displayLeft(R.drawable.nc_ic_back) { finish() }
        titleBar.setTitle(getString(R.string.ask_price_agency_title))
        vRecyclerView = findViewById(R.id.id_recyclerview)
        vEmptyTV = findViewById(R.id.tv_empty)
        vTabs = listOf(findViewById(R.id.tv_tab_recommend), findViewById(R.id.tv_tab_nearby))
        dataSet.registerDVRelation(Agency::class.java, AskAgencyItemVH2.Creator(object : AskAgencyItemVH2.ItemInteract {
            override fun onCheckedChangedListener(pos: Int, isSelect: Boolean) = check(pos, isSelect)

            override fun onItemClickListener(pos: Int) {
                // A tap on the row flips its check through the same cap as the box does. An index
                // with no item does nothing.
                dataSet.getDataByIndex(pos)?.let { check(pos, !it.isCheck()) }
            }
        }))
        adapter = RvAdapter2(dataSet)
        vRecyclerView.layoutManager = LinearLayoutManager(this)
        vRecyclerView.adapter = adapter
    }

    private fun check(pos: Int, isSelect: Boolean) {
        val item = dataSet.getDataByIndex(pos) ?: return
        // The cap applies only to checking; unchecking always goes through. For example, with 5
        // rows checked, a sixth shows the toast and stays unchecked.
        if (isSelect && checkedAgencies().size >= MAX_SELECT) {
            CenterToast.showToast(getString(R.string.ask_price_agency_max))
            return
        }
        item.setCheck(isSelect)
        adapter.notifyItemChanged(pos)
    }

    /**
     * Counts over the whole current list, so the cap is per tab.
     */
    private fun checkedAgencies(): List<Agency> =
        (0 until dataSet.count).mapNotNull { dataSet.getDataByIndex(it) }.filter { it.isCheck() }

    override fun initListener() {
        // A tab's index is its list type: 0 recommended, 1 nearby.
        vTabs.forEachIndexed { type, tab -> tab.setOnClickListener { showType(type) } }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Only the current tab's checks are saved. The other list keeps whatever the cache
            // already held for it.
            AskAgencyLruCache.cacheSelectInfo(currentType, checkedAgencies())
            setResult(Activity.RESULT_OK, Intent().putExtra("current_type", currentType).putExtra("update", true))
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The page always opens on the recommended list.
        showType(0)
    }

    private fun showType(type: Int) {
        currentType = type
        vTabs.forEachIndexed { index, tab -> tab.setTextColor(if (index == type) Color.parseColor("#FFFF3C08") else Color.parseColor("#FF333333")) }
        // Without a cached config the tab's colour still changes, but no request is made and the
        // previous rows stay.
        val config = AskAgencyLruCache.extraConfig ?: return
        // The cached shop ids are read before the request, so the reply's fresh objects can be
        // checked to match.
        val chosen = AskAgencyLruCache.getCacheSelectInfo(type).map { it.shopId }.toSet()
        // The list type is shifted to the query's category: tab 0 becomes category 1 (recommended)
        // and tab 1 becomes category 2 (nearby).
        disposables.add(AskApi.Factory.getInstance().getAgencyList(AskPriceBottomPresenter.agencyParams(config, type + 1))
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<Agency>>() {
                override fun onSuccess(data: List<Agency>?) {
                    super.onSuccess(data)
                    // Replies for a tab the user has since left are dropped, so a slow reply can't
                    // overwrite the newer tab's rows.
                    if (type != currentType) return
                    // Repeated shops are removed; the flag in the pair is not used here.
                    val agencies = AskPriceAdAgencyCache.appendAdsAndDistinct(1, data).first
                    // Checks are restored by shop id. For example, if the cache holds shops 12 and
                    // 40, only those rows come back checked.
                    agencies.forEach { it.setCheck(it.shopId in chosen) }
                    dataSet.setData(agencies)
                    adapter.notifyDataSetChanged()
                    vEmptyTV.visibility = if (agencies.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFailure(ex: RetrofitException?) {
                    super.onFailure(ex)
                    if (type != currentType) return
                    // On failure the old rows are cleared and the empty view is shown in their
                    // place.
                    dataSet.setData(emptyList())
                    adapter.notifyDataSetChanged()
                    vEmptyTV.visibility = View.VISIBLE
                }
            }))
    }

    override fun onDestroy() {
        // Cancels pending requests so no reply reaches the views after destroy.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val MAX_SELECT = 5

        @JvmStatic
        fun actionStartForResult(activity: Activity?, requestCode: Int) {
            // Does nothing for a null activity. The caller reads "current_type" and "update" in
            // its onActivityResult for requestCode.
            activity?.startActivityForResult(Intent(activity, AskPriceAgencyChooseActivity::class.java), requestCode)
        }
    }
}
