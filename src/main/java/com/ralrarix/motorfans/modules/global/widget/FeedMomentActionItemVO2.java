package com.ralrarix.motorfans.modules.global.widget;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A comment shown under a moment card; a tap on it replies to it.
 */
public interface FeedMomentActionItemVO2 extends DataSet.Data<FeedMomentActionItemVO2, AbsViewHolder2<FeedMomentActionItemVO2>> {

    @Override
    default void setToViewHolder(AbsViewHolder2<FeedMomentActionItemVO2> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }

    /** The commenter's name. */
    String getName();

    String getContent();

    /** The comment a reply answers (this comment's id). */
    String getRealityId();

    /** The top comment of the thread the reply goes into. */
    String getSourceId();

    class Impl implements FeedMomentActionItemVO2 {
        private final CommentVoImpl comment;

        public Impl(CommentVoImpl comment) {
            this.comment = comment;
        }

        @Override
        public String getName() {
            return comment.getAuther();
        }

        @Override
        public String getContent() {
            return comment.getContent();
        }

        @Override
        public String getRealityId() {
            return String.valueOf(comment.getId());
        }

        /** A top comment is its own thread; a reply's thread is the one it came in. */
        @Override
        public String getSourceId() {
            String sourceId = comment.getSourceId();
            return TextUtils.isEmpty(sourceId) || "0".equals(sourceId) ? getRealityId() : sourceId;
        }
    }
}
