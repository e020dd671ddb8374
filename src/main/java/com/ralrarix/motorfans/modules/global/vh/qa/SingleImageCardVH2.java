/*
 * Shows the first image of an ImageSetCardVO2 in one ImageView, built on AbsViewHolder2 and the
 * pandora ViewHolderCreator. The image is loaded from a URL built by GlideUrlFactory.webp with a
 * day/night placeholder. Taps and window attach and detach are reported to an optional
 * ItemInteract. The constructor attaches the click listener once. setData runs per bind and stores
 * the card that the listener and window callbacks read, so they act on the current card. The
 * Creator inflates app_vh_single_img_card and passes its ItemInteract to each holder.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.spdao.DayNightDao;

import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class SingleImageCardVH2 extends AbsViewHolder2<ImageSetCardVO2> {
    @BindView(R.id.photo_1)
    ImageView imageView;
    private final ItemInteract itemInteract;
    /**
     * Card from the latest setData call; null until the first bind.
     */
    private ImageSetCardVO2 imageSetData;

    public SingleImageCardVH2(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemInteract) {
                    // Index 0 because only the first image is displayed; the full image list is
                    // still handed over.
                    itemInteract.onItemImageClick(getContext(), imageView, 0, imageSetData.getImageSet());
                }
            }
        });
    }

    @Override
    public void setData(ImageSetCardVO2 data) {
        this.imageSetData = data;
        // The set must be non-empty, since get(0) throws otherwise.
        String url = data.getImageSet().get(0).getImgUrl();
        // The resource id from DayNightDao.getPlaceHolderId() serves both while loading and on
        // failure, so the view never stays empty after a failed load.
        ImageLoader.Factory.with(imageView)
                .custom(imageView)
                .load(GlideUrlFactory.webp(url))
                .error(DayNightDao.getPlaceHolderId())
                .placeholder(DayNightDao.getPlaceHolderId())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // imageSetData is null here if the holder attaches before setData has run.
        if (null != itemInteract) itemInteract.onAttachedToWindow(this, imageSetData);
    }
    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Reports the card last bound, letting the listener match this call to the earlier attach.
        if (null != itemInteract) itemInteract.onDetachedFromWindow(this, imageSetData);
    }

    public interface ItemInteract {
        void onAttachedToWindow(SingleImageCardVH2 viewHolder, ImageSetCardVO2 cardVO);

        void onDetachedFromWindow(SingleImageCardVH2 viewHolder, ImageSetCardVO2 cardVO);

        void onItemImageClick(Context context, ImageView imgView, int idx, List<ImageEntity> images);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<ImageSetCardVO2> createViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // With a null root, the layout's top-level layout_ attributes get no parent-generated
            // LayoutParams at inflation time.
            View view = inflater.inflate(R.layout.app_vh_single_img_card, null);

            return new SingleImageCardVH2(view, itemInteract);
        }
    }
}
