package com.ralrarix.motorfans.ui.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line marquee of text items: it shows one item at a time and, while flipping, moves up to
 * the next one every few seconds. Its items come from a MarqueeFactory; a tap on the item shown
 * goes to the item click listener with the item's data and position.
 */
public class SimpleMarqueeView<E> extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(V view, E data, int position);
    }

    private MarqueeFactory<TextView, E> factory;
    private OnItemClickListener<TextView, E> itemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        this.factory = factory;
        factory.attachTo(this);
        refreshItems();
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        this.itemClickListener = listener;
    }

    /** Shows the factory's current item views, from the first one. */
    void refreshItems() {
        removeAllViews();
        if (factory == null) {
            return;
        }
        List<View> views = factory.getItemViews();
        List<E> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            final int position = i;
            final E entry = data.get(i);
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick((TextView) v, entry, position);
                }
            });
            addView(view);
        }
    }
}
