/*
 * Describes what an item must supply for PraiseVH2: liker list, like count, like status and
 * article id. It also declares a count string and article type, which PraiseVH2 does not read.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public interface PraiseVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    List<AuthorEntity> getPraiseUser();

    int getPraiseCount();

    String getPraiseCountStr();

    int getPraiseStatus();

    String getArticleId();

    String getArticleType();
}
