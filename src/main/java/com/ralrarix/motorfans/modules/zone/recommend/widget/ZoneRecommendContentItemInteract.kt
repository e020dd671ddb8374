/*
 * Abstract interaction type for zone recommend content items, adding nothing to
 * BaseFeedMomentItemInteract.
 */
package com.ralrarix.motorfans.modules.zone.recommend.widget

import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract

abstract class ZoneRecommendContentItemInteract : BaseFeedMomentItemInteract()
