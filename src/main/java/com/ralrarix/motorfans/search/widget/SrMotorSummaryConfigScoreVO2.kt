/*
 * Backs a three-tab search result card for one motor model: the summary list, a config view object
 * and a score board object are all built once in the constructor, and tabDataList hands back the
 * one matching a tab index. setToViewHolder binds and remembers the view holder. Any property
 * change, such as setPos with refresh true, fires the callback registered in init, which re-binds
 * that holder. Style ids are gathered lazily from the summary's car entries and cached after the
 * first call.
 */
package com.ralrarix.motorfans.search.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.api.forum.dto.search.result.GoodAttributeItem
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity
import com.ralrarix.motorfans.entity.car.CarModelListCollectionEntity
import com.ralrarix.motorfans.entity.car.CarModelListEntity
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreBoardVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IViewHolder

interface SrMotorSummaryConfigScoreVO2 : DataSet.Data<SrMotorSummaryConfigScoreVO2, AbsViewHolder2<SrMotorSummaryConfigScoreVO2>> {
    fun tabDataList(pos: Int): Collection<DataSet.Data<*, *>>
    fun motorModel(): MotorModelEntity?
    fun pos(): Int
    fun setPos(pos: Int, refresh: Boolean)
    fun hasDataReadyForTab(pos: Int): Boolean
    fun styleIdsIfExist(): ArrayList<Int>?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMotorSummaryConfigScoreVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val motorModel: MotorModelEntity?,
               summaryDto: List<CarModelListEntity>,
               configDto: GoodAttributeItem,
               scoreDto: MotorScore
    ) : BaseObservable(),
            SrMotorSummaryConfigScoreVO2 {
        /**
         * Always true, since the data for every tab is built in the constructor.
         */
        override fun hasDataReadyForTab(pos: Int): Boolean {
            return true
        }

        private val summaryList:List<CarModelListEntity> = summaryDto
        /**
         * Shared buffer that each tabDataList call clears and refills, so a collection returned
         * earlier changes on the next call.
         */
        private val tabDataList = ArrayList<DataSet.Data<*, *>>()
        private val summaryCollection = CarModelListCollectionEntity().apply {
            setList(summaryDto)
        }
        private val configVO = SrMotorConfigVO2.Impl(configDto)
        /**
         * The score board gets the fixed label and is filled with scoreDto at construction.
         */
        private val scoreVO = ScoreBoardVO2.MotorScoreImpl.getInstance("示例评分").apply { setScore(scoreDto) }

        private var pos: Int = 0

        /**
         * Stays null until setToViewHolder runs; until then the change callback does nothing.
         */
        private var viewHolder: AbsViewHolder2<SrMotorSummaryConfigScoreVO2>? = null

        /**
         * Null means not yet built; once built, the same list is returned on every later call.
         */
        private var styleIdCache: ArrayList<Int>? = null

        override fun motorModel(): MotorModelEntity? {
            return motorModel
        }

        /**
         * notifyChange triggers this callback, which pushes the object back into the last bound
         * holder so it reads the new pos.
         */
        init {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    viewHolder?.setData(this@Impl)
                }
            })
        }

        override fun pos(): Int {
            return pos
        }

        /**
         * With refresh false the new pos is only stored, and the view sees it at the next bind.
         */
        override fun setPos(pos: Int, refresh: Boolean) {
            this.pos = pos
            if (refresh)
                notifyChange()
        }

        /**
         * Walks every car entry of every summary item and adds each carId once, in first-seen
         * order; for example, entries with ids [3, 5] and [5, 7] give [3, 5, 7].
         */
        override fun styleIdsIfExist(): ArrayList<Int>? {
            if(styleIdCache==null){
                styleIdCache = ArrayList()
                summaryList.forEach {
                    it.carInfoList?.forEach{
                        if(styleIdCache?.contains(it.carId)==false){
                            styleIdCache?.add(it.carId)
                        }
                    }
                }
            }
            return styleIdCache
        }

        /**
         * Any index other than 0, 1 or 2 yields an empty collection.
         */
        override fun tabDataList(pos: Int): Collection<DataSet.Data<*, *>> {
            tabDataList.clear()

            when (pos) {
                0 -> tabDataList.add(summaryCollection)
                1 -> tabDataList.add(configVO)
                2 -> tabDataList.add(scoreVO)
            }
            return tabDataList
        }

        override fun setToViewHolder(viewHolder: AbsViewHolder2<SrMotorSummaryConfigScoreVO2>?) {
            viewHolder?.setData(this)
            // Stored after binding so that later property changes re-bind to this same holder.
            this.viewHolder = viewHolder
        }
    }

}
