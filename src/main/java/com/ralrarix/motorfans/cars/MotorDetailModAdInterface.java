/*
 * Declares an interface with no methods or constants, so implementing it adds no behaviour.
 */
package com.ralrarix.motorfans.cars;

public interface MotorDetailModAdInterface {
}
