/*
 * Holds bitrate, resolution, framerate and vod_quality settings, each with a default.
 */
package com.fenrovio.libvideosdk.bean

import androidx.annotation.Keep

@Keep
data class VideoConfig(
    val bitrate: Int = 1300,
    val resolution: Int = 720,
    val framerate: Int = 30,
    val vod_quality: Int = 1,
)
