/*
 * Declares an empty marker interface; it has no members.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

interface SignTitleItemInteract {
}
