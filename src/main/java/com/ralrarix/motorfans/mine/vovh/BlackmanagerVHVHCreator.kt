/*
 * Builds data-bound view holders for blacklist rows. It inflates the row layout and wraps the
 * binding in an anonymous holder that is also a reactive view holder. It gives the binding that
 * holder and the optional interaction callbacks, so the layout can call delegateItemClick,
 * logobcheck or blackremove. On each setData the holder stores the value object and binds it. It
 * then loads the avatar and writes the name straight into the views.
 */
package com.ralrarix.motorfans.mine.vovh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.AppVhBlackmanagerVHBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class BlackmanagerVHVHCreator(private val itemInteract: BlackmanagerVHItemInteract?) : ViewHolderCreator(){

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BlackmanagerVHVO2, AppVhBlackmanagerVHBinding> {
        val binding = DataBindingUtil.inflate<AppVhBlackmanagerVHBinding>(
                LayoutInflater.from(parent.context), R.layout.app_vh_blackmanager_v_h, parent,
                false)
        val viewHolder = object :DataBindingViewHolder<BlackmanagerVHVO2,AppVhBlackmanagerVHBinding>(
                binding), IReactiveViewHolder<BlackmanagerVHVO2>{

            // Holds the last value object given to setData; it is null until the first bind.
            var mData:BlackmanagerVHVO2? = null
            override fun getReactiveDataIfExist(): ReactiveData<out BlackmanagerVHVO2, out IViewHolder<BlackmanagerVHVO2>>? {
                return mData
            }
            // Property changes relayed from the value object are ignored, so a row refreshes only
            // through setData.
            override fun onPropertyChanged(sender: Observable?, data: BlackmanagerVHVO2, propertyId: Int) {

            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }
            override fun setData(data: BlackmanagerVHVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // This applies the new vo to the binding at once instead of on a later frame, so
                // the direct view writes below run after that binding pass.
                binding.executePendingBindings()
                // The avatar and name are set only when data is non-null, so a null bind leaves
                // the previous image and text in place.
                mData?.let {
                    ImageLoader.adapterLoadAvatar(binding.blackImager,it.getImageUrl())
                    binding.blackName.text = it.getTitle()
                }
            }
        }
        // The holder and the callbacks are set once, when the holder is created, not on each bind;
        // itemInteract may be null.
        binding.vh = viewHolder
        binding.itemInteract = itemInteract

        return  viewHolder
    }

}
