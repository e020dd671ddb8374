/*
 * Data contract for an answer-bar row: the two titles it shows and the question id that
 * AnswerBarVH2 logs and navigates with.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface AnswerBarVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getAllAnswerTitle();

    String getTitle();

    int getQuestionId();

}
