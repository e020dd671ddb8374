package com.ralrarix.motorfans.modules.zone.detail.real.widget

import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentUsedCarVO2
import com.ralrarix.motorfans.modules.global.widget.FeedRedPacketVO2
import com.ralrarix.motorfans.modules.global.widget.reprint.ReprintContentVO2
import com.ralrarix.motorfans.modules.zone.manage.vovh.UserZoneTopManagerAuthorVO2

/**
 * The taps of a zone's moment card (ZoneFeedMomentVHCreator makes one per card): those of every
 * moment card plus the zone's own chunks (red packet, used motor, reprinted post, members' and
 * managers' menus, the circles). They do nothing unless the host overrides them.
 */
abstract class ZoneFeedMomentItemInteract : BaseFeedMomentItemInteract() {

    /** The "more" of a moment shown to the zone's members. */
    open fun onZoneMomentMoreClicked(vo: ZoneFeedUsersVO2) {}

    open fun onRedPacketClicked(vo: FeedRedPacketVO2) {}

    open fun onClickUsedCar(vo: FeedMomentUsedCarVO2) {}

    /** The reprinted post was tapped. */
    open fun navigate2RelatedEssay(vo: ReprintContentVO2) {}

    /** A manager pins the moment to the top. */
    open fun kitemtoprun(vo: UserZoneTopManagerAuthorVO2) {}

    /** A manager lifts the moment. */
    open fun kitemup(vo: UserZoneTopManagerAuthorVO2) {}

    /** A manager tapped the author's logo. */
    open fun kitelogo(vo: UserZoneTopManagerAuthorVO2) {}

    /** One of the circles the moment is in was tapped. */
    open fun onFeedMomentCircleItemClick(momentId: String, vo: FeedMomentCircleVO2) {}
}
