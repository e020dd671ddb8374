/*
 * Assigns QuestionDetailTitleVH.tvTitle from the vh_qa_title_tv_question view under a given root
 * and nulls it on unbind. A second unbind throws IllegalStateException because target is already
 * null.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class QuestionDetailTitleVH_ViewBinding implements Unbinder {
    private QuestionDetailTitleVH target;

    public QuestionDetailTitleVH_ViewBinding(QuestionDetailTitleVH target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_qa_title_tv_question, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionDetailTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
