/*
 * Builds the container holder for the mine section: a five-column grid of entrance tiles inside a
 * data-binding layout. In init it registers the tile creator for Impl items, binds the data set to
 * an adapter, and attaches that adapter to the grid. It then adds five fixed entries with types 0
 * to 4. Tile taps travel from the tile creator's lambda to whatever interact the container binding
 * holds at tap time. setData binds only the container's own view object, and the tiles never
 * change after init.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhUsedMotorIndexMineEntranceBinding
import java.util.Collections
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class UsedMotorIndexMineEntranceVHCreator constructor(private val itemInteract: UsedMotorIndexMineEntranceItemInteract?,
                                          private val parentContext: BuryPointContextWrapper): ViewHolderCreator() {


    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<UsedMotorIndexMineEntranceVO2, AppVhUsedMotorIndexMineEntranceBinding> {
        val binding = DataBindingUtil.inflate<AppVhUsedMotorIndexMineEntranceBinding>(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_used_motor_index_mine_entrance,
                parent,
                false
        )

        val holder = object : DataBindingViewHolder<UsedMotorIndexMineEntranceVO2, AppVhUsedMotorIndexMineEntranceBinding>(binding),
                IReactiveViewHolder<UsedMotorIndexMineEntranceVO2> {

            var mData: UsedMotorIndexMineEntranceVO2? = null

            val buryPointContext = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

            // Holds the five tiles; this holder owns it and fills it once in init.
            var itemDataSet: PandoraRealRvDataSet<UsedMotorIndexMineEntranceItemVO2.Impl> = PandoraRealRvDataSet(
                    Pandora.real()
            )

            val rvAdapter2 = RvAdapter2(itemDataSet)

            init {
                buryPointContext.wrapBy(parentContext)
                binding.setBp(buryPointContext)

                // Five columns, so the five entries fill one row.
                binding.rvEntrance.layoutManager = GridLayoutManager(parent.context,5)
                // Reads the interact from the binding when the tap happens. itemInteract is only
                // assigned after init, at the binding.itemInteract line below.
                itemDataSet.registerDVRelation(UsedMotorIndexMineEntranceItemVO2.Impl::class.java,UsedMotorIndexMineEntranceItemVHCreator({
                    binding.getItemInteract()?.onSelectItem(it)
                },BuryPointContextWrapper.createDefault()))
                // Bound before the adds below, so the adapter is attached when the entries arrive.
                Pandora.bind2RecyclerViewAdapter(itemDataSet.realDataSet,rvAdapter2)
                binding.rvEntrance.adapter = rvAdapter2
                // Each type must match its icon index in the tile creator's RES_ID. For example,
                // Impl(3, ...) shows RES_ID[3], which is KingIconRes.secondOrder(). A type above 4
                // would fall outside that list.
                itemDataSet.add(UsedMotorIndexMineEntranceItemVO2.Impl(0,"我要卖车"))
                itemDataSet.add(UsedMotorIndexMineEntranceItemVO2.Impl(1,"我的发布"))
                itemDataSet.add(UsedMotorIndexMineEntranceItemVO2.Impl(2,"我的收藏"))
                itemDataSet.add(UsedMotorIndexMineEntranceItemVO2.Impl(3,"我的订单"))
                itemDataSet.add(UsedMotorIndexMineEntranceItemVO2.Impl(4,"优质店铺"))


            }


            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out UsedMotorIndexMineEntranceVO2, out IViewHolder<UsedMotorIndexMineEntranceVO2>>? {
                return mData
            }

            // Does not touch itemDataSet, so the tiles stay as init left them.
            override fun setData(data: UsedMotorIndexMineEntranceVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                binding.executePendingBindings()
            }

            // Property changes are ignored here.
            override fun onPropertyChanged(sender: Observable?, data: UsedMotorIndexMineEntranceVO2, propertyId: Int) {
            }

        }

        binding.vh = holder
        binding.itemInteract = itemInteract

        return holder
    }
}
