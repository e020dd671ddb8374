/*
 * Runs the rental-motor search middle page: a wrapper data set holds the history and hot-search
 * sub-sets for the default view, and a separate suggestion data set holds matches for typed text,
 * and both are handed to the view as the presenter is built. A text watcher on the keyword field
 * resets to defaults on blank input and otherwise waits 250 ms before asking the forum API for
 * associated keywords. History is read from the local cache through a coroutine flow, while hot
 * keywords and suggestions come from Rx calls. Changes to the default set are wrapped in start/end
 * transactions on the wrapper, and pending suggestion work is cancelled on each keystroke and in
 * onDestroy.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.log.L
import com.zenderen.android.mvp.BasePresenter
import com.ralrarix.motorfans.api.forum.ForumApi
import com.ralrarix.motorfans.api.forum.bean.AssociateKeywordBean
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.dbcache.CacheManager
import com.ralrarix.motorfans.dbcache.entity.SearchEntity
import com.ralrarix.motorfans.entity.home.RecommendEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.global.dao.getDefaultScope
import com.ralrarix.motorfans.modules.usedmotor.search.hotscree.SearchHotListVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.MiddleRecommendBrandVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UmSearchHistoriesVO2
import com.ralrarix.motorfans.modules.usedmotor.search.widget.UserSearchMatchWordVO2
import com.ralrarix.motorfans.util.KtRxSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet
import java.util.concurrent.TimeUnit

/**
 * 租车搜索中间页 Presenter。
 */
