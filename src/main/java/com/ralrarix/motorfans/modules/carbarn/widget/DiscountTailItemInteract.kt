package com.ralrarix.motorfans.modules.carbarn.widget

/** A tap on the "see more" row that closes the sale tab. */
interface DiscountTailItemInteract {
    fun onClick(item: DiscountTailVO2)
}
