/*
 * Callbacks a task row uses to start a mission and reach the presenter.
 */
package com.ralrarix.motorfans.mine.adapter

import com.ralrarix.motorfans.mine.mvp.EnergySignContract

interface MotorTaskItemInteract {

    fun doMissionAction(type: String?)

    fun presenter(): EnergySignContract.Presenter?

}
