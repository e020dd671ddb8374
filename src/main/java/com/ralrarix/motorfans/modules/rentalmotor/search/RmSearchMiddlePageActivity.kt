/*
 * Runs the search entry screen for the list and hands its data work to the contract's presenter,
 * created in initView with this view. The two Mounted callbacks attach the default data set
 * (history and hot keywords) and the suggestion data set to their lists. displayDefaults and
 * displaySuggestions switch which of the two lists is visible. Every way of searching, whether the
 * keyboard action, a history or hot keyword, or a model or brand suggestion, ends in search or
 * openList. Both save the keyword to the history and then finish the page.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.dbcache.entity.SearchEntity
import com.ralrarix.motorfans.modules.ActivityUrl
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.global.dao.getDefaultScope
import com.ralrarix.motorfans.modules.rentalmotor.search.result.RentalMotorSearchActivity
import com.ralrarix.motorfans.modules.usedmotor.search.hotscree.SearchHotListVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.hotscree.SearchHotListVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.MiddleRecommendBrandVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UmSearchHistoriesVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UmSearchHistoriesVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UmSearchSuggestionVHCreator
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSearchMatchWordVO2
import com.sankuai.waimai.router.common.DefaultUriRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The used motorcycles' search entry: the search history and hot keywords, and while typing the
 * models and brands the keyword may stand for. A keyword searched is kept in the history (flag 4)
 * and shown by the used motorcycles' list; a model or brand opens the list with that condition.
 */
class RmSearchMiddlePageActivity : CommonActivity(), RmSearchContract.View {

    companion object {
        /**
         * The extra that newInstance writes and initData reads back into the box.
         */
        private const val EXTRA_KEYWORD = "keyword"

        /** The search history's flag of this search. */
        const val HISTORY_FLAG = 4

        /** Opens the entry with the keyword (may be empty) in the box. */
        @JvmStatic
        fun newInstance(context: Context, keyword: String) {
            context.startActivity(Intent(context, RmSearchMiddlePageActivity::class.java).putExtra(EXTRA_KEYWORD, keyword))
        }
    }

    /** The presenter, which holds the history read last (SaveKeyDbFlow reads it). */
    var defaultDataSet: RmSearchContract.Presenter? = null
        /**
         * Only initView assigns it, so callers use ?. and do nothing while it is still null.
         */
        private set

    private lateinit var keywordView: EditText
    private lateinit var defaultList: RecyclerView
    private lateinit var suggestionList: RecyclerView
    /**
     * Runs on the main thread and is cancelled in onDestroy, so work started here stops with the
     * page.
     */
    private val pageScope = MainScope()

    override fun setContentViewId(): Int = R.layout.activity_rm_search_middle_page

    override fun butterKnife2FindViewById() {
        super.butterKnife2FindViewById()
        // These lateinit views must be assigned before initListener and initData touch them, or
        // reading them throws.
        keywordView = findViewById(R.id.rm_search_keyword)
        defaultList = findViewById(R.id.rm_search_default)
        suggestionList = findViewById(R.id.rm_search_suggestions)
    }

    override fun initView() {
        defaultDataSet = RmSearchMiddlePagePresenter(this)
    }

