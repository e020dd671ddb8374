/*
 * Callbacks the invoice presenter drives: showing the Alipay account or its absence, reporting
 * successful uploads or resubmission, and showing the fetched detail with local history, either of
 * which may be null.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.carbarn.bean.InvoiceDetailEntity

interface View : ICommonView {
    fun displayEmptyAccount()
    fun displayAccount(account: String)
    fun disposeReUpdateInvoiceInfoSuccess()
    fun disposeInvoiceImgUpdateSuccess(url: String, notPwdIdCard: String, evidenceUrl: String)
    fun displayInvoiceInfo(data: InvoiceDetailEntity?, history: InvoiceHistory?)
}
