/*
 * Declares the typed binding for a dealer page's top section. It has fifteen view fields taken
 * from one array in slot order, plus the vo, vh and itemInteract variables whose setters a
 * subclass implements. Slot 0 of that array is the root and is not kept here; slots 1 to 15 fill
 * the fields in declaration order.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.modules.agency.widget.AgencyDetailTopSectionItemInteract;
import com.ralrarix.motorfans.modules.agency.widget.AgencyDetailTopSectionVO2;

/**
 * Binding of app_vh_agency_detail_top_section (the top section of a dealer's page,
 * AgencyDetailTopSectionVHCreator): the views the creator fills and the section's vo, vh and
 * itemInteract.
 */
public abstract class AppVhAgencyDetailTopSectionBinding extends ViewDataBinding {
    /**
     * Each slot must hold a view of the type it is cast to, or construction fails with a
     * ClassCastException.
     */
    @NonNull public final ImageView vAgencyIV;
    @NonNull public final TextView vAgencyImgCntTV;
    @NonNull public final ImageView vHaloAuthorIV;
    @NonNull public final ImageView vSecondHandIV;
    @NonNull public final TextView vAgencyNameTV;
    @NonNull public final TextView vAgencyLevelTV;
    @NonNull public final TextView vAgencyAddressTV;
    @NonNull public final TextView vAgencyDistanceTV;
    /**
     * vAgencyTagRV and vOnSaleBrandRV are lists, and this binding sets no adapter on either.
     */
    @NonNull public final RecyclerView vAgencyTagRV;
    @NonNull public final LinearLayout vOnSaleBrandLL;
    @NonNull public final RecyclerView vOnSaleBrandRV;
    @NonNull public final LinearLayout vAgencyKingLL;
    @NonNull public final LinearLayout vAgencyKingLL2;
    @NonNull public final FrameLayout vNotPayShadowFL;
    @NonNull public final TextView vNotPayHintTV;

    /**
     * Protected, so outside code can change these only through the abstract setters.
     */
    @Bindable
    protected AgencyDetailTopSectionVO2 mVo;

    @Bindable
    protected DataBindingViewHolder mVh;

    @Bindable
    protected AgencyDetailTopSectionItemInteract mItemInteract;

    /**
     * views must have at least 16 entries, since the highest index read is 15; index 0 is left to
     * the subclass.
     */
    protected AppVhAgencyDetailTopSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] views) {
        super(_bindingComponent, _root, _localFieldCount);
        // The order of these casts must match the slot number the subclass gives each id. A
        // shifted index would cast the wrong view or fail.
        vAgencyIV = (ImageView) views[1];
        vAgencyImgCntTV = (TextView) views[2];
        vHaloAuthorIV = (ImageView) views[3];
        vSecondHandIV = (ImageView) views[4];
        vAgencyNameTV = (TextView) views[5];
        vAgencyLevelTV = (TextView) views[6];
        vAgencyAddressTV = (TextView) views[7];
        vAgencyDistanceTV = (TextView) views[8];
        vAgencyTagRV = (RecyclerView) views[9];
        vOnSaleBrandLL = (LinearLayout) views[10];
        vOnSaleBrandRV = (RecyclerView) views[11];
        vAgencyKingLL = (LinearLayout) views[12];
        vAgencyKingLL2 = (LinearLayout) views[13];
        vNotPayShadowFL = (FrameLayout) views[14];
        vNotPayHintTV = (TextView) views[15];
    }

    /**
     * In the Impl this setter only stores the value and schedules nothing, so setting vo does not
     * by itself change any view.
     */
    public abstract void setVo(@Nullable AgencyDetailTopSectionVO2 vo);

    @Nullable
    public AgencyDetailTopSectionVO2 getVo() {
        return mVo;
    }

    public abstract void setVh(@Nullable DataBindingViewHolder vh);

    @Nullable
    public DataBindingViewHolder getVh() {
        return mVh;
    }

    public abstract void setItemInteract(@Nullable AgencyDetailTopSectionItemInteract itemInteract);

    @Nullable
    public AgencyDetailTopSectionItemInteract getItemInteract() {
        return mItemInteract;
    }
}
