/*
 * Adapts a feed IndexDTO into the picture block of a moment card. The same Impl serves three
 * roles: as list data it binds itself to a view holder, as a CtrConvert it describes the moment
 * for click statistics, and as a FeedImageChunkVO2 it hands its moment to a visitor. createOrNull
 * decides whether a card gets a picture block at all, and getAllImagesDto packs what the preview
 * needs from the same DTO.
 */
package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO;
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2;
import com.fenrovio.libdataanalysis.ctr.CtrBuilder;
import com.fenrovio.libdataanalysis.ctr.CtrConvert;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;

import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The pictures of a moment card; a tap on one opens the picture preview over all of them.
 */
public interface FeedMomentImageVO2 extends DataSet.Data<FeedMomentImageVO2, AbsViewHolder2<FeedMomentImageVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentImageVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    List<ImageEntity> getImage();

    /** What the picture preview shows: the pictures and the moment they belong to. */
    AllImagesDto getAllImagesDto();

    class Impl implements FeedMomentImageVO2, CtrConvert, FeedImageChunkVO2 {
        private final IndexDTO dto;

        public Impl(IndexDTO dto) {
            this.dto = dto;
        }

        /** Null when the moment has no pictures. */
        public static Impl createOrNull(IndexDTO dto) {
            // A null list and an empty list both give null, so callers can skip the block; the
            // constructor itself does no such check, which is why getImage still guards against
            // null.
            return dto.img == null || dto.img.isEmpty() ? null : new Impl(dto);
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
        public List<ImageEntity> getImage() {
            // Returns the DTO's own list rather than a new one, so the card and the preview built
            // from it see the same entries.
            return dto.img == null ? Collections.<ImageEntity>emptyList() : dto.img;
        }

        @Override
        public AllImagesDto getAllImagesDto() {
            // Built anew from the current DTO fields on each call, so a change to collectStatus or
            // the pictures shows in the next preview.
            return AllImagesDto.newBuilder()
                    .id(getMomentId())
                    .type(dto.type)
                    .images(getImage())
                    .userInfo(dto.userInfo)
                    .collectState(dto.collectStatus)
                    .build();
        }

        @Override
        public CtrBuilder convertCtr() {
            // The moment's id and type identify it, and the DTO's levelId and context go along
            // unchanged.
            return new CtrBuilder().setRealityId(getMomentId()).setRealityType(dto.type)
                    .setLevelId(dto.levelId).setContext(dto.context);
        }

        /** As a feed card's pictures piece: hands the moment to the visitor. */
        @Override
        public void accept(FeedChunkVO.InternalDataVisitor visitor) {
            visitor.visit(dto);
        }
    }
}
