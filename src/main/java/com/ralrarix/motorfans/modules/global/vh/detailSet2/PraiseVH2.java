/*
 * Shows the like section of a detail list: with a positive like count it shows up to three liker
 * avatars and a count label, otherwise an empty-state text. In both cases it shows a like button
 * whose taps are passed to ItemInteract as the row's adapter position. setData stores the bound
 * item in praiseVO, so the avatar-strip click reads the article id of the item bound most
 * recently. The nested Creator inflates the row layout and gives each new holder the same
 * callback. The view fields are filled through the matching ButterKnife binding class.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.modules.detail.view.PraiseViewSmall;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.praise.PraiseListActivity;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 点赞
 */
public class PraiseVH2 extends AbsViewHolder2<PraiseVO2> {
    /**
     * Last item given to setData. The click listeners read this field when tapped, not a value
     * captured at bind time.
     */
    private PraiseVO2 praiseVO;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.layout_imgs)
    LinearLayout layoutImgs;
    @BindView(R.id.praiseView)
    PraiseViewSmall praiseView;

    /**
     * May be null; the like-button click checks for it before calling.
     */
    private final ItemInteract itemInteract;

    /**
     * Receives the adapter position at tap time, which is RecyclerView.NO_POSITION (-1) if the
     * holder is no longer bound to a position.
     */
    public interface ItemInteract {
        void onPraiseClick(int position);
    }

    public PraiseVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
    }

    @Override
    public void setData(PraiseVO2 data) {
        this.praiseVO = data;
        // The count decides which state is shown, not the size of the user list; a count of 0 or
        // below shows only the empty text.
        if (data.getPraiseCount() > 0) {
            tvEmpty.setVisibility(View.GONE);
            tvPraiseCount.setVisibility(View.VISIBLE);
            layoutImgs.setVisibility(View.VISIBLE);
            {
                // Holders are reused, so old avatars are removed first; otherwise each bind would
                // append another set.
                layoutImgs.removeAllViews();
                for (int i = 0; i < praiseVO.getPraiseUser().size(); i++) {
                    // Only indices 0 to 2 get an avatar. With five users the loop runs five times
                    // but adds three views.
                    if (i < 3) {
                        AuthorEntity praiseUser = praiseVO.getPraiseUser().get(i);
                        MotorGenderView motorGenderView = new MotorGenderView(getContext());
                        // Each avatar is sized to 24dp converted to pixels for the current screen.
                        motorGenderView.reLayout(Utility.dip2px(24.0F));
                        motorGenderView.setData(praiseUser.gender, praiseUser.autherimg);
                        layoutImgs.addView(motorGenderView);
                    }
                }
                // Tapping the avatar strip records a log event and opens the list of likers for
                // the bound article.
                layoutImgs.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        MotorLogManager.getInstance().updateLog("A_DT00420070");
                        PraiseListActivity.Companion.launch(getContext(), praiseVO.getArticleId());
                    }
                });
            }
            // %s formats the int as decimal text, so a count of 12 gives "12点赞".
            tvPraiseCount.setText(String.format("%s点赞", praiseVO.getPraiseCount()));

        } else {
            // The hidden strip keeps its old child views and listener; the next bind with a
            // positive count replaces both.
            tvEmpty.setVisibility(View.VISIBLE);
            tvPraiseCount.setVisibility(View.GONE);
            layoutImgs.setVisibility(View.GONE);
        }
        // Set outside the if/else, so the like button's status and click handler are refreshed in
        // both states.
        praiseView.setStatus(praiseVO.getPraiseStatus());
        praiseView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (itemInteract != null) {
                    // The position is read when tapped, so rows inserted above since binding do
                    // not give a stale index.
                    itemInteract.onPraiseClick(getAdapterPosition());
                }
            }
        });
    }

    /**
     * Builds PraiseVH2 instances that all share the ItemInteract given here.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<PraiseVO2> createViewHolder(ViewGroup parent) {
            // Inflated with a null root, so the layout's root view is not attached to the parent
            // and its layout parameters are not resolved against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_detailset_praise, null);
            return new PraiseVH2(view, itemInteract);
        }
    }
}
