/*
 * Binds a row of four ad images. Each image's visibility comes from a show flag, each loads its
 * own ad's cover image, and a click on any image is forwarded to an item-interaction handler with
 * the slot index and that slot's ad. Setters store a variable, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits, recomputes only what those bits cover,
 * and writes to the views. Four click listeners are made once in the constructor, and each routes
 * back to _internalCallbackOnClick with its own source id. That method reads the current handler,
 * holder and view object at the moment of the click.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;

/**
 * Implements the callback Listener so each of the four per-image OnClickListener objects can call
 * back into this binding by source id.
 */
public class AppVhMallFourLineBannerBindingImpl extends AppVhMallFourLineBannerBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {
  /**
   * Both lookup tables are null: there are no included layouts and no views listed by id, so
   * mapBindings works from its own slot count alone.
   */
  @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable public static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull public final android.widget.LinearLayout rootLayout;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView firstImage;
  /**
   * mboundView1 to mboundView3 are the second, third and fourth images; each number is one less
   * than the view's index in the bindings array.
   */
  @NonNull public final androidx.appcompat.widget.AppCompatImageView mboundView1;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView mboundView3;
  /**
   * Callback names and source ids don't match by number: mCallback1 is id 1 (first image),
   * mCallback2 is id 2 (second), mCallback4 is id 3 (third) and mCallback5 is id 4 (fourth).
   */
  @Nullable public final android.view.View.OnClickListener mCallback4;
  @Nullable public final android.view.View.OnClickListener mCallback1;
  @Nullable public final android.view.View.OnClickListener mCallback5;
  @Nullable public final android.view.View.OnClickListener mCallback2;

