package com.ralrarix.motorfans.modules.rentalmotor.list

import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition
import com.ralrarix.motorfans.modules.newcar.drawer.NcDrawerPresenter
import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet
import com.ralrarix.motorfans.modules.newcar.sub.NcRequestModel
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandItemInteract
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandItemVO2
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandVHCreator
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorDrawBrandVO2

/**
 * The used motorcycles' filter drawer: the sale lists' drawer (price, type and displacement
 * sections) whose brand section is the hot-brand row with "更多品牌" and the model chosen through
 * the choosers. It opens with the list's conditions and hands back the chosen ones on confirm.
 */
class RentalDrawerPresenter : NcDrawerPresenter() {

    private var brandRow: UsedMotorDrawBrandVO2? = null
    private var onCancel: (() -> Unit)? = null
    private var onMoreBrand: (() -> Unit)? = null
    private var onBrandItem: ((UsedMotorDrawBrandItemVO2) -> Unit)? = null

    fun setOnCancelClick(callback: () -> Unit) {
        onCancel = callback
    }

    @JvmName("setOnRentalConfirmClick")
    fun setOnConfirmClick(callback: (RentalConditionsDataSet) -> Unit) {
        onConfirmClick = { chosen ->
            callback(RentalConditionsDataSet(RentalMotorSearchModel()).apply {
                chosen.realDataSet.forEach { addCondition(it, false) }
            })
        }
    }

    fun setOnMoreBrandClick(callback: () -> Unit) {
        onMoreBrand = callback
    }

    /** A brand chip was tapped (not "不限品牌", which clears the brand and model itself). */
    fun setOnBrandItemClick(callback: (UsedMotorDrawBrandItemVO2) -> Unit) {
        onBrandItem = callback
    }

    override fun bindViews(rootView: View, drawLayout: DrawerLayout, recyclerTitleView: RecyclerView?,
                           recyclerView: RecyclerView, cancelButton: Button, confirmButton: Button) {
        super.bindViews(rootView, drawLayout, recyclerTitleView, recyclerView, cancelButton, confirmButton)
        cancelButton.setOnClickListener {
            dataSet.reset()
            brandRow?.let { it.selectCar = null; it.selectBrand(-1) }
            dataSet.notifyChanged()
            onCancel?.invoke()
        }
    }

    override fun registerExtraRows() {
        dataSet.registerDVRelation(UsedMotorDrawBrandVO2.Impl::class.java, UsedMotorDrawBrandVHCreator(object : UsedMotorDrawBrandItemInteract {
            override fun onBrandItemClick(item: UsedMotorDrawBrandItemVO2) {
                if (item.brandEntity.brandId > 0) {
                    onBrandItem?.invoke(item)
                } else {
                    bindSelectCarInfo(MotorStyleModelEntity().apply { goodId = -1 })
                }
            }

            override fun onMoreBrandClick() {
                onMoreBrand?.invoke()
            }
        }))
    }

    /** The hot brands' row (its "不限品牌" chip first) as the brand section. */
    fun setBrandList(row: UsedMotorDrawBrandVO2) {
        brandRow = row
        dataSet.setBrandRows("品牌", listOf(row))
    }

    /**
     * The brand and model chosen in the choosers: a brand id above 0 and a model id above 0 become
     * the brand / model conditions, otherwise those are dropped (goodId -1: no limit).
     */
    fun bindSelectCarInfo(model: MotorStyleModelEntity) {
        val brandId = model.brandId?.toIntOrNull() ?: -1
        val conditions = dataSet.conditionDataSet
        if (brandId > 0) {
            conditions.addCondition(IdCondition.brand(brandId, model.brandName))
        } else {
            conditions.removeConditionByGroupIndex(BaseCondition.Group.BRAND)
        }
        if (model.goodId > 0) {
            conditions.addCondition(IdCondition.carModel(model.goodId, model.goodName))
        } else {
            conditions.removeConditionByGroupIndex(BaseCondition.Group.CAR_MODEL)
        }
        brandRow?.let {
            it.selectCar = model.takeIf { model.goodId > 0 }
            it.selectBrand(brandId)
        }
        dataSet.notifyChanged()
    }

    /** Opens the drawer showing the list's conditions. */
    fun openDraw(conditionDataSet: RentalConditionsDataSet) {
        val shown = NcConditionsDataSet(NcRequestModel())
        conditionDataSet.realDataSet.forEach { shown.addCondition(it, false) }
        dataSet.notifyConditionsDisplay(shown)
        brandRow?.let { row ->
            val brand = conditionDataSet.findConditionByGroup(BaseCondition.Group.BRAND)?.firstOrNull() as? IdCondition
            val model = conditionDataSet.findConditionByGroup(BaseCondition.Group.CAR_MODEL)?.firstOrNull() as? IdCondition
            row.selectBrand(brand?.id ?: -1)
            row.selectCar = model?.let { MotorStyleModelEntity().apply { goodId = it.id; goodName = it.name; brandName = brand?.name } }
        }
        dataSet.notifyChanged()
        drawerLayout?.openDrawer(Gravity.END)
        recyclerView?.scrollToPosition(0)
    }
}
