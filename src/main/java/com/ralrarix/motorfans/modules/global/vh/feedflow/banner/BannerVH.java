/*
 * Shows an auto-playing image carousel as one row of a recycled list. On each bind, setData gives
 * the Banner widget the BannerVO's URL list and an image loader that fetches each URL through
 * Glide. It also sets a click listener that turns the clicked page into a BannerEntity for the
 * ItemInteractDecor callback, then sets the page delay and starts playback. The nested Creator
 * inflates the row layout and gives each holder it builds the same callback.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class BannerVH extends AbsViewHolder2<BannerVO>{

    @BindView(R.id.banner_home)
    Banner moShuffViewPager;

    ItemInteractDecor itemInteractDecor;

    public BannerVH(View itemView,ItemInteractDecor itemInteractDecor) {
        super(itemView);
        this.itemInteractDecor = itemInteractDecor;
    }

    @Override
    public void setData(final BannerVO bannerVO) {
        // Every bind sets style, images, loader and listener again before start, so a recycled
        // holder plays the new data's pictures, not the old ones.
        moShuffViewPager.setBannerStyle(1);
        moShuffViewPager.setIndicatorGravity(7);
        moShuffViewPager.setImages(bannerVO.getBanners());
        moShuffViewPager.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                loadImage(context, path, (ImageView) imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            // Each path goes through toString and GlideUrlFactory.webp before loading. The
            // placeholder shows until the load ends, and the result is centre-cropped first, then
            // rounded. Caching ALL on disk keeps both the fetched and the transformed image.
            public void loadImage(Context context, Object path, ImageView imageView) {
                GlideApp.with(getContext())
                        .load(GlideUrlFactory.webp(path.toString()))
                        .placeholder(DayNightDao.getPlaceHolderDrawableId())
                        .transforms(new CenterCrop(), new RoundedCorners(9))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });

        moShuffViewPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The page index goes straight to getBannerEntity, so the VO must map index to
                // entity in the same order as getBanners. The callback is skipped when the holder
                // was built with null.
                BannerEntity entity = bannerVO.getBannerEntity(position);
                if(itemInteractDecor!=null){
                    itemInteractDecor.interactItem(entity);
                }
            }
        });
        // Gap between pages in milliseconds. start comes last, after images and loader are in
        // place.
        moShuffViewPager.setDelayTime(8000);
        moShuffViewPager.start();
    }

    public interface ItemInteractDecor{
        public void interactItem(BannerEntity entity);
    }

    public final static class Creator extends ViewHolderCreator{


        ItemInteractDecor itemInteractDecor;

        public Creator(ItemInteractDecor itemInteractDecor) {
            this.itemInteractDecor = itemInteractDecor;
        }

        @Override
        public AbsViewHolder2<BannerVO> createViewHolder(ViewGroup parent) {
            // Passing the parent with false gives the row layout params from the RecyclerView
            // without attaching it; the adapter attaches it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_banner, parent, false);
            return new BannerVH(itemView, itemInteractDecor);
        }
    }
}
