/*
 * Fills eight view fields of an IndexChatListFragment from a given root view and nulls them on
 * unbind; no click listeners are attached here.
 */
package com.ralrarix.motorfans.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public final class IndexChatListFragment_ViewBinding implements Unbinder {
    private IndexChatListFragment target;

    /**
     * Only this root-view constructor exists, as a fragment has no window of its own; the caller
     * passes the fragment's inflated view.
     */
    public IndexChatListFragment_ViewBinding(IndexChatListFragment target, View source) {
        this.target = target;

        target.vBackIV = Utils.findRequiredViewAsType(source, R.id.back, "field 'vBackIV'", ImageView.class);
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'vTitleTV'", TextView.class);
        target.vRightTV = Utils.findRequiredViewAsType(source, R.id.id_right_title, "field 'vRightTV'", TextView.class);
        target.vRightLL = Utils.findRequiredViewAsType(source, R.id.right, "field 'vRightLL'", LinearLayout.class);
        target.vBottomRL = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'vBottomRL'", RelativeLayout.class);
        target.vBottomReadTV = Utils.findRequiredViewAsType(source, R.id.tv_all_read, "field 'vBottomReadTV'", TextView.class);
        // Looked up by a raw numeric id, the same value the two dialog bindings use for their
        // cancel views.
        target.vDeleteTV = Utils.findRequiredViewAsType(source, 2131298734, "field 'vDeleteTV'", TextView.class);
        target.vNotificationFL = Utils.findRequiredViewAsType(source, R.id.layout_notification, "field 'vNotificationFL'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        IndexChatListFragment target = this.target;
        // Guards against a double unbind: the first call sets target to null, so the second
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding its views after unbind.
        target.vBackIV = null;
        target.vTitleTV = null;
        target.vRightTV = null;
        target.vRightLL = null;
        target.vBottomRL = null;
        target.vBottomReadTV = null;
        target.vDeleteTV = null;
        target.vNotificationFL = null;
    }
}
