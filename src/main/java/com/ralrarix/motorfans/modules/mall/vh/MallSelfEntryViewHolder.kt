/*
 * Binds one self-entry ad row. The constructor sizes the image once from the cached screen width.
 * setData stores the value object, reports exposure through the creator's handler, and then hands
 * the holder and the data to the binding and flushes it. Property changes from the value object
 * are not acted on.
 */
package com.ralrarix.motorfans.modules.mall.vh

import androidx.databinding.Observable
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallSelfEntryBinding
import com.ralrarix.motorfans.modules.global.binding.dp
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

class MallSelfEntryViewHolder(
    private val itemBinding: AppVhMallSelfEntryBinding,
    private val creator: MallSelfEntryVHCreator
) : DataBindingViewHolder<MallSelfEntryVO2, AppVhMallSelfEntryBinding>(itemBinding),
    IReactiveViewHolder<MallSelfEntryVO2> {

    var mData: MallSelfEntryVO2? = null

    init {
        // image height follows the screen width minus the side margins
        itemBinding.image.layoutParams.let {
            // Height is (width − 30.dp) × (1/3.45). For example, with a width of 1080 and 30.dp
            // equal to 90, the height is 990 / 3.45 ≈ 286.96, which toInt truncates to 286.
            it.height = ((ScreenUtil.getScreenWidthWithCache(context) - 30.dp) * (1f / 3.45f)).toInt()
            // Assigning the params again makes the view request a new layout with the changed
            // height.
            itemBinding.image.layoutParams = it
        }
    }

    override fun setData(data: MallSelfEntryVO2?) {
        super.setData(data)

        this.mData = data

        data?.let {
            // This runs on every bind, and the handler's shown flag stops repeat reports.
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1), and the handler does
            // not use it.
            creator.itemInteract?.onItemShow(context, data, bindingAdapterPosition)
        }

        itemBinding.vh = this
        itemBinding.vo = data

        itemBinding.executePendingBindings()
    }

    override fun accept(visitor: IViewHolder.Visitor) {
        // Double dispatch lets the visitor handle this concrete holder type.
        visitor.visit(this)
    }

    override fun getReactiveDataIfExist(): ReactiveData<out MallSelfEntryVO2, out IViewHolder<MallSelfEntryVO2>>? {
        // Returns the last bound data, or null before the first bind.
        return mData
    }

    override fun onPropertyChanged(
        sender: Observable?,
        data: MallSelfEntryVO2,
        propertyId: Int
    ) {
        // 不响应事件
    }
}
