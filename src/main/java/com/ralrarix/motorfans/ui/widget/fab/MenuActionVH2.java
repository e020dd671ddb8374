/*
 * Holds one menu action row: it shows the action's name and forwards taps on it, with the item's
 * adapter position, to an ItemInteract supplied through Creator.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MenuActionVH2 extends AbsViewHolder2<MenuActionVO2> {

    @BindView(R.id.vh_menu_action_tv)
    TextView tvAction;

    private MenuActionVO2 actionData;
    private final ItemInteract itemInteract;

    public MenuActionVH2(View itemView,ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        // tvAction is used right after super(itemView), so it has to be bound by then.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData are ignored, since actionData is still null;
                // getAdapterPosition can be -1 (NO_POSITION) if the item is no longer in the
                // adapter.
                if(MenuActionVH2.this.itemInteract!=null&&actionData!=null){
                    MenuActionVH2.this.itemInteract.onActionEmitted(getAdapterPosition(),actionData);
                }
            }
        });
    }

    @Override
    public void setData(MenuActionVO2 data) {
        // Kept so the click listener reports the item currently bound, not the one the holder was
        // created for.
        this.actionData = data;
        tvAction.setText(data.getActionName());
    }

    public interface ItemInteract{
        void onActionEmitted(int position,MenuActionVO2 actionVO);
    }


    public static final class Creator extends ViewHolderCreator{

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<MenuActionVO2> createViewHolder(ViewGroup parent) {
            // Inflated with the parent for its layout params but not attached; the RecyclerView
            // adds it itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_menu_action,parent,false);
            return new MenuActionVH2(v,itemInteract);
        }
    }
}
