/*
 * Helpers for recording video: a byte count shown in megabytes, a temp file name stamped with the
 * time, and a watermark placement given as fractions of the video frame.
 */
package com.ralrarix.motorfans.ugc;

import android.graphics.Point;

import com.tencent.ugc.TXVideoEditConstants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoUtil {

    
    public static String getVideoSize(long size) {
        //@formatter:off
        return ( (float)size / 1024 / 1024 ) + "M";
        //@formatter:on
    }


    public static File createTmpVideoFile(String tmpDir) {
        // The timestamp has one-second resolution, so two calls within the same second produce the
        // same path.
        String fileName = "video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
        return new File(tmpDir + File.separator + fileName);
    }

    /**
     * 计算水印坐标
     */
    public static TXVideoEditConstants.TXRect getWaterRect(Point videoSize, Point waterSize) {
        float videoWidth = videoSize.x;
        float videoHeight = videoSize.y;

        // A frame whose longer side is over 960 is scaled down so that side becomes 960. For
        // example, 1920x1080 uses a rate of 0.5 and becomes 960x540. The watermark size is not
        // scaled.
        int maxEdit = Math.max(videoSize.x, videoSize.y);
        final int MAX_SIZE = 960;
        if (maxEdit > MAX_SIZE) {
            float rate = MAX_SIZE / (float) maxEdit;
            videoWidth *= rate;
            videoHeight *= rate;
        }

        final float edge = 20;

        // Puts the watermark's bottom edge 20 px above the frame's bottom edge, with its left edge
        // 20 px in. For example, on 960x540 with a 60 px tall mark, y = 460, so txRect.y is about
        // 0.852 and txRect.x is about 0.021.
        float y = videoHeight - waterSize.y - edge;
        TXVideoEditConstants.TXRect txRect = new TXVideoEditConstants.TXRect();
        txRect.x = edge / videoWidth;
        txRect.y = y / videoHeight;
        // Only the width is set as a fraction of the frame; no height is assigned.
        txRect.width = waterSize.x / videoWidth;
        return txRect;
    }
}
