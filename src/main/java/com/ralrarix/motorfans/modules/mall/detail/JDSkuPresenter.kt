/*
 * Tracks which spec value the user has picked for each property of a product and keeps two lists
 * of spec items in sync with that choice: the detail page rows in detailSkuRvDataSet and the
 * optional bottom dialog data set. Each click goes through handlerData, which updates
 * selectSkuPropList, then re-marks selected items and recomputes which values can still be chosen
 * given the other properties' choices. SKU matching works by searching each SkuInfoEntity's
 * propPath for "propId:vid" strings built from the selected items. Registered OnSkuChangeListener
 * instances receive the new selection, the matched SKU and the first still-unselected property
 * after every change.
 */
package com.ralrarix.motorfans.modules.mall.detail

import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuItemVO2
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * 处理sku相关业务逻辑
 */
class JDSkuPresenter(private val skuResultEntity: SkuResultEntity
                                  , var detailSkuRvDataSet: JDMallGoodDetailDataSet
        , var skuBottomDialogRealData: PandoraRealRvDataSet<DataSet.Data<*, *>>?) {
    /**
     * 用来做属性匹配，当只有一个属性选中的时候进行匹配查询其他属性
     */
    private var mFirstSkuItem: BaseSkuItemVo? = null

    /**
     * 存储所有选中的属性
     */
    val selectSkuPropList = ArrayList<BaseSkuItemVo>()

    /**
     * Filled only through registerSelectChangedCallBack and called in registration order from
     * handlerData, updateSkuItemStates and updateRealDataSet.
     */
    private val skuChangeListeners = ArrayList<OnSkuChangeListener>()

    /**
     * 添加一个已选中的属性
     */
    private fun addSelectedProp(baseSkuItemVo: BaseSkuItemVo?) {
        // Any earlier entry with the same propId is removed before adding, so the list keeps one
        // value per property; picking color:red and then color:blue leaves only color:blue.
        baseSkuItemVo?.let {
            val iterator = selectSkuPropList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.propId == baseSkuItemVo.propId) {
                    iterator.remove()
                }
            }
            selectSkuPropList.add(baseSkuItemVo)
        }
    }

    /**
     * 匹配已选的所有属性返回匹配到的第一个完全匹配的SkuInfo
     */
    fun getFirstSelectSkuInfo(): SkuInfoEntity? {
        // With nothing selected there is nothing to match, so no SKU is returned.
        if (selectSkuPropList.isEmpty()) return null

        return findSkuMatching(selectSkuPropList)
    }

    /**
     * 找到skuEntity列表中第一个匹配全部属性的条目
     */
    private fun findSkuMatching(props: ArrayList<BaseSkuItemVo>): SkuInfoEntity? {
        // Returns the first SKU in skuList order whose propPath contains every "propId:vid" pair
        // in props; for example, props color:1 and size:3 match a path that holds both pairs.
        skuResultEntity.skuList?.forEach { skuItem ->
            var matched = true
            props.forEach { prop ->
                val target = "${prop.propId}:${prop.propInfoValue.vid}"
                val path = skuItem.propPath
                if (path?.contains(target) == false) {
                    matched = false
                }
            }
            if (matched) return skuItem
        }
        return null
    }

    /**
     * 从已选属性列表里移除某个属性
     */
    private fun removeSelectedProp(baseSkuItemVo: BaseSkuItemVo?) {
        baseSkuItemVo?.let {
            val iterator = selectSkuPropList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Both propId and vid must match, so deselecting a value that differs from the
                // stored one for that property leaves the selection unchanged.
                if (item.propId == baseSkuItemVo.propId && item.propInfoValue.vid == baseSkuItemVo.propInfoValue.vid) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * 更新mFirstSkuItem状态
     */
    private fun updateFirstSkuItem(baseSkuItemVo: BaseSkuItemVo?) {
        skuResultEntity.propList?.let {
            // mFirstSkuItem is only assigned when the item belongs to the property listed first in
            // propList; resolveSkuForSelection uses it as an anchor.
            if (it.isNotEmpty() && it[0] != null && it[0].pid == baseSkuItemVo?.propId) {
                mFirstSkuItem = baseSkuItemVo
            }
        }
    }

    /**
     * 处理sku变更
     */
    fun handlerData(baseSkuItemVo: BaseSkuItemVo?, isSelect: Boolean) {
        // The selection list is updated first because the canEdit checks in the two update methods
        // read selectSkuPropList through getSelectPropsExcluding.
        if (isSelect) {
            updateFirstSkuItem(baseSkuItemVo)
            addSelectedProp(baseSkuItemVo)
        } else {
            removeSelectedProp(baseSkuItemVo)
        }
        updateRealDataSet(baseSkuItemVo, isSelect)
        updateSkuItemStates(baseSkuItemVo, isSelect)
        // The lookup runs after both data sets are updated, and each listener receives the same
        // skuInfo.
        val skuInfo = getFirstSelectSkuInfo()
        skuChangeListeners.forEach {
            it.onSelectPropChanged(getSelectedItems(), skuInfo)
            it.unSelectFirstPropInfoAfterAction(getFirstUnSelectPropInfo())
        }
    }

    /*
    * 全部的‘选中属性’
    */
    fun getSelectedItems(): ArrayList<BaseSkuItemVo> {
        // Built from the isSelect flags on the detail rows, not from selectSkuPropList, so it
        // reflects what updateSkuItemStates has marked.
        val items = ArrayList<BaseSkuItemVo>()
        detailSkuRvDataSet.skuData.forEach { vo ->
            if (vo is MallDetailSkuRvVO2.Impl) {
                for (skuChildItemImpl in vo.itemList) {
                    if (skuChildItemImpl.isSelect) items.add(skuChildItemImpl)
                }
            }
        }
        return items
    }

    /*
    * 返回第一个未‘选中属性’item
    */
    fun getFirstUnSelectPropInfo(): PropInfoEntity? {
        // Walks properties in propList order and skips any with a null pid, returning the first
        // one that has no value in selectSkuPropList.
        skuResultEntity.propList?.forEach {
            it.pid?.let { pid ->
                if (!isPropSelected(pid)) return it
            }
        }
        return null
    }

    /**
     * 当前属性是否已选中
     */
    private fun isPropSelected(pid: String): Boolean {
        selectSkuPropList.forEach {
            if (it.propId == pid) return true
        }
        return false
    }

    /*
     * 是否可编辑
     */
    private fun canSelectProp(propId: String, targetSelectedList: ArrayList<BaseSkuItemVo>): Boolean {
        // Despite its name, propId here is a full "propId:vid" string; the value is selectable if
        // some SKU contains it together with all the other selected values, or if it appears in
        // any SKU at all when nothing else is selected.
        skuResultEntity.skuList?.forEach { skuItem ->
            if (targetSelectedList.isEmpty() && skuItem.propPath?.contains(propId) == true) return true
            if (containsAllProps(skuItem, targetSelectedList) && skuItem.propPath?.contains(propId) == true) return true
        }
        return false
    }

    /*
     * skuItem是否包含已选择的属性列表
     */
    private fun containsAllProps(skuItem: SkuInfoEntity, props: ArrayList<BaseSkuItemVo>): Boolean {
        props.forEach {
            val currentPropId = "${it.propId}:${it.propInfoValue.vid}"
            val path = skuItem.propPath
            if (path?.contains(currentPropId) == false) return false
        }
        return true
    }

    /**
     * A row is excluded from its own check so that its values are tested only against choices in
     * other rows; with color:red and size:L selected, a size value XL is tested against color:red
     * alone.
     */
    fun getSelectPropsExcluding(pid: String): ArrayList<BaseSkuItemVo> {
        val list = ArrayList<BaseSkuItemVo>()
        selectSkuPropList.forEach {
            if (it.propId != pid) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * The row of the clicked property acts like a radio group: on select only the matching vid
     * stays selected, and on deselect the whole row is cleared. Every other row gets its canEdit
     * flags recomputed.
     */
    fun updateSkuItemStates(currentSkuChildVO: BaseSkuItemVo?, isSelect: Boolean) {
        detailSkuRvDataSet.skuData.forEach { vo ->
            if (vo is MallDetailSkuRvVO2.Impl) {
                if (vo.propInfoEntity.pid == currentSkuChildVO?.propId) {
                    for (skuChildItemImpl in vo.itemList) {
                        val vid = currentSkuChildVO?.propInfoValue?.vid
                        if (isSelect) {
                            skuChildItemImpl.isSelect = vid == skuChildItemImpl.propInfoValue.vid
                        } else {
                            skuChildItemImpl.isSelect = false
                        }

                        // Listeners hear about an image change only for the clicked value and only
                        // when that value has a non-empty image.
                        if (vid == skuChildItemImpl.propInfoValue.vid
                                && skuChildItemImpl.propInfoValue.image.isNullOrEmpty().not()) {
                            skuChangeListeners.forEach {
                                it.notifyImageSelect(skuChildItemImpl, isSelect)
                            }
                        }
                    }
                } else {
                    for (skuChildItemImpl in vo.itemList) {
                        val item = "${skuChildItemImpl.propId}:${skuChildItemImpl.propInfoValue.vid}"
                        skuChildItemImpl.canEdit = canSelectProp(item, getSelectPropsExcluding(vo.propInfoEntity.pid))
                    }
                }
            }
        }
        // Notifies once after all rows have been updated, not once per item.
        detailSkuRvDataSet.notifyChanged()
    }

    /**
     * 当前选中的items进行可操作处理
     */
    fun updateRealDataSet(currentSkuChildVO: BaseSkuItemVo?, isSelect: Boolean) {
        // Applies the same select and canEdit rules to the bottom dialog items; entries that are
        // not BaseSkuItemVo are skipped by the safe cast, and nothing happens when the dialog data
        // is null.
        skuBottomDialogRealData?.realDataSet?.forEach { data ->
            run {
                val vo = data as? BaseSkuItemVo
                vo?.apply {
                    if (propId == currentSkuChildVO?.propId) {
                        if (isSelect) {
                            this.isSelect = currentSkuChildVO?.propInfoValue?.vid == propInfoValue.vid
                        } else {
                            this.isSelect = false
                        }
                        if (currentSkuChildVO?.propInfoValue?.vid == propInfoValue.vid
                                && propInfoValue.image.isNullOrEmpty().not()) {
                            skuChangeListeners.forEach {
                                it.notifyImageSelect(vo, isSelect)
                            }
                        }
                    } else {
                        canEdit = canSelectProp("$propId:${propInfoValue.vid}", getSelectPropsExcluding(propId))
                    }
                }
            }
        }
        skuBottomDialogRealData?.notifyChanged()
    }


    /**
     * 通过当前选中的属性，找到sku value进行展示该sku信息
     */
    private fun findSkuByCurrentSelection(): SkuInfoEntity? {
        // Builds a target path from the first selected value plus the first editable value in each
        // other row, then returns the first SKU whose propPath contains every entry.
        if (selectSkuPropList.isEmpty()) return null

        val firstProp = selectSkuPropList[0]
        val targetPath = mutableListOf("${firstProp.propId}:${firstProp.propInfoValue.vid}")

        detailSkuRvDataSet.skuData.forEach { vo ->
            if (vo is MallDetailSkuRvVO2.Impl && vo.propInfoEntity.pid != firstProp.propId) {
                for (skuChildItemImpl in vo.itemList) {
                    if (skuChildItemImpl.canEdit) {
                        targetPath.add("${skuChildItemImpl.propId}:${skuChildItemImpl.propInfoValue.vid}")
                        break
                    }
                }
            }
        }

        skuResultEntity.skuList?.forEach { skuItem ->
            var matched = true
            targetPath.forEach { s ->
                val path = skuItem.propPath
                if (path?.contains(s) != true) {
                    matched = false
                    // This only ends the current lambda call; the remaining entries are still
                    // visited, but matched stays false.
                    return@forEach
                }
            }
            if (matched) return skuItem
        }
        return null
    }

    /**
     * 默认规格选中以后取一个可选规格项去根据选中的skulist规格匹配
     */
    private fun resolveSkuForSelection(): SkuInfoEntity? {
        // Called only when exactly one value is selected, so index 0 is present.
        val first = selectSkuPropList[0]
        val idx = indexOfProp(first)
        // Selection on the first property fills the other rows with editable values; selection on
        // the second property is paired with mFirstSkuItem; any other case, or a failed pairing,
        // falls back to matching the selection alone.
        when (idx) {
            0 -> return findSkuByCurrentSelection()
            1 -> {
                val anchor = mFirstSkuItem
                if (anchor != null) {
                    val matched = findSkuMatching(arrayListOf(anchor, first))
                    if (matched != null) return matched
                }
            }
        }
        return getFirstSelectSkuInfo()
    }

    /**
     * 属性pid在属性列表中的位置
     */
    private fun indexOfProp(item: BaseSkuItemVo): Int? {
        // Null means the property list is missing or empty, or the pid is not found;
        // resolveSkuForSelection then uses the fallback.
        val props = skuResultEntity.propList
        if (props.isNullOrEmpty()) return null
        props.forEachIndexed { index, propInfo ->
            if (item.propId == propInfo.pid) return index
        }
        return null
    }

    /**
     * 当前属性已选项
     */
    fun getShowSelectSkuInfo(skuId: String?): SkuInfoEntity? {
        // No selection shows the SKU given by skuId, a single selection is resolved through
        // resolveSkuForSelection, and two or more need a SKU that contains all of them.
        if (selectSkuPropList.isEmpty()) return getSkuEntity(skuId)
        if (selectSkuPropList.size == 1) return resolveSkuForSelection()
        return getFirstSelectSkuInfo()
    }

    /**
     * 与当前skuId一致的条目
     */
    fun getSkuEntity(skuId: String?): SkuInfoEntity? {
        // A null or blank skuId returns null without scanning skuList.
        if (skuId.isNullOrBlank()) return null
        skuResultEntity.skuList?.forEach { skuItem ->
            if (skuItem.skuId == skuId) {
                return skuItem
            }
        }
        return null
    }

    /*
    * 当前展示的sku是否有标准skuId
    */
    fun isCompareSku(propInfoEntity: PropInfoEntity?, entity: GoodDetailBean?): Boolean {
        // True only when no property is passed and the SKU being shown has a non-blank
        // stardardSkuId.
        if (propInfoEntity == null) {
            val skuStandard = getShowSelectSkuInfo(entity?.skuId)
            val standardSkuId = skuStandard?.stardardSkuId
            if (!standardSkuId.isNullOrBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Priority: the fixed compare-prices label when isCompareSku's condition holds, then
     * entity.buttonText, otherwise an empty string.
     */
    fun getButtonText(propInfoEntity: PropInfoEntity?, entity: GoodDetailBean?): String {
        if (propInfoEntity == null) {
            val skuStandard = getShowSelectSkuInfo(entity?.skuId)
            val standardSkuId = skuStandard?.stardardSkuId
            if (!standardSkuId.isNullOrBlank()) {
                return "查看所有商家价格"
            }
        }
        if (entity == null) {
            return ""
        }
        val buttonText = entity.buttonText
        if (buttonText != null) {
            return buttonText
        }
        return ""
    }

    /**
     * Listeners are appended with no duplicate check, and this class has no method that removes
     * them.
     */
    fun registerSelectChangedCallBack(listener: OnSkuChangeListener) {
        skuChangeListeners.add(listener)
    }
}
