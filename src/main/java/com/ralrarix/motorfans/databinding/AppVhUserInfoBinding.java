package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


/**
 * Binding of app_vh_user_info (the Mine tab's header): no variables; its views are bound by
 * UserInfoVH2's own view binding.
 */
public abstract class AppVhUserInfoBinding extends ViewDataBinding {

  protected AppVhUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
