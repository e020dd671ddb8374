package com.ralrarix.motorfans.modules.video;

import android.graphics.Point;
import android.text.TextUtils;

/** Reads a video's size from its vodType ("1280*720"), as the lists show it. */
public final class VideoResolutionHelper {

    private VideoResolutionHelper() {
    }

    /** The size, its sides swapped when the video is turned by 90 or 270; 16:9 when unknown. */
    public static Point parseResolution(String vodType, int rotation) {
        Point size = new Point(16, 9);
        String[] parts = TextUtils.isEmpty(vodType) ? new String[0] : vodType.trim().split("[^0-9]+");
        if (parts.length >= 2) {
            try {
                int w = Integer.parseInt(parts[0]), h = Integer.parseInt(parts[1]);
                if (w > 0 && h > 0) size.set(w, h);
            } catch (NumberFormatException ignored) {
                // not a size: 16:9
            }
        }
        if (rotation % 180 != 0) size.set(size.y, size.x);
        return size;
    }
}
