/*
 * Groups the parts of a feed card that shows a cover image with a title and an info line: a data
 * interface that supplies the image address, a hook for attaching interactions, the view holder,
 * and its creator. The Creator inflates the item layout and builds a holder, passing its hook
 * along. The holder binds its views and then lets the hook decorate it once, at construction.
 * setData is called per item afterwards and loads only the cover image.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;

public interface InfoVhContract {

    interface InfoVhVo extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
        /**
         * 图片地址
         */
        String getCoverImgUrl();
    }

    /**
     * Called once from the holder's constructor, after binding, so implementations can attach
     * listeners to the bound views.
     */
    interface InfoVhDigestItemInteractDecor {
        void decorItemInteract(InfoVhDigest holder);
    }

    class InfoVhDigest extends AbsViewHolder<InfoVhVo> {

        @BindView(R.id.vh_info_digest_item_pic)
        ImageView imgCover;

        @BindView(R.id.vh_info_digest_item_tv_title)
        TextView tvTitle;

        @BindView(R.id.vh_info_digest_item_tv_info)
        TextView tvInfo;

        private final InfoVhDigestItemInteractDecor interactDecor;

        public InfoVhDigest(View itemView,
                            InfoVhDigestItemInteractDecor interactDecor) {
            super(itemView);
            this.interactDecor = interactDecor;
            // Binding must run before the hook below, otherwise the decorator would see null
            // imgCover, tvTitle and tvInfo.
            ButterKnife.bind(this, itemView);

            // A null hook is allowed and leaves the card with no extra interaction.
            if (this.interactDecor != null) {
                this.interactDecor.decorItemInteract(this);
            }
        }

        @Override
        public void setData(InfoVhVo data) {
            // Only the cover is filled from the data; tvTitle and tvInfo are not set here.
            ImageLoader.Factory.with(imgCover).loadImg(imgCover, data.getCoverImgUrl(), R.mipmap.ic_launcher);
        }

        public static final class Creator extends ViewHolderCreator {

            private final InfoVhDigestItemInteractDecor interactDecor;

            public Creator(InfoVhDigestItemInteractDecor interactDecor) {
                this.interactDecor = interactDecor;
            }

            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                // Inflating with a null parent means the parent's layout params are not applied to
                // the item root.
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_base_vh_info_digest, null);
                return new InfoVhDigest(itemView, interactDecor);
            }
        }


    }

}
