/*
 * Contract the sale invoice screen calls: read the stored Alipay account, upload invoice and
 * evidence pictures, resend cached invoice data, save local history and fetch an order's invoice
 * detail.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import com.zenderen.android.mvp.IBasePresenter
import com.ralrarix.motorfans.modules.carbarn.bean.CacheInvoiceEntity

interface Presenter : IBasePresenter<View> {
    fun getLocalAliAccountInfo()

    fun checkIdCardAndUpdateInvoicePic(realName: String, idCard: String, selectImgContent: String, evidencePicPath: String)
    // 用户刷新失败的数据
    fun reUpdateInvoiceInfo(cacheInvoiceEntity: CacheInvoiceEntity)

    fun updateInvoicePic(fileContent: String, notPwdIdCard: String, evidencePicPath: String)

    fun saveHistory(cache: CacheInvoiceEntity)

    fun fetchInvoiceInfo(orderNum: String)
}
