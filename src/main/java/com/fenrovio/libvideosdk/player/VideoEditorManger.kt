/*
 * Opens the editor screen on one local video. startEdit registers the caller's listener on the
 * shared EditorManagerInstance singleton, wraps the path and duration in a one-item MediaInfo
 * list, and passes encoding settings read from VideoSdk as intent extras. release() frees that
 * same singleton.
 */
package com.fenrovio.libvideosdk.player

import android.app.Activity
import android.content.Intent

import com.aliyun.svideo.editor.EditorManagerInstance
import com.aliyun.svideo.editor.editor.EditorActivity
import com.aliyun.svideo.media.MediaInfo
import com.fenrovio.libvideosdk.VideoSdk

class VideoEditorManger {
     fun release(){

        EditorManagerInstance.getInstance().release()
    }

   /**
    * The listener is set on the singleton before the activity starts, so it is already in place
    * when the editor begins reporting.
    */
   fun startEdit(activity:Activity,videoPath : String,duration:Int,listener:EditorManagerInstance.EditorListener){
       EditorManagerInstance.getInstance()
           .setListener(listener)
       val mediaInfo = MediaInfo()
       mediaInfo.filePath = videoPath
       // With a start time of 0 the editor gets the clip from its beginning; duration is passed
       // through unchanged, in whatever unit the caller supplies.
       mediaInfo.startTime = 0
       mediaInfo.mimeType = "video"
       mediaInfo.duration = duration
       val list = ArrayList<MediaInfo>()
       list.add(mediaInfo)

       val intent = Intent(activity,EditorActivity::class.java)
       intent.putExtra("mFrame", VideoSdk.getFrameRate())
       // Only the ratio mode is a fixed constant (keep the original ratio); the other encoding
       // extras come from VideoSdk getters.
       intent.putExtra("mRatioMode", VideoSdk.ALI_RATIO_MODE_ORIGINAL)
       intent.putExtra("mGop", VideoSdk.getVideoGop())
       intent.putExtra("mVideoQuality", VideoSdk.getVideoQuality())
       intent.putExtra("mResolutionMode", VideoSdk.getAliResolutionConst())
       intent.putExtra("mVideoCodec", VideoSdk.getVideoCodecs())
       intent.putExtra("canReplaceMusic",false)
       intent.putExtra("hasWaterMark",false)
       intent.putParcelableArrayListExtra("mediaInfos", list)
       activity.startActivity(intent)
   }

}
