/*
 * Binds one section header of the address picker, showing the letter held by an AddressIndexVO2.
 * Creator inflates the header layout for the list adapter.
 */
package com.ralrarix.motorfans.modules.address.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** Shows the letter of a group of the address picker. */
public class AddressIndexVH2 extends AbsViewHolder2<AddressIndexVO2> {

    TextView mTextSection;

    public AddressIndexVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AddressIndexVO2 data) {
        // The header shows getSection() as given, which for presenter-built letters can be "#".
        mTextSection.setText(data.getSection());
    }

    /**
     * Inflates with attachToRoot false, so the adapter rather than the inflater adds the row to
     * parent.
     */
    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<AddressIndexVO2> createViewHolder(ViewGroup parent) {
            return new AddressIndexVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_address_index, parent, false));
        }
    }
}
