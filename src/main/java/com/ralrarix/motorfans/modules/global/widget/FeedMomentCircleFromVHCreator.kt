/*
 * Builds the feed row that shows which circles a moment came from. Each holder owns a nested
 * RecyclerView, fed by its own Pandora data set and laid out by a wrapping Flexbox manager.
 * Binding a FeedMomentCircleFromVO2 stores it, hands it to the layout and pushes at most two of
 * its circles into the nested list. Taps on circle or topic chips, and taps on the list's empty
 * area, go to the shared FeedMomentCircleFromItemInteract with the moment the holder holds when
 * the tap happens.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedMomentCircleFromBinding
import com.ralrarix.motorfans.ui.framework.NonItemResponseDefaultOnClickListener

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * itemInteract may be null, and then every click is dropped. appendStartPadding is added on top of
 * the layout's own start padding, so 0 keeps the layout as inflated.
 */
class FeedMomentCircleFromVHCreator(
        private val itemInteract: FeedMomentCircleFromItemInteract?,
        private val appendStartPadding: Int = 0
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentCircleFromVO2, AppVhFeedMomentCircleFromBinding> {
        val binding: AppVhFeedMomentCircleFromBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.app_vh_feed_moment_circle_from, parent, false)
        // Relative padding puts the extra inset on the left in LTR and on the right in RTL. For
        // example, a start of 12 plus an appendStartPadding of 16 gives 28.
        binding.root.setPaddingRelative(binding.root.paddingStart + appendStartPadding,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                binding.root.paddingBottom)

        val vh: DataBindingViewHolder<FeedMomentCircleFromVO2, AppVhFeedMomentCircleFromBinding> =
                object : DataBindingViewHolder<FeedMomentCircleFromVO2, AppVhFeedMomentCircleFromBinding>(binding) {
                    // The click callbacks below read this when they fire, not when they are
                    // created, so they report the item bound most recently.
                    var mData: FeedMomentCircleFromVO2? = null
                    // Each holder builds its own real data set and adapter once, in its
                    // initializer. The real data set is bound to the adapter through Pandora
                    // before the adapter is attached to the nested list.
                    val dataSet = Pandora.real<DataSet.Data<*, *>>().let { PandoraRealRvDataSet(it) }.also {
                        RvAdapter2(it).also { adapter ->
                            Pandora.bind2RecyclerViewAdapter(it.realDataSet, adapter)
                            binding.vhFeedMomentCircles.let { rv ->
                                rv.layoutManager = FlexboxLayoutManager(context).apply {
                                    // Row direction with wrapping lets chips flow from the start
                                    // edge and break onto a new line when the row is full.
                                    flexDirection = FlexDirection.ROW
                                    justifyContent = JustifyContent.FLEX_START
                                    flexWrap = FlexWrap.WRAP
                                }
                                rv.adapter = adapter
                            }
                        }

                        val circleItemInteract = object : FeedMomentCircleItemInteract {
                            override fun onFeedMomentCircleItemClick(vo: FeedMomentCircleVO2) {
                                // If no item has been bound yet, momentId falls back to an empty
                                // string.
                                itemInteract?.onFeedMomentCircleItemClick(mData?.momentId ?: "", vo)
                            }
                        }

                        // Circle items of type FeedMomentCircleVO2.Impl come from
                        // FeedMomentCircleFromVO2.Impl and render with the zero-padding chip
                        // creator. Impl2 items go to the topic creator registered below.
                        it.registerDVRelation(FeedMomentCircleVO2.Impl::class.java, FeedMomentCircleVHCreator2(circleItemInteract))

                        val topicItemInteract = object : FeedMomentCircleItemInteract {
                            override fun onFeedMomentCircleItemClick(vo: FeedMomentCircleVO2) {
                                itemInteract?.onFeedMomentCircleItemClick(mData?.momentId ?: "", vo)
                            }
                        }

                        it.registerDVRelation(FeedMomentCircleVO2.Impl2::class.java, FeedMomentTopicVHCreator(topicItemInteract, BuryPointContextWrapper.createDefault()))

                        // Handles taps that land on the nested list but not on a chip. They open
                        // the moment's detail with its id and type, and do nothing while no item
                        // is bound.
                        binding.vhFeedMomentCircles.addOnItemTouchListener(
                                NonItemResponseDefaultOnClickListener(
                                        binding.vhFeedMomentCircles,
                                        object : View.OnClickListener {
                                            override fun onClick(v: View) {
                                                mData?.run {
                                                    itemInteract?.navigate2Detail(momentId, type)
                                                }
                                            }

                                        }))
                    }

                    override fun setData(t: FeedMomentCircleFromVO2?) {
                        super.setData(t)
                        mData = t
                        // binding.vo drives the layout's own fields, while the nested list is
                        // filled separately below. A null t leaves the list with whatever circles
                        // it held before; otherwise five circles become two, and one stays one.
                        binding.vo = t
                        // only the first two circles are shown
                        t?.run { dataSet.setData(getCircles()?.take(2)) }

                    }
                }
        // These are assigned after the holder exists so the layout's binding expressions can reach
        // both the holder and the listener.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }


}
