/*
 * Declares the actions a blacklist row can trigger: item click, logobcheck and blackremove.
 */
package com.ralrarix.motorfans.mine.vovh

interface BlackmanagerVHItemInteract {
    fun delegateItemClick(data: BlackmanagerVHVO2, index:Int)

    fun logobcheck(vo:BlackmanagerVHVO2)

    fun blackremove(vo:BlackmanagerVHVO2)
}
