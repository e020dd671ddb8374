/*
 * Names function types for confirm callbacks and index-based menu-item clicks.
 */
package com.ralrarix.motorfans.modules.newcar.drawer

import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet

typealias OnConfirmClick = (NcConditionsDataSet) -> Unit

typealias MenuItemClickCallback = (Int) -> Unit
