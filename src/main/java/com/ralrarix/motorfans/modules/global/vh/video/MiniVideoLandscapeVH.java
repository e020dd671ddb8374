/*
 * Landscape form of the mini video row. The constructor looks up the player, cover and start
 * button in the landscape layout, then calls init. Its Creator inflates that layout for each new
 * holder.
 */
package com.ralrarix.motorfans.modules.global.vh.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public class MiniVideoLandscapeVH extends AbsMiniVideoVH {

    public MiniVideoLandscapeVH(View itemView, ItemInteract itemInteract) {
        super(itemView, itemInteract);
        miniVideoView = itemView.findViewById(R.id.vh_mini_video_view);
        imgCover = itemView.findViewById(R.id.vh_mini_vl_cover);
        imgStart = itemView.findViewById(R.id.vh_mini_vl_start);
        init();
    }

    public final static class Creator extends AbsMiniVideoVH.Creator {

        public Creator(ItemInteract itemInteract) {
            super(itemInteract);
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup container) {
            // Inflating with a null parent means the root element's layout attributes from the XML
            // are not turned into layout params.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.app_vh_mini_video_landscape, null);
            return new MiniVideoLandscapeVH(view, itemInteract);
        }
    }
}
