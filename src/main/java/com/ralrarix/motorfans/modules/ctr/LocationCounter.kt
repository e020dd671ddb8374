/*
 * Hands out running positions per class: classes assigned to the same group share one counter, so
 * successive getLocation calls return 0, 1, 2 across all of them.
 */
package com.ralrarix.motorfans.modules.ctr

import android.util.SparseArray

import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class LocationCounter {
    // <group,atomic>
    private val counters: SparseArray<AtomicInteger> = SparseArray()
    private val typeCounters: MutableMap<Class<*>, AtomicInteger> = HashMap()

    fun assign(type: Class<*>, group: Int) {
        if (counters.get(group) == null) {
            counters.put(group, AtomicInteger())
        }

        // Reassigning a class moves it to the new group's counter; an unassigned class gets -1.
        typeCounters[type] = counters.get(group)
    }

    fun getLocation(any: Any): Int {
        val t = any.javaClass
        val integer = typeCounters [t]
        return integer?.getAndIncrement() ?: -1
    }
}
