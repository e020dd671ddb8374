/*
 * Property id that the circle user info item and its view holder share to signal a fans count
 * change.
 */
package com.ralrarix.motorfans.modules.global.widget.circle.vo

internal const val FANS_COUNT_PROPERTY = 999
