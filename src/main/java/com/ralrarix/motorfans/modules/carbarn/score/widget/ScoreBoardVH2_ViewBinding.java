/*
 * Binds six views of a score-board row into the fields of a ScoreBoardVH2 and clears them again
 * later. The constructor looks up each view by id under the given root, so the holder's fields are
 * set before it is used. unbind drops those references and may run only once per binding.
 */
package com.ralrarix.motorfans.modules.carbarn.score.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.view.CondensedTextView;

public class ScoreBoardVH2_ViewBinding implements Unbinder {
  /**
   * Holds the holder that unbind will clear; unbind sets it to null, which is how a second call is
   * detected.
   */
  private ScoreBoardVH2 target;

  public ScoreBoardVH2_ViewBinding(ScoreBoardVH2 target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing under source or if the view is not a
    // CondensedTextView.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_tv_score, "field 'tvScore'", CondensedTextView.class);
    target.scoreBar = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_score_bar, "field 'scoreBar'", ScoreBarView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_tv_count, "field 'tvCount'", TextView.class);
    target.tvGreat = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_tv_great, "field 'tvGreat'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_score_bar_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreBoardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.scoreBar = null;
    target.rvDetail = null;
    target.tvCount = null;
    target.tvGreat = null;
    target.tvTitle = null;
  }
}
