/*
 * Shows one image of a detail page at the screen width, with an optional caption. Each bind sets
 * the caption, works out the image height from the available width and the URL, loads the URL
 * through GlideUrlFactory.webp at that size, and sends taps to ItemInteract.onImageClicked.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.log.L;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.ImageUtil;

public class ImageVH extends AbsViewHolder<ImageVO> {
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.detail_cover)
    ImageView img;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.layout_desc)
    RelativeLayout layoutDesc;
    private ImageVO item;
    private final ItemInteract interact;

    public ImageVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;

    }


    @Override
    public void setData(ImageVO data) {
        this.item = data;
        // The caption block is hidden for a null or empty desc; a desc of only spaces passes this
        // check and shows as blank after trimming.
        if (TextUtils.isEmpty(item.getDesc())) {
            layoutDesc.setVisibility(View.GONE);
        } else {
            layoutDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getDesc().trim());
        }

        // Available width is the screen width less 16 dp on each side, e.g. on a 1080 px screen
        // where dip2px(16f) returns 48 the width is 1080 - 96 = 984.
        int width = ScreenUtil.getScreenWidth(getContext()) - Utility.dip2px(16f) * 2;
        int[] wh = ImageUtil.getImageHeight(getContext(), width, item.getImageUrl(), 500, 0);

        ViewGroup.LayoutParams lp = img.getLayoutParams();
        // Only the height from the helper is used; the width stays match_parent so the image fills
        // its row.
        lp.height = wh[1];
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        L.d("imge h-->" + lp.height);
        img.setLayoutParams(lp);

        // Placeholder and failure images come from DayNightDao, and the same failure image serves
        // both a null URL (fallback) and a failed load (error).
        ImageLoader.Factory.with(getContext())
                .custom(img)
                .load(GlideUrlFactory.webp(item.getImageUrl()))
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .override(lp.width, lp.height)
                .into(img);

        // Each bind replaces the listener; it reads the item field when tapped and does nothing
        // without an interact.
        img.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (interact != null) {
                    interact.onImageClicked(view, item.getImageUrl());
                }
            }
        });
    }

    public interface ItemInteract {
        void onImageClicked(View v, String url);
    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_detailset_image, null);
            return new ImageVH(view, interact);
        }

    }
}
