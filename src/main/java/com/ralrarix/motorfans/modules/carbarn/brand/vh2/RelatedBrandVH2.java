/*
 * View holder for a related brand tile showing a logo image and a brand name. setData stores the
 * item, starts the logo load and sets the name. A click on the whole item view reports the adapter
 * position and the stored item to ItemInteract. The Creator inflates the layout and passes its own
 * ItemInteract to each holder.
 */
package com.ralrarix.motorfans.modules.carbarn.brand.vh2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 关联品牌
 */
public class RelatedBrandVH2 extends AbsViewHolder2<RelatedBrandVO2> {
    public interface ItemInteract {
        void navigate2BrandFilter(int pos, RelatedBrandVO2 brandVO2);
    }

    @BindView(R.id.vh_related_brand_img_logo)
    ImageView imgLogo;

    @BindView(R.id.vh_related_brand_tv_name)
    TextView tvName;

    private RelatedBrandVO2 data;

    private final ItemInteract itemInteract;

    public RelatedBrandVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // Clicks before setData, or with no ItemInteract, are ignored. getAdapterPosition can be
        // RecyclerView.NO_POSITION while the holder is being removed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemInteract && null != data) {
                    itemInteract.navigate2BrandFilter(getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public void setData(RelatedBrandVO2 d) {
        this.data = d;
        // Loads the logo with the placeholder and failure images given by DayNightDao.
        ImageLoader.Factory
                .with(imgLogo)
                .loadImg(imgLogo,
                        data.getGoodPic(),
                        DayNightDao.getPlaceHolderId(),
                        DayNightDao.getLoadFailedImageId());

        tvName.setText(data.getBrandName());
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<RelatedBrandVO2> createViewHolder(ViewGroup parent) {
            // Inflates without attaching to parent; RecyclerView adds the view itself.
            return new RelatedBrandVH2(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.app_vh_related_brand, parent, false),
                    this.itemInteract);
        }
    }
}
