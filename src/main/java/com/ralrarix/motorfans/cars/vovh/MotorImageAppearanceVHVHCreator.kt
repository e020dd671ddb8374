/*
 * Creates view holders for a motorcycle appearance card: a data-bound header with price and sale
 * status, above a nested three-column grid of images. Each holder builds its own Pandora data set
 * and adapter once in init. setData then rebinds the header and replaces the grid contents. Image
 * taps from grid items are passed up through the item-interact callback given to the creator,
 * which may be null.
 */
package com.ralrarix.motorfans.cars.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.AppVhMotorImageAppearanceVHBinding
import com.ralrarix.motorfans.modules.carbarn.CarUtil
import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.global.binding.setSimpleColoredShapeStroke
import com.ralrarix.motorfans.util.Transformation
import java.util.Collections
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * 摩托车 外观图
 */
class MotorImageAppearanceVHVHCreator(private val itemInteract: MotorImageAppearanceVHItemInteract?) :
        ViewHolderCreator() {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches holders itself. The
     * binding receives both the interact callback and the holder as variables.
     */
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MotorImageAppearanceVHVO2, AppVhMotorImageAppearanceVHBinding> {
        val binding = DataBindingUtil.inflate<AppVhMotorImageAppearanceVHBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_motor_image_appearance_v_h,
                parent,
                false
        )

        binding.itemInteract = itemInteract
        return MotorImageAppearanceViewHolder(binding).also {
            binding.vh = it
        }
    }

    inner class MotorImageAppearanceViewHolder(private val binding: AppVhMotorImageAppearanceVHBinding)
        : DataBindingViewHolder<MotorImageAppearanceVHVO2, AppVhMotorImageAppearanceVHBinding>(binding), IReactiveViewHolder<MotorImageAppearanceVHVO2> {

        /**
         * Last value passed to setData, returned as this holder's reactive data.
         */
        var mData: MotorImageAppearanceVHVO2? = null
        /**
         * Holds one item per image of the current data. The adapter below is bound to its
         * realDataSet.
         */
        private val dataSet= PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

        init {
            // Three columns, matching the span count given to the spacing divider below.
            binding.motorVhRecyclerview.layoutManager = GridLayoutManager(context, 3)
            // Turned off so scroll gestures inside the grid are not dispatched as nested scrolls
            // to the parent.
            binding.motorVhRecyclerview.isNestedScrollingEnabled =false
            binding.motorVhRecyclerview.addItemDecoration(
                    Divider.generalGridSpace(3,
                            Utility.dip2px(2f),
                            Utility.dip2px(2f), false)
            )

            // Maps the image item type to its creator. A click inside an item is forwarded to the
            // outer itemInteract and is dropped when that callback is null.
            dataSet.registerDVRelation(MotorImageAppearceItemVHVO2.Impl::class.java,
                MotorImageAppearceItemVHVHCreator(object : MotorImageAppearceItemVHItemInteract {
                    override fun onItemClick(view: View?, data: BigImageVO2Impl, index: Int) {
                        itemInteract?.delegateItemClick(view, data, index)
                    }
                })
            )

            binding.motorVhRecyclerview.adapter = RvAdapter2(dataSet).also {
                Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet,it)
            }
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out MotorImageAppearanceVHVO2, out IViewHolder<MotorImageAppearanceVHVO2>>? {
            // Null until setData receives a non-null value.
            return mData
        }

        override fun setData(data: MotorImageAppearanceVHVO2?) {
            super.setData(data)
            mData = data

            binding.vo = data
            mData?.let {
                // A null saleStatus is treated as 1 for price formatting only; the when below then
                // hides the status label for null.
                binding.tvModelPrice.text = Transformation.getPriceStrWithSymbol(it.vendorPriceStr(), it.saleStatus
                        ?: 1)
                // 2 shows a fixed label in the brand color. 3, 4, 6 and 0 show CarUtil's text with
                // th18_d text and a th19_d stroke. Any other value, including 1 and null, hides
                // the label.
                when (it.saleStatus) {
                    2 -> {// 即将上市
                        binding.tvStatue.text = "即将上市"
                        binding.tvStatue.setTextColor(context.resources.getColor(R.color.colorAppBrand))
                        binding.tvStatue.setBackgroundResource(R.drawable.bg_stroke_3484de_1px_reactangle_6px)
                        binding.tvStatue.visibility = View.VISIBLE
                    }
                    3, 4, 6, 0 -> {
                        it.saleStatus?.let {
                            binding.tvStatue.text = CarUtil.getSaleStrBySaleStatus(it)
                        }
                        binding.tvStatue.setTextColor(context.resources.getColor(R.color.th18_d))
                        setSimpleColoredShapeStroke(
                                binding.tvStatue,
                                R.color.th19_d,
                                1,
                                Collections.singletonList(2)
                        )
                        binding.tvStatue.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.tvStatue.visibility = View.GONE
                    }
                }

                // The grid is cleared and refilled within one transaction, so images from a
                // recycled item never remain alongside the new ones. An empty image list leaves
                // the grid empty.
                dataSet.startTransaction()
                dataSet.clearAllData()
                it.getImageList().forEach { bigImageVO2Impl ->
                    dataSet.add(MotorImageAppearceItemVHVO2.Impl(bigImageVO2Impl))
                }
                dataSet.endTransaction()
            }
            // Applies the binding immediately rather than on the next frame. This also runs when
            // data is null; in that case vo is cleared but the grid keeps its previous images.
            binding.executePendingBindings()
        }

        /**
         * Left empty, so later property changes on the data are not reflected in the view.
         */
        override fun onPropertyChanged(sender: Observable?, data: MotorImageAppearanceVHVO2, propertyId: Int) {

        }
    }
}
