/*
 * Drives the sale invoice screen. fetchInvoiceInfo loads the invoice detail for an order from the
 * server. It then reads any saved history for that order from the LitePal database on an IO thread
 * and passes both to the view on the main thread. Submitting runs two chained uploads: the invoice
 * picture first, then the payment evidence picture, and either step is skipped when its value
 * already starts with "http". The view then receives both URLs. reUpdateInvoiceInfo resends a
 * cached entry, and saveHistory writes the current values to the order's InvoiceHistory, reusing
 * the loaded row when one exists.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.invoice

import android.util.ArrayMap
import android.util.Pair
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.carbarn.bean.CacheInvoiceEntity
import com.ralrarix.motorfans.modules.carbarn.bean.InvoiceDetailEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.util.PictureHandlerListener
import com.ralrarix.motorfans.util.PictureUploadHandler
import io.reactivex.functions.Action
import org.litepal.LitePal

class SaleInvoicePresenter(view: View, private val orderNum: String?) : BasePresenter<View>(view), Presenter {
    /**
     * Set only by a successful fetchInvoiceInfo, and read by resolveIdCard to replace a masked id
     * number, so masked input before the fetch resolves to "".
     */
    var remoteInvoiceDetailEntity: InvoiceDetailEntity? = null
    /**
     * Filled by loadHistory and reused by saveHistory, so a save goes through the same object that
     * was loaded for this order.
     */
    private var invoiceHistory: InvoiceHistory? = null

    private fun showInvoiceInfo() {
        // Posts to the main thread because loadHistory calls this from the IO worker.
        RxSchedulers.scheduleMainThread(Action { view?.displayInvoiceInfo(remoteInvoiceDetailEntity, invoiceHistory) })
    }

    fun loadHistory() {
        RxSchedulers.scheduleWorkerIo(Action {
            // Keeps the first matching row; the let turns an empty result into null, so get(0) is
            // never reached on an empty list.
            invoiceHistory = LitePal.where("orderNum = ?", orderNum)
                    .find(InvoiceHistory::class.java).let {
                        if (it.isNullOrEmpty()) null else it
                    }?.get(0)
            showInvoiceInfo()
        })
    }

    /**
     * A null or empty account shows the empty state; otherwise the account is passed to the view.
     */
    override fun getLocalAliAccountInfo() {
        val account = IUserInfoHolder.userInfo.alipayAccount
        if (account.isNullOrEmpty()) {
            view?.displayEmptyAccount()
        } else {
            view?.displayAccount(account!!)
        }
    }

    /**
     * Input containing "*" is treated as a masked number and is replaced by the full idCard from
     * remoteInvoiceDetailEntity, or by "" if there is none; any other input is returned unchanged.
     */
    private fun resolveIdCard(idCard: String): String {
        return if (idCard.contains("*"))
            if (remoteInvoiceDetailEntity == null || remoteInvoiceDetailEntity!!.idCard.isNullOrEmpty())
                ""
            else
                remoteInvoiceDetailEntity!!.idCard!!
        else
            idCard
    }

    override fun checkIdCardAndUpdateInvoicePic(realName: String, idCard: String, selectImgContent: String, evidencePicPath: String) {
        val notPwdIdCard: String = resolveIdCard(idCard)
        // The loading dialog opened here is closed by whichever upload callback ends the chain.
        view?.showLoadingDialog("努力加载中", false)
        updateInvoicePic(selectImgContent, notPwdIdCard, evidencePicPath)
    }

    override fun updateInvoicePic(fileContent: String, notPwdIdCard: String, evidencePicPath: String) {
        // A value starting with "http" is already a remote URL, so only the evidence step runs.
        // Otherwise the local file is uploaded first and its returned URL is passed on.
        if (fileContent.startsWith("http")) {
            updateEvidencePic(fileContent, evidencePicPath, notPwdIdCard)
        } else {
            PictureUploadHandler(ArrayList<String>().apply { add(fileContent) }, object : PictureHandlerListener {
                override fun uploadSuccess(list: ArrayList<String>) {
                    // Only one file was queued, so the first entry is its uploaded URL.
                    updateEvidencePic(list[0], evidencePicPath, notPwdIdCard)
                }

                override fun uploadFailed(list: ArrayList<String>, errMsg: String) {
                    view?.dismissLoadingDialog()
                    MotorLogManager.track("A_XCG0384002209", Pair.create("order_number", orderNum), Pair.create("tag", "3"))
                }

                override fun uploadProgress(progress: Int) {

                }
            }, null, false).startUpload()
        }
    }


    fun updateEvidencePic(invoiceUrl: String, evidencePath: String, notPwdIdCard: String) {
        // Last step of the chain. The view gets the invoice URL, the resolved id card and the
        // evidence URL, whether the evidence was uploaded here or was already remote.
        if (evidencePath.startsWith("http")) {
            view?.dismissLoadingDialog()
            view?.disposeInvoiceImgUpdateSuccess(invoiceUrl, notPwdIdCard, evidencePath)
        } else {
            PictureUploadHandler(ArrayList<String>().apply { add(evidencePath) }, object : PictureHandlerListener {
                override fun uploadSuccess(list: ArrayList<String>) {
                    view?.dismissLoadingDialog()
                    view?.disposeInvoiceImgUpdateSuccess(invoiceUrl, notPwdIdCard, list[0])
                }

                override fun uploadFailed(list: ArrayList<String>, errMsg: String) {
                    view?.dismissLoadingDialog()
                    CenterToast.showToast("凭证图片上传失败：$errMsg")
                }

                override fun uploadProgress(progress: Int) {

                }
            }, null, false).startUpload()
        }
    }

    override fun reUpdateInvoiceInfo(cacheInvoiceEntity: CacheInvoiceEntity) {
        // autherid comes from the logged-in user and shopId is sent empty; every other field is
        // copied from the cached entity.
        val params: MutableMap<String, String> = ArrayMap()
        params["orderNum"] = cacheInvoiceEntity.orderNum
        params["invoice"] = cacheInvoiceEntity.invoice
        params["realName"] = cacheInvoiceEntity.realName
        params["idCard"] = cacheInvoiceEntity.idCard
        params["autherid"] = IUserInfoHolder.userInfo.uid.toString()
        params["shopId"] = ""
        params["carPrice"] = cacheInvoiceEntity.carPrice
        params["landPrice"] = cacheInvoiceEntity.landPrice
        params["payEvidence"] = cacheInvoiceEntity.evidenceUrl

        addDisposable(NewCarSaleApi.Factory.getApi()
                .commitStoreScore(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any>() {
                    override fun onSuccess(data: Any?) {
                        view?.dismissLoadingDialog()
                        view?.disposeReUpdateInvoiceInfoSuccess()
                    }

                    // After the base handling, the user is sent to the login screen.
                    override fun onTokenInvalid() {
                        super.onTokenInvalid()
                        Utility.startLogin(view.attachedContext)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.dismissLoadingDialog()
                        MotorLogManager.track("A_XCG0384002209", Pair.create("order_number", orderNum), Pair.create("tag", "3"))
                    }
                }))
    }


    override fun saveHistory(cache: CacheInvoiceEntity) {
        // Runs on the IO worker. It creates an InvoiceHistory only when loadHistory found none,
        // then copies the cache fields onto it under this presenter's orderNum before
        // saveOrUpdate.
        RxSchedulers.scheduleWorkerIo(Action {
            if (invoiceHistory == null) {
                invoiceHistory = InvoiceHistory()
            }
            invoiceHistory?.apply {
                this.orderNum = this@SaleInvoicePresenter.orderNum
                invoiceUrl = cache.invoice
                evidenceUrl = cache.evidenceUrl
                motorOrgPrice = cache.carPrice
                motorRealPrice = cache.landPrice
                saveOrUpdate()
            }
        })
    }

    /**
     * On success the detail is stored and loadHistory runs, so the view is filled only after both
     * the remote and local data are in. A failure code shows an error view whose retry calls this
     * method again with the same order number.
     */
    override fun fetchInvoiceInfo(orderNum: String) {
        addDisposable(NewCarSaleApi.Factory.getApi().getInvoiceDetail(orderNum, IUserInfoHolder.userInfo.uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<InvoiceDetailEntity>() {
                    override fun onSuccess(data: InvoiceDetailEntity?) {
                        super.onSuccess(data)
                        remoteInvoiceDetailEntity = data
                        loadHistory()
                    }

                    override fun onFailureCode(resultCode: Int, result: Result<InvoiceDetailEntity>?) {
                        super.onFailureCode(resultCode, result)
                        view?.showErrorView(RetryClickListener(this@SaleInvoicePresenter, orderNum))
                    }
                }))
    }

}
