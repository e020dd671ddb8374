package com.ralrarix.motorfans.modules.global.vh.feedflow.content;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;

import java.util.List;

/**
 * A feed card of text only (MainContentVH): title (the search key marked in it), text, author,
 * links, the hint line, and what a tap opens (id, type).
 */
public interface ContentVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    int getId();

    String getType();

    CharSequence getTitle();

    CharSequence getContent();

    /** The word searched for, marked in the title; null outside a search. */
    String getSearchKey();

    AuthorEntity getUserInfo();

    /** Whether the author (avatar with gender mark) is shown. */
    boolean hasGenderAvatar();

    String getGender();

    String getAvatarUrl();

    List<ItemEntityDTO.Link> getLink();

    /** 4 marks a content chosen by the editors. */
    int getDigest();

    CharSequence getHintInfo();

    /** Whether a line is drawn under the card. */
    boolean isUnderLineShow();
}
