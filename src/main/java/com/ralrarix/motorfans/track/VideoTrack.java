package com.ralrarix.motorfans.track;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.StringDef;

import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.zenderen.android.util.NetworkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The video play log: one "S_00000000000105" event per watch of a video, with how long it was
 * watched of how long it is, whether it was watched to its end, and the network it was watched on.
 */
public final class VideoTrack {

    private VideoTrack() {
    }

    /** Whether the video was watched to its end. */
    @StringDef({"播完", "未播完"})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoTrackStatus {
    }

    public static final class Helper {

        private Helper() {
        }

        /** The log's name for a post type (the feed's essay_detail, moment_detail...). */
        public static String translateType(String type) {
            if (type == null) return "";
            switch (type) {
                case "essay_detail":
                    return "文章";
                case "moment_detail":
                    return "动态";
                case "opinion_detail":
                    return "话题";
                case "answer_detail":
                    return "回答";
                case "question_detail":
                    return "问题";
                case "video_detail":
                    return "视频";
                default:
                    return type;
            }
        }

        /**
         * Logs one watch: playTime seconds of duration; a watch that reached the end counts as "播完".
         * Nothing is logged without a context.
         */
        public static void trackVideo(Context context, String type, String page, int id, String videoFileId,
                                      int playTime, int duration) {
            if (context == null) return;
            String status = duration > 0 && playTime >= duration ? "播完" : "未播完";
            String net = NetworkUtil.isWifiConnected(context) ? "wifi" : "mobile";
            MotorLogManager.track("S_00000000000105",
                    Pair.create("type", type),
                    Pair.create("id", String.valueOf(id)),
                    Pair.create("videoid", videoFileId),
                    Pair.create("time1", String.valueOf(playTime)),
                    Pair.create("time2", String.valueOf(duration)),
                    Pair.create("status", status),
                    Pair.create("net", net),
                    Pair.create("frompage", page));
        }
    }
}
