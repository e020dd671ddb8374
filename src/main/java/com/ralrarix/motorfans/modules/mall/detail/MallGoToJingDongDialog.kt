/*
 * Shows a full-width, non-cancelable loading dialog with JD branding, the user's avatar and two
 * animated bars. The binding is built at construction, the window is configured in init, the
 * avatar loads in onCreate and the bars animate on each show.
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
import com.zenderen.android.log.L
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.DialogMallGoTaobaoBinding
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import ext.loadImg

/**
 * Non-cancelable loading dialog shown while jumping to JD.
 */
class MallGoToJingDongDialog(context: Context) : Dialog(context, R.style.Dialog) {

    /**
     * Declared above the init block, so it is inflated before init calls setContentView and sets
     * its views.
     */
    val binding: DialogMallGoTaobaoBinding = DataBindingUtil.inflate( LayoutInflater.from(context),  R.layout.dialog_mall_go_taobao, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vUserIcon.loadImg( IUserInfoHolder.userInfo.avatar)
    }

    init {
        setContentView(binding.root)
        binding.jumpIcon.setImageResource(R.drawable.hm_halo_mall_jump_jd_icon)
        binding.jumpText.text = "正在前往京东…"
        val window = window
        if (window != null) {
            val attributes = window.attributes
            window.setWindowAnimations(R.style.centerDialogWindowAnim)
            window.setGravity( Gravity.START or Gravity.CENTER_VERTICAL)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.alpha = 1.0f
            window.attributes = attributes

            // Neither the back key nor an outside tap closes it, so only dismiss() does; both
            // settings are skipped if there is no window.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }


    override fun show() {
        super.show()
        try {
            // The two animations are swapped across the bars: vBarIV2 gets the first and vBarIV1
            // the second; load failures are only logged.
            val AnimFirst = AnimationUtils.loadAnimation(context, R.anim.anim_bar_first)
            val AnimTwo = AnimationUtils.loadAnimation(context, R.anim.anim_bar_second)
            binding.vBarIV2.startAnimation(AnimFirst)
            binding.vBarIV1.startAnimation(AnimTwo)
        }catch (e:Exception){
            L.e(e)
        }
    }
}
