/*
 * Creates the RvAdapter over TraceRecordDataModel and the view holders for its row types. Each
 * holder has a Creator that inflates its layout. The two ride creators also pass on the swipe
 * helper and a tap callback from the Contact interfaces. Both ride rows share TraceRowViewHolder,
 * which formats the start time, distance and duration and runs an inline menu inside the row. The
 * row's own LinearLayout holds that menu's buttons, rebuilt from the helper's menu creator on each
 * long press. A button reports the row's adapter position and its own index to the helper's item
 * listener.
 */
package com.ralrarix.motorfans.modules.ride.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.ralrarix.motorfans.modules.ride.record.bean.SectionSubTitleBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import osp.leobert.android.rvswipeitem.swipe.SwipeMenu;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenuAdapterHelper;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenuItem;

/**
 * The cells of the riding records (TraceRecordDataModel): the rider's totals, a section's title, and
 * the rows of the rides on the phone and on the server. A ride's row opens the ride on a tap; a long
 * press shows its swipe menu (the helper's creator fills it, the helper's listener hears its taps).
 */
public final class TraceRecordAdapter {

    /**
     * Direction handed to the swipe item listener; buttons are built only from the right-hand
     * SwipeMenu, so every tap reports this one value.
     */
    private static final int DIRECTION_RIGHT = -1;

    /**
     * Holds only static members and nested holders; never instantiated.
     */
    private TraceRecordAdapter() {
    }

    public static RvAdapter<TraceRecordDataModel> newAdapter(TraceRecordDataModel dataModel) {
        return new RvAdapter<>(dataModel);
    }

    private static View inflate(ViewGroup parent, int layout) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /** The rider's totals: distance, time and number of rides. */
    public static class UserTraceInfoViewHolder extends AbsViewHolder<RidingDetailEntity> {
        private final TextView distance;
        private final TextView time;
        private final TextView counts;

        UserTraceInfoViewHolder(View itemView) {
            super(itemView);
            distance = itemView.findViewById(R.id.trace_info_distance);
            time = itemView.findViewById(R.id.trace_info_time);
            counts = itemView.findViewById(R.id.trace_info_counts);
        }

        @Override
        public void setData(RidingDetailEntity data) {
            distance.setText(RidingDetailEntity.getDisplayTotalDistance(data));
            // A null sumTime or counts is shown as "0" in the formatted string rather than "null".
            time.setText(itemView.getContext().getString(R.string.trace_info_time, data.sumTime == null ? "0" : data.sumTime));
            counts.setText(itemView.getContext().getString(R.string.trace_info_counts, data.counts == null ? "0" : data.counts));
        }

