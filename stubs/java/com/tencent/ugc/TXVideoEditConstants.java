// Stand-in for the Tencent UGC SDK (com.tencent.ugc), which no package registry serves: the
// constants and plain value classes of the video editor.
package com.tencent.ugc;

import android.widget.FrameLayout;

public class TXVideoEditConstants {
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;

    /** A rectangle given as fractions of the video frame. */
    public static class TXRect {
        public float x;
        public float y;
        public float width;
    }

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }

    public static class TXPreviewParam {
        public FrameLayout videoView;
        public int renderMode;
    }
}
