/*
 * Shows the question text of a QuestionDetailTitleVO in one TextView. It tells an optional
 * ItemInteract when the row attaches to or detaches from the window. setData keeps the item so
 * those callbacks can pass it on; before the first bind they pass null. The Creator inflates
 * app_vh_question_detail_title and shares its listener with every holder it makes.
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

public class QuestionDetailTitleVH extends AbsViewHolder<QuestionDetailTitleVO> {
    @BindView(R.id.vh_qa_title_tv_question)
    TextView tvTitle;
    private final ItemInteract itemInteract;
    /**
     * Latest bound item, read only by the attach and detach callbacks.
     */
    private QuestionDetailTitleVO titleData;


    public QuestionDetailTitleVH(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(QuestionDetailTitleVO single) {
        this.titleData = single;
        // getQuestion returns a CharSequence, so any spans it carries reach the TextView
        // unchanged.
        tvTitle.setText(single.getQuestion());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (null != itemInteract) itemInteract.onAttachedToWindow(this, titleData);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Reports the item last bound, letting the listener pair this call with the matching
        // attach.
        if (null != itemInteract) itemInteract.onDetachedFromWindow(this, titleData);
    }

    public interface ItemInteract {
        void onAttachedToWindow(QuestionDetailTitleVH viewHolder, QuestionDetailTitleVO titleData);

        void onDetachedFromWindow(QuestionDetailTitleVH viewHolder, QuestionDetailTitleVO titleData);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.app_vh_question_detail_title, null);

            return new QuestionDetailTitleVH(view, itemInteract);
        }
    }
}
