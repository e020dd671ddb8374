/*
 * Row of shortcut tiles for the user center: five tiles each forward a tap to their own
 * ItemInteract method, and setData shows the shop tile only when the item reports a shop. Creator
 * inflates app_vh_short_cut_entrance as is, while MarginCreator inflates the same layout and then
 * applies a margin array to it before building the holder. Both creators give every holder they
 * make the same callback object.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 用户中心快捷入口，有店铺时显示店铺入口
 */

public class ShortCutEntranceVH2 extends AbsViewHolder2<ShortCutEntranceVO2> {
    
    @BindView(R.id.shortcut_huodong)
    RelativeLayout shortcutHuodong;
    @BindView(R.id.shortcut_youhuiquan)
    RelativeLayout shortcutYouhuiquan;
    @BindView(R.id.shortcut_bag)
    RelativeLayout shortcutBag;
    @BindView(R.id.shortcut_order)
    RelativeLayout shortcutOrder;
    @BindView(R.id.shortcut_dianpu)
    RelativeLayout shortCutDianpu;
    
    private ShortCutEntranceVO2 data;
    private final ItemInteract interact;
    
    /**
     * Listeners are set once here rather than in setData, so rebinding a recycled holder keeps
     * them; the tile fields are read right after super(view), so they must already be bound by
     * then.
     */
    public ShortCutEntranceVH2(View view, final ItemInteract interact) {
        super(view);
        this.interact = interact;
        
        // Each tile checks the callback before calling it, so a holder built with a null
        // ItemInteract shows the tiles but ignores taps.
        shortcutHuodong.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (ShortCutEntranceVH2.this.interact != null) {
                    interact.navigate2Activities();
                }
            }
        });
        
        shortcutYouhuiquan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (ShortCutEntranceVH2.this.interact != null) {
                    interact.navigate2Coupon();
                }
            }
        });

        shortcutBag.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (ShortCutEntranceVH2.this.interact != null) {
                    interact.navigate2Bag();
                }
            }
        });

        shortcutOrder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (ShortCutEntranceVH2.this.interact != null) {
                    interact.navigate2Order();
                }
            }
        });
        shortCutDianpu.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (ShortCutEntranceVH2.this.interact != null) {
                    interact.navigate2MyShop();
                }
            }
        });
    }
    
    @Override
    public void setData(ShortCutEntranceVO2 data) {
        this.data = data;
        // Both branches set visibility, so a recycled holder that showed the shop tile hides it
        // again for an item without one; GONE also frees the tile's space.
        if (data.hasShop()){
            shortCutDianpu.setVisibility(View.VISIBLE);
        }else {
            shortCutDianpu.setVisibility(View.GONE);
        }
    }
    
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;
        
        public Creator(ItemInteract interact) {
            this.interact = interact;
        }
        
        @Override
        public AbsViewHolder2<ShortCutEntranceVO2> createViewHolder(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_short_cut_entrance, parent, false);
            
            return new ShortCutEntranceVH2(rootView, interact);
        }
    }

    public static final class MarginCreator extends ViewHolderCreator{
        private final ItemInteract interact;
        /**
         * Stored as given, not copied, so changing the array later affects holders created
         * afterwards.
         */
        private final int[] margins;

        public MarginCreator(ItemInteract interact, int[] margins) {
            this.interact = interact;
            this.margins = margins;
        }

        @Override
        public AbsViewHolder2<ShortCutEntranceVO2> createViewHolder(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_short_cut_entrance, parent, false);

            // Inflating against the parent without attaching gives rootView layout params of the
            // parent's type before the margins are handed over.
            DisplayUtils.helpApplyMargins(parent, rootView, margins);
            return new ShortCutEntranceVH2(rootView, interact);
        }
    }
    
    /**
     * One method per tile; the shop method can only be reached while that tile is visible.
     */
    public interface ItemInteract {
        
        void navigate2Activities();
        
        void navigate2Coupon();

        void navigate2Bag();

        void navigate2Order();

        void navigate2MyShop();
    }
}
