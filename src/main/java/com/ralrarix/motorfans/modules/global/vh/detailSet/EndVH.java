/*
 * Marks the end of a detail page's content: Creator inflates app_vh_detailset_end and gives every
 * holder it makes the same ItemInteract. setData only stores the item, and the attach and detach
 * callbacks forward it with the holder, so the listener learns when the end scrolls into or out of
 * view.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

/**
 * The end mark under a detail page's content. Its ItemInteract (may be null) hears when the mark
 * comes into and leaves the list, i.e. when the reader reaches the end of the content.
 */
public class EndVH extends AbsViewHolder<EndVO> {

    private final ItemInteract interact;
    /**
     * Kept from setData so both callbacks pass the last bound item; it is null before the first
     * bind.
     */
    private EndVO data;

    public EndVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(EndVO data) {
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow() {
        // The base class is told first, then the listener, for attach and detach alike.
        super.onViewAttachedToWindow();
        if (null != interact) {
            interact.onAttachedToWindow(this, data);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (null != interact) {
            interact.onDetachedFromWindow(this, data);
        }
    }

    public interface ItemInteract {
        void onAttachedToWindow(EndVH vh, EndVO data);

        void onDetachedFromWindow(EndVH vh, EndVO data);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        /**
         * A null interact is allowed; the holders then skip both callbacks.
         */
        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            return new EndVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_detailset_end, parent, false), interact);
        }
    }
}
