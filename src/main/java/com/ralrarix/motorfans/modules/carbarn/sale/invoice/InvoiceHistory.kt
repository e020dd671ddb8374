package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import org.litepal.crud.LitePalSupport

/**
 * What the user last filled in on an order's invoice page (one row per order), to refill the form
 * on the next visit: the invoice and payment pictures and the two prices.
 */
class InvoiceHistory(
        var orderNum: String? = null,
        var invoiceUrl: String? = null,
        var evidenceUrl: String? = null,
        var motorOrgPrice: String? = null,
        var motorRealPrice: String? = null
) : LitePalSupport()
