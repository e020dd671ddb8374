package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

/**
 * What the three history rows (picture, text, video) share: the day on the time line and, while the
 * page is being edited, a check box; a tap then checks or unchecks the row instead of opening it.
 */
public abstract class HistoryVH2 extends AbsViewHolder2<CollectionDto> {

    /** The page's edit state and the rows' taps. */
    public interface ItemInteract {
        boolean isEditing();

        boolean isSelected(String id);

        void onSelectChanged(String id, boolean selected);

        void navigate2Detail(String infoId, String itemType);
    }

    TextView tvMonth;
    TextView tvDay;
    ViewGroup cbFl;
    CheckBox cbSelected;

    private final ItemInteract interact;
    private final TimeLineDecor timeLineDecor;
    protected CollectionDto data;

    HistoryVH2(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor) {
        super(itemView);
        this.interact = interact;
        this.timeLineDecor = timeLineDecor;
        clickTarget().setOnClickListener(v -> {
            if (data == null || interact == null) return;
            String id = String.valueOf(data.getId());
            if (interact.isEditing()) {
                boolean selected = !interact.isSelected(id);
                cbSelected.setChecked(selected);
                interact.onSelectChanged(id, selected);
            } else {
                interact.navigate2Detail(id, data.getType());
            }
        });
    }

    /** The view whose tap opens (or checks) the row. */
    View clickTarget() {
        return itemView;
    }

    @Override
    public void setData(CollectionDto data) {
        this.data = data;
        if (timeLineDecor != null) {
            timeLineDecor.onDecor(this, getAdapterPosition(), tvMonth, tvDay, null);
        }
        boolean editing = interact != null && interact.isEditing();
        cbFl.setVisibility(editing ? View.VISIBLE : View.GONE);
        cbSelected.setChecked(editing && interact.isSelected(String.valueOf(data.getId())));
        show(data);
    }

    /** Shows the row's own views. */
    abstract void show(CollectionDto data);

    /** An empty title shows as "...". */
    static CharSequence titleOf(CollectionDto data) {
        CharSequence title = data.getTitle();
        return title == null || title.length() == 0 ? "..." : title;
    }
}
