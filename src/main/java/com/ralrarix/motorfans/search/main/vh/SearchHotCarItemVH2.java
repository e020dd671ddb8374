/*
 * Shows one hot motorcycle of a search home as a list row. The Creator inflates
 * app_vh_search_hot_car_item into a new holder, and each setData call loads the item's goodPic
 * picture into vCarIV through ImageLoader and puts its brand-and-model name into vCarNameTV.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.search.vh.CarSearchItemVO2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A hot motorcycle of another version's search home (its picture and name), as its ButterKnife
 * binding has it; nothing in the tree registers it.
 */
public class SearchHotCarItemVH2 extends AbsViewHolder2<CarSearchItemVO2> {
    ImageView vCarIV;
    TextView vCarNameTV;
    LinearLayout vContainer;

    public SearchHotCarItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CarSearchItemVO2 data) {
        ImageLoader.adapterLoadImg(vCarIV, data.getGoodPic());
        vCarNameTV.setText(data.getBrandAndMotorName());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<CarSearchItemVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row to itself; parent only
            // supplies the layout parameters the inflated root needs.
            return new SearchHotCarItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_search_hot_car_item, parent, false));
        }
    }
}
