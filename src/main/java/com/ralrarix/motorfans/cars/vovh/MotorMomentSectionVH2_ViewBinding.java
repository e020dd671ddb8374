/*
 * Binds three TextViews of a MotorMomentSectionVH2 into its title, hint and topic-name fields:
 * tv_title, tv_hint_info and tv_topic_name. It clears them on unbind. Each lookup throws when its
 * id is missing under source or the view is not a TextView. unbind clears the target before the
 * fields, so a repeat call throws IllegalStateException.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MotorMomentSectionVH2_ViewBinding implements Unbinder {
    private MotorMomentSectionVH2 target;

    public MotorMomentSectionVH2_ViewBinding(MotorMomentSectionVH2 target, View source) {
        this.target = target;

        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitleTV'", TextView.class);
        target.vHintInfoTV = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'vHintInfoTV'", TextView.class);
        target.vTopicNameTV = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'vTopicNameTV'", TextView.class);
    }

    @Override
    public void unbind() {
        MotorMomentSectionVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleTV = null;
        target.vHintInfoTV = null;
        target.vTopicNameTV = null;
    }
}
