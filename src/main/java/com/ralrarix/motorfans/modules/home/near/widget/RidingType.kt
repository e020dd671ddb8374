/*
 * Annotation that limits marked Ints to the three ride state codes.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(value = [TYPE_NORMAL, TYPE_RIDING, TYPE_PAUSE])
annotation class RidingType
