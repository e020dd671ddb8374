/*
 * Binds the title text of a SearchTypeSectionVH2 section header, and unbind clears it.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchTypeSectionVH2_ViewBinding implements Unbinder {
  private SearchTypeSectionVH2 target;

  public SearchTypeSectionVH2_ViewBinding(SearchTypeSectionVH2 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'vTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchTypeSectionVH2 target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
  }
}
