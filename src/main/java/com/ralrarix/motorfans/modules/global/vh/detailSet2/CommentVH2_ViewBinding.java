/*
 * Assigns CommentVH2's twelve view fields by id in the constructor and nulls all of them in
 * unbind. Eight fields cover the comment itself: time, content, like icon and count, reply view,
 * like container, root layout and certification view. Four cover the quote block shown inside a
 * comment: the block's container, the quoted name, the quoted content and the quote count. Every
 * id must be present with the matching type, or construction throws.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class CommentVH2_ViewBinding implements Unbinder {

    private CommentVH2 target;

    public CommentVH2_ViewBinding(CommentVH2 target, View view) {
        this.target = target;

        // The findRequiredViewAsType calls check both that the id exists and its class. A failure
        // message quotes the field name.
        target.idTime = Utils.findRequiredViewAsType(view, R.id.id_time, "field 'idTime'",
                TextView.class);
        target.idContent = Utils.findRequiredViewAsType(view, R.id.id_content, "field " +
                        "'idContent'", TextView.class
        );
        target.idLikeIc = Utils.findRequiredViewAsType(view, R.id.id_like_ic, "field 'idLikeIc'",
                ImageView.class);
        target.idLike = Utils.findRequiredViewAsType(view, R.id.id_like, "field 'idLike'",
                TextView.class);
        // idReply is taken as a plain View, so the layout may use any widget type for it.
        target.idReply = Utils.findRequiredView(view, R.id.id_reply, "field 'idReply'");
        target.idCommentLike = Utils.findRequiredViewAsType(view, R.id.id_comment_like, "field " +
                "'idCommentLike'", LinearLayout.class);
        target.viewRoot = Utils.findRequiredViewAsType(view, R.id.view_root, "field 'viewRoot'",
                LinearLayout.class);
        target.certifyView = Utils.findRequiredViewAsType(view, R.id.certifyView, "field " +
                "'certifyView'", MotorAuthorCertifyView2.class);

        // The quote block starts here. mViewQuote is also an untyped View, while the three quote
        // texts must be TextViews.
        target.mViewQuote = Utils.findRequiredView(view, R.id.view_quote, "field 'mViewQuote'");
        target.mQuoteName = Utils.findRequiredViewAsType(view, R.id.tv_quote_name, "field " +
                "'mQuoteName'", TextView.class);
        target.mQuoteContent = Utils.findRequiredViewAsType(view, R.id.tv_quote_content, "field " +
                "'mQuoteContent'", TextView.class);
        target.mQuoteCount = Utils.findRequiredViewAsType(view, R.id.tv_quote_count, "field " +
                "'mQuoteCount'", TextView.class);

    }

    @Override
    public void unbind() {
        // One unbind per binding. Repeat calls throw because target is nulled next.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        CommentVH2 mTarget = target;
        target = null;

        // All twelve fields set in the constructor are nulled. Keep the two lists in step when
        // adding a view.
        mTarget.idTime = null;
        mTarget.idContent = null;
        mTarget.idLikeIc = null;
        mTarget.idLike = null;
        mTarget.idReply = null;
        mTarget.idCommentLike = null;
        mTarget.viewRoot = null;
        mTarget.certifyView = null;

        mTarget.mViewQuote = null;
        mTarget.mQuoteName = null;
        mTarget.mQuoteContent = null;
        mTarget.mQuoteCount = null;
    }
}
