package com.ralrarix.motorfans.edit

import com.ralrarix.motorfans.draft.DraftEntity

/** The user's answer when a moment draft is waiting: go on with it, or start a new moment. */
interface PublishDecideCallback {
    fun onUseDraft(entity: DraftEntity)

    fun onUseNew()
}
