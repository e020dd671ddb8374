/*
 * Binds the four child views of a SignCursorView to its fields by id, and clears them again on
 * unbind. The constructor looks each one up in the source view, and unbind may run only once per
 * binding.
 */
package com.ralrarix.motorfans.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SignCursorView_ViewBinding implements Unbinder {
  private SignCursorView target;

  @UiThread
  public SignCursorView_ViewBinding(SignCursorView target) {
    // The view serves as its own source, so lookups search its inflated children.
    this(target, target);
  }

  @UiThread
  public SignCursorView_ViewBinding(SignCursorView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or of another
    // type, naming the field from the quoted description.
    target.vValueTV = Utils.findRequiredViewAsType(source, R.id.view_value, "field 'vValueTV'", TextView.class);
    target.vPictureProgressBarView = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'vPictureProgressBarView'", PictureProgressBar.class);
    target.vValueContainerFL = Utils.findRequiredViewAsType(source, R.id.fl_value_container, "field 'vValueContainerFL'", FrameLayout.class);
    target.vCountTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'vCountTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCursorView target = this.target;
    // A second unbind fails here because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vValueTV = null;
    target.vPictureProgressBarView = null;
    target.vValueContainerFL = null;
    target.vCountTV = null;
  }
}
