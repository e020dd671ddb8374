/*
 * Declares the binding for app_dialog_rm_guarantee. It keeps the confirm text as a final reference
 * and offers one static inflate that uses DataBindingUtil's default component.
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
 * Holds the views of app_dialog_rm_guarantee, the rental guarantee's explanation (GuaranteeDialog's content).
 */
public abstract class AppDialogRmGuaranteeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  protected AppDialogRmGuaranteeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static AppDialogRmGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates this layout id and returns its binding. attachToRoot decides
    // whether the new view joins root.
    return ViewDataBinding.<AppDialogRmGuaranteeBinding>inflateInternal(inflater, R.layout.app_dialog_rm_guarantee, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
