/*
 * Click callbacks for an admire row's send-gift and rank-list actions.
 */
package com.ralrarix.motorfans.modules.detail.widget

interface AdmireItemInteract : GiftSenderItemInteract {
    fun onSendGiftClicked(vo: AdmireVO2)

    fun onRankListClicked(vo: AdmireVO2)
}
