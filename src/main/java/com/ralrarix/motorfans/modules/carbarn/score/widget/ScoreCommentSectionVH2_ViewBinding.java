/*
 * Fills the single tvSection field of a ScoreCommentSectionVH2 from its item view and clears it on
 * unbind, which throws if the binding was already cleared.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ScoreCommentSectionVH2_ViewBinding implements Unbinder {
  private ScoreCommentSectionVH2 target;

  public ScoreCommentSectionVH2_ViewBinding(ScoreCommentSectionVH2 target, View source) {
    this.target = target;

    // Fails with IllegalStateException if no TextView with this id exists under source.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreCommentSectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
  }
}
