/*
 * Click callback for a topic label row, receiving the row's bound item, which may be null.
 */
package com.ralrarix.motorfans.modules.zone.detail.real.widget

interface ZoneTopicLabelItemInteract {
    fun onItemClick(data: ZoneTopicLabelVO2?)
}
