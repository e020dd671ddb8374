/*
 * Assigns AnswerBarVH2's count and answer TextViews by id when constructed, and nulls both in
 * unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AnswerBarVH2_ViewBinding implements Unbinder {

    private AnswerBarVH2 target;

    public AnswerBarVH2_ViewBinding(AnswerBarVH2 target, View view) {
        this.target = target;

        // Both ids must resolve to TextViews, or construction throws with the field name in the
        // message.
        target.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'",
                TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_answer, "field 'tvAnswer'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // unbind is single-use, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        AnswerBarVH2 mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.tvCount = null;
        mTarget.tvAnswer = null;
    }
}
