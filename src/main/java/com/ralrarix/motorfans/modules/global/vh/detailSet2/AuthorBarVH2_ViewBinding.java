/*
 * Assigns AuthorBarVH2's seven view fields by id when constructed and nulls every one of them in
 * unbind. Four fields belong to the author bar: followView, tvDesc, certifyView and tvTagOriginal.
 * The other three belong to the recommended-user strip: its close image, its horizontal list and
 * the frame around them. All seven ids must exist in the layout, or construction fails on the
 * first one missing.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.ralrarix.motorfans.view.HorizontalRecyclerView;

public class AuthorBarVH2_ViewBinding implements Unbinder {

    private AuthorBarVH2 target;

    public AuthorBarVH2_ViewBinding(AuthorBarVH2 target, View view) {
        this.target = target;

        // Each id must resolve to the listed class, including the app's own FollowStatusView,
        // MotorAuthorCertifyView2 and HorizontalRecyclerView. A mismatch throws, naming the field.
        target.followView = Utils.findRequiredViewAsType(view, R.id.followView, "field 'followView'",
                FollowStatusView.class);
        target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'",
                TextView.class);
        target.certifyView = Utils.findRequiredViewAsType(view, R.id.certifyView, "field " +
                "'certifyView'", MotorAuthorCertifyView2.class);
        target.tvTagOriginal = Utils.findRequiredViewAsType(view, R.id.tv_tag_original, "field " +
                "'tvTagOriginal'", TextView.class);

        target.imgRecomClose = Utils.findRequiredViewAsType(view, R.id.img_recom_close, "field " +
                "'imgRecomClose'", ImageView.class);
        target.recomUserRv = Utils.findRequiredViewAsType(view, R.id.recom_user_rv, "field " +
                "'recomUserRv'", HorizontalRecyclerView.class);
        target.recomUserRoot = Utils.findRequiredViewAsType(view, R.id.recom_user_root, "field " +
                "'recomUserRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        AuthorBarVH2 mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.followView = null;
        mTarget.tvDesc = null;
        mTarget.certifyView = null;
        mTarget.tvTagOriginal = null;
        mTarget.imgRecomClose = null;
        mTarget.recomUserRv = null;
        mTarget.recomUserRoot = null;
    }
}
