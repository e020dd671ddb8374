/*
 * Shows the empty-comments row and, when an EmptyCommentVO carries a description, puts that text
 * into the row's text view.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class EmptyCommentVH extends AbsViewHolder<EmptyCommentVO> {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private EmptyCommentVO item;
    private final ItemInteract interact;

    public EmptyCommentVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }


    @Override
    public void setData(EmptyCommentVO data) {
        this.item = data;
        // A null or empty desc leaves the TextView unchanged, so it keeps the layout's default
        // text or, on a recycled holder, the text from an earlier bind.
        if(!TextUtils.isEmpty(item.desc)){
            tvEmpty.setText(this.item.desc);
        }
    }

    public interface ItemInteract {
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // With no root passed, the layout's root layout attributes are not applied as layout
            // params at inflation.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_detailse_empty_comment, null);
            return new EmptyCommentVH(view, interact);
        }

    }
}
