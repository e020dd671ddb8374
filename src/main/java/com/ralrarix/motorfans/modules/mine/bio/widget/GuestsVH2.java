/*
 * Shows a section title and a horizontal strip of overlapping guest avatars. setData copies the
 * guest list, reverses it and hands it to SimpleGuestsAdapter, and hides the strip when there are
 * no guests. A tap on an avatar opens that guest's profile through UserBio2Activity; a tap
 * anywhere else on the item calls ItemInteract.navigate2Guests.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.mine.index.SimpleGuestsAdapter;
import com.ralrarix.motorfans.modules.mine.index.bean.GuestBean;

import java.util.ArrayList;
import java.util.Collections;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class GuestsVH2 extends AbsViewHolder2<GuestsVO2>{

    @BindView(R.id.vh_guest_tv_section)
    TextView tvSection;

    @BindView(R.id.vh_guest_rv)
    RecyclerView rvGuest;

    private GuestsVO2 data;
    /**
     * May be null; the item click checks it before calling navigate2Guests.
     */
    private final ItemInteract interact;

    SimpleGuestsAdapter adapter;

    public GuestsVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact=interact;

        adapter=new SimpleGuestsAdapter();
        this.rvGuest.setAdapter(adapter);
        // reverseLayout is true, so adapter position 0 sits at the end edge and later positions
        // extend toward the start. Because setData reverses the list first, the original first
        // guest ends up farthest from position 0. For guests [A, B, C], the adapter holds [C, B,
        // A], and the strip reads A, B, C left to right in a left-to-right layout.
        this.rvGuest.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,true));
        this.rvGuest.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Every item except adapter position 0 gets a right offset of minus 7dp, so it
                // overlaps the neighbour on its right by that amount. Position 0 keeps a zero
                // offset so the end item does not overlap anything.
                if(parent.getChildAdapterPosition(view)!=0){
                    outRect.right=-Utility.dip2px(7);
                }else{
                    outRect.right=0;
                }
            }
        });

        adapter.setItemInteract(new SimpleGuestsAdapter.ItemInteract() {
            @Override
            public void navigate2Profile(GuestBean guestBean) {
                UserBio2Activity.startActivity(getContext(),guestBean.getUid());
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(interact!=null){
                    interact.navigate2Guests();
                }
            }
        });

    }

    @Override
    public void setData(GuestsVO2 data) {
        this.data = data;
        tvSection.setText(data.getTitle());
        // The copy keeps the reverse from changing the list owned by the view object. When the
        // list is null, the adapter is not updated and keeps its previous items, but the strip is
        // hidden below.
        if(data.getData()!=null){
            ArrayList<GuestBean> beans=new ArrayList<>(data.getData());
            Collections.reverse(beans);
            adapter.setData(beans);
        }

        // Null and empty lists both hide the strip. An empty list still reaches the adapter above,
        // so the adapter ends up empty.
        if(data.getData()==null || data.getData().isEmpty()){
            rvGuest.setVisibility(View.GONE);
        }else {
            rvGuest.setVisibility(View.VISIBLE);
        }
    }


    public static final class Creator extends ViewHolderCreator{
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<GuestsVO2> createViewHolder(ViewGroup parent) {
            return new GuestsVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_guests,parent,false),interact);
        }
    }

    public interface ItemInteract{
        void navigate2Guests();
    }
}
