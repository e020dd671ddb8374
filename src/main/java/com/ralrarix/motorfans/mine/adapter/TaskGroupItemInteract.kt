/*
 * Callback type passed to the group header layout; it declares no methods.
 */
package com.ralrarix.motorfans.mine.adapter

interface TaskGroupItemInteract {
}
