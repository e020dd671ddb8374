/*
 * Keeps the buyer's spec choice in step across two lists: the detail page's spec rows and the
 * bottom dialog's flat item list. handlerData is the single entry point. It updates
 * selectSkuPropList, which holds at most one chosen value per property id, then rewrites isSelect
 * and canEdit in the bottom-dialog list and the detail list, refreshing each. Last, it tells every
 * registered listener the current selection, the first matching SKU and the first property still
 * unchosen. A value stays editable only if some SKU's propPath contains it together with every
 * chosen value of the other properties.
 */
package com.ralrarix.motorfans.modules.mall.detail

import com.ralrarix.motorfans.modules.mall.detail.bean.PropInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuInfoEntity
import com.ralrarix.motorfans.modules.mall.detail.bean.SkuResultEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuRvVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * skuResultEntity supplies the SKU combinations and property order; the two data sets are mutated
 * in place and refreshed, and the dialog data set may be null, in which case only the detail list
 * is updated.
 */
class SkuPresenter(val skuResultEntity: SkuResultEntity, var detailSkuRvDataSet: MallGoodDetailDataSet,
                   var skuBottomDialogRealData: PandoraRealRvDataSet<DataSet.Data<*, *>>?) {

    /**
     * Listeners are called in registration order and are never removed here.
     */
    private val selectChangedListeners = ArrayList<OnSkuChangeListener>()

    /**
     * 一种属性规格 选中属性集合
     */
    val selectSkuPropList = ArrayList<BaseSkuItemVo>()


    /**
     * 记录选中属性
     */
    private fun replaceSelectedSku(baseSkuItemVo: BaseSkuItemVo?){
        if(baseSkuItemVo != null){
            // Drops any earlier value of the same property before adding, so the list never holds
            // two values for one propId.
            val it = selectSkuPropList.iterator()
            while (it.hasNext()){
                if(it.next().propId == baseSkuItemVo.propId){
                    it.remove()
                }
            }
            selectSkuPropList.add(baseSkuItemVo)
        }
    }

    /**
     * Reads the selection back from the detail rows' isSelect flags rather than from
     * selectSkuPropList, so it reflects the detail list after handlerDetailSkuData has run.
     */
    private fun collectSelectedItems(): ArrayList<BaseSkuItemVo> {
        return ArrayList<BaseSkuItemVo>().apply {
            detailSkuRvDataSet.skuData.forEach {
                (it as? MallDetailSkuRvVO2.Impl)?.itemList?.forEach {
                    if (it.isSelect) add(it)
                }
            }
        }
    }

    /**
     * Used when recomputing one property's values: that property's own choice is left out, so
     * switching to another of its values is not blocked.
     */
    private fun excludeSelectedProp(prop: String): ArrayList<BaseSkuItemVo> {
        return ArrayList<BaseSkuItemVo>().apply {
            selectSkuPropList.forEach {
                if (it.propId != prop) add(it)
            }
        }
    }

    /**
     * The lookarounds stop a pair from matching inside a longer token: for "1:2", the path
     * "1:2;3:4" matches, but "11:2;3:4" and "1:23;3:4" do not; escape keeps the text literal.
     */
    private fun pathHas(path: String, pair: String): Boolean =
            Regex("(?<!\\w)" + Regex.escape(pair) + "(?!\\w)").containsMatchIn(path)

    private fun matchesSelection(sku: SkuInfoEntity, selectedItems: ArrayList<BaseSkuItemVo>): Boolean {
        // A SKU with no propPath counts as matching any selection, and an empty selection matches
        // every SKU because all on an empty list is true.
        val path = sku.propPath ?: return true
        return selectedItems.all {
            pathHas(path, "${it.propId}:${it.propInfoValue.vid}")
        }
    }

    /**
     * True if at least one SKU's path contains prop and also every pair in selectedItems; false
     * when skuList is null or empty.
     */
    private fun isSkuPathAvailable(prop: String, selectedItems: ArrayList<BaseSkuItemVo>): Boolean {
        skuResultEntity.skuList?.forEach { sku ->
            if (selectedItems.isEmpty() && sku.propPath?.let { p -> pathHas(p, prop) } == true) return true
            if (matchesSelection(sku, selectedItems) && sku.propPath?.let { p -> pathHas(p, prop) } == true) return true
        }
        return false
    }

    /**
     * 属性是否被选
     */
    private fun isPropSelected(propId: String): Boolean {
        val it = selectSkuPropList.iterator()
        while (it.hasNext()){
            if(it.next().propId == propId){
                return true
            }
        }
        return false
    }

    /**
     * 移除指定的选中属性
     */
    private fun removeSelectedSku(baseSkuItemVo: BaseSkuItemVo?) {
        if(baseSkuItemVo != null){
            val it = selectSkuPropList.iterator()
            while (it.hasNext()){
                val next = it.next()
                // Removes only when both property id and value id match, so deselecting a value
                // that is not the current choice leaves the list unchanged.
                if(next.propId == baseSkuItemVo.propId && next.propInfoValue.vid == baseSkuItemVo.propInfoValue.vid){
                    it.remove()
                }
            }
        }
    }

    /**
     * 取与全部选中属性匹配的第一个sku
     */
    fun getFirstSelectSkuInfo(): SkuInfoEntity? {
        // Without any choice there is nothing to match, so no SKU is returned even when skuList is
        // not empty.
        if(selectSkuPropList.isEmpty()){
            return null
        }

        skuResultEntity.skuList?.forEach { sku ->
            var isSelect = true
            selectSkuPropList.forEach {
                val vid = it.propId + ":" + it.propInfoValue.vid
                val path = sku.propPath
                // A SKU whose path is null is never ruled out, so it is returned if reached first.
                if(path != null && !pathHas(path, vid)){
                    isSelect = false
                }
            }
            if(isSelect){
                return sku
            }
        }
        return null
    }

    /**
     * 取属性从左边开始第一个未被选中的属性
     */
    fun getFirstUnSelectPropInfo(): PropInfoEntity? {

        // Follows propList order, so the first property with no chosen value wins; entries with a
        // null pid are skipped.
        skuResultEntity.propList?.forEach {
            if(it.pid != null && !isPropSelected(it.pid!!)){
                return it
            }
        }
        return null
    }

    fun registerSelectChangedCallBack(changeListener: OnSkuChangeListener){
        selectChangedListeners.add(changeListener)
    }


    /**
     * 处理选中数据
     */
    fun handlerData(baseSkuItemVo: BaseSkuItemVo?, isSelect: Boolean){
        // The selection list must change first, because the two handlers below call
        // excludeSelectedProp and isSkuPathAvailable, which read it.
        if(isSelect){
            replaceSelectedSku(baseSkuItemVo)
        }else{
            removeSelectedSku(baseSkuItemVo)
        }
        handlerSkuData(baseSkuItemVo, isSelect)
        handlerDetailSkuData(baseSkuItemVo, isSelect)

        val imageInfoEntity = getFirstSelectSkuInfo()
        selectChangedListeners.forEach {
            // collectSelectedItems and getFirstUnSelectPropInfo are evaluated again for each
            // listener, so every listener gets a fresh list.
            it.onSelectPropChanged(collectSelectedItems(), imageInfoEntity)
            it.unSelectFirstPropInfoAfterAction(getFirstUnSelectPropInfo())
        }
    }

    /**
     * 详情sku数据处理
     */
    fun handlerDetailSkuData(baseSkuItemVo: BaseSkuItemVo?, isSelect: Boolean) {

        detailSkuRvDataSet.skuData.forEach {
            (it as? MallDetailSkuRvVO2.Impl)?.also { impl ->
                if (impl.propInfoEntity.pid == baseSkuItemVo?.propId) {
                    impl.itemList.forEach { item ->
                        if(isSelect){
                            // Inside the touched property, selecting marks only the matching value
                            // and clears its siblings, while deselecting clears every value of
                            // that property.
                            item.isSelect = baseSkuItemVo?.propInfoValue?.vid == item.propInfoValue.vid
                        }else{
                            item.isSelect = false
                        }
                        if (baseSkuItemVo?.propInfoValue?.vid == item.propInfoValue.vid) {
                            // An image notice is sent only for the value that was acted on, and
                            // only when its image string is not empty.
                            item.propInfoValue.image?.also { str ->
                                if (str.length > 0) {
                                    selectChangedListeners.forEach { listener ->
                                        listener.notifyImageSelect(item, isSelect)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Every other property's values are re-checked against the current choices
                    // minus that property's own choice.
                    impl.itemList.forEach { item ->
                        item.canEdit = isSkuPathAvailable(item.propId + ":" + item.propInfoValue.vid,
                                excludeSelectedProp(impl.propInfoEntity.pid))
                    }
                }
            }
        }

        detailSkuRvDataSet.notifyChanged()
    }

    /**
     * sku 数据处理
     */
    fun handlerSkuData(baseSkuItemVo: BaseSkuItemVo?, isSelect: Boolean) {
        // Mirrors handlerDetailSkuData for the bottom dialog's flat list, where each BaseSkuItemVo
        // carries its own propId; items of other types are skipped.
        skuBottomDialogRealData?.realDataSet?.forEach {
            (it as? BaseSkuItemVo)?.also { sku ->
                if (sku.propId == baseSkuItemVo?.propId) {
                    if(isSelect){
                        sku.isSelect = baseSkuItemVo?.propInfoValue?.vid == sku.propInfoValue.vid
                    }else{
                        sku.isSelect = false
                    }

                    if (baseSkuItemVo?.propInfoValue?.vid == sku.propInfoValue.vid) {
                        sku.propInfoValue.image?.also { str ->
                            if (str.length > 0) {
                                selectChangedListeners.forEach { listener ->
                                    listener.notifyImageSelect(sku, isSelect)
                                }
                            }
                        }
                    }
                } else {
                    // Example: with colour "1:2" chosen, size "3:4" stays editable only if some
                    // SKU path holds both "1:2" and "3:4".
                    sku.canEdit = isSkuPathAvailable(sku.propId + ":" + sku.propInfoValue.vid,
                            excludeSelectedProp(sku.propId))
                }
            }
        }
        skuBottomDialogRealData?.notifyChanged()
    }
}
