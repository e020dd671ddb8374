/*
 * Callback contract for a frame picker covering progress and frame times in microseconds, video
 * size, and scroll settling and stopping.
 */
package com.calverex.covercreated.utils

interface CoverFrameEventListener{
    /**
     * 播放进度改变时的回调
     */
    fun onProgressChanged(progressUs: Long)

    /**
     * 视频大小改变时的回调
     */
    fun onVideoSizeChanged(videoWidth:Int, videoHeight:Int)

    /**
     * 停止滚动时的回调
     */
    fun onScrollStoped(frameTimeUs: Long)

    /**
     * 状态改变时的回调
     */
    fun onScrollSettling(isSettling:Boolean)
}
