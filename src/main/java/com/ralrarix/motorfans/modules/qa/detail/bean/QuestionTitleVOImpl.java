/*
 * Title card model that holds the question text and binds itself to a view holder.
 * QuestionPageWholeVO creates it only for a non-empty title.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.vh.qa.QuestionDetailTitleVO;

public class QuestionTitleVOImpl implements QuestionDetailTitleVO{

    private String question;

    public QuestionTitleVOImpl() {
    }

    public QuestionTitleVOImpl(String question) {
        this.question = question;
    }

    @Override
    public CharSequence getQuestion() {
        // Null when the object was built with the no-argument constructor.
        return question;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }
}
