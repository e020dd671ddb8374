/*
 * Binds the second used-motorcycle publish form to a UsedMotorPublishDto and a View2 presenter
 * view. Setters record which input changed in mDirtyFlags and request a rebind, and
 * executeBindings later copies the dto's mobile, WeChat name and sync state into the views. Text
 * typed into the two EditTexts flows back into the same dto through inverse binding listeners.
 * Four shared click listeners route every tap through _internalCallbackOnClick to the current
 * View2. Listeners, text watchers and radio-button backgrounds are attached once, under the 0x8
 * flag that invalidateAll sets.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

/**
 * Implementing the click-callback Listener lets one method, _internalCallbackOnClick, handle taps
 * from all four views, told apart by the source id each listener was created with.
 */
public class StateUsedMotorPublish2BindingImpl extends StateUsedMotorPublish2Binding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of layout views that carry no binding expressions to slots 11–26 of the
        // bindings array, so mapBindings can place them next to the bound views in slots 0–10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 11);
        sViewsWithIds.put(R.id.liu_lin, 12);
        sViewsWithIds.put(R.id.cc_t1, 13);
        sViewsWithIds.put(R.id.cc_t2, 14);
        sViewsWithIds.put(R.id.cc_t3, 15);
        sViewsWithIds.put(R.id.rl_content, 16);
        sViewsWithIds.put(R.id.ll_mobile, 17);
        sViewsWithIds.put(R.id.divider_mobile, 18);
        sViewsWithIds.put(R.id.ll_wechat, 19);
        sViewsWithIds.put(R.id.divider_wechat, 20);
        sViewsWithIds.put(R.id.ll_location, 21);
        sViewsWithIds.put(R.id.divider_location, 22);
        sViewsWithIds.put(R.id.ll_types, 23);
        sViewsWithIds.put(R.id.rg_type, 24);
        sViewsWithIds.put(R.id.divider_types, 25);
        sViewsWithIds.put(R.id.sub_container, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View step1View;
    @NonNull
    private final android.widget.Button submitButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener step1ClickListener;
    @Nullable
    private final android.view.View.OnClickListener locationClickListener;
    @Nullable
    private final android.view.View.OnClickListener syncClickListener;
    @Nullable
    private final android.view.View.OnClickListener postClickListener;

    public StateUsedMotorPublish2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 27 covers slots 0 to 26: bound views at 0–10 plus the id-mapped views at 11–26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private StateUsedMotorPublish2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own field order, which differs from the slot
        // order. The zero is the count of observed local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            );
        // The tags mapBindings used to locate these views are cleared once the views are held in
        // fields.
        this.etMobile.setTag(null);
        this.etWechat.setTag(null);
        this.imgSyncZone.setTag(null);
        this.llSyncZone.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.step1View = (android.view.View) bindings[1];
        this.step1View.setTag(null);
        this.submitButton = (android.widget.Button) bindings[10];
        this.submitButton.setTag(null);
        this.tvLocation.setTag(null);
        // Each radio button instead keeps a distinct string tag, "0", "1" or "2", the only
        // non-null tags left after binding.
        this.type1.setTag("0");
        this.type2.setTag("1");
        this.type3.setTag("2");
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        step1ClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        locationClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 2);
        syncClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 3);
        postClickListener = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 4);
        // Sets the full-rebind flag, so the first executeBindings attaches listeners and fills
        // text from whatever dto is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone satisfies both the dto mask 0xc and
                // the one-time setup block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the one-time 0x8, means executeBindings has not yet
            // consumed the changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. Ids 75, 43 and 78 go to setView, setLifeCycleOwner and setVo.
        boolean variableSet = true;
        if (75 == variableId) {
            setView((com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact.View2) variable);
        }
        else if (43 == variableId) {
            setLifeCycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifeCycleOwner(@Nullable LifecycleOwner LifeCycleOwner) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind, and
        // executeBindings never reads the owner.
        this.mLifeCycleOwner = LifeCycleOwner;
    }

    @Override
    public void setView(@Nullable com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact.View2 View) {
        // Bit 0x1 is recorded, but no block in executeBindings tests it. Click handlers read mView
        // at click time, so a new view takes effect without a rebind.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto Vo) {
        // Bit 0x4 falls inside mask 0xc, so the next executeBindings rereads mobile, WeChat name
        // and sync state from this dto and rewrites the views.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact.View2 view = mView;

        // When view is null, a tap does nothing. The local copy of mView keeps the null check and
        // the call on the same object even if setView runs in between.
        switch(sourceId) {
            case 1: {
                // view.navigateToStep1()
                if ((view) != null) {
                    view.navigateToStep1();
                }
                break;
            }
            case 2: {
                // view.onSelectLocationClicked()
                if ((view) != null) {
                    view.onSelectLocationClicked();
                }
                break;
            }
            case 3: {
                // view.onSyncClicked()
                if ((view) != null) {
                    view.onSyncClicked();
                }
                break;
            }
            case 4: {
                // view.onPostClicked()
                if ((view) != null) {
                    view.onPostClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so that changes made during binding set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voMobile = null;
        java.lang.String voWechatName = null;
        com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto vo = mVo;
        android.graphics.drawable.Drawable imgSyncDrawable = null;
        int vostate1Synchro = 0;

        // Mask 0xc is hit after setVo (0x4) or invalidateAll (0x8). For example, synchroHoop 1
        // makes voState1 true and picks the selection drawable, while 0, 2 or a null dto picks the
        // default drawable. A null dto also leaves both texts null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vo != null) {
                    // read vo.mobile
                    voMobile = vo.getMobile();
                    // read vo.synchroHoop
                    vostate1Synchro = vo.getSynchroHoop();
                    // read vo.wechatName
                    voWechatName = vo.getWechatName();
                }

                // read vo.synchroHoop == 1
                boolean voState1 = (vostate1Synchro) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(voState1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read vo.synchroHoop == 1 ? @drawable/button_gouxuan_selection2 : @drawable/button_gouxuan_default2
                imgSyncDrawable = (voState1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSyncZone.getContext(), R.drawable.button_gouxuan_selection2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgSyncZone.getContext(), R.drawable.button_gouxuan_default2));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, which
            // keeps the inverse listeners from looping back into the dto while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, voMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWechat, voWechatName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSyncZone, imgSyncDrawable);
        }
        // Runs only on a full rebind. The text watchers, tracked click handlers and radio
        // backgrounds do not depend on the dto, so they are not reattached on each setVo.
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change slot is filled, so the dto is updated after each completed
            // edit in the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, mobileChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etWechat, null, null, null, wechatChangeListener);
            UiViewBindingKt.setClickedWithTrack2(this.llSyncZone, syncClickListener, null, null, null);
            UiViewBindingKt.setClickedWithTrack2(this.step1View, step1ClickListener, null, null, null);
            UiViewBindingKt.setClickedWithTrack2(this.submitButton, postClickListener, null, null, null);
            UiViewBindingKt.setClickedWithTrack2(this.tvLocation, locationClickListener, null, null, null);
            // Each radio button gets two rounded-rectangle backgrounds from DaVinCi expressions,
            // one filled and one outlined. The three calls are identical, so the buttons look
            // alike apart from their content.
            DaVinCiExpressionKt.daVinCi(this.type1, null, null, null, null, null, DaVinCiExpression.shape().rectAngle().corner("14dp").solid("#FFEBE6"), DaVinCiExpression.shape().rectAngle().corner("14dp").stroke("1dp", "#CCCCCC"));
            DaVinCiExpressionKt.daVinCi(this.type2, null, null, null, null, null, DaVinCiExpression.shape().rectAngle().corner("14dp").solid("#FFEBE6"), DaVinCiExpression.shape().rectAngle().corner("14dp").stroke("1dp", "#CCCCCC"));
            DaVinCiExpressionKt.daVinCi(this.type3, null, null, null, null, null, DaVinCiExpression.shape().rectAngle().corner("14dp").solid("#FFEBE6"), DaVinCiExpression.shape().rectAngle().corner("14dp").stroke("1dp", "#CCCCCC"));
        }
    }
    // Inverse binding listeners
    private androidx.databinding.InverseBindingListener mobileChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.mobile
            //         is vo.setMobile((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // vo
            com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {
                vo.setMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Follows the same path from etWechat into vo.wechatName, with the same behaviour when the dto
     * is null.
     */
    private androidx.databinding.InverseBindingListener wechatChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vo.wechatName
            //         is vo.setWechatName((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etWechat);
            // localize variables for thread safety
            // vo
            com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto vo = mVo;
            // vo != null
            boolean voJavaLangObjectNull = false;

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {
                vo.setWechatName(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): lifeCycleOwner
        flag 2 (0x4L): vo
        flag 3 (0x8L): null
        flag 4 (0x10L): vo.synchroHoop == 1 ? @drawable/button_gouxuan_selection2 : @drawable/button_gouxuan_default2
        flag 5 (0x20L): vo.synchroHoop == 1 ? @drawable/button_gouxuan_selection2 : @drawable/button_gouxuan_default2
    flag mapping end*/
}
