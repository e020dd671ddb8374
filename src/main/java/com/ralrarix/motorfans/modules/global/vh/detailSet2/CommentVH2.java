package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

/**
 * A comment row of a detail page (time, text, like, reply, quoted comment), of another version: the
 * views that its ButterKnife binding sets, in app_vh_detailset2_comment. Nothing in the tree creates
 * it.
 */
public class CommentVH2 {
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
}
