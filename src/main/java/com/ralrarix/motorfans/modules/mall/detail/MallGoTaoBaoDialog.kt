/*
 * Shows a full-width modal dialog, placed at the start and centered vertically, that cannot be
 * cancelled by back press or outside touch. When info is present, it loads the current user's
 * avatar, and every show starts two animations on bar images. The window setup runs in init, right
 * after the binding's root becomes the content view, before onCreate.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.DialogMallGoTaobaoBinding
import com.ralrarix.motorfans.modules.account.IUserInfoHolder

import ext.loadImg

class MallGoTaoBaoDialog (context: Context,val info: MallGoTaoBaoInfoEntity?) : Dialog(context, R.style.Dialog) {
    private val binding = DataBindingUtil.inflate<DialogMallGoTaobaoBinding>(LayoutInflater.from(context), R.layout.dialog_mall_go_taobao, null, false)
    init {
        setContentView(this.binding.root)
        val window = window
        if (window != null) {
            val attributes = window.attributes
            window.setWindowAnimations(R.style.centerDialogWindowAnim)
            window.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.alpha = 1f
            window.attributes = attributes
            // These flags are set only when a window exists, and then only an explicit dismiss
            // call closes the dialog.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // info is only null-checked here, and its amounts are not bound. The avatar comes from the
        // shared user holder.
        if (info != null) {
            binding.vUserIcon.loadImg(IUserInfoHolder.userInfo.avatar)
        }
    }

    override fun show() {
        super.show()
        try {
            // animation1 drives vBarIV2 and animation2 drives vBarIV1. Both restart on every show,
            // and any load failure is ignored.
            val animation1 = AnimationUtils.loadAnimation(context, R.anim.anim_bar_first)
            val animation2 = AnimationUtils.loadAnimation(context, R.anim.anim_bar_second)
            binding.vBarIV2.startAnimation(animation1)
            binding.vBarIV1.startAnimation(animation2)
        } catch (e: java.lang.Exception) {
        }
    }
}
