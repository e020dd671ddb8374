package com.ralrarix.motorfans.modules.mine.history.widget;

import android.text.TextUtils;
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

/** A viewed content with pictures: the first one, the title and, for several, how many. */
public class HistoryImageVH2 extends HistoryVH2 {

    ImageView imgCover;
    TextView tvTitle;
    ViewGroup llCounts;
    TextView vPicSubItemPicNumTV;

    HistoryImageVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView, interact, timeLineDecor);
    }

    @Override
    void show(CollectionDto data) {
        ImageLoader.Factory.with(imgCover).custom(imgCover)
                .load(GlideUrlFactory.webp(data.getCoverUrl()))
                .placeholder(R.drawable.colorCommentBg)
                .fallback(R.drawable.colorCommentBg)
                .error(R.drawable.colorCommentBg)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(imgCover);
        tvTitle.setText(titleOf(data));
        String count = data.getImageCount();
        int images = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        llCounts.setVisibility(images > 1 ? View.VISIBLE : View.GONE);
        vPicSubItemPicNumTV.setText(String.valueOf(images));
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
            return new HistoryImageVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_history_image, parent, false), interact, timeLineDecor);
        }
    }
}
