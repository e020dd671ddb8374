/*
 * Binds DraftActivity's recycler view to a field and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set, and
 * a missing view or wrong type fails at once.
 */
package com.ralrarix.motorfans.draft;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  public DraftActivity_ViewBinding(DraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftActivity_ViewBinding(DraftActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131298219, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
