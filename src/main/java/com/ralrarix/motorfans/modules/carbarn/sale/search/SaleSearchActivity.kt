/*
 * Shows a search screen for cars on sale, started for a result with a location extra that seeds
 * the presenter, falling back to a default city when absent. Each non-blank edit of the search
 * field goes to the presenter's delayQuery, and the presenter reports back through
 * displaySearchResult, which rebuilds mDataSet and so the RecyclerView bound to it. Tapping a
 * result opens a car or coupon detail screen, while the IME search action or the trailing
 * suggestion row instead finishes with the key under RESULT_KEY. initPresenter reads
 * intentLocation, so getIntentInfo has to have run before initView for the passed location to be
 * used.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.DataBindingActivity
import com.zenderen.android.log.L
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.KeyboardUtil
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVH2
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.databinding.ActivitySaleSearchBinding
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.sale.coupons.SaleCouponsDetailActivity
import com.ralrarix.motorfans.modules.carbarn.sale.detail.SaleCarDetailActivity
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.search.auto.AutoRealItemInteract
import com.ralrarix.motorfans.search.auto.AutoRealVHCreator
import com.ralrarix.motorfans.search.auto.AutoRealVO2Impl
import com.ralrarix.motorfans.search.auto.AutoResultItemInteract
import com.ralrarix.motorfans.search.auto.AutoResultVHCreator
import com.ralrarix.motorfans.search.auto.AutoResultVO2
import com.ralrarix.motorfans.search.auto.AutoSaleResultImpl
import com.ralrarix.motorfans.util.LocationManager
import kotlinx.android.synthetic.main.activity_sale_search.*
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

class SaleSearchActivity : DataBindingActivity<ActivitySaleSearchBinding>(), Contract.View {

    companion object {
        /**
         * Extra name under which the chosen search key is returned with RESULT_OK; callers read it
         * in their result callback.
         */
        const val RESULT_KEY = "s_k"
        private const val LOCATION_EXTRA_KEY = "i_p"
        private const val CITY_EXTRA_KEY = "i_c"

        /**
         * Both launchers use this code, so the caller must match it when the result arrives.
         */
        const val REQUEST_CODE = 1009

        fun startActivity(context: Activity,latAndLonEntity: LatAndLonEntity) {
            val intent = Intent(context, SaleSearchActivity::class.java).apply {
                putExtra(LOCATION_EXTRA_KEY, latAndLonEntity)
            }
            context.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * The result goes to the fragment rather than its activity; a detached fragment (null
         * activity) makes this return without launching.
         */
        fun startActivity(fragment: Fragment,latAndLonEntity: LatAndLonEntity) {
            val context = fragment.activity?: return
            val intent = Intent(context, SaleSearchActivity::class.java).apply {
                putExtra(LOCATION_EXTRA_KEY, latAndLonEntity)
            }
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun createBuryPointContext(): BuryPointContextWrapper {
        // Supplies no extra context pairs, so tracking events from this screen carry only the
        // pairs given at each track call.
        return object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
                return Collections.emptyList()
            }
        }
    }

    override fun bindBuryPointContext() {

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_sale_search
    }

    var saleSearchPresenter: SaleSearchPresenter? = null

    /**
     * Presenter callback that replaces all rows at once, also logging the key, the cached and
     * passed city, and the result count.
     */
    override fun displaySearchResult(list: List<SaleCarEntity>, searchKey: String) {
        MotorLogManager.track("S_00000000000103", Pair.create("tag", searchKey), Pair.create("location", LocationManager.getInstance().locationCache.cityName), Pair.create("city", intentLocation?.city), Pair.create("listLen", list.size.toString()))
        // Clearing and re-adding happen inside one transaction, so the old rows and the new ones
        // are swapped as a single change of the data set.
        mDataSet.startTransaction()
        mDataSet.clearAllData()
        if (list.isEmpty()) {
            // The same lazily built empty-state object is reused on every empty result, with its
            // state set to 2 before it is added.
            emptyStateVO.state = 2
            mDataSet.add(emptyStateVO)
        } else {
            list.forEach {
                mDataSet.add(AutoSaleResultImpl(it))
            }
            // 添加尾部 猜你想搜索
            mDataSet.add(AutoRealVO2Impl(searchKey))
        }
        mDataSet.endTransaction()
    }

    override fun getIntentInfo() {
        super.getIntentInfo()
        // May be null; initPresenter then falls back to the default city info.
        intentLocation = intent.getParcelableExtra(LOCATION_EXTRA_KEY)
    }

    override fun initData(savedInstanceState: Bundle?) {
        MotorLogManager.track("P_XCG0335", Pair.create("location", LocationManager.getInstance().locationCache.cityName), Pair.create("city", intentLocation?.city))
    }

    override fun initListener() {
        includeSearch.findViewById<TextView>(R.id.id_cancel).setOnClickListener {
            finish()
        }

        // Any scroll state change hides the soft keyboard; the context is checked because
        // hideInputMethod needs an Activity, and failures are only printed.
        vSaleSearchRV.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    if(vSaleSearchRV.context is Activity){
                        CommonUtil.hideInputMethod((vSaleSearchRV.context as Activity))
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })

        includeSearch.findViewById<EditText>(R.id.id_et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                // Input is trimmed first, so "  " gives "" and sends no query, leaving the
                // previous results on screen; "bmw " is sent as "bmw".
                if (!s.toString().trim().isEmpty()) {
                    saleSearchPresenter?.delayQuery(s.toString().trim())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The IME search key does not show results here but returns the typed text to the caller
        // and closes the screen.
        includeSearch.findViewById<EditText>(R.id.id_et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = includeSearch.findViewById<EditText>(R.id.id_et_search).text.toString().trim()
                // An empty key still consumes the action (returns true) so the keyboard does not
                // handle it, but the screen stays open.
                if (key.isEmpty()) {
                    return@setOnEditorActionListener true
                }
                val intent = Intent()
                intent.putExtra(RESULT_KEY, key)
                setResult(Activity.RESULT_OK, intent)
                finish()
                return@setOnEditorActionListener true
            }
            // Other IME actions are left to default handling.
            return@setOnEditorActionListener false
        }
    }

    private var intentLocation: LatAndLonEntity? = null
    override fun initPresenter() {
        // Built once per initView call; the location chosen here is fixed for the presenter's
        // lifetime.
        saleSearchPresenter = SaleSearchPresenter(this,intentLocation?: LatAndLonEntity.getDefaultCityInfo())
    }

    @SuppressWarnings("ResourceType")
    override fun initView() {
        // The presenter must exist before the text listener fires, since that listener calls it
        // through a safe call and would otherwise drop queries.
        initPresenter()
        includeSearch.findViewById<EditText>(R.id.id_et_search).hint = "搜索品牌或车型"

        includeSearch.findViewById<EditText>(R.id.id_et_search).imeOptions = EditorInfo.IME_ACTION_SEARCH

        val clickCallback = object : AutoResultItemInteract {
            override fun onDirectClick(item: AutoResultVO2) {
                MotorLogManager.track("A_XCG0335001863", Pair.create("car_id", item.goodId), Pair.create("location", LocationManager.getInstance().locationCache.cityName), Pair.create("city", intentLocation?.city))
                // The click is tracked even when goodId is null, but navigation only happens with
                // a non-null id.
                item.goodId?.let {
                    // A type of "1" opens the car detail; any other type opens the coupon detail,
                    // which also takes the item id.
                    if ("1" == item.strType()){
                        SaleCarDetailActivity.startActivity(context, it, intentLocation)
                    } else {
                        SaleCouponsDetailActivity.startActivity(context, it, intentLocation, item.strItemId())
                    }
                }
            }

            // Behaves the same as onDirectClick; the search key passed in is not used.
            override fun onItemClick(searchKey: String, item: AutoResultVO2) {
                MotorLogManager.track("A_XCG0335001863", Pair.create("car_id", item.goodId), Pair.create("location", LocationManager.getInstance().locationCache.cityName), Pair.create("city", intentLocation?.city))
                item.goodId?.let {
                    if ("1" == item.strType()){
                        SaleCarDetailActivity.startActivity(context, it, intentLocation)
                    } else {
                        SaleCouponsDetailActivity.startActivity(context, it, intentLocation, item.strItemId())
                    }
                }
            }
        }
        // Each row class is mapped to its view-holder creator, so the data set can contain only
        // these three kinds of rows.
        mDataSet.registerDVRelation(AutoSaleResultImpl::class.java, AutoResultVHCreator(clickCallback))

        mDataSet.registerDVRelation(AutoRealVO2Impl::class.java,
                AutoRealVHCreator(object : AutoRealItemInteract {
                    // The trailing suggestion row returns its key exactly like the IME search
                    // action.
                    override fun onItemClick(searchKey: String) {
                        val intent = Intent()
                        intent.putExtra(RESULT_KEY, searchKey)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }))
        mDataSet.registerDVRelation(StateViewVO2.Impl::class.java,
                StateViewVH2.Creator2(ViewGroup.LayoutParams.MATCH_PARENT,toPx(400,context)))
        val adapter = RvAdapter2(mDataSet)
        // Binding makes later changes to mDataSet, such as in displaySearchResult, reach this
        // adapter.
        Pandora.bind2RecyclerViewAdapter(mDataSet.getRealDataSet(), adapter)
        vSaleSearchRV.adapter = adapter
        vSaleSearchRV.layoutManager = LinearLayoutManager(context)

        vSaleSearchRV.addItemDecoration(
                Divider.generalRvDividerM14(context, 1,
                        object : Divider.IgnoreDelegate {
                            override fun isIgnore(NOT_INCLUDED_POSITION: Int): Boolean {
                                // No divider is drawn for the last position or any state row; with
                                // 3 results plus the trailing row, count is 4, so position 3 is
                                // skipped.
                                return NOT_INCLUDED_POSITION >= mDataSet.count - 1||mDataSet.getDataByIndex(NOT_INCLUDED_POSITION) is StateViewVO2.Impl
                            }
                        }))
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Focus and keyboard are requested only once the activity is resumed; failures are logged
        // rather than thrown.
        lifecycleScope.launchWhenResumed {
            try {
                includeSearch.findViewById<EditText>(R.id.id_et_search).requestFocus()
                KeyboardUtil.showSoftInputPanel(includeSearch.findViewById<EditText>(R.id.id_et_search))
            } catch (e: Exception) {
                L.e(e)
            }
        }
    }

    /**
     * Shared between initView, which registers row types and binds it, and displaySearchResult,
     * which fills it.
     */
    val mDataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

    /**
     * Built on first use only, so screens that never get an empty result never create it; its
     * height is 400 dp converted with the application context.
     */
    private val emptyStateLazy: Lazy<StateViewVO2.Impl> = lazy {
        val stateVO = StateViewVO2.Impl(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.convertDpToPx(MyApplication.getInstance(), 400f), 4, "没有搜索到结果")
        // Swaps in a dedicated empty layout for this screen's empty state.
        stateVO.emptyLayout = R.layout.sale_empty_view
        stateVO
    }
    private val emptyStateVO: StateViewVO2.Impl by emptyStateLazy

}
