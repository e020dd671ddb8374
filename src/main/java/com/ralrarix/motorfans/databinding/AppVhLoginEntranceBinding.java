/*
 * Declares the typed binding for the login entrance row, which exposes a text view, an avatar view
 * and a user-info container and has no bindable variables. The static helpers either inflate
 * app_vh_login_entrance or wrap an existing view. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public abstract class AppVhLoginEntranceBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from slot 1 of the mapped bindings; the avatar comes from
   * slot 3 and the container from slot 2.
   */
  @NonNull
  public final TextView vhLoginEntrance;

  @NonNull
  public final MotorGenderView vhLoginEntranceAvatar;

  @NonNull
  public final RelativeLayout vhUserInfoRlUser;

  /**
   * The three views arrive in a fixed order that the subclass constructor's casts must match.
   */
  protected AppVhLoginEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vhLoginEntrance, MotorGenderView vhLoginEntranceAvatar,
      RelativeLayout vhUserInfoRlUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vhLoginEntrance = vhLoginEntrance;
    this.vhLoginEntranceAvatar = vhLoginEntranceAvatar;
    this.vhUserInfoRlUser = vhUserInfoRlUser;
  }

  @NonNull
  public static AppVhLoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhLoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppVhLoginEntranceBinding>inflateInternal(inflater, R.layout.app_vh_login_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static AppVhLoginEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhLoginEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root to a
    // container.
    return ViewDataBinding.<AppVhLoginEntranceBinding>inflateInternal(inflater, R.layout.app_vh_login_entrance, null, false, component);
  }

  @NonNull
  public static AppVhLoginEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppVhLoginEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (AppVhLoginEntranceBinding)bind(component, view, R.layout.app_vh_login_entrance);
  }
}
