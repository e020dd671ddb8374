/*
 * Looks up the name label, progress bar and score label of a ScoreDetailVH2 row and stores them in
 * the holder; unbind nulls all three and refuses a second call.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovio.huapush.R;

public class ScoreDetailVH2_ViewBinding implements Unbinder {
  private ScoreDetailVH2 target;

  public ScoreDetailVH2_ViewBinding(ScoreDetailVH2 target, View source) {
    this.target = target;

    // All three ids here come from the R class imported above, not from com.ralrarix.motorfans.R,
    // so the row layout must use that package's ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_score_detail_name, "field 'tvName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.vh_score_detail_score, "field 'tvScore'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreDetailVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.progressBar = null;
    target.tvScore = null;
  }
}
