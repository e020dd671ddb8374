/*
 * Holds a filter drawer made of four sub-lists shown in this order: price, brand, vehicle type and
 * engine size. Each sub-list begins with a title row. notifyConditionsDisplay copies saved
 * conditions into conditionDataSet and marks the matching rows as selected. A brand condition is
 * only stored in selectedBrandId and shows up when setBrandInfo later builds the brand rows, so
 * setBrandInfo must run after it for the brand to appear selected. reset clears the conditions and
 * every selection flag.
 */
package com.ralrarix.motorfans.modules.newcar.drawer

import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.RangeCondition
import com.ralrarix.motorfans.modules.carbarn.pick.vo.IdConditionWrapper
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SaleDrawerTitleVO2
import com.ralrarix.motorfans.modules.carbarn.sale.drawer.SingleItemVO2
import com.ralrarix.motorfans.modules.newcar.config.NcConfig
import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet
import com.ralrarix.motorfans.modules.newcar.sub.NcRequestModel
import com.ralrarix.motorfans.modules.usedmotor.bean.IndexHotSearchResult
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorIndexFilterPriceVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class NcDrawerDataSet constructor() : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    companion object {
        /**
         * 价格单位
         */
        const val priceUnit = 5000
    }

    /**
     * After init, priceSet holds a title row and one price filter row built on NcConfig.priceList.
     */
    private val priceSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val brandSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val goodTypeSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()
    private val ccSet: RealDataSet<DataSet.Data<*, *>> = Pandora.real()

    /**
     * The notify*Display helpers add conditions to this set, and reset clears it. Inside
     * notifyConditionsDisplay the parameter shadows this field, so conditions are read from the
     * argument but added here.
     */
    val conditionDataSet: NcConditionsDataSet = NcConditionsDataSet(NcRequestModel())

    /**
     * Set by group-10 id conditions and read only by setBrandInfo. It is not updated by
     * notifyBrandItemSelect.
     */
    private var selectedBrandId: Int? = null

    /**
     * The order of the addSub calls fixes the display order. brandSet stays empty until
     * setBrandInfo or setBrandRows fills it.
     */
    init {
        addSub(priceSet)
        addSub(brandSet)
        addSub(goodTypeSet)
        addSub(ccSet)

        priceSet.add(SaleDrawerTitleVO2.Impl("价格区间"))
        val list = NcConfig.priceList
        val tmp = UsedMotorIndexFilterPriceVO2.Impl(list)
        priceSet.add(tmp)

        // The type ids are not in display order. A row is matched by comparing its typeId, read as
        // an Int, against IdCondition.id in group 0.
        val typeList = mutableListOf<DataSet.Data<*, *>>(
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(9, "跑车")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(8, "街车")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(3, "踏板")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(13, "复古")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(4, "巡航太子")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(11, "拉力")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(1, "跨骑")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(10, "旅行")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(15, "MINI")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(5, "越野")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(2, "弯梁")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(12, "三轮")),
                SingleItemVO2.TypeImpl(IdConditionWrapper.goodType(14, "其他"))
        )

        // Engine size bands. A group-3 range condition selects a row only when both its min and
        // max equal the row's minCC() and maxCC(). For example, min 150 and max 250 selects
        // "150-250cc".
        val cList = mutableListOf<DataSet.Data<*, *>>(
                UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(0,
                        name = "150cc以下",
                        maxCC = 150)),
                UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(0,
                        name = "150-250cc",
                        minCC = 150,
                        maxCC = 250)),

                UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(0,
                        name = "250-400cc",
                        minCC = 250,
                        maxCC = 400)),
                UsedMotorBrandsRecommendItemVO2.Impl(IndexHotSearchResult(0,
                        name = "400cc以上",
                        minCC = 400))
        )


        goodTypeSet.add(SaleDrawerTitleVO2.Impl("车辆类型"))
        goodTypeSet.addAll(typeList)

        ccSet.add(SaleDrawerTitleVO2.Impl("排量"))
        ccSet.addAll(cList)


    }

    /**
     * Every condition is recorded. In group 0, each type row whose id matches is selected and
     * earlier selections are left as they are. Group 10 only stores the brand id, and any other
     * group changes no rows.
     */
    private fun notifyIdConditionDisplay(condition: IdCondition) {
        conditionDataSet.addCondition(condition)

        when (condition.groupIndex) {
            0 -> {
                goodTypeSet.forEach {
                    if (it is SingleItemVO2.TypeImpl
                            && it.typeId?.toInt() == condition.id
                    ) {
                        it.selected = true
                    }
                }

            }
            10 -> {
                selectedBrandId = condition.id
            }

        }
    }

    /**
     * In group 2 the price row keeps a single selectCondition, so a later group-2 condition
     * replaces an earlier one.
     */
    private fun notifyRangeConditionDisplay(condition: RangeCondition) {
        conditionDataSet.addCondition(condition)

        when (condition.groupIndex) {
            3 -> {
                ccSet.forEach {
                    val item = it as? UsedMotorBrandsRecommendItemVO2.Impl ?: return@forEach

                    if (condition.min == item.minCC()
                            && condition.max == item.maxCC()) {
                        item.select = true
                    }
                }
            }
            2 -> {
                priceSet.forEach {
                    (it as? UsedMotorIndexFilterPriceVO2.Impl)?.selectCondition = condition
                }
            }
        }
    }

    fun notifyConditionsDisplay(conditionDataSet: NcConditionsDataSet) {
        // Each element is tried first as an IdCondition and then as a RangeCondition. Elements of
        // any other type are skipped, and one notifyChanged follows the whole loop.
        conditionDataSet.realDataSet.forEach {
            if (it is IdCondition) {
                notifyIdConditionDisplay(it)
                return@forEach
            }

            if (it is RangeCondition) {
                notifyRangeConditionDisplay(it)
                return@forEach
            }
        }
        notifyChanged()
    }

    /**
     * Rebuilds the brand rows inside a transaction. A row is selected when its brandId equals
     * selectedBrandId.
     */
    fun setBrandInfo(list: List<CarBrand>?) {
        brandSet.startTransaction()
        brandSet.clearAllData()

        if (list.isNullOrEmpty()) {
            // The transaction must be closed even on this early return, which leaves the section
            // with no rows and no title.
            brandSet.endTransaction()
            return
        }

        brandSet.add(SaleDrawerTitleVO2.Impl("品牌"))
        list.forEach {
            val entity = it.convert2BrandEntity()
            SingleItemVO2.BrandImpl(entity).apply {
                this.selected = it.brandId == selectedBrandId
                brandSet.add(this)
            }
        }

        brandSet.endTransaction()
    }

    /** Puts the given rows, under the title, in place of the brand section. */
    fun setBrandRows(title: String, rows: List<DataSet.Data<*, *>>) {
        // Unlike setBrandInfo, the title is added even when rows is empty, and no selection is
        // applied.
        brandSet.startTransaction()
        brandSet.clearAllData()
        brandSet.add(SaleDrawerTitleVO2.Impl(title))
        brandSet.addAll(rows)
        brandSet.endTransaction()
    }

    /**
     * Compares the ids as strings and selects only the matching brand row, clearing every other
     * one. The transaction ends silently, so the single notifyChanged below refreshes the drawer.
     */
    fun notifyBrandItemSelect(vo: SingleItemVO2) {
        brandSet.startTransaction()

        brandSet.forEach {
            val brand = it as? SingleItemVO2.BrandImpl ?: return@forEach
            brand.selected = (brand.brandEntity.brandId.toString() == vo.typeId)
        }

        brandSet.endTransactionSilently()

        notifyChanged()
    }

    /**
     * Toggles one engine size row, so several rows can be selected at once. conditionDataSet is
     * left unchanged.
     */
    fun notifyGoodVolumeSelect(item: UsedMotorBrandsRecommendItemVO2) {
        // 排量
        item.select = !item.hasSelect()
        notifyChanged()
    }

    /**
     * Brand rows are deselected but kept, while selectedBrandId is cleared so that a later
     * setBrandInfo selects nothing.
     */
    fun reset() {
        conditionDataSet.clearData()

        selectedBrandId = null

        priceSet.forEach {
            (it as? UsedMotorIndexFilterPriceVO2.Impl)?.selectCondition = null
        }

        goodTypeSet.forEach {
            (it as? SingleItemVO2.TypeImpl)?.selected = false
        }

        ccSet.forEach {
            (it as? UsedMotorBrandsRecommendItemVO2.Impl)?.select = false
        }

        brandSet.forEach {
            (it as? SingleItemVO2.BrandImpl)?.selected = false
        }

        notifyChanged()
    }
}
