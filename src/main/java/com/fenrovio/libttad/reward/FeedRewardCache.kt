/*
 * Keeps one FeedRewardManager per AppCompatActivity, keyed by the context's hash code. Each new
 * manager observes its activity's lifecycle and removes itself from this map on destroy.
 */
package com.fenrovio.libttad.reward

import android.content.Context
import android.util.ArrayMap

import androidx.appcompat.app.AppCompatActivity

object FeedRewardCache {

    private val managers = ArrayMap<Int, FeedRewardManager>()

    fun getManager(context: Context): FeedRewardManager? {
        val hashCode = context.hashCode()
        var value: FeedRewardManager? = managers[hashCode]
        if (value == null) {
            // Other contexts get null, and nothing is stored for them.
            value = if (context is AppCompatActivity) {
                managers[hashCode] = FeedRewardManager(context).also { context.lifecycle.addObserver(it) }
                managers[hashCode]
            } else {
                null
            }
        }
        return value
    }

    internal fun removeValue(manager: FeedRewardManager) {
        // Uses the same key that getManager stored, since activity is that context.
        managers.remove(manager.activity.hashCode())
    }


}
