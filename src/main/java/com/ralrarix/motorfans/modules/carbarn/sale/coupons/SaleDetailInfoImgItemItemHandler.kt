/*
 * Implements the item interface without overriding anything, so only its non-abstract members
 * apply.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemItemInteract

class SaleDetailInfoImgItemItemHandler : SaleDetailInfoImgItemItemInteract
