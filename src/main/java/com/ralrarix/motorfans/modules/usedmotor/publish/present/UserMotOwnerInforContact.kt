/*
 * Pairs a view contract with a presenter contract: the view supplies its host activity, receives
 * uploaded images as ContentBean lists, forwards activity results and learns of publish success,
 * while the presenter offers date picking and publishing.
 */
package com.ralrarix.motorfans.modules.usedmotor.publish.present

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.detail.bean.ContentBean
import com.ralrarix.motorfans.modules.global.SingleMainListView

interface UserMotOwnerInforContact {
    abstract interface View : ICommonView, SingleMainListView {
        fun getAttachActivity(): Activity?
        fun ImageList(imagelist: ArrayList<ContentBean>)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
        fun onSuccess()
    }

    abstract interface Present : IBasePresenter<View> {
        fun pickDate(tv: TextView)
        fun userpublish()
    }
}
