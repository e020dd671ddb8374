/*
 * Data contract for the question detail title row, exposing only the question text as a
 * CharSequence.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface QuestionDetailTitleVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    CharSequence getQuestion();
}
