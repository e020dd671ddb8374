/*
 * Builds the ride entrance list row and the holder that draws a RideEntranceVO2 and keeps it up to
 * date. createViewHolder inflates the data-bound layout and makes one anonymous holder that is
 * both a data-binding holder and a reactive holder. It then puts that holder and the click handler
 * into the binding. setData does a full redraw: the label text, the go button's background, icon
 * and size by ride state, then the weekly ranking. onPropertyChanged redraws only the part that
 * matches the property id. A type change reruns setData, a mileage change sets only the distance
 * text, and a rank change rebinds only the ranking.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.glide.GlideApp
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.AppVhRideEntranceBinding
import com.ralrarix.motorfans.modules.global.binding.setLayoutHeight
import com.ralrarix.motorfans.modules.global.binding.setLayoutWidth
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * itemInteract may be null; every holder made here gets the same instance through its binding.
 */
class RideEntranceVHCreator(private val itemInteract: RideEntranceItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RideEntranceVO2, AppVhRideEntranceBinding> {

        // attachToRoot is false because the list adds the row to its parent itself, while passing
        // parent still gives the inflated root its layout params.
        val binding: AppVhRideEntranceBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_ride_entrance,
                parent,
                false
        )

        val vh = object : DataBindingViewHolder<RideEntranceVO2, AppVhRideEntranceBinding>
            (binding), IReactiveViewHolder<RideEntranceVO2> {

            // Holds the item from the last setData call, or null before the first bind;
            // getReactiveDataIfExist returns it.
            var mData: RideEntranceVO2? = null

            // Shows the "none" placeholder unless the entity has at least three weekly entries,
            // then fills the three ranker slots in list order.
            private fun bindRidingRank(data: RidingListEntity?) = when {

                data == null -> {
                    gone(binding.vhRankInfo)
                    visible(binding.vhRankNone)
                }

                // The null-or-empty check comes first so that size is read only on a non-null
                // list; for example, two entries still show the placeholder.
                data.weekList.isNullOrEmpty() || data.weekList.size < 3 -> {
                    gone(binding.vhRankInfo)
                    visible(binding.vhRankNone)
                }

                else -> {
                    visible(binding.vhRankInfo)
                    gone(binding.vhRankNone)

                    val ridingEntityList = data.weekList

                    // Slot i takes weekList[i]; a slot with no entry is hidden and skipped, so the
                    // visible call below runs only for filled slots.
                    listOf(binding.rideVhRanker1, binding.rideVhRanker2, binding.rideVhRanker3).forEachIndexed { index, rankInfo ->

                        val rankerInfo = if (index < ridingEntityList.size) ridingEntityList[index] else null

                        if (rankerInfo == null) {
                            gone(rankInfo)
                            return@forEachIndexed
                        }

                        rankInfo.setData(rankerInfo.gender, rankerInfo.avatar)

                        // 空情况下,不做循环绑定，这里就得补充设置
                        visible(rankInfo)

                    }

                }
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out RideEntranceVO2, out IViewHolder<RideEntranceVO2>>? = mData
            // The property ids come from the Impl's observable; any id not listed is ignored.
            override fun onPropertyChanged(sender: Observable?, data: RideEntranceVO2, propertyId: Int) {

                when (propertyId) {
                    // A type change needs the full setData because the label, background, icon and
                    // size all depend on the type.
                    RideEntranceVO2_PROP_TYPE -> setData(data)
                    RideEntranceVO2_PROP_MILEAGE -> binding.tvDistance.text = data.distance()
                    RideEntranceVO2_PROP_RANK -> bindRidingRank(data.ridingRank)
                }

            }

            // With null data, only vo is cleared; the label, button and ranking views keep what
            // they last showed.
            override fun setData(data: RideEntranceVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                data?.let {
                    when (data.voType()) {
                        TYPE_NORMAL -> {
                            binding.tvNormal.text = "总公里数(km)"
                            binding.layoutGo.setBackgroundResource(R.drawable.transparent)
                            // Clearing the Glide request first stops a GIF load started in the
                            // riding state from later replacing the static icon.
                            GlideApp.with(binding.ivGo).clear(binding.ivGo)
                            binding.ivGo.setImageResource(R.drawable.qixing_go)
                            // A fixed 60 is converted with toPx and used for both width and
                            // height, undoing the wrap_content set in the riding state.
                            setLayoutWidth(binding.layoutGo, 60.toPx(binding.layoutGo))
                            setLayoutHeight(binding.layoutGo, 60.toPx(binding.layoutGo))
                        }
                        TYPE_RIDING -> {
                            binding.tvNormal.text = "正在骑行中(km)"
                            // The oval background plus wrap_content lets the button size itself
                            // around the GIF.
                            binding.layoutGo.setBackgroundResource(R.drawable.shape_oval_riding)
                            setLayoutWidth(binding.layoutGo, ViewGroup.LayoutParams.WRAP_CONTENT)
                            setLayoutHeight(binding.layoutGo, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // The GIF is cropped to a circle, and its transformed resource is
                            // cached on disk.
                            GlideApp.with(binding.ivGo)
                                    .asGif()
                                    .load(R.drawable.btn_on_riding_1)
                                    .apply(RequestOptions()
                                            .transform(CircleCrop())
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                    .into(binding.ivGo)
                        }
                        // Same as normal except for the label and the pause icon.
                        TYPE_PAUSE -> {
                            binding.tvNormal.text = "骑行暂停中(km)"
                            binding.layoutGo.setBackgroundResource(R.drawable.transparent)
                            GlideApp.with(binding.ivGo).clear(binding.ivGo)
                            binding.ivGo.setImageResource(R.drawable.qixing_zanting)
                            setLayoutWidth(binding.layoutGo, 60.toPx(binding.layoutGo))
                            setLayoutHeight(binding.layoutGo, 60.toPx(binding.layoutGo))

                        }
                    }

                    // The ranking is rebound on every full bind, so a type change also redraws it.
                    bindRidingRank(data.ridingRank)

                }
            }


        }

        // Gives the layout the holder and the interaction handler as binding variables.
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
