/*
 * Declares the typed view handles and the single BuryPointContext variable for the
 * activity_modify_password layout, plus the static factories that produce a binding for it. The
 * inflate overloads that take no component fill in DataBindingUtil.getDefaultComponent() and end
 * in ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from
 * the same layout. The concrete subclass finds the views, passes them to the constructor and
 * implements setBp; this class only exposes them as final fields and reads mBp back through getBp.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

import osp.leobert.android.tracker.BuryPointContext;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetcode;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd1;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView img1Cancel;

  @NonNull
  public final ImageView imgTogglePwd;

  @NonNull
  public final ImageView imgTogglePwd2;

  @NonNull
  public final LinearLayout modifyPwdLlOldpwd;

  @NonNull
  public final BarStyle4 toolBar;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  public BuryPointContext mBp;

  /**
   * The views arrive in alphabetical field order, already located and cast by the subclass, and
   * each is stored once. _localFieldCount is the number of observed fields the base class tracks;
   * the subclass passes 0.
   */
  public ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetcode, Button btnSure, EditText etCode, EditText etOldPwd, EditText etPwd1,
      EditText etPwd2, ImageView img1Cancel, ImageView imgTogglePwd, ImageView imgTogglePwd2,
      LinearLayout modifyPwdLlOldpwd, BarStyle4 toolBar, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetcode = btnGetcode;
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.etOldPwd = etOldPwd;
    this.etPwd1 = etPwd1;
    this.etPwd2 = etPwd2;
    this.img1Cancel = img1Cancel;
    this.imgTogglePwd = imgTogglePwd;
    this.imgTogglePwd2 = imgTogglePwd2;
    this.modifyPwdLlOldpwd = modifyPwdLlOldpwd;
    this.toolBar = toolBar;
    this.tvPhone = tvPhone;
  }

  /**
   * Implemented by the subclass. getBp returns whatever was last stored in mBp, or null before any
   * call.
   */
  public abstract void setBp(@Nullable BuryPointContext Bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, following
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from activity_modify_password; the result is
    // cast to this type.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
