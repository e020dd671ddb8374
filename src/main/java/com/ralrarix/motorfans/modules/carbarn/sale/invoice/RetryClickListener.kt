/*
 * Error-view retry hook that fetches the invoice detail again; orderNum must be non-null by then.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import com.zenderen.android.ui.StateView

class RetryClickListener(val presenter: SaleInvoicePresenter, val orderNum: String?) : StateView.OnRetryClickListener {
    override fun onRetryClick() {
        presenter.fetchInvoiceInfo(orderNum!!)
    }
}
