/*
 * Builds the wallet row as a data-bound holder. createViewHolder inflates the layout, chains a
 * tracking context under the creator's, and hands the layout both the holder and the listener.
 * setData then pushes each MineWalletVO2 into the binding. This class calls neither listener
 * method itself, so taps reach MineWalletItemInteract only through the layout's itemInteract
 * variable.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMineWalletBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class MineWalletVHCreator
    (private val itemInteract: MineWalletItemInteract?, private val parentContext: BuryPointContextWrapper)
    : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MineWalletVO2, AppVhMineWalletBinding> {
        val binding: AppVhMineWalletBinding = DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_mine_wallet, parent, false)
        val vh = object : DataBindingViewHolder<MineWalletVO2, AppVhMineWalletBinding>(binding),
                IReactiveViewHolder<MineWalletVO2> {
            // Adds no tracking pairs of its own; init links it to parentContext and gives it to
            // the layout as bp.
            val buryPointContext = object : BuryPointContextWrapper() {
                public override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

            var mData: MineWalletVO2? = null

            init {
                buryPointContext.wrapBy(parentContext)
                binding.bp = buryPointContext
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out MineWalletVO2, out IViewHolder<MineWalletVO2>>? {
                return mData
            }

            // Any property change on the bound item rebinds it in full, whatever propertyId is.
            override fun onPropertyChanged(sender: Observable?, data: MineWalletVO2, propertyId: Int) {
                setData(data)
            }

            override fun setData(data: MineWalletVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data

                // Applies the binding now rather than on the next frame, so a recycled row does
                // not draw with the previous item's values.
                binding.executePendingBindings()
            }
        }
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }


}
