/*
 * Keeps the dialog's close icon, title, info text, sign cursor view and button as public final
 * fields, filled once by the subclass. There are no variables, so callers set content on these
 * views directly.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralrarix.motorfans.view.SignCursorView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_energy_auto_21: the result of a sign in the 21-day activity.
 */
public abstract class DialogEnergyAuto21Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final SignCursorView signView;

  @NonNull
  public final TextView tvBtn;

  /**
   * Parameter order follows the subclass's bindings indexes 1 to 5. tvTitle and tvInfo are both
   * TextViews, so swapping them would still compile.
   */
  protected DialogEnergyAuto21Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvTitle, TextView tvInfo, SignCursorView signView, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvInfo = tvInfo;
    this.signView = signView;
    this.tvBtn = tvBtn;
  }
}
