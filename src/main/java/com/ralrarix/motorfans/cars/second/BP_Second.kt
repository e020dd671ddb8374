package com.ralrarix.motorfans.cars.second

/**
 * Marks the used-motor detail page of the car database for tracking (page id "P_40251").
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BP_Second
