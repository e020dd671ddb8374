/*
 * Shows one comment row of a detail page: Creator inflates app_vh_detailset2_comment, and setData
 * fills in the author's certification view and the comment text from a CommentVO2. The holder
 * declares fields for time, likes, reply and a quoted comment, but setData reads none of them.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A comment row of a detail page (time, text, like, reply, quoted comment): the views that its
 * ButterKnife binding sets, in app_vh_detailset2_comment. It shows the comment's author and text.
 */
public class CommentVH2 extends AbsViewHolder2<CommentVO2> {
    TextView idTime;
    TextView idContent;
    ImageView idLikeIc;
    TextView idLike;
    View idReply;
    LinearLayout idCommentLike;
    LinearLayout viewRoot;
    MotorAuthorCertifyView2 certifyView;
    View mViewQuote;
    TextView mQuoteName;
    TextView mQuoteContent;
    TextView mQuoteCount;

    CommentVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CommentVO2 data) {
        // The author id is passed as text through String.valueOf, and the last two arguments are
        // given as null.
        certifyView.setData(String.valueOf(data.getAuthorId()), data.getAuthor(), null, null);
        // Every field used here must be assigned before setData runs.
        idContent.setText(data.getContent());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<CommentVO2> createViewHolder(ViewGroup parent) {
            return new CommentVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detailset2_comment, parent, false));
        }
    }
}
