/*
 * Binds the located-city row at the top of the province list. The row shows the located city's
 * name, or a "no location" text together with a permission hint the user can close. A tap on the
 * text reports the row through ItemInteract, but only when there is a city.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The located-city row of the address picker (see {@link LocationVO2}). */
public class LocationVH2 extends AbsViewHolder2<LocationVO2> {

    public interface ItemInteract {
        void onLocatedCityClick(LocationVO2 vo);
    }

    View mLayoutPermission;
    TextView mTextShow;

    private LocationVO2 data;

    public LocationVH2(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        // Only the text is clickable, and taps are dropped when the bound row has no city, so
        // onLocatedCityClick always receives a row with a city.
        mTextShow.setOnClickListener(v -> {
            if (itemInteract != null && data != null && data.getCity() != null) {
                itemInteract.onLocatedCityClick(data);
            }
        });
    }

    @Override
    public void setData(LocationVO2 data) {
        this.data = data;
        if (data.getCity() == null) {
            mTextShow.setText(R.string.address_location_none);
        } else {
            mTextShow.setText(data.getCity().getName());
        }
        // The hint is visible only while the city is null and the user has not closed it; the rule
        // lives in LocationVO2.showPermissionHint.
        mLayoutPermission.setVisibility(data.showPermissionHint() ? View.VISIBLE : View.GONE);
    }

    /**
     * Records the closing on the row's data as well as hiding the view, so a later rebind of the
     * same LocationVO2 keeps the hint hidden.
     */
    void onDeleteClick() {
        if (data != null) {
            data.closePermissionHint();
        }
        mLayoutPermission.setVisibility(View.GONE);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<LocationVO2> createViewHolder(ViewGroup parent) {
            return new LocationVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_address_location, parent, false), itemInteract);
        }
    }
}
