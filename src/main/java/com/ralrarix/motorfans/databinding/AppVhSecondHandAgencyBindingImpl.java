/*
 * Binds one second-hand agency row. It loads the agency logo and writes the shop name, full
 * location and distance into the row's views. It shows or hides the trial-run label, the
 * brand-authorization label, the distance and the brand-list container from the agency data.
 * Setters store a variable, OR a bit into mDirtyFlags (0x1 item interact, 0x2 vo, 0x8 full
 * invalidation) and request a rebind; executeBindings later snapshots those bits and rewrites only
 * the views they cover. Clicks on the frame go through mCallback to _internalCallbackOnClick,
 * which reads the current vo and item interact and asks the interact to open the agency detail.
 */
package com.ralrarix.motorfans.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyItemInteract;
import com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVO2;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

public class AppVhSecondHandAgencyBindingImpl extends AppVhSecondHandAgencyBinding implements com.ralrarix.motorfans.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression are found by id: tv_label goes to slot 9
        // and flexboxLayout to slot 10 of the bindings array, after the tagged views in slots 0 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 9);
        sViewsWithIds.put(R.id.flexboxLayout, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable frame; executeBindings attaches its listener only on a full invalidation.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Container that executeBindings hides when the brand-info check on the agency reports an
     * empty list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns an 11-slot array of views, which the private
     * constructor casts into fields.
     */
    public AppVhSecondHandAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppVhSecondHandAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Each bound view's tag held the marker mapBindings used to find it; clearing it leaves
        // the tag empty once the view has been captured.
        this.ivLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tv4s.setTag(null);
        this.tvAgencyName.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTrail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.ralrarix.motorfans.generated.callback.OnClickListener(this, 1);
        // Replaces the -1L field initializer with bit 0x8, so the first executeBindings writes
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: a full invalidation replaces any pending per-variable
            // bits, because 0x8 alone passes both the 0xa and the 0x8 checks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including 0x1 from setItemInteract, even though
            // executeBindings writes no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare. The ids match the ones the setters pass to notifyPropertyChanged. A value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setItemInteract((com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyItemInteract) variable);
        } else if (36 == variableId) {
            setVo((com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVO2) variable);
        } else if (33 == variableId) {
            setVh((com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, and executeBindings acts only on 0xa and 0x8, so a new item interact
     * rewrites no view. It still takes effect because the click handler reads mItemInteract when
     * the click happens.
     */
    public void setItemInteract(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyItemInteract ItemInteract) {
        this.mItemInteract = ItemInteract;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next executeBindings recompute every agency-derived text, image and
     * visibility.
     */
    public void setVo(@Nullable com.ralrarix.motorfans.cars.second.vh.SecondHandAgencyVO2 Vo) {
        this.mVo = Vo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Stores the holder without a dirty bit or a rebind request; no view in executeBindings reads
     * it.
     */
    public void setVh(@Nullable com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder Vh) {
        this.mVh = Vh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so no observable field is registered and
        // there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter called while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecondHandAgencyItemInteract itemInteract = mItemInteract;
        SecondHandAgencyVO2 vo = mVo;
        Agency voAgencyInfo;
        // These defaults stay in place when vo or its agency info is null: both booleans false and
        // every string and the brand list null.
        boolean voAgencyInfoTrialRun = false;
        java.lang.String voAgencyInfoDistance = null;
        boolean voAgencyInfoBrandAuth = false;
        java.lang.String voAgencyInfoLogo = null;
        int vo4SVisible = 0;
        boolean brandInfoListEmpty = false;
        List<BrandInfo> vo4SLevelNames = null;
        java.lang.String vo4SAgencyText = null;
        java.lang.String vo4SLocationText = null;
        int trailVisible = 0;
        int brandListVisibility = 0;
        java.lang.String vo4SDistanceText = null;
        boolean distanceEmpty = false;
        int distanceVisibility = 0;

        // Runs when vo changed (0x2) or everything was invalidated (0x8). Every local written to a
        // view below is reassigned inside this block, so the 0 (View.VISIBLE) initial values never
        // reach a view.
        if ((dirtyFlags & 0xaL) != 0) {
            // vo.agencyInfo()
            if (vo != null) {
                voAgencyInfo = vo.agencyInfo();
            } else {
                voAgencyInfo = null;
            }
            // With no agency these reads are skipped. The trial-run and brand-auth labels end up
            // GONE, the texts are cleared, and the distance and brand list are hidden.
            if (voAgencyInfo != null) {
                voAgencyInfoTrialRun = voAgencyInfo.isTrialRun();
                voAgencyInfoDistance = voAgencyInfo.getDistance();
                voAgencyInfoBrandAuth = voAgencyInfo.isBrandAuth();
                voAgencyInfoLogo = voAgencyInfo.getLogo();
                vo4SLevelNames = voAgencyInfo.getBrandInfoList();
                vo4SAgencyText = voAgencyInfo.getShopName();
                vo4SLocationText = voAgencyInfo.getFullLocationStr();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (voAgencyInfoTrialRun) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (voAgencyInfoBrandAuth) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // vo.agencyInfo.trialRun() ? View.VISIBLE : View.GONE
            trailVisible = voAgencyInfoTrialRun ? View.VISIBLE : View.GONE;
            // vo.agencyInfo.distance() + "km"
            vo4SDistanceText = voAgencyInfoDistance + "km";
            // Example: distance "3.2" gives the text "3.2km" and the view is VISIBLE. A null
            // distance concatenates to "nullkm", but TextUtils.isEmpty(null) is true, so the view
            // is GONE. An empty distance shows "km" in a hidden view.
            distanceEmpty = TextUtils.isEmpty(voAgencyInfoDistance);
            // vo.agencyInfo.brandAuth() ? View.VISIBLE : View.GONE
            vo4SVisible = voAgencyInfoBrandAuth ? View.VISIBLE : View.GONE;
            // A true result here hides mboundView8 through brandListVisibility.
            brandInfoListEmpty = Check.isListNullOrEmpty(vo4SLevelNames);
            if ((dirtyFlags & 0xaL) != 0) {
                if (distanceEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (brandInfoListEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // TextUtils.isEmpty(vo.agencyInfo.distance()) ? View.GONE : View.VISIBLE
            distanceVisibility = distanceEmpty ? View.GONE : View.VISIBLE;
            // Check.isListNullOrEmpty(vo.agencyInfo.brandInfoList()) ? View.GONE : View.VISIBLE
            brandListVisibility = brandInfoListEmpty ? View.GONE : View.VISIBLE;
        }
        // All agency views are rewritten together whenever vo changed or a full invalidation is
        // pending, so a reused row keeps none of a previous agency's text or visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            // The logo string is handed to ImageLoader as is, null included when there is no
            // agency.
            ImageLoader.adapterLoadImg4(this.ivLogo, voAgencyInfoLogo, -1);
            this.mboundView8.setVisibility(brandListVisibility);
            this.tv4s.setVisibility(vo4SVisible);
            TextViewBindingAdapter.setText(this.tvAgencyName, vo4SAgencyText);
            TextViewBindingAdapter.setText(this.tvDistance, vo4SDistanceText);
            this.tvDistance.setVisibility(distanceVisibility);
            TextViewBindingAdapter.setText(this.tvLocation, vo4SLocationText);
            this.tvTrail.setVisibility(trailVisible);
        }
        // The click listener depends on no variable, so it is attached only on a full
        // invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
    }

    /**
     * sourceId is not checked because mCallback, created with id 1, is the only callback routed
     * here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        SecondHandAgencyVO2 vo = mVo;
        SecondHandAgencyItemInteract itemInteract = mItemInteract;
        // itemInteract != null
        boolean itemInteractNotNull = false;
        // vo != null
        boolean voNotNull = false;
        // Navigation needs both the interact, to handle it, and the vo, to supply agency info. If
        // either is null the click does nothing.
        itemInteractNotNull = (itemInteract) != (null);
        voNotNull = (vo) != (null);
        // itemInteract != null && vo != null
        itemInteractNotNull = (itemInteractNotNull) && (voNotNull);


        if (itemInteractNotNull) {

            // agencyInfo() is read again at click time, so it reflects the current vo rather than
            // the one bound in the last executeBindings.
            itemInteract.navigate2Detail(vo.agencyInfo());
        }
    }
}
