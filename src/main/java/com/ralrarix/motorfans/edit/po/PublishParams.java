package com.ralrarix.motorfans.edit.po;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What an editor publishes (and a draft keeps): the kind of content (type, e.g. "moment",
 * "ask_self", "opinion_detail"), the content it answers (id, relatedId), title and text, the
 * local pictures or video to upload, where it was posted from, and the zone and circle it goes to.
 */
public class PublishParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public String id;
    public String relatedId;
    public String title;
    public String content;
    public ArrayList<String> images = new ArrayList<>();
    public String videoPath;
    public String videoCoverPath;
    public int videoWidth;
    public int videoHeight;
    public long videoDuration;
    public String location;
    public double latitude;
    public double longitude;
    public String hoopId;
    public String shortTopicId;
    public String shortTopicName;
    public String rideId;

    public boolean isTitleNull() {
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim());
    }

    /** No text, no picture and no video. */
    public boolean isContentNull() {
        return (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim()))
                && (images == null || images.isEmpty())
                && TextUtils.isEmpty(videoPath);
    }

    /** The line a draft shows under its title: the text. */
    public String getDraftDes() {
        return content == null ? "" : content;
    }

    /** Worth keeping as a draft: a title or some content. */
    public boolean isCanAutoSave() {
        return !isTitleNull() || !isContentNull();
    }
}
