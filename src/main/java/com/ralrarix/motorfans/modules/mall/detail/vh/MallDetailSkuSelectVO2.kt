/*
 * Models the SKU selection row of a goods detail page: it carries the goods detail bean and the
 * SKU text shown in the row, and passes itself to a holder through setToViewHolder. The text
 * starts as the bean's preview text, or as an empty string when propInfo or that text is null.
 * setDisplaySelectSkuInfo only stores a new value. reSetDisplaySelectSkuInfo also fires a change
 * through a private BaseObservable, whose callback forwards it to the bound reactive holder, so a
 * holder must be bound with bindReactiveVh for the row to update at once.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

/**
 * Description: 商品详情页，商品规格选择view holder
 */
interface MallDetailSkuSelectVO2 : DataSet.Data<MallDetailSkuSelectVO2, AbsViewHolder2<MallDetailSkuSelectVO2>>,
    ReactiveData<MallDetailSkuSelectVO2, AbsViewHolder2<MallDetailSkuSelectVO2>> {

    fun getDisplaySelectSkuInfo(): String

    val goodBean: GoodDetailBean

    fun setDisplaySelectSkuInfo(skuInfo: String)

    fun reSetDisplaySelectSkuInfo(skuInfo: String)

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MallDetailSkuSelectVO2>?){
        viewHolder?.setData(this)
    }

    class Impl constructor(
        override val goodBean: GoodDetailBean,
        private var displaySelectSkuInfo: String = goodBean.propInfo?.propDataPreview.orEmpty(),
    ) : MallDetailSkuSelectVO2 {

        private var reactiveViewHolder: IReactiveViewHolder<MallDetailSkuSelectVO2>? = null
        /**
         * The callback is added once, when the item is built; if no holder is bound when a change
         * fires, the change reaches no holder.
         */
        private val observable = BaseObservable().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    reactiveViewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<MallDetailSkuSelectVO2>?) {
            reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }

        override fun reSetDisplaySelectSkuInfo(skuInfo: String) {
            setDisplaySelectSkuInfo(skuInfo)
            // notifyChange reports property id 0, meaning all properties, and the text field is
            // already updated when the holder reads it.
            observable.notifyChange()
        }

        override fun getDisplaySelectSkuInfo(): String {
            return displaySelectSkuInfo
        }

        override fun setDisplaySelectSkuInfo(skuInfo: String) {
            this.displaySelectSkuInfo = skuInfo
        }

    }
}
