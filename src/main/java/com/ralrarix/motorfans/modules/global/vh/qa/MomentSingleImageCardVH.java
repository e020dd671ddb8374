package com.ralrarix.motorfans.modules.global.vh.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.ImageEntity;
import com.ralrarix.motorfans.util.ImageUtil;

import java.util.List;

/**
 * Shows the first image of an ImageSetCardVO in one ImageView sized for a moment post, and reports
 * taps on it to an ItemInteract. setData sizes the view from the image URL before starting the
 * load. The click listener is set once in the constructor and reads the current data at tap time.
 * Creator inflates the single-image layout and shares its ItemInteract with each holder.
 */
public class MomentSingleImageCardVH extends AbsViewHolder<ImageSetCardVO> {

    @BindView(R.id.photo) ImageView mImageSingle;
    private final ItemInteract interact;
    /**
     * Set by setData and read by the click listener, so a tap reports the set bound at that
     * moment.
     */
    private ImageSetCardVO data;

    public interface ItemInteract{
        void onItemImageClick(Context context, ImageView imageView, int index, List<ImageEntity> data);
    }

    public MomentSingleImageCardVH(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact=interact;
        mImageSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interact!=null){
                    // A tap always reports index 0 together with the whole image set, since only
                    // the first image is shown.
                    interact.onItemImageClick(getContext(),mImageSingle,0, data.getImageSet());
                }
            }
        });
    }

    @Override
    public void setData(ImageSetCardVO data) {
        this.data = data;
        // Requires a non-empty image set; an empty list throws on get(0).
        String imgUrl = data.getImageSet().get(0).getImgUrl();
        // The cast requires the photo view's parent to give it LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageSingle.getLayoutParams();
        // ImageUtil fills in the params from the URL. Setting them back on the view before loading
        // means the image lands in a view that is already sized.
        ImageUtil.initMomentSingleLayoutParams(layoutParams, imgUrl);
        mImageSingle.setLayoutParams(layoutParams);
        // Loads the same URL used for sizing.
        ImageLoader.Factory.with(mImageSingle).lazy(mImageSingle, imgUrl);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            // Inflated without a parent; the view is not attached here.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moment_single_image, null);
            return new MomentSingleImageCardVH(view,interact);
        }
    }
}
