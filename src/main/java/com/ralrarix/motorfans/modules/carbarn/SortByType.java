package com.ralrarix.motorfans.modules.carbarn;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The sort orders a new-car sale list asks for (sortBy), as SaleMainSortPopup offers them: "9"
 * smart (the default), "2" highest subsidy, "3" best selling, "5" price ascending, "4" price
 * descending.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({"9", "2", "3", "5", "4"})
public @interface SortByType {
}
