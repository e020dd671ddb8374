/*
 * Declares no members, so implementers must provide nothing beyond the type.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

interface RMRecommendTitleItemInteract
