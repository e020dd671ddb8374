/*
 * Carries the data for the related motor models row. Impl wraps its list of MotorModelEntity into
 * ItemModel values once, when it is built, and returns that same list from itemList. The row's
 * view holder loads this list into its nested list, where each ItemModel serves the
 * CarRecommendItemVO2 getters from its entity.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.cars.vovh.CarRecommendItemVO2
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import osp.leobert.android.pandora.rv.DataSet

interface SrRelatedMotorModelsVO2 :DataSet.Data<SrRelatedMotorModelsVO2, AbsViewHolder2<SrRelatedMotorModelsVO2>> {

     fun itemList():List<ItemModel>

    /**
     * Passes itself to the holder; a null holder is ignored.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrRelatedMotorModelsVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val data:List<MotorModelEntity>):SrRelatedMotorModelsVO2{

        /**
         * wrap fills a new list, so later changes to the source list are not seen.
         */
        private val items=ItemModel.wrap(data)
        override fun itemList(): List<ItemModel> =items

    }

    class ItemModel(val entity: MotorModelEntity):CarRecommendItemVO2{
        companion object {
            fun wrap(dto: MotorModelEntity): ItemModel {
                return ItemModel(dto)
            }

            /**
             * A null list gives an empty list; otherwise each entity becomes one ItemModel in the
             * same order, so three entities give three items.
             */
            fun wrap(dtos: List<MotorModelEntity>?): List<ItemModel> {
                if (null == dtos) return emptyList()
                val dataSet: MutableList<ItemModel> = mutableListOf()
                for (dto in dtos) {
                    dataSet.add(wrap(dto))
                }
                return dataSet
            }
        }
        /**
         * getMotorName and getGoodName both return goodName.
         */
        override fun getMotorName(): String = entity.goodName

        override fun getGoodPic(): String = entity.goodPic

        override fun getId(): String = entity.goodId.toString()

        override fun getBrandName(): String = entity.brandName

        override fun setToViewHolder(viewHolder: AbsViewHolder2<DataSet.Data<*, *>>?) {
            viewHolder?.setData(this)
        }

        override fun getGoodName(): String = entity.goodName

    }
}
