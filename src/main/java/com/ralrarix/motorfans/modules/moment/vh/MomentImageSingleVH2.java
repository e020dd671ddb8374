/*
 * Shows the first image of a MomentImageSingleVO2 in one ImageView and sizes the view before
 * loading. Items whose type is "topic_detail" get a fixed 195dp height and the screen width less
 * 28dp. All other items are sized by ImageUtil.initMomentSingleLayoutParams from the image URL.
 * The image is then loaded as WebP with a rounded center crop, using placeholder and error
 * drawables from DayNightDao. A click hands the item's AllImagesDto and the clicked view to
 * ItemInteract.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.ImageUtil;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentImageSingleVH2 extends AbsViewHolder2<MomentImageSingleVO2> {

    @BindView(R.id.photo)
    ImageView vImageView;

    private final ItemInteract interact;

    public interface ItemInteract {
        void onItemImageClick(AllImagesDto allImagesDto, @Nullable View view);
    }

    /**
     * The last item passed to setData; the click listener reads it, so a click before the first
     * bind would find it null.
     */
    private MomentImageSingleVO2 data;

    public MomentImageSingleVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        vImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null interact makes the click do nothing.
                if (interact != null){
                    interact.onItemImageClick(data.getAllImagesDto(), v);
                }
            }
        });
    }

    @Override
    public void setData(MomentImageSingleVO2 data) {
        this.data = data;
        // Only the first image is used; getImage must return a non-empty list, or get(0) throws.
        String imgUrl600 = data.getImage().get(0).getImgUrl600();
        // The cast requires the image's parent to be a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vImageView.getLayoutParams();
        // "topic_detail".equals is written this way so that a null type takes the else branch
        // instead of throwing.
        if ("topic_detail".equals(data.getType())){
            layoutParams.height = Utility.dip2px(195);
            // For example, if 28dp converts to 84px on a 1080px-wide screen, the width becomes
            // 996px.
            layoutParams.width = ScreenUtil.getScreenWidth(getContext()) - Utility.dip2px(28);
        }else{
            ImageUtil.initMomentSingleLayoutParams(layoutParams, imgUrl600);
        }
        // Setting the changed params back makes the view request a new layout with the new size.
        vImageView.setLayoutParams(layoutParams);

        // The view is both the load target and the request's owner; the URL goes through
        // GlideUrlFactory.webp first, and fallback and error share one drawable.
        ImageLoader.Factory.with(vImageView)
                .custom(vImageView)
                .load(GlideUrlFactory.webp(imgUrl600))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .into(vImageView);
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentImageSingleVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_moment_vh_img_single, viewGroup, false);
            return new MomentImageSingleVH2(view, this.interact);
        }
    }
}
