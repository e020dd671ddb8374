/*
 * Connects the score holder's momentScoreView field to the moment_score_view view, which must be a
 * ScoreBarView, and clears it on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

public class MomentScoreVH2_ViewBinding implements Unbinder {

    private MomentScoreVH2 target;

    public MomentScoreVH2_ViewBinding(MomentScoreVH2 target, View source) {
        this.target = target;

        target.momentScoreView = Utils.findRequiredViewAsType(source, R.id.moment_score_view, "field 'momentScoreView'", ScoreBarView.class);
    }

    @Override
    public void unbind() {
        MomentScoreVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind throws IllegalStateException.
        this.target = null;

        target.momentScoreView = null;
    }
}
