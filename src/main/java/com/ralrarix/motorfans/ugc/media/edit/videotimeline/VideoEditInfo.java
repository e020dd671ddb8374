package com.ralrarix.motorfans.ugc.media.edit.videotimeline;

/** One thumbnail of the cut time line: the saved frame's path and its time in the clip (ms). */
public class VideoEditInfo {
    public final String path;
    public final long time;

    public VideoEditInfo(String path, long time) {
        this.path = path;
        this.time = time;
    }
}
