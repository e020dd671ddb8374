/*
 * Declares an empty interface with no members, used as an interaction handle type.
 */
package com.ralrarix.motorfans.modules.carbarn.widget

interface SpaceItemInteract
