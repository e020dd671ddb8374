/*
 * Decodes the video track of a local file with MediaCodec and draws frames straight onto a
 * SurfaceView's surface, so the view can show the frame at a chosen time. prepare hooks the
 * surface callbacks: when the surface is created, the decoder is built against it on an IO
 * coroutine and the duration is passed back on the main thread. play seeks to the sync frame
 * before a target time and decodes forward, rendering only the frame that reaches the target.
 * playWithScrollStoped waits for any running decode, then retries play up to three times. The
 * stopped flag, the isPlaying guard and the shared codec and extractor tie these calls together,
 * and surfaceDestroyed or release null them so later play calls return early.
 */
package com.calverex.covercreated.utils

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calverex.covercreated.CoverCreatedConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 基于MediaCodec解码并渲染到SurfaceView的视频播放器
 */
class SmartVideoPlayer(
    private val activity: AppCompatActivity,
    private val videoPath: String,
    private val surfaceView: SurfaceView
) : LifecycleEventObserver {

    /**
     * Created in initDecoder and set to null on surface destruction or release; play and play2
     * return at once while either is null.
     */
    private var extractor: MediaExtractor? = null
    private var codec: MediaCodec? = null
    private var surface: Surface? = null
    /**
     * Track duration in microseconds; it caps seek targets in play and decides playIFrames.
     */
    private var durationUs: Long = 0
    /**
     * Presentation time of the last frame play actually rendered; playWithScrollStoped compares it
     * to its target.
     */
    var lastPlayTimeUs = 0L
    private var playJob: Job? = null
    /**
     * Set through stopPlay; while true, play refuses to start and a running decode loop exits at
     * its next check.
     */
    private var stopped = false

    private var scrollJob: Job? = null
    /**
     * When true, play also renders the first decoded frame even if it is before the target time.
     */
    private var playIFrames = false

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_DESTROY is the only event handled, and it only unregisters this observer.
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    /**
     * 初始化MediaCodec解码器
     */
    private fun initDecoder() {
        // Must run after surface is set, because the codec is configured to output onto it; any
        // failure is caught below and leaves codec null, so play then does nothing.
        try {
            extractor = MediaExtractor().apply {
                setDataSource(videoPath)
            }

            // 找到视频轨道
            var videoTrackIndex = -1
            // Takes the first track whose MIME starts with "video/", so readSampleData only ever
            // returns video samples.
            for (i in 0 until extractor!!.trackCount) {
                val format = extractor!!.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("video/") == true) {
                    videoTrackIndex = i
                    break
                }
            }

            if (videoTrackIndex < 0) {
                throw RuntimeException("No video track found")
            }

            extractor!!.selectTrack(videoTrackIndex)
            val format = extractor!!.getTrackFormat(videoTrackIndex)
            durationUs = format.getLong(MediaFormat.KEY_DURATION)
            // A missing MIME ends setup with no codec; otherwise the input bound is set to
            // 1920*1080*3 = 6,220,800 bytes and output to the surface color format.
            val mime = format.getString(MediaFormat.KEY_MIME) ?: return

            // 配置最大输入缓冲大小和Surface颜色格式
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1920 * 1080 * 3)
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)

            codec = MediaCodec.createDecoderByType(mime)
            // With a surface given, released output buffers are drawn to it and no pixel data
            // comes back to this class.
            codec?.configure(format, surface, null, 0)
            codec?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // initDecoder runs on the IO dispatcher, so the toast is posted to the UI thread.
            activity.runOnUiThread {
                Toast.makeText(activity, "初始化解码器失败", Toast.LENGTH_LONG).show()
            }
            CoverCreatedConfig.configLoc?.handleTrack82Event(e.message ?: "无报错信息","initDecoder:初始化解码器失败")
        }
    }

    /**
     * 拖动结束时调用
     */
    fun onScrollSettling(settling: Boolean) {

    }
    /**
     * Keeps play from running two decode loops at once; cleared when the coroutine ends or on an
     * early return.
     */
    private val isPlaying = AtomicBoolean(false)
    // 播放视频时间
    fun play(startTimeUs: Long) {
        UtilityKT.d("dev1","play 111")
        if (stopped) return
        // getAndSet returns the old value, so a call made while a decode is in flight simply
        // returns and is not queued.
        if (isPlaying.getAndSet(true)) return // 防止重入
        // Resetting the flag here matters: left true, it would block every later play and the wait
        // loop in playWithScrollStoped.
        val codec = this.codec ?: run {
            isPlaying.set(false)
            return
        }
        val extractor = this.extractor ?: run {
            isPlaying.set(false)
            return
        }
        val bufferInfo = MediaCodec.BufferInfo()
        var isEOS = false
        var outputDone = false

        // 设置超时次数，避免无限等待
        var inputTimeoutCount = 10
        // Each side allows ten 20 ms dequeue timeouts, about 200 ms, before the loop gives up; the
        // output count is reset whenever a frame arrives.
        var outputTimeoutCount = 10

        var isFirstFrame = false
        playJob?.cancel()
        playJob = null
        // Dequeue calls block for up to 20 ms, so the loop runs on the IO dispatcher.
        playJob = activity.lifecycleScope.launch(Dispatchers.IO) {
            // Flushing drops samples and frames left from the previous decode so they are not
            // output after the new seek.
            this@SmartVideoPlayer.codec?.flush()
            // Decoding must start from a sync frame. Example: key frames every 2 s and a target of
            // 5.3 s seek to 4.0 s; frames from 4.0 s up to 5.3 s are decoded but hidden.
            extractor.seekTo(minOf(startTimeUs, durationUs), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            UtilityKT.d("dev","play 1 seekTo="+startTimeUs)
            while (!stopped && !outputDone) {
                // 输入处理
                if (!isEOS) {
                    try {
                        val inputBufferIndex = codec.dequeueInputBuffer(20_000)
                        if (inputBufferIndex >= 0) {
                            // continue skips the output step for this pass and tries again.
                            val inputBuffer = codec.getInputBuffer(inputBufferIndex) ?: continue
                            inputBuffer.clear()

                            val sampleSize = extractor.readSampleData(inputBuffer, 0)
                            val presentationTimeUs = extractor.sampleTime

                            // A size of zero or less means no samples remain; an empty
                            // end-of-stream buffer is queued so the decoder drains its remaining
                            // frames.
                            if (sampleSize > 0) {
                                codec.queueInputBuffer(
                                    inputBufferIndex, 0, sampleSize, presentationTimeUs, 0
                                )
                                extractor.advance()
                                UtilityKT.d("dev","play 1_1 sampleSize="+sampleSize +" sampleTime="+presentationTimeUs)
                            } else {
                                codec.queueInputBuffer(
                                    inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                )
                                isEOS = true
                                UtilityKT.d("dev","play 1_2")
                            }
                        } else {
                            // Only counts passes where no input buffer was free.
                            inputTimeoutCount--
                            if (inputTimeoutCount <= 0) {
                                isEOS = true
                                // 输入超时关闭
                                UtilityKT.d("dev","play 1_4")
                            }
                        }
                    } catch (e: Exception) {
                        // An input error stops feeding the decoder, but output is still drained.
                        isEOS = true
                    }
                }

                UtilityKT.d("dev","play 2")
                // 输出处理
                try {
                    val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 20_000)
                    when {
                        outputBufferIndex >= 0 -> {
                            // 抵达滑动停止时间就停止了
                            var show = (bufferInfo.presentationTimeUs >= startTimeUs).also {
                                    outputDone = it
                                }
                            // The first decoded frame is usually the sync frame from the seek, so
                            // a picture appears before the target is reached.
                            if (playIFrames) { // 首帧无论是否到了目标时间都显示
                                if (!isFirstFrame) {
                                    show = true
                                    isFirstFrame = true
                                }
                            }
                            UtilityKT.d("dev","show=$show" + ","+bufferInfo.presentationTimeUs+
                                    ",target="+startTimeUs +",playI="+playIFrames)
                            // render=true sends the frame to the surface, false drops it; either
                            // way the buffer goes back to the codec.
                            codec.releaseOutputBuffer(outputBufferIndex, show)
                            outputTimeoutCount = 10
                            if (show) {
                                lastPlayTimeUs = bufferInfo.presentationTimeUs
                            }

                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                outputDone = true
                            }
                        }
                        else -> {
                            UtilityKT.d("dev","play 2_1 "+outputBufferIndex)
                            // Only INFO_TRY_AGAIN_LATER uses up the timeout; format changes and
                            // other info codes loop without counting.
                            if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) outputTimeoutCount--
                            if (outputTimeoutCount <= 0) {
                                outputDone = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    outputDone = true
                }
            }
            UtilityKT.d("dev1","play finished")
            // Cleared only after the loop, so a waiter sees the decode as running until it has
            // fully exited.
            isPlaying.set(false)
        }
    }

    /**
     * Decodes and renders every frame from the extractor's current position to end of stream on
     * the calling thread, with no timeout, stop check or reentry guard.
     */
    fun play2() {
        UtilityKT.d("dev","play start")
        val codec = this.codec ?: return
        val extractor = this.extractor ?: return
        val bufferInfo = MediaCodec.BufferInfo()
        var isEOS = false
        var outputDone = false

        while (!outputDone) {
            if (!isEOS) {
                val inputBufferIndex = codec.dequeueInputBuffer(20_000)
                if (inputBufferIndex >= 0) {
                    val inputBuffer = codec.getInputBuffer(inputBufferIndex) ?: continue
                    inputBuffer.clear()

                    val sampleSize = extractor.readSampleData(inputBuffer, 0)
                    val presentationTimeUs = extractor.sampleTime

                    if (sampleSize > 0) {
                        codec.queueInputBuffer(
                            inputBufferIndex, 0, sampleSize, presentationTimeUs, 0
                        )
                        extractor.advance()
                    } else {
                        codec.queueInputBuffer(
                            inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                        isEOS = true
                    }
                }
            }

            val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 20_000)
            when {
                outputBufferIndex >= 0 -> {
                    codec.releaseOutputBuffer(outputBufferIndex, true)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        outputDone = true
                    }
                }
                else -> {
                    when (outputBufferIndex) {
                        MediaCodec.INFO_TRY_AGAIN_LATER -> {}
                        // A format change is only logged; rendering goes on unchanged.
                        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            val newFormat = codec.outputFormat
                            val width = newFormat.getInteger(MediaFormat.KEY_WIDTH)
                            val height = newFormat.getInteger(MediaFormat.KEY_HEIGHT)
                            UtilityKT.d("dev","output format changed: $width x $height")
                        }
                    }
                }
            }
        }
        UtilityKT.d("dev","play finished")
    }

    /**
     * 停止滑动
     */
    fun playWithScrollStoped(endTimeUs: Long) {
        // Three attempts, 80 ms apart.
        var trySum = 3
        scrollJob?.cancel()
        // Polls isPlaying every 20 ms, because play returns at once while a decode is still
        // running.
        scrollJob = activity.lifecycleScope.launch {
            while (isPlaying.get()) {
                delay(20)
            }
            // 目标时间距视频时长不超过3秒时，首帧直接显示
            val diffTime = Math.abs(durationUs - endTimeUs)
            // Example: a duration of 60,000,000 µs and a target of 58,500,000 give a difference of
            // 1,500,000, which is within 3,000,000, so the first frame is forced.
            playIFrames = (diffTime <= 3000000)

            while (trySum > 0) {
                // An attempt is skipped only when the last rendered frame has exactly the target
                // time; if a decode is still running, play returns without starting a new one.
                if (endTimeUs != lastPlayTimeUs) {
                    UtilityKT.d("dev","滑动停止-校正 endTimeUs="+endTimeUs+", isPlaying="+ isPlaying.toString())
                    play(endTimeUs)
                }
                delay(80)
                trySum--
            }

            // Reset after the retries so ordinary play calls don't force the first frame.
            playIFrames = false
        }
    }

    /**
     * 准备播放器
     */
    fun prepare(onPrepared: ((Long) -> Unit)? = null) {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // Clears stopped so play can run on the new surface.
                stopPlay(false)
                // Set before initDecoder because configure uses it.
                surface = holder.surface
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    initDecoder()
                    withContext(Dispatchers.Main) {
                        // Runs even when initDecoder failed; durationUs then keeps its last value,
                        // 0 on first use.
                        onPrepared?.invoke(durationUs)
                    }
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                UtilityKT.d("dev","sv width=" + width + "; height=" + height +
                        "; sw="+ScreenUtil.getScreenWidth(activity)+
                        "; sh="+ScreenUtil.getScreenHeight(activity))
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // stopped is set first so a running loop leaves at its next check; the codec and
                // extractor are nulled so later play calls return early.
                stopPlay(true)  // surface销毁后停止解码
                codec?.release()
                extractor?.release()
                codec = null
                extractor = null
            }
        })
    }

    /**
     * 释放资源
     */
    fun release() {
        // Unlike surfaceDestroyed, this also stops the codec and frees the surface; errors are
        // swallowed and the fields are nulled regardless.
        stopPlay(true)
        scrollJob?.cancel()
        playJob?.cancel()
        try {
            codec?.stop()
            codec?.release()
            extractor?.release()
            surface?.release()
        } catch (e: Exception) {

        }
        codec = null
        extractor = null
        surface = null
    }

    /**
     * false allows play again, and true makes play refuse and ends a running loop.
     */
    fun stopPlay(stop: Boolean) {
        stopped = stop
    }
}
