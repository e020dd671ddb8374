/*
 * Declares the typed views and three bindable variables for the state_used_motor_publish2 layout
 * of a used-motor publish form. The views include text and divider views, two EditText fields, a
 * sync-zone row, a RadioGroup holding three type buttons, and a sub container. The constructor
 * only stores the views handed to it. The variables live in public fields read back through plain
 * getters, while their setters are abstract and left to a subclass. Static overloads without a
 * component take DataBindingUtil's default component and delegate to deprecated overloads that
 * bind or inflate the layout.
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto;
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact;

public abstract class StateUsedMotorPublish2Binding extends ViewDataBinding {
  @NonNull
  public final TextView ccT1;

  @NonNull
  public final TextView ccT2;

  @NonNull
  public final TextView ccT3;

  @NonNull
  public final View dividerLocation;

  @NonNull
  public final View dividerMobile;

  @NonNull
  public final View dividerTypes;

  @NonNull
  public final View dividerWechat;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etWechat;

  @NonNull
  public final ImageView imgSyncZone;

  @NonNull
  public final RelativeLayout liuLin;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llSyncZone;

  @NonNull
  public final LinearLayout llTypes;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View shadow;

  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatRadioButton type1;

  @NonNull
  public final AppCompatRadioButton type2;

  @NonNull
  public final AppCompatRadioButton type3;

  /**
   * Nothing in this class assigns these three fields, so they start as null and the getters below
   * return them as they stand.
   */
  @Bindable
  public LifecycleOwner mLifeCycleOwner;

  @Bindable
  public UserMotOldPublishContact.View2 mView;

  @Bindable
  public UsedMotorPublishDto mVo;

  /**
   * Takes 24 views in field order after _localFieldCount and stores each unchanged. Passing them
   * out of order would silently swap fields of the same type, such as ccT1 to ccT3 or type1 to
   * type3.
   */
  public StateUsedMotorPublish2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ccT1, TextView ccT2, TextView ccT3, View dividerLocation,
      View dividerMobile, View dividerTypes, View dividerWechat, EditText etMobile,
      EditText etWechat, ImageView imgSyncZone, RelativeLayout liuLin, LinearLayout llLocation,
      LinearLayout llMobile, LinearLayout llSyncZone, LinearLayout llTypes, LinearLayout llWechat,
      RadioGroup rgType, RelativeLayout rlContent, View shadow, FrameLayout subContainer,
      TextView tvLocation, AppCompatRadioButton type1, AppCompatRadioButton type2,
      AppCompatRadioButton type3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccT1 = ccT1;
    this.ccT2 = ccT2;
    this.ccT3 = ccT3;
    this.dividerLocation = dividerLocation;
    this.dividerMobile = dividerMobile;
    this.dividerTypes = dividerTypes;
    this.dividerWechat = dividerWechat;
    this.etMobile = etMobile;
    this.etWechat = etWechat;
    this.imgSyncZone = imgSyncZone;
    this.liuLin = liuLin;
    this.llLocation = llLocation;
    this.llMobile = llMobile;
    this.llSyncZone = llSyncZone;
    this.llTypes = llTypes;
    this.llWechat = llWechat;
    this.rgType = rgType;
    this.rlContent = rlContent;
    this.shadow = shadow;
    this.subContainer = subContainer;
    this.tvLocation = tvLocation;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
  }

  /**
   * Abstract: this class only holds the value in mLifeCycleOwner and leaves how it is assigned to
   * a subclass.
   */
  public abstract void setLifeCycleOwner(@Nullable LifecycleOwner lifeCycleOwner);

  /**
   * Returns null until something assigns mLifeCycleOwner.
   */
  @Nullable
  public LifecycleOwner getLifeCycleOwner() {
    return mLifeCycleOwner;
  }

  /**
   * Abstract like setLifeCycleOwner; getView reads whatever mView holds at the time of the call.
   */
  public abstract void setView(@Nullable UserMotOldPublishContact.View2 view);

  @Nullable
  public UserMotOldPublishContact.View2 getView() {
    return mView;
  }

  /**
   * Abstract; getVo returns mVo directly, so it is null until that field is assigned.
   */
  public abstract void setVo(@Nullable UsedMotorPublishDto vo);

  @Nullable
  public UsedMotorPublishDto getVo() {
    return mVo;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the deprecated overload.
   */
  public static StateUsedMotorPublish2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StateUsedMotorPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StateUsedMotorPublish2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from state_used_motor_publish2 and casts the resulting binding
    // to this type.
    return (StateUsedMotorPublish2Binding)bind(component, view, R.layout.state_used_motor_publish2);
  }

  @Deprecated
  @NonNull
  public static StateUsedMotorPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the publish layout, attaching it to root only when attachToRoot is
    // true.
    return (StateUsedMotorPublish2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.state_used_motor_publish2, root, attachToRoot, component);
  }

  @NonNull
  public static StateUsedMotorPublish2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StateUsedMotorPublish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated publish tree unattached and without parent layout
    // params.
    return (StateUsedMotorPublish2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.state_used_motor_publish2, null, false, component);
  }
}
