/*
 * Declares four bindable variables for the zone topic-label row. Each has a getter that returns
 * the stored field and an abstract setter left to the subclass. The class declares no views and no
 * factory methods.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneTopicLabelItemInteract;
import com.ralrarix.motorfans.modules.zone.detail.real.widget.ZoneTopicLabelVO2;

import osp.leobert.android.tracker.BuryPointContext;

/**
 * Typed binding for the app_vh_zone_topic_label layout (a zone's related-topic label), with the
 * variables ZoneTopicLabelVHCreator sets. Nothing in the tree creates that creator.
 */
public abstract class AppVhZoneTopicLabelBinding extends ViewDataBinding {
  @Bindable
  protected ZoneTopicLabelVO2 mVo;

  @Bindable
  protected ZoneTopicLabelItemInteract mItemInteract;

  @Bindable
  protected DataBindingViewHolder mVh;

  @Bindable
  protected BuryPointContext mBp;

  /**
   * No views are passed up, so any view access goes through the root held by the base class.
   */
  protected AppVhZoneTopicLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVo(@Nullable ZoneTopicLabelVO2 vo);

  /**
   * Returns null until setVo has run; the other getters behave the same for their variables.
   */
  @Nullable
  public ZoneTopicLabelVO2 getVo() {
    return mVo;
  }

  public abstract void setItemInteract(@Nullable ZoneTopicLabelItemInteract itemInteract);

  @Nullable
  public ZoneTopicLabelItemInteract getItemInteract() {
    return mItemInteract;
  }

  public abstract void setVh(@Nullable DataBindingViewHolder vh);

  @Nullable
  public DataBindingViewHolder getVh() {
    return mVh;
  }

  public abstract void setBp(@Nullable BuryPointContext bp);

  @Nullable
  public BuryPointContext getBp() {
    return mBp;
  }
}
