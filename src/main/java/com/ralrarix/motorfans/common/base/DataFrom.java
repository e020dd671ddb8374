/*
 * Int codes tagging where data came from: database, server or memory.
 */
package com.ralrarix.motorfans.common.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DataFrom {

    int FROM_DATABASE = 0;
    int FROM_SERVER = 1;
    int FROM_MEMORY = 2;
}
