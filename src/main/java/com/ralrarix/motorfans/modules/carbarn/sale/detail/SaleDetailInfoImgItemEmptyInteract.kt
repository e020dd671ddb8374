/*
 * Adds no members, so it keeps only SaleDetailInfoImgItemItemInteract's default behavior.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailInfoImgItemItemInteract

class SaleDetailInfoImgItemEmptyInteract : SaleDetailInfoImgItemItemInteract
