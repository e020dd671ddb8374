package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;

import java.util.List;

/**
 * A feed card with one big picture over its title (MainPicCardVH): the cover (its 600px form),
 * title (the search key marked in it), author, links, the hint line and what a tap opens (id, type).
 */
public interface MainPicCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {

    int getId();

    String getType();

    CharSequence getTitle();

    String getSearchKey();

    String getCoverUrl();

    String getCover600Url();

    AuthorEntity getUserInfo();

    List<ItemEntityDTO.Link> getLink();

    int getDigest();

    CharSequence getHintInfo();
}
