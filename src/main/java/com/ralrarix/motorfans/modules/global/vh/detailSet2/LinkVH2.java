/*
 * Shows a LinkVO2 row for a motor model and opens that model's page. Creator inflates
 * app_vh_sr_motor_pic_and_info and hands its ItemInteract to each holder. setData keeps the item
 * in the data field. The click listener and the attach and detach callbacks all read that field,
 * so they act on whichever item the holder shows at that moment.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** The link row of a motor model: a tap tells the interact and opens the model's page. */
public class LinkVH2 extends AbsViewHolder2<LinkVO2> {

    public interface ItemInteract {
        void onAttachedToWindow(LinkVH2 VH, LinkVO2 vo2);

        void onDetachedFromWindow(LinkVH2 VH, LinkVO2 vo2);

        void onClick(LinkVO2 vo2);
    }

    private final ItemInteract interact;
    private final ImageView pic;
    private final TextView name;
    private final TextView desc;
    private LinkVO2 data;

    public LinkVH2(@NonNull View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        pic = itemView.findViewById(R.id.iv_sr_motor_pic);
        name = itemView.findViewById(R.id.tv_sr_motor_name);
        desc = itemView.findViewById(R.id.tv_sr_motor_brand);
        // One listener serves both the whole row and its go button. It ignores taps before any
        // item is bound. It tells the interact first, if there is one, and then starts
        // MotorDetailActivity2 with the item's id.
        View.OnClickListener open = v -> {
            if (data == null) return;
            if (this.interact != null) this.interact.onClick(data);
            MotorDetailActivity2.Starter.start(getContext(), data.getId());
        };
        itemView.setOnClickListener(open);
        itemView.findViewById(R.id.tv_sr_motor_go).setOnClickListener(open);
    }

    @Override
    public void setData(LinkVO2 data) {
        this.data = data;
        // A null item is allowed: both texts become empty and the image loader gets a null picture
        // address.
        name.setText(data == null ? "" : data.getName());
        desc.setText(data == null ? "" : data.getDesc());
        ImageLoader.Factory.with(pic).lazy(pic, data == null ? null : data.getPic());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Attach and detach are forwarded only when both an interact and a bound item exist.
        if (interact != null && data != null) interact.onAttachedToWindow(this, data);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (interact != null && data != null) interact.onDetachedFromWindow(this, data);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public LinkVH2 createViewHolder(ViewGroup parent) {
            return new LinkVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_sr_motor_pic_and_info, parent, false), interact);
        }
    }
}
