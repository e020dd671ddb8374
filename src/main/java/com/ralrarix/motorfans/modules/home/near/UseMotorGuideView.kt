/*
 * An overlay that steps the user through a queue of guide images. display copies the requested
 * step codes, makes the view visible and shows the first one. Each tap on the view, and each
 * back-key press, takes the next code and changes the image and its top margin. When the queue is
 * empty the view hides itself and calls onCompleteListener. Each step shown records a learned flag
 * through FunctionLearnedDao, and step two also notifies HomeMessageManager.
 */
package com.ralrarix.motorfans.modules.home.near

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.home.HomeMessageManager

class UseMotorGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    companion object {
        const val STATE_STEP_1 = 0
        const val STATE_STEP_2 = 1
    }

    /**
     * Code of the step shown most recently; before any display it reads STATE_STEP_1.
     */
    var currentState: Int = STATE_STEP_1

    /**
     * Step codes still to show, in order; display fills it with its own copy, so removing steps
     * never changes the caller's list.
     */
    private lateinit var steps: MutableList<Int>

    val imgView: ImageView

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.app_use_motor_guide, this, true)
        imgView = rootView.findViewById(R.id.img)
        setOnClickListener { onGuideClicked(imgView) }
    }

    var onCompleteListener: (() -> Unit)? = null

    private fun onGuideClicked(view: ImageView) {
        showNextStep()
    }

    private fun showNextStep() {
        // An empty queue means the last step was already shown, so the view hides before the
        // listener runs.
        if (steps.isEmpty()) {
            dismiss()
            onCompleteListener?.invoke()
            return
        }
        // Steps are taken front to back, so display(listOf(STATE_STEP_2)) shows only the second
        // image and the next tap completes the guide.
        val first = steps.removeAt(0)
        currentState = first
        when (first) {
            STATE_STEP_1 -> {
                showStepOne(imgView)
            }
            STATE_STEP_2 -> {
                showStepTwo(imgView)
            }
        }
    }

    private fun showStepOne(view: ImageView) {
        val layoutParams = view.layoutParams
        if (layoutParams is MarginLayoutParams) {
            // The same ImageView is reused and step two moves it down, so this step resets the
            // margin.
            layoutParams.topMargin = 0
        }
        view.setImageResource(R.drawable.guide_service)
        currentState = STATE_STEP_1
        FunctionLearnedDao.learn("fun_use_motor_v302_1")
    }

    private fun showStepTwo(view: ImageView) {
        val layoutParams = view.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = Utility.dip2px(50f)
        }
        view.setImageResource(R.drawable.guide_gongju)
        currentState = STATE_STEP_2
        FunctionLearnedDao.learn("fun_use_motor_v302_2")
        HomeMessageManager.getInstance().hasLearnUseMotor()
    }

    fun display(steps: List<Int>) {
        // An empty list shows nothing and never fires onCompleteListener.
        if (steps.isEmpty()) {

            return
        }
        this.steps = ArrayList(steps)
        visibility = VISIBLE
        showNextStep()
    }

    fun dismiss() {
        visibility = GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back acts like a tap only on key down; the event still goes to the superclass, and its
        // result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event?.let {
                if (it.action == KeyEvent.ACTION_DOWN) {
                    onGuideClicked(imgView)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
