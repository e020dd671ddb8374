/*
 * Builds the shop-info list row. createViewHolder inflates app_vh_r_m_shop_info and wraps it in an
 * anonymous DataBindingViewHolder that is also an IReactiveViewHolder. It puts that holder and the
 * optional RMShopInfoItemInteract into the binding, so the layout can reach toShop. Data arrives
 * through setData, which binds the RMShopInfoVO2 and flushes the bindings. Each holder also owns a
 * tracker context chained under parentContext.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRMShopInfoBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RMShopInfoVHCreator(private val itemInteract: RMShopInfoItemInteract?, private val parentContext: BuryPointContextWrapper) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMShopInfoVO2, AppVhRMShopInfoBinding> {
        val binding = DataBindingUtil.inflate<AppVhRMShopInfoBinding>(
            LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_r_m_shop_info, parent, false
        )
        val holder = object : DataBindingViewHolder<RMShopInfoVO2, AppVhRMShopInfoBinding>(binding), IReactiveViewHolder<RMShopInfoVO2> {
            var mData: RMShopInfoVO2? = null
            val buryPointContext: BuryPointContextWrapper
            override fun setData(data: RMShopInfoVO2?) {
                super.setData(data)
                mData = data
                binding.vh = this
                binding.vo = data
                binding.executePendingBindings()
            }

            // Property changes are ignored here; the row is redrawn only through setData.
            override fun onPropertyChanged(observable: Observable?, data: RMShopInfoVO2, propertyId: Int) {}
            override fun getReactiveDataIfExist(): ReactiveData<out RMShopInfoVO2, out IViewHolder<RMShopInfoVO2>>? {
                return mData
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            init {
                buryPointContext = object : BuryPointContextWrapper() {
                    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                        return emptyList()
                    }
                }
                // wrapBy links this holder's context to the creator's parentContext. This
                // context's createContextDataInternal returns an empty list of key/value pairs.
                buryPointContext.wrapBy(parentContext)
            }
        }
        binding.vh = holder
        // itemInteract may be null. It is set once per holder here, not on each setData.
        binding.itemInteract = itemInteract
        return holder
    }
}
