/*
 * Reuses the shared used-motor row creator, adapting its tap callback so the search page receives
 * its own item type.
 */
package com.ralrarix.motorfans.modules.usedmotor.search.widget

import android.view.ViewGroup
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorItemInteract
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVHCreator
import com.ralrarix.motorfans.modules.secondhand.SecondHandMotorVO2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/** The search's used-motor row: the common used-motor row, its tap handed on as the search's item. */
class UserSecondSeachItemVHCreator(itemInteract: UserSecondSeachItemItemInteract) : ViewHolderCreator() {

    private val row = SecondHandMotorVHCreator(object : SecondHandMotorItemInteract {
        // The safe cast ignores rows bound with another SecondHandMotorVO2 type, so only search
        // items reach the interact. The position is not passed on.
        override fun navigate2SecondHandMotor(pos: Int, vo: SecondHandMotorVO2) {
            (vo as? UserSecondSeachItemVO2)?.let { itemInteract.onSecondItemClick(it) }
        }
    })

    /**
     * Delegating means the search rows look and behave like the common used-motor row.
     */
    override fun createViewHolder(parent: ViewGroup) = row.createViewHolder(parent)
}
