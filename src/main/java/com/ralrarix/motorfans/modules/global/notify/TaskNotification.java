package com.ralrarix.motorfans.modules.global.notify;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.zenderen.android.http.TaskStateDTO;

/**
 * A task's notice: a bar at the bottom of the page's root view with the text createNotify makes
 * from getData(); a tap calls onGoClicked; it goes away after SHOW_MILLIS or on cancel.
 */
public abstract class TaskNotification<T> extends Notification {
    public static final long SHOW_MILLIS = 3000L;
    private final Handler main = new Handler(Looper.getMainLooper());
    private View shown;
    NormalTaskNotifyController controller;

    /** The view the notice is put into. */
    public abstract ViewGroup getMRootView();

    /** The task's state, null when there is nothing to tell. */
    public abstract T getData();

    public abstract CharSequence createNotify(T t);

    public abstract void onGoClicked(T t);

    @Override
    public void display() {
        final T data = getData();
        ViewGroup root = getMRootView();
        if (data == null || root == null) return;
        cancel();
        TextView bar = new TextView(root.getContext());
        bar.setText(createNotify(data));
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xCC000000);
        bar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * root.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        bar.setOnClickListener(v -> {
            onGoClicked(data);
            if (controller != null && data instanceof TaskStateDTO) controller.onGoClicked((TaskStateDTO) data);
            cancel();
        });
        if (root instanceof FrameLayout) {
            root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            root.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bar.setTag(R.id.framework_task_notification, this);
        shown = bar;
        startShowTimerInternal(bar);
    }

    /** Removes the view from its parent after SHOW_MILLIS. */
    protected void startShowTimerInternal(final View view) {
        main.postDelayed(() -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (shown == view) shown = null;
        }, SHOW_MILLIS);
    }

    @Override
    public void cancel() {
        View v = shown;
        shown = null;
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    @Override
    public void highLayer() {
        if (shown != null) shown.bringToFront();
    }
}
