/*
 * Shows one dealer as a search row. The Creator inflates app_vh_agency_search_item into a new
 * holder, and setData writes the shop name, the complete address and the distance into their text
 * views. The other views, such as tv4s, flexboxLayout and layoutBrand, are left as the layout sets
 * them.
 */
package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A dealer row of another version's search results (name, address, distance), as its
 * ButterKnife binding has it; nothing in the tree registers it.
 */
public class AgencySearchItemVH2 extends AbsViewHolder2<Agency> {
    TextView tvAgencyName;
    TextView tv4s;
    FlexboxLayout flexboxLayout;
    LinearLayout layoutBrand;
    TextView tvLocation;
    LinearLayout vContainerView;
    TextView vDistanceTV;
    View vLocationDividerView;
    LinearLayout vLocationLL;

    public AgencySearchItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Agency data) {
        tvAgencyName.setText(data.getShopName());
        tvLocation.setText(data.getCompleteAddress());
        // The distance text is shown exactly as getDistance returns it, with no unit or formatting
        // added here.
        vDistanceTV.setText(data.getDistance());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<Agency> createViewHolder(ViewGroup parent) {
            return new AgencySearchItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_agency_search_item, parent, false));
        }
    }
}
