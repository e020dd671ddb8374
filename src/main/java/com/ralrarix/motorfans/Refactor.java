package com.ralrarix.motorfans;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class that was reworked, with a note on what changed (read by people only). */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface Refactor {
    String value();
}
