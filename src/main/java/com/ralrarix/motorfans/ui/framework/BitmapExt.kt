/*
 * Estimates bitmap memory from a width and height pair and shrinks sizes that are too large, and
 * reads a width and height from an image URL suffix of the form "?_w_h".
 */
package com.ralrarix.motorfans.ui.framework

import android.util.Pair
import java.util.regex.Pattern

const val MAX_BITMAP_SIZE_SAFE = 25 * 1024 * 1024

const val MAX_BITMAP_SIZE = 100 * 1024 * 1024

/**
 * 如果bitmap过大，按比例缩小宽高
 * @return 缩小后的宽高，未过大时返回自身
 */
fun Pair<Int, Int>.downSampleIfTooLarge(): Pair<Int, Int> {
    // Four bytes per pixel, with toLong so the product cannot overflow Int; for example, 4000x3000
    // gives 48,000,000 bytes.
    val bitmapSize = this.first.toLong() * this.second * 4
    if (bitmapSize < MAX_BITMAP_SIZE_SAFE)
        return this
    else {
        // Dividing both sides by the square root of the excess ratio brings the area down to about
        // the limit: 48,000,000 / 26,214,400 ≈ 1.83, whose root is ≈ 1.35, so the result is about
        // 2956x2217.
        val reduce = Math.sqrt(bitmapSize / MAX_BITMAP_SIZE_SAFE.toDouble())
        val wantedWidth = this.first / reduce
        val wantedHeight = this.second / reduce

        return Pair(wantedWidth.toInt(), wantedHeight.toInt())
    }
}

/*
*
* 取shadow，格式如：dskfhskdfhksldf?_1600_1200.png
*/
private val RESOLUTION_PATTERN = Pattern.compile("(.*)(\\?)_(\\d+)_(\\d+)")

fun parseResolutionFromImageUrl(url: String?, defaultIfNotParsed: Boolean = false): Pair<Int, Int>? {
    if (url == null || url.isBlank())
        return null
    try {
        val m = RESOLUTION_PATTERN.matcher(url)
        if (m.find()) {
            val groupCount = m.groupCount()
            // The last two groups are the width and height; a value that is not a number or does
            // not fit in Int becomes 0 and fails the check below.
            val w = m.group(groupCount - 1)?.toIntOrNull() ?: 0
            val h = m.group(groupCount)?.toIntOrNull() ?: 0

            if (w > 0 && h > 0) return Pair(w, h)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return if (defaultIfNotParsed)
        Pair(1280, 1280)
    else null
}
