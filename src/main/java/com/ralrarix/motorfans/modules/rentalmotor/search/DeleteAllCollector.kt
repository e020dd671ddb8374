/*
 * Adapts a suspending callback into a FlowCollector, passing each emitted value to it unchanged.
 */
package com.ralrarix.motorfans.modules.rentalmotor.search

import kotlinx.coroutines.flow.FlowCollector

class DeleteAllCollector(private val action: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action(value)
    }
}
