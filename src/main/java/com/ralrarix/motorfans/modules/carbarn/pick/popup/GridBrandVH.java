/*
 * Shows one BrandVO as a logo and a name and reports taps to an ItemInteract. Creator inflates the
 * grid layout and gives the same interact to every holder it builds. setData stores the bound
 * brand, so the click listener, set once in the constructor, reports whichever brand the recycled
 * holder shows at that moment.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A brand of the pop-up's recommended grid (logo above its name), or, with another layout, a brand
 * row of the letter-ordered list ({@link LineBrandVH}); a tap chooses it.
 */
public class GridBrandVH extends AbsViewHolder2<BrandVO> {
    /**
     * Package-private so ButterKnife's generated binding can assign it.
     */
    ImageView img;
    TextView tvName;
    /**
     * Set by setData and null until the first bind; the click listener checks it, so a tap on an
     * unbound row does nothing.
     */
    private BrandVO data;

    public GridBrandVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(v -> {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout pass, and it
            // is passed on unchanged.
            if (data != null && itemInteract != null) itemInteract.onSelect(getAdapterPosition(), data);
        });
    }

    @Override
    public void setData(BrandVO data) {
        this.data = data;
        tvName.setText(data.getBrandName());
        // The placeholder shows while the logo loads; a new request on the same ImageView replaces
        // a recycled row's earlier one.
        Glide.with(img).load(data.getBrandLogo()).placeholder(R.drawable.base_image_placeholder).into(img);
    }

    public interface ItemInteract {
        void onSelect(int position, BrandVO vo);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public GridBrandVH createViewHolder(ViewGroup parent) {
            return new GridBrandVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_grid_brand, parent, false), itemInteract);
        }
    }
}
