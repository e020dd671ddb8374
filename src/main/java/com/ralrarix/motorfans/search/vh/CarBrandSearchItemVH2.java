package com.ralrarix.motorfans.search.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A brand row of another version's search results (its logo and name), as its ButterKnife
 * binding has it; nothing in the tree registers it (the tree's brand row is SearchCarBrandVH).
 */
public class CarBrandSearchItemVH2 extends AbsViewHolder2<SearchCarBrandVO> {
    ImageView vBrandIV;
    TextView vBrandTV;
    View vContainerLL;

    public CarBrandSearchItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SearchCarBrandVO data) {
        ImageLoader.adapterLoadImg(vBrandIV, data.getBrandLogo());
        vBrandTV.setText(data.getBrandName());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<SearchCarBrandVO> createViewHolder(ViewGroup parent) {
            return new CarBrandSearchItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_search_item_brand, parent, false));
        }
    }
}
