/*
 * Turns a post record item into the image card view model. The superclass constructor builds on
 * the base record, and this class adds a type code and a span-image flag. The getters expose the
 * first image as the cover, plus the record's mention ranges, image count and id. setToViewHolder
 * hands the object itself to the holder's setData.
 */
package com.ralrarix.motorfans.modules.mine.record.bean;

import osp.leobert.android.pandora.rv.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.ralrarix.motorfans.modules.global.vh.record.ImageCardVO;

import java.util.List;

public class ImageVOImpl extends PostRecordItemBean implements ImageCardVO {

    private final String voType;
    /**
     * Stays false unless the three-argument constructor sets it.
     */
    private boolean showSpanImg;

    public ImageVOImpl(PostRecordItemBean base, String voType) {
        super(base);
        this.voType = voType;
    }

    public ImageVOImpl(PostRecordItemBean base, String voType, boolean showSpanImg) {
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
        viewHolder.setData(this);
    }

    @Override
    public String getCoverUrl() {
        List<ImageEntity> img = getImg();
        // Returns null for a null or empty image list or a null first entry. For example, images
        // [a, b] give a's URL and b is ignored.
        return img != null && !img.isEmpty() && img.get(0) != null ? img.get(0).getImgUrl() : null;
    }

    @Override
    public List<HighlightPositionVO> getMentionedUsers() {
        return highlightPositionList;
    }

    @Override
    public String getImageCount() {
        return imageCount;
    }

    @Override
    public String getVoType() {
        return voType;
    }

    @Override
    public String getUniqueId() {
        return String.valueOf(getId());
    }

    @Override
    protected String getReplyDisplayStr() {
        // A type code of "3" picks the " 参与" suffix; any other code, null included, picks " 回复".
        // Calling equals on the literal keeps a null voType from throwing.
        return "3".equals(voType) ? " 参与" : " 回复";
    }
}
