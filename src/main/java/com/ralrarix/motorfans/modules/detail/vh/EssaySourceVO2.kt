/*
 * Defines the item type for essay source rows: four nullable text fields plus the data-set and
 * reactive hooks the list library calls. setToViewHolder hands the item to the holder, whose
 * setData binds it. Impl keeps its fields immutable and records the reactive holder it is bound
 * to.
 */
package com.ralrarix.motorfans.modules.detail.vh

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 *do:随笔详情列表 vo
 */
interface EssaySourceVO2 : DataSet.Data<EssaySourceVO2, IViewHolder<EssaySourceVO2>>, ReactiveData<EssaySourceVO2, IViewHolder<EssaySourceVO2>> {
    fun  getName():String?
    fun getLink():String?
    fun getRealityID():String?
    fun getRealityType():String?

    override fun setToViewHolder(viewHolder: IViewHolder<EssaySourceVO2>?) {
        // A null holder is skipped.
        viewHolder?.setData(this)
    }

    class Impl(private val name:String?, private val link:String?, private val realityID:String?,private val realityType:String?):EssaySourceVO2{
        /**
         * Set by bindReactiveVh and cleared by unbindReactiveVh; nothing else in Impl reads it.
         */
        private var reactiveViewHolder: IReactiveViewHolder<EssaySourceVO2>? = null
        override fun getName(): String? {return name}

        override fun getLink(): String?{return link}

        override fun getRealityID(): String? {return realityID}

        override fun getRealityType(): String? {return realityType}

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<EssaySourceVO2>?) {
            this.reactiveViewHolder = viewHolder
        }
        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }
    }
}
