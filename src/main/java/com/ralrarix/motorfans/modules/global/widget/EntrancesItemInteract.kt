/*
 * Callback for the entrance grid, reusing the per-cell tap callback unchanged.
 */
package com.ralrarix.motorfans.modules.global.widget

interface EntrancesItemInteract:EntranceItemItemInteract {
}
