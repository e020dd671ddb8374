package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;

import java.util.List;

/**
 * A feed card with three pictures in a row (GridPicCardVH): its pictures and count, title (the
 * search key marked in it), author, links, the hint line under it and what a tap opens (id, type).
 */
public interface GridPicCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    int getId();

    String getType();

    CharSequence getTitle();

    /** The word searched for, marked in the title; null outside a search. */
    String getSearchKey();

    /** The pictures; the card shows the first three. */
    List<ImageEntity> getImg();

    /** How many pictures the content has, as a decimal number ("" for none). */
    String getImageCount();

    AuthorEntity getUserInfo();

    List<ItemEntityDTO.Link> getLink();

    /** 4 marks a content chosen by the editors. */
    int getDigest();

    /** The line under the card (e.g. views and praises). */
    CharSequence getHintInfo();
}
