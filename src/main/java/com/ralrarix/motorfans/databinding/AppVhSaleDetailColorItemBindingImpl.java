/*
 * Binds one color choice on the sale detail screen. The root LinearLayout's background marks the
 * selected state, the name TextView's text color shows whether the color can be picked, and the
 * base class holds the CircleImageView. Setters store a variable, set a dirty bit and request a
 * rebind; executeBindings takes and clears the bits under the lock and recomputes background, text
 * and text color on a vo change or full invalidation. A click on the root layout goes through one
 * listener to _internalCallbackOnClick, which reports the holder's adapter position and the color
 * info.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

public class AppVhSaleDetailColorItemBindingImpl extends AppVhSaleDetailColorItemBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // vColorIV is found by its id and placed at index 2, so bindings[2] is the image passed to
        // the base constructor; the root and name text sit at 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vColorIV, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public AppVhSaleDetailColorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppVhSaleDetailColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralrarix.motorfans.common.ui.widget.CircleImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Both views are already held in fields, so their layout tags are cleared.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first pass also installs the click listener, which no other flag
        // reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 lies inside the 0xc mask and is the only bit the
                // listener block tests, so this one value covers every binding.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 42, 73 and 78 route to the three setters; any other id returns false and changes
        // nothing.
        if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Flags 0x1 and 0x2 (set by setVh) are outside the 0xc mask, so changing itemInteract
            // or vh updates no view; the click callback reads both when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setVo(@Nullable com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Flag 0x4 is inside 0xc, so the next pass redraws the background, the text and the
            // text color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero no observable fields are registered, so changing a
        // property inside vo never triggers a rebind; only setVo or invalidateAll does.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2 vo = mVo;
        // item interact
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemItemInteract itemInteract = mItemInteract;
        // vh
        androidx.recyclerview.widget.RecyclerView.ViewHolder vh = mVh;
        // vh.getAdapterPosition()
        int vhGetAdapterPosition = 0;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // item interact != null && vh != null
        boolean itemInteractJavaLangObjectNull = ((itemInteract) != (null)) && ((vh) != (null));
        // The click is dropped unless itemInteract and vh are both set; vo is checked separately,
        // after the position has been read.
        if (itemInteractJavaLangObjectNull) {


            // The position is read when the click happens, and it can be RecyclerView.NO_POSITION,
            // which is passed on unchanged.
            vhGetAdapterPosition = vh.getAdapterPosition();

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                itemInteract.onColorItemClick(vhGetAdapterPosition, vo.getColorInfo());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so bits a setter sets during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vo
        com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailColorItemVO2 vo = mVo;
        // rootLayout background
        android.graphics.drawable.Drawable rootLayoutAndroidBackground = null;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // vo.selected()
        boolean voSelected = false;
        // rootLayout.getContext()
        android.content.Context rootLayoutContext = null;
        // vo.selected() ? @drawable/shape_stroke_ff3c08_6_solid_fff7f4 : @drawable/transparent
        int voSelectedAndroidDrawableShapeStrokeFf3c086SolidFff7f4AndroidDrawableTransparent = 0;
        // vo.colorInfo
        com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity voColorInfo = null;
        // vo.colorInfo.name
        java.lang.String voColorInfoName = null;
        // vo.colorInfo.selectEnable
        boolean voColorInfoSelectEnable = false;
        // vo.colorInfo.selectEnable ? @color/c333333 : @color/cc4c4c4
        int voColorInfoSelectEnableAndroidColorC333333AndroidColorCc4c4c4 = 0;
        // text color of nameText resolved from the color resource above
        int nameTextTextColor = 0;

        // Runs on a vo change (0x4) or a full invalidation (0x8). The background drawable is
        // resolved through rootLayout's context, and a null vo keeps voSelected false, so the
        // transparent drawable is chosen.
        if ((dirtyFlags & 0xcL) != 0) {

            voJavaLangObjectNull = (vo) != (null);
            if (voJavaLangObjectNull) {


                voSelected = vo.selected();
                voColorInfo = vo.getColorInfo();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(voSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read rootLayout.getContext()
                rootLayoutContext = rootLayout.getContext();
                // read vo.selected() ? @drawable/shape_stroke_ff3c08_6_solid_fff7f4 : @drawable/transparent
                voSelectedAndroidDrawableShapeStrokeFf3c086SolidFff7f4AndroidDrawableTransparent = ((voSelected) ? (com.ralrarix.motorfans.R.drawable.shape_stroke_ff3c08_6_solid_fff7f4) : (com.ralrarix.motorfans.R.drawable.transparent));
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), vo.selected() ? @drawable/shape_stroke_ff3c08_6_solid_fff7f4 : @drawable/transparent)
                rootLayoutAndroidBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayoutContext, voSelectedAndroidDrawableShapeStrokeFf3c086SolidFff7f4AndroidDrawableTransparent);

                // name and selectEnable are read as fields of SaleColorEntity. A null colorInfo
                // leaves the text null and selectEnable false, which picks the cc4c4c4 color.
                if (voColorInfo != null) {
                    // read vo.colorInfo.name
                    voColorInfoName = voColorInfo.name;
                    // read vo.colorInfo.selectEnable
                    voColorInfoSelectEnable = voColorInfo.selectEnable;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(voColorInfoSelectEnable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vo.colorInfo.selectEnable ? @color/c333333 : @color/cc4c4c4
                    voColorInfoSelectEnableAndroidColorC333333AndroidColorCc4c4c4 = ((voColorInfoSelectEnable) ? (com.ralrarix.motorfans.R.color.c333333) : (com.ralrarix.motorfans.R.color.cc4c4c4));
                    // read androidx.databinding.ViewDataBinding.getColorFromResource(nameText, vo.colorInfo.selectEnable ? @color/c333333 : @color/cc4c4c4)
                    nameTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.nameText, voColorInfoSelectEnableAndroidColorC333333AndroidColorCc4c4c4);
        }
        // All three are applied together. For example, selected true with selectEnable true gives
        // the stroke shape background and c333333 text, while both false give the transparent
        // background and cc4c4c4 text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, voColorInfoName);
            this.nameText.setTextColor(nameTextTextColor);
        }
        // The listener object never changes, so attaching it once per full invalidation is enough;
        // the three trailing nulls go to setClickedWithTrack2 as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ralrarix.motorfans.modules.global.binding.UiViewBindingKt.setClickedWithTrack2(this.rootLayout, (android.view.View.OnClickListener)mCallback, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInteract
        flag 1 (0x2L): vh
        flag 2 (0x4L): vo
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): vo.selected() ? @drawable/shape_stroke_ff3c08_6_solid_fff7f4 : @drawable/transparent
        flag 5 (0x20L): vo.selected() ? @drawable/shape_stroke_ff3c08_6_solid_fff7f4 : @drawable/transparent
        flag 6 (0x40L): vo.colorInfo.selectEnable ? @color/c333333 : @color/cc4c4c4
        flag 7 (0x80L): vo.colorInfo.selectEnable ? @color/c333333 : @color/cc4c4c4
    flag mapping end*/
}
