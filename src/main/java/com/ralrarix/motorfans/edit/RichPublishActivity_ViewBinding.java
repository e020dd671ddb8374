/*
 * Binds RichPublishActivity's toolbar title, list and toolbar tip to fields, and routes taps on
 * cancel and publish to onViewClicked. unbind, called once, clears the three fields and removes
 * both listeners.
 */
package com.ralrarix.motorfans.edit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RichPublishActivity_ViewBinding implements Unbinder {
  private RichPublishActivity target;

  private View viewCancel;
  private View viewPublish;

  public RichPublishActivity_ViewBinding(RichPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RichPublishActivity_ViewBinding(final RichPublishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at once, so all three fields are non-null once the
    // constructor returns.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextToolTip = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_tip, "field 'mTextToolTip'", TextView.class);
    // Cancel and publish have no activity fields; both call onViewClicked with the tapped view, so
    // the handler must branch on its id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RichPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mTextToolTip = null;

    // Listeners are removed through the held views because the activity has no reference to these
    // two.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
