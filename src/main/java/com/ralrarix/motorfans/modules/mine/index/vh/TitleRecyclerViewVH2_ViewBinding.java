/*
 * Fills the title text view and nested RecyclerView of a TitleRecyclerViewVH2 from its item view
 * by resource id, and clears both on unbind. A missing or wrong-typed view makes the constructor
 * throw.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TitleRecyclerViewVH2_ViewBinding implements Unbinder {
  private TitleRecyclerViewVH2 target;

  public TitleRecyclerViewVH2_ViewBinding(TitleRecyclerViewVH2 target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_rv_txt_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vh_rv_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TitleRecyclerViewVH2 target = this.target;
    // Unbinding works only once: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
  }
}
