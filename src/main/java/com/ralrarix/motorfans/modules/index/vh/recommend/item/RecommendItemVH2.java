/*
 * Shows one recommended entry as a rounded, center-cropped image plus its subject text, and
 * reports taps on the whole row. Creator inflates app_vh_recommend_item and hands the same
 * ItemInteract to every holder it makes. setData stores the item and loads the picture. The click
 * listener set up in the constructor reads that stored item at tap time, so a recycled row reports
 * the item it was last bound to.
 */
package com.ralrarix.motorfans.modules.index.vh.recommend.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class RecommendItemVH2 extends AbsViewHolder2<RecommendItemVO2> {

    @BindView(R.id.iv_recommend)
    ImageView vRecommendIV;
    @BindView(R.id.tv_recommend)
    TextView vRecommendTV;
    @BindView(R.id.vh_ll_recommend_item_container)
    LinearLayout vRecommendContainerLL;

    /**
     * The click listener reads this at tap time instead of capturing it at construction, so it is
     * null until the first setData.
     */
    private RecommendItemVO2 data;

    private final ItemInteract itemInteract;

    public RecommendItemVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // This runs right after super(itemView), so the bound container must already be set by
        // then or this line throws. A null itemInteract makes the tap do nothing.
        vRecommendContainerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RecommendItemVH2.this.itemInteract != null) {
                    RecommendItemVH2.this.itemInteract.navigate2Detail(data);
                }
            }
        });
    }

    @Override
    public void setData(RecommendItemVO2 data) {
        this.data = data;

        // The URL passes through GlideUrlFactory.webp. The placeholder shows while the image
        // loads, and one failed-image drawable covers both a null source and a load error.
        // CenterCrop runs before RoundedCorners(6), so the corners are cut on the cropped image.
        ImageLoader.Factory.with(vRecommendIV).custom(vRecommendIV)
                .load(GlideUrlFactory.webp(data.getImage()))
                .placeholder(DayNightDao.getPlaceHolderDrawableId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(vRecommendIV);
        vRecommendTV.setText(data.getSubject());

    }

    public interface ItemInteract {

        void navigate2Detail(RecommendItemVO2 data);

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<RecommendItemVO2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_recommend_item, parent, false);
            return new RecommendItemVH2(v, itemInteract);
        }
    }

}
