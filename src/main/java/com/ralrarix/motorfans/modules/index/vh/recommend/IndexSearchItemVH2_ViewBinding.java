/*
 * Looks up the title TextView, the SearchCategoryTextView and a container view in an
 * IndexSearchItemVH2 row and writes them into that holder's fields, then nulls all three on
 * unbind. Each lookup throws when its id is missing from the layout; the first two also throw when
 * the view has the wrong type.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.SearchCategoryTextView;

public class IndexSearchItemVH2_ViewBinding implements Unbinder {
  private IndexSearchItemVH2 target;

  public IndexSearchItemVH2_ViewBinding(IndexSearchItemVH2 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitleTV'", TextView.class);
    target.vCategoryView = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'vCategoryView'", SearchCategoryTextView.class);
    // The id comes from com.zenderen.base's R, so the layout must use that id. Any View type is
    // accepted here.
    target.container = Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    IndexSearchItemVH2 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.vCategoryView = null;
    target.container = null;
  }
}
