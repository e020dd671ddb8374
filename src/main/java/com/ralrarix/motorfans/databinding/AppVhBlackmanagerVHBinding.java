/*
 * Declares the typed binding for a blocked-user row. It has two final view fields set once from
 * the constructor, plus vo, itemInteract and vh variables whose setters are left to a subclass.
 * Each variable has a getter that returns the last value stored.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.mine.vovh.BlackmanagerVHItemInteract;
import com.ralrarix.motorfans.mine.vovh.BlackmanagerVHVO2;

/**
 * Typed binding for the app_vh_blackmanager_v_h layout (a blocked user's row: avatar and name),
 * with the members BlackmanagerVHVHCreator uses. Nothing in the tree creates that creator.
 */
public abstract class AppVhBlackmanagerVHBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blackImager;

  @NonNull
  public final TextView blackName;

  /**
   * Protected, so outside code can change these only through the abstract setters.
   */
  @Bindable
  protected BlackmanagerVHVO2 mVo;

  @Bindable
  protected BlackmanagerVHItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields it tracks.
   */
  protected AppVhBlackmanagerVHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blackImager, TextView blackName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackImager = blackImager;
    this.blackName = blackName;
  }

  /**
   * Abstract, so what setting vo changes on screen depends entirely on the subclass.
   */
  public abstract void setVo(@Nullable BlackmanagerVHVO2 vo);

  @Nullable
  public BlackmanagerVHVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable BlackmanagerVHItemInteract itemInteract);

  @Nullable
  public BlackmanagerVHItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }
}
