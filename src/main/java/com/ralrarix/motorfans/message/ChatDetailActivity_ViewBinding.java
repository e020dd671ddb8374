/*
 * Binds a ChatDetailActivity's list, refresh layout, input box and a panel of used-motor detail
 * views to its fields, and routes clicks on four controls to the activity's single onViewClick
 * handler. The constructor looks every view up in one source tree and keeps the four clickable
 * views in its own fields, because unbind needs them to detach the listeners. unbind reverses both
 * steps: it nulls the activity's fields, then removes each listener so no view keeps a reference
 * to the activity.
 */
package com.ralrarix.motorfans.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ChatDetailActivity_ViewBinding implements Unbinder {
    private ChatDetailActivity target;

    /**
     * Like the three fields below, kept only so unbind can detach this view's click listener; the
     * activity has no field for it.
     */
    private View viewBack;

    private View viewMore;

    private View viewPhotoSelect;

    private View viewCommit;

    public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
        // Uses the activity window's decor view as the search root, so this must run after the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, since these views are not stored on the
        // activity.
        View view;
        // If any required id is missing or has the wrong type, construction stops with
        // IllegalStateException and the later fields stay unset.
        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
        target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.vUserTitleTV = Utils.findRequiredViewAsType(source, R.id.home_feed_author_name, "field 'vUserTitleTV'", TextView.class);
        target.edInput = Utils.findRequiredViewAsType(source, R.id.tv_content_input, "field 'edInput'", EditText.class);
        target.mUsedMotorRl = Utils.findRequiredViewAsType(source, R.id.rl_used_motor, "field 'mUsedMotorRl'", RelativeLayout.class);
        target.mUsedCarIv = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mUsedCarIv'", ImageView.class);
        target.mUsedCarTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_used_motor_title, "field 'mUsedCarTitleTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
        target.mDepositPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'mDepositPriceTv'", TextView.class);
        target.mConfirmMotorTv = Utils.findRequiredViewAsType(source, R.id.tv_confirm_motor, "field 'mConfirmMotorTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        viewBack = view;
        // The debouncing listener ignores taps that arrive before it is re-enabled on the main
        // thread, then passes the view to onViewClick, which must tell the four controls apart by
        // that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_more, "method 'onViewClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_select, "method 'onViewClick'");
        viewPhotoSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChatDetailActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
        target.vSwipeRefreshLayout = null;
        target.vUserTitleTV = null;
        target.edInput = null;
        target.mUsedMotorRl = null;
        target.mUsedCarIv = null;
        target.mUsedCarTitleTv = null;
        target.mPriceTv = null;
        target.mDepositPriceTv = null;
        target.mConfirmMotorTv = null;

        // Removing the listeners matters because each anonymous listener captures the activity; a
        // view outliving the activity would otherwise keep it reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewPhotoSelect.setOnClickListener(null);
        viewPhotoSelect = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
