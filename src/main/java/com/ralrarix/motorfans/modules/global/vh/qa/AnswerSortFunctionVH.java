/*
 * Shows the header row of an answer list: the answer count and, when there is at least one answer,
 * a label naming the current sort order. Tapping the label passes the label view and the bound VO
 * to an ItemInteract. Creator inflates the row and gives each holder it builds the same
 * ItemInteract.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class AnswerSortFunctionVH extends AbsViewHolder<AnswerSortFunctionVO> {

    @BindView(R.id.vh_detail_sort_tv_1) TextView tvInfo;
    @BindView(R.id.vh_detail_sort_tv_sort) TextView tvSort;
    private final ItemInteract interact;
    /**
     * Last VO passed to setData. The click listener reads it at tap time, so the callback gets the
     * VO bound at that moment.
     */
    private AnswerSortFunctionVO data;


    public interface ItemInteract{
        void onSortClicked(View anchor, AnswerSortFunctionVO vo);
    }

    public AnswerSortFunctionVH(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact=interact;
        // The listener is set once here and not in setData, so a rebind only swaps the data field.
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(interact!=null){
                    interact.onSortClicked(tvSort,data);
                }
            }
        });

    }

    @Override
    public void setData(AnswerSortFunctionVO data) {
        this.data=data;
        // The text is built by string concatenation; a count of 5 shows as 5 followed by the fixed
        // suffix.
        tvInfo.setText( data.getCount()+"个回答");
        tvSort.setText(data.getDisplayOrder());
        // With a count of zero or less the label is GONE, so it takes no space and cannot be
        // tapped.
        if (data.getCount() > 0){
            tvSort.setVisibility(View.VISIBLE);
        }else {
            tvSort.setVisibility(View.GONE);
        }
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup viewGroup) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_question_detail_sort, null);
            return new AnswerSortFunctionVH(view,interact);
        }
    }
}
