package com.ralrarix.motorfans.modules.carbarn.widget

/** Interact of the "nothing here" row of the sale tab; the row has no action. */
interface DiscountEmptyItemInteract
