/*
 * Presenter that uploads local images behind a progress dialog, lets the user pick a past date
 * into a TextView and submits collected form fields through UsedMotorApi. ImagestringList gathers
 * non-empty image paths, opens the dialog and calls uploadPic. PictureUploadHandler callbacks then
 * update progress, report failure or hand the uploaded URLs back through view.ImageList. setFilter
 * fills filterMap, which userpublish sends as it stands, so every field must be set before
 * publishing. onDestroy releases the dialog and handler.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish.present

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.dialog.LoadingProgressDialog2
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.CommonUtil
import com.zenderen.android.util.OrangeToast
import com.zenderen.android.util.TimeUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.ralrarix.motorfans.util.PictureContains30HandlerListener
import com.ralrarix.motorfans.util.PictureUploadHandler

import java.util.Calendar

class UserMotorOwnerInforPresent(view: UserMotOwnerInforContact.View) : BasePresenter<UserMotOwnerInforContact.View>(view), UserMotOwnerInforContact.Present {

    /**
     * At most one handler is held at a time, since uploadPic destroys any earlier handler before
     * replacing it.
     */
    private var pictureUploadHandler: PictureUploadHandler? = null
    /**
     * Null while no dialog is shown, and updateUploadProgress then does nothing.
     */
    private var progressDialog: LoadingProgressDialog2? = null
    /**
     * Replaced as a whole by each uploadSuccess30 callback.
     */
    private var img300Cache: HashMap<String, String>? = null

    /**
     * put overwrites duplicate keys, so the last setFilter call for a key wins.
     */
    private val filterMap = HashMap<String, String>()

    /**
     * Reused across calls and cleared at the start of each ImagestringList.
     */
    var thumbImgList: ArrayList<String> = ArrayList()
    //显示上传进度
    private fun showUploadDialog() {
        // Dismissing first keeps an earlier dialog from staying on screen once its reference is
        // lost.
        dismissCommitProgressDialog()

        progressDialog = LoadingProgressDialog2(view.getAttachActivity())

        progressDialog?.setContent("正在上传...")
    }

    /**
     * With the default maxValue of 100, a progress of 40 fills the bar to 40 of 100.
     */
    private fun updateUploadProgress(progress: Long, maxValue: Long = 100) {
        progressDialog?.apply {
            progressBar?.apply {
                setProgress(progress)
                setMaxValue(maxValue)
            }
        }
    }

    /**
     * For beans whose img values are "a", "" and "b", only [a, b] are queued for upload.
     */
    fun ImagestringList(imagelist: ArrayList<ContentBean>) {

        if (thumbImgList.size != 0) {
            thumbImgList.clear()
        }
        val len = imagelist.size
        // With an empty list the range is 0..-1, so the body never runs.
        for (i in 0..(len - 1)) {
            val bean = imagelist[i]
            if (!TextUtils.isEmpty(bean.img)) {
                thumbImgList.add(bean.img)
            }
        }
        showUploadDialog();
        // Upload starts only if at least one path survived the empty-img filter.
        if(!thumbImgList.isEmpty()){
            uploadPic(thumbImgList)
        }
    }
    //销毁上传进度
    fun dismissCommitProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroy() {
        dismissCommitProgressDialog()

        pictureUploadHandler?.onDestroy()

        super.onDestroy()
    }
    /*选时间*/
    override fun pickDate(tv: TextView) {
        CommonUtil.hideInputMethod(view.getAttachActivity())
        // Calendar months are zero-based, so month 0 is January and the lower bound is the first
        // day of 1900.
        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)
        val pvTime =
            TimePickerBuilder(view.getAttachedContext(), OnTimeSelectListener { date, v ->
                tv.text = TimeUtil.formatDate(date, "yyyy年M月d日")
            tv.setTextColor(
                ContextCompat.getColor(
                    view.getAttachedContext(),
                    R.color.th1
                )
            )
            })
                .setType(booleanArrayOf(true,true,true, false, false, false))
                .isDialog(true)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .setSubmitColor(ContextCompat.getColor(view.getAttachActivity()!!, R.color.colorAppBrand))
                .setCancelColor(ContextCompat.getColor(view.getAttachActivity()!!, R.color.colorAppBrand))
                .build()

        // If getDialog returns null, the layout tweaks are skipped and the picker shows as built.
        pvTime.getDialog()?.apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            // The container spans the full width, sits at the bottom and has no side margins.
            pvTime.getDialogContainerLayout().layoutParams = params
            window?.apply {
                setWindowAnimations(R.style.picker_view_slide_anim) //修改动画
                setGravity(Gravity.BOTTOM)  //改成Bottom,底部显示
                setDimAmount(0.1f) //设置背景灰度
            }
        }
        pvTime.show()
    }
    fun setFilter(key: String, filter: String) {
        filterMap.put(key, filter)
    }
    fun uploadPic(picList: ArrayList<String>) {
        // Releases the previous upload's handler before a new one takes its place.
        pictureUploadHandler?.onDestroy()
        pictureUploadHandler = PictureUploadHandler(picList, object : PictureContains30HandlerListener {
            override fun uploadFailed(picList: ArrayList<String>, errMsg: String) {

                dismissCommitProgressDialog()
                // Clearing the field means a later onDestroy finds nothing left to release.
                pictureUploadHandler?.onDestroy()
                pictureUploadHandler = null

                OrangeToast.showToast(errMsg)
            }

            override fun uploadProgress(progress: Int) {
                updateUploadProgress(progress.toLong())
            }

            override fun uploadSuccess(picList: java.util.ArrayList<String>) {
                val imageBeanList = ArrayList<ContentBean>()
                // Each returned URL becomes an image bean, in the same order.
                picList.forEach {
                    val imageBean = ContentBean.createImageBean(it)
                    imageBeanList.add(imageBean)
                }

                view.ImageList(imageBeanList)
            }

            override fun uploadSuccess30(picList: HashMap<String, String>) {
                // The qualified this is needed because a plain this here would be the listener
                // object.
                this@UserMotorOwnerInforPresent.img300Cache = picList
            }
        }, "essay_detail")
        pictureUploadHandler?.startUpload()
    }
    override fun userpublish() {
        // A local class so its callbacks can reach the presenter's view.
        class PublishSubscriber: CommonRetrofitSubscriber<Int>() {
            override fun needInterceptFailureMsg(code: Int): Boolean {
                return true
            }

            override fun onFailure(e: RetrofitException?) {
                super.onFailure(e)
                // Only failure code 32 shows its message as a centered toast. The loading dialog
                // is dismissed for every failure.
                if(e!=null && e.code == 32){
                    CenterToast.showToast(e.msg)
                }
                if(null!=view){
                    view?.dismissLoadingDialog()
                }
            }

            override fun onStart() {
                super.onStart()
                view?.apply {
                    // The loading dialog appears when the subscription starts, before the response
                    // arrives.
                    showLoadingDialog()
                }
            }

            override fun onSuccess(t: Int?) {
                super.onSuccess(t)
                // Both branches do the same thing: dismiss loading, show a toast, notify the view.
                if(t==null){
                    if(null!=view){
                        view?.dismissLoadingDialog()
                        CenterToast.showToast("发布成功")
                        view.onSuccess()
                    }
                }else{
                    if(null!=view){
                        view?.dismissLoadingDialog()
                        CenterToast.showToast("发布成功")
                        view.onSuccess()
                    }
                }
            }
        }
        // Sends filterMap on the IO scheduler and registers the returned subscriber through
        // addDisposable.
        UsedMotorApi.Factory.getApi().submitOwner(filterMap).compose(RxSchedulers.applyFlowableIo()).subscribeWith(PublishSubscriber()).run(::addDisposable)
    }


}
