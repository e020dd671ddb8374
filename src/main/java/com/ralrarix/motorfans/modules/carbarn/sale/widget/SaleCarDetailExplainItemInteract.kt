package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** The explanation of the fixed-price car was opened (true) or folded (false). */
interface SaleCarDetailExplainItemInteract : SaleCouponsDetailExplainItemInteract
