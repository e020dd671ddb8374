package com.ralrarix.motorfans.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain: the content view, its size (0 = wrap the content), whether it
 * takes focus and whether a touch outside closes it.
 */
public class MotorPopupWindow {

    private final PopupWindow popupWindow;

    private MotorPopupWindow(PopupWindowBuilder builder) {
        int width = builder.width > 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(builder.view, width, height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // a background lets the outside touches reach the window on every API level
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showAsDropDown(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) return;
        popupWindow.showAsDropDown(anchor);
    }

    /** Closes the window if it shows. */
    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideTouchable;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /** Width and height in pixels; 0 wraps the content. */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public MotorPopupWindow create() {
            if (view == null) view = new View(context);
            return new MotorPopupWindow(this);
        }
    }
}
