/*
 * Shows a link card in a detail page through a MotorLinkView that is itself the holder's item
 * view. A tap logs an event with the link's id and type and then calls ItemInteract.onClick;
 * attach and detach of the row are also passed to the interact with the last bound item.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.view.ViewGroup;

import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.common.MotorLinkView;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

public class LinkVH extends AbsViewHolder<LinkVO> {
    private LinkVO item;
    private final ItemInteract interact;

    public LinkVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }


    @Override
    public void setData(LinkVO data) {
        // The casts below need two things: the item view must be a MotorLinkView, which the
        // Creator ensures, and each LinkVO bound here must also be a ContentBean, or binding
        // throws ClassCastException.
        this.item = data;
        ((MotorLinkView) itemView).setLinkData((ContentBean) item);
        ((MotorLinkView) itemView).setOnClickListenerSpecial(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                // Without an interact neither the log entry nor the click callback happens.
                if (interact != null) {
                    MotorLogManager.getInstance().updateLog("A_DT0042000821",
                            new String[]{"id", "type"},
                            new String[]{((ContentBean) item).id, ((ContentBean) item).type});
                    interact.onClick(item);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Before the first bind the item passed here is null.
        if (null != interact) {
            interact.onAttachedToWindow(this, item);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (null != interact) {
            interact.onDetachedFromWindow(this, item);
        }
    }

    public interface ItemInteract {
        void onClick(LinkVO data);

        void onDetachedFromWindow(LinkVH vh, LinkVO item);

        void onAttachedToWindow(LinkVH vh, LinkVO item);
    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View view = new MotorLinkView(parent.getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width is replaced by the screen width in pixels, so the card spans the full
            // screen instead of matching its parent.
            lp.width = ScreenUtil.getScreenWidth(parent.getContext());
            view.setLayoutParams(lp);
            return new LinkVH(view, interact);
        }
    }
}
