/*
 * Builds the view holder for one tile of the mine-entrance grid. It inflates the data-binding
 * layout and gives it a tracking context wrapped by the parent's. On each setData the entry goes
 * to the layout's vo variable, and its entranceType then picks an icon from RES_ID that is drawn
 * above the title. The layout also receives the holder and the tap callback, which are set once
 * per created holder.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.ab.KingIconRes
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhUsedMotorIndexMineEntranceItemBinding
import java.util.Collections
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * 二手车主页- 我的条目
 */
class UsedMotorIndexMineEntranceItemVHCreator constructor(private val itemInteract: UsedMotorIndexMineEntranceItemItemInteract?,
                                                          private val parentContext: BuryPointContextWrapper): ViewHolderCreator() {


    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<UsedMotorIndexMineEntranceItemVO2, AppVhUsedMotorIndexMineEntranceItemBinding> {
        val binding = DataBindingUtil.inflate<AppVhUsedMotorIndexMineEntranceItemBinding>(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_used_motor_index_mine_entrance_item,
                parent,
                false
        )

        // The anonymous holder keeps the bound entry itself, so the reactive framework can ask for
        // it through getReactiveDataIfExist.
        val holder = object : DataBindingViewHolder<UsedMotorIndexMineEntranceItemVO2, AppVhUsedMotorIndexMineEntranceItemBinding>(binding),
                IReactiveViewHolder<UsedMotorIndexMineEntranceItemVO2> {

            var mData: UsedMotorIndexMineEntranceItemVO2? = null

            // Adds no tracking pairs of its own, so any context data comes from the parent it is
            // wrapped by in init.
            val buryPointContext = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

            init {
                buryPointContext.wrapBy(parentContext)
                binding.setBp(buryPointContext)
            }


            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out UsedMotorIndexMineEntranceItemVO2, out IViewHolder<UsedMotorIndexMineEntranceItemVO2>>? {
                return mData
            }

            // Expects non-null data with entranceType from 0 to 4, because the type is unwrapped
            // with !! and used as a list index. For example, type 2 yields
            // KingIconRes.secondStar().
            override fun setData(data: UsedMotorIndexMineEntranceItemVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                binding.executePendingBindings()
                val resId = RES_ID[data?.entranceType()!!]
                // The arguments are start, top, end and bottom. Only the top slot gets the icon,
                // and 0 leaves the other slots empty.
                binding.tvEntranceTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,resId, 0, 0);
            }

            // Property changes are ignored, so the tile redraws only through setData.
            override fun onPropertyChanged(sender: Observable?, data: UsedMotorIndexMineEntranceItemVO2, propertyId: Int) {
            }

        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }


    companion object{
        /**
         * Icons are listed by entranceType position. Indices 0 to 4 must stay in the same order as
         * the types the container adds.
         */
        val RES_ID = arrayListOf(
            KingIconRes.secondSell(),
            KingIconRes.secondPublished(),
            KingIconRes.secondStar(),
            KingIconRes.secondOrder(),
            KingIconRes.secondAgency()
        )
    }
}
