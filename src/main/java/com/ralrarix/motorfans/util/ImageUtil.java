package com.ralrarix.motorfans.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.common.utils.Utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sizes of pictures whose address carries the picture's own size in its query, as the server's
 * picture addresses do: "...jpg?720*1280" / "...?720x1280" or "...?w=720&h=1280"
 * ("width="/"height=" too). From that size the cells of a list get their width and height before
 * the picture arrives.
 */
public final class ImageUtil {

    private static final Pattern SIZE_PAIR = Pattern.compile("(?:^|[?&=,/])(\\d{1,5})[*xX](\\d{1,5})(?:$|[&,/])");
    private static final Pattern WIDTH = Pattern.compile("(?:^|[?&])(?:w|width)=(\\d{1,5})");
    private static final Pattern HEIGHT = Pattern.compile("(?:^|[?&])(?:h|height)=(\\d{1,5})");

    /** Longest side of a single picture of a moment, in dp. */
    private static final int MOMENT_SINGLE_MAX_DP = 230;
    /** Shortest side of a single picture of a moment, in dp. */
    private static final int MOMENT_SINGLE_MIN_DP = 100;
    /** Side of a single picture of a moment whose size is unknown, in dp. */
    private static final int MOMENT_SINGLE_DEFAULT_DP = 180;

    private ImageUtil() {
    }

    /**
     * The picture's {width, height} read from its address's query, or null when the address
     * carries no size.
     */
    @Nullable
    public static float[] getImageSize(@Nullable String url) {
        if (TextUtils.isEmpty(url)) return null;
        int q = url.indexOf('?');
        if (q < 0) return null;
        String query = url.substring(q);
        Matcher pair = SIZE_PAIR.matcher(query);
        if (pair.find()) {
            return positive(Float.parseFloat(pair.group(1)), Float.parseFloat(pair.group(2)));
        }
        Matcher w = WIDTH.matcher(query);
        Matcher h = HEIGHT.matcher(query);
        if (w.find() && h.find()) {
            return positive(Float.parseFloat(w.group(1)), Float.parseFloat(h.group(1)));
        }
        return null;
    }

    @Nullable
    private static float[] positive(float width, float height) {
        if (width <= 0 || height <= 0) return null;
        return new float[]{width, height};
    }

    /**
     * {width, height} in px of a picture shown {@code width} px wide: the height keeps the
     * picture's proportions (4:3 when its size is unknown) and stays between
     * {@code minHeightDp} and {@code maxHeightDp} (each ignored when 0 or less).
     */
    public static int[] getImageHeight(Context context, int width, @Nullable String url, int maxHeightDp, int minHeightDp) {
        float[] size = getImageSize(url);
        int height = size == null ? width * 3 / 4 : Math.round(width * size[1] / size[0]);
        if (maxHeightDp > 0) {
            height = Math.min(height, Utility.dip2px(context, maxHeightDp));
        }
        if (minHeightDp > 0) {
            height = Math.max(height, Utility.dip2px(context, minHeightDp));
        }
        return new int[]{width, height};
    }

    /**
     * {width, height} in dp of the single picture of a moment: its longer side 230dp, the other
     * side in proportion but not under 100dp; 180dp square when its size is unknown.
     */
    public static int[] getMomentImgSize(@Nullable String url) {
        float[] size = getImageSize(url);
        if (size == null) {
            return new int[]{MOMENT_SINGLE_DEFAULT_DP, MOMENT_SINGLE_DEFAULT_DP};
        }
        float width = size[0];
        float height = size[1];
        if (width >= height) {
            int shortSide = Math.round(MOMENT_SINGLE_MAX_DP * height / width);
            return new int[]{MOMENT_SINGLE_MAX_DP, Math.max(shortSide, MOMENT_SINGLE_MIN_DP)};
        }
        int shortSide = Math.round(MOMENT_SINGLE_MAX_DP * width / height);
        return new int[]{Math.max(shortSide, MOMENT_SINGLE_MIN_DP), MOMENT_SINGLE_MAX_DP};
    }

    /** Sets the width and height (px) of a moment's single picture (see getMomentImgSize). */
    public static void initMomentSingleLayoutParams(ViewGroup.LayoutParams layoutParams, @Nullable String url) {
        int[] size = getMomentImgSize(url);
        layoutParams.width = Utility.dip2px(size[0]);
        layoutParams.height = Utility.dip2px(size[1]);
    }

    /**
     * Sets the width and height (px) of the single picture of a moment card shown in a feed or a
     * zone ({@code type}: BaseFeedMomentWidget.TYPE_FEED / TYPE_ZONE); both places size it as a
     * moment's single picture.
     */
    public static void initZoneFeedMomentSingleLayoutParams(ViewGroup.LayoutParams layoutParams, @Nullable String url, int type) {
        initMomentSingleLayoutParams(layoutParams, url);
    }
}
