/*
 * Declares the binding for app_dialog_used_motor_published. It exposes the bottom close text as a
 * final reference and offers one static inflate that uses DataBindingUtil's default component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

/**
 * Holds the views of app_dialog_used_motor_published, the notice after a used motorcycle was published or changed (MineUsedMotorActivity, in a GuaranteeDialog).
 */
public abstract class AppDialogUsedMotorPublishedBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogBtnBottomClosed;

  protected AppDialogUsedMotorPublishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogBtnBottomClosed) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the close view cannot be swapped after construction.
    this.dialogBtnBottomClosed = dialogBtnBottomClosed;
  }

  @NonNull
  public static AppDialogUsedMotorPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates this layout through inflateInternal. When attachToRoot is false, the new view is
    // not added to root.
    return ViewDataBinding.<AppDialogUsedMotorPublishedBinding>inflateInternal(inflater, R.layout.app_dialog_used_motor_published, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
