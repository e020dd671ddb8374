package com.ralrarix.motorfans.modules.index.vh.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The banner row of a list: the banners' pictures as a carousel (8 s each); a tap hands the banner
 * to the host with its id, link, link type and title.
 */
public class IndexBannerVH2 extends AbsViewHolder2<BannerListEntity> {

    Banner moShuffViewPager;

    private final ItemInteract itemInteract;

    public IndexBannerVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setData(final BannerListEntity data) {
        final List<BannerEntity> banners = data.getList() == null ? new ArrayList<>() : data.getList();
        moShuffViewPager.setImages(banners)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideApp.with(context)
                                .load(GlideUrlFactory.webp(((BannerEntity) path).getPic()))
                                .transforms(new CenterCrop(), new RoundedCorners(9))
                                .into(imageView);
                    }
                })
                .setOnBannerListener(position -> {
                    BannerEntity entity = position >= 0 && position < banners.size() ? banners.get(position) : null;
                    if (itemInteract != null && entity != null) {
                        itemInteract.onBannerClick(String.valueOf(entity.getBannerId()), entity.getLink(), entity.getType(),
                                entity.getRelatedType() != null ? entity.getRelatedType() : entity.getSubject(), entity);
                    }
                })
                .setDelayTime(8000)
                .isAutoPlay(banners.size() > 1)
                .start();
    }

    /** A tap on a banner: its id, link (or content id), link type, related type or title, and the banner. */
    public interface ItemInteract {
        void onBannerClick(String id, String link, String type, String title, BannerEntity entity);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<BannerListEntity> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_banner, parent, false);
            return new IndexBannerVH2(itemView, itemInteract);
        }
    }
}
