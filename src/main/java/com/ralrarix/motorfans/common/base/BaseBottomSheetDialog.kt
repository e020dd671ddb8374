package com.ralrarix.motorfans.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose content is a data-binding layout: the layout is inflated when the sheet is
 * first created (so subclasses may set their own fields in their constructors first), then
 * [initView] and [initListener] run. [setDialogHeight] (px) fixes the sheet's height; 0 or less
 * leaves it wrapping its content.
 */
abstract class BaseBottomSheetDialog<B : ViewDataBinding> @JvmOverloads constructor(context: Context, themeId: Int = 0) :
    BottomSheetDialog(context, themeId) {

    protected lateinit var binding: B

    abstract fun setContentViewId(): Int

    open fun setDialogHeight(): Int = 0

    abstract fun initView()

    abstract fun initListener()

    /** Whether dragging the sheet down hides it. */
    fun setHideAble(hideAble: Boolean) {
        behavior.isHideable = hideAble
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), setContentViewId(), null, false)
        val height = setDialogHeight()
        if (height > 0) {
            setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            setContentView(binding.root)
        }
        initView()
        initListener()
    }
}
