/*
 * Shows the groups of the configuration table as a list in a popup and reports which one was
 * tapped. The constructor inflates the content, binds its list, and gives it an adapter over the
 * teams list it was given. A tap closes the popup, then passes the row's position to
 * OnTeamClickListener; MotorsCompareV2Activity maps that position back to a row and scrolls to it.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.viewext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;

import java.util.List;

/** The configuration table's groups: a tapped group is scrolled to. */
public class ConfigTeamPopupWindow extends PopupWindow {

    /** Told of the group tapped, by its index in the list given. */
    public interface OnTeamClickListener {
        void onTeamClick(int index);
    }

    RecyclerView mRecyclerView;

    public ConfigTeamPopupWindow(Context context, final List<String> teams, final OnTeamClickListener listener) {
        // Inflated with no parent, since a popup's content has none. The last argument makes the
        // popup focusable, so it takes input while it is open.
        super(LayoutInflater.from(context).inflate(R.layout.app_popup_config_team, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Binds mRecyclerView from the popup's content, which has to happen before the list is set
        // up below.
        new ConfigTeamPopupWindow_ViewBinding(this, getContentView());
        // With setOutsideTouchable, a touch outside the popup closes it, which then runs any
        // dismiss listener the caller set.
        setOutsideTouchable(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row's view is the inflated item itself, which onBindViewHolder casts to
                // TextView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_config_team, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(teams.get(position));
                holder.itemView.setOnClickListener(v -> {
                    // The popup closes before the listener runs, so the caller's dismiss handling
                    // comes before the scroll.
                    dismiss();
                    // getAdapterPosition gives the row's current position rather than the one it
                    // was bound with, which matches the index in teams.
                    if (listener != null) listener.onTeamClick(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return teams.size();
            }
        });
    }
}
