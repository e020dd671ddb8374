/*
 * Fills a ScoreStarVH2's score bar, name text and flexbox fields from views found by id under the
 * source view, and nulls them again on unbind. The binder holds the target only between these two
 * calls.
 */
package com.ralrarix.motorfans.cars.grade.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;

public class ScoreStarVH2_ViewBinding implements Unbinder {
  private ScoreStarVH2 target;

  public ScoreStarVH2_ViewBinding(ScoreStarVH2 target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view is of another class,
    // findRequiredViewAsType throws, and the field name in the message identifies which binding
    // failed.
    target.mScoreBarView = Utils.findRequiredViewAsType(source, R.id.score_bar_view, "field 'mScoreBarView'", ScoreBarView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.vFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'vFlexboxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    ScoreStarVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreBarView = null;
    target.mTextName = null;
    target.vFlexboxLayout = null;
  }
}
