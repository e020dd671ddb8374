/*
 * Deletes search entities from the cache as a one-shot flow and reports progress through optional
 * callbacks. The deletion runs on the IO dispatcher. The start, error and completion hooks run on
 * Main. onResult runs in the caller's context, and only after the deletion succeeds.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import com.ralrarix.motorfans.dbcache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class DeleteAllDbFlow(
        private val onStartAction: (suspend () -> Unit)?,
        private val onErrorAction: (suspend FlowCollector<Unit>.(Throwable) -> Unit)?,
        private val onCompleteAction: (suspend () -> Unit)?,
        private val onResult: suspend (Any?) -> Unit
) {
    public suspend fun collect() {
        // onStart sits upstream of catch, so a failure in onStartAction also reaches
        // onErrorAction. With no handler, the error ends the flow without onResult being called.
        flow<Unit> { CacheManager.getInstance().deleteAllSearchEntity(4); emit(Unit) }.flowOn(Dispatchers.IO).onStart { onStartAction?.invoke() }.catch(onErrorAction ?: { cause: Throwable -> }).onCompletion { cause: Throwable? -> onCompleteAction?.invoke() }.flowOn(Dispatchers.Main).collect(DeleteAllCollector(onResult))
    }
}
