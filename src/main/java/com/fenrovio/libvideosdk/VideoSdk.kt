/*
 * Holds process-wide video settings that the record and crop screens read: resolution, bitrate and
 * frame rate start at 540, 1300 and 24 and change only through init, while quality, GOP and codec
 * are fixed. initServer sets up networking, the downloader and the effect resource URL. setCache
 * builds the player cache config, which stays null until it is called.
 */
package com.fenrovio.libvideosdk

import android.app.Application
import com.aliyun.common.httpfinal.QupaiHttpFinal
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.svideo.base.http.EffectService
import com.aliyun.svideo.downloader.DownloaderManager
import com.aliyun.svideosdk.common.struct.common.VideoQuality
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs

object VideoSdk {
    private var resolution = 540
    private var bitrate = 1300
    private var frameRate = 24
    private var cacheConfig: CacheConfig? = null

    //画面比例模式
    const val RATIO_MODE_9_16 = 2
    const val ALI_RATIO_MODE_ORIGINAL = 3

    /**
     * 视频清晰度，分为5个档次，效果从好到差： FD QHD HD SD LD
     */
    fun getVideoQuality(): VideoQuality {
        return VideoQuality.SD
    }

    /**
     * 关键帧间隔（GOP）
     */
    fun getVideoGop(): Int {
        return 250
    }

    /**
     * 编码方式
     */
    fun getVideoCodecs(): VideoCodecs {
        return VideoCodecs.H264_HARDWARE
    }

    /**
     * 根据分辨率返回阿里云分辨率模式
     */
    fun getAliResolutionConst(): Int {
        // Resolution is at least 360 at all times, so 720 and above gives 3, 360 to 539 gives 0,
        // and 540 to 719 gives 2.
        return if (resolution >= 1080 || resolution >= 720) {
            3
        } else if (resolution < 540 && resolution >= 360) {
            0
        } else {
            2
        }
    }

    fun getBitrate(): Int {
        return bitrate
    }

    fun getFrameRate(): Int {
        return frameRate
    }

    fun getCacheConfig(): CacheConfig? {
        return cacheConfig
    }

    /**
     * 初始化
     */
    fun init(bitrate: Int, resolution: Int, frameRate: Int) {
        // Each value is taken only above its threshold, e.g. init(800, 720, 30) keeps bitrate 1300
        // but sets resolution 720 and frame rate 30.
        if (bitrate > 1024) {
            this.bitrate = bitrate
        }
        if (resolution >= 360) {
            this.resolution = resolution
        }
        if (frameRate > 10) {
            this.frameRate = frameRate
        }
    }

    fun initServer(editSourceUrl: String, application: Application) {
        //初始化网络库
        QupaiHttpFinal.getInstance().initOkHttpFinal()
        //初始化下载
        DownloaderManager.getInstance().init(application)
        //设置编辑资源地址
        EffectService.setBaseUrk(editSourceUrl)
    }

    /**
     * The cache holds at most 1800 seconds (60 * 30) of media and 200 MB per file under path.
     */
    fun setCache(path: String) {
        val config = CacheConfig()
        //是否开启缓存
        config.mEnable = true
        //设置缓存最大时长
        config.mMaxDurationS = 60 * 30L
        //设置缓存目录
        config.mDir = path
        //单个缓存文件大小上限
        config.mMaxSizeMB = 200
        cacheConfig = config
    }

}
