package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** A viewed video: its cover, length and title. */
public class HistoryVideoVH2 extends HistoryVH2 {

    ImageView vPicIV;
    TextView vTitleTV;
    View vContainerView;
    TextView tvDuration;

    HistoryVideoVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView, interact, timeLineDecor);
    }

    @Override
    View clickTarget() {
        return vContainerView;
    }

    @Override
    void show(CollectionDto data) {
        ImageLoader.Factory.with(vPicIV).custom(vPicIV)
                .load(GlideUrlFactory.webp(data.getVideoCover()))
                .placeholder(R.drawable.colorCommentBg)
                .fallback(R.drawable.colorCommentBg)
                .error(R.drawable.colorCommentBg)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(vPicIV);
        vTitleTV.setText(titleOf(data));
        tvDuration.setText(data.getDuration());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        private final TimeLineDecor timeLineDecor;

        public Creator(ItemInteract interact, TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor = timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionDto> createViewHolder(ViewGroup parent) {
            return new HistoryVideoVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_history_video, parent, false), interact, timeLineDecor);
        }
    }
}
