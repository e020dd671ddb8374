package com.ralrarix.motorfans.spdao;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;

import com.ralrarix.motorfans.R;

/**
 * Day or night look of the app. The app follows the system's night mode; this tells which one is
 * on and gives the image placeholders that fit it.
 */
public final class DayNightDao {

    private DayNightDao() {
    }

    /** Sets the app's theme to follow the system's night mode (called once at start). */
    public static void loadTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static boolean isNight() {
        int mode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Placeholder of an image while it loads. */
    public static int getPlaceHolderId() {
        return isNight() ? R.drawable.image_placeholder_night : R.drawable.image_placeholder_day;
    }

    /** Placeholder drawn for a banner or card image while it loads. */
    public static int getPlaceHolderDrawableId() {
        return isNight() ? R.drawable.image_placeholder_card_night : R.drawable.image_placeholder_card_day;
    }

    /** Shown in place of a large image that failed to load. */
    public static int getLoadFailedLargeImageId() {
        return isNight() ? R.drawable.image_load_failed_large_night : R.drawable.image_load_failed_large_day;
    }

    /** Shown in place of an image that failed to load. */
    public static int getLoadFailedImageId() {
        return isNight() ? R.drawable.image_load_failed_night : R.drawable.image_load_failed_day;
    }

    /** Placeholder of a link's picture. */
    public static int getLinkPlaceHolderDrawableId() {
        return isNight() ? R.drawable.image_placeholder_link_night : R.drawable.image_placeholder_link_day;
    }

    /** Avatar of a user without one. */
    public static int getDefaultAvatar() {
        return isNight() ? R.drawable.avatar_default_night : R.drawable.avatar_default_day;
    }
}
