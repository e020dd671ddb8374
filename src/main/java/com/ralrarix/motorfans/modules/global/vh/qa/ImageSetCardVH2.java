/*
 * Works like ImageSetCardVH but for the AbsViewHolder2 adapter family and its ViewHolderCreator
 * from the pandora package. It binds an ImageSetCardVO2 list into the nine-image grid and forwards
 * taps, attach and detach to an ItemInteract. The grid adapter's display callback reads the
 * holder's current data. A lone image is shown wrap-content with a height cap from its original
 * URL, and larger sets load getImgUrl through the plain loader. Creator reuses the same card
 * layout as ImageSetCardVH.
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
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.view.nineimg.NineImageSetView;
import com.ralrarix.motorfans.view.nineimg.NineImageSetViewAdapter;
import com.ralrarix.motorfans.view.nineimg.OnItemImageClickListener;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class ImageSetCardVH2 extends AbsViewHolder2<ImageSetCardVO2> {

    @BindView(R.id.vh_img_set_view)
    NineImageSetView<ImageEntity> nineImageSetView;
    private final ItemInteract interact;
    private ImageSetCardVO2 data;
    /**
     * One adapter per holder, built in the constructor; setData refreshes only its items.
     */
    NineImageSetViewAdapter<ImageEntity> imageAdapter;

    public interface ItemInteract {
        void onItemImageClick(Context context, ImageView imageView, int index, List<ImageEntity> data);

        void onAttachedToWindow(ImageSetCardVH2 vh, ImageSetCardVO2 data);

        void onDetachedFromWindow(ImageSetCardVH2 vh, ImageSetCardVO2 data);
    }

    public ImageSetCardVH2(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Begins empty; setData supplies the image list.
        imageAdapter = new NineImageSetViewAdapter<ImageEntity>(new ArrayList<>()) {

            @Override
            public void onDisplayImage(Context context, ImageView imageView, ImageEntity o) {
                loadEntityImage(context, imageView, o);
            }

            // Chooses the URL from the bound set's size: with 2 or more images each entity loads
            // getImgUrl, and with exactly 1 it loads getImgOrgUrl. A null entity gives an empty
            // string.
            protected void loadEntityImage(Context context, ImageView imageView, ImageEntity o) {
                String target = o == null ? "" : o.getImgOrgUrl();

                if(data.getImageSet().size() > 1) {
                    target = o == null ? "" : o.getImgUrl();
                }

                // The single-image path. WRAP_CONTENT params let the view take the image's own
                // shape instead of a grid cell's.
                if(data != null && data.getImageSet() != null && data.getImageSet().size() == 1) {
                    ViewGroup.LayoutParams mLayoutParams = imageView.getLayoutParams();
                    if(mLayoutParams != null) {
                        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(mLayoutParams);
                    }
                    // 463 dp is turned into pixels for the current density and used as the height
                    // cap; FIT_CENTER shrinks a taller image into it.
                    imageView.setMaxHeight(DisplayUtils.convertDpToPx(getContext(), 463f));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The height cap works only with adjustViewBounds on. The chained load
                    // requests a WebP form of the URL from GlideUrlFactory, and the day/night
                    // placeholder id serves for loading and for error.
                    imageView.setAdjustViewBounds(true);
                    // Integer.MIN_VALUE keeps the original image size
                    ImageLoader.Factory.with(imageView).custom(imageView)
                            .load(GlideUrlFactory.webp(target))
                            .error(DayNightDao.getPlaceHolderId())
                            .placeholder(DayNightDao.getPlaceHolderId())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .into(imageView);
                }else {
                    // Switches off adjustViewBounds, which the single-image path switches on, so a
                    // grid cell never inherits it.
                    imageView.setAdjustViewBounds(false);
                    ImageLoader.Factory.with(imageView).loadImg(imageView, target, DayNightDao.getPlaceHolderId());
                }
            }
        };
        // Set once, so each rebind only swaps the adapter's list.
        nineImageSetView.setAdapter(imageAdapter);
        // Forwarded only if an ItemInteract exists; index and list come straight from the grid.
        nineImageSetView.setItemImageClickListener(new OnItemImageClickListener<ImageEntity>() {
            @Override
            public void onItemImageClick(Context context, final ImageView imageView, int index, List<ImageEntity> data) {
                if (interact != null) interact.onItemImageClick(context, imageView, index, data);
            }
        });
    }

    @Override
    public void setData(ImageSetCardVO2 data) {
        // Assigned before setDatas, so display callbacks triggered by the new list read this VO's
        // image count.
        this.data = data;
        imageAdapter.setDatas(data.getImageSet());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Called after the base class handling, with the VO from the latest bind.
        if (interact != null)
            interact.onAttachedToWindow(this, data);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (interact != null)
            interact.onDetachedFromWindow(this, data);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<ImageSetCardVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflated with no parent and not attached here; the layout is the same one
            // ImageSetCardVH uses.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_image_set_card, null);
            return new ImageSetCardVH2(view, interact);
        }
    }
}
