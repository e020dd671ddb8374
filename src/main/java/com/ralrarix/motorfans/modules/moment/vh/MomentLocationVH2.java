/*
 * Shows the location string of a MomentLocationVO2 in a single TextView. The holder has no click
 * handling; ItemInteract declares no methods, and the Creator only passes it through to each
 * holder.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentLocationVH2 extends AbsViewHolder2<MomentLocationVO2> {

    /**
     * The location text goes into the TextView bound under R.id.club_logo.
     */
    @BindView(R.id.club_logo)
    TextView vLocationTV;

    private final ItemInteract interact;

    public interface ItemInteract {
    }

    private MomentLocationVO2 data;

    public MomentLocationVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(MomentLocationVO2 data) {
        this.data = data;
        // data must not be null; a null location makes the TextView show empty text.
        vLocationTV.setText(data.getLocation());

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentLocationVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_moment_vh_location, viewGroup, false);
            return new MomentLocationVH2(view, this.interact);
        }
    }
}
