package com.ralrarix.motorfans.modules.carbarn

/**
 * Marks a String that holds a motor type code of the car database (the server's goodType: "8"
 * street, "9" sport, "3" scooter...; "" all types).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class CarType
