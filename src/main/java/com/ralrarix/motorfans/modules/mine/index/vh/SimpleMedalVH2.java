/*
 * Shows one medal image in a list row and reports taps on the whole row to an ItemInteract, along
 * with the row's adapter position and bound data. setData stores the item and loads its logo, and
 * Creator builds holders that share one interact.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.spdao.DayNightDao;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class SimpleMedalVH2 extends AbsViewHolder2<SimpleMedalVO2> {

    @BindView(R.id.vh_medal_img)
    ImageView imgMedal;

    private SimpleMedalVO2 data;

    private final ItemInteract interact;

    public SimpleMedalVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The adapter position and data are read at click time, so they reflect the latest bind.
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout update is
        // pending.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interact != null) {
                    interact.navigate2Detail(getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public void setData(SimpleMedalVO2 data) {
        this.data = data;
        // Loads getCompleteLogo into imgMedal, using the day/night placeholder from DayNightDao
        // until the image arrives.
        ImageLoader.Factory.with(imgMedal).loadImg(imgMedal, data.getCompleteLogo(), DayNightDao.getPlaceHolderId());
    }


    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<SimpleMedalVO2> createViewHolder(ViewGroup parent) {
            return new SimpleMedalVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_simple_medal, parent, false),
                    this.interact
            );
        }
    }

    /**
     * Receives the tapped medal together with its position in the adapter.
     */
    public interface ItemInteract {
        void navigate2Detail(int position, SimpleMedalVO2 data);
    }
}
