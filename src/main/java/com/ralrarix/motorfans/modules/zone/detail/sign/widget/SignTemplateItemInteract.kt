package com.ralrarix.motorfans.modules.zone.detail.sign.widget

/** The add button of a recommended target. */
interface SignTemplateItemInteract {
    fun onAddTask(task: SignTemplateVO2)
}
