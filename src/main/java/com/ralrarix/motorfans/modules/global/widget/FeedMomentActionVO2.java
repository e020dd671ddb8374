package com.ralrarix.motorfans.modules.global.widget;

import androidx.databinding.BaseObservable;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The action bar of a moment card: praise, comment, share, and the comments the user added
 * from the feed.
 */
public interface FeedMomentActionVO2 extends DataSet.Data<FeedMomentActionVO2, AbsViewHolder2<FeedMomentActionVO2>> {

    /** The moments' share page (the app's H5 site, as the other detail shares use). */
    String SHARE_URL_PREFIX = "https://wap.app.example/moment-details/";

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentActionVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    String getMomentId();

    String getType();

    /** 1 when the user praised the moment. */
    int getPraise();

    int getPraiseCount();

    int getReplyCount();

    /** The comments shown under the moment (newest last). */
    List<FeedMomentActionItemVO2> getReplies();

    /** After the server agreed: 1 praised, 0 not. */
    void updatePraiseStatus(int praise);

    /** A comment the user just posted. */
    void addReply(CommentVoImpl reply);

    /** What the share sheet shares; null when the moment can't be shared. */
    More.ShareConfig createShareConfig();

    /** Whether the user may repost it into their own moments. */
    boolean canBeReprinted();

    /** Observable: it notifies on each change of praise or comments. */
    class Impl extends BaseObservable implements FeedMomentActionVO2 {
        private final IndexDTO dto;
        private final List<FeedMomentActionItemVO2> replies = new ArrayList<>();

        public Impl(IndexDTO dto) {
            this.dto = dto;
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
        public int getPraise() {
            return dto.praise;
        }

        @Override
        public int getPraiseCount() {
            return dto.praisecnt;
        }

        @Override
        public int getReplyCount() {
            return dto.replycnt;
        }

        @Override
        public List<FeedMomentActionItemVO2> getReplies() {
            return Collections.unmodifiableList(replies);
        }

        @Override
        public void updatePraiseStatus(int praise) {
            if (dto.praise == praise) return;
            dto.praise = praise;
            dto.praisecnt = Math.max(0, dto.praisecnt + (praise == 1 ? 1 : -1));
            notifyChange();
        }

        @Override
        public void addReply(CommentVoImpl reply) {
            if (reply == null) return;
            replies.add(new FeedMomentActionItemVO2.Impl(reply));
            dto.replycnt++;
            notifyChange();
        }

        @Override
        public More.ShareConfig createShareConfig() {
            if (dto.id <= 0) return null;
            String author = dto.userInfo == null ? null : dto.userInfo.auther;
            String title = notEmpty(dto.subject) ? dto.subject
                    : notEmpty(author) ? author + "的动态" : "摩托车友的动态";
            String desc = notEmpty(dto.content) ? dto.content : title;
            String img = null;
            if (dto.img != null && !dto.img.isEmpty()) {
                ImageEntity first = dto.img.get(0);
                img = first == null ? null : first.getImgUrl();
            }
            return new More.ShareConfig(title, desc, img, SHARE_URL_PREFIX + dto.id + "?share=true", dto.type, dto.id);
        }

        /** Moments (not essays or videos) of other users. */
        @Override
        public boolean canBeReprinted() {
            return "moment_detail".equals(dto.type);
        }

        private static boolean notEmpty(String s) {
            return s != null && !s.trim().isEmpty();
        }
    }
}
