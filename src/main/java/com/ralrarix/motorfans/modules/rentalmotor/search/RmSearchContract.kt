/*
 * Declares the view and presenter contract for the rental-motor keyword search screen, which
 * switches between a default list and a suggestion list. The presenter holds the hot-search,
 * history, default and suggestion data sets plus the search history entities, and answers text
 * input and fetch requests. The view receives the default wrapper set and the suggestion set
 * through its two mounted callbacks, and it exposes its two recycler views, its keyword field and
 * its coroutine scope to the presenter.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.dbcache.entity.SearchEntity
import kotlinx.coroutines.CoroutineScope
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

interface RmSearchContract {

    interface View : ICommonView {

        fun onDefaultDataSetMounted(defaultDataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)

        fun onSuggestionDataSetMounted(realRvDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>>)


        fun getRvSuggestions(): RecyclerView

        fun getRvDefault(): RecyclerView

        fun getEtKeyword(): EditText

        fun getScope(): CoroutineScope

        fun onAllTextCleared()

        fun displayDefaults()

        fun displaySuggestions()
    }

    interface Presenter : IBasePresenter<View> {

        fun getHotSearchDataSet(): RealDataSet<DataSet.Data<*, *>>
        fun getHistoryDataSet(): RealDataSet<DataSet.Data<*, *>>

        fun getDefaultDataSet(): PandoraWrapperRvDataSet<DataSet.Data<*, *>>
        fun getSuggestionDataSet(): PandoraRealRvDataSet<DataSet.Data<*, *>>
        fun getHistories(): List<SearchEntity>?

        fun setHistories(histories: List<SearchEntity>?)

        /**
         * Receives the keyword field's text on each change, while fetchSuggestions takes the key
         * to query directly.
         */
        fun onInputChanged(text: String)

        fun fetchHotSearchKey()

        fun fetchSearchHistory()

        fun fetchSuggestions(searchKey: String)

    }
}
