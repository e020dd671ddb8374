package com.ralrarix.motorfans.entity.base;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Whether the user praised a post: 0 not praised, 1 praised. */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface PraiseState {
}