        public static class Creator extends ViewHolderCreator {
            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                return new UserTraceInfoViewHolder(inflate(parent, R.layout.app_vh_trace_user_info));
            }
        }
    }

    /** A section's title. */
    public static class SubTitleHolder extends AbsViewHolder<SectionSubTitleBean> {
        SubTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(SectionSubTitleBean data) {
            ((TextView) itemView).setText(data.title);
        }

        public static class Creator extends ViewHolderCreator {
            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                return new SubTitleHolder(inflate(parent, R.layout.app_vh_trace_subtitle));
            }
        }
    }

    /** A ride's row: when, how far, how long, and its swipe menu. */
    abstract static class TraceRowViewHolder<T> extends AbsViewHolder<T> {
        private final TextView date;
        private final TextView distance;
        private final TextView duration;
        private final LinearLayout menu;
        private final SwipeMenuAdapterHelper swipeHelper;
        /**
         * The bound item, set by each subclass's setData before show(); null until the first bind,
         * so a tap before then does nothing.
         */
        protected T data;

        TraceRowViewHolder(View itemView, SwipeMenuAdapterHelper swipeHelper) {
            super(itemView);
            this.swipeHelper = swipeHelper;
            date = itemView.findViewById(R.id.trace_record_date);
            distance = itemView.findViewById(R.id.trace_record_distance);
            duration = itemView.findViewById(R.id.trace_record_duration);
            menu = itemView.findViewById(R.id.trace_record_menu);
            itemView.findViewById(R.id.trace_record_content).setOnClickListener(v -> {
                // While the menu is open a tap only closes it, so closing a menu never also opens
                // the ride.
                if (menu.getVisibility() == View.VISIBLE) {
                    closeMenu();
                } else if (data != null) {
                    onRowClick(data);
                }
            });
            // Returns openMenu's result, so the long press is consumed only when at least one
            // button was shown.
            itemView.findViewById(R.id.trace_record_content).setOnLongClickListener(v -> openMenu());
        }

        protected void show(long time, String distanceKm, String durationText) {
            // Formats the start (ms) as month, day and 24-hour time in the China locale.
            date.setText(new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time)));
            distance.setText(itemView.getContext().getString(R.string.trace_record_distance, distanceKm));
            duration.setText(durationText);
            // A recycled holder may still show a menu opened for its previous ride, so every bind
            // hides it.
            closeMenu();
        }

        abstract void onRowClick(@NonNull T data);

        private boolean openMenu() {
            // Without a helper or a menu creator there is nothing to show, and the long press is
            // left unconsumed.
            if (swipeHelper == null || swipeHelper.getSwipeMenuCreator() == null) return false;
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            // Fresh menus are filled on each long press, keyed by this row's view type, so local
            // and server rows can get different items.
            swipeHelper.getSwipeMenuCreator().onCreateMenu(left, right, getItemViewType());
            // Drops the buttons from an earlier long press before adding the new ones.
            menu.removeAllViews();
            int index = 0;
            for (SwipeMenuItem item : right.getMenuItems()) {
                // The item's index within the right-hand menu, captured per button for the
                // listener.
                final int menuPosition = index++;
                ImageView button = new ImageView(itemView.getContext());
                button.setBackground(item.getBackground());
                button.setImageDrawable(item.getImage());
                button.setScaleType(ImageView.ScaleType.CENTER);
                button.setOnClickListener(v -> {
                    // Position is read at tap time; NO_POSITION while the row is being removed or
                    // relaid, and such a tap is dropped, as is one with no listener set.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || swipeHelper.getSwipeMenuItemClickListener() == null) return;
                    // Passes closeMenu so the listener can hide this row's menu once it has
                    // handled the tap.
                    swipeHelper.getSwipeMenuItemClickListener().onItemClick(this::closeMenu, position, menuPosition, DIRECTION_RIGHT);
                });
                menu.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
            }
            // A creator that yields no right-hand items leaves the menu hidden.
            menu.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
            return index > 0;
        }

        private void closeMenu() {
            menu.setVisibility(View.GONE);
        }
    }

    /** A ride still on the phone (not uploaded). */
    public static class LocalTraceViewHolder extends TraceRowViewHolder<RideData> {
        private final Contact.LocalItemInteract interact;

        LocalTraceViewHolder(View itemView, SwipeMenuAdapterHelper swipeHelper, Contact.LocalItemInteract interact) {
            super(itemView, swipeHelper);
            this.interact = interact;
        }

        @Override
        public void setData(RideData data) {
            this.data = data;
            // distance is divided by 1000 and shown with two decimals, e.g. 1823 gives "1.82".
            show(data.startTime, String.format(Locale.CHINA, "%.2f", data.distance / 1000), formatDuration(data));
        }

        @Override
        void onRowClick(@NonNull RideData data) {
            // With no callback given, the tap is ignored.
            if (interact != null) interact.onLocalTraceClick(data);
        }

        /** The time spent moving (the whole span less the pauses), as "HH:mm:ss". */
        private static String formatDuration(RideData data) {
            // continueTime is divided by 1000, pauseTime is subtracted as it stands, and the
            // result is floored at 0; e.g. continueTime 700000 and pauseTime 40 give 660 s, shown
            // as "00:11:00".
            long seconds = Math.max(0, data.continueTime / 1000 - data.pauseTime);
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }

        public static class Creator extends ViewHolderCreator {
            private final SwipeMenuAdapterHelper swipeHelper;
            private final Contact.LocalItemInteract interact;

            public Creator(SwipeMenuAdapterHelper swipeHelper, Contact.LocalItemInteract interact) {
                this.swipeHelper = swipeHelper;
                this.interact = interact;
            }

            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                // Both ride rows inflate the same layout; only the bound type and the callback
                // differ.
                return new LocalTraceViewHolder(inflate(parent, R.layout.app_vh_trace_record), swipeHelper, interact);
            }
        }
    }

    /** A ride on the server. */
    public static class NetTraceViewHolder extends TraceRowViewHolder<NetTraceRecord> {
        private final Contact.NetItemInteract interact;

        NetTraceViewHolder(View itemView, SwipeMenuAdapterHelper swipeHelper, Contact.NetItemInteract interact) {
            super(itemView, swipeHelper);
            this.interact = interact;
        }

        @Override
        public void setData(NetTraceRecord data) {
            this.data = data;
            show(data.getBeginTime(), data.getDistanceText(), data.getDurationText());
        }

        @Override
        void onRowClick(@NonNull NetTraceRecord data) {
            if (interact != null) interact.onNetTraceClick(data);
        }

        public static class Creator extends ViewHolderCreator {
            private final SwipeMenuAdapterHelper swipeHelper;
            private final Contact.NetItemInteract interact;

            public Creator(SwipeMenuAdapterHelper swipeHelper, Contact.NetItemInteract interact) {
                this.swipeHelper = swipeHelper;
                this.interact = interact;
            }

            @Override
            public AbsViewHolder createViewHolder(ViewGroup parent) {
                return new NetTraceViewHolder(inflate(parent, R.layout.app_vh_trace_record), swipeHelper, interact);
            }
        }
    }
}
