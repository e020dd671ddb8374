package com.ralrarix.motorfans.modules.global.vh.timeline;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Fills the month and day labels of a time-line row (e.g. shown only on a day's first row). */
public interface TimeLineDecor {
    void onDecor(RecyclerView.ViewHolder holder, int position, TextView month, TextView day, View extra);
}