class RmSearchMiddlePagePresenter(view: RmSearchContract.View) :
    BasePresenter<RmSearchContract.View>(view), RmSearchContract.Presenter {

    /**
     * Set from fetchSearchHistory before entries with empty names are filtered out, so
     * getHistories returns the full cached list.
     */
    private var histories: List<SearchEntity>? = null

    /**
     * Holds the 250 ms delay subscription, while the next field holds the network request it
     * starts; cancelSuggestionRequest disposes both so an older keyword is dropped when a newer
     * one arrives.
     */
    private var suggestDisposable: Disposable? = null
    private var suggestRequestDisposable: Disposable? = null
    /**
     * History is added as a sub-set before hot search, and the view shows both through this one
     * wrapper.
     */
    private lateinit var defaultDataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>
    private lateinit var historyDataSet: RealDataSet<DataSet.Data<*, *>>
    private lateinit var hotSearchDataSet: RealDataSet<DataSet.Data<*, *>>
    private lateinit var suggestionDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>

    override fun getDefaultDataSet(): PandoraWrapperRvDataSet<DataSet.Data<*, *>> {
        return defaultDataSet
    }

    override fun getHistoryDataSet(): RealDataSet<DataSet.Data<*, *>> {
        return historyDataSet
    }

    override fun getHotSearchDataSet(): RealDataSet<DataSet.Data<*, *>> {
        return hotSearchDataSet
    }

    override fun getSuggestionDataSet(): PandoraRealRvDataSet<DataSet.Data<*, *>> {
        return suggestionDataSet
    }

    override fun getHistories(): List<SearchEntity>? {
        return histories
    }

    /**
     * The data sets are created before the view mounts them, and the listener is attached here, so
     * the view's keyword field must already exist when the presenter is built.
     */
    init {
        defaultDataSet = PandoraWrapperRvDataSet(Pandora.wrapper())
        historyDataSet = Pandora.real()
        hotSearchDataSet = Pandora.real()
        defaultDataSet.addSub(historyDataSet)
        defaultDataSet.addSub(hotSearchDataSet)
        suggestionDataSet = PandoraRealRvDataSet(Pandora.real())
        view.onDefaultDataSetMounted(defaultDataSet)
        view.onSuggestionDataSetMounted(suggestionDataSet)
        view.getEtKeyword().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {
                // no-op
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int,
            ) {
                // no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank includes whitespace only, so "   " clears suggestions, cancels pending
                // work and shows defaults without any request.
                if (s == null || s.isBlank()) {
                    suggestionDataSet.clearAllData()
                    cancelSuggestionRequest()
                    view.displayDefaults()
                } else {
                    // The keyword is trimmed, so " abc " is requested as "abc".
                    val keyword = s.toString().trim()
                    onInputChanged(keyword)
                }
            }
        })
    }

    /**
     * This disposes the pending 250 ms wait and any request already started in fetchSuggestions.
     */
    private fun cancelSuggestionRequest() {
        if (null != suggestDisposable
            && !suggestDisposable!!.isDisposed
        ) {
            suggestDisposable!!.dispose()
        }
        // Disposing an already-disposed RxJava Disposable has no effect, so calling this again
        // does no harm.
        suggestRequestDisposable?.dispose()
    }

    private fun scheduleFetchSuggestions(keyword: String) {
        // Each call replaces suggestDisposable, which is why onInputChanged cancels first; typing
        // "a" then "ab" within 250 ms disposes the wait for "a", so only "ab" is fetched on the
        // main thread.
        suggestDisposable = Observable.just(keyword)
            .delay(250, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { keyword -> fetchSuggestions(keyword) })
    }

    override fun onDestroy() {
        // Pending suggestion work is stopped before the base presenter tears down.
        cancelSuggestionRequest()
        super.onDestroy()
    }

    override fun fetchHotSearchKey() {
        // A loading dialog is shown on start and dismissed on both success and failure.
        addDisposable(UsedMotorApi.Factory.getApi().getHotSearchKeywords(1)
            .compose(KtRxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<RecommendEntity>?>() {
                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    view?.dismissLoadingDialog()
                }

                override fun onStart() {
                    super.onStart()
                    view?.showLoadingDialog()
                }

                override fun onSuccess(data: List<RecommendEntity>?) {
                    view?.dismissLoadingDialog()
                    defaultDataSet.startTransaction()
                    // A non-null list always adds one hot-list item, even when it is empty; a null
                    // result leaves the section cleared.
                    hotSearchDataSet.clearAllData()
                    if (null != data) {
                        hotSearchDataSet.add(SearchHotListVO2.Impl(data))
                        if (data.isNotEmpty()) {
                            val now = System.currentTimeMillis()
                            // The hint is a random hot keyword; nextInt's upper bound is
                            // exclusive, so a list of 5 gives an index from 0 to 4, and an empty
                            // list skips this step and leaves the hint as it was.
                            val nextIndex = Random(now).nextInt(0, data.size)
                            view?.getEtKeyword()?.hint = data[nextIndex].getKeyWord()
                        }
                    }
                    defaultDataSet.endTransaction()
                }

                override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                    return true
                }
            }))
    }

    override fun fetchSearchHistory() {
        // 读取 flag=4 的搜索历史
        (view?.getScope() ?: getDefaultScope()).launch {
            // The cache is read on the IO dispatcher; catch swallows errors, so a failed read
            // emits nothing and the history section is left unchanged.
            flow {
                emit(
                    CacheManager.getInstance().getSearchListByFlag(4)
                )
            }.flowOn(Dispatchers.IO)
                .catch { }
                .onCompletion { }
                .flowOn(Dispatchers.Main)
                .collect { t ->
                    setHistories(t)
                    defaultDataSet.startTransaction()
                    historyDataSet.clearAllData()

                    if (t.isNotEmpty()) {
                        // Entries with a null or empty name are dropped; if all of them are, the
                        // history section stays cleared.
                        val filteredHistory = t.filter { !TextUtils.isEmpty(it.name) } as MutableList<SearchEntity>
                        if (filteredHistory.isNotEmpty()) {
                            historyDataSet.add(UmSearchHistoriesVO2.Impl(filteredHistory))
                        }
                    }
                    defaultDataSet.endTransaction()
                }
        }
    }

    /**
     * 按关键词获取联想词。
     *
     * 转换规则：
     *   - 车款（isMotor 且 goodId > 0）→ UserSearchMatchWordVO2
     *   - type == "3" 且 brandId > 0（车品牌联想）→ MiddleRecommendBrandVO2
     *   - 其他类型跳过
     */
    override fun fetchSuggestions(keyword: String) {
        // The subscriber goes into the presenter's disposables and is also kept in
        // suggestRequestDisposable, so a newer keystroke can cancel it.
        addDisposable(
            ForumApi.Factory.getApi()
                .fetchAssociateByKeyword(keyword)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<List<AssociateKeywordBean>?>() {
                    override fun onSuccess(data: List<AssociateKeywordBean>?) {
                        super.onSuccess(data)
                        // On an empty result only the view is switched back, and the suggestion
                        // set keeps its old rows.
                        if (data == null || data.isEmpty()) {
                            view?.displayDefaults()
                        } else {
                            view?.displaySuggestions()
                            suggestionDataSet.startTransaction()

                            // The motor check runs first, so a motor item with goodId 12 and type
                            // "3" becomes a match word; for a type "3" item, brandId "0" or "abc"
                            // parses to 0 and the item is dropped.
                            val processed = data.mapNotNull { item ->
                                when {
                                    item.isMotor && item.goodId > 0 -> {
                                        // 车款联想
                                        UserSearchMatchWordVO2.Impl(item)
                                    }

                                    item.type == "3" -> {
                                        val brandIdNum = item.brandId.toIntOrNull() ?: 0
                                        if (brandIdNum > 0) {
                                            MiddleRecommendBrandVO2.Impl(item)
                                        } else null
                                    }

                                    else -> null
                                }
                            }
                            // setData replaces the whole list; if every item was dropped, the
                            // suggestion view is already shown but holds no rows.
                            suggestionDataSet.setData(processed)
                            suggestionDataSet.endTransaction()
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // A failure while clearing is only logged, and the defaults are shown
                        // either way.
                        try {
                            suggestionDataSet.clearAllData()
                        } catch (e: Exception) {
                            L.e(e)
                        }
                        view?.displayDefaults()
                    }

                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                }).also { suggestRequestDisposable = it }
        )
    }

    /**
     * Cancelling before scheduling keeps the previous delay from outliving its reference; without
     * it both the old and new keywords would be fetched.
     */
    override fun onInputChanged(searchKey: String) {
        cancelSuggestionRequest()
        scheduleFetchSuggestions(searchKey)
    }

    /**
     * The list is stored as given, with no copy or filter.
     */
    override fun setHistories(histories: List<SearchEntity>?) {
        this.histories = histories
    }
}
