package com.ralrarix.motorfans.modules.global.vh.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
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

/**
 * Binds a list of ImageEntity items into a nine-image grid view and forwards image taps and the
 * view's attach and detach to an ItemInteract. The constructor builds one grid adapter per holder.
 * Its display callback reads the holder's data field, so the size of the bound image set decides
 * how each image loads. A single image is laid out wrap-content with a height cap and loads its
 * original URL. Sets of two or more load getImgUrl through the plain loader. setData stores the VO
 * and hands its list to that adapter.
 */
public class ImageSetCardVH extends AbsViewHolder<ImageSetCardVO> {

    @BindView(R.id.vh_img_set_view)
    NineImageSetView<ImageEntity> nineImageSetView;
    private final ItemInteract interact;
    private ImageSetCardVO data;
    /**
     * Created once in the constructor and kept for every bind; setData only replaces its items.
     */
    NineImageSetViewAdapter<ImageEntity> imageAdapter;

    public interface ItemInteract {
        void onItemImageClick(Context context, ImageView imageView, int index, List<ImageEntity> data);

        void onAttachedToWindow(ImageSetCardVH vh, ImageSetCardVO data);

        void onDetachedFromWindow(ImageSetCardVH vh, ImageSetCardVO data);
    }

    public ImageSetCardVH(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Starts with an empty list; the real items arrive through setDatas.
        imageAdapter = new NineImageSetViewAdapter<ImageEntity>(new ArrayList<>()) {

            @Override
            public void onDisplayImage(Context context, ImageView imageView, ImageEntity o) {
                loadEntityImage(context, imageView, o);
            }

            // Picks the URL and the loading path from the bound set's size. A set of 3 loads each
            // entity's getImgUrl through loadImg, while a set of 1 loads getImgOrgUrl with
            // wrap-content sizing. A null entity yields an empty URL string.
            protected void loadEntityImage(Context context, ImageView imageView, ImageEntity o) {
                String target = o == null ? "" : o.getImgOrgUrl();

                if(data.getImageSet().size() > 1) {
                    target = o == null ? "" : o.getImgUrl();
                }

                // Only a set of exactly one image takes this branch. Its layout params become
                // WRAP_CONTENT so the view can follow the image's own proportions.
                if(data != null && data.getImageSet() != null && data.getImageSet().size() == 1) {
                    ViewGroup.LayoutParams mLayoutParams = imageView.getLayoutParams();
                    if(mLayoutParams != null) {
                        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        imageView.setLayoutParams(mLayoutParams);
                    }
                    // Caps the height at 463 dp, converted to pixels for the screen density, so
                    // FIT_CENTER scales a tall single image down to fit.
                    imageView.setMaxHeight(DisplayUtils.convertDpToPx(getContext(), 463f));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Needed for the max height above to take effect. The chained load asks
                    // GlideUrlFactory for a WebP form of the URL and uses the day/night
                    // placeholder id for both loading and error.
                    imageView.setAdjustViewBounds(true);
                    // Integer.MIN_VALUE keeps the original image size
                    ImageLoader.Factory.with(imageView).custom(imageView)
                            .load(GlideUrlFactory.webp(target))
                            .error(DayNightDao.getPlaceHolderId())
                            .placeholder(DayNightDao.getPlaceHolderId())
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .into(imageView);
                }else {
                    // Turns off adjustViewBounds, which the single-image branch turns on, so grid
                    // cells do not keep it from an earlier bind.
                    imageView.setAdjustViewBounds(false);
                    ImageLoader.Factory.with(imageView).loadImg(imageView, target, DayNightDao.getPlaceHolderId());
                }
            }
        };
        // The adapter is attached once here, so a rebind only needs to replace its items.
        nineImageSetView.setAdapter(imageAdapter);
        // Taps are forwarded only when an ItemInteract was given; the grid's index and list pass
        // through unchanged.
        nineImageSetView.setItemImageClickListener(new OnItemImageClickListener<ImageEntity>() {
            @Override
            public void onItemImageClick(Context context, final ImageView imageView, int index, List<ImageEntity> data) {
                if (interact != null) interact.onItemImageClick(context, imageView, index, data);
            }
        });
    }

    @Override
    public void setData(ImageSetCardVO data) {
        // Stored before setDatas, so any display callback the adapter runs sees the new VO's image
        // count and not the old one's.
        this.data = data;
        imageAdapter.setDatas(data.getImageSet());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Runs after the base class handling; data is the VO from the latest setData.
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
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            // The view is inflated without a parent and is not attached here.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_image_set_card, null);
            return new ImageSetCardVH(view, interact);
        }
    }
}
