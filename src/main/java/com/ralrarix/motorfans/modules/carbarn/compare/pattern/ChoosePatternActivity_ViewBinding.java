/*
 * Wires a ChoosePatternActivity to its title, two RecyclerViews and select-all view, and routes
 * taps on the OK button to onViewClicked. The button is not stored on the activity; this binding
 * keeps it in viewOk only so that unbind can detach the listener. Unbind nulls the activity fields
 * and the listener, and a second call throws.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ChoosePatternActivity_ViewBinding implements Unbinder {
  private ChoosePatternActivity target;

  private View viewOk;

  public ChoosePatternActivity_ViewBinding(ChoosePatternActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePatternActivity_ViewBinding(final ChoosePatternActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'mRecyclerTab'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewSelectAll = Utils.findRequiredView(source, R.id.view_select_all, "field 'mViewSelectAll'");
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewOk = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread, so two taps landing before then trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePatternActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerTab = null;
    target.mRecyclerView = null;
    target.mViewSelectAll = null;

    // Removing the listener stops a late tap from calling into an activity whose bindings are
    // gone.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
