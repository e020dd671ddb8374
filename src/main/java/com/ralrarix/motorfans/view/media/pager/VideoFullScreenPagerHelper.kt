package com.ralrarix.motorfans.view.media.pager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.ui.widget.ImageActivity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.detail.bean.MallGoodDetailMediaPagerItem
import com.ralrarix.motorfans.modules.mall.detail.bean.MallImageInfo
import com.ralrarix.motorfans.modules.mall.detail.bean.MallVideoInfo

/**
 * Drives a pager of a good's pictures and video (the video first): shows the pages in a
 * [ViewPager], plays the video page (tap to play or pause), pauses it while the pager is scrolled
 * out of sight or another page shows, and opens the pictures in the full-screen viewer on a tap.
 */
class VideoFullScreenPagerHelper(private val activity: AppCompatActivity?, private val bp: VideoBP) {

    private val items = ArrayList<MallGoodDetailMediaPagerItem>()
    private var pager: ViewPager? = null
    private var indicator: TextView? = null
    private var videoView: VideoView? = null
    private var videoCover: ImageView? = null
    private var videoPlayIcon: ImageView? = null
    private var inSight = true
    private var playing = false
    private var pausedByScroll = false

    fun setData(list: List<MallGoodDetailMediaPagerItem>) {
        items.clear()
        items.addAll(list)
        pager?.adapter?.notifyDataSetChanged()
        updateIndicator()
    }

    fun getItems(): List<MallGoodDetailMediaPagerItem> = items

    /** Shows other media (e.g. those of the chosen SKU) from the first page, the video stopped. */
    fun resetData(list: List<MallGoodDetailMediaPagerItem>) {
        pause()
        setData(list)
        pager?.currentItem = 0
    }

    /** Shows the pages in [viewPager], with "n/total" in [indicator]. */
    fun attach(viewPager: ViewPager, indicator: TextView?) {
        pager = viewPager
        this.indicator = indicator
        viewPager.adapter = MediaAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (items.getOrNull(position) !is MallVideoInfo) pause()
                updateIndicator()
            }
        })
        updateIndicator()
    }

    private fun updateIndicator() {
        val p = pager ?: return
        indicator?.text = if (items.isEmpty()) "" else "${p.currentItem + 1}/${items.size}"
    }

    fun isPlaying(): Boolean = playing

    /** Plays the video when it is the page shown and the pager is in sight. */
    fun tryAutoPlay() {
        val p = pager ?: return
        if (inSight && items.getOrNull(p.currentItem) is MallVideoInfo) play()
    }

    /** The pager came back into sight: the video paused by scrolling plays on. */
    fun scrollIn() {
        if (inSight) return
        inSight = true
        if (pausedByScroll) {
            pausedByScroll = false
            play()
        }
    }

    /** The pager left the sight: a playing video pauses. */
    fun scrollOut() {
        if (!inSight) return
        inSight = false
        if (playing) {
            pause()
            pausedByScroll = true
        }
    }

    private fun play() {
        val video = videoView ?: return
        val info = items.firstOrNull { it is MallVideoInfo } as? MallVideoInfo ?: return
        if (info.videoUrl.isNullOrEmpty()) return
        if (!playing) {
            video.visibility = View.VISIBLE
            videoCover?.visibility = View.GONE
            videoPlayIcon?.visibility = View.GONE
            video.start()
            playing = true
            MotorLogManager.track(bp.playPoint, bp.params)
        }
    }

    private fun pause() {
        if (playing) {
            videoView?.pause()
            videoPlayIcon?.visibility = View.VISIBLE
            playing = false
            bp.pausePoint?.let { MotorLogManager.track(it, bp.params) }
        }
    }

    private fun openImages(context: Context, from: View, item: MallImageInfo) {
        val images = items.filterIsInstance<MallImageInfo>()
        ImageActivity.startSelf(activity ?: context, from, images.map { it.getLargeUrl() }, images.indexOf(item))
    }

    private inner class MediaAdapter : PagerAdapter() {
        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            val item = items[position]
            val page = FrameLayout(context)
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            page.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            Glide.with(context).load(item.coverUrl).into(image)
            if (item is MallVideoInfo) {
                val video = VideoView(context)
                video.visibility = View.GONE
                page.addView(video, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
                if (!item.videoUrl.isNullOrEmpty()) video.setVideoPath(item.videoUrl)
                video.setOnCompletionListener {
                    playing = false
                    video.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    videoPlayIcon?.visibility = View.VISIBLE
                    MotorLogManager.track(bp.completePoint, bp.params)
                }
                val playIcon = ImageView(context)
                playIcon.setImageResource(R.drawable.mall_video_play)
                page.addView(playIcon, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                videoView = video
                videoCover = image
                videoPlayIcon = playIcon
                page.setOnClickListener {
                    if (playing) pause() else play()
                    playIcon.visibility = if (playing) View.GONE else View.VISIBLE
                }
            } else if (item is MallImageInfo) {
                page.setOnClickListener { openImages(context, image, item) }
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
