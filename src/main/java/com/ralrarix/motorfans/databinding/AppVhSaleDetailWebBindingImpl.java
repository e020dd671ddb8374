/*
 * Binds a sale-detail item layout: six text views show fields of the detail entity held by the
 * bound view object, and two clickable rows both forward to the same interaction callback. Setters
 * record which input changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then rewrites only the views that those bits cover.
 * The click listeners read mItemInteract at click time, so replacing the interact needs no view
 * update. The web view in binding slot 9 is handed to the superclass rather than kept here.
 */
package com.ralrarix.motorfans.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.common.ui.webview.MWebView;
import com.ralrarix.motorfans.generated.callback.OnClickListener;
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailWebInteract;
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleDetailWebVO2;

/**
 * Also receives the two OnClickListener callbacks, which call back into _internalCallbackOnClick
 * with their source id.
 */
public class AppVhSaleDetailWebBindingImpl extends AppVhSaleDetailWebBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the web view is located by its id. mapBindings stores it in slot 9 of the bindings
        // array, which is why the superclass receives bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public AppVhSaleDetailWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 8 hold the views tagged for binding, and index 9 holds the
        // id-mapped web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppVhSaleDetailWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MWebView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapBindings has found a bound view, its layout tag has served its purpose, so each
        // one is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback2 = new OnClickListener(this, 2);
        // mDirtyFlags starts with every bit set, and this call replaces that with the single
        // full-refresh bit 0x8 before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used here: 0x1 for the item interact, 0x2 for the view object and 0x8 for a
                // full refresh. Assigning instead of OR-ing drops pending partial bits, because
                // 0x8 alone makes every block in executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which only setItemInteract sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 42, 78 and 73 return false, which tells the caller that the variable is
        // not part of this layout.
        if (42 == variableId) {
            setItemInteract((SaleDetailWebInteract) variable);
        }
        else if (78 == variableId) {
            setVo((SaleDetailWebVO2) variable);
        }
        else if (73 == variableId) {
            setVh((DataBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInteract(@Nullable SaleDetailWebInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings. The interact is read directly when a row
            // is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVo(@Nullable SaleDetailWebVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, so a new view object refreshes all six texts on the
            // next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable DataBindingViewHolder Vh) {
        // Only stores the holder: no dirty bit is set and no rebind is requested.
        this.mVh = Vh;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding tracks no observable fields; its local field count is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the bind queues a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaleDetailWebVO2 vo = mVo;
        SaleDetailEntity voSaleDetailEntity = null;
        String voSaleDetailEntityGoodOilBox = null;
        String voSaleDetailEntityGoodType = null;
        String voSaleDetailEntityGoodCylinder = null;
        String voSaleDetailEntityGoodVolume = null;
        String voSaleDetailEntityGoodCoolDown = null;
        String voSaleDetailEntityGoodMaxPower = null;
        boolean goodOilBoxIsEmpty = false;
        boolean goodTypeIsEmpty = false;
        boolean goodCylinderIsEmpty = false;
        boolean goodVolumeIsEmpty = false;
        boolean goodCoolDownIsEmpty = false;
        boolean goodMaxPowerIsEmpty = false;
        String goodOilBoxText = null;
        String goodTypeText = null;
        String goodCylinderText = null;
        String goodVolumeText = null;
        String goodCoolDownText = null;
        String goodMaxPowerText = null;

        // Mask 0xa is the view-object bit 0x2 plus the full-refresh bit 0x8. When vo or its entity
        // is null, every field stays null, and TextUtils.isEmpty treats null like "", so all six
        // views get the placeholder.
        if ((dirtyFlags & 0xaL) != 0) {
                if (vo != null) {
                    // read vo.saleDetailEntity
                    voSaleDetailEntity = vo.getSaleDetailEntity();
                }

                if (voSaleDetailEntity != null) {
                    voSaleDetailEntityGoodOilBox = voSaleDetailEntity.goodOilBox;
                    voSaleDetailEntityGoodType = voSaleDetailEntity.goodType;
                    voSaleDetailEntityGoodCylinder = voSaleDetailEntity.getGoodCylinder();
                    voSaleDetailEntityGoodVolume = voSaleDetailEntity.getGoodVolume();
                    voSaleDetailEntityGoodCoolDown = voSaleDetailEntity.getGoodCoolDown();
                    voSaleDetailEntityGoodMaxPower = voSaleDetailEntity.goodMaxPower;
                }

                goodOilBoxIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodOilBox);
                goodTypeIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodType);
                goodCylinderIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodCylinder);
                goodVolumeIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodVolume);
                goodCoolDownIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodCoolDown);
                goodMaxPowerIsEmpty = TextUtils.isEmpty(voSaleDetailEntityGoodMaxPower);
            // These blocks only record each field's empty or non-empty choice as bits in the local
            // flags copy; for example, goodOilBox "" sets 0x20 and "120" sets 0x10. The texts
            // below are picked from the booleans directly.
            if((dirtyFlags & 0xaL) != 0) {
                if(goodOilBoxIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodTypeIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodCylinderIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodVolumeIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodCoolDownIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(goodMaxPowerIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // empty values are shown as "-"
            goodCoolDownText = goodCoolDownIsEmpty ? "-" : voSaleDetailEntityGoodCoolDown;
            goodTypeText = goodTypeIsEmpty ? "-" : voSaleDetailEntityGoodType;
            goodCylinderText = goodCylinderIsEmpty ? "-" : voSaleDetailEntityGoodCylinder;
            goodMaxPowerText = goodMaxPowerIsEmpty ? "-" : voSaleDetailEntityGoodMaxPower;
            goodOilBoxText = goodOilBoxIsEmpty ? "-" : voSaleDetailEntityGoodOilBox;
            goodVolumeText = goodVolumeIsEmpty ? "-" : voSaleDetailEntityGoodVolume;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh (bit 0x8), that is, after construction
            // or invalidateAll, because the callback objects never change.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Text mapping: slot 2 gets volume, 3 cylinder, 4 cool-down, 6 type, 7 oil box and 8
            // max power.
            TextViewBindingAdapter.setText(this.mboundView2, goodVolumeText);
            TextViewBindingAdapter.setText(this.mboundView3, goodCylinderText);
            TextViewBindingAdapter.setText(this.mboundView4, goodCoolDownText);
            TextViewBindingAdapter.setText(this.mboundView6, goodTypeText);
            TextViewBindingAdapter.setText(this.mboundView7, goodOilBoxText);
            TextViewBindingAdapter.setText(this.mboundView8, goodMaxPowerText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both rows lead to navigate2SettingActivity, and a click is ignored while no interact is
        // set. Any other source id falls through the switch and does nothing.
        switch (sourceId) {
            case 1: {
                SaleDetailWebInteract itemInteract = mItemInteract;
                if (itemInteract != null) {
                    itemInteract.navigate2SettingActivity();
                }
                break;
            }
            case 2: {
                SaleDetailWebInteract itemInteract = mItemInteract;
                if (itemInteract != null) {
                    itemInteract.navigate2SettingActivity();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
