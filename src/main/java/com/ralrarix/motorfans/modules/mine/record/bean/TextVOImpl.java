/*
 * Turns a post record item into the text card view model, adding a type code and a span-image flag
 * on top of the base record and exposing the record's mention ranges and id.
 */
package com.ralrarix.motorfans.modules.mine.record.bean;

import osp.leobert.android.pandora.rv.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.ralrarix.motorfans.modules.global.vh.record.TextCardVO;

import java.util.List;

public class TextVOImpl extends PostRecordItemBean implements TextCardVO {

    private final String voType;
    /**
     * Stays false when the object is built with the two-argument constructor.
     */
    private boolean showSpanImg;

    public TextVOImpl(PostRecordItemBean base, String voType) {
        super(base);
        this.voType = voType;
    }

    public TextVOImpl(PostRecordItemBean base, String voType, boolean showSpanImg) {
        super(base);
        this.voType = voType;
        this.showSpanImg = showSpanImg;
    }

    @Override
    public boolean isShowSpanImg() {
        return showSpanImg;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        // Passes this object itself as the holder's data, so the holder reads it through the
        // TextCardVO getters.
        viewHolder.setData(this);
    }

    @Override
    public List<HighlightPositionVO> getMentionedUsers() {
        return highlightPositionList;
    }

    @Override
    public String getVoType() {
        return voType;
    }

    @Override
    public String getUniqueId() {
        // The unique key is the string form of the record's id, so two records with the same id
        // give equal keys.
        return String.valueOf(getId());
    }

    @Override
    protected String getReplyDisplayStr() {
        // Uses the same rule as the other record cards: "3" gives " 参与", and anything else, null
        // included, gives " 回复".
        return "3".equals(voType) ? " 参与" : " 回复";
    }
}
