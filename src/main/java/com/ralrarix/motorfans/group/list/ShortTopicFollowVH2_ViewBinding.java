/*
 * Attaches a list row's gender-aware avatar view, name text and info text, found by id under the
 * row view, to the holder's fields. unbind nulls them and may be called only once.
 */
package com.ralrarix.motorfans.group.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class ShortTopicFollowVH2_ViewBinding implements Unbinder {
    private ShortTopicFollowVH2 target;

    /**
     * Only the row's item view serves as the root, and each required lookup fails if its id is
     * missing from the row layout or the view has another type.
     */
    public ShortTopicFollowVH2_ViewBinding(ShortTopicFollowVH2 target, View source) {
        this.target = target;

        target.mMotorGenderView = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mMotorGenderView'", MotorGenderView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTextInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ShortTopicFollowVH2 target = this.target;
        // A repeated unbind throws, and the target is cleared before its fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMotorGenderView = null;
        target.mTextName = null;
        target.mTextInfo = null;
    }
}
