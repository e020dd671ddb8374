/*
 * Turns a post record item into the video card view model. It takes the first image as the video
 * cover and formats the stored duration string for display, alongside the type code, span-image
 * flag, mention ranges and id.
 */
package com.ralrarix.motorfans.modules.mine.record.bean;

import android.text.TextUtils;

import com.zenderen.android.util.CommonUtil;
import osp.leobert.android.pandora.rv.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.at.core.HighlightPositionVO;
import com.ralrarix.motorfans.modules.global.vh.record.VideoCardVO;

import java.util.List;

public class VideoVOImpl extends PostRecordItemBean implements VideoCardVO {

    private final String voType;
    private boolean showSpanImg;

    public VideoVOImpl(PostRecordItemBean base, String voType) {
        super(base);
        this.voType = voType;
    }

    public VideoVOImpl(PostRecordItemBean base, String voType, boolean showSpanImg) {
        super(base);
        this.voType = voType;
        this.showSpanImg = showSpanImg;
    }

    @Override
    public String getVoType() {
        return voType;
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
    public List<HighlightPositionVO> getMentionedUsers() {
        return highlightPositionList;
    }

    @Override
    public String getVideoCover() {
        List<ImageEntity> img = getImg();
        // Null when the image list is null or empty or its first entry is null; otherwise the
        // first image's URL.
        return img != null && !img.isEmpty() && img.get(0) != null ? img.get(0).getImgUrl() : null;
    }

    @Override
    public String getDuration() {
        // A null or empty duration yields "". Otherwise the text is parsed as a long and formatted
        // by CommonUtil.parseDuration, so a non-numeric value throws NumberFormatException.
        return TextUtils.isEmpty(duration) ? "" : CommonUtil.parseDuration(Long.parseLong(duration));
    }

    @Override
    public String getUniqueId() {
        return String.valueOf(getId());
    }

    @Override
    protected String getReplyDisplayStr() {
        // Gives " 参与" for type code "3" and " 回复" for every other code.
        return "3".equals(voType) ? " 参与" : " 回复";
    }
}
