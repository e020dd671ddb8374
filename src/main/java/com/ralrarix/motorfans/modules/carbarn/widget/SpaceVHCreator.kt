/*
 * Builds the view holder for a space row in a data-binding list. The creator inflates the row
 * layout through the tracking inflater, and the inner holder binds itself, the interaction handle
 * and its own tracking context into the layout. On each setData call the holder stores the item,
 * rebinds it and flushes the bindings at once. It then returns that stored item as its reactive
 * data.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSpaceBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * The interaction handle may be null and is passed to every binding unchanged. The parent tracking
 * context is handed to each holder's own context through wrapBy.
 */
class SpaceVHCreator constructor(
    private val itemInteract: SpaceItemInteract?,
    private val parentBuryPointContext: BuryPointContextWrapper
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup)
            : DataBindingViewHolder<SpaceVO2, AppVhSpaceBinding> {
        // attachToParent is false, so attaching the row view is left to the list that owns the
        // parent.
        val binding: AppVhSpaceBinding = DataBindingUtil.inflate(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_space, parent, false
        )

        // The holder is set as vh and the handle as itemInteract before returning, so layout
        // expressions can reach both before any data arrives.
        val vh: SpaceHolder = SpaceHolder(binding)
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }

    internal inner class SpaceHolder constructor(private val binding: AppVhSpaceBinding) :
        DataBindingViewHolder<SpaceVO2, AppVhSpaceBinding>(binding),
        IReactiveViewHolder<SpaceVO2> {

        /**
         * Contributes an empty list of data pairs for every point key; init wraps it with the
         * creator's parent context and exposes it to the layout as bp.
         */
        val buryPointContext = object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                return emptyList()
            }
        }

        init {
            val parentBuryPointContext = this@SpaceVHCreator.parentBuryPointContext
            buryPointContext.wrapBy(parentBuryPointContext)
            binding.bp = buryPointContext
        }

        /**
         * Passes this holder back to the visitor's visit method.
         */
        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        /**
         * The last item given to setData; it is null before the first call or after setData(null),
         * and it is served as the holder's reactive data.
         */
        var mData: SpaceVO2? = null
        override fun getReactiveDataIfExist(): ReactiveData<out SpaceVO2, out IViewHolder<SpaceVO2>>? {
            return mData
        }

        override fun onPropertyChanged(sender: Observable?,
                                       data: SpaceVO2,
                                       propertyId: Int) {
            TODO("not implemented")
        }

        /**
         * Stores the item before binding, then rebinds vh and vo. executePendingBindings makes the
         * view show the new item immediately rather than on the next frame. A null item is bound
         * as null.
         */
        override fun setData(data: SpaceVO2?) {
            super.setData(data)
            mData = data
            binding.vh = this
            binding.vo = data
            binding.executePendingBindings()
        }
    }
}
