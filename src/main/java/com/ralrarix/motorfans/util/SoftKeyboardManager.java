package com.ralrarix.motorfans.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard showing or hiding (the visible part of the
 * window shrinking by more than a quarter of its height) and tells the listener of each change.
 * inject starts watching the activity, destroy stops.
 */
public class SoftKeyboardManager {

    /** Told when the soft keyboard shows or hides. */
    public interface onKeyboardListener {
        void show();

        void hide();
    }

    private View rootView;
    private onKeyboardListener listener;
    private boolean keyboardShown;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (rootView == null) {
                return;
            }
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            int height = rootView.getHeight();
            boolean shown = height > 0 && height - visibleFrame.height() > height / 4;
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            if (listener != null) {
                if (shown) {
                    listener.show();
                } else {
                    listener.hide();
                }
            }
        }
    };

    /** Watches this activity's window (nothing for null); a second call moves to the new one. */
    public void inject(Activity activity) {
        destroy();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(onKeyboardListener listener) {
        this.listener = listener;
    }

    /** Stops watching. */
    public void destroy() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            rootView = null;
        }
        keyboardShown = false;
    }
}
