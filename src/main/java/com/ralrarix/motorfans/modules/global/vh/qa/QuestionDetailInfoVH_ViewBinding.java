/*
 * Looks up the three views of QuestionDetailInfoVH by id under a given root and assigns them to
 * its fields, then nulls those fields on unbind. unbind clears target before touching the holder,
 * so a repeated call throws IllegalStateException instead of running twice.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class QuestionDetailInfoVH_ViewBinding implements Unbinder {
    private QuestionDetailInfoVH target;

    public QuestionDetailInfoVH_ViewBinding(QuestionDetailInfoVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all three views.
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.item_qa_info_tv_author_name, "field 'tvAuthorName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.item_qa_info_tv_desc, "field 'tvInfo'", TextView.class);
        target.motorGenderView = Utils.findRequiredViewAsType(source, R.id.item_qa_info_img_author, "field 'motorGenderView'", MotorGenderView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailInfoVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAuthorName = null;
        target.tvInfo = null;
        target.motorGenderView = null;
    }
}
