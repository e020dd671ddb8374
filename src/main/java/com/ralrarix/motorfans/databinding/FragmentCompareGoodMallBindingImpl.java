/*
 * Fills the compare-goods fragment layout from a MallCompareDetailBean. It maps 9 view slots, with
 * 0 to 3 found by binding tags and 4 to 8 by id. setData sets dirty bit 0x1, while invalidateAll
 * sets 0x2. executeBindings reads the picture URL, name and SKU text from the bean whenever either
 * bit is set, and pushes them to the image and two text views.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrarix.motorfans.R;

public class FragmentCompareGoodMallBindingImpl extends FragmentCompareGoodMallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // 静态初始化函数
    static {
        // Slots 4 to 8 are views located by id; they are passed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.view_header, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.view_bar, 7);
        sViewsWithIds.put(R.id.ic_back, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGoodPic;
    @NonNull
    public final android.widget.TextView tvGoodName;
    @NonNull
    public final android.widget.TextView tvGoodSku;

    public FragmentCompareGoodMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, 0 to 8, matching the highest slot index used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentCompareGoodMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings matched these views by, once they are held in fields.
        this.flRoot.setTag(null);
        this.ivGoodPic = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivGoodPic.setTag(null);
        this.tvGoodName = (android.widget.TextView) bindings[2];
        this.tvGoodName.setTag(null);
        this.tvGoodSku = (android.widget.TextView) bindings[3];
        this.tvGoodSku.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first frame reads the bean
        // even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so a full invalidation runs the same block as a setData.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id stores nothing and returns false.
        if (24 == variableId) {
            setData((com.ralrarix.motorfans.modules.mall.compare.MallCompareDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ralrarix.motorfans.modules.mall.compare.MallCompareDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1, which the 0x3 mask in executeBindings picks up alongside the
            // invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers are told that data changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setData arriving mid-pass leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vGoodPic = null;
        java.lang.String vGoodSkuStr = null;
        java.lang.String vGoodName = null;
        com.ralrarix.motorfans.modules.mall.compare.MallCompareDetailBean vData = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves all three values null, and those nulls are still passed to the
            // views below.
            if (vData != null) {
                // read data.goodSkuStr
                vGoodSkuStr = vData.getGoodSkuStr();
                // read data.goodPic
                vGoodPic = vData.getGoodPic();
                // read data.goodName
                vGoodName = vData.getGoodName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the picture from the URL string, with 0 and nulls for the adapter's remaining
            // options.
            com.aliyun.svideo.editor.common.util.bindingadapter.CustomBindingAdapterKt.bindImageFromUrl(this.ivGoodPic, vGoodPic, null, null, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodName, vGoodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodSku, vGoodSkuStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
    flag mapping end*/
}
