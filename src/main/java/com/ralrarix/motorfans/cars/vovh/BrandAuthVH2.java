/*
 * A list row that shows a brand logo. Creator inflates app_vh_brand_auth without attaching it to
 * the parent and hands its ItemInteract to the new holder. setData keeps the BrandAuthVO2 and
 * passes its logo string to ImageLoader, which loads it lazily into mImageLogo.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class BrandAuthVH2 extends AbsViewHolder2<BrandAuthVO2> {

    @BindView(R.id.iv_logo)
    ImageView mImageLogo;
    private BrandAuthVO2 data;
    private final ItemInteract interact;

    private BrandAuthVH2(View view, ItemInteract interact) {
        super(view);
        this.interact = interact;
    }

    /**
     * data must not be null, because its logo is read straight away.
     */
    @Override
    public void setData(BrandAuthVO2 data) {
        this.data = data;

        ImageLoader.Factory.with(getContext()).lazy(mImageLogo, this.data.getBrandLogo());
    }

    public interface ItemInteract {

    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<BrandAuthVO2> createViewHolder(ViewGroup parent) {
            // With attachToRoot set to false, the RecyclerView adds the item view itself, while
            // the parent still supplies the layout params.
            return new BrandAuthVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_brand_auth, parent, false), interact);
        }
    }
}
