package com.ralrarix.motorfans.modules.carbarn.score.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A user's score and comment of a motor model or a dealer.
 */
public class ScoreCommentItemBean implements Serializable {
    public String id;
    public String uid;
    public String nickname;
    public String avatar;
    public String score;
    public String content;
    public long dateline;
    /** The comment's pictures as the server sends them. */
    public List<String> images;
    /** The pictures the comment row shows. */
    public List<String> img;
    /** How the row shows the comment (e.g. "moment_detail"). */
    public String type;
    /** The moment the comment was posted as. */
    public String momentId;
}
