/*
 * Shows riders as one enlarged front avatar plus a horizontal row of up to five more. setData
 * splits the list: element 0 goes to the front UserAnimItemView, and the next entries are copied
 * into rowUsers, which the inner adapter reads directly. It then starts a scale pulse on the front
 * avatar. The pulse repeats without end, so only endAnim, or the next setData, stops it.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVH2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVO2;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of riders near the user: the first one in front, pulsing (until endAnim()), the next
 * few in a row beside it.
 */
public class NearByUserView extends FrameLayout {

    /** Avatars shown in the row besides the one in front. */
    private static final int MAX_ROW_USERS = 5;

    @BindView(R.id.rv)
    RecyclerView vRecyclerView;
    @BindView(R.id.item_view)
    UserAnimItemView vSingleView;

    /**
     * Backing list of the row adapter; it holds copies of the list's entries 1 to MAX_ROW_USERS,
     * never the front rider.
     */
    private final List<NearByUserItemVO2> rowUsers = new ArrayList<>();
    /**
     * The running pulse, or null when none runs; endAnim cancels and clears it.
     */
    private ValueAnimator pulse;

    public NearByUserView(Context context) {
        this(context, null);
    }

    public NearByUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true so the layout's children become this FrameLayout's own,
        // which ButterKnife then binds by id.
        LayoutInflater.from(context).inflate(R.layout.app_view_near_by_user, this, true);
        ButterKnife.bind(this);
        vRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        vRecyclerView.setAdapter(new RowAdapter());
    }

    /** Shows the riders (nothing for an empty list) and starts the front avatar's pulse. */
    public void setData(List<? extends NearByUserItemVO2> users) {
        rowUsers.clear();
        // Cancels any earlier pulse before startAnim creates a new animator; otherwise the old
        // infinite animator would keep running with no reference left to stop it.
        endAnim();
        if (users == null || users.isEmpty()) {
            vSingleView.setVisibility(View.GONE);
        } else {
            vSingleView.setVisibility(View.VISIBLE);
            vSingleView.setData(users.get(0));
            // Takes indices 1 up to MAX_ROW_USERS. With 8 users, subList(1, min(8, 6)) gives
            // entries 1 to 5; with 1 user, subList(1, 1) is empty and only the front avatar shows.
            rowUsers.addAll(users.subList(1, Math.min(users.size(), MAX_ROW_USERS + 1)));
            startAnim();
        }
        // Notified in both branches, so a null or empty list also clears the row.
        RecyclerView.Adapter<?> adapter = vRecyclerView.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void startAnim() {
        // Scales the front avatar 1 → 1.15 → 1 on both axes every 1200 ms, repeating until
        // cancelled.
        pulse = ObjectAnimator.ofPropertyValuesHolder(vSingleView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f, 1f));
        pulse.setDuration(1200);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void endAnim() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
        // cancel leaves the view at whatever scale the animator had reached, so the scale is reset
        // to 1 explicitly.
        vSingleView.setScaleX(1f);
        vSingleView.setScaleY(1f);
    }

    /**
     * Reads rowUsers directly, so its count changes only after setData changes the list and calls
     * notifyDataSetChanged.
     */
    private final class RowAdapter extends RecyclerView.Adapter<AbsViewHolder2<NearByUserItemVO2>> {
        private final NearByUserItemVH2.Creator creator = new NearByUserItemVH2.Creator();

        @NonNull
        @Override
        public AbsViewHolder2<NearByUserItemVO2> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return creator.createViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull AbsViewHolder2<NearByUserItemVO2> holder, int position) {
            holder.setData(rowUsers.get(position));
        }

        @Override
        public int getItemCount() {
            return rowUsers.size();
        }
    }
}