    override fun initListener() {
        findViewById<View>(R.id.rm_search_cancel).setOnClickListener { finish() }
        // Only the search action is consumed. Other actions return false and keep the keyboard's
        // default handling.
        keywordView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty box searches the hot keyword shown as its hint.
                search(keywordView.text.toString().trim().ifEmpty { keywordView.hint?.toString() ?: "" })
                true
            } else false
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A blank extra is ignored so the box keeps its hint. The cursor goes after the text so
        // typing continues from its end.
        intent?.getStringExtra(EXTRA_KEYWORD)?.takeIf { it.isNotBlank() }?.let {
            keywordView.setText(it)
            keywordView.setSelection(it.length)
        }
        // The history and the hot keywords are each requested once per page creation.
        defaultDataSet?.fetchSearchHistory()
        defaultDataSet?.fetchHotSearchKey()
    }

    override fun onDefaultDataSetMounted(defaultDataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) {
        // A tapped history or hot keyword goes through search. The history row also gets
        // clearHistory for its clear control.
        defaultDataSet.registerDVRelation(UmSearchHistoriesVO2.Impl::class.java, UmSearchHistoriesVHCreator(::search, ::clearHistory))
        defaultDataSet.registerDVRelation(SearchHotListVO2.Impl::class.java, SearchHotListVHCreator(::search))
        val adapter = RvAdapter2(defaultDataSet)
        Pandora.bind2RecyclerViewAdapter(defaultDataSet.dataSet, adapter)
        defaultList.layoutManager = LinearLayoutManager(this)
        defaultList.adapter = adapter
    }

    override fun onSuggestionDataSetMounted(realRvDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>) {
        realRvDataSet.registerDVRelation(UserSearchMatchWordVO2.Impl::class.java,
                UmSearchSuggestionVHCreator<UserSearchMatchWordVO2>("车型", { it.displayName() }) { model ->
                    val conditions = ActivityUrl.UsedMotor.SearchResult.createConditions()
                    // The brand condition is added only when brandId parses to an int above 0. For
                    // example, "0", "" or non-digits leave the model condition alone.
                    model.bean.brandId.toIntOrNull()?.takeIf { it > 0 }?.let {
                        ActivityUrl.UsedMotor.SearchResult.brand(conditions, it, model.bean.brandName)
                    }
                    conditions.add(IdCondition.carModel(model.bean.goodId, model.bean.goodName))
                    // The suggestion's display name becomes the history keyword and the list's
                    // title text.
                    openList(model.displayName(), conditions)
                })
        // A brand suggestion opens the list with that brand as its only condition.
        realRvDataSet.registerDVRelation(MiddleRecommendBrandVO2.Impl::class.java,
                UmSearchSuggestionVHCreator<MiddleRecommendBrandVO2>("品牌", { it.brandName() }) { brand ->
                    openList(brand.brandName(), ActivityUrl.UsedMotor.SearchResult.brand(
                            ActivityUrl.UsedMotor.SearchResult.createConditions(), brand.brandId(), brand.brandName()))
                })
        val adapter = RvAdapter2(realRvDataSet)
        Pandora.bind2RecyclerViewAdapter(realRvDataSet.realDataSet, adapter)
        suggestionList.layoutManager = LinearLayoutManager(this)
        suggestionList.adapter = adapter
    }

    override fun getRvSuggestions(): RecyclerView = suggestionList

    override fun getRvDefault(): RecyclerView = defaultList

    override fun getEtKeyword(): EditText = keywordView

    override fun getScope(): CoroutineScope = pageScope

    /**
     * Emptying the box brings back the history and hot keywords in place of the suggestions.
     */
    override fun onAllTextCleared() {
        displayDefaults()
    }

    override fun displayDefaults() {
        defaultList.visibility = View.VISIBLE
        suggestionList.visibility = View.GONE
    }

    override fun displaySuggestions() {
        defaultList.visibility = View.GONE
        suggestionList.visibility = View.VISIBLE
    }

    /** Keeps the keyword in the history and shows the list's results for it. */
    private fun search(keyword: String) {
        // A blank keyword, such as an empty box with no hint, returns here and the page stays
        // open.
        if (keyword.isBlank()) return
        saveKeyword(keyword)
        RentalMotorSearchActivity.newInstancesecond(this, keyword)
        // Closing the entry page means going back from the results skips it.
        finish()
    }

    /** Keeps the chosen model / brand in the history and opens the list with its conditions. */
    private fun openList(keyword: String, conditions: MutableList<BaseCondition>) {
        saveKeyword(keyword)
        // The conditions go to the list as an ArrayList copy under the key that page reads.
        DefaultUriRequest(this, "/used-list")
                .putExtra("EXT_STRI_LIST_CONDITIONS", ArrayList(conditions))
                .start()
        finish()
    }

    /** Saved in the app's scope, so leaving the page does not stop it. */
    private fun saveKeyword(keyword: String) {
        val entity = SearchEntity().apply {
            name = keyword
            // HISTORY_FLAG marks the entry as this search's history, apart from other searches.
            flag = HISTORY_FLAG
        }
        // The save is collected with an empty callback, so nothing on this page waits for it or
        // reacts to it.
        getDefaultScope().launch { SaveKeyDbFlow(null, null, null, {}, this@RmSearchMiddlePageActivity, entity).collect() }
    }

    private fun clearHistory() {
        // Once the delete finishes, the history is fetched again so its row shows the empty state.
        // Leaving first cancels both steps.
        pageScope.launch { DeleteAllDbFlow(null, null, null, { defaultDataSet?.fetchSearchHistory() }).collect() }
    }

    override fun onDestroy() {
        // The presenter is torn down before the scope is cancelled, and super runs last.
        defaultDataSet?.onDestroy()
        pageScope.cancel()
        super.onDestroy()
    }
}
