/*
 * Declares an abstract BaseFeedMomentItemInteract subclass that adds no members of its own.
 */
package com.ralrarix.motorfans.modules.zone.manage.vovh

import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract

abstract class UserZoneTopManaFeedMomentItemInteract : BaseFeedMomentItemInteract() {

}
