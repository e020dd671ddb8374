package com.ralrarix.motorfans.modules.global.widget;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexDTO;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The text of a moment card. Its fold state (textState) is kept by the card per moment id, so a
 * recycled card shows the text as the user left it.
 */
public interface FeedMomentTextVO2 extends DataSet.Data<FeedMomentTextVO2, AbsViewHolder2<FeedMomentTextVO2>> {

    int TEXT_STATE_UNKNOWN = -1;
    int TEXT_STATE_FOLDED = 0;
    int TEXT_STATE_UNFOLDED = 1;

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentTextVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    /** The moment's numeric id (the key of its fold state). */
    int getId();

    String getMomentId();

    String getType();

    String getContent();

    int getTextState();

    void setTextState(int textState);

    class Impl implements FeedMomentTextVO2 {
        private final IndexDTO dto;
        private int textState = TEXT_STATE_UNKNOWN;

        public Impl(IndexDTO dto) {
            this.dto = dto;
        }

        /** Null when the moment has no text. */
        public static Impl createOrNull(IndexDTO dto) {
            boolean hasText = (dto.content != null && !dto.content.trim().isEmpty())
                    || (dto.subject != null && !dto.subject.trim().isEmpty());
            return hasText ? new Impl(dto) : null;
        }

        @Override
        public int getId() {
            return dto.id;
        }

        @Override
        public String getMomentId() {
            return String.valueOf(dto.id);
        }

        @Override
        public String getType() {
            return dto.type;
        }

        /** The text, with the subject (when there is one) on its own first line. */
        @Override
        public String getContent() {
            String content = dto.content == null ? "" : dto.content;
            if (dto.subject == null || dto.subject.trim().isEmpty()) return content;
            return content.isEmpty() ? dto.subject : dto.subject + "\n" + content;
        }

        @Override
        public int getTextState() {
            return textState;
        }

        @Override
        public void setTextState(int textState) {
            this.textState = textState;
        }
    }
}
