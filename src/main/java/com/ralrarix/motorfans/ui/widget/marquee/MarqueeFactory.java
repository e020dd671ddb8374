package com.ralrarix.motorfans.ui.widget.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one item view per data entry for a SimpleMarqueeView: the subclass builds the view of an
 * entry (generateMarqueeItemView); setData replaces the entries and the views of the marquee it
 * serves.
 *
 * @param <T> the kind of view the items are (the marquee's click listener gets it)
 * @param <E> the data of one item
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected final Context context;
    private final List<E> dataList = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private SimpleMarqueeView<E> marqueeView;

    public MarqueeFactory(Context context) {
        this.context = context;
    }

    protected abstract View generateMarqueeItemView(E data);

    /** A null list empties the marquee. */
    public void setData(List<E> data) {
        dataList.clear();
        itemViews.clear();
        if (data != null) {
            for (E entry : data) {
                dataList.add(entry);
                itemViews.add(generateMarqueeItemView(entry));
            }
        }
        if (marqueeView != null) {
            marqueeView.refreshItems();
        }
    }

    List<E> getData() {
        return dataList;
    }

    List<View> getItemViews() {
        return itemViews;
    }

    void attachTo(SimpleMarqueeView<E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
