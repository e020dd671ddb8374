/*
 * Portrait form of the mini video row. It finds the player, cover and start button by the portrait
 * layout's ids and runs init, and its Creator inflates the portrait layout for each holder. The
 * setData override only delegates to the base class.
 */
package com.ralrarix.motorfans.modules.global.vh.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public class MiniVideoPortraitVH extends AbsMiniVideoVH {


    public MiniVideoPortraitVH(View itemView, ItemInteract itemInteract) {
        super(itemView, itemInteract);
        miniVideoView = itemView.findViewById(R.id.vh_mini_video_view);
        imgCover = itemView.findViewById(R.id.vh_mini_vp_cover);
        imgStart = itemView.findViewById(R.id.vh_mini_vp_start);
        // init comes last because it dereferences the player and the start button found above.
        init();
    }

    @Override
    public void setData(MiniVideoVO data) {
        super.setData(data);
    }

    public final static class Creator extends AbsMiniVideoVH.Creator {

        public Creator(ItemInteract itemInteract) {
            super(itemInteract);
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup container) {
            // Inflated with a null parent, so the root's XML layout attributes are not applied as
            // layout params.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.app_vh_mini_video_portrait, null);
            return new MiniVideoPortraitVH(view, itemInteract);
        }
    }
}
