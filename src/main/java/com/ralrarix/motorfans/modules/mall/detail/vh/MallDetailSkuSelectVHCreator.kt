/*
 * Builds the view holder for the SKU selection row of a goods detail page. It inflates the row
 * layout with the tracking inflater and hands the holder and the interaction callback to the
 * binding. Each holder owns a horizontal RecyclerView of preview images, fed by its own Pandora
 * data set. setData binds the row item, shows or hides the image strip and refills that data set,
 * and tapping any image reports the whole row item to onSkuItemClick. As a reactive holder it
 * rewrites only the SKU text when the bound item announces a change.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallDetailSkuSelectBinding
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

/**
 * itemInteract may be null, and then image taps do nothing; each holder's tracking context is
 * wrapped by parentContext.
 */
class MallDetailSkuSelectVHCreator(
    private val itemInteract: MallDetailSkuSelectItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MallDetailSkuSelectVO2, AppVhMallDetailSkuSelectBinding> {
        val binding = DataBindingUtil.inflate<AppVhMallDetailSkuSelectBinding>(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_mall_detail_sku_select,
            parent,
            false
        )

        val viewHolder = SkuSelectViewHolder(binding)
        binding.setVh(viewHolder)
        binding.setItemInteract(itemInteract)
        return viewHolder
    }

    private inner class SkuSelectViewHolder(val binding: AppVhMallDetailSkuSelectBinding) :
        DataBindingViewHolder<MallDetailSkuSelectVO2, AppVhMallDetailSkuSelectBinding>(binding),
        IReactiveViewHolder<MallDetailSkuSelectVO2> {
        /**
         * Stays null until setData runs, so image taps before the first bind do nothing and a
         * change notice before it clears the SKU text.
         */
        var mData: MallDetailSkuSelectVO2? = null
        val dataSet = PandoraRealRvDataSet(
            Pandora.real<MallDetailSkuSelectImageItemVO2.Impl>()
        )
        val buryPointContext: BuryPointContextWrapper =
            object : BuryPointContextWrapper() {

                // Adds no key-value pairs of its own for any point key.
                override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

        init {
            buryPointContext.wrapBy(parentContext)
            binding.setBp(buryPointContext)

            // The tapped position is not used: any image tap forwards the row item bound at that
            // moment.
            val factory = MallDetailSkuSelectImageItemVHCreator(
                object : MallDetailSkuSelectImageItemItemInteract() {

                    override fun onSkuImageItemClick(position: Int) {
                        mData?.let {
                            itemInteract?.onSkuItemClick(it)
                        }
                    }
                }, BuryPointContextWrapper.createDefault()
            )

            dataSet.registerDVRelation(
                MallDetailSkuSelectImageItemVO2.Impl::class.java,
                factory
            )

            val itemVshipFrameAdapter = RvAdapter2(dataSet)
            // Links the real data set to the adapter, so the dataSet.setData call in setData
            // reaches the image list.
            Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), itemVshipFrameAdapter)

            binding.vSkuImageRV.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.vSkuImageRV.adapter = itemVshipFrameAdapter
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out MallDetailSkuSelectVO2, out IViewHolder<MallDetailSkuSelectVO2>>? {
            return mData
        }

        override fun onPropertyChanged(
            sender: Observable?,
            data: MallDetailSkuSelectVO2,
            propertyId: Int
        ) {
            // Reads the text from mData, not from the data argument; the item stores its new text
            // before it notifies, so the new value is shown.
            binding.vSkuInfoTV.text = mData?.getDisplaySelectSkuInfo()
        }

        override fun setData(data: MallDetailSkuSelectVO2?) {
            super.setData(data)
            this.mData = data
            binding.vh = this
            binding.vo = data
            // Applies the new vo right away, before the image strip's visibility and contents are
            // set below.
            binding.executePendingBindings()
            mData?.run {
                // hidden only when a preview image list is present but empty
                binding.vSkuImageRV.visibility = if (goodBean.propInfo?.previewImageList?.isNullOrEmpty() == true) View.GONE else View.VISIBLE
                // If propInfo is null, null goes to the data set, and the strip stays visible
                // because the check above hides it only for an empty list.
                dataSet.setData(goodBean.propInfo?.listPreviewImage())
            }
        }
    }
}
