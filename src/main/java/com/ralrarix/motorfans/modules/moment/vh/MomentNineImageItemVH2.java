/*
 * Shows one cell of a three-column image grid. The constructor sizes the cell once as a square, a
 * third of the screen width after side padding and gaps. setData loads the item's image URL as
 * WebP with a rounded center crop. A click on the whole item reports the holder's adapter position
 * and view to ItemInteract.navigate2Detail, guarded against repeat clicks by
 * OnSingleClickListener.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentNineImageItemVH2 extends AbsViewHolder2<MomentNineImageItemVO2> {

    @BindView(R.id.iv_nine_item)
    ImageView vNineItemIV;

    private final ItemInteract interact;

    public interface ItemInteract{
         void navigate2Detail(int position, View view);
    }

    private MomentNineImageItemVO2 data;

    public MomentNineImageItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact=interact;
        // Screen width less 14dp on each side and two 5dp gaps; for example, if 14dp is 42px and
        // 5dp is 15px on a 1080px screen, this is 1080 - 84 - 30 = 966.
        final int width=ScreenUtil.getScreenWidth(getContext()) -2* Utility.dip2px(14f) - 2* Utility.dip2px(5f);
        ViewGroup.LayoutParams layoutParams = vNineItemIV.getLayoutParams();
        // Integer division makes a square side of 966 / 3 = 322px; any remainder is dropped.
        layoutParams.width= layoutParams.height=width/3;
        vNineItemIV.setLayoutParams(layoutParams);
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null!=interact){
                    // The position is read when the click happens, so it follows moves in the
                    // list; RecyclerView reports NO_POSITION (-1) while the holder has no adapter
                    // position.
                    interact.navigate2Detail(getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public void setData(MomentNineImageItemVO2 data) {
        this.data=data;
        // data must not be null; the image is loaded into the cell with placeholder, fallback and
        // error drawables taken from DayNightDao.
        ImageLoader.Factory.with(vNineItemIV)
                .custom(vNineItemIV)
                .load(GlideUrlFactory.webp(data.getImgUrl()))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .into(vNineItemIV);

    }


    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentNineImageItemVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_moment_nine_image_item, viewGroup, false);
            return new MomentNineImageItemVH2(view, this.interact);
        }
    }
}
