package com.ralrarix.motorfans.modules.detail.widget

/** The callbacks of the admire card's gift sender rows; the card (AdmireItemInteract) adds its own. */
interface GiftSenderItemInteract
