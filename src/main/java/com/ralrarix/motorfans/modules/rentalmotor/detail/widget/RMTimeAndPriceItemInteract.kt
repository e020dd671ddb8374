/*
 * Declares no members; it is an empty marker type.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMTimeAndPriceItemInteract
