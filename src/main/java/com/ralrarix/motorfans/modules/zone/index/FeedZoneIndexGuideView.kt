/*
 * Shows a full-screen overlay that walks the user through up to two guide steps. display() copies
 * the step list, stores the pixel bounds, makes the view visible and shows the first step. Each
 * tap or back-key press pops the next step id from the front of the list and resizes the two
 * panels and the image for that step. When the list is empty, the view hides itself and calls
 * onCompleteListener. steps is lateinit, so display() must run before any tap or back press
 * reaches showNextStep().
 */
package com.ralrarix.motorfans.modules.zone.index

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.modules.global.binding.setSimpleColoredShapeBackground
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao
import com.ralrarix.motorfans.modules.home.HomeMessageManager

/**
 * 车圈Tab的引导提示（UI分步提示）
 */
class FeedZoneIndexGuideView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imgView1: ImageView
    val imgView2: ImageView
    val ll1: ViewGroup
    val ll2: ViewGroup
    val llContainer: ViewGroup
    /**
     * This is a queue of step ids consumed from the front. An id that matches neither constant is
     * removed but changes nothing on screen.
     */
    private lateinit var steps: MutableList<Int>
    var currentState: Int = STATE_STEP_1


    /**
     * These are pixel bounds passed to display(). They are stored before the first step is shown,
     * because the step methods read them.
     */
    private var step1Top: Int = 0
    private var step1Bottom: Int = 0
    private var step2Top: Int = 0
    private var step2Bottom: Int = 0


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.app_zone_index_guide, this, true)
        imgView1 = view.findViewById<ImageView>(R.id.img1)
        imgView2 = view.findViewById<ImageView>(R.id.img2)
        ll1 = view.findViewById<RelativeLayout>(R.id.ll_step1)
        ll2 = view.findViewById<LinearLayout>(R.id.ll_step2)
        llContainer = view.findViewById<LinearLayout>(R.id.ll_container)

        setOnClickListener { onTap() }
    }


    private fun onTap() {
        showNextStep()
    }

    private fun showNextStep() {
        // The overlay is hidden before the listener runs, so the listener sees it as GONE.
        if (steps.isEmpty()) {
            dismiss()
            onCompleteListener?.invoke();
        } else {
            currentState = steps.removeAt(0)
            when (currentState) {
                STATE_STEP_1 -> {
                    showStep1()
                }
                STATE_STEP_2 -> {
                    showStep2()
                }
            }
        }
    }

    private fun showStep1() {

        setSimpleColoredShapeBackground(llContainer, R.color.transparent, null)
        // The height is step1Top plus 90dp; for example, 200 + 180 = 380 px at density 2.
        ll1.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, step1Top + dpToPx(90f));
        ll1.setBackgroundResource(R.drawable.app_zone_index_guide_step1_1)


        ll2.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // The margin is the step 1 height plus 3dp; for example, (300 - 200) + 6 = 106 px at
            // density 2.
            setMargins(0, (step1Bottom - step1Top) + dpToPx(3f), 0, 0)
        }
        ll2.setBackgroundResource(R.drawable.app_zone_index_guide_step1_2)

        imgView1.gone()
        imgView2.visible()
        imgView2.setImageResource(R.drawable.app_zone_index_guide_step1_3)
        currentState = STATE_STEP_1
        FunctionLearnedDao.learn("fun_feed_zone_guide_1")
    }

    private fun dpToPx(dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 90dp at density 2.75 gives 247.5 + 0.5, which is 248.
        return (dpValue * density + 0.5f).toInt()
    }

    private fun showStep2() {
        setSimpleColoredShapeBackground(llContainer, R.color.transparent, null)
        // Each dp term is rounded separately; for example, at density 2 this gives 300 + 180 + 140
        // + 10 = 630 px for step1Bottom 300.
        ll1.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, step1Bottom + dpToPx(90f) + dpToPx(70f) + dpToPx(5f));
        ll1.setBackgroundResource(R.drawable.app_zone_index_guide_step2_1)

        ll2.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            setMargins(0, dpToPx(70f), 0, 0)
        }
        ll2.setBackgroundResource(R.drawable.app_zone_index_guide_step2_2)

        imgView2.gone()
        imgView1.visible()
        imgView1.setImageResource(R.drawable.app_zone_index_guide_step2_3)
        currentState = STATE_STEP_2
        FunctionLearnedDao.learn("fun_feed_zone_guide_2")

        HomeMessageManager.getInstance().hasLearnUseMotor()
    }


    fun display(steps: List<Int>,
                step1Top: Int, step1Bottom: Int,
                step2Top: Int, step2Bottom: Int) {
        if (steps.isEmpty()) {
            return
        }
        // The list is copied so that removeAt never alters the caller's list and read-only lists
        // still work.
        this.steps = ArrayList(steps);
        visibility = View.VISIBLE
        this.step1Top = step1Top
        this.step1Bottom = step1Bottom
        this.step2Top = step2Top
        this.step2Bottom = step2Bottom
        showNextStep()
    }



    fun dismiss() {
        visibility = View.GONE
    }

    /**
     * Back-down is treated as a tap, but the event still goes to the superclass, whose result is
     * returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event != null
                && event.action == KeyEvent.ACTION_DOWN) {
            onTap()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This is called only after the last step has been consumed and the overlay dismissed.
     */
    var onCompleteListener:(()->Unit)? = null

    companion object {
         const val STATE_STEP_1 = 0;
         const val STATE_STEP_2 = 1;
    }

}
