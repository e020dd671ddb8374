/*
 * Binds a text-only row. The base class handles the time line, the check box and taps, and show
 * only sets the title.
 */
package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

/** A viewed content without pictures: its title. */
public class HistoryTextVH2 extends HistoryVH2 {

    TextView tvTitle;

    HistoryTextVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView, interact, timeLineDecor);
    }

    @Override
    void show(CollectionDto data) {
        tvTitle.setText(titleOf(data));
    }

    public static final class Creator extends RowCreator {
        /**
         * Pairs the text layout with this holder's constructor and passes the page's interact and
         * time-line decor to every row it makes.
         */
        public Creator(ItemInteract interact, TimeLineDecor timeLineDecor) {
            super(R.layout.app_vh_history_text, HistoryTextVH2::new, interact, timeLineDecor);
        }
    }
}
