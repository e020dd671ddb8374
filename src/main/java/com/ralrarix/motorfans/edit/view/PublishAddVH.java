/*
 * Row holder for the editor's add toolbar. It shows either a row of add tools or a single expand
 * icon, based on the bound AddVO's expand flag. Each tool tap, and the expand tap, is forwarded to
 * a BasePublishItemInteract along with the row's current adapter position. The holder keeps no
 * state beyond its views and that callback, which Creator passes into every holder it builds.
 */
package com.ralrarix.motorfans.edit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.edit.vo.AddVO;

public class PublishAddVH extends AbsViewHolder<AddVO> {

    public LinearLayout toolView;
    public ImageView expandIcon;
    private BasePublishItemInteract interact;

    public PublishAddVH(View itemView, BasePublishItemInteract interact) {
        super(itemView);
        this.toolView = (LinearLayout) itemView.findViewById(R.id.view_tool);
        this.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand);
        // Listeners are attached before interact is assigned. This works because each listener
        // reads the field when tapped, not when created.
        bindClickListeners(itemView);
        this.interact = interact;
    }

    private void bindClickListeners(View itemView) {
        itemView.findViewById(R.id.tv_add_text).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // The position is read at tap time rather than bind time, so it follows the row
                // after items are inserted or moved above it.
                if (interact != null)
                    interact.onAddContentClick(getAdapterPosition());
            }
        });
        itemView.findViewById(R.id.tv_add_paragraph).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null)
                    interact.onAddParagraphClick(getAdapterPosition());
            }
        });
        itemView.findViewById(R.id.tv_add_picture).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null)
                    interact.onAddPhotoClick(getAdapterPosition());
            }
        });
        itemView.findViewById(R.id.tv_add_trace).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null)
                    interact.onAddRouteClick(getAdapterPosition());
            }
        });
        // Tapping the icon only reports the request. The visibility flips only when setData runs
        // again with an expanded AddVO.
        itemView.findViewById(R.id.iv_expand).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (interact != null)
                    interact.onToolExpand(getAdapterPosition());
            }
        });
    }

    @Override
    public void setData(AddVO data) {
        // In either state, exactly one of the tool row and the expand icon is visible.
        if (data.isExpand()) { // 显示
            toolView.setVisibility(View.VISIBLE);
            expandIcon.setVisibility(View.GONE);
        } else { // 隐藏
            toolView.setVisibility(View.GONE);
            expandIcon.setVisibility(View.VISIBLE);
        }
    }

    public static class Creator extends ViewHolderCreator {

        private final BasePublishItemInteract interact;

        public Creator(BasePublishItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves attaching it to the caller.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item_edit_add, parent, false);
            return new PublishAddVH(itemView, interact);
        }
    }
}
