/*
 * Handles a tap on a task's reward button. It logs a tracking event, disables the tapped view and
 * posts an earn request for the task. On success it sets the task status to 2, may play a scale
 * pulse on the score view, and then asks the presenter to add the earned energy and move the task
 * to the end of its group. The score view's tag is read once at construction and compared again
 * when the response arrives. On failure the tapped view becomes clickable again.
 */
package com.ralrarix.motorfans.mine.adapter

import android.util.Pair
import android.view.View
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.api.coins.CoinApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.mine.mvp.EnergySignContract
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager

class OnEarnClickListener(private val energy: MotorTaskVO2,
                          private val viewScore: View,
                          private val mPresent: EnergySignContract.Presenter?) : View.OnClickListener {

    /**
     * Kotlin's Any?.toString() turns a null tag into the string "null", so a view with a null tag
     * never matches in the later comparison and takes the no-animation branch.
     */
    private val viewTag = viewScore.tag.toString()


    override fun onClick(v: View) {

        // 埋点，点击领取任务量
        MotorLogManager.track("A_50127001328",
                Pair.create("tag", if (energy.getCategory() == 1) "新手任务" else "日常任务"), Pair.create("type", energy.getTaskName()),
                Pair.create("value", energy.getEarn()))

        // Blocks a second request while this one is in flight. Only the failure path restores
        // clickability, so after a success the view stays unclickable.
        v.isClickable = false
        CoinApi.Factory.getApi().postEarnEnergy(IUserInfoHolder.userInfo.uid.toString(), energy.getTaskId())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(object : CommonRetrofitSubscriber<Void?>() {
                    override fun onSuccess(data: Void?) {
                        energy.setStatus(2)
                        // the score view may have been recycled for another task; only animate if it still shows this one
                        if (viewTag == viewScore.tag) {
                            // The view scales up to 1.2 over 200 ms and then back to 1.0 over 200
                            // ms. finishEarn2 runs only after both steps, so the presenter update
                            // comes about 400 ms after the response.
                            viewScore.animate().scaleX(1.2f).scaleY(1.2f)
                                    .withEndAction {
                                        viewScore.animate().scaleX(1.0f).scaleY(1.0f)
                                                .withEndAction { finishEarn2(energy) }.duration = 200
                                    }.duration = 200
                        } else {
                            finishEarn2(energy)
                        }

                    }

                    override fun onFailure(e: RetrofitException) {
                        super.onFailure(e)
                        v.isClickable = true
                    }
                })
    }

    private fun finishEarn2(vo: MotorTaskVO2) {
        mPresent?.apply {
            // A non-integer earn value such as "5.5" or "" adds 0 instead of throwing. When
            // mPresent is null, neither the energy nor the task order changes.
            this.addEnergyByMissionGet(vo.getEarn().toIntOrNull() ?: 0)
            this.moveTask2GroupEnd(vo)
        }
    }

    fun getMPresent(): EnergySignContract.Presenter? {
        return mPresent
    }

}
