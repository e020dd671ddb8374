/*
 * Limits an Int to FROM_HOME or FROM_USE_MOTOR, kept at runtime.
 */
package com.ralrarix.motorfans.modules.home.near

import androidx.annotation.IntDef

@IntDef(NearbyLocationChangedEvent.FROM_HOME, NearbyLocationChangedEvent.FROM_USE_MOTOR)
@Retention(AnnotationRetention.RUNTIME)
annotation class NearbyPageFrom
