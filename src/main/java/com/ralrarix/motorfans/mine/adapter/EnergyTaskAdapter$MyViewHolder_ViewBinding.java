/*
 * Attaches each view field of an energy task row holder to the view with the matching id under the
 * given root, and clears those fields again on unbind. The constructor fills the holder through
 * ButterKnife's Utils lookups, which throw when a required view is absent or has the wrong type.
 * unbind then nulls the same fields and can run only once.
 */
package com.ralrarix.motorfans.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.PictureProgressBar;

public class EnergyTaskAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, and that null is what marks the bindings as
   * cleared.
   */
  private EnergyTaskAdapter.MyViewHolder target;

  public EnergyTaskAdapter$MyViewHolder_ViewBinding(EnergyTaskAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // viewLine and viewScore are kept as plain View, while the other lookups cast to the field's
    // declared class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.textName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'textName'", TextView.class);
    target.imageScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'imageScore'", ImageView.class);
    target.textPlus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'textPlus'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'textScore'", CondensedTextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'textProgress'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'textCount'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", PictureProgressBar.class);
    target.textAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'textAction'", TextView.class);
    target.viewScore = Utils.findRequiredView(source, R.id.view_score, "field 'viewScore'");
  }

  @Override
  public void unbind() {
    EnergyTaskAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.viewLine = null;
    target.textName = null;
    target.imageScore = null;
    target.textPlus = null;
    target.textScore = null;
    target.textProgress = null;
    target.textCount = null;
    target.progressBar = null;
    target.textAction = null;
    target.viewScore = null;
  }
}
