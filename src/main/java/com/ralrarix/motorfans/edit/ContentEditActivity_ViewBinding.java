/*
 * Looks up ContentEditActivity's cancel and publish texts, toolbar title, edit box and count text,
 * stores them on the activity, and sends taps on cancel and publish to onViewClicked. unbind
 * clears these fields and removes both listeners, and it may run only once per binding.
 */
package com.ralrarix.motorfans.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ContentEditActivity_ViewBinding implements Unbinder {
  private ContentEditActivity target;

  private View viewCancel;
  private View viewPublish;

  public ContentEditActivity_ViewBinding(ContentEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentEditActivity_ViewBinding(final ContentEditActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the id is missing or the view is not the stated type, so no field is
    // left null after construction.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextCancel' and method 'onViewClicked'");
    target.mTextCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel and publish call the same handler with the tapped view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTextPublish' and method 'onViewClicked'");
    target.mTextPublish = Utils.castView(view, R.id.tv_publish, "field 'mTextPublish'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTextCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentEditActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCancel = null;
    target.mToolbarTitle = null;
    target.mTextPublish = null;
    target.mEditContent = null;
    target.mTextCount = null;

    // Removing the listeners drops the hold that the anonymous listener classes, stored on the
    // views, have on the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
