package com.ralrarix.motorfans.modules.home.moment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentWidget;

/**
 * Sizes of the video pieces of the feed cards. A video's vodType gives its proportions as
 * "height:width" (e.g. "16:9" for a portrait phone video, "9:16" for a landscape one; "x" or "*"
 * may stand for ":"); an empty or unreadable vodType counts as landscape.
 */
public final class Parser {

    /** The space (dp) a card keeps on each side of its video. */
    private static final int CARD_MARGIN_DP = 14;
    /** A zone's pages show their cards narrower (dp taken off each side). */
    private static final int ZONE_MARGIN_DP = 28;

    private Parser() {
    }

    /** The two parts of vodType (height, width) as text, or null when it has none. */
    @Nullable
    public static String[] parseVodType(@Nullable String vodType) {
        if (TextUtils.isEmpty(vodType)) return null;
        String[] parts = vodType.trim().split("[:xX*]");
        if (parts.length != 2) return null;
        try {
            int first = Integer.parseInt(parts[0].trim());
            int second = Integer.parseInt(parts[1].trim());
            if (first <= 0 || second <= 0) return null;
            return new String[]{String.valueOf(first), String.valueOf(second)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether the video is wider than high (or its proportions are unknown). */
    public static boolean isLandScape(@Nullable String vodType) {
        String[] parts = parseVodType(vodType);
        if (parts == null) return true;
        return Integer.parseInt(parts[0]) <= Integer.parseInt(parts[1]);
    }

    /** Width and height (px) of a card's video on the whole screen width. */
    public static int[] parseVideoParams(Context context, @Nullable String vodType) {
        return parseVideoParams(context, null, vodType, 0);
    }

    /**
     * Width and height (px) of a card's video: the screen width less the card's margins and
     * landMargin (px) on each side; 16:9 for a landscape video, square for a portrait one (its
     * cover then stands in the middle).
     */
    public static int[] parseVideoParams(Context context, @Nullable View view, @Nullable String vodType, int landMargin) {
        return size(context, vodType, landMargin, CARD_MARGIN_DP);
    }

    /** As parseVideoParams, sized for where the card is shown (BaseFeedMomentWidget.TYPE_*). */
    public static int[] parseVideoParamsByType(Context context, @Nullable View view, @Nullable String vodType,
                                               int landMargin, @BaseFeedMomentWidget.TYPE int type) {
        int marginDp = type == BaseFeedMomentWidget.TYPE_ZONE ? ZONE_MARGIN_DP : CARD_MARGIN_DP;
        return size(context, vodType, landMargin, marginDp);
    }

    private static int[] size(Context context, @Nullable String vodType, int landMargin, int marginDp) {
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        int width = Math.max(0, screen - 2 * Utility.dip2px(context, marginDp) - 2 * landMargin);
        int height = isLandScape(vodType) ? width * 9 / 16 : width;
        return new int[]{width, height};
    }
}
