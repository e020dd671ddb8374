/*
 * Fills two Pandora lists in onCreate, one of dealers and one of colours, and routes taps on them
 * to selectShop and the colour handler. Both handlers write selectedShop and selectedColor, and
 * both callbacks read them. The listener is read only when a callback fires, so it can be set at
 * any time before the user orders or closes. The order button calls openOrderCallBack and then
 * dismiss, and the overridden dismiss then calls closeCallBack. Ordering therefore fires both
 * callbacks, while the close icon fires only closeCallBack.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleCouponBottomItemVO2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * The fixed-price car's order sheet: the dealers of the city (the first chosen), the colours the
 * chosen dealer has in stock, and the first instalment plan. "立即预约" hands the choice to
 * openOrderCallBack; closing the sheet hands the choice as text to closeCallBack.
 */
class SaleSelectShopInfoBottomSheetDialog(
    context: Context,
    private val saleDetailEntity: SaleDetailEntity?,
    private val selectCity: String,
    private val locationCity: String,
    private val isSameCity: Boolean,
    private val fqRateList: List<AliFqRateEntity>?
) : BottomSheetDialog(context) {

    interface CallBackListener {
        fun closeCallBack(selectStr: String, saleShopEntity: SaleShopEntity?, saleColorEntity: SaleColorEntity?)

        fun openOrderCallBack(saleShopEntity: SaleShopEntity?, saleColorEntity: SaleColorEntity?, selectFqRateEntity: AliFqRateEntity?)
    }

    private var listener: CallBackListener? = null
    /**
     * Starts on the first dealer, or null when the detail or its shop list is null or empty.
     */
    private var selectedShop: SaleShopEntity? = saleDetailEntity?.shopList?.firstOrNull()
    private var selectedColor: SaleColorEntity? = null
    private val shopSet = PandoraRealRvDataSet<SaleCouponBottomItemVO2>(Pandora.real())
    private val colorSet = PandoraRealRvDataSet<SaleDetailColorItemVO2>(Pandora.real())
    private val shopAdapter = RvAdapter2(shopSet)
    private val colorAdapter = RvAdapter2(colorSet)

    fun setCallBackListener(listener: CallBackListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sale_select_shop_info)
        findViewById<TextView>(R.id.vSaleSelectCityTV)?.text = context.getString(
            if (isSameCity) R.string.sale_select_city_here else R.string.sale_select_city_other, selectCity, locationCity)

        // Tapping a dealer row runs selectShop again, which also re-checks which colours can be
        // picked.
        shopSet.registerDVRelation(SaleCouponBottomItemVO2.Impl::class.java, SaleCouponBottomItemVHCreator(object : SaleCouponBottomItemItemInteract {
            override fun onShopItemClickListener(position: Int, vo: SaleCouponBottomItemVO2) {
                selectShop(vo.saleShopEntity)
            }
        }))
        saleDetailEntity?.shopList?.forEach {
            // Every row is built as a fixed-price row (true), so it shows the dealer's price
            // instead of a subsidy.
            shopSet.add(SaleCouponBottomItemVO2.Impl(it, saleDetailEntity.goodsId ?: "", it.price, true))
        }
        findViewById<RecyclerView>(R.id.vSaleSelectShopRV)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shopAdapter
        }

        colorSet.registerDVRelation(SaleDetailColorItemVO2.Impl::class.java, SaleDetailColorItemVHCreator(object : SaleDetailColorItemItemInteract {
            override fun onColorItemClick(position: Int, colorInfo: SaleColorEntity) {
                // selectShop marks the colours the chosen dealer lacks as not selectable, and taps
                // on them are ignored.
                if (!colorInfo.selectEnable) return
                selectedColor = colorInfo
                refreshColors()
            }
        }))
        saleDetailEntity?.colorExps?.forEach { colorSet.add(SaleDetailColorItemVO2.Impl(it)) }
        findViewById<RecyclerView>(R.id.vSaleSelectColorRV)?.apply {
            // Colours are laid out three to a row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = colorAdapter
        }

        // Only the first instalment plan is shown. This same object, or null when the list is null
        // or empty, is handed to openOrderCallBack.
        val rate = fqRateList?.firstOrNull()
        findViewById<TextView>(R.id.vSaleSelectFqTV)?.text =
            when {
                rate == null -> ""
                // Without a monthly amount, the text shows only the number of instalments.
                rate.eachPrice.isNullOrEmpty() -> context.getString(R.string.sale_select_fq_num, rate.num)
                else -> context.getString(R.string.sale_select_fq, rate.num, rate.eachPrice)
            }
        findViewById<TextView>(R.id.vSaleSelectOrderTV)?.setOnClickListener {
            // dismiss here also goes through the override below, so closeCallBack follows
            // openOrderCallBack.
            listener?.openOrderCallBack(selectedShop, selectedColor, rate)
            dismiss()
        }
        findViewById<android.view.View>(R.id.vCloseIV)?.setOnClickListener { dismiss() }
        // This runs after both lists are filled, so the first dealer is marked and a default
        // colour can be picked from the full colour list.
        selectShop(selectedShop)
    }

    /** Chooses the dealer: its row is marked, the colours it lacks can't be picked (a picked one it lacks is dropped). */
    private fun selectShop(shop: SaleShopEntity?) {
        selectedShop = shop
        // Rows are matched by shopId. With a null shop, only rows whose shopId is also null are
        // marked.
        shopSet.realDataSet.forEach { it.isSelected = it.saleShopEntity.shopId == shop?.shopId }
        shopAdapter.notifyDataSetChanged()
        val inStock = shop?.hasStockColorIds
        // A null stock list enables every colour. Otherwise ids are compared as strings: a colorId
        // of 12 is enabled only if the list holds "12".
        colorSet.realDataSet.forEach { it.setSelectEnable(inStock == null || inStock.contains(it.colorInfo.colorId.toString())) }
        // A colour picked for the previous dealer that the new dealer lacks is dropped. The first
        // enabled colour then takes its place, and selectedColor stays null if no colour is
        // enabled.
        if (selectedColor?.selectEnable == false) selectedColor = null
        if (selectedColor == null) selectedColor = colorSet.realDataSet.firstOrNull { it.selectEnable() }?.colorInfo
        refreshColors()
    }

    private fun refreshColors() {
        // The check is by identity, since selectedColor is always one of the rows' own colorInfo
        // objects.
        colorSet.realDataSet.forEach { it.setSelected(it.colorInfo === selectedColor) }
        colorAdapter.notifyDataSetChanged()
    }

    /** What was chosen, as the page's choice row shows it. */
    private fun selectStr(): String {
        // Joins whichever of the shop name and colour name are present, giving for example
        // "shop，red", or an empty string when neither is chosen.
        return listOfNotNull(selectedShop?.shopName, selectedColor?.name).joinToString("，")
    }

    /**
     * Both the close icon and the order button reach this method, so the page gets the current
     * choice on every close made through dismiss.
     */
    override fun dismiss() {
        listener?.closeCallBack(selectStr(), selectedShop, selectedColor)
        super.dismiss()
    }
}
