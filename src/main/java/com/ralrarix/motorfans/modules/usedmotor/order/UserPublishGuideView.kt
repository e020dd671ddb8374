/*
 * Guide overlay for the seller's publish page. display() makes it visible, then hides it at once
 * if the caller says the guide was already completed. Otherwise it shows the guide image and
 * records the guide as learned. A tap anywhere on the overlay or a Back key press hides it and
 * then calls onCompleteListener.
 */
package com.ralrarix.motorfans.modules.usedmotor.order

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao

class UserPublishGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    val imgView: ImageView
    var currentState = STATE_STEP_1
    var boolean = false
    var steps = 0
    var onCompleteListener: (() -> Unit)? = null

    /** onCompleteListener as the older seller's page (UserMotorPublishActivity) sets it. */
    @JvmName("setOnCompleteListenerFun")
    fun setOnCompleteListener(listener: () -> Unit) {
        onCompleteListener = listener
    }

    private fun onImageClick(view: ImageView) {
        finishGuide(imgView)
    }

    /**
     * Hides the overlay before invoking the listener, so the callback runs with the overlay
     * already gone.
     */
    private fun finishGuide(view: ImageView) {
        dismiss()
        onCompleteListener?.invoke()
    }


    /**
     * currentState only ever holds STATE_STEP_1, so the when has a single branch.
     */
    private fun updateState() {
        if (boolean) {
            dismiss()
            return
        }
        when (currentState) {
            STATE_STEP_1 -> {
                applyGuideImage(imgView)
            }
        }
    }

    /**
     * Pulls the image up by 25dp, converted to pixels, through a negative top margin. The key
     * fun_use_motor_publish_1 is marked as learned in FunctionLearnedDao when the image is shown,
     * not when the user dismisses it.
     */
    private fun applyGuideImage(view: ImageView) {
        val layoutParams = view.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = -Utility.dip2px(25f)
        }
        view.setImageResource(R.drawable.suaxing_guide)
        currentState = STATE_STEP_1
        FunctionLearnedDao.learn("fun_use_motor_publish_1")
    }

    fun display(steps: Int, completed: Boolean) {
        this.steps = steps
        visibility = View.VISIBLE
        this.boolean = completed
        updateState()
    }

    fun dismiss() {
        visibility = View.GONE
    }

    /**
     * Back dismisses the guide, but the event is still passed to super, so it is not consumed
     * here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            finishGuide(imgView)
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        //状态：步骤1
        const val STATE_STEP_1 = 0
    }

    init {
        // attachToRoot is true, so the layout is added under this FrameLayout and img is found
        // inside it; the click listener covers the whole overlay, not just the image.
        val root = LayoutInflater.from(context).inflate(R.layout.app_user_publish_guide, this, true)
        imgView = root.findViewById(R.id.img)
        setOnClickListener {
            onImageClick(imgView)
        }
    }
}
