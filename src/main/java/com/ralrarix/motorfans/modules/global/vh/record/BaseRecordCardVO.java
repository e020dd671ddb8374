package com.ralrarix.motorfans.modules.global.vh.record;

import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;

import java.util.List;

/**
 * What every card of a user's record (posts, replies, joined topics) knows: which content it opens
 * (id and type), the record kind it belongs to (voType: "2" marks the cards whose title starts
 * with the follow icon when isShowSpanImg) and the users its title mentions.
 */
public interface BaseRecordCardVO {

    /** Id of the content the card opens. */
    String getUniqueId();

    /** Type of the content the card opens. */
    String getType();

    String getVoType();

    boolean isShowSpanImg();

    List<HighlightPositionVO> getMentionedUsers();
}
