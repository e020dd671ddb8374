package com.fenrovio.libfilesystem

import android.content.Context
import android.os.Environment

/**
 * The app's view of storage: set up once with the application context (MyApplication), then asked
 * whether shared storage can be written and whether a string is a URI rather than a file path.
 */
object FileSystem {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** True when shared (external) storage is mounted read-write. */
    fun isExternalStorageWritable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** True for a string with a URI scheme (content:, file:, http:...), false for a plain path. */
    @JvmStatic
    fun isUriPath(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val colon = path.indexOf(':')
        if (colon <= 0) return false
        val scheme = path.substring(0, colon)
        return scheme.first().isLetter() && scheme.all { it.isLetterOrDigit() || it == '+' || it == '-' || it == '.' } &&
                path.startsWith("$scheme:/")
    }
}
