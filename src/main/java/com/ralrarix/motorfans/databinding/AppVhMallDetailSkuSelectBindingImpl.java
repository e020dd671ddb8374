/*
 * Binds a sku-selection row on the mall detail screen. The vo supplies the selected sku text and
 * the base service info, plus a prop size and name that are formatted into one string, while
 * itemInteract receives taps on the whole row and on the promise area. The itemInteract and vo
 * setters mark a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose bits are set. Taps go through two
 * OnClickListener stubs whose ids route back into _internalCallbackOnClick, which reads the
 * current variables at tap time.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.generated.callback.OnClickListener;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;

public class AppVhMallDetailSkuSelectBindingImpl extends AppVhMallDetailSkuSelectBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vSkuImageRV is found by its id, and it takes slot 5 of the six-slot bindings array;
        // the other bound views are located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vSkuImageRV, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView skuPropSizeTv;
    @NonNull
    private final android.widget.LinearLayout promiseLayout;
    @NonNull
    private final android.widget.TextView serviceInfoTv;
    /**
     * Stub with id 2, attached to promiseLayout in executeBindings; id 1 goes on rootLayout. Both
     * are built once in the constructor and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AppVhMallDetailSkuSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of view slots mapBindings fills, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppVhMallDetailSkuSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange has nothing to
        // handle; the RecyclerView in slot 5 and the TextView in slot 1 are handed to the
        // superclass.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the marker does not stay on
        // the view.
        this.rootLayout.setTag(null);
        this.skuPropSizeTv = (android.widget.TextView) bindings[2];
        this.skuPropSizeTv.setTag(null);
        this.promiseLayout = (android.widget.LinearLayout) bindings[3];
        this.promiseLayout.setTag(null);
        this.serviceInfoTv = (android.widget.TextView) bindings[4];
        this.serviceInfoTv.setTag(null);
        this.vSkuInfoTV.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Must come after the stubs are created: the first executeBindings, driven by bit 0x10,
        // attaches mCallback1 and mCallback2, which would still be null if this ran earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is inside both masks executeBindings tests, so
                // this one bit forces every view update: 0x10 & 0x18 = 0x10 and 0x10 & 0x10 =
                // 0x10, both non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setItemInteract, even though no view update
            // depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7, 42, 73 and 78 select bp, itemInteract, vh and vo. A wrong object type throws
        // ClassCastException at the cast, and an unknown id returns false without touching any
        // state.
        boolean variableSet = true;
        if (7 == variableId) {
            setBp((osp.leobert.android.tracker.BuryPointContext) variable);
        }
        else if (42 == variableId) {
            setItemInteract((com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectItemInteract) variable);
        }
        else if (73 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        }
        else if (78 == variableId) {
            setVo((com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectVO2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBp(@Nullable osp.leobert.android.tracker.BuryPointContext Bp) {
        // Only stores the value; no dirty bit is set and no rebind is requested, since
        // executeBindings reads neither bp nor vh.
        this.mBp = Bp;
    }
    @Override
    public void setItemInteract(@Nullable com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so the rebind requested here
            // changes no view. Taps still use the new value because the click handler reads
            // mItemInteract when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        // Like setBp, this stores the value without scheduling a rebind.
        this.mVh = Vh;
    }
    @Override
    public void setVo(@Nullable com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectVO2 Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18 but not 0x10. After setVo alone, 0x8 & 0x18 = 0x8, so the
            // three texts are refreshed, while 0x8 & 0x10 = 0 leaves the listeners and the shape
            // as they were.
            mDirtyFlags |= 0x8L;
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
            // Copying and clearing inside the lock means a setter running meanwhile sets bits for
            // the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoDisplaySelectSkuInfo = null;
        com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectVO2 vo = mVo;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanBaseServiceInfo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropSize = null;
        com.ralrarix.motorfans.modules.mall.detail.bean.GoodDetailBean voGoodBean = null;
        com.ralrarix.motorfans.modules.mall.detail.bean.MallPropInfoEntity voGoodBeanPropInfo = null;

        // Each lookup step is null-guarded: a null vo, goodBean or propInfo leaves every later
        // value null rather than throwing.
        if ((dirtyFlags & 0x18L) != 0) {
                    if (vo != null) {
                        androidxDatabindingViewDataBindingSafeUnboxVoDisplaySelectSkuInfo = vo.getDisplaySelectSkuInfo();
                        voGoodBean = vo.getGoodBean();
                    }


                    if (voGoodBean != null) {
                        androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanBaseServiceInfo = voGoodBean.getBaseServiceInfo();
                        voGoodBeanPropInfo = voGoodBean.getPropInfo();
                    }


                    if (voGoodBeanPropInfo != null) {
                        androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropSize = voGoodBeanPropInfo.propValueSize;
                        androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropName = voGoodBeanPropInfo.propName;
                    }


                    // The format runs even when the lookups above produced nulls. propValueSize is
                    // passed as the first argument and propName as the second.
                    androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfo = skuPropSizeTv.getResources().getString(R.string.format_mall_sku_prop_size, androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropSize, androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfoPropName);
        }
        // Runs only when bit 0x10 is set, i.e. after invalidateAll. It wires the tap listeners and
        // applies a shape with corner 12 to skuPropSizeTv, none of which depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            DaVinCiExpressionKt.daVinCi(this.skuPropSizeTv, DaVinCiExpression.shape().corner(12).solid("@i1"), null, null, null, null, null, null);
            this.promiseLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuPropSizeTv, androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanPropInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceInfoTv, androidxDatabindingViewDataBindingSafeUnboxVoGoodBeanBaseServiceInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vSkuInfoTV, androidxDatabindingViewDataBindingSafeUnboxVoDisplaySelectSkuInfo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the stub: 1 comes from rootLayout and 2 from promiseLayout.
        switch(sourceId) {
            case 1: {
                com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectVO2 vo = mVo;
                com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                itemInteractJavaLangObjectNull = (itemInteract != null);
                // A null itemInteract drops the tap; vo is passed as is and may be null.
                if (itemInteractJavaLangObjectNull) {




                    itemInteract.onSkuItemClick(vo);
                }
                break;
            }
            case 2: {
                com.ralrarix.motorfans.modules.mall.detail.vh.MallDetailSkuSelectItemInteract itemInteract = mItemInteract;
                // itemInteract != null
                boolean itemInteractJavaLangObjectNull = false;



                itemInteractJavaLangObjectNull = (itemInteract != null);
                if (itemInteractJavaLangObjectNull) {


                    itemInteract.displayPromiseDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): itemInteract
        flag 3 (0x8L): vo
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
