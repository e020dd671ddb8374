package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.entity.base.AuthorEntity;

/**
 * What every chunk of a moment card knows of its moment: the moment's id and type (to open its
 * detail) and its author.
 */
public interface BaseFeedMomentChunkVO {

    String getMomentId();

    String getType();

    AuthorEntity getAuthorEntity();
}
