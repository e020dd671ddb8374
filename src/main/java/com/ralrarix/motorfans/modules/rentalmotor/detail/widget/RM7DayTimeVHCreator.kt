/*
 * Builds the list row that shows a rental's available dates in a seven-column grid.
 * createViewHolder inflates the row through data binding and gives the binding both the holder and
 * the row callback. Each holder owns a nested data set whose cells wrap every AvailableDate as an
 * RMTimeAndPriceVO2.Impl. Each setData call binds the row value, then clears and refills that
 * nested set, so the grid always follows the value bound last. Tracking context passes from the
 * creator's parentContext into each holder's own wrapper.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRM7DayTimeBinding
import com.ralrarix.motorfans.modules.global.Divider
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class RM7DayTimeVHCreator(private val itemInteract: RM7DayTimeItemInteract?, private val parentContext: BuryPointContextWrapper)
    : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RM7DayTimeVO2, AppVhRM7DayTimeBinding> {

        val binding: AppVhRM7DayTimeBinding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_r_m7_day_time, parent, false);
        val vh = VH(binding)
        binding.vh = vh;
        binding.itemInteract = itemInteract;

        return vh
    }

    /**
     * mData is kept so getReactiveDataIfExist can return the bound value; it is null until the
     * first setData and again after setData(null).
     */
    inner class VH(binding: AppVhRM7DayTimeBinding) : DataBindingViewHolder<RM7DayTimeVO2, AppVhRM7DayTimeBinding>(binding), IReactiveViewHolder<RM7DayTimeVO2> {

        var mData: RM7DayTimeVO2? = null

        //拦截上下文，设置注册范围
        val buryPointContext = object : BuryPointContextWrapper() {
            // Returns an empty list for every point key, so this wrapper adds no pairs of its own.
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? = Collections.emptyList()
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out RM7DayTimeVO2, out IViewHolder<RM7DayTimeVO2>>? {
            return mData
        }


        override fun setData(data: RM7DayTimeVO2?) {
            super.setData(data)
            mData = data;
            binding.vh = this;
            binding.vo = data;
            // Evaluates the row bindings now rather than on the next frame, so a recycled holder
            // does not briefly show the previous value.
            binding.executePendingBindings()

            // Clear and refill run inside one transaction; e.g. a value with three available dates
            // leaves exactly three cells and none from the previously bound value.
            timeDataSet.startTransaction()
            timeDataSet.clearAllData()
            val child: List<RMTimeAndPriceVO2.Impl>? = data?.availableDateList?.map { RMTimeAndPriceVO2.Impl(it) }

            timeDataSet.addAll(child)
            timeDataSet.endTransaction()
        }

        override fun onPropertyChanged(sender: Observable?, data: RM7DayTimeVO2, propertyId: Int) {
        }

        /**
         * Must stay declared above the init block: Kotlin runs property initializers and init
         * blocks in source order, and init registers a creator on this set and hands it to an
         * adapter.
         */
        val timeDataSet: PandoraRealRvDataSet<DataSet.Data<*, *>> = PandoraRealRvDataSet(Pandora.real())

        init {

            buryPointContext.wrapBy(parentContext)

            // This local shadows the constructor's itemInteract, so the cells get an anonymous
            // implementation that overrides nothing rather than the row callback.
            val itemInteract = object : RMTimeAndPriceItemInteract {}

            // The cell creator gets a fresh default tracking context, not this holder's
            // buryPointContext.
            val timeAndPriceVHCreator = RMTimeAndPriceVHCreator(itemInteract, BuryPointContextWrapper.createDefault())
            timeDataSet.registerDVRelation(RMTimeAndPriceVO2.Impl::class.java, timeAndPriceVHCreator)

            //适配GridLayoutManager布局
            val gridLayoutManager = GridLayoutManager(context, 7)
            // The manager built above has seven spans, so ten dates lay out as one full row of
            // seven and a second row of three.
            binding.gv7days.layoutManager = gridLayoutManager
            binding.gv7days.addItemDecoration(Divider.generalGridSpace(7, 16, 0, false));
            // The adapter reads from timeDataSet, which setData refills on every bind.
            binding.gv7days.adapter = RvAdapter2(timeDataSet);


        }

    }


}
