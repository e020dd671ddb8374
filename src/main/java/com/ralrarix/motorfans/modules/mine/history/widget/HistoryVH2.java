package com.ralrarix.motorfans.modules.mine.history.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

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

    /** Shows the cover picture (rounded, cropped; a plain colour until and unless it loads). */
    static void showCover(ImageView view, String url) {
        ImageLoader.Factory.with(view).custom(view)
                .load(GlideUrlFactory.webp(url))
                .placeholder(R.drawable.colorCommentBg)
                .fallback(R.drawable.colorCommentBg)
                .error(R.drawable.colorCommentBg)
                .transforms(new CenterCrop(), new RoundedCorners(6))
                .into(view);
    }

    /** A row kind's constructor. */
    public interface Maker {
        HistoryVH2 make(View itemView, ItemInteract interact, TimeLineDecor timeLineDecor);
    }

    /** Makes the rows of one kind from its layout. */
    public static class RowCreator extends ViewHolderCreator {
        @LayoutRes
        private final int layout;
        private final Maker maker;
        private final ItemInteract interact;
        private final TimeLineDecor timeLineDecor;

        RowCreator(@LayoutRes int layout, Maker maker, ItemInteract interact, TimeLineDecor timeLineDecor) {
            this.layout = layout;
            this.maker = maker;
            this.interact = interact;
            this.timeLineDecor = timeLineDecor;
        }

        @Override
        public AbsViewHolder2<CollectionDto> createViewHolder(ViewGroup parent) {
            return maker.make(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), interact, timeLineDecor);
        }
    }
}
