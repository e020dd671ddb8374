package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The video of a moment card. A tap opens the mini-video list, or the detail page of an essay.
 */
public interface FeedMomentVideoVO2 extends DataSet.Data<FeedMomentVideoVO2, AbsViewHolder2<FeedMomentVideoVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentVideoVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    /** The horizontal margin (px) the video leaves on each side of the card. */
    int getLandMargin();

    /** The moment's (first) video, null when it has none. */
    VodInfoEntity getVodInfoEntity();

    /** The moment as the mini video list plays it. */
    DyMiniMomentVoImpl getMiniMomentVoImpl();

    class Impl implements FeedMomentVideoVO2, FeedChunkVO {
        private final IndexDTO dto;
        private final int landMargin;

        public Impl(IndexDTO dto) {
            this(dto, 0);
        }

        public Impl(IndexDTO dto, int landMargin) {
            this.dto = dto;
            this.landMargin = landMargin;
        }

        public IndexDTO getDto() {
            return dto;
        }

        @Override
        public String getMomentId() {
            return String.valueOf(dto.id);
        }

        @Override
        public String getType() {
            return dto.type;
        }

        @Override
        public int getLandMargin() {
            return landMargin;
        }

        @Override
        public VodInfoEntity getVodInfoEntity() {
            return dto.vodInfo == null || dto.vodInfo.isEmpty() ? null : dto.vodInfo.get(0);
        }

        @Override
        public DyMiniMomentVoImpl getMiniMomentVoImpl() {
            DyMiniMomentVoImpl.Builder builder = DyMiniMomentVoImpl.newBuilder()
                    .id(dto.id)
                    .type(dto.type)
                    .title(dto.subject)
                    .content(dto.content)
                    .dateline(dto.dateline)
                    .image(dto.img)
                    .vodInfo(dto.vodInfo)
                    .praise(dto.praise)
                    .praisecnt(dto.praisecnt)
                    .replycnt(dto.replycnt)
                    .collectState(dto.collectStatus);
            if (dto.userInfo != null) {
                builder.auther(dto.userInfo.auther)
                        .autherid(dto.userInfo.autherid)
                        .autherimg(dto.userInfo.autherimg)
                        .gender(String.valueOf(dto.userInfo.gender))
                        .followType(String.valueOf(dto.userInfo.followType));
            }
            return builder.build();
        }

        /** As a feed card's video piece: hands the moment to the visitor. */
        @Override
        public void accept(FeedChunkVO.InternalDataVisitor visitor) {
            visitor.visit(dto);
        }
    }
}
