/*
 * Binds a picture row. The base class fills the time line and the check box, then show sets the
 * cover, the title and the picture-count badge.
 */
package com.ralrarix.motorfans.modules.mine.history.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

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
        showCover(imgCover, data.getCoverUrl());
        tvTitle.setText(titleOf(data));
        String count = data.getImageCount();
        // A null or empty count is read as zero; otherwise the text is parsed as an integer.
        int images = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        // The badge shows only for two pictures or more. "3" shows it reading 3, while "1" or ""
        // hides it.
        llCounts.setVisibility(images > 1 ? View.VISIBLE : View.GONE);
        vPicSubItemPicNumTV.setText(String.valueOf(images));
    }

    public static final class Creator extends RowCreator {
        public Creator(ItemInteract interact, TimeLineDecor timeLineDecor) {
            // Pairs the picture layout with this holder's constructor for every row of this kind.
            super(R.layout.app_vh_history_image, HistoryImageVH2::new, interact, timeLineDecor);
        }
    }
}
