/*
 * Empty callback type that the ride row binds as its itemInteract variable.
 */
package com.ralrarix.motorfans.modules.global.widget

interface FeedMomentRideItemInteract {
}
