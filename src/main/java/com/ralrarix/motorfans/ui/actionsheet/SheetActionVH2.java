/*
 * Binds one SheetActionVO2 to a button row. A tap passes the row's adapter position and the bound
 * action to the ItemInteract the Creator was given; ActionSheet points that at its own click
 * handler. The Creator inflates the row layout for the list.
 */
package com.ralrarix.motorfans.ui.actionsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A row of an {@link ActionSheet}: the action's text as a button.
 */
public class SheetActionVH2 extends AbsViewHolder2<SheetActionVO2> {

    /** Told which action of the list was tapped. */
    public interface ItemInteract {
        void onActionClicked(int position, SheetActionVO2 action);
    }

    // Bound by SheetActionVH2_ViewBinding.
    Button btnAction;

    private final ItemInteract itemInteract;
    /**
     * Set by setData; a tap before the first bind is ignored.
     */
    private SheetActionVO2 data;

    public SheetActionVH2(@NonNull View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // btnAction is used right after super returns, so it must already be bound by then.
        btnAction.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects the row's current place in the
            // adapter.
            int position = getAdapterPosition();
            if (data != null && itemInteract != null) itemInteract.onActionClicked(position, data);
        });
    }

    @Override
    public void setData(SheetActionVO2 data) {
        this.data = data;
        // The action is dereferenced here, so setData needs a non-null action.
        btnAction.setText(data.getAction());
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public SheetActionVH2 createViewHolder(ViewGroup parent) {
            // Inflated against the parent for its layout params but not attached, leaving the
            // RecyclerView to add the row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_sheet_action, parent, false);
            return new SheetActionVH2(view, itemInteract);
        }
    }
}
