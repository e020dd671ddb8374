/*
 * Base binding for the bottom ask-price layout. It exposes the layout's seventeen views as public
 * final fields: linear layouts, text views, an edit text, an image and a frame. It declares no
 * binding variables, and its constructor only stores the views it is given, leaving a subclass to
 * find them in the inflated tree. Static inflate and bind methods tie the type to
 * R.layout.bottom_ask_price, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrarix.motorfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public abstract class BottomAskPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final TextView vAgencyCntTV;

  @NonNull
  public final LinearLayout vAgencyLL;

  @NonNull
  public final TextView vAskTV;

  @NonNull
  public final TextView vBrandTV;

  @NonNull
  public final TextView vCarNameTV;

  @NonNull
  public final LinearLayout vCarSelectLL;

  @NonNull
  public final LinearLayout vCityContainerLL;

  @NonNull
  public final TextView vCityTV;

  @NonNull
  public final FrameLayout vCloseFL;

  /**
   * No variable is bound to this field, so text typed here is not written into any binding field;
   * callers read it from the view itself.
   */
  @NonNull
  public final EditText vNameET;

  @NonNull
  public final LinearLayout vPhoneLL;

  @NonNull
  public final TextView vPriceTV;

  @NonNull
  public final TextView vRuleTV;

  @NonNull
  public final ImageView vStyleIV;

  @NonNull
  public final TextView vTeleModifyTV;

  @NonNull
  public final TextView vTeleTV;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must pass each
   * view in the matching position. Swapping two views of the same type would still compile but
   * would connect the wrong view.
   */
  public BottomAskPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNameContainer, TextView vAgencyCntTV, LinearLayout vAgencyLL, TextView vAskTV,
      TextView vBrandTV, TextView vCarNameTV, LinearLayout vCarSelectLL,
      LinearLayout vCityContainerLL, TextView vCityTV, FrameLayout vCloseFL, EditText vNameET,
      LinearLayout vPhoneLL, TextView vPriceTV, TextView vRuleTV, ImageView vStyleIV,
      TextView vTeleModifyTV, TextView vTeleTV) {
    // _localFieldCount goes to ViewDataBinding unchanged; this class keeps no observable fields of
    // its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNameContainer = llNameContainer;
    this.vAgencyCntTV = vAgencyCntTV;
    this.vAgencyLL = vAgencyLL;
    this.vAskTV = vAskTV;
    this.vBrandTV = vBrandTV;
    this.vCarNameTV = vCarNameTV;
    this.vCarSelectLL = vCarSelectLL;
    this.vCityContainerLL = vCityContainerLL;
    this.vCityTV = vCityTV;
    this.vCloseFL = vCloseFL;
    this.vNameET = vNameET;
    this.vPhoneLL = vPhoneLL;
    this.vPriceTV = vPriceTV;
    this.vRuleTV = vRuleTV;
    this.vStyleIV = vStyleIV;
    this.vTeleModifyTV = vTeleModifyTV;
    this.vTeleTV = vTeleTV;
  }

  @NonNull
  public static BottomAskPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomAskPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomAskPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent's layout params apply to the
    // root view.
    return ViewDataBinding.<BottomAskPriceBinding>inflateInternal(inflater, R.layout.bottom_ask_price, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomAskPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflater adds the new view to root.
    return ViewDataBinding.<BottomAskPriceBinding>inflateInternal(inflater, R.layout.bottom_ask_price, root, attachToRoot, component);
  }

  public static BottomAskPriceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomAskPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind builds for this layout id, cast to this type.
    return (BottomAskPriceBinding)bind(component, view, R.layout.bottom_ask_price);
  }
}
