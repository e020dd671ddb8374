/*
 * Medal row showing a title, a horizontal list of owned medals and a notice dot. The constructor
 * wires the nested list once by registering SimpleMedalVH2 rows for MedalsInfoLisItem in a Pandora
 * data set bound to an RvAdapter2. After that, setData only swaps the data set contents, the title
 * and the dot. Taps on the row, taps on a medal, and touches routed through the nested list's
 * touch listener all lead to the same navigate2MedalCenter call. Creator builds a plain row, while
 * MarginCreator also applies margins to the inflated view.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.mine.index.bean.MedalsInfoLisItem;
import com.ralrarix.motorfans.modules.mine.index.bean.OwnMedalSimpleEntity;
import com.ralrarix.motorfans.ui.framework.NonItemResponseDefaultOnClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * @Description 勋章
 */

public class MedalInfoVH2 extends AbsViewHolder2<MedalInfoVO2> {

    //标题：勋章（num）
    @BindView(R.id.vh_medal_medal_hint)
    TextView vhMedalMedalHint;

    // 勋章
    @BindView(R.id.vh_medal_rv_medals)
    RecyclerView vhMedalRvMedals;

    @BindView(R.id.view_medal_red_dot)
    View viewMedalRedDot;


    private final ItemInteract interact;
    /**
     * Holds the medal items for the nested list; it lives as long as the holder and is refilled,
     * not replaced, on each bind.
     */
    private PandoraRealRvDataSet<MedalsInfoLisItem> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
    private MedalInfoVO2 data;
    private RvAdapter2<PandoraRealRvDataSet<MedalsInfoLisItem>> adapter;

    public MedalInfoVH2(View itemView, ItemInteract interact) {

        super(itemView);
        this.interact = interact;

        // Every medal item uses the SimpleMedalVH2 holder. Its per-medal click ignores the
        // position and the item and opens the medal center, just like a row tap.
        dataSet.registerDVRelation(MedalsInfoLisItem.class,
                new SimpleMedalVH2.Creator(new SimpleMedalVH2.ItemInteract() {
                    @Override
                    public void navigate2Detail(int position, SimpleMedalVO2 data) {

                        if(null!=interact){
                            interact.navigate2MedalCenter();
                        }

                    }
                }));

        adapter = new RvAdapter2<>(dataSet);
        // setData below changes only the data set and never notifies the adapter itself, so the
        // nested list refreshes only through this link.
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);

        vhMedalRvMedals.setAdapter(adapter);
        // Reverse layout puts position 0 at the end of the row. Together with the list reversal in
        // setData, medals show in their original order, filled from the end. For example, [A, B,
        // C] is reversed to [C, B, A]; in a left-to-right layout C then sits rightmost, which
        // reads A B C.
        vhMedalRvMedals.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        vhMedalRvMedals.setItemAnimator(null);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=interact){
                    interact.navigate2MedalCenter();
                }
            }
        });

        vhMedalRvMedals.addOnItemTouchListener(new NonItemResponseDefaultOnClickListener(vhMedalRvMedals, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=interact){
                    interact.navigate2MedalCenter();
                }
            }
        }));

        // The dot stays hidden until setData reads shouldNotify.
        viewMedalRedDot.setVisibility(View.GONE);

    }

    @Override
    public void setData(MedalInfoVO2 data) {
        this.data = data;
        vhMedalMedalHint.setText(data.getTitle());   // 勋章 + 数量
        OwnMedalSimpleEntity entity = data.ownMedalSimpleEntity();
        // The list is copied before reversing so the entity's own list keeps its order. A missing
        // entity or list empties the nested list instead of leaving earlier medals on screen. data
        // itself must be non-null, since its title is read first.
        if (null != entity && null != entity.getMedalsInfoLis()) {
            List<MedalsInfoLisItem> medals = new ArrayList<>(entity.getMedalsInfoLis());
            Collections.reverse(medals);
            dataSet.setData(medals);
        }else {
            dataSet.clearAllData();
        }
        viewMedalRedDot.setVisibility(data.shouldNotify() ? View.VISIBLE : View.GONE);
    }

    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MedalInfoVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_medal_info, parent, false);
            return new MedalInfoVH2(view, interact);
        }
    }

    public final static class MarginCreator extends ViewHolderCreator {

        private final ItemInteract interact;
        private final int[] margins;

        public MarginCreator(ItemInteract interact, int[] margins) {
            this.interact = interact;
            this.margins = margins;
        }

        @Override
        public AbsViewHolder2<MedalInfoVO2> createViewHolder(ViewGroup parent) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_medal_info, parent, false);

            // The margins array is passed on unchanged, together with the parent, to be applied to
            // the inflated view before the holder wraps it.
            DisplayUtils.helpApplyMargins(parent, view, margins);

            return new MedalInfoVH2(view, interact);
        }
    }

    public interface ItemInteract {

        void navigate2MedalCenter();
    }
}
