package com.ralrarix.motorfans.edit

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.draft.DraftUtil

/**
 * Before a new moment is started: when the user has an unpublished moment draft (type 8), asks
 * whether to go on with the newest one; otherwise starts a new moment at once.
 */
object PublishStarter {

    fun checkAndPublishMotion(activity: Activity, callback: PublishDecideCallback) {
        val draft = DraftUtil.loadDrafts().filter { it.type == 8 }.maxByOrNull { it.time }
        if (draft == null) {
            callback.onUseNew()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.community_use_draft)
            .setNegativeButton("新建") { _, _ -> callback.onUseNew() }
            .setPositiveButton("继续编辑") { _, _ -> callback.onUseDraft(draft) }
            .show()
    }
}
