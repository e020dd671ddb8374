// Stands in for the Kotlin extension helpers (com.kotlin.extension) that the app uses and no
// registry serves: only toActivity, which the sale pages call.
package com.kotlin.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Opens [clazz] from [context] with the pairs as extras (by their value's type); a null value is
 * left out.
 */
fun Activity.toActivity(context: Context, clazz: Class<out Activity>, vararg extras: Pair<String, Any?>) {
    val intent = Intent(context, clazz)
    for ((key, value) in extras) {
        when (value) {
            null -> {}
            is String -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
    }
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
