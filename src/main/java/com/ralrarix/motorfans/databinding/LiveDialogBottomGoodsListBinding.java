/*
 * Holds the six views of the live room's goods sheet, which the implementing class passes in
 * already found, so the sheet's code can read them directly.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of live_dialog_bottom_goods_list (the live room's goods sheet): the views the sheet reads; no variables. */
public abstract class LiveDialogBottomGoodsListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout vContentFL;
    @NonNull
    public final RecyclerView vLiveGoodsRV;
    @NonNull
    public final TextView vOrderTV;
    @NonNull
    public final TextView vServiceTV;
    @NonNull
    public final TextView vShoppingTv;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vTopAreaView;

    /**
     * The parameter order must match the slot order the subclass casts from: content frame, goods
     * list, the three texts, then the top area.
     */
    protected LiveDialogBottomGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout vContentFL, RecyclerView vLiveGoodsRV, TextView vOrderTV, TextView vServiceTV,
            TextView vShoppingTv, View vTopAreaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vContentFL = vContentFL;
        this.vLiveGoodsRV = vLiveGoodsRV;
        this.vOrderTV = vOrderTV;
        this.vServiceTV = vServiceTV;
        this.vShoppingTv = vShoppingTv;
        this.vTopAreaView = vTopAreaView;
    }
}
