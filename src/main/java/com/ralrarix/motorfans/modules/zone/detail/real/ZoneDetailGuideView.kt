/*
 * Full-screen guide overlay that walks the user through a queue of step images. display copies the
 * requested step list, shows the view and pops the first step. Each tap or back key then pops the
 * next one. Each shown step swaps the image and records a learned flag through FunctionLearnedDao.
 * Once the queue is empty, the view hides itself and calls onCompleteListener. display must run
 * before the first tap or back key, because steps is only assigned there.
 */
package com.ralrarix.motorfans.modules.zone.detail.real

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.home.HomeMessageManager

class ZoneDetailGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val imgView: ImageView
    val llContainer: ViewGroup
    var currentState: Int = STATE_STEP_1
    /**
     * Pending step constants, consumed from the front. This is a private copy, so removing entries
     * never touches the caller's list.
     */
    private lateinit var steps: MutableList<Int>
    var onCompleteListener: (() -> Unit)? = null

    companion object {
        const val STATE_STEP_1 = 0
        const val STATE_STEP_2 = 1
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.app_zone_detail_guide, this, true)
            .let {
                imgView = it.findViewById(R.id.img)
                llContainer = it.findViewById<RelativeLayout>(R.id.ll_container)
            }
        setOnClickListener {
            onGuideClicked(imgView)
        }
    }

    private fun onGuideClicked(imgView: ImageView) {
        showNextStep()
    }

    /**
     * Example: after display(listOf(STATE_STEP_1, STATE_STEP_2)), step 1 shows at once and the
     * first tap shows step 2. The second tap finds the queue empty, so it hides the view and then
     * fires the listener. A value that matches neither constant is still removed and stored in
     * currentState, but shows nothing.
     */
    private fun showNextStep() {
        if (steps.isEmpty()) {
            dismiss()
            onCompleteListener?.invoke()
            return
        }
        val step = steps.removeAt(0)
        currentState = step
        when (step) {
            STATE_STEP_1 -> showStep1(imgView)
            STATE_STEP_2 -> showStep2(imgView)
        }
    }

    private fun showStep1(imgView: ImageView) {
        imgView.setImageResource(R.drawable.app_zone_detail_guide_1)
        currentState = STATE_STEP_1
        FunctionLearnedDao.learn("fun_zone_detail_guide_1")
    }

    private fun showStep2(imgView: ImageView) {
        imgView.setImageResource(R.drawable.app_zone_detail_guide_2)
        currentState = STATE_STEP_2
        FunctionLearnedDao.learn("fun_zone_detail_guide_2")
        HomeMessageManager.getInstance().hasLearnUseMotor()
    }

    /**
     * An empty list returns early, so the view stays as it was and the completion listener never
     * fires.
     */
    fun display(steps: List<Int>) {
        if (steps.isEmpty()) return
        this.steps = ArrayList(steps)
        this.visibility = View.VISIBLE
        showNextStep()
    }

    fun dismiss() {
        this.visibility = View.GONE
    }

    /**
     * Only a back key-down event advances the guide as a tap would. The event is still passed to
     * super, so default back handling keeps running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            onGuideClicked(imgView)
        }
        return super.onKeyDown(keyCode, event)
    }
}
