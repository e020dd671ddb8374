/*
 * Launches the recording activity and returns photo paths and edited video results through a
 * TakeCallback. startTake registers listeners on the shared EditorManagerInstance and
 * PhotoTakeManager singletons before starting the activity. Those listeners read the stored
 * callback only when a result arrives, so clearing it in release() drops any later result.
 */
package com.fenrovio.libvideosdk

import android.app.Activity
import com.aliyun.svideo.editor.EditorManagerInstance
import com.aliyun.svideo.editor.bean.EditResultBean
import com.aliyun.svideo.recorder.PhotoTakeManager
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam

/**
 * 拍摄选择
 */
class TakePicOrVideoManager {

    interface TakeCallback {
        fun takePhoto(bean: String)
        fun takeVideo(bean: EditResultBean)
    }

    private var callback: TakeCallback? = null

    /**
     * Clears the callback before releasing both singletons.
     */
    fun release() {
        callback = null
        EditorManagerInstance.getInstance().release()
        PhotoTakeManager.getInstance().release()
    }

    /**
     * 开始
     */
    fun startTake(activity: Activity, callback: TakeCallback, maxMillisDuration: Int) {
        this.callback = callback
        //视频编辑结果
        val editorListener = object : EditorManagerInstance.EditorListener {
            override fun onSuccess(bean: EditResultBean) {
                this@TakePicOrVideoManager.callback?.takeVideo(bean)
            }

            // Edit failures are not forwarded; the callback only hears of success.
            override fun onFailed(errorMsg: String?) {

            }

        }
        // 设置监听器
        EditorManagerInstance.getInstance().setListener(editorListener)

        //拍照
        val photoListener = object : PhotoTakeManager.TakeListener {
            override fun onSuccess(path: String) {
                this@TakePicOrVideoManager.callback?.takePhoto(path)
            }

            override fun onFailed(errorMsg: String?) {

            }
        }

        PhotoTakeManager.getInstance().setListener(photoListener)
        val builder = AlivcRecordInputParam.Builder()
        // Max duration is raised to at least 10000 ms, e.g. 5000 becomes 10000 while 15000 passes
        // unchanged; the minimum is 2000 ms and the encoding settings come from VideoSdk.
        AlivcSvideoRecordActivity.startRecord(
            activity, builder.setResolutionMode(VideoSdk.getAliResolutionConst())
                .setRatioMode(VideoSdk.RATIO_MODE_9_16).setMaxDuration(if (maxMillisDuration < 10000) 10000 else maxMillisDuration)
                .setMinDuration(2000).setVideoQuality(VideoSdk.getVideoQuality()).setFrame(VideoSdk.getFrameRate()).setGop(
                    VideoSdk.getVideoGop()
                ).setVideoCodec(VideoSdk.getVideoCodecs()).build()
        )
    }
}
