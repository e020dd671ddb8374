/*
 * Divides by 1024 twice and appends M, e.g. 2097152 gives 2.0M.
 */
package com.fenrovio.libvideosdk

object VideoUtils {
    /**
     * 视频大小（M）
     */
    fun getVideoSize(videoTime: Long): String {
        return (videoTime / 1024f / 1024f).toString() + "M"
    }
}
