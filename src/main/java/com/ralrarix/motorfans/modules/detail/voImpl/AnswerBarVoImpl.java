/*
 * Holds a question's id, title and answer count for an answer bar, and derives the bar's label
 * from the count.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.AnswerBarVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class AnswerBarVoImpl implements AnswerBarVO2 {
    public String title;
    public int questionId;
    public int count;

    @Override
    public String getAllAnswerTitle() {
        // A positive count fills the format, e.g. 3 gives "查看全部3个回答"; zero or a negative count
        // gives the fixed no-answers text.
        return count > 0 ? String.format("查看全部%d个回答", count) : "暂无回答";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getQuestionId() {
        return questionId;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