  public AppVhMallFourLineBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 5-slot array, indices 0 to 4, which the other
    // constructor casts and stores in layout order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AppVhMallFourLineBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields: the binding observes no observable objects, which is why
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag of each mapped view once the view has been stored in its field.
    this.rootLayout.setTag(null);
    this.firstImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.firstImage.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so the binding can be found again from that view.
    setRootTag(root);
    // listeners
    mCallback4 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
    mCallback5 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 4);
    mCallback2 = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
    // Runs last so every field it touches is assigned. It replaces the all-ones initial value of
    // mDirtyFlags with 0x8 alone, so the first pass both loads the images and attaches the click
    // handlers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Plain assignment rather than OR: any partial bits are dropped, because 0x8 by itself
          // makes executeBindings redo every view.
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a setter or invalidateAll has marked work that executeBindings has not yet
      // taken.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps a variable id to its setter; for example, id 123 is cast to the view object and passed
    // to setVo. Any other id changes nothing and returns false, and a value of the wrong type for
    // a known id fails at the cast.
    boolean variableSet = true;
    if (58 == variableId) {
      setItemInteract((com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract) variable);
    }
    else if (123 == variableId) {
      setVo((com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2) variable);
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
  public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract ItemInteract) {
    // Bit 0x1 is never tested in executeBindings, so a new handler updates no view. Clicks still
    // use it, because they read mItemInteract when they fire.
    this.mItemInteract = ItemInteract;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  @Override
  public void setVo(@Nullable com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 Vo) {
    // Bit 0x2 is the bit that, together with 0x8, makes executeBindings reread visibility and
    // cover images.
    this.mVo = Vo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }
  @Override
  public void setVh(@Nullable DataBindingViewHolder Vh) {
    // Like 0x1, bit 0x4 drives no view update; the holder is read only at click time, for its
    // context.
    this.mVh = Vh;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to and the
    // answer is always false.
    return false;
  }

  @Override
  public void executeBindings() {
    // The bits are copied and cleared under the lock. A setter that runs during the pass therefore
    // marks fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mVo is read once into a local, so the whole pass works from a single view object.
    com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 vo = mVo;
    java.lang.String adaptVoFirstAdUrlCoverImage = null;
    java.lang.String adaptVoSecondAdUrlCoverImage = null;
    boolean voShowFirst = false;
    boolean voShowThird = false;
    boolean voShowFourth = false;
    boolean voShowSecond = false;
    java.lang.String adaptVoThirdAdUrlCoverImage = null;
    com.ralrarix.motorfans.business.bean.AdInfoBean voSecondAd = null;
    com.ralrarix.motorfans.business.bean.AdInfoBean voFourthAd = null;
    com.ralrarix.motorfans.business.bean.AdInfoBean voFirstAd = null;
    com.ralrarix.motorfans.business.bean.AdInfoBean voThirdAd = null;
    java.lang.String adaptVoFourthAdUrlCoverImage = null;
    boolean voThirdAdNull = false;
    boolean voSecondAdNull = false;
    boolean voFirstAdNull = false;
    boolean voFourthAdNull = false;

    // 0xa means vo (0x2) or rebind-all (0x8), and only then is the view object reread. If vo is
    // null every getter is skipped, so all four ads stay null and every show flag stays false.
    if ((dirtyFlags & 0xaL) != 0) {


      if (vo != null) {
        // read vo.firstAd
        voFirstAd = vo.getFirstAd();
        // read vo.showFirst
        voShowFirst = vo.getShowFirst();
        // read vo.showThird
        voShowThird = vo.getShowThird();
        // read vo.thirdAd
        voThirdAd = vo.getThirdAd();
        // read vo.showFourth
        voShowFourth = vo.getShowFourth();
        // read vo.secondAd
        voSecondAd = vo.getSecondAd();
        // read vo.showSecond
        voShowSecond = vo.getShowSecond();
        // read vo.fourthAd
        voFourthAd = vo.getFourthAd();
      }


        // read vo.thirdAd == null
        voThirdAdNull = voThirdAd == null;
        // read vo.secondAd == null
        voSecondAdNull = voSecondAd == null;
        // read vo.firstAd == null
        voFirstAdNull = voFirstAd == null;
        // read vo.fourthAd == null
        voFourthAdNull = voFourthAd == null;

      // Records in the local copy whether each ad is null. The third ad uses 0x20 for null and
      // 0x10 for present, the first 0x80 and 0x40, the second 0x200 and 0x100, and the fourth
      // 0x800 and 0x400. These bits are never written back to mDirtyFlags.
      if((dirtyFlags & 0xaL) != 0) {
        if(voThirdAdNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      if((dirtyFlags & 0xaL) != 0) {
        if(voSecondAdNull) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

      if((dirtyFlags & 0xaL) != 0) {
        if(voFirstAdNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      if((dirtyFlags & 0xaL) != 0) {
        if(voFourthAdNull) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
    }
    // read the cover images of the ads that are present
    if ((dirtyFlags & 0x100L) != 0 && voSecondAd != null) {
        // Example: a view object whose firstAd exists and whose secondAd is null arrives with
        // dirtyFlags 0x2, to which 0x40 and 0x200 are added. Only the first cover is read, and the
        // second slot's URL stays null.
        adaptVoSecondAdUrlCoverImage = voSecondAd.coverImage;
    }
    if ((dirtyFlags & 0x40L) != 0 && voFirstAd != null) {
        adaptVoFirstAdUrlCoverImage = voFirstAd.coverImage;
    }
    if ((dirtyFlags & 0x10L) != 0 && voThirdAd != null) {
        adaptVoThirdAdUrlCoverImage = voThirdAd.coverImage;
    }
    if ((dirtyFlags & 0x400L) != 0 && voFourthAd != null) {
        adaptVoFourthAdUrlCoverImage = voFourthAd.coverImage;
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // Forces the URL back to null for any missing ad, so a null ad always hands the image
        // loader a null URL.
        adaptVoSecondAdUrlCoverImage = ((voSecondAdNull) ? null : (adaptVoSecondAdUrlCoverImage));
        adaptVoFirstAdUrlCoverImage = ((voFirstAdNull) ? null : (adaptVoFirstAdUrlCoverImage));
        adaptVoThirdAdUrlCoverImage = ((voThirdAdNull) ? null : (adaptVoThirdAdUrlCoverImage));
        adaptVoFourthAdUrlCoverImage = ((voFourthAdNull) ? null : (adaptVoFourthAdUrlCoverImage));
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // Each image gets its visibility from its own show flag and its image from its own ad's
        // cover. The two are read independently, so an image can be visible with a null URL. The 6
        // is passed unchanged to adapterLoadImg2.
        this.firstImage.setVisibility(com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(voShowFirst));
        com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg2(this.firstImage, adaptVoFirstAdUrlCoverImage, 6);
        this.mboundView1.setVisibility(com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(voShowSecond));
        com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg2(this.mboundView1, adaptVoSecondAdUrlCoverImage, 6);
        this.mboundView2.setVisibility(com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(voShowThird));
        com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg2(this.mboundView2, adaptVoThirdAdUrlCoverImage, 6);
        this.mboundView3.setVisibility(com.ralrarix.motorfans.modules.global.binding.BindingConverters.booleanToVisible(voShowFourth));
        com.ralrarix.motorfans.common.utils.ImageLoader.adapterLoadImg2(this.mboundView3, adaptVoFourthAdUrlCoverImage, 6);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Click handlers are attached only on rebind-all (0x8), that is, from the constructor or
        // invalidateAll, because the listener objects never change. The three trailing nulls are
        // passed to setClickedWithTrack2 as is.
        com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.firstImage, this.mCallback1, null, null, null);
        com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView1, this.mCallback2, null, null, null);
        com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView2, this.mCallback4, null, null, null);
        com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.mboundView3, this.mCallback5, null, null, null);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    // sourceId comes from the listener that fired: ids 1 to 4 map to slot indexes 0 to 3, and each
    // case passes the matching ad from the current view object. Any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 Vo = mVo;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vh
        DataBindingViewHolder Vh = mVh;
        // itemInteract
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // vh != null
        boolean VhJavaLangObjectNull = false;
        VhJavaLangObjectNull = (Vh) != (null);



        // Nothing happens unless both the handler and the holder are set; the holder supplies the
        // Context passed to the handler.
        if (itemInteractJavaLangObjectNull && VhJavaLangObjectNull) {



            // android.content.Context getContext()
            java.lang.Object VhGetContext = null;
            VhGetContext = Vh.getContext();
            // vo != null
            boolean voJavaLangObjectNull = false;
            voJavaLangObjectNull = (Vo) != (null);
            // A null view object also drops the click. A view object whose firstAd is null still
            // calls onSingleAdClick, with a null ad.
            if (voJavaLangObjectNull) {



                itemInteract.onSingleAdClick(((android.content.Context) VhGetContext),0,Vo.getFirstAd());
            }
        }
        break;
      }
      // Same path as case 1, for the second image: slot index 1 and getSecondAd.
      case 2: {
        // localize variables for thread safety
        // itemInteract
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract itemInteract = mItemInteract;
        // vh != null
        boolean VhJavaLangObjectNull = false;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // vo
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 Vo = mVo;
        // vh
        DataBindingViewHolder Vh = mVh;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // itemInteract != null
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // vh != null
        VhJavaLangObjectNull = (Vh) != (null);



        if (itemInteractJavaLangObjectNull && VhJavaLangObjectNull) {



            // android.content.Context getContext()
            java.lang.Object VhGetContext = null;
            VhGetContext = Vh.getContext();
            // vo != null
            voJavaLangObjectNull = (Vo) != (null);
            if (voJavaLangObjectNull) {



                itemInteract.onSingleAdClick(((android.content.Context) VhGetContext),1,Vo.getSecondAd());
            }
        }
        break;
      }
      // Third image, reached through mCallback4: slot index 2 and getThirdAd.
      case 3: {
        // localize variables for thread safety
        // vh != null
        boolean VhJavaLangObjectNull = false;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vh
        DataBindingViewHolder Vh = mVh;
        // vo
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 Vo = mVo;
        // itemInteract
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // vh != null
        VhJavaLangObjectNull = (Vh) != (null);



        if (itemInteractJavaLangObjectNull && VhJavaLangObjectNull) {



            // android.content.Context getContext()
            java.lang.Object VhGetContext = null;
            VhGetContext = Vh.getContext();
            // vo != null
            voJavaLangObjectNull = (Vo) != (null);
            if (voJavaLangObjectNull) {



                itemInteract.onSingleAdClick(((android.content.Context) VhGetContext),2,Vo.getThirdAd());
            }
        }
        break;
      }
      // Fourth image, reached through mCallback5: slot index 3 and getFourthAd.
      case 4: {
        // localize variables for thread safety
        // vh
        DataBindingViewHolder Vh = mVh;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vh != null
        boolean VhJavaLangObjectNull = false;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // vo
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerVO2 Vo = mVo;
        // itemInteract
        com.ralrarix.motorfans.modules.mall.vh.MallFourLineBannerItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        // vh != null
        VhJavaLangObjectNull = (Vh) != (null);



        if (itemInteractJavaLangObjectNull && VhJavaLangObjectNull) {



            // android.content.Context getContext()
            java.lang.Object VhGetContext = null;
            VhGetContext = Vh.getContext();
            // vo != null
            voJavaLangObjectNull = (Vo) != (null);
            if (voJavaLangObjectNull) {



                itemInteract.onSingleAdClick(((android.content.Context) VhGetContext),3,Vo.getFourthAd());
            }
        }
        break;
      }
    }
  }
  // dirty flags: 0x1 itemInteract, 0x2 vo, 0x4 vh, 0x8 rebind all; higher bits track which ads are present
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
