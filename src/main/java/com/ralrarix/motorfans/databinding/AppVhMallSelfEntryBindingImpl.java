/*
 * Binds the single-image entry. executeBindings loads the view object's showImage URL into the
 * image, and a click on the image is forwarded to the item-interaction handler with the holder's
 * context, the view object and the adapter position. Setters store a variable, set a dirty bit and
 * request a rebind, and each pass takes and clears the bits under the lock. The one click listener
 * is made in the constructor and attached only on a full rebind.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryItemInteract;
import com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryVO2;

public class AppVhMallSelfEntryBindingImpl extends AppVhMallSelfEntryBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable public static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * The only click listener. Its source id 1 is not checked by _internalCallbackOnClick, which has
   * a single path.
   */
  @Nullable public final android.view.View.OnClickListener mCallback6;

  public AppVhMallSelfEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array, and slot 0 is handed to the base constructor as the
    // image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public AppVhMallSelfEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        );
    this.image.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
    // Runs after the listener is made. It replaces the all-ones initial value of mDirtyFlags with
    // 0x8, so the first pass loads the image and attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids 123, 58 and 118 map to setVo, setItemInteract and setVh; any other id changes nothing
    // and returns false.
    boolean variableSet = true;
    if (123 == variableId) {
      setVo((MallSelfEntryVO2) variable);
    }
    else if (58 == variableId) {
      setItemInteract((MallSelfEntryItemInteract) variable);
    }
    else if (118 == variableId) {
      setVh((DataBindingViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVo(@Nullable MallSelfEntryVO2 Vo) {
    this.mVo = Vo;
    synchronized(this) {
      // Here vo is bit 0x1; together with 0x8 it is the only bit that makes executeBindings reload
      // the image.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }
  @Override
  public void setItemInteract(@Nullable MallSelfEntryItemInteract ItemInteract) {
    this.mItemInteract = ItemInteract;
    synchronized(this) {
      // Bits 0x2 and 0x4 are not read by executeBindings, because the handler and the holder are
      // only used when the image is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Override
  public void setVh(@Nullable DataBindingViewHolder Vh) {
    this.mVh = Vh;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so a setter that runs during the pass
      // causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryVO2 vo = mVo;
    java.lang.String voShowImage = null;

    // 0x9 means vo (0x1) or rebind-all (0x8). A null view object leaves voShowImage null, and that
    // null is still passed to the image loader, with 6 passed unchanged.
    if ((dirtyFlags & 0x9L) != 0) {



        if (vo != null) {
            // read vo.showImage
            voShowImage = vo.getShowImage();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg2(this.image, voShowImage, 6);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Attached only on rebind-all, because the listener object never changes after
        // construction.
        com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.image, this.mCallback6, null, null, null);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vo
    com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryVO2 Vo = mVo;
    // itemInteract
    com.ralrarix.motorfans.modules.mall.vh.MallSelfEntryItemInteract itemInteract = mItemInteract;
    // vh
    DataBindingViewHolder Vh = mVh;
    // itemInteract != null
    boolean itemInteractJavaLangObjectNull = false;
    // vh != null
    boolean VhJavaLangObjectNull = false;



    itemInteractJavaLangObjectNull = (itemInteract) != (null);
    VhJavaLangObjectNull = (Vh) != (null);


    // Only the handler and the holder must be non-null. The view object is passed as read,
    // possibly null, together with the holder's adapter position at the time of the click.
    if (itemInteractJavaLangObjectNull && VhJavaLangObjectNull) {




        itemInteract.onItemClick(Vh.getContext(), Vo, Vh.getAdapterPosition());
    }
  }
  // dirty flags: 0x1 vo, 0x2 itemInteract, 0x4 vh, 0x8 rebind all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
