/*
 * Shows one search row that holds a horizontal, scrolling list of related motor models. At
 * construction the holder registers CarRecommendItemVH2 as the view for each ItemModel and binds
 * an RvAdapter2 over its own data set. It then attaches the adapter and a horizontal
 * LinearLayoutManager to the row's RecyclerView. Each setData call replaces the nested list's
 * content with the new value's items. Taps in the nested list go to whatever itemInteract the
 * binding holds at that moment.
 */
package com.ralrarix.motorfans.search.widget

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vovh.CarRecommendItemVH2
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSrRelatedMotorModelsBinding
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Shows the related motor models in a horizontal list.
 */
class SrRelatedMotorModelsViewHolder(private val binding:AppVhSrRelatedMotorModelsBinding,
                           viewBinding:ViewDataBinding)
    :DataBindingViewHolder<SrRelatedMotorModelsVO2, AppVhSrRelatedMotorModelsBinding>(viewBinding){

    var mData: SrRelatedMotorModelsVO2? = null
    /**
     * Owned by this holder and kept across rebinding, so a recycled row reuses it.
     */
    private val dataSet:PandoraRealRvDataSet<SrRelatedMotorModelsVO2.ItemModel> = PandoraRealRvDataSet(Pandora.real())
    private val adapter:RvAdapter2<PandoraRealRvDataSet<SrRelatedMotorModelsVO2.ItemModel>>

    override fun setData(data: SrRelatedMotorModelsVO2?) {
        super.setData(data)
        this.mData = data
        binding.vo=data
        // A null value leaves the previous items on screen.
        data?.let {
            Pandora.setData(dataSet.realDataSet,it.itemList())
        }
    }

init {

    dataSet.registerDVRelation(
        SrRelatedMotorModelsVO2.ItemModel::class.java, CarRecommendItemVH2.Creator(object : CarRecommendItemVH2.ItemInteract {
            override fun navigate2Detail(id: String) {
                // Read at tap time; if no itemInteract is set, the tap is dropped.
                binding.itemInteract?.navigate2Detail(id)

            }

        }))
    adapter= RvAdapter2<PandoraRealRvDataSet<SrRelatedMotorModelsVO2.ItemModel>>(dataSet)
    Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet,
            adapter)
    val mGridLayoutManager = LinearLayoutManager(
        context,
        RecyclerView.HORIZONTAL, false
    )
    binding.root.findViewById<RecyclerView>(R.id.vh_sr_related_motor_models_rv).layoutManager = mGridLayoutManager
    binding.root.findViewById<RecyclerView>(R.id.vh_sr_related_motor_models_rv).adapter=adapter

}

}
