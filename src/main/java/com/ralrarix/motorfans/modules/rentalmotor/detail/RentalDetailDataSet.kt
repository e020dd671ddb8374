/*
 * Builds the rental-detail page list as one wrapper data set over nine child sets, one per page
 * section, so each section can be refilled without rebuilding the others. setDetail fills every
 * section except recommendations from the detail entity. setDataSelect refills only the date row
 * when the date choice changes, and setRecommendList fills the recommendation section. Each refill
 * clears its child set inside a transaction before adding, so repeated calls replace content
 * rather than append, and each public method ends with notifyChanged.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail

import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectCarrier
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RM7DayTimeVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMAddressVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMDescVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMInformationVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMLicensePlateVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMProcessDescVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMRecommendTitleVO2
import com.ralrarix.motorfans.modules.rentalmotor.detail.widget.RMShopInfoVO2
import com.ralrarix.motorfans.modules.rentalmotor.list.widget.RentalMotorListItemVO2
import com.ralrarix.motorfans.modules.usedmotor.vovh.OrderCarImagerVO2

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class RentalDetailDataSet(): PandoraWrapperRvDataSet<DataSet.Data<*,*>>(Pandora.wrapper()){
    private val carImageSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val informationSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val licensePlateSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val processDescSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val addressSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val dayTimeSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val shopInfoSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val descSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val recommendSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    /**
     * setDetail reads this carrier when it builds the date row. The presenter keeps it in step
     * with its own selection through setDataSelect.
     */
    var dateSelectCarrier: DateSelectCarrier? = null

    /**
     * Child sets are registered once here, in this order. The later methods change only their
     * contents, never which children exist.
     */
    init {
        addSub(carImageSet)
        addSub(informationSet)
        addSub(licensePlateSet)
        addSub(processDescSet)
        addSub(addressSet)
        addSub(dayTimeSet)
        addSub(shopInfoSet)
        addSub(descSet)
        addSub(recommendSet)
    }

    /**
     * Refills only the date row, using the carrier argument rather than the field. With a null
     * entity no row is built, because the row needs the detail, but notifyChanged still runs.
     */
    fun setDataSelect(rentalDetailEntity: RentalDetailEntity?,dateSelectCarrier: DateSelectCarrier?){
        rentalDetailEntity?.run {
            dayTimeSet.apply {
                startTransaction()
                clearAllData()
                add(RM7DayTimeVO2.Impl(rentalDetailEntity,dateSelectCarrier))
                endTransaction()
            }
        }
        notifyChanged()
    }

    fun setDetail(data: RentalDetailEntity){
        // The outer transaction batches all eight child refills before the single notifyChanged.
        // recommendSet is left untouched, so recommendations loaded earlier survive a detail
        // reload.
        startTransaction()

        carImageSet.startTransaction()
        carImageSet.clearAllData()
        carImageSet.add(OrderCarImagerVO2.Impl2(data))
        carImageSet.endTransaction()

        informationSet.startTransaction()
        informationSet.clearAllData()
        informationSet.add(RMInformationVO2.Impl(data))
        informationSet.endTransaction()

        licensePlateSet.startTransaction()
        licensePlateSet.clearAllData()
        licensePlateSet.add(RMLicensePlateVO2.Impl(data))
        licensePlateSet.endTransaction()

        processDescSet.startTransaction()
        processDescSet.clearAllData()
        processDescSet.add(RMProcessDescVO2.Impl(data))
        processDescSet.endTransaction()

        addressSet.startTransaction()
        addressSet.clearAllData()
        addressSet.add(RMAddressVO2.Impl(data))
        addressSet.endTransaction()

        dayTimeSet.startTransaction()
        dayTimeSet.clearAllData()
        // Uses the field, so the row reflects whichever carrier the presenter last set, or null if
        // none has been set.
        dayTimeSet.add(RM7DayTimeVO2.Impl(data,dateSelectCarrier))
        dayTimeSet.endTransaction()

        descSet.startTransaction()
        descSet.clearAllData()
        descSet.add(RMDescVO2.Impl(data))
        descSet.endTransaction()

        shopInfoSet.startTransaction()
        shopInfoSet.clearAllData()
        shopInfoSet.add(RMShopInfoVO2.Impl(data))
        shopInfoSet.endTransaction()

        endTransaction()
        notifyChanged()
    }

    fun setRecommendList(itemList:ArrayList<RentalDetailEntity>){
        // An empty list clears the whole section, title included, so no title item is left without
        // entries. Otherwise the title comes first, then one item per entity: three entities give
        // four rows.
        if (itemList.isEmpty()){
            recommendSet.startTransaction()
            recommendSet.clearAllData()
            recommendSet.endTransaction()
        }else{
            recommendSet.startTransaction()
            recommendSet.clearAllData()
            recommendSet.add(RMRecommendTitleVO2.Impl("推荐车型"))
            recommendSet.addAll(itemList.map {RentalMotorListItemVO2.Impl(it)})
            recommendSet.endTransaction()
        }
        notifyChanged()
    }
}
