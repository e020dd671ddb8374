/*
 * Builds the discount page's list as one wrapper data set made of five sections: shop, trade,
 * similar trade, coupon and tail. Each setter rebuilds its own section inside a start/end
 * transaction: it clears the section and adds view items made from the input. The no-data methods
 * may also rebuild the tail. Null or empty input removes all rows from the coupon and similar
 * sections, but the shop and trade sections show an empty-state item instead. Each section owns
 * its own sub set, so the setters can be called in any order.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.discount

import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewVO2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity
import com.ralrarix.motorfans.modules.carbarn.widget.BrandDescVO2
import com.ralrarix.motorfans.modules.carbarn.widget.CouponShopVO2
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountEmptyVO2
import com.ralrarix.motorfans.modules.carbarn.widget.DiscountTailVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorHotSameNewCarVO2
import com.ralrarix.motorfans.modules.carbarn.widget.MotorIndexSectionVO2
import com.ralrarix.motorfans.modules.carbarn.widget.SpaceVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

class DiscountDataSet : PandoraWrapperRvDataSet<DataSet.Data<*, *>>(Pandora.wrapper()) {

    /**
     * Each section is a lazy RealDataSet, but init forces all five, so they are all created along
     * with the wrapper.
     */
    private val tradeLazy: Lazy<RealDataSet<DataSet.Data<*, *>>> = lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val tradeSimilarLazy: Lazy<RealDataSet<DataSet.Data<*, *>>> = lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val couponLazy: Lazy<RealDataSet<DataSet.Data<*, *>>> = lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val shopLazy: Lazy<RealDataSet<DataSet.Data<*, *>>> = lazy { Pandora.real<DataSet.Data<*, *>>() }
    private val tailLazy: Lazy<RealDataSet<DataSet.Data<*, *>>> = lazy { Pandora.real<DataSet.Data<*, *>>() }

    private fun tradeSet(): RealDataSet<DataSet.Data<*, *>> {
        return tradeLazy.value
    }

    private fun tradeSimilarSet(): RealDataSet<DataSet.Data<*, *>> {
        return tradeSimilarLazy.value
    }

    private fun couponSet(): RealDataSet<DataSet.Data<*, *>> {
        return couponLazy.value
    }

    private fun shopSet(): RealDataSet<DataSet.Data<*, *>> {
        return shopLazy.value
    }

    private fun tailSet(): RealDataSet<DataSet.Data<*, *>> {
        return tailLazy.value
    }

    /**
     * Registers the sections once, in this fixed order. Later methods only change a section's
     * contents and never call addSub again.
     */
    init {
        addSub(shopSet())
        addSub(tradeSet())
        addSub(tradeSimilarSet())
        addSub(couponSet())
        addSub(tailSet())
    }

    fun setCouponListRecommend(list: List<SaleCarEntity>?) {
        // Every change to the section sits between startTransaction and endTransaction; any new
        // add should stay inside that pair.
        couponSet().startTransaction()
        if (list == null || list.isEmpty()) {
            // Empty input leaves the coupon section with no rows at all, not even the header.
            couponSet().clearAllData()
        } else {
            couponSet().clearAllData()
            // Non-empty input gets a spacer and the recommendation header before the cars, so 3
            // cars give 5 items.
            couponSet().add(SpaceVO2.Impl())
            couponSet().add(MotorIndexSectionVO2.Impl("同级车推荐"))
            for (i in list.indices) {
                val dataItem = list[i]
                val item = MotorHotSameNewCarVO2.Impl(dataItem, 2, isRecommend = true)
                couponSet().add(item)
            }
        }
        couponSet().endTransaction()
    }

    fun setShopList(list: List<Agency>?, carEntity: CarDetailEntity?) {
        shopSet().startTransaction()
        if (list == null || list.isEmpty()) {
            shopSet().clearAllData()
            // Unlike the coupon section, the shop section shows an empty-state message and does
            // not disappear.
            shopSet().add(DiscountEmptyVO2.Impl("本地暂无该车型补贴经销商"))
        } else {
            shopSet().clearAllData()
            // The brand description header is added only when carEntity is given, so 2 agencies
            // with a null carEntity give exactly 2 items.
            if (carEntity != null) shopSet().add(BrandDescVO2.Impl(carEntity))
            for (i in list.indices) {
                val dataItem = list[i]
                val item = CouponShopVO2.Impl(dataItem)
                shopSet().add(item)
            }
        }
        shopSet().endTransaction()
    }

    fun setTradeList(list: List<SaleCarEntity>?) {
        tradeSet().startTransaction()
        if (list == null || list.isEmpty()) {
            tradeSet().clearAllData()
            tradeSet().add(DiscountEmptyVO2.Impl("本地暂无该一口价车款"))
        } else {
            tradeSet().clearAllData()
            for (i in list.indices) {
                val dataItem = list[i]
                // Trade rows pass 3, while the similar and coupon rows pass 4 and 2 and are
                // flagged as recommendations.
                val item = MotorHotSameNewCarVO2.Impl(dataItem, 3)
                tradeSet().add(item)
            }
        }
        tradeSet().endTransaction()
    }

    fun setTradeSimilar(list: List<SaleCarEntity>?) {
        tradeSimilarSet().startTransaction()
        if (list == null || list.isEmpty()) {
            // As in the coupon section, empty input removes the whole section, header included.
            tradeSimilarSet().clearAllData()
        } else {
            tradeSimilarSet().clearAllData()
            tradeSimilarSet().add(SpaceVO2.Impl())
            tradeSimilarSet().add(MotorIndexSectionVO2.Impl("同级车推荐"))
            for (i in list.indices) {
                val dataItem = list[i]
                val item = MotorHotSameNewCarVO2.Impl(dataItem, 4, isRecommend = true)
                tradeSimilarSet().add(item)
            }
        }
        tradeSimilarSet().endTransaction()
    }

    fun showHALONoData(hasTail: Boolean) {
        shopSet().startTransaction()
        shopSet().clearAllData()
        // Replaces the shop content with a state view 200dp tall, converted to pixels with the
        // application context.
        shopSet().add(
            StateViewVO2.Impl(
                -1,
                DisplayUtils.convertDpToPx(MyApplication.getInstance(), 200F), 2, "本地暂无该车型补贴经销商"
            )
        )
        // The tail update is nested inside the open shop transaction. When hasTail is false, the
        // tail keeps whatever it held before.
        if (hasTail) {
            tailSet().startTransaction()
            tailSet().clearAllData()
            tailSet().add(DiscountTailVO2.Impl("查看更多哈罗补贴"))
            tailSet().endTransaction()
        }
        shopSet().endTransaction()
    }

    fun showTail(type: String) {
        tailSet().startTransaction()
        tailSet().clearAllData()
        // Any other type leaves the tail empty; for example, "3" clears it without adding a row.
        if (type == "1") {
            tailSet().add(DiscountTailVO2.Impl("查看更多一口价"))
        } else if (type == "2") {
            tailSet().add(DiscountTailVO2.Impl("查看更多哈罗补贴"))
        }
        tailSet().endTransaction()
    }

    fun showYKJNoData(hasTail: Boolean) {
        tradeSet().startTransaction()
        tradeSet().clearAllData()
        // Same pattern as showHALONoData, but it replaces the trade section and sets the
        // trade-specific tail text.
        tradeSet().add(
            StateViewVO2.Impl(
                -1,
                DisplayUtils.convertDpToPx(MyApplication.getInstance(), 200F), 2, "本地暂无该一口价车款"
            )
        )
        if (hasTail) {
            tailSet().startTransaction()
            tailSet().clearAllData()
            tailSet().add(DiscountTailVO2.Impl("查看更多一口价"))
            tailSet().endTransaction()
        }
        tradeSet().endTransaction()
    }
}
