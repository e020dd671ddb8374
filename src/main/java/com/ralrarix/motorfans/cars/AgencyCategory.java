package com.ralrarix.motorfans.cars;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Which dealers a style's dealer list shows (the "category" the server filters by): the
 * recommended ones, or those nearest first.
 */
@IntDef({AgencyCategory.RECOMMEND, AgencyCategory.NEARBY})
@Retention(RetentionPolicy.SOURCE)
public @interface AgencyCategory {
    int RECOMMEND = 1;
    int NEARBY = 2;
}
