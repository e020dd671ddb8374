package com.ralrarix.motorfans.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentWidget;
import com.zenderen.android.util.ScreenUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sizes a photo's view before the photo loads, so that lists keep their rows' heights while the
 * pictures arrive. The picture's own size is read from its url: the image server appends it to
 * the address of an uploaded picture as the query "?{width}x{height}" (also "{width}*{height}",
 * or the parameters w/h or width/height). A url without a size is laid out as a 4:3 picture.
 */
public final class ImageUtil {

    /** "600x400", "600*400", "600X400" anywhere in the query. */
    private static final Pattern QUERY_SIZE = Pattern.compile("(?:^|[?&=_,/])(\\d{1,5})[xX*](\\d{1,5})(?:$|[&,_/.])");

    /** The ratio (height / width) of a picture whose size is not known. */
    private static final float DEFAULT_RATIO = 3f / 4f;

    /** The longest side, in dp, of a single photo in a moment's image set (MomentImageVH2). */
    private static final int MOMENT_IMG_LONG_SIDE_DP = 230;

    /** The shortest side, in dp, of a single photo: very long or tall pictures are cropped to it. */
    private static final int MOMENT_IMG_SHORT_SIDE_MIN_DP = 80;

    private ImageUtil() {
    }

    /**
     * The width and height of the picture that the url names in its query, or null when the url
     * carries none (or a zero side).
     */
    public static float[] getImageSize(String url) {
        if (TextUtils.isEmpty(url)) return null;
        int q = url.indexOf('?');
        if (q < 0 || q == url.length() - 1) return null;
        String query = url.substring(q + 1);
        float w = 0;
        float h = 0;
        try {
            Uri uri = Uri.parse(url);
            String pw = firstOf(uri, "w", "width");
            String ph = firstOf(uri, "h", "height");
            if (pw != null && ph != null) {
                w = Float.parseFloat(pw);
                h = Float.parseFloat(ph);
            }
        } catch (RuntimeException ignore) {
            // not hierarchical, or not numbers: try the "WxH" form below
            w = 0;
            h = 0;
        }
        if (w <= 0 || h <= 0) {
            Matcher m = QUERY_SIZE.matcher(query);
            if (m.find()) {
                w = Float.parseFloat(m.group(1));
                h = Float.parseFloat(m.group(2));
            }
        }
        if (w <= 0 || h <= 0) return null;
        return new float[]{w, h};
    }

    private static String firstOf(Uri uri, String... names) {
        if (!uri.isHierarchical()) return null;
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(value)) return value;
        }
        return null;
    }

    /** height / width of the picture, or the 4:3 default when the url carries no size. */
    private static float ratioOf(String url) {
        float[] size = getImageSize(url);
        return size == null ? DEFAULT_RATIO : size[1] / size[0];
    }

    /**
     * The size in pixels of a picture shown {@code width} pixels wide: its height follows the
     * picture's ratio, kept between minHeightDp and maxHeightDp (0 means no bound on that side).
     *
     * @return {width, height}
     */
    public static int[] getImageHeight(Context context, int width, String url, int maxHeightDp, int minHeightDp) {
        int height = Math.round(width * ratioOf(url));
        if (maxHeightDp > 0) {
            height = Math.min(height, Utility.dip2px(context, maxHeightDp));
        }
        if (minHeightDp > 0) {
            height = Math.max(height, Utility.dip2px(context, minHeightDp));
        }
        return new int[]{width, height};
    }

    /**
     * The size in dp of a moment's single photo: its longest side is 230dp and the other one
     * follows the picture's ratio, at least 80dp.
     *
     * @return {width, height} in dp
     */
    public static int[] getMomentImgSize(String url) {
        float ratio = ratioOf(url);
        int w;
        int h;
        if (ratio <= 1f) {
            w = MOMENT_IMG_LONG_SIDE_DP;
            h = Math.round(MOMENT_IMG_LONG_SIDE_DP * ratio);
        } else {
            h = MOMENT_IMG_LONG_SIDE_DP;
            w = Math.round(MOMENT_IMG_LONG_SIDE_DP / ratio);
        }
        return new int[]{Math.max(w, MOMENT_IMG_SHORT_SIDE_MIN_DP), Math.max(h, MOMENT_IMG_SHORT_SIDE_MIN_DP)};
    }

    /**
     * Lays out the single photo of a moment card: a wide picture spans two thirds of the screen's
     * width (less the card's 14dp margins), a tall one is that tall; the other side follows the
     * picture's ratio, at least a third of the long side.
     */
    public static void initMomentSingleLayoutParams(ViewGroup.LayoutParams lp, String url) {
        int available = ScreenUtil.getScreenWidth(null) - Utility.dip2px(28);
        fitSingle(lp, url, available * 2 / 3);
    }

    /**
     * Lays out the single photo of a feed card: in the feeds (TYPE_FEED) the card spans the screen
     * less its 16dp margins; in a zone's pages (TYPE_ZONE) the content is indented past the
     * author's 40dp avatar and its 10dp gap too (type: a BaseFeedMomentWidget.TYPE). The photo's long side is two thirds of that.
     */
    public static void initZoneFeedMomentSingleLayoutParams(ViewGroup.LayoutParams lp, String url, int type) {
        int available = ScreenUtil.getScreenWidth(null) - Utility.dip2px(32);
        if (type == BaseFeedMomentWidget.TYPE_ZONE) {
            available -= Utility.dip2px(50);
        }
        fitSingle(lp, url, available * 2 / 3);
    }

    private static void fitSingle(ViewGroup.LayoutParams lp, String url, int longSide) {
        if (lp == null) return;
        float ratio = ratioOf(url);
        int shortMin = longSide / 3;
        if (ratio <= 1f) {
            lp.width = longSide;
            lp.height = Math.max(Math.round(longSide * ratio), shortMin);
        } else {
            lp.height = longSide;
            lp.width = Math.max(Math.round(longSide / ratio), shortMin);
        }
    }
}
