/*
 * Creates view holders for a video card in a moment feed: it inflates a data-bound layout, applies
 * optional dp margins and an extra left offset, and attaches a click listener that opens either a
 * detail page or a mini-video list. Each setData call stores the item, binds it to the layout and
 * then sizes the video container and cover image in one of two ways. Essay or opinion detail items
 * are sized by Parser.parseVideoParams, and non-landscape videos also get a blurred backdrop
 * behind a narrower cover. Every other item is sized by Parser.parseVideoParamsByType using this
 * creator's type. Clicks read the stored item, so they do nothing until setData has supplied a
 * non-null one.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.request.RequestOptions
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.databinding.AppVhFeedMomentVideoBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation
import com.ralrarix.motorfans.modules.home.moment.Parser
import com.ralrarix.motorfans.util.Check
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * appendStartPadding is in pixels and is added to the root's left margin. margins must hold at
 * least four dp values (left, top, right, bottom), because indices 0 to 3 are read unchecked and a
 * shorter list throws IndexOutOfBoundsException. type is used only for items outside the essay and
 * opinion detail branch.
 */
class ZoneFeedMomentVideoVHCreator(private val itemInteract: FeedMomentVideoItemInteract?,
                                   private val appendStartPadding: Int = 0,
                                   val margins: List<Int>? = null,
                                   @BaseFeedMomentWidget.TYPE
                                   val type: Int = BaseFeedMomentWidget.TYPE_ZONE) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup)
            : DataBindingViewHolder<FeedMomentVideoVO2, AppVhFeedMomentVideoBinding> {
        val binding: AppVhFeedMomentVideoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_feed_moment_video,
                parent,
                false)

        // margins are given in dp as left, top, right, bottom
        margins?.let { marginList ->
            val layoutParams = binding.root.layoutParams
            // The margins are applied only when the root's layout params are MarginLayoutParams;
            // otherwise the list is silently ignored. Passing parent to inflate, even with
            // attachToRoot false, is what gives the root layout params at all.
            layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                    ?.let { it as ViewGroup.MarginLayoutParams }
                    ?.apply {
                        leftMargin = marginList[0].toPx(binding.root)
                        topMargin = marginList[1].toPx(binding.root)
                        rightMargin = marginList[2].toPx(binding.root)
                        bottomMargin = marginList[3].toPx(binding.root)
                    }
        }

        // This runs after the dp margins are set, so the two add up. For example, margins [12, 0,
        // 12, 0] at density 2 with appendStartPadding 10 give leftMargin 24 + 10 = 34 px.
        binding.root.layoutParams
                .takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let { it as ViewGroup.MarginLayoutParams }
                ?.let {
                    it.leftMargin += appendStartPadding
                    binding.root.requestLayout()
                }


        val holder: DataBindingViewHolder<FeedMomentVideoVO2, AppVhFeedMomentVideoBinding> =
                object : DataBindingViewHolder<FeedMomentVideoVO2, AppVhFeedMomentVideoBinding>(binding) {

                    // Holds the last item passed to setData; the click listener reads it at click
                    // time rather than capturing an item.
                    var mData: FeedMomentVideoVO2? = null

                    init {
                        // The listener is set once per holder, not on each bind. Inside
                        // mData?.apply, type resolves to the item's own type string, not to the
                        // creator's Int type.
                        binding.feedVideo.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mData?.apply {
                                    when {
                                        "essay_detail" == type || "opinion_detail" == type ->
                                            itemInteract?.navigate2Detail(this)
                                        else -> itemInteract?.navigate2MiniVideoList(this)
                                    }
                                }
                            }

                        })
                    }

                    override fun setData(data: FeedMomentVideoVO2?) {
                        super.setData(data)
                        mData = data
                        binding.vo = data
                        val params = binding.feedVideo.layoutParams

                        // Null data stops here after clearing binding.vo, so sizes and images from
                        // the previous bind stay on a recycled holder.
                        val vo = mData ?: return

                        when {
                            "essay_detail" == vo.type ||
                                    "opinion_detail" == vo.type -> {
                                // Element 0 is used as the width and element 1 as the height. No
                                // view or type string is supplied, so the size depends only on
                                // context and landMargin.
                                val videoParams = Parser.parseVideoParams(
                                        context,
                                        null,
                                        "",
                                        vo.landMargin)
                                params.width = videoParams[0]
                                params.height = videoParams[1]
                                binding.feedVideo.layoutParams = params
                                val momentVideoIvParams = binding.feedMomentVideoIv.layoutParams
                                // A landscape video lets the cover fill the whole container. The
                                // blur view is hidden because nothing shows around the cover.
                                if (Parser.isLandScape(vo.vodInfoEntity?.vodType)) {
                                    momentVideoIvParams.width = videoParams[0]
                                    momentVideoIvParams.height = videoParams[1]

                                    binding.feedVideoBlur.visibility = View.GONE
                                    ImageLoader.Factory.with(binding.feedMomentVideoIv)
                                            .custom(binding.feedMomentVideoIv)
                                            .load(
                                                    GlideUrlFactory.webp(
                                                            if (Check.isListNullOrEmpty(vo.vodInfoEntity?.images)) ""
                                                            else vo.vodInfoEntity?.images?.get(0)?.imgOrgUrl
                                                    ))
                                            .apply(ImageLoader.newCenterCropRoundConner(15))
                                            .placeholder(R.drawable.video_bg_heng2)
                                            .fallback(R.drawable.video_bg_heng2)
                                            .error(R.drawable.video_bg_heng2)
                                            .into(binding.feedMomentVideoIv)
                                } else {
                                    // parseVodType must return a non-null result, or the !!
                                    // throws. The width is the container height scaled by element
                                    // 1 over element 0, multiplied before the integer division.
                                    // For example, height 400 with elements "4" and "3" gives 400
                                    // * 3 / 4 = 300.
                                    val vodType = Parser.parseVodType(vo.vodInfoEntity?.vodType)
                                    momentVideoIvParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                                    momentVideoIvParams.width =
                                            videoParams[1] * (vodType!![1].toInt()) / (vodType[0].toInt())

                                    binding.feedVideoBlur.visibility = View.VISIBLE
                                    // The first image's original URL is used, or an empty string
                                    // when the list is null or empty; the URL itself may still be
                                    // null.
                                    val coverUrl = if (Check.isListNullOrEmpty(vo.vodInfoEntity?.images)) ""
                                            else vo.vodInfoEntity?.images?.get(0)?.imgOrgUrl

                                    // The same cover, blurred, fills the backdrop view so the area
                                    // beside the narrower cover is not left empty.
                                    ImageLoader.Factory.with(binding.feedVideoBlur)
                                            .custom(binding.feedVideoBlur)
                                            .load(
                                                    GlideUrlFactory.webp(coverUrl)
                                            )
                                            .apply(ImageLoader.newCenterCropRoundConner(15))
                                            .placeholder(R.drawable.video_bg_heng2)
                                            .fallback(R.drawable.video_bg_heng2)
                                            .error(R.drawable.video_bg_heng2)
                                            .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 20)))
                                            .into(binding.feedVideoBlur)

                                    // Transparent placeholders let the blurred backdrop show
                                    // through while the cover loads or if it fails.
                                    ImageLoader.Factory.with(binding.feedMomentVideoIv)
                                            .custom(binding.feedMomentVideoIv)
                                            .load(GlideUrlFactory.webp(coverUrl))
                                            .apply(ImageLoader.newCenterCropRoundConner(15))
                                            .placeholder(R.drawable.transparent)
                                            .fallback(R.drawable.transparent)
                                            .error(R.drawable.transparent)
                                            .into(binding.feedMomentVideoIv)
                                }

                                // The params are assigned back so the changed width and height are
                                // applied to the view.
                                binding.feedMomentVideoIv.layoutParams = momentVideoIvParams
                                binding.feedVideoMainItemDuration.visibility = View.VISIBLE
                                var durationText = ""
                                // A null or empty duration leaves the label blank. Otherwise the
                                // string is parsed with toLong, which throws on non-numeric text,
                                // and then formatted by CommonUtil.parseDuration.
                                if (!TextUtils.isEmpty(vo.vodInfoEntity?.duration)) {
                                    durationText = CommonUtil.parseDuration(
                                            (vo.vodInfoEntity?.duration ?: "0").toLong())
                                }
                                binding.feedVideoMainItemDuration.text = durationText
                            }
                            else -> {
                                val videoParams = Parser.parseVideoParamsByType(
                                        context,
                                        binding.feedVideo,
                                        vo.vodInfoEntity?.vodType,
                                        vo.landMargin,
                                        this@ZoneFeedMomentVideoVHCreator.type)
                                val momentVideoIvParams = binding.feedMomentVideoIv.layoutParams
                                params.width = videoParams[0]
                                params.height = videoParams[1]

                                binding.feedVideo.layoutParams = params

                                // This sets the container background on each bind in this branch,
                                // so the holder does not carry over a background from earlier use.
                                binding.feedVideo.setBackgroundColor(context.resources.getColor(R.color.transparent))
                                val realParams: ViewGroup.LayoutParams =
                                        momentVideoIvParams.apply {
                                            this.width = videoParams[0]
                                            this.height = videoParams[1]
                                        }
                                binding.feedMomentVideoIv.layoutParams = realParams
                                ImageLoader.Factory.with(binding.feedMomentVideoIv)
                                        .custom(binding.feedMomentVideoIv)
                                        .load(GlideUrlFactory.webp(
                                                when (!Check.isListNullOrEmpty(vo.vodInfoEntity?.images)) {
                                                    true -> vo.vodInfoEntity?.images?.get(0)?.imgOrgUrl
                                                    else -> ""
                                                }
                                        ))
                                        .apply(ImageLoader.newCenterCropRoundConner(15))
                                        .placeholder(R.drawable.video_bg_2)
                                        .fallback(R.drawable.video_bg_2)
                                        .error(R.drawable.video_bg_2)
                                        .into(binding.feedMomentVideoIv)
                                // The blur view and duration label are hidden here because a
                                // recycled holder may have shown them in the detail branch.
                                binding.feedVideoBlur.visibility = View.GONE
                                binding.feedVideoMainItemDuration.visibility = View.GONE
                            }
                        }
                    }
                }
        // Exposes the holder and the interaction callback to the layout's binding expressions,
        // next to the item set as vo in setData.
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
