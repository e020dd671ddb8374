/*
 * Passes a search entity and the activity's current history list to SearchUtil.doSearchInfo off
 * the main thread. It uses the same pipeline as the delete-all flow: IO for the work, Main for the
 * start, error and completion hooks, and onResult only after the work succeeds.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import com.ralrarix.motorfans.dbcache.entity.SearchEntity
import com.ralrarix.motorfans.search.SearchUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SaveKeyDbFlow(
        private val onStartAction: (suspend () -> Unit)?,
        private val onErrorAction: (suspend FlowCollector<Unit>.(Throwable) -> Unit)?,
        private val onCompleteAction: (suspend () -> Unit)?,
        private val onResult: suspend (Any?) -> Unit,
        private val activity: RmSearchMiddlePageActivity,
        private val entity: SearchEntity
) {
    public suspend fun collect() {
        // A null data set gives an empty history list, so the call still runs. onCompleteAction
        // runs whether the work succeeded or failed.
        flow<Unit> { val histories = activity.defaultDataSet?.getHistories() ?: ArrayList<SearchEntity>(); SearchUtil.doSearchInfo(entity, histories); emit(Unit) }.flowOn(Dispatchers.IO).onStart { onStartAction?.invoke() }.catch(onErrorAction ?: { cause: Throwable -> }).onCompletion { cause: Throwable? -> onCompleteAction?.invoke() }.flowOn(Dispatchers.Main).collect(SaveKeyCollector(onResult))
    }
}
