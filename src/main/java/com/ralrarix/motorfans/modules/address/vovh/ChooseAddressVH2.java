/*
 * Binds a province or city row and forwards its taps. The row view's click listener reports the
 * ChooseAddressVO2 most recently bound. Creator passes one ItemInteract to every holder it
 * creates.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** A province or city row of the address picker; a tap hands the row to the page. */
public class ChooseAddressVH2 extends AbsViewHolder2<ChooseAddressVO2> {

    public interface ItemInteract {
        void onAddressClick(ChooseAddressVO2 vo);
    }

    TextView mTextName;

    /**
     * Updated on every bind so that a recycled holder reports the row it shows now, not the one it
     * was created for.
     */
    private ChooseAddressVO2 data;

    public ChooseAddressVH2(View itemView, final ItemInteract itemInteract) {
        super(itemView);
        // The listener is set once in the constructor and reads data at click time. Taps before
        // the first bind, or with no ItemInteract, are ignored.
        itemView.setOnClickListener(v -> {
            if (itemInteract != null && data != null) {
                itemInteract.onAddressClick(data);
            }
        });
    }

    @Override
    public void setData(ChooseAddressVO2 data) {
        this.data = data;
        mTextName.setText(data.getName());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<ChooseAddressVO2> createViewHolder(ViewGroup parent) {
            return new ChooseAddressVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_choose_address, parent, false), itemInteract);
        }
    }
}
