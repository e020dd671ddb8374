/*
 * Binds a video row: its cover, title and duration text, on top of the time line and check box the
 * base class handles.
 */
package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

/** A viewed video: its cover, length and title. */
public class HistoryVideoVH2 extends HistoryVH2 {

    ImageView vPicIV;
    TextView vTitleTV;
    View vContainerView;
    TextView tvDuration;

    HistoryVideoVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView, interact, timeLineDecor);
    }

    /**
     * Taps are taken on the container view instead of the whole item, so only that area opens or
     * checks the row.
     */
    @Override
    View clickTarget() {
        return vContainerView;
    }

    @Override
    void show(CollectionDto data) {
        showCover(vPicIV, data.getVideoCover());
        vTitleTV.setText(titleOf(data));
        // The duration is shown exactly as the data gives it, with no formatting here.
        tvDuration.setText(data.getDuration());
    }

    public static final class Creator extends RowCreator {
        public Creator(ItemInteract interact, TimeLineDecor timeLineDecor) {
            super(R.layout.app_vh_history_video, HistoryVideoVH2::new, interact, timeLineDecor);
        }
    }
}
