/*
 * Shows visitor avatars in a RecyclerView. setData copies the given list into the adapter's own
 * list and redraws every row. onBindViewHolder loads each avatar with Glide and sets a click that
 * reports that visitor to the ItemInteract given by setItemInteract.
 */
package com.ralrarix.motorfans.modules.mine.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.mine.index.bean.GuestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of a profile's latest visitors; tapping one opens that visitor.
 */
public class SimpleGuestsAdapter extends RecyclerView.Adapter<SimpleGuestsAdapter.GuestHolder> {

    /**
     * The adapter's own copy, so later changes to the caller's list are not seen until setData
     * runs again.
     */
    private final List<GuestBean> data = new ArrayList<>();
    private ItemInteract itemInteract;

    public void setItemInteract(ItemInteract itemInteract) {
        this.itemInteract = itemInteract;
    }

    /**
     * A null list empties the adapter; notifyDataSetChanged redraws all rows because no per-item
     * change is worked out.
     */
    public void setData(List<GuestBean> guests) {
        data.clear();
        if (guests != null) {
            data.addAll(guests);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuestHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_simple_guest, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuestHolder holder, int position) {
        GuestBean guest = data.get(position);
        Glide.with(holder.avatar).load(guest.getAvatar()).into(holder.avatar);
        // The listener is read at click time, so one set after binding still receives the tap;
        // with none set the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemInteract != null) {
                itemInteract.navigate2Profile(guest);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class GuestHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        GuestHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.simple_guest_avatar);
        }
    }

    public interface ItemInteract {
        void navigate2Profile(GuestBean guestBean);
    }
}
