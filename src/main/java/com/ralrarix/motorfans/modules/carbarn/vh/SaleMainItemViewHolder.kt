/*
 * Binds a SaleMainItemVO2 to the sale item row. It sets the item on the binding, decides whether
 * the attribute flexbox is shown, and applies per-item left or right grid margins before flushing
 * bindings. Property-change callbacks are ignored, so only setData refreshes the row.
 */
package com.ralrarix.motorfans.modules.carbarn.vh

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleMainItemBinding
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

class SaleMainItemViewHolder(val binding: AppVhSaleMainItemBinding, v: ViewDataBinding) :
    DataBindingViewHolder<SaleMainItemVO2, AppVhSaleMainItemBinding>(v), IReactiveViewHolder<SaleMainItemVO2> {
    var mData: SaleMainItemVO2? = null

    override fun accept(visitor: IViewHolder.Visitor) {
        visitor.visit(this)

    }

    override fun getReactiveDataIfExist(): ReactiveData<out SaleMainItemVO2, out IViewHolder<SaleMainItemVO2>>? {
        return mData
    }

    override fun onPropertyChanged(sender: Observable?, data: SaleMainItemVO2, propertyId: Int) {
    }


    override fun setData(data: SaleMainItemVO2?) {
        super.setData(data)
        mData = data
        binding.vo = data
        // A null item or a null attrList becomes an empty list, which hides the flexbox.
        val list: List<Any> = mData?.attrList ?: mutableListOf()
        if (list.isNullOrEmpty()) {
            binding.vFlexboxLayout.visibility = View.GONE
        } else {
            // The flexbox shows only when lineCnt is below 2: 1 shows it and 2 hides it. A null
            // lineCnt leaves whatever visibility the recycled view last had.
            val lineCnt = mData?.saleCarEntity?.lineCnt
            if (lineCnt != null) {
                if (lineCnt.toInt() < 2) {
                    binding.vFlexboxLayout.visibility = View.VISIBLE
                } else {
                    binding.vFlexboxLayout.visibility = View.GONE
                }
            }
        }
        data?.apply {
            // marginLeft wins when both margins are positive, and when neither is positive the
            // margins are left unchanged. The cast requires the row to sit in a GridLayoutManager
            // list.
            if (marginLeft > 0) {
                itemView.layoutParams = (itemView.layoutParams as GridLayoutManager.LayoutParams).apply {
                    // The opposite margin is reset to 0 so a reused view drops the side set for an
                    // earlier item; reassigning layoutParams makes the view lay out again.
                    leftMargin = ViewBindingJava.dp2px(marginLeft)
                    rightMargin = ViewBindingJava.dp2px(0)
                }
            } else if (marginRight > 0) {
                itemView.layoutParams = (itemView.layoutParams as GridLayoutManager.LayoutParams).apply {
                    rightMargin = ViewBindingJava.dp2px(marginRight)
                    leftMargin = 0
                }
            }
        }
        // Flushed last, so the item's binding expressions apply at once, in the same pass as the
        // visibility and margin changes.
        binding.executePendingBindings()
    }
}
