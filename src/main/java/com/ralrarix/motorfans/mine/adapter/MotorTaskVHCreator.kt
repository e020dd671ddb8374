/*
 * Builds the data-bound view holder for an energy task row. createViewHolder inflates the layout
 * and creates an anonymous holder. On each setData the holder binds the MotorTaskVO2 and fills the
 * count and progress bar. The task status then picks one of three styles and click behaviours: go
 * tracks the click and asks the interact to run the mission, claim installs an
 * OnEarnClickListener, and done is greyed out and marked not clickable.
 */
package com.ralrarix.motorfans.mine.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMotorTaskBinding
import com.ralrarix.motorfans.modules.log.MotorLogManager
import osp.leobert.android.pandora.rv.ViewHolderCreator

class MotorTaskVHCreator(private val itemInteract: MotorTaskItemInteract?)
    : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MotorTaskVO2, AppVhMotorTaskBinding> {
        val b = DataBindingUtil.inflate<AppVhMotorTaskBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_motor_task,
                parent,
                false);

        val holder = object : DataBindingViewHolder<MotorTaskVO2, AppVhMotorTaskBinding>(b) {

            // Holds the last bound item, which the go click handler reads when it fires.
            var mData: MotorTaskVO2? = null

            // Colors are resolved once per holder and reused on every bind.
            private val disableGradientStart = ContextCompat.getColor(context, R.color.colorEnergyTaskOverGradientStart)
            private val disableGradientEnd = ContextCompat.getColor(context, R.color.colorEnergyTaskOverGradientStart)

            private val doGradientStart = ContextCompat.getColor(context, R.color.colorAppBrand)
            private val doGradientEnd = ContextCompat.getColor(context, R.color.colorAppBrand)

            // Style for status 0: the action button gets the gradient background, and the
            // doGradient colors drive the progress bar.
            fun setDoStyle() {
                b.viewLine.setBackgroundResource(R.drawable.shape_ff8400_radius_45)
                b.ivScore.setImageResource(R.drawable.icon_nengliang)
                b.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvScore.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvPlus.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.colorTextThird))
                b.tvCount.setTextColor(ContextCompat.getColor(context, R.color.colorTextThird))
                b.tvAction.setTextColor(ContextCompat.getColor(context, R.color.cffffff))
                b.tvAction.setBackgroundResource(R.drawable.shape_btn_blue_gradient_radius_90)
                b.viewProgress.gradientStartColor = doGradientStart
                b.viewProgress.gradientEndColor = doGradientEnd
                b.viewProgress.resetGradient()
            }

            // Style for status 1: the row colors and gradient are the same as status 0, but the
            // action button uses a different background and primary-colored text.
            fun setCanStyle() {
                b.viewLine.setBackgroundResource(R.drawable.shape_ff8400_radius_45)
                b.ivScore.setImageResource(R.drawable.icon_nengliang)
                b.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvScore.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvPlus.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.colorTextThird))
                b.tvCount.setTextColor(ContextCompat.getColor(context, R.color.colorTextThird))
                b.tvAction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                b.tvAction.setBackgroundResource(R.drawable.bg_333_react_radius_max)
                b.viewProgress.gradientStartColor = doGradientStart
                b.viewProgress.gradientEndColor = doGradientEnd
                b.viewProgress.resetGradient()
            }

            // Style for status 2: muted text colors, a grey action background and the disabled
            // gradient. The action is also marked not clickable.
            fun setDateDisable() {
                b.viewLine.setBackgroundResource(R.drawable.shape_ff8400_radius_45)
                b.ivScore.setImageResource(R.drawable.icon_nengliang)
                b.tvTaskName.setTextColor(ContextCompat.getColor(context, R.color.th6))
                b.tvScore.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvPlus.setTextColor(ContextCompat.getColor(context, R.color.colorTextFirst))
                b.tvAction.setTextColor(ContextCompat.getColor(context, R.color.th9))
                b.tvProgress.setTextColor(ContextCompat.getColor(context, R.color.th6))
                b.tvCount.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
                b.tvAction.setBackgroundResource(R.drawable.bg_ccc_reactangle_max)
                b.tvAction.isClickable = false
                b.viewProgress.gradientStartColor = disableGradientStart
                b.viewProgress.gradientEndColor = disableGradientEnd
                b.viewProgress.resetGradient()
            }

            override fun setData(item: MotorTaskVO2?) {
                super.setData(item)
                this.mData = item

                b.setVo(item)
                // Shows finished over required; for example, 2 finished of 5 required gives 2/5.
                b.tvCount.text = "${item?.getFinished()}/${item?.getRequired()}"
                b.viewScore.tag = item?.getTaskId()
                // Statuses other than 0, 1 and 2, or a null item, match no branch, so the label,
                // style and click listener keep whatever an earlier bind set.
                when (item?.getStatus()) {
                    0 -> {
                        b.tvAction.setText(R.string.mf_energy_mission_go)
                        setDoStyle()
                        b.tvAction.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                // Category 1 is logged with the new-user task tag, and any other
                                // category, including null, with the daily task tag. The task name
                                // falls back to an empty string.
                                MotorLogManager.track("A_50127001327",
                                    Pair.create("tag", if (mData?.getCategory() ?: 0 == 1) "新手任务" else "日常任务"),
                                    Pair.create("type", mData?.getTaskName() ?: ""))
                                // item is non-null here because its status matched 0.
                                itemInteract?.doMissionAction(item!!.getType())
                            }

                        })
                    }
                    1 -> {
                        b.tvAction.setText(R.string.mf_energy_mission_complete)
                        setCanStyle()
                        mData?.apply {
                            // The earn listener gets this item, the score view and the presenter
                            // read back from the binding's itemInteract variable.
                            b.tvAction.setOnClickListener(OnEarnClickListener(this, b.viewScore, b.itemInteract?.presenter()))
                        }
                    }
                    2 -> {
                        b.tvAction.setText(R.string.mf_energy_mission_got)
                        setDateDisable()
                    }
                }
                // The progress bar max is the required count and its progress is the finished
                // count; then the gradient is reset and the view redrawn. A null item leaves the
                // bar untouched.
                item?.apply {
                    b.viewProgress.max = this.getRequired()
                    b.viewProgress.progress = this.getFinished()
                    b.viewProgress.resetGradient()
                    b.viewProgress.invalidate()
                }
            }
        }

        // The layout receives the holder and the interact as binding variables. They are set once
        // per created holder, not on each bind.
        b.vh = holder
        b.itemInteract = itemInteract
        return holder
    }

}
