/*
 * Binds a value object to a circle info card. On each pass it reads the title, description and
 * background from vo and writes them into two TextViews and a background ImageView, and it
 * attaches one click listener to the description. Setters record changed inputs as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the instance
 * lock, then updates only the views whose masks match. The click callback reads mItemInteract and
 * mVo when it fires and passes the vo id and short type to the interaction.
 */
package com.ralrarix.motorfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt;

public class AppVhCircleUserInfoBindingImpl extends AppVhCircleUserInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layout_icon is found through the id table, in slot 4; the other four views fill
        // slots 0 to 3 of the five-slot array.
        sViewsWithIds.put(R.id.layout_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBackground;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener descClickListener;

    public AppVhCircleUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the layout's views into a five-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppVhCircleUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root frame, slot 1 the background image, slot 2 the title and slot 3 the
        // description.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        descClickListener = new OnClickListener(this, 1);
        // Invalidating at the end of construction makes the first pass both fill the views from vo
        // and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value narrows to the 0x8
                // bit, which both masks in executeBindings (0xc and 0x8) match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones value the field holds
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(78, vo) calls setVo and returns true; an unknown id returns false
        // and changes nothing.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but no view update tests it, because the click callback
            // reads mItemInteract only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Stores the holder without setting a dirty bit or requesting a rebind; no expression in
        // this binding reads it.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so a new vo refreshes the image and both texts on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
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
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets bits for the following pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vo0TitleJavaLangString = null;
        java.lang.String voDesc = null;
        java.lang.String vo0TitleCharSequence = null;
        java.lang.String vo0BackGround = null;
        com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoVO2 vo = mVo;

        // The title gets a "# " prefix; for example, a vo title of "Rides" shows as "# Rides".
        if ((dirtyFlags & 0xcL) != 0) {


                // When vo is null, the description and background stay null.
                if (vo != null) {
                    // read vo.title
                    vo0TitleJavaLangString = vo.getTitle();
                    // read vo.desc
                    voDesc = vo.getDesc();
                    // read vo.backGround
                    vo0BackGround = vo.getBackGround();
                }


                // read ("# ") + (vo.title)
                vo0TitleCharSequence = ("# ") + (vo0TitleJavaLangString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ImageLoader.adapterLoadPrevious(this.ivBackground, vo0BackGround, R.drawable.bg_huati);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, voDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vo0TitleCharSequence);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on the invalidate bit, so the listener is installed once rather than
            // on every vo change; the last three arguments are passed as null.
            UiViewBindingKt.setClickedWithTrack2(this.tvDesc, descClickListener, null, null, null);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoVO2 vo = mVo;
        // itemInteract != null
        boolean itemInteractJavaLangObjectNull = false;
        // vo.id
        java.lang.Integer voId = null;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // itemInteract
        com.ralrarix.motorfans.modules.global.widget.circle.vo.CircleUserInfoItemInteract itemInteract = mItemInteract;



        // onDescClick runs only when itemInteract, vo and vo.getId() are all non-null; otherwise
        // the click does nothing. Example: an id of 1024 reaches onDescClick as "1024".
        itemInteractJavaLangObjectNull = (itemInteract) != (null);
        if (itemInteractJavaLangObjectNull) {




            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {



                // read vo.id
                voId = vo.getId();

                if (voId != null) {

                    itemInteract.onDescClick(voId.toString() ,vo.getShortType());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInteract
        flag 2 (0x4L): vo
        flag 3 (0x8L): null
    flag mapping end*/
}
