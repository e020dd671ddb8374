/*
 * Builds the view holder for a vehicle video-book collection row, which holds a horizontal nested
 * RecyclerView of image widgets. Each createViewHolder call inflates its own binding and creates
 * its own Pandora data set d, which the local holder class captures. The holder's init block wires
 * d, a RvAdapter2 and a divider into the inner list. setData then refills d from the row's
 * imageList. A click on an inner widget is forwarded with its image and index to
 * itemInteract.delegateItemClick.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMotorVideobookColltionVH2Binding
import com.ralrarix.motorfans.modules.global.Divider
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * 车辆视频专辑合集
 */
class MotorVideobookColltionVH2VHCreator constructor(
    private val itemInteract: MotorVideobookColltionVH2ItemInteract?
) : ViewHolderCreator() {


    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MotorVideobookColltionVH2VO2, AppVhMotorVideobookColltionVH2Binding> {
        // attachToRoot is false because the RecyclerView adds the item view to parent itself.
        val b = DataBindingUtil.inflate<AppVhMotorVideobookColltionVH2Binding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_motor_videobook_colltion_v_h2, parent, false
        )

        // itemInteract may be null; the binding gets it unchanged, and inner clicks then do
        // nothing.
        b.itemInteract = itemInteract

        // One data set per holder, so recycled rows never share inner items.
        val d = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

        // A local class, so the init block and setData can reach b, d and itemInteract without
        // passing them in; b is the same binding handed to the constructor.
        class VideobookHolder(binding: AppVhMotorVideobookColltionVH2Binding)
            : DataBindingViewHolder<MotorVideobookColltionVH2VO2, AppVhMotorVideobookColltionVH2Binding>(binding)
            , IReactiveViewHolder<MotorVideobookColltionVH2VO2> {

            var mData: MotorVideobookColltionVH2VO2? = null

            init {
                b.videobookRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                // With no item animator, the clear-then-refill in setData is not animated item by
                // item.
                b.videobookRecycler.itemAnimator = null

                // The data-to-view relation is registered before the adapter is built on d.
                d.registerDVRelation(MotorVideoBookItemWidgetVO2.Impl::class.java,
                    MotorVideoBookItemWidgetVHCreator(object : MotorVideoBookItemWidgetItemInteract {
                        override fun onItemClick(data: BigImageVO2Impl, index: Int) {
                            itemInteract?.delegateItemClick(data, index)
                        }

                    }))

                val adapter = RvAdapter2(d)
                // Links the adapter to d's real data set, so the clear and add calls in setData
                // feed the inner list.
                Pandora.bind2RecyclerViewAdapter(d.realDataSet, adapter)
                b.videobookRecycler.adapter = adapter
                b.videobookRecycler.addItemDecoration(
                    Divider.generalRvDividerPlus(
                        context,
                        RecyclerView.HORIZONTAL,
                        R.drawable.divider_trans_h_15dp,
                        object : Divider.IgnoreDelegate {
                            override fun isIgnore(position: Int): Boolean {
                                // True for every position except the last; with 3 items, positions
                                // 0 and 1 give true and position 2 gives false.
                                return (position + 1) < d.count
                            }

                        })
                )
            }

            override fun setData(data: MotorVideobookColltionVH2VO2?) {
                super.setData(data)
                mData = data
                // The row's own views bind to the new value object before the inner list is
                // refilled.
                b.vo = data

                // Items from an earlier bind are removed, then each image becomes one widget item
                // appended to d. Null data or a null imageList leaves d empty.
                d.clearAllData()
                data?.imageList?.forEach {
                    d.add(MotorVideoBookItemWidgetVO2.Impl(it))
                }

                // Applies pending binding changes now rather than on the next frame, so a recycled
                // row never shows old values.
                b.executePendingBindings()
            }

            // Null until setData runs; afterwards it is the last bound value object, which is also
            // the ReactiveData.
            override fun getReactiveDataIfExist(): ReactiveData<out MotorVideobookColltionVH2VO2, out IViewHolder<MotorVideobookColltionVH2VO2>>? {
                return mData
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun onPropertyChanged(observable: Observable?, data: MotorVideobookColltionVH2VO2, propertyId: Int)
                = throw NotImplementedError("An operation is not implemented: not implemented")

        }

        val holder = VideobookHolder(b)
        // The back reference is set only after construction, because the holder needs b first.
        b.vh = holder

        return holder
    }
}
