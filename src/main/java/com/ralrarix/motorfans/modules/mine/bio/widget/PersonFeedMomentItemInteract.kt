/*
 * Declares an abstract subtype of ZoneFeedMomentItemInteract with no members of its own.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget

import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneFeedMomentItemInteract

abstract class PersonFeedMomentItemInteract :
    ZoneFeedMomentItemInteract()
