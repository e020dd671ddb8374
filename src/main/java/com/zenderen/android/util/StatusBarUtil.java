package com.zenderen.android.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Colours of the status bar and the look of its icons. */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** The status bar in the colour (a colour resource) with light icons. */
    public static void setActionBarColorInActivity(Activity activity, @ColorRes int colorRes) {
        if (activity == null) return;
        setActionBarColorInActivityWithColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    /** The status bar in the colour (an ARGB value) with light icons. */
    public static void setActionBarColorInActivityWithColor(Activity activity, int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The status bar in the colour (a colour resource) with dark icons, for light bars. */
    public static void setActionBarColorWithBlackIcon(Activity activity, @ColorRes int colorRes) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The window background's colour on the bar: dark icons by day, light icons by night. */
    public static void setActionBarInDayNight(Activity activity) {
        if (activity == null) return;
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(night ? 0xFF1A1A1A : 0xFFFFFFFF);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(night ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Full screen (bars hidden, shown again by a swipe) while the window has focus. */
    public static void hideActionBarAndNavigation(boolean hasFocus, Activity activity) {
        if (!hasFocus || activity == null) return;
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
