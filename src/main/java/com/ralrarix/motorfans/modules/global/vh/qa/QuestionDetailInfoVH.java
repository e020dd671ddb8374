/*
 * Binds a QuestionDetailInfoVO to an author row showing the avatar via MotorGenderView, the author
 * name and the publish date. Avatar taps and the row's window attach and detach are forwarded to
 * an optional ItemInteract. setData stores the item that the click and window callbacks later pass
 * on, so those callbacks see the latest bound item, or null before any bind. The Creator inflates
 * app_vh_question_detail_info and gives each holder the listener it was built with.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

public class QuestionDetailInfoVH extends AbsViewHolder<QuestionDetailInfoVO> {
    @BindView(R.id.item_qa_info_tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.item_qa_info_tv_desc)
    TextView tvInfo;
    @BindView(R.id.item_qa_info_img_author)
    MotorGenderView motorGenderView;

    private final ItemInteract itemInteract;
    /**
     * Latest item from setData, shared by the click listener and both window callbacks.
     */
    private QuestionDetailInfoVO infoData;

    public QuestionDetailInfoVH(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        motorGenderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks matter: the listener may be null, and a tap can arrive before
                // setData has stored an item.
                if (null != itemInteract && null != infoData) {
                    itemInteract.navigate2Profile(infoData);
                }
            }
        });
    }

    @Override
    public void setData(QuestionDetailInfoVO single) {
        this.infoData = single;
        motorGenderView.setData(single.getAuthorGender(), single.getAuthorIcon());
        tvAuthorName.setText(single.getAuthorName());
        // The second text view holds only the publish date; no other VO field is written to it.
        tvInfo.setText(single.getPublishDate());
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // super runs first. infoData is still null here if the holder attaches before its first
        // bind.
        if (null != itemInteract) itemInteract.onAttachedToWindow(this, infoData);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Passes the same item last bound, so the listener can match this call to the earlier
        // attach.
        if (null != itemInteract) itemInteract.onDetachedFromWindow(this, infoData);
    }

    public interface ItemInteract {
        void onAttachedToWindow(QuestionDetailInfoVH viewHolder, QuestionDetailInfoVO infoData);

        void onDetachedFromWindow(QuestionDetailInfoVH viewHolder, QuestionDetailInfoVO infoData);

        void navigate2Profile(QuestionDetailInfoVO infoData);
    }

    public final static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.app_vh_question_detail_info, null);

            return new QuestionDetailInfoVH(view, itemInteract);
        }
    }
}
