/*
 * Finds ChooseRidingActivity's toolbar title, publish text and list in the layout, stores them on
 * the activity, and routes taps on publish and cancel to onConfirmClick and onCancelClick. The
 * binding is made once the layout is in place. unbind is then called a single time: it clears the
 * activity's view fields and detaches both listeners, so the views stop referring to the activity.
 */
package com.ralrarix.motorfans.edit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ChooseRidingActivity_ViewBinding implements Unbinder {
  private ChooseRidingActivity target;

  /**
   * Kept so unbind can remove the listeners; the cancel view has no field on the activity, so this
   * is its only reference.
   */
  private View viewPublish;
  private View viewCancel;

  public ChooseRidingActivity_ViewBinding(ChooseRidingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type, so once this constructor
   * returns, every field and held view is non-null.
   */
  public ChooseRidingActivity_ViewBinding(final ChooseRidingActivity target, View source) {
    this.target = target;

    View view;
    target.mTextToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTextToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTextPublish' and method 'onConfirmClick'");
    target.mTextPublish = Utils.castView(view, R.id.tv_publish, "field 'mTextPublish'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRidingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextToolBarTitle = null;
    target.mTextPublish = null;
    target.mRecyclerView = null;

    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
