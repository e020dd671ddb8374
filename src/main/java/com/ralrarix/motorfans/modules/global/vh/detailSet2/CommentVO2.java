package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.voImpl.CommentVoImpl;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A comment row of a detail page: its id, author and text, and whether it answers another comment.
 * A blank one (id 0) stands for "no comment answered" when a new comment goes to the post itself.
 */
public interface CommentVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    int getId();

    int getAuthorId();

    String getAuthor();

    String getContent();

    /** The comment it answers, or null. */
    String getSourceId();

    /** Whether it answers another comment. */
    default boolean isReply() {
        return !TextUtils.isEmpty(getSourceId()) && !"0".equals(getSourceId());
    }

    final class Impl implements CommentVO2 {
        private final CommentVoImpl bean;

        public Impl(CommentVoImpl bean) {
            this.bean = bean == null ? new CommentVoImpl() : bean;
        }

        /** The blank comment: a new comment answers nothing. */
        public static Impl none() {
            return new Impl(new CommentVoImpl());
        }

        @Override
        public int getId() {
            return bean.getId();
        }

        @Override
        public int getAuthorId() {
            return bean.getAutherid();
        }

        @Override
        public String getAuthor() {
            return bean.getAuther();
        }

        @Override
        public String getContent() {
            return bean.getContent();
        }

        @Override
        public String getSourceId() {
            return bean.getSourceId();
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
            viewHolder.setData(this);
        }
    }
}
