package com.ralrarix.motorfans.modules.index.vh;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.modules.detail.bean.LabelOrCircleEntity;

import java.util.List;

/**
 * What the home feed's cells (article, pictures, video, ad) read of their item.
 */
public interface BaseIndexVO2 {

    String getId();

    String getType();

    String getContextStr();

    CharSequence getTitle();

    AuthorEntity getUserInfo();

    List<ItemEntityDTO.Link> getLink();

    /** 4 marks an item the editors picked. */
    int getDigest();

    CharSequence getHintInfo();

    boolean isOriginal();

    List<LabelOrCircleEntity> getTags();

    /** Whether the item opens through its paradigm (context) rather than by id and type. */
    boolean paradigm();
}
