/*
 * Medal row variant that shows only the medal title text and sends any tap on the row to the
 * callback's navigate2MedalCenter. Unlike MedalInfoVH2, it has no medal list or notice dot. Its
 * only creator, MarginCreatorForBio, inflates its own layout and applies no margins despite its
 * name.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MedalInfoForbioVH2 extends AbsViewHolder2<MedalInfoVO2> {



    private final ItemInteract interact;

    private MedalInfoVO2 data;

    @BindView(R.id.vh_medal_medal_hint)
    TextView vhMedalMedalHint;

    public MedalInfoForbioVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=interact){
                    interact.navigate2MedalCenter();
                }
            }
        });

    }


    @Override
    public void setData(MedalInfoVO2 data) {
        this.data = data;
        vhMedalMedalHint.setText(data.getTitle());
    }

    // ================================ inner ================================
    public final static class MarginCreatorForBio extends ViewHolderCreator {

        private final ItemInteract interact;

        public MarginCreatorForBio(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MedalInfoVO2> createViewHolder(ViewGroup parent) {
            // Inflates app_vh_medal_info_for_bio, which must contain the vh_medal_medal_hint
            // TextView.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_medal_info_for_bio, parent, false);
            return new MedalInfoForbioVH2(view, interact);
        }
    }

    public interface ItemInteract {
        void navigate2MedalCenter();
    }
}
