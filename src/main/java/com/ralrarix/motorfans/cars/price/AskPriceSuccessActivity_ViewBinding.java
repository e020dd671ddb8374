/*
 * Butter Knife binding for the ask-price success screen. The constructor finds four required views
 * under a root view and writes them into the activity's fields. unbind clears those fields and can
 * run only once per binding.
 */
package com.ralrarix.motorfans.cars.price;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public class AskPriceSuccessActivity_ViewBinding implements Unbinder {
  private AskPriceSuccessActivity target;

  public AskPriceSuccessActivity_ViewBinding(AskPriceSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. Otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AskPriceSuccessActivity_ViewBinding(AskPriceSuccessActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'vTitleBar'", BarStyle4.class);
    target.vBackTV = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'vBackTV'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'vCollectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    AskPriceSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing its fields is what makes any later unbind call hit the
    // check above.
    this.target = null;

    target.vTitleBar = null;
    target.vBackTV = null;
    target.vRecyclerView = null;
    target.vCollectionName = null;
  }
}
