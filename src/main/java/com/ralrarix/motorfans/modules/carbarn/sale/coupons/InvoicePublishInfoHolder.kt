package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import com.ralrarix.motorfans.modules.carbarn.bean.CacheInvoiceEntity

/**
 * The invoice form last sent from an order's invoice page (SaleInvoicePublishActivity), kept for the
 * score-commit page that the invoice page opens next.
 */
object InvoicePublishInfoHolder {
    var info: CacheInvoiceEntity? = null
        private set

    fun bindInfo(info: CacheInvoiceEntity) {
        this.info = info
    }
}
