/*
 * Searches goods by a typed keyword and shows the first page in a two-column grid. actionStart
 * puts the keyword and two other values into the intent. initData reads the keyword and, when it
 * is not blank, fills the input and searches at once. The search button and the keyboard's search
 * or Enter key both call search. search trims the input, replaces any running request with a new
 * one for page 1, and hands the result to showGoods, which swaps the grid's whole contents and
 * toggles the empty view.
 */
package com.ralrarix.motorfans.modules.mall.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.mall.detail.MallDetailStarter
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemItemInteract
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVHCreator
import com.ralrarix.motorfans.modules.mall.vh.MallMainItemVO2
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The shop's search: the goods whose name holds the words typed (two to a row); a good opens its
 * detail. [actionStart] may bring the words to search at once.
 */
class MallSearchActivity : CommonActivity() {

    companion object {
        const val EXTRA_KEYWORD = "extra_str_keyword"
        const val EXTRA_CATEGORY_ID = "extra_str_category_id"
        const val EXTRA_PRODUCT_DEPOT_IDS = "extra_str_product_depot_ids"
        private const val PAGE_SIZE = 20

        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context?, keyword: String? = null, categoryId: String? = null,
                        productDepotIds: String? = null) {
            // A null context opens nothing; null extras are stored as null.
            context ?: return
            context.startActivity(Intent(context, MallSearchActivity::class.java)
                    .putExtra(EXTRA_KEYWORD, keyword)
                    .putExtra(EXTRA_CATEGORY_ID, categoryId)
                    .putExtra(EXTRA_PRODUCT_DEPOT_IDS, productDepotIds))
        }
    }

    private val dataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
    private val disposables = CompositeDisposable()
    /**
     * Set in initView; search and initData reach it through ?. calls.
     */
    private var input: EditText? = null
    private var emptyView: TextView? = null

    override fun setContentViewId(): Int = R.layout.activity_mall_search

    override fun initPresenter() {
    }

    override fun initView() {
        input = findViewById(R.id.et_mall_search)
        emptyView = findViewById(R.id.tv_mall_search_empty)
        val list = findViewById<RecyclerView>(R.id.rv_mall_search)
        dataSet.registerDVRelation(MallMainItemVO2.Impl::class.java, MallMainItemVHCreator(object : MallMainItemItemInteract {
            override fun onItemClick(itemVO2: MallMainItemVO2) {
                MallDetailStarter(itemVO2.item.sourceType, itemVO2.item.id).start(this@MallSearchActivity)
            }
        }))
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = RvAdapter2(dataSet)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.tv_mall_search).setOnClickListener { search() }
        // Returns true only when a search runs, so other editor actions keep their default
        // handling.
        input?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
                true
            } else false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val keyword = intent.getStringExtra(EXTRA_KEYWORD)
        // A blank keyword leaves the page empty and sends no request.
        if (!keyword.isNullOrBlank()) {
            input?.setText(keyword)
            search()
        }
    }

    private fun search() {
        // Trimmed, so "  brake  " searches "brake", and all-space input returns below with no
        // request.
        val keyword = input?.text?.toString()?.trim().orEmpty()
        if (keyword.isEmpty()) return
        // Clearing first drops any earlier search still in flight, so a slow older result cannot
        // overwrite the newer one. clear, unlike dispose, keeps the container usable for the add
        // below.
        disposables.clear()
        disposables.add(MallApi.Factory.getApi().searchGoods(keyword, 1, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<MallItemEntity>>() {
                    override fun onSuccess(data: List<MallItemEntity>?) {
                        super.onSuccess(data)
                        // A null body shows as no goods, which brings up the empty view.
                        showGoods(data.orEmpty())
                    }
                }))
    }

    private fun showGoods(goods: List<MallItemEntity>) {
        dataSet.startTransaction()
        // Cleared inside the transaction, so each search replaces the grid rather than appending
        // to it.
        dataSet.clearAllData()
        // Index parity picks the mirrored pair: even positions (the left column of the two-column
        // grid) get (14, 6), and odd ones get (6, 14).
        goods.forEachIndexed { index, item ->
            dataSet.add(if (index % 2 == 0) MallMainItemVO2.Impl(item, 14, 6) else MallMainItemVO2.Impl(item, 6, 14))
        }
        dataSet.endTransaction()
        // Toggled only after a result arrives; before any search, the empty view stays as the
        // layout sets it.
        emptyView?.visibility = if (goods.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Disposing stops a pending search from filling the grid after the page is gone.
        disposables.dispose()
        super.onDestroy()
    }
}
