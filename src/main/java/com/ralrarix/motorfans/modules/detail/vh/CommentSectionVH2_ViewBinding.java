/*
 * Assigns the required name TextView and sort ImageView of a `CommentSectionVH2` from its row
 * view. A missing id or wrong type throws. `unbind` nulls both fields, and calling it twice throws
 * because the target reference is cleared first.
 */
package com.ralrarix.motorfans.modules.detail.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CommentSectionVH2_ViewBinding implements Unbinder {
  private CommentSectionVH2 target;

  public CommentSectionVH2_ViewBinding(CommentSectionVH2 target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.vh_comment_section_name, "field 'tvName'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.vh_comment_section_sort, "field 'imgSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentSectionVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgSort = null;
  }
}
