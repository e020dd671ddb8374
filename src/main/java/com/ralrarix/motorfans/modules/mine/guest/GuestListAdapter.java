/*
 * RecyclerView adapter for the guest list. It hands its DataSet to RvAdapter, and GuestViewHolder
 * shows each GuestBeanComplex in a certify view and forwards taps to Contact.ItemInteract. Creator
 * inflates the guest row and gives each new holder the interaction it was built with.
 */
package com.ralrarix.motorfans.modules.mine.guest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;

public class GuestListAdapter extends RvAdapter {

    public GuestListAdapter(DataSet dataSet) {
        super(dataSet);
    }

    /**
     * Common base for guest rows, typed to GuestBeanComplex.
     */
    public static abstract class AbsGuestListViewHolder extends AbsViewHolder<GuestBeanComplex> {

        public AbsGuestListViewHolder(View itemView) {
            super(itemView);
        }

    }

    public static final class GuestViewHolder extends AbsGuestListViewHolder {

        public static final class Creator extends ViewHolderCreator {
            private Contact.ItemInteract interact;

            public Creator(Contact.ItemInteract interact) {
                this.interact = interact;
            }

            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_mine_guest_complex, parent, false);
                return new GuestViewHolder(v, interact);
            }
        }

        private Contact.ItemInteract interact;

        private GuestBeanComplex guest;

        /**
         * Found once by id in the constructor and reused for every bind.
         */
        MotorAuthorCertifyView2 certifyView;

        public GuestViewHolder(View itemView, Contact.ItemInteract interact) {
            super(itemView);
            this.interact = interact;

            certifyView = (MotorAuthorCertifyView2) itemView.findViewById(R.id.author_certify_view);
        }

        @Override
        public void setData(GuestBeanComplex data) {
            guest = data;
            // The uid is passed as decimal text, along with the name, avatar, gender and certify
            // list.
            certifyView.setData(String.valueOf(data.getUid())
                    , data.getUsername(), data.getAvatar(), data.getGender()
                    ,data.getCertifyList());

            // A new listener is set on every bind; it reads the guest field, so a tap always
            // reports the item bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an interaction callback, the tap does nothing.
                    if (null != interact) {
                        interact.navigate2Profile(guest);
                    }
                }
            });
        }
    }
}
