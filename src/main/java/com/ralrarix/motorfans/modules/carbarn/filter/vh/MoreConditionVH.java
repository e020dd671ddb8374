/*
 * Shows one chosen filter condition as a removable chip in a list. The Creator inflates the chip
 * layout and gives its one ItemInteract to every holder it makes. setData stores the bound
 * condition, and a tap on the chip or on its cross reports that condition and its adapter position
 * to the interact.
 */
package com.ralrarix.motorfans.modules.carbarn.filter.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.ConditionVO;

/**
 * A chosen condition as a chip: its text and a cross; a tap on the chip removes the condition
 * (through the interact).
 */
public class MoreConditionVH extends AbsViewHolder<ConditionVO> {
    TextView tvContent;
    ImageView imgDelete;
    /**
     * The condition from the latest setData; the listener reads it at tap time, so a recycled
     * holder reports its current condition.
     */
    private ConditionVO data;

    public MoreConditionVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        View.OnClickListener delete = v -> {
            // One listener serves the chip and its cross. getAdapterPosition is read on tap and is
            // RecyclerView.NO_POSITION (-1) when the holder has no position; with a null interact
            // a tap does nothing.
            if (itemInteract != null) itemInteract.deleteCondition(getAdapterPosition(), data);
        };
        itemView.setOnClickListener(delete);
        imgDelete.setOnClickListener(delete);
    }

    @Override
    public void setData(ConditionVO data) {
        this.data = data;
        // For a BaseCondition this is its displayName, or its own text when that name is empty.
        tvContent.setText(data.getDisplayText());
    }

    public interface ItemInteract {
        void deleteCondition(int position, ConditionVO vo);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public MoreConditionVH createViewHolder(ViewGroup parent) {
            // attachToRoot is false: the RecyclerView adds the view, while the parent still
            // supplies its layout params.
            return new MoreConditionVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_more_condition, parent, false), itemInteract);
        }
    }
}
