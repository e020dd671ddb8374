package com.ralrarix.motorfans.modules.usedmotor.bean

/**
 * A tab of the used motorcycles' filter bar: its name, and the chosen value it shows instead
 * (empty: nothing chosen); the filter tab has its own icons (closed, chosen, open).
 */
class FilterItem(var name: String, var selectName: String) {
    var rightIcon: Int = 0
    var rightIconSelect: Int = 0
    var rightIconOpen: Int = 0
}
