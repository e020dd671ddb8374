/*
 * Binds one recommended item to a row. setData loads the item's image through ImageLoader with
 * placeholder and failure drawables from DayNightDao, shows the subject, and sends a tap on the
 * container to the ItemInteractDecor passed in at construction. The nested Creater holds one decor
 * and hands it to every holder it inflates, so all rows built by that Creater report taps to the
 * same callback. The @BindView fields are filled through RecommendItemVH_ViewBinding.
 */
package com.ralrarix.motorfans.modules.home.vh;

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
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.spdao.DayNightDao;

public class RecommendItemVH extends AbsViewHolder<RecommendItemVO> {

    @BindView(R.id.iv_recommend)
    ImageView vRecommendIV;
    @BindView(R.id.tv_recommend)
    TextView vRecommendTV;
    @BindView(R.id.vh_ll_recommend_item_container)
    LinearLayout vRecommendContainerLL;

    /**
     * May be null; the click handler checks for null and then does nothing on a tap.
     */
    ItemInteractDecor interactDecor;

    public RecommendItemVH(View itemView,ItemInteractDecor interactDecor) {
        super(itemView);
        this.interactDecor = interactDecor;
    }

    @Override
    public void setData(final RecommendItemVO data) {
        // Fallback and error use the same large load-failed drawable, so a missing image and a
        // failed load look the same; the image is center-cropped and then given 6-pixel rounded
        // corners.
        ImageLoader.Factory.with(vRecommendIV)
                .custom(vRecommendIV)
                .load(GlideUrlFactory.webp(data.getImage()))
                .placeholder(DayNightDao.getPlaceHolderDrawableId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(vRecommendIV);
        vRecommendTV.setText(data.getSubject());

        // A new listener replaces the old one on every setData, so a reused holder navigates with
        // the latest item's business id and type; data is final so the anonymous listener can
        // capture it.
        vRecommendContainerLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interactDecor != null){
                    interactDecor.navigate2Detail(data.getBusinessId(),data.getType());
                }
            }
        });
    }

    public static final class Creater extends ViewHolderCreator{
        ItemInteractDecor interactDecor;

        public Creater(ItemInteractDecor interactDecor) {
            this.interactDecor = interactDecor;
        }

        @Override
        public RecommendItemVH createViewHolder(ViewGroup parent) {
            // Inflating with a null root leaves the view unattached and ignores the layout_*
            // attributes on the item's root element, since no parent supplies layout params here.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_recommend_item,null);
            return new RecommendItemVH(itemView,interactDecor);
        }
    }

    /**
     * Receives the tapped item's business id and type; both are passed through unchanged from the
     * item data.
     */
    public interface  ItemInteractDecor{
        void navigate2Detail(String conId ,String conType);
    }
}
