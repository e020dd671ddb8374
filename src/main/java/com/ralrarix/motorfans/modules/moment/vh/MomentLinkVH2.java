/*
 * Shows the first link of a MomentLinkVO2 in a MotorLinkView and forwards clicks on it. setData
 * stores the item and shows or hides the link view; onLinkClick reads that stored item and passes
 * the first link's id and type to ItemInteract.delegateLinkEvent.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorLinkView;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.Check;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentLinkVH2 extends AbsViewHolder2<MomentLinkVO2> {

    @BindView(R.id.view_motor_link)
    MotorLinkView vLinkView;

    private final ItemInteract interact;

    public interface ItemInteract {
        void delegateLinkEvent(String id, String type);
    }

    private MomentLinkVO2 data;

    public MomentLinkVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Margins are the same for every item, so they are set once here rather than on each bind.
        vLinkView.reViewMargin(14, 6, 14, 0);
        vLinkView.setOnClickListenerSpecial(this::onLinkClick);
    }

    private void onLinkClick(View view){
        // The click is ignored without an interact, before the first setData, or when the list is
        // null or empty, which is the case where setData hides the view.
        if (interact != null && data != null && !Check.isListNullOrEmpty(data.getLink())){
            interact.delegateLinkEvent(data.getLink().get(0).id, data.getLink().get(0).type);
        }
    }

    @Override
    public void setData(MomentLinkVO2 data) {
        // Stored so that onLinkClick can read the same link list later.
        this.data = data;
        // With a null or empty list the link view is hidden.
        if (!Check.isListNullOrEmpty(data.getLink())) {
            vLinkView.setVisibility(View.VISIBLE);
            vLinkView.setLinkData(data.getLink().get(0));
        } else {
            vLinkView.setVisibility(View.GONE);
        }

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentLinkVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_moment_vh_link, viewGroup, false);
            return new MomentLinkVH2(view, this.interact);
        }
    }
}
