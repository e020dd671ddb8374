/*
 * Asks the server for a page's ads as soon as it is built and keeps one to pop up. Results are
 * handled on the main thread: each emitted list is run through pick, and the request's end
 * (complete or error) goes through finish, which tells readyCallback once. showDialog then either
 * reports why nothing can pop up or builds the dialog. It records the ad's showing day so pick
 * skips the ad for the rest of the day, and it logs the first exposure. onDestroy stops the
 * request and drops the callback and dialog.
 */
package com.ralrarix.motorfans.business.ad.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.ad.AdClient
import com.ralrarix.motorfans.business.ad.AdListPresenter
import com.ralrarix.motorfans.business.ad.config.PageClient
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.business.bean.AdWindowData
import com.ralrarix.motorfans.data.advertisement.AdActionPresenter
import com.ralrarix.motorfans.data.advertisement.AdClickCtr
import com.ralrarix.motorfans.data.advertisement.AdExposureCtr
import com.zenderen.android.util.TimeUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * The pop-up ad of a page (its client page id): asks the server for the page's ads at once, keeps
 * the first usable one not yet popped up today (AdWindowData records), and tells the callback
 * whether one is ready. showDialog pops it up (once) and records the showing.
 */
class AdDialogWindowManager(
        @PageClient val pageClient: String,
        val province: String?,
        val city: String?,
        var readyCallback: WindowDataReadyCallback?
) {

    /** Told by showDialog when nothing pops up: the request is still running, or there is no ad. */
    interface ActionListener {
        fun onNotReady()
        fun onNoData()
    }

    /**
     * Starts true and becomes false once, in finish or at once when there is no flow; while true,
     * showDialog answers onNotReady.
     */
    private var requesting = true
    private var ad: AdInfoBean? = null
    /**
     * Once true it stays true, so a manager pops up at most one dialog.
     */
    private var shown = false
    private var dialog: Dialog? = null
    private var subscription: Disposable? = null
    private val actionPresenter = AdActionPresenter()

    init {
        val flow = AdListPresenter.getAdFlow(pageClient, 1, 20, province, city)
        // With no flow, onNoData is called from inside the constructor, before the caller has the
        // returned manager.
        if (flow == null) {
            requesting = false
            readyCallback?.onNoData(this)
        } else {
            subscription = flow.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<AdInfoBean>>() {
                        override fun onNext(t: List<AdInfoBean>) {
                            // Each emission replaces the earlier pick, so the last list wins, and
                            // a list with no usable ad clears an ad picked before.
                            ad = pick(t)
                        }

                        // An error still ends the request: if an earlier list gave an ad,
                        // onDataReady is called.
                        override fun onError(t: Throwable?) {
                            finish()
                        }

                        override fun onComplete() {
                            finish()
                        }
                    })
        }
    }

    private fun finish() {
        // Guards against a second end event, so the callback fires at most once.
        if (!requesting) return
        requesting = false
        if (ad != null) readyCallback?.onDataReady(this) else readyCallback?.onNoData(this)
    }

    /** The first usable ad (by sortField) that has not popped up today. */
    private fun pick(list: List<AdInfoBean>): AdInfoBean? {
        val today = TimeUtil.getTodayBeginning()
        // sortedBy is stable and a missing sortField counts as 0: sort fields 2, null, 1 give the
        // order null, 1, 2, and if the null one popped up today the one with 1 is kept. An ad with
        // no AdWindowData record is always eligible.
        return list.filter { it.isUseful && !it.id.isNullOrEmpty() }
                .sortedBy { it.sortField ?: 0 }
                .firstOrNull { AdWindowData.findData(pageClient, it.id)?.showTimeDay != today }
    }

    /** True while an ad waits to pop up. */
    fun isReady(): Boolean = !requesting && ad != null && !shown

    fun showDialog(context: Context, listener: ActionListener?) {
        if (requesting) {
            listener?.onNotReady()
            return
        }
        val bean = ad
        // A second call after a showing lands here and gets onNoData.
        if (bean == null || shown) {
            listener?.onNoData()
            return
        }
        // Set before the dialog is built, so a repeated call cannot open a second dialog.
        shown = true
        val record = AdWindowData.findData(pageClient, bean.id)
        // The day is stored before showing, so from now on pick passes over this ad until the day
        // changes.
        if (record == null) AdWindowData(pageClient, bean.id).save() else record.updateTime()

        val d = Dialog(context)
        d.setContentView(R.layout.dialog_window_ad)
        // The window's own background is cleared so only the layout's content is seen around the
        // image.
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val img = d.findViewById<ImageView>(R.id.img)
        Glide.with(context).load(bean.singleImage).into(img)
        img.setOnClickListener {
            actionPresenter.immediatelyUpload(AdClickCtr(bean.ctrContentList.toMutableList()))
            d.dismiss()
            AdClient.adJump(context, bean)
        }
        d.findViewById<ImageView>(R.id.iv_close).setOnClickListener { d.dismiss() }
        d.show()
        dialog = d
        // saveThisShow sets the flag, so the exposure is uploaded at most once for this bean.
        if (!bean.isHasShow) {
            bean.saveThisShow()
            actionPresenter.immediatelyUpload(AdExposureCtr(bean.ctrContentList))
        }
    }

    fun onDestroy() {
        // After disposing, no later onNext or finish runs; requesting stays as it was, so
        // showDialog answers onNotReady if the request had not ended.
        subscription?.dispose()
        subscription = null
        readyCallback = null
        dialog?.dismiss()
        dialog = null
    }
}
