/*
 * Copies a picked video into the app cache directory off the UI thread, then opens the crop screen
 * for a result on that copy. cacheToAppPathAndCrop calls onStart on the caller's thread and does
 * the copy on a worker thread. Every listener call after that, and the crop launch, is posted back
 * to the UI thread. startCropForResult fills the crop parameters from VideoSdk's shared settings.
 */
package com.fenrovio.libvideosdk

import android.app.Activity
import com.aliyun.svideo.base.Constants
import com.aliyun.svideo.common.utils.ThreadUtils
import com.aliyun.svideo.common.utils.UriUtils
import com.aliyun.svideo.crop.AliyunVideoCropActivity
import com.aliyun.svideo.crop.bean.AlivcCropInputParam
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode
import java.io.File

class VideoCropPrepare {
    interface CropPrepareListener {
        fun onError(msg: String)

        fun onStart()

        fun jumpActivity()
    }

    /**
     * 直接开始
     */
    private fun startCropForResult(
        activity: Activity,
        maxMillisTime: Long,
        cachePath: String,
        requestCode: Int
    ) {
        val builder = AlivcCropInputParam.Builder().setPath(cachePath)
        // The minimum crop length is fixed at 3000 ms, while the maximum comes from the caller;
        // requestCode is returned to the activity with the crop result.
        AliyunVideoCropActivity.startVideoCropForResult(
            activity,
            maxMillisTime,
            builder
                .setResolutionMode(VideoSdk.getAliResolutionConst())
                .setCropMode(VideoDisplayMode.SCALE)
                .setQuality(VideoSdk.getVideoQuality())
                .setGop(VideoSdk.getVideoGop())
                .setFrameRate(VideoSdk.getFrameRate())
                .setRatioMode(VideoSdk.ALI_RATIO_MODE_ORIGINAL)
                .setMinCropDuration(3000)
                .setVideoCodecs(VideoSdk.getVideoCodecs())
                .build(),
            requestCode
        )
    }

    /**
     * 开始裁剪
     */
    fun cacheToAppPathAndCrop(
        activity: Activity,
        maxMillisTime: Long,
        uri: String,
        requestCode: Int,
        listener: CropPrepareListener
    ) {
        listener.onStart()
        ThreadUtils.runOnSubThread {
            //复制到app内部
            val cacheDir = Constants.SDCardConstants.getCacheDir(activity)
            // A null or blank directory ends the task early with onError, so no copy is attempted.
            if (cacheDir == null || cacheDir.isBlank()) {
                //创建错误
                ThreadUtils.runOnUiThread { listener.onError("无法创建缓存目录！") }
                return@runOnSubThread
            }
            // Naming the file by the current time in milliseconds gives each copy a new name
            // unless two copies start in the same millisecond.
            val path = cacheDir + File.separator + System.currentTimeMillis() + ".mp4"
            val file = File(path)
            val parentFile = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }
            //拷贝数据

            if (UriUtils.copyFileToDir(activity, uri, path)) {
                ThreadUtils.runOnUiThread {
                    // jumpActivity runs just before the crop activity is started, in the same
                    // UI-thread task.
                    listener.jumpActivity()
                    startCropForResult(
                        activity,
                        maxMillisTime,
                        path,
                        requestCode
                    )
                }
            } else {
                ThreadUtils.runOnUiThread { listener.onError("复制文件失败！") }
            }
        }
    }
}
