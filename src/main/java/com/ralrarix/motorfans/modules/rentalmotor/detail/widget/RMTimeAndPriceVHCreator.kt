/*
 * Builds the RecyclerView row for one rentable date and its price, bound through data binding to
 * an RMTimeAndPriceVO2. The creator inflates the layout once per holder and gives the binding the
 * holder and the shared item callback. Each later setData call swaps in a new value object and
 * runs the layout bindings. It then recolours the date and price views and shows or hides tvGang,
 * depending on whether the date is already used.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMTimeAndPriceBinding

import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMTimeAndPriceVHCreator(
    private val itemInteract: RMTimeAndPriceItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMTimeAndPriceVO2, AppVhRMTimeAndPriceBinding> {
        // attachToRoot is false because the list, not the inflater, adds the row to its parent.
        val binding = DataBindingUtil.inflate<AppVhRMTimeAndPriceBinding>(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_r_m_time_and_price,
            parent,
            false
        )

        return object :
            DataBindingViewHolder<RMTimeAndPriceVO2, AppVhRMTimeAndPriceBinding>(
                binding
            ),
            IReactiveViewHolder<RMTimeAndPriceVO2> {
            // Kept so getReactiveDataIfExist can hand the currently bound value object back to the
            // list framework.
            var mData: RMTimeAndPriceVO2? = null
            // Tracking context that adds no data of its own and is chained under parentContext
            // through wrapBy.
            val buryPointContext =
                object : BuryPointContextWrapper() {
                    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                        return emptyList()
                    }
                }.apply {
                    wrapBy(parentContext)
                }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out RMTimeAndPriceVO2, out IViewHolder<RMTimeAndPriceVO2>>? {
                return mData;
            }

            @SuppressLint("SetTextI18n")
            override fun setData(data: RMTimeAndPriceVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                // Runs the layout expressions now, so the direct view changes below are applied
                // after them rather than being overtaken by a deferred binding pass.
                binding.executePendingBindings()

                // A null item falls into the else branch. A price of "120" shows as ¥120, and a
                // missing price shows as ¥ alone.
                if (data?.used == true) {
                    binding.tvDate.setTextColor(Color.parseColor("#CBCDD0"))
                    binding.tvGang.visibility = View.VISIBLE
                    binding.tvPrice.text = "不可租"
                    binding.tvPrice.setTextColor(Color.parseColor("#CCCCCC"))
                } else {
                    binding.tvDate.setTextColor(Color.parseColor("#111E36"))
                    binding.tvGang.visibility = View.GONE
                    binding.tvPrice.text = "¥" + (data?.price ?: "")
                    binding.tvPrice.setTextColor(Color.parseColor("#FF3C08"))
                }
            }

            // Left empty, so property changes forwarded from the value object do not refresh this
            // row.
            override fun onPropertyChanged(
                sender: Observable?,
                data: RMTimeAndPriceVO2,
                propertyId: Int
            ) {
                //nothing...
            }
        }.also {
            // Set at creation so layout click handlers have the holder and the callback before any
            // setData call; itemInteract may be null.
            binding.vh = it
            binding.itemInteract = itemInteract
        }
    }

}
