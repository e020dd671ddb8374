package com.ralrarix.motorfans.modules.qa.detail;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.modules.global.vh.detailSet.EmptyCommentVO;
import com.ralrarix.motorfans.modules.global.vh.qa.AnswerSortFunctionVO;
import com.ralrarix.motorfans.modules.qa.detail.bean.AnswerListDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionPageWholeVO;
import com.ralrarix.motorfans.modules.qa.detail.bean.ReplyListItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the question page: first the question (cover, title, info, text, pictures, links and
 * videos; the header rows), then the answers' sort row and the answers in the chosen order ("1"
 * outstanding, "3" newest), or an empty row when there are none. A first page, or a page of
 * another order, replaces the answers; later pages add to them.
 */
class QuestionDetailAdapter extends DataSet {

    private final List<Data> headers = new ArrayList<>();
    private final List<Data> answers = new ArrayList<>();
    private final AnswerSortFunctionVO sortRow = new AnswerSortFunctionVO();
    private String order = "1";
    private final EmptyCommentVO emptyRow = new EmptyCommentVO("还没有回答，快来抢沙发");

    String getOrder() {
        return order;
    }

    void setOrder(String order) {
        this.order = order;
        sortRow.setOrder(order);
    }

    /** Position of the last question row (-1 before the question is shown). */
    int getLastHeaderPosition() {
        return headers.size() - 1;
    }

    void setQuestionData(QuestionPageWholeVO vo) {
        headers.clear();
        addIfData(vo.coverVo);
        addIfData(vo.titleVo);
        addIfData(vo.infoVO);
        if (vo.questionContents != null) {
            addIfData(vo.questionContents.textVo);
            addIfData(vo.questionContents.imageSetVO);
            if (vo.questionContents.linkAndVideoVos != null) {
                for (Object item : vo.questionContents.linkAndVideoVos) {
                    addIfData(item);
                }
            }
        }
        notifyChanged();
    }

    private void addIfData(Object item) {
        if (item instanceof Data) {
            headers.add((Data) item);
        }
    }

    void setAnswers(int page, String order, AnswerListDTO answerList) {
        if (page == 1 || !order.equals(this.order)) {
            answers.clear();
        }
        setOrder(order);
        List<ReplyListItemVO> list = answerList == null ? null : answerList.getReplyList();
        if (list != null) {
            answers.addAll(list);
        }
        sortRow.setCount(answers.size());
        notifyChanged();
    }

    @Override
    public int getCount() {
        return headers.size() + 1 + Math.max(1, answers.size());
    }

    @Override
    public Data getItem(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        if (position == headers.size()) {
            return sortRow;
        }
        return answers.isEmpty() ? emptyRow : answers.get(position - headers.size() - 1);
    }
}
