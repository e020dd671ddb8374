package com.ralrarix.motorfans.modules.global.widget;

import androidx.databinding.BaseObservable;

import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;

/**
 * The author row of a moment card: who posted it, when, and whether the user follows them.
 */
public interface FeedMomentAuthorVO2 {

    String getMomentId();

    String getType();

    AuthorEntity getAuthorEntity();

    /** Post time in seconds. */
    long getDateline();

    /** Changes the follow state shown (FollowStatusView.FOLLOWED / EACH_FOLLOWED / UN_FOLLOWED). */
    void updateFollowType(int followType);

    /** Observable: it notifies when the follow state changes. */
    class Impl extends BaseObservable implements FeedMomentAuthorVO2 {
        private final IndexDTO dto;

        public Impl(IndexDTO dto) {
            this.dto = dto;
            if (dto.userInfo == null) dto.userInfo = new AuthorEntity();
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
        public AuthorEntity getAuthorEntity() {
            return dto.userInfo;
        }

        @Override
        public long getDateline() {
            return dto.dateline;
        }

        @Override
        public void updateFollowType(int followType) {
            dto.userInfo.followType = followType;
            dto.userInfo.hasManualChangedFollow = true;
            notifyChange();
        }
    }
}
