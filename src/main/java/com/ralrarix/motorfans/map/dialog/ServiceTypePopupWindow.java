/*
 * A full-width drop-down that lists the names from the map_service_types string array and tells
 * every registered listener which row was tapped, then closes itself. The anonymous adapter and
 * select share the one types array, so the index handed to listeners is the array index and the
 * text is that array entry. Listeners pile up through addOnItemSelectedListener and are called in
 * the order they were added; the window keeps no current choice of its own.
 */
package com.ralrarix.motorfans.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.map.vovh.ServiceTypeItemVH2;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The service list's "service kind" filter: a drop-down list of the place kinds
 * (MapConst.LocusType). The position of a row is its kind's code, so the listener gets the code
 * and the kind's name.
 */
public class ServiceTypePopupWindow extends PopupWindow {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String item);
    }

    public RecyclerView vRecyclerView;

    private final String[] types;
    private final List<OnItemSelectedListener> listeners = new ArrayList<>();

    public ServiceTypePopupWindow(Context context) {
        // The content view is inflated with no parent, so its size comes only from these
        // arguments: as wide as the screen allows and as tall as the list.
        super(LayoutInflater.from(context).inflate(R.layout.popup_service_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, getContentView());
        types = context.getResources().getStringArray(R.array.map_service_types);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        vRecyclerView.setAdapter(new RecyclerView.Adapter<ServiceTypeItemVH2>() {
            @NonNull
            @Override
            public ServiceTypeItemVH2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ServiceTypeItemVH2(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_service_type, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ServiceTypeItemVH2 holder, int position) {
                holder.setData(types[position]);
                // The position is read when the tap happens, not when the row was bound, so a row
                // that has since moved reports its current index.
                holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return types.length;
            }
        });
    }

    public void addOnItemSelectedListener(OnItemSelectedListener listener) {
        // Null is ignored; the same listener added twice is called twice for each choice.
        if (listener != null) listeners.add(listener);
    }

    private void select(int position) {
        // A tap on a row that is being removed or not yet laid out gives NO_POSITION (-1); it is
        // dropped so types[-1] is never read.
        if (position == RecyclerView.NO_POSITION) return;
        for (OnItemSelectedListener listener : listeners) {
            listener.onItemSelected(position, types[position]);
        }
        dismiss();
    }
}
