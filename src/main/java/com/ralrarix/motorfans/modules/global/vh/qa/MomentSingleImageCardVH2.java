/*
 * Shows the first image of an ImageSetCardVO2 in one ImageView and reports taps on it to an
 * optional ItemInteract. The image view is resized from the image URL before loading. The Creator
 * inflates item_moment_single_image and hands its ItemInteract to each holder it builds. The
 * constructor attaches the click listener once. setData runs on each bind and stores the card, so
 * a later tap reports the image list of whichever card is bound at that moment.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.util.ImageUtil;

import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentSingleImageCardVH2 extends AbsViewHolder2<ImageSetCardVO2> {

    @BindView(R.id.photo)
    ImageView mImageSingle;
    /**
     * Card from the most recent setData call. The click listener reads it at tap time rather than
     * capturing it at construction.
     */
    private ImageSetCardVO2 imageSetData;
    private final ItemInteract itemInteract;

    public MomentSingleImageCardVH2(View itemView,
                                    ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        mImageSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInteract != null) {
                    // Index 0 is sent because only the first image of the set is displayed, though
                    // the whole list is passed along.
                    itemInteract.onItemImageClick(getContext()
                            , mImageSingle
                            , 0
                            , imageSetData.getImageSet());
                }
            }
        });
    }

    @Override
    public void setData(ImageSetCardVO2 data) {
        imageSetData = data;
        // Only the first entry is used, so the image set must hold at least one item or get(0)
        // throws.
        String momentSingleImageUrl = data.getImageSet().get(0).getImgUrl();
        // The cast needs the photo view's parent in the layout to be a LinearLayout. ImageUtil
        // edits these params in place from the URL, and they are then set back on the view.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageSingle.getLayoutParams();
        ImageUtil.initMomentSingleLayoutParams(layoutParams, momentSingleImageUrl);
        mImageSingle.setLayoutParams(layoutParams);
        ImageLoader.Factory.with(mImageSingle)
                .lazy(mImageSingle, momentSingleImageUrl);


    }

    public interface ItemInteract {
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
            View view = inflater.inflate(R.layout.item_moment_single_image, null);

            return new MomentSingleImageCardVH2(view, itemInteract);
        }
    }
}
